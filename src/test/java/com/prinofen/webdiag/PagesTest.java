/*
 * Runs each page in a PageHarness frame against a local HTTP module and checks what it draws,
 * which cells and labels it fills, how its scroll bar pages and which error key it shows. The
 * After method closes only the current harness, so a test that starts a second module closes the
 * first itself.
 */
package com.prinofen.webdiag;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Component;
import java.awt.Label;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.util.Vector;

import org.junit.After;
import org.junit.Test;

/**
 * Each page as a browser runs it, against a module on 127.0.0.1.
 */
public class PagesTest {
	/**
	 * The three shares sum to 70, leaving 30 percent for the other share; RulesTest reuses this
	 * document.
	 */
	static final String BANDWIDTH = "<bandwidth globalDataPercent=\"20\" ioScanningPercent=\"35\" messagingPercent=\"15\"/>";

	PageHarness harness;

	@After
	public void close() {
		harness.close();
	}

	/**
	 * Settles before returning, so the page has handed on at least one model or error before the
	 * test checks anything.
	 */
	WebDiagApplet open(WebDiagApplet applet, String body, String[] parameters) throws Exception {
		harness = new PageHarness(body);
		harness.open(applet, parameters);
		harness.settle();
		return applet;
	}

	/** A document of count channels whose states cycle through states, at 127.0.0.10 on. */
	static String channels(String root, int count, int states) {
		// The root carries the counts of both grid documents, so one builder serves globalData and
		// ioScanning; each reader reads only the attributes it names.
		StringBuffer doc = new StringBuffer("<" + root + " status=\"1\" subscriptionCount=\"120\" publicationCount=\"80\""
				+ " transactionCount=\"250\" connectionCount=\"12\">");
		for (int i = 0; i < count; i++)
			doc.append("<channel state=\"" + (i % states) + "\" address=\"127.0.0." + (10 + i) + "\"/>");
		return doc.append("</" + root + ">").toString();
	}

	/**
	 * Connection i is named and addressed 127.0.0.i from 1 on, so table row k shows 127.0.0.(k+1).
	 */
	static String connections(int count) {
		StringBuffer doc = new StringBuffer("<messaging sentMessages=\"1200\" receivedMessages=\"1180\">");
		for (int i = 1; i <= count; i++)
			doc.append("<connection name=\"127.0.0." + i + "\" remoteAddress=\"127.0.0." + i
					+ "\" remotePort=\"502\" localPort=\"1025\" sentMessages=\"10\" receivedMessages=\"9\"/>");
		return doc.append("</messaging>").toString();
	}

	static Label[] labels(WebDiagApplet applet) {
		Component[] components = applet.getComponents();
		Vector labels = new Vector();
		for (int i = 0; i < components.length; i++)
			if (components[i] instanceof Label)
				labels.addElement(components[i]);
		Label[] result = new Label[labels.size()];
		labels.copyInto(result);
		return result;
	}

	/**
	 * The mask drops the alpha byte so pixels compare as 0xRRGGBB.
	 */
	static int rgb(BufferedImage image, int x, int y) {
		return image.getRGB(x, y) & 0xffffff;
	}

	@Test
	public void bandwidthBarSplitsTheLinkInFourShares() throws Exception {
		open(new BandwidthApplet(), BANDWIDTH, new String[0]);
		BufferedImage image = harness.paint();
		// 758 pixels: 151 blue, 265 yellow, 113 green, then the other 30 % in gray
		assertEquals(0x0000ff, rgb(image, 80, 80));
		assertEquals(0xffff00, rgb(image, 280, 80));
		assertEquals(0x00ff00, rgb(image, 470, 80));
		assertEquals(0x808080, rgb(image, 650, 80));
	}

	@Test
	public void globalDataCellsTakeTheColourAndAddressOfTheirState() throws Exception {
		DataApplet page = (DataApplet) open(new GlobalDataApplet(), channels("globalData", 5, 5), new String[0]);
		harness.paint();
		// States 0 to 4 map to these colours, and only states 1 and 3 are expected to leave a cell
		// enabled.
		Color[] colours = {DataApplet.neutralColor, DataApplet.activeColor, Color.black, Color.red, Color.black};
		boolean[] enabled = {false, true, false, true, false};
		for (int i = 0; i < 5; i++) {
			assertEquals(colours[i], page.cells[i].getBackground());
			assertEquals(enabled[i], page.cells[i].isEnabled());
			assertEquals("127.0.0." + (10 + i), page.cells[i].getName());
		}
	}

	@Test
	public void ioScanningShowsAnIdleChannelNeutralButEnabled() throws Exception {
		DataApplet page = (DataApplet) open(new IOScanningApplet(), channels("ioScanning", 4, 4), new String[0]);
		harness.paint();
		// Unlike global data, state 2 here is neutral yet enabled, and state 3 is red.
		Color[] colours = {DataApplet.neutralColor, DataApplet.activeColor, DataApplet.neutralColor, Color.red};
		boolean[] enabled = {false, true, true, true};
		for (int i = 0; i < 4; i++) {
			assertEquals(colours[i], page.cells[i].getBackground());
			assertEquals(enabled[i], page.cells[i].isEnabled());
			assertEquals("127.0.0." + (10 + i), page.cells[i].getName());
		}
	}

	@Test
	public void messagingTableListsTheFirstTenConnections() throws Exception {
		WebDiagApplet page = open(new MessagingApplet(), connections(12), new String[0]);
		harness.paint();
		Label[] rows = labels(page);
		// Twelve connections but ten labels: the table shows ten rows at a time.
		assertEquals(10, rows.length);
		for (int i = 0; i < 10; i++) {
			assertEquals("127.0.0." + (i + 1), rows[i].getText());
			assertTrue(rows[i].isEnabled());
		}
	}

	@Test
	public void scrollBarMovesAGridPageAndIsSetBackPastTheLastChannels() throws Exception {
		// Seventy channels alternating between states 0 and 1.
		DataApplet page = (DataApplet) open(new GlobalDataApplet(), channels("globalData", 70, 2), new String[0]);
		harness.paint();
		// A point five pixels above the bottom lies in the lower half, on the down arrow.
		int down = page.scrollBar.getHeight() - 5;
		PageHarness.send(page.scrollBar, MouseEvent.MOUSE_CLICKED, 5, down);
		// One down click with the grid's step moves the first channel from 0 to 16, and cell 0
		// then shows address 127.0.0.(10 + 16).
		assertEquals(16, page.firstChannel);
		harness.paint();
		assertEquals("127.0.0.26", page.cells[0].getName());
		// cells past channel 70 no longer show channels 55..64 of the first page
		assertEquals(DataApplet.neutralColor, page.cells[55].getBackground());
		assertFalse(page.cells[55].isEnabled());
		// 32 + 48 channels would pass the 70 there are
		PageHarness.send(page.scrollBar, MouseEvent.MOUSE_CLICKED, 5, down);
		// The refused step leaves firstChannel at 16 and puts position back from 2 to 1, so the
		// bar and the page agree.
		assertEquals(16, page.firstChannel);
		assertEquals(1, page.scrollBar.position);
		PageHarness.send(page.scrollBar, MouseEvent.MOUSE_CLICKED, 5, 5);
		assertEquals(0, page.firstChannel);
		// Closed here because the next line replaces harness and After closes only that one.
		harness.close();

		// no model yet: the bar steps back and the page stays
		harness = new PageHarness("");
		// Every fetch fails, so the page never gets a model to page through.
		harness.status = 500;
		DataApplet empty = (DataApplet) harness.open(new IOScanningApplet(), new String[0]);
		PageHarness.send(empty.scrollBar, MouseEvent.MOUSE_CLICKED, 5, down);
		assertEquals(0, empty.scrollBar.position);
		assertEquals(0, empty.firstChannel);
	}

	@Test
	public void scrollBarMovesTheMessagingTableByTenRows() throws Exception {
		MessagingApplet page = (MessagingApplet) open(new MessagingApplet(), connections(12), new String[0]);
		int down = page.scrollBar.getHeight() - 5;
		// The table's step is ten, so one down click starts it at connection 11.
		PageHarness.send(page.scrollBar, MouseEvent.MOUSE_CLICKED, 5, down);
		harness.paint();
		Label[] rows = labels(page);
		assertEquals("127.0.0.11", rows[0].getText());
		assertEquals("127.0.0.12", rows[1].getText());
		// Rows past the twelfth connection are blanked and disabled rather than left with their
		// old text.
		assertEquals("", rows[2].getText());
		assertFalse(rows[2].isEnabled());
		PageHarness.send(page.scrollBar, MouseEvent.MOUSE_CLICKED, 5, down);
		// A start of 20 would pass the 12 connections, so the bar is set back to 1 and the rows
		// stay.
		assertEquals(1, page.scrollBar.position);
		harness.paint();
		assertEquals("127.0.0.11", rows[0].getText());
		harness.close();

		harness = new PageHarness("");
		harness.status = 500;
		MessagingApplet empty = (MessagingApplet) harness.open(new MessagingApplet(), new String[0]);
		PageHarness.send(empty.scrollBar, MouseEvent.MOUSE_CLICKED, 5, down);
		assertEquals(0, empty.scrollBar.position);
	}

	@Test
	public void hoverShowsAndClickOpensTheAddress() throws Exception {
		DataApplet grid = (DataApplet) open(new GlobalDataApplet(), channels("globalData", 5, 5), new String[0]);
		harness.paint();
		// Cell 1 holds channel index 1, address 127.0.0.11.
		PageHarness.send(grid.cells[1], MouseEvent.MOUSE_MOVED, 5, 5);
		// The first label shows the hovered address with a leading space.
		assertEquals(" 127.0.0.11", labels(grid)[0].getText());
		PageHarness.send(grid.cells[1], MouseEvent.MOUSE_CLICKED, 5, 5);
		// The click reaches the host as showDocument, which the harness proxy records in shown.
		assertEquals("http://127.0.0.11", harness.shown.toString());
		harness.close();

		WebDiagApplet table = open(new MessagingApplet(), connections(3), new String[0]);
		harness.paint();
		PageHarness.send(labels(table)[2], MouseEvent.MOUSE_CLICKED, 5, 5);
		assertEquals("http://127.0.0.3", harness.shown.toString());
	}

	@Test
	public void languageParameterChoosesTheStrings() throws Exception {
		// Language=de reaches the page through the stub's parameters and selects the German
		// bundle.
		WebDiagApplet page = open(new BandwidthApplet(), BANDWIDTH, new String[] {"Language=de"});
		assertEquals("Sonstige", page.bundle.getString("bandwidth.other"));
		assertEquals("Empfangene Nachrichten", page.bundle.getString("messaging.table.nbReceivedMessages"));
		assertEquals("Fehler", page.bundle.getString("ioScanning.default"));
	}

	@Test
	public void wrongDocumentShowsFormatErrorUntilAGoodOneArrives() throws Exception {
		WebDiagApplet page = open(new BandwidthApplet(), "<globalData/>", new String[0]);
		// globalData is well formed but not a bandwidth root, so the reader throws and the poller
		// reports a format error.
		assertEquals("error.xmlFormatException", page.errorMessage);
		harness.paint();
		harness.body = BANDWIDTH;
		harness.settle();
		assertNull(page.errorMessage);
	}

	@Test
	public void failedFetchShowsServerNotResponding() throws Exception {
		WebDiagApplet page = open(new BandwidthApplet(), BANDWIDTH, new String[0]);
		// A 500 status makes getInputStream throw, which the poller reports as a server that does
		// not respond.
		harness.status = 500;
		harness.settle();
		assertEquals("error.serverNotRespond", page.errorMessage);
		// the page drops the last model: no bar, only the message
		assertTrue(rgb(harness.paint(), 80, 80) != 0x0000ff);
		harness.close();

		// refused: nothing listens on the port any more
		WebDiagApplet refused = new BandwidthApplet();
		harness.open(refused, new String[0]);
		awaitError(refused);
		harness.close();

		// Refresh that is not a number leaves no connection
		harness = new PageHarness(BANDWIDTH);
		// Refresh=often overrides the default 50 that PageHarness.open puts first.
		WebDiagApplet noConnection = harness.open(new BandwidthApplet(), new String[] {"Refresh=often"});
		awaitError(noConnection);
	}

	static void awaitError(WebDiagApplet page) throws InterruptedException {
		// Waits at most about five seconds, 500 sleeps of 10 ms, because the poll runs on its own
		// thread.
		for (int i = 0; i < 500 && page.errorMessage == null; i++)
			Thread.sleep(10);
		assertEquals("error.serverNotRespond", page.errorMessage);
	}

	@Test
	public void stopEndsThePoller() throws Exception {
		WebDiagApplet page = open(new BandwidthApplet(), BANDWIDTH, new String[0]);
		page.stop();
		page.poller.join(5000);
		assertFalse(page.poller.isAlive());
	}
}
