/*
 * Builds an IOScanningData from three root counts and its channel elements.
 */
package unnamed;

import org.w3c.dom.Element;

/**
 * Reads &lt;ioScanning status transactionCount connectionCount&gt; and its &lt;channel state address/&gt;.
 */
public class IOScanningReader extends DiagnosticReader {
	public IOScanningReader() {
		super("ioScanning");
	}

	public DiagnosticData read(Element root) {
		IOScanningData data = new IOScanningData();
		data.status = intAttribute(root, "status");
		data.transactionCount = intAttribute(root, "transactionCount");
		data.connectionCount = intAttribute(root, "connectionCount");
		readChannels(root, data);
		return data;
	}

	/**
	 * readChannels calls this factory, so every row here is an IOChannel instead of a plain
	 * ChannelStatus.
	 */
	public ChannelStatus newChannel() {
		return new IOChannel();
	}
}
