package unnamed;

import java.io.InputStream;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

/**
 * Turns a service's XML document into its page's model. Attributes are named as the model fields.
 */
public abstract class DiagnosticReader {
	public String rootName;

	public DiagnosticReader(String rootName) {
		this.rootName = rootName;
	}

	/**
	 * Throws when the answer is not well formed, is another document, or lacks a number.
	 */
	public DiagnosticData read(InputStream in) throws Exception {
		Element root = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in).getDocumentElement();
		if (!root.getTagName().equals(rootName))
			throw new SAXException("not a " + rootName + " document: " + root.getTagName());
		return read(root);
	}

	public abstract DiagnosticData read(Element root);

	public static int intAttribute(Element element, String name) {
		return Integer.parseInt(element.getAttribute(name));
	}

	/**
	 * The channel that readChannels fills; a page whose cells read another class gives that one.
	 */
	public ChannelStatus newChannel() {
		return new ChannelStatus();
	}

	/**
	 * Adds each channel element under root to the model's rows.
	 */
	public void readChannels(Element root, DiagnosticData data) {
		NodeList list = root.getElementsByTagName("channel");
		for (int i = 0; i < list.getLength(); i++) {
			Element element = (Element) list.item(i);
			ChannelStatus channel = newChannel();
			channel.state = intAttribute(element, "state");
			channel.address = element.getAttribute("address");
			data.items.addElement(channel);
		}
	}
}
