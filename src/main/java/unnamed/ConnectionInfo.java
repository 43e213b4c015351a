/*
 * Holds one table row that MessagingReader fills from a connection element's attributes.
 */
package unnamed;

/**
 * One messaging connection.
 */
public class ConnectionInfo {
	public String name;
	public String remoteAddress;
	public int remotePort;
	public int localPort;
	public int sentMessages;
	public int receivedMessages;
}
