package unnamed;

import java.util.Enumeration;

/**
 * I/O scanning status and counts, and its channels as IOChannel.
 */
public class IOScanningData extends DiagnosticData {
	public int status;
	public int transactionCount;
	public int connectionCount;

	public Enumeration getChannels(int first, int count) {
		return getItems(first, count);
	}

	public int getChannelCount() {
		return items.size();
	}
}
