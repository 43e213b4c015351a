/*
 * Builds a BandwidthData from the three root attributes, each of which must parse as an int or the
 * read throws; the fourth share is derived by getOtherPercent, not read.
 */
package unnamed;

import org.w3c.dom.Element;

/**
 * Reads &lt;bandwidth globalDataPercent ioScanningPercent messagingPercent/&gt;.
 */
public class BandwidthReader extends DiagnosticReader {
	public BandwidthReader() {
		super("bandwidth");
	}

	public DiagnosticData read(Element root) {
		BandwidthData data = new BandwidthData();
		data.globalDataPercent = intAttribute(root, "globalDataPercent");
		data.ioScanningPercent = intAttribute(root, "ioScanningPercent");
		data.messagingPercent = intAttribute(root, "messagingPercent");
		return data;
	}
}
