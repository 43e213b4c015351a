package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * HTTP GET of a service's document. With keepAlive the connection stays open from one request to
 * the next; without it each request asks the server to close it.
 */
public class DiagnosticConnection {
	public String url;
	public boolean keepAlive;

	public DiagnosticConnection(String url, boolean keepAlive) {
		this.url = url;
		this.keepAlive = keepAlive;
	}

	/**
	 * Sends the request and gives the answer's body; an HTTP error status throws.
	 */
	public InputStream get() throws IOException {
		HttpURLConnection http = (HttpURLConnection) new URL(url).openConnection();
		if (!keepAlive)
			http.setRequestProperty("Connection", "close");
		return http.getInputStream();
	}
}
