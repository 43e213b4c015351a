package unnamed;

import java.io.InputStream;

/**
 * Fetches a page's document every refreshInterval ms and hands its model to the data listener,
 * until running is set to false. A failed round hands null and sends the page an error event.
 */
public class DiagnosticPoller extends Thread {
	public volatile boolean running = true;
	public int refreshInterval;
	public DiagnosticConnection connection;
	public DiagnosticReader reader;
	public DataListener dataListener;
	public StatusListener applet;

	public DiagnosticPoller(int refreshInterval, DiagnosticConnection connection, DiagnosticReader reader) {
		this.refreshInterval = refreshInterval;
		this.connection = connection;
		this.reader = reader;
	}

	public void setDataListener(DataListener listener) {
		dataListener = listener;
	}

	public void setApplet(StatusListener applet) {
		this.applet = applet;
	}

	public void run() {
		while (running) {
			poll();
			try {
				sleep(refreshInterval);
			} catch (InterruptedException e) {
				return;
			}
		}
	}

	/**
	 * One round. A missing connection (Refresh was not a number) fails as a server that does not
	 * respond.
	 */
	public void poll() {
		InputStream in;
		try {
			in = connection.get();
		} catch (Exception e) {
			fail("error.serverNotRespond");
			return;
		}
		DiagnosticData data;
		try {
			data = reader.read(in);
			in.close();
		} catch (Exception e) {
			fail("error.xmlFormatException");
			return;
		}
		dataListener.setModel(data);
	}

	public void fail(String key) {
		dataListener.setModel(null);
		applet.onStatusChanged(new StatusEvent(key));
	}
}
