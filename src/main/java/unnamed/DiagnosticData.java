package unnamed;

import java.util.Enumeration;
import java.util.Vector;

/**
 * Base of the page models: the rows of a document (channels or connections), in order.
 */
public class DiagnosticData {
	public Vector items = new Vector();

	/**
	 * At most count rows, from index first on.
	 */
	public Enumeration getItems(int first, int count) {
		Vector page = new Vector();
		for (int i = first; i < items.size() && i < first + count; i++)
			page.addElement(items.elementAt(i));
		return page.elements();
	}
}
