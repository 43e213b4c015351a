package unnamed;

/**
 * Shares of the link bandwidth, in percent.
 */
public class BandwidthData extends DiagnosticData {
	public int globalDataPercent;
	public int ioScanningPercent;
	public int messagingPercent;

	public int getOtherPercent() {
		return 100 - globalDataPercent - ioScanningPercent - messagingPercent;
	}
}
