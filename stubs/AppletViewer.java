/*
 * Stand-in for the browser's applet host, which no registry here serves. It does the host's part
 * and no more: it makes the named applet, gives it its parameters, code base and document base,
 * shows it in a frame, then calls init() and start(). showDocument only prints the URL.
 *
 * java -cp target/classes stubs/AppletViewer.java http://localhost:8080/ CLASS Name=value ...
 */
import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.applet.AudioClip;
import java.awt.Frame;
import java.awt.Image;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.InputStream;
import java.net.URL;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;

@SuppressWarnings({"removal", "unchecked"})
public class AppletViewer implements AppletStub, AppletContext {
	public URL base;
	public Hashtable parameters = new Hashtable();
	public Applet applet;

	public static void main(String[] args) throws Exception {
		final AppletViewer viewer = new AppletViewer();
		viewer.base = new URL(args[0]);
		for (int i = 2; i < args.length; i++) {
			int equals = args[i].indexOf('=');
			viewer.parameters.put(args[i].substring(0, equals), args[i].substring(equals + 1));
		}
		final Applet applet = (Applet) Class.forName(args[1]).getDeclaredConstructor().newInstance();
		viewer.applet = applet;
		applet.setStub(viewer);
		final Frame frame = new Frame(args[1]);
		frame.add(applet);
		frame.setSize(780, 380);
		frame.addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
				applet.stop();
				applet.destroy();
				frame.dispose();
				System.exit(0);
			}
		});
		frame.setVisible(true);
		applet.init();
		applet.start();
	}

	public boolean isActive() { return true; }
	public URL getDocumentBase() { return base; }
	public URL getCodeBase() { return base; }
	public String getParameter(String name) { return (String) parameters.get(name); }
	public AppletContext getAppletContext() { return this; }
	public void appletResize(int width, int height) { }

	public AudioClip getAudioClip(URL url) { return null; }
	public Image getImage(URL url) { return null; }
	public Applet getApplet(String name) { return null; }
	public Enumeration getApplets() { return new Vector().elements(); }
	public void showDocument(URL url) { System.out.println(url); }
	public void showDocument(URL url, String target) { }
	public void showStatus(String status) { }
	public void setStream(String key, InputStream stream) { }
	public InputStream getStream(String key) { return null; }
	public Iterator getStreamKeys() { return null; }
}
