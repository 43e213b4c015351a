/*
 * Polls for a BandwidthData model and draws it as a horizontal bar of four stacked percentage
 * shares, with a centered text line giving the same four values. start() launches a
 * DiagnosticPoller that passes each new model to setModel, which stores it and requests a repaint.
 * paint draws the bar and the text only when the applet is ready and a model is present. The model
 * field is the only state shared between the poller callback and painting.
 */
package com.prinofen.webdiag;

import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics;

import unnamed.BandwidthData;
import unnamed.BandwidthReader;
import unnamed.DiagnosticData;
import unnamed.DiagnosticPoller;


public class BandwidthApplet extends WebDiagApplet {

	/**
	 * Written by setModel from the poller and read by paint; while it is null nothing is drawn
	 * beyond super.paint.
	 */
	private BandwidthData bandwidthData;
	private static final Color blueColor 	= Color.blue;
	private static final Color yellowColor 	= Color.yellow;
	private static final Color greenColor 	= Color.green;
	private static final Color grayColor 	= Color.gray;

	public final void start() {
		super.start();

		// The poller reads with a BandwidthReader every refreshInterval over connection and
		// reports back through setModel, since this applet is its data listener.
		this.poller = new DiagnosticPoller(this.refreshInterval, this.connection, new BandwidthReader());
		this.poller.setDataListener(this);
		this.poller.setApplet(this);
		this.poller.start();
	}

	public final void setModel(DiagnosticData model) {

		// A null model is still stored, which stops paint from drawing the bar and text. Only a
		// non-null model clears the error message and triggers a repaint.
		this.bandwidthData = (BandwidthData) model;
		if (bandwidthData != null) {
			this.errorMessage = null;
			this.validate();
			this.repaint();
		}
	}

	/**
	 * Fixed 760-pixel width used by all layout math here: the bar segments scale to 758 pixels and
	 * the text is centered within 760.
	 */
	public final int getWidth() {
		return 760;
	}

	public final void paint(Graphics g) {
		if (ready && (bandwidthData != null)) {
			g.setColor(Color.white);
			// Clears the strip above the bar frame, which starts at y 30.
			g.fillRect(0, 0, getWidth(), 29);
			drawLabels(g);
			drawBars(g);
		}
		super.paint(g);
	}

	/**
	 * Centering takes two passes. First the four label/value pairs are measured and summed, labels
	 * with the current font's metrics and values with boldFont's. Then startPos puts the whole run
	 * in the middle: a total of 400 pixels gives (760 - 400) / 2 = 180. Each piece's x is startPos
	 * plus the widths of all pieces before it. Labels are drawn first in the current font, then
	 * the values in bold, and the font is set back to defaultFont at the end.
	 */
	public final void drawLabels(Graphics g) {
		String nextLabel, nextData;
		FontMetrics fm1 = g.getFontMetrics();
		FontMetrics fm2 = g.getFontMetrics(boldFont);
		int sumWidth = 0;
		int startPos;

		g.setColor(Color.white);
		// Clears the text strip under the bar (y 120 to 160) so the previous values do not show
		// through the new ones.
		g.fillRect(0, 120, getWidth(), 40);

		g.setColor(WebDiagApplet.textColor);
		nextLabel = bundle.getString("bandwidth.globalData") + " : ";
		nextData = String.valueOf(bandwidthData.globalDataPercent);
		sumWidth += fm1.stringWidth(nextLabel);
		sumWidth += fm2.stringWidth(nextData);

		nextLabel = " | " + bundle.getString("bandwidth.ioScanning") + " : ";
		nextData = String.valueOf(bandwidthData.ioScanningPercent);
		sumWidth += fm1.stringWidth(nextLabel);
		sumWidth += fm2.stringWidth(nextData);

		nextLabel = " | " + bundle.getString("bandwidth.messaging") + " : ";
		nextData = String.valueOf(bandwidthData.messagingPercent);
		sumWidth += fm1.stringWidth(nextLabel);
		sumWidth += fm2.stringWidth(nextData);

		nextLabel = " | " + bundle.getString("bandwidth.other") + " : ";
		nextData = String.valueOf(bandwidthData.getOtherPercent());
		sumWidth += fm1.stringWidth(nextLabel);
		sumWidth += fm2.stringWidth(nextData);

		// If the text is wider than 760 pixels this is negative, and the line starts left of the
		// applet's edge.
		startPos = (getWidth() - sumWidth) / 2;

		nextLabel = bundle.getString("bandwidth.globalData") + " : ";
		nextData = String.valueOf(bandwidthData.globalDataPercent);

		int globalDataLabelWidth  = fm1.stringWidth(nextLabel);
		int globalDataDataWidth   = fm2.stringWidth(nextData);
		int ioScanningLabelWidth = fm1.stringWidth(" | " + bundle.getString("bandwidth.ioScanning") + " : ");
		int ioScanningDataWidth   = fm2.stringWidth(String.valueOf(bandwidthData.ioScanningPercent));
		int messagingLabelWidth  = fm1.stringWidth(" | " + bundle.getString("bandwidth.messaging") + " : ");
		int messagingDataWidth   = fm2.stringWidth(String.valueOf(bandwidthData.messagingPercent));
		int otherLabelWidth       = fm1.stringWidth(" | " + bundle.getString("bandwidth.other") + " : ");
		int otherDataWidth        = fm2.stringWidth(String.valueOf(bandwidthData.getOtherPercent()));

		g.drawString(nextLabel, startPos, 145);
		g.drawString(" | " + bundle.getString("bandwidth.ioScanning") + " : ",
				startPos + globalDataLabelWidth + globalDataDataWidth, 145);
		g.drawString(" | " + bundle.getString("bandwidth.messaging") + " : ",
				startPos + globalDataLabelWidth + globalDataDataWidth + ioScanningLabelWidth + ioScanningDataWidth, 145);
		g.drawString(" | " + bundle.getString("bandwidth.other") + " : ",
				startPos + globalDataLabelWidth + globalDataDataWidth + ioScanningLabelWidth + ioScanningDataWidth + messagingLabelWidth + messagingDataWidth, 145);

		// Values are drawn in bold and were measured with fm2; measuring them with the plain
		// metrics would shift every piece that follows.
		g.setFont(boldFont);
		g.drawString(String.valueOf(bandwidthData.globalDataPercent),
				startPos + globalDataLabelWidth, 145);
		g.drawString(String.valueOf(bandwidthData.ioScanningPercent),
				startPos + globalDataLabelWidth + globalDataDataWidth + ioScanningLabelWidth, 145);
		g.drawString(String.valueOf(bandwidthData.messagingPercent),
				startPos + globalDataLabelWidth + globalDataDataWidth + ioScanningLabelWidth + ioScanningDataWidth + messagingLabelWidth, 145);
		g.drawString(String.valueOf(bandwidthData.getOtherPercent()),
				startPos + globalDataLabelWidth + globalDataDataWidth + ioScanningLabelWidth + ioScanningDataWidth + messagingLabelWidth + messagingDataWidth + otherLabelWidth, 145);
		g.setFont(defaultFont);
	}

	public final void drawBars(Graphics g) {
		g.setColor(Color.black);
		g.draw3DRect(0, 30, getWidth()-2, 100, true);
		g.draw3DRect(1, 31, getWidth()-4, 98, true);

		// each share is a percentage of the inner bar width, drawn one after another
		int end, length;

		g.setColor(blueColor);
		// Integer division truncates each share: 25 percent gives 758 * 25 / 100 = 189 pixels, so
		// the four segments together can end a few pixels short of the frame's right side.
		length = (getWidth()-2)* bandwidthData.globalDataPercent / 100;
		g.fillRect(2, 32, length, 97);
		end = length;

		g.setColor(yellowColor);
		length = (getWidth()-2)* bandwidthData.ioScanningPercent / 100;
		// Each later segment is placed at the running end plus one, so its position depends on the
		// segments drawn before it in this order.
		g.fillRect(end + 1, 32, length, 97);
		end += length;

		g.setColor(greenColor);
		length = (getWidth()-2)* bandwidthData.messagingPercent / 100;
		g.fillRect(end + 1, 32, length, 97);
		end += length;

		g.setColor(grayColor);
		length = (getWidth()-2)* (bandwidthData.getOtherPercent()) / 100;
		g.fillRect(end + 1, 32, length, 97);

	}
}
