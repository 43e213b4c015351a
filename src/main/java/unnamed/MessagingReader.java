/*
 * Builds a MessagingModel from the root's sent and received totals and one ConnectionInfo row per
 * connection element, in document order.
 */
package unnamed;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Reads &lt;messaging sentMessages receivedMessages&gt; and its &lt;connection name remoteAddress
 * remotePort localPort sentMessages receivedMessages/&gt;.
 */
public class MessagingReader extends DiagnosticReader {
	public MessagingReader() {
		super("messaging");
	}

	public DiagnosticData read(Element root) {
		MessagingModel data = new MessagingModel();
		data.sentMessages = intAttribute(root, "sentMessages");
		data.receivedMessages = intAttribute(root, "receivedMessages");
		// getElementsByTagName searches all descendants, not only direct children, so nested
		// connection elements become rows too.
		NodeList list = root.getElementsByTagName("connection");
		for (int i = 0; i < list.getLength(); i++) {
			Element element = (Element) list.item(i);
			ConnectionInfo connection = new ConnectionInfo();
			connection.name = element.getAttribute("name");
			connection.remoteAddress = element.getAttribute("remoteAddress");
			// The two ports and two counts must parse as ints or the read throws; name and address
			// are copied without any check.
			connection.remotePort = intAttribute(element, "remotePort");
			connection.localPort = intAttribute(element, "localPort");
			connection.sentMessages = intAttribute(element, "sentMessages");
			connection.receivedMessages = intAttribute(element, "receivedMessages");
			data.items.addElement(connection);
		}
		return data;
	}
}
