/*
 * Fills the shared channel grid with global data. start launches a DiagnosticPoller with a
 * GlobalDataReader, and each model it delivers goes to setModel, which stores it and repaints.
 * During paint the overridden hooks draw a centered status line with subscription and publication
 * counts, a title in the gray band and a four-entry color legend. They also color each of the 64
 * cells from the channel states of the current page. The scrollbar drives setPage, which moves
 * firstChannel and repaints. Each hook checks globalData for null, so before the first model only
 * the base frames and labels appear.
 */
package com.prinofen.webdiag;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.util.Enumeration;

import unnamed.ChannelStatus;
import unnamed.DiagnosticData;
import unnamed.DiagnosticPoller;
import unnamed.GlobalData;
import unnamed.GlobalDataReader;

public class GlobalDataApplet extends DataApplet {

	/**
	 * Latest model from the poller, read by the drawing hooks and by setPage.
	 */
	private GlobalData globalData;
	private static final Color neutralColor = DataApplet.neutralColor;
	private static final Color activeColor  = DataApplet.activeColor;
	private static final Color blackColor   = Color.black;
	private static final Color redColor     = Color.red;

	public final void setModel(DiagnosticData model) {
		// A null model is stored too, which removes the data-dependent drawing on the next paint
		// without requesting one.
		this.globalData = (GlobalData) model;
		if (model != null) {
			this.errorMessage = null;
			this.validate();
			this.repaint();
		}
	}

	public final void start() {
		super.start();

		this.poller = new DiagnosticPoller(this.refreshInterval, this.connection, new GlobalDataReader());
		this.poller.setDataListener(this);
		this.poller.setApplet(this);
		this.poller.start();
	}

	public final void drawHeader(Graphics g) {
		super.drawHeader(g);
		if (this.globalData != null) {
			g.setColor(WebDiagApplet.textColor);
			String nextLabel, nextData;
			FontMetrics fm1 = g.getFontMetrics();
			FontMetrics fm2 = g.getFontMetrics(boldFont);
			int sumWidth = 0;
			int startPos;

			nextLabel = bundle.getString("globalData.status.label") + " : ";
			// Any status other than 1 shows the not-ok text.
			if (this.globalData.status == 1) {
				nextData = bundle.getString("globalData.status.ok");
			} else {
				nextData = bundle.getString("globalData.status.nok");
			}

			int globalLabelWidth = fm1.stringWidth(nextLabel);
			int globalDataWidth  = fm2.stringWidth(nextData);

			// The status line is centered at y 20 from the label's width in the current metrics
			// plus the value's width in bold metrics.
			g.drawString(nextLabel, (getWidth() - globalLabelWidth - globalDataWidth) / 2, 20);
			g.setFont(boldFont);
			g.drawString(nextData, (getWidth() - globalLabelWidth - globalDataWidth) / 2 + globalLabelWidth, 20);
			g.setFont(defaultFont);

			sumWidth = 0;
			nextLabel = bundle.getString("globalData.nbSubscription") + " : ";
			nextData = String.valueOf(globalData.subscriptionCount);
			sumWidth += fm1.stringWidth(nextLabel);
			sumWidth += fm2.stringWidth(nextData);

			nextLabel = " | " + bundle.getString("globalData.nbPublication") + " : ";
			nextData = String.valueOf(globalData.publicationCount);
			sumWidth += fm1.stringWidth(nextLabel);
			sumWidth += fm2.stringWidth(nextData);

			// The same two-pass centering as the status line, for two pairs on y 40: a total width
			// of 300 gives startPos (655 - 300) / 2 = 177.
			startPos = (getWidth() - sumWidth) / 2;

			nextLabel = bundle.getString("globalData.nbSubscription") + " : ";
			nextData = String.valueOf(globalData.subscriptionCount);

			int nbSubLabelWidth = fm1.stringWidth(nextLabel);
			int nbPubLabelWidth = fm1.stringWidth(" | " + bundle.getString("globalData.nbPublication") + " : ");
			int nbSubDataWidth  = fm2.stringWidth(String.valueOf(globalData.subscriptionCount));
			int nbPubDataWidth  = fm2.stringWidth(String.valueOf(globalData.publicationCount));

			g.drawString(nextLabel, startPos, 40);
			g.drawString(" | " + bundle.getString("globalData.nbPublication") + " : ", startPos + nbSubLabelWidth + nbSubDataWidth, 40);
			g.setFont(boldFont);
			g.drawString(String.valueOf(globalData.subscriptionCount), startPos + nbSubLabelWidth, 40);
			g.drawString(String.valueOf(globalData.publicationCount),
					startPos + nbSubLabelWidth + nbSubDataWidth + nbPubLabelWidth, 40);
			g.setFont(defaultFont);
		}
	}

	public final void drawChannelLabels(Graphics g) {
		super.drawChannelLabels(g);
		if (this.globalData != null) {
			FontMetrics fm = g.getFontMetrics();
			g.setColor(Color.black);
			String s = bundle.getString("globalData.status.label");
			// Centered inside the gray band (y 55 to 95) that the base class draws.
			g.drawString(s,  (getWidth() - fm.stringWidth(s))/2, 75);
		}
	}

	public final void drawSlots(Graphics g) {
		super.drawSlots(g);
		if (globalData != null) {
			g.setColor(WebDiagApplet.textColor);
			g.drawString(bundle.getString("globalData.nonConfigured"), 80, 310);
			g.drawString(bundle.getString("globalData.subVariable"), 225, 310);
			g.drawString(bundle.getString("globalData.pubVariable"), 370, 310);
			g.drawString(bundle.getString("globalData.default"), 515, 310);
			// Each swatch is inset by one pixel and one pixel smaller than the box drawn by
			// super.drawSlots, so the box outlines stay visible. Their colors match states 0 to 3
			// in updateCells.
			g.setColor(neutralColor);
			g.fillRect(41, 291, 29, 39);
			g.setColor(activeColor);
			g.fillRect(186, 291, 29, 39);
			g.setColor(blackColor);
			g.fillRect(331, 291, 29, 39);
			g.setColor(redColor);
			g.fillRect(476, 291, 29, 39);
		}
	}

	public final void updateCells() {
		int index = 0;
		ChannelStatus channel;
		Graphics g;
		if (this.globalData != null) {
			// This asks for at most 64 channels starting at firstChannel. Cells beyond the
			// channels returned are cleared to neutral and disabled, as at start.
			Enumeration e = this.globalData.getChannels(this.firstChannel, 64);
			while (e.hasMoreElements()) {
				channel = (ChannelStatus) e.nextElement();
				// The state sets both the color and whether the cell is enabled. A state outside 0
				// to 4 leaves the cell as it was but still gives it the new address.
				switch (channel.state) {
				case 0:
					cells[index].setEnabled(false);
					cells[index].setBackground(neutralColor);
					break;
				case 1:
					cells[index].setEnabled(true);
					cells[index].setBackground(activeColor);
					break;
				case 2:
					cells[index].setEnabled(false);
					cells[index].setBackground(blackColor);
					break;
				case 3:
					cells[index].setEnabled(true);
					cells[index].setBackground(redColor);
					break;
				case 4:
					// subscribed cell holding a default value: marked with a red "D"
					cells[index].setEnabled(false);
					cells[index].setBackground(blackColor);
					// The letter is drawn straight onto the cell's graphics rather than in a paint
					// method, so it is not part of the cell's own painting. Because updateCells
					// runs on every applet paint, the letter is drawn again each time.
					g = cells[index].getGraphics();
					g.setColor(Color.red);
					g.setFont(new Font(boldFont.getName(), boldFont.getStyle(), 30));
					g.drawString("D", 3, 32);
					g.dispose();
					break;
				}
				// The address becomes the click target and the hover text handled in DataApplet.
				cells[index].setName(channel.address);
				index++;
			}
			// With 40 channels returned, for example, cells 40 to 63 are reset with empty names.
			for (; index < 64; index++) {
				cells[index].setEnabled(false);
				cells[index].setBackground(neutralColor);
				cells[index].setName("");
			}
		}
	}

	public final void setPage(int page) {
		// The page moves only while channels remain beyond the first three rows. Otherwise, and
		// before a model has arrived, the scrollbar is set back one page of 16.
		if (this.globalData != null && page + 48 < this.globalData.getChannelCount()) {
			this.firstChannel = page;
			repaint();
		} else {
			this.scrollBar.position = page/16 - 1;
		}
	}

}
