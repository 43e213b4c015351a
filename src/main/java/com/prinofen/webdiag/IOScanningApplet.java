/*
 * Fills the shared channel grid with I/O scanning data. start begins polling with an
 * IOScanningReader, and each delivered model reaches setModel, which keeps it and repaints. The
 * paint hooks draw the status with transaction and connection counts, a title in the gray band and
 * a three-entry legend. They also set each cell's color, enabled flag and address from the
 * channels of the current page. The scrollbar calls setPage, which shifts firstChannel when enough
 * channels remain. All data-dependent drawing is skipped while ioData is null.
 */
package com.prinofen.webdiag;

import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.util.Enumeration;

import unnamed.DataListener;
import unnamed.DiagnosticData;
import unnamed.DiagnosticPoller;
import unnamed.IOChannel;
import unnamed.IOScanningData;
import unnamed.IOScanningReader;


public class IOScanningApplet extends DataApplet implements DataListener {

	private IOScanningData ioData;
	private static final Color neutralColor = DataApplet.neutralColor;
	private static final Color activeColor  = DataApplet.activeColor;
	/**
	 * Same color as neutralColor, so state 2 cells look like unconfigured ones but are enabled.
	 */
	private static final Color idleColor           = DataApplet.neutralColor;
	private static final Color redColor     = Color.red;

	public final void setModel(DiagnosticData model) {
		// A null model is kept too; the next paint then leaves out everything that needs data, but
		// no repaint is requested.
		this.ioData = (IOScanningData) model;
		if (model != null) {
			this.errorMessage = null;
			this.validate();
			this.repaint();
		}
	}

	public final void start() {
		super.start();

		this.poller = new DiagnosticPoller(this.refreshInterval, this.connection, new IOScanningReader());
		this.poller.setDataListener(this);
		this.poller.setApplet(this);
		this.poller.start();
	}

	public final void drawHeader(Graphics g) {
		super.drawHeader(g);
		if (this.ioData != null) {
			g.setColor(WebDiagApplet.textColor);
			String nextLabel, nextData;
			FontMetrics fm1 = g.getFontMetrics();
			FontMetrics fm2 = g.getFontMetrics(boldFont);
			int sumWidth = 0;
			int startPos;

			nextLabel = bundle.getString("ioScanning.status.label") + " : ";
			// Only status 1 counts as ok; every other value shows the not-ok text.
			if (this.ioData.status == 1) {
				nextData = bundle.getString("ioScanning.status.ok");
			} else {
				nextData = bundle.getString("ioScanning.status.nok");
			}

			int ioScanningLabelWidth = fm1.stringWidth(nextLabel);
			int ioScanningDataWidth  = fm2.stringWidth(nextData);

			g.drawString(nextLabel, (getWidth() - ioScanningLabelWidth - ioScanningDataWidth) / 2, 20);
			g.setFont(boldFont);
			g.drawString(nextData, (getWidth() - ioScanningLabelWidth - ioScanningDataWidth) / 2 + ioScanningLabelWidth, 20);
			g.setFont(defaultFont);

			sumWidth = 0;
			nextLabel = bundle.getString("ioScanning.nbTransaction") + " : ";
			nextData = String.valueOf(ioData.transactionCount);
			sumWidth += fm1.stringWidth(nextLabel);
			sumWidth += fm2.stringWidth(nextData);

			nextLabel = " | " + bundle.getString("ioScanning.nbConnection") + " : ";
			nextData = String.valueOf(ioData.connectionCount);
			sumWidth += fm1.stringWidth(nextLabel);
			sumWidth += fm2.stringWidth(nextData);

			// Two-pass centering: the widths of both pairs are summed first, labels with the
			// current metrics and numbers with bold. For example, 320 pixels gives startPos (655 -
			// 320) / 2 = 167, and each piece is then placed after the widths of the pieces before
			// it.
			startPos = (getWidth() - sumWidth) / 2;

			nextLabel = bundle.getString("ioScanning.nbTransaction") + " : ";
			nextData = String.valueOf(ioData.transactionCount);

			int nbTransactionLabelWidth = fm1.stringWidth(nextLabel);
			int nbConnectionLabelWidth  = fm1.stringWidth(" | " + bundle.getString("ioScanning.nbConnection") + " : ");
			int nbTransactionDataWidth  = fm2.stringWidth(String.valueOf(ioData.transactionCount));
			int nbConnectionDataWidth   = fm2.stringWidth(String.valueOf(ioData.connectionCount));

			g.drawString(nextLabel, startPos, 40);
			g.drawString(" | " + bundle.getString("ioScanning.nbConnection") + " : ", startPos + nbTransactionLabelWidth + nbTransactionDataWidth, 40);
			g.setFont(boldFont);
			g.drawString(String.valueOf(ioData.transactionCount), startPos + nbTransactionLabelWidth, 40);
			g.drawString(String.valueOf(ioData.connectionCount), startPos + nbTransactionLabelWidth + nbTransactionDataWidth + nbConnectionLabelWidth, 40);
			g.setFont(defaultFont);
		}
	}

	public final void drawChannelLabels(Graphics g) {
		super.drawChannelLabels(g);
		if (this.ioData != null) {
			FontMetrics fm = g.getFontMetrics();
			g.setColor(WebDiagApplet.textColor);
			String s = bundle.getString("ioScanning.title");
			// Title centered in the gray band drawn by the base class.
			g.drawString(s,  (getWidth() - fm.stringWidth(s))/2, 75);
		}
	}
	
	/**
	 * Replaces the base legend instead of extending it. Three boxes 145 pixels apart sit in a
	 * frame from x 100 to 540, so the legend is centered rather than spread over four slots.
	 */
	public final void drawSlots(Graphics g) {
		g.setColor(WebDiagApplet.gridColor);
		g.drawRect(100, 285, 440, 50);
		
		for (int i = 0; i < 3; ++i) {
			g.drawRect(105+145*i, 290, 30, 40);
			g.drawRect(140+145*i, 290, 105, 40);
		}

		if (this.ioData != null) {
			g.setColor(WebDiagApplet.textColor);
			g.drawString(bundle.getString("ioScanning.nonConfigured"), 145, 310);
			g.drawString(bundle.getString("ioScanning.scanned"), 290, 310);
			g.drawString(bundle.getString("ioScanning.default"), 435, 310);
			// Swatches sit one pixel inside their boxes; their colors match states 0, 1 and 3 of
			// updateCells. State 2 uses the same color as neutral and has no entry of its own.
			g.setColor(neutralColor);
			g.fillRect(106, 291, 29, 39);
			g.setColor(activeColor);
			g.fillRect(251, 291, 29, 39);		
			g.setColor(redColor);
			g.fillRect(396, 291, 29, 39);
		}
	}

	public final void updateCells() {
		int index = 0;
		IOChannel channel;
		if (this.ioData != null) {
			// This asks for at most 64 channels starting at firstChannel. Cells with no channel
			// returned are cleared to neutral and disabled, as at start.
			Enumeration e = this.ioData.getChannels(this.firstChannel, 64);
			while (e.hasMoreElements()) {
				channel = (IOChannel) e.nextElement();
				// An unknown state keeps the color and enabled flag from the previous paint but
				// still gets the new address.
				switch (channel.state) {
				case 0 : 
					cells[index].setEnabled(false);
					cells[index].setBackground(neutralColor);
					break;
				case 1 :
					this.cells[index].setEnabled(true);
					this.cells[index].setBackground(activeColor);
					break;
				case 2 :
					this.cells[index].setEnabled(true);
					this.cells[index].setBackground(idleColor);
					break;
				case 3 :
					this.cells[index].setEnabled(true);
					this.cells[index].setBackground(redColor);
					break;
				}
				cells[index].setName(channel.address);
				index++;
			}
			// If fewer than 64 channels come back, the remaining cells are blanked: with 20
			// returned, cells 20 to 63 become neutral with empty names.
			for (; index < 64; index++) {
				cells[index].setEnabled(false);
				cells[index].setBackground(neutralColor);
				cells[index].setName("");
			}
		}
	}

	public final void setPage(int page) {
		// The page moves only while channels exist beyond the first three rows. Otherwise, and
		// while no model is present, the scrollbar steps back one 16-channel page.
		if (this.ioData != null && page + 48 < this.ioData.getChannelCount()) {
			this.firstChannel = page;
			repaint();
		} else {
			this.scrollBar.position = page/16 - 1;
		}
	}

}
