/*
 * Exercises the readers, the paging of rows, the bundle fallback and the keep-alive switch
 * directly, without a page; documents come from PagesTest's builders or inline strings, and the
 * keep-alive check uses a PageHarness only as an HTTP server.
 */
package com.prinofen.webdiag;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.Locale;

import org.junit.Test;

import unnamed.BandwidthReader;
import unnamed.BundleLoader;
import unnamed.ConnectionInfo;
import unnamed.DiagnosticConnection;
import unnamed.DiagnosticReader;
import unnamed.GlobalData;
import unnamed.GlobalDataReader;
import unnamed.IOChannel;
import unnamed.IOScanningData;
import unnamed.IOScanningReader;
import unnamed.MessagingModel;
import unnamed.MessagingReader;

/**
 * The rules that the pages rest on: reading documents, paging rows, strings and connections.
 */
public class RulesTest {
	/**
	 * Encodes the document as UTF-8 and goes through the stream read, so the root-name check runs
	 * too.
	 */
	static Object read(DiagnosticReader reader, String document) throws Exception {
		return reader.read(new ByteArrayInputStream(document.getBytes("UTF-8")));
	}

	@Test
	public void readersFillEveryField() throws Exception {
		GlobalData global = (GlobalData) read(new GlobalDataReader(), PagesTest.channels("globalData", 2, 2));
		assertEquals(1, global.status);
		assertEquals(120, global.subscriptionCount);
		assertEquals(80, global.publicationCount);
		assertEquals(2, global.getChannelCount());

		IOScanningData io = (IOScanningData) read(new IOScanningReader(), PagesTest.channels("ioScanning", 2, 2));
		assertEquals(250, io.transactionCount);
		assertEquals(12, io.connectionCount);
		// getChannels(1, 1) gives the second row, an IOChannel because IOScanningReader overrides
		// newChannel.
		assertTrue(io.getChannels(1, 1).nextElement() instanceof IOChannel);

		MessagingModel messaging = (MessagingModel) read(new MessagingReader(),
				"<messaging sentMessages=\"1200\" receivedMessages=\"1180\"><connection name=\"plc\" remoteAddress=\"127.0.0.13\""
				+ " remotePort=\"502\" localPort=\"1025\" sentMessages=\"10\" receivedMessages=\"9\"/></messaging>");
		assertEquals(1200, messaging.sentMessages);
		assertEquals(1180, messaging.receivedMessages);
		ConnectionInfo connection = (ConnectionInfo) messaging.getConnections(0, 10).nextElement();
		assertEquals("plc", connection.name);
		assertEquals("127.0.0.13", connection.remoteAddress);
		assertEquals(502, connection.remotePort);
		assertEquals(1025, connection.localPort);
		assertEquals(10, connection.sentMessages);
		assertEquals(9, connection.receivedMessages);
	}

	@Test
	public void malformedDocumentsAreRefused() throws Exception {
		// In order: not XML at all, the wrong root, a missing attribute, and a value that is not a
		// number; each must throw.
		String[] documents = {
			"Server Not Found",
			"<globalData status=\"1\" subscriptionCount=\"1\" publicationCount=\"1\"/>",
			"<bandwidth globalDataPercent=\"20\" ioScanningPercent=\"35\"/>",
			"<bandwidth globalDataPercent=\"20\" ioScanningPercent=\"35\" messagingPercent=\"many\"/>",
		};
		for (int i = 0; i < documents.length; i++) {
			try {
				read(new BandwidthReader(), documents[i]);
				// fail throws an AssertionError, which is not an Exception, so the catch below
				// cannot swallow it.
				fail("read " + documents[i]);
			} catch (Exception expected) {
			}
		}
	}

	@Test
	public void channelsAndConnectionsAreCutToTheirRange() throws Exception {
		GlobalData global = (GlobalData) read(new GlobalDataReader(), PagesTest.channels("globalData", 5, 1));
		// Five channels at indices 0 to 4: from 3 only two remain, from 1 the count of 2 caps it,
		// and from 5 the loop never starts.
		assertEquals(2, count(global.getChannels(3, 64)));
		assertEquals(2, count(global.getChannels(1, 2)));
		assertEquals(0, count(global.getChannels(5, 64)));
	}

	static int count(Enumeration e) {
		int n = 0;
		// Counts by draining the enumeration, which can be walked only once.
		for (; e.hasMoreElements(); e.nextElement())
			n++;
		return n;
	}

	@Test
	public void missingStringsComeFromTheEnglishBundle() {
		Locale before = Locale.getDefault();
		// A French default locale shows that the loader ignores the default when a language has no
		// bundle of its own.
		Locale.setDefault(Locale.FRENCH);
		try {
			String base = "com.prinofen.webdiag.resources.WebDiagStrBundle";
			// The German bundle is expected to take this key from its English parent.
			assertEquals("Error Sent", new BundleLoader(base, "de").bundle.getString("messaging.table.nbError"));
			assertEquals("Other", new BundleLoader(base, "en").bundle.getString("bandwidth.other"));
			// Japanese is expected to have no bundle and so gets the base one.
			assertEquals("Other", new BundleLoader(base, "ja").bundle.getString("bandwidth.other"));
		} finally {
			// The default locale is JVM-wide, so it is restored even when an assertion fails.
			Locale.setDefault(before);
		}
	}

	@Test
	public void keepAliveReusesTheConnectionAndCloseDoesNot() throws Exception {
		PageHarness module = new PageHarness(PagesTest.BANDWIDTH);
		try {
			fetchTwice(new DiagnosticConnection(module.url(), true));
			fetchTwice(new DiagnosticConnection(module.url(), false));
			// remotePorts holds the client port of each request; equal ports mean the first two
			// requests shared one socket, different ones that each close request opened a new one.
			assertEquals(module.remotePorts.elementAt(0), module.remotePorts.elementAt(1));
			assertFalse(module.remotePorts.elementAt(2).equals(module.remotePorts.elementAt(3)));
		} finally {
			module.close();
		}
	}

	static void fetchTwice(DiagnosticConnection connection) throws Exception {
		for (int i = 0; i < 2; i++) {
			// read to the end, as the poller's parser does, so the connection may be kept
			InputStream in = connection.get();
			in.readAllBytes();
			in.close();
		}
	}
}
