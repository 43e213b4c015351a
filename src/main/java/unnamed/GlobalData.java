package unnamed;

import java.util.Enumeration;

/**
 * Global data status and counts, and its channels as ChannelStatus.
 */
public class GlobalData extends DiagnosticData {
	public int status;
	public int subscriptionCount;
	public int publicationCount;

	public Enumeration getChannels(int first, int count) {
		return getItems(first, count);
	}

	public int getChannelCount() {
		return items.size();
	}
}
