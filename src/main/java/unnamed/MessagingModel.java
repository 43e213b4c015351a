package unnamed;

import java.util.Enumeration;

/**
 * Messaging counts, and its connections as ConnectionInfo.
 */
public class MessagingModel extends DiagnosticData {
	public int sentMessages;
	public int receivedMessages;

	public Enumeration getConnections(int first, int count) {
		return getItems(first, count);
	}

	public int getCount() {
		return items.size();
	}
}
