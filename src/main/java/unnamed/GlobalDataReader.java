/*
 * Builds a GlobalData from the root's three counts, then appends each channel element as a
 * ChannelStatus through the shared readChannels; a root with no channel elements gives an empty
 * row list.
 */
package unnamed;

import org.w3c.dom.Element;

/**
 * Reads &lt;globalData status subscriptionCount publicationCount&gt; and its &lt;channel state address/&gt;.
 */
public class GlobalDataReader extends DiagnosticReader {
	public GlobalDataReader() {
		super("globalData");
	}

	public DiagnosticData read(Element root) {
		GlobalData data = new GlobalData();
		data.status = intAttribute(root, "status");
		data.subscriptionCount = intAttribute(root, "subscriptionCount");
		data.publicationCount = intAttribute(root, "publicationCount");
		readChannels(root, data);
		return data;
	}
}
