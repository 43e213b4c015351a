/*
 * Abstract base for grid views. start builds a 4-by-16 grid of Canvas cells, a hover label and a
 * paging ScrollBar, and paint draws frames, row numbers and a legend around them. Subclasses
 * supply the data through two hooks: updateCells, which paint calls before drawing the legend, and
 * setPage, which the scrollbar calls to change firstChannel. Each cell's name holds a channel
 * address: clicking opens it as an http URL, hovering shows it in the label, and pressing darkens
 * the cell until release.
 */
package com.prinofen.webdiag;

import java.awt.AWTEvent;
import java.awt.Canvas;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Label;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.net.URL;

import unnamed.DataListener;
import unnamed.PagedListener;
import unnamed.ScrollBar;


public abstract class DataApplet extends WebDiagApplet 
        implements DataListener, PagedListener, 
    MouseListener, MouseMotionListener {

	/**
	 * Offset of the channel shown in cell 0; the labels give row i as firstChannel + i*16 + 1
	 * through firstChannel + i*16 + 16.
	 */
	public int firstChannel;
	public Canvas[] cells;
	public ScrollBar scrollBar;
	private Label hoverLabel;

	public static Color neutralColor = new Color(240, 240, 240);
	public static Color activeColor  = new Color(128, 255, 128);
	/**
	 * One field shared by all cells, holding the color of the cell last pressed so that
	 * mouseReleased can restore it.
	 */
	private Color savedColor;

	public DataApplet() {
		enableEvents(AWTEvent.MOUSE_EVENT_MASK);
	}

	public void start() {
		super.start();


		hoverLabel = new Label();
		hoverLabel.setBounds(9, 26, 100, 20);
		hoverLabel.setFont(boldFont);
		hoverLabel.setForeground(Color.blue);
		hoverLabel.setBackground(Color.white);
		this.add(hoverLabel);

		Cursor handCursor = new Cursor(Cursor.HAND_CURSOR);

		// Cells are filled row by row, right to left: j = 1 gives x 575 and j = 16 gives x 50. So
		// cells[0] is the rightmost cell of the top row, and cells[16] starts the second row at y
		// 145.
		this.cells = new Canvas[64];
		int index = 0;
		for (int i = 0; i < 4; ++i) {
			for (int j = 1; j <= 16; ++j) {
				cells[index] = new Canvas();
				cells[index].setBounds(610-j*35, 100+45*i, 30, 40);
				cells[index].setCursor(handCursor);
				cells[index].setBackground(neutralColor);
				cells[index].setEnabled(false);
				cells[index].addMouseListener(this);
				cells[index].addMouseMotionListener(this);
				this.add(cells[index]);
				this.addMouseMotionListener(this);
				++index;
			}
		}

		scrollBar = new ScrollBar(650, 100, 30, 170, 16);
		scrollBar.setPageListener(this);
		// With no layout manager, the bounds set above on the cells, label and scrollbar are kept
		// as given.
		this.setLayout(null);
		this.add(scrollBar);
		scrollBar.invalidate();
		scrollBar.repaint();
	}

	public final int getWidth() {
		return 655;
	}

	public final void paint(Graphics g) {
		g.setColor(Color.white);
		g.fillRect(0, 0, getWidth(), 1000);

		if (ready) {
			drawHeader(g);
			drawChannelLabels(g);
			// updateCells runs during every paint, so cell colors and names follow whatever model
			// is current at each repaint.
			updateCells();
			drawSlots(g);
		}

		super.paint(g);
	}

	public void drawHeader(Graphics g) { 
		g.setColor(Color.white);
		g.fillRect(0, 0, 650, 45);
	}
	
	public void drawChannelLabels(Graphics g) {
		FontMetrics fm = g.getFontMetrics();
		String s;

		g.setColor(WebDiagApplet.gridColor);
		g.drawRect(10, 50, getWidth() - 20, 230);

		g.setColor(Color.lightGray);
		g.fillRect(15, 55, getWidth() - 30, 40);

		for (int i = 0; i < 4; ++i) {
			g.setColor(WebDiagApplet.gridColor);
			g.fillRect(getWidth() - 45, 100+45*i, 30, 40);
			g.fillRect(15, 100+45*i, 30, 40);

			g.setColor(WebDiagApplet.textColor);
			String property = getParameter("REVERSE_LABELS");
			// By default the lower channel number goes on the right, matching cells laid out right
			// to left. The applet parameter REVERSE_LABELS set to TRUE, in any letter case, swaps
			// the sides. With firstChannel 0, row 1 shows 17 on the right and 32 on the left by
			// default.
			if (property != null && property.equalsIgnoreCase("TRUE")) {
				s = String.valueOf(this.firstChannel + i*16 + 1);
				g.drawString(s,  30 - fm.stringWidth(s)/2, 120+45*i);
				s = String.valueOf(this.firstChannel + i*16 + 16);
				g.drawString(s,  getWidth() - 30 - fm.stringWidth(s)/2, 120+45*i);
			} else {
				s = String.valueOf(this.firstChannel + i*16 + 1);
				g.drawString(s,  getWidth() - 30 - fm.stringWidth(s)/2, 120+45*i);
				s = String.valueOf(this.firstChannel + i*16 + 16);
				g.drawString(s,  30 - fm.stringWidth(s)/2, 120+45*i);
			}
		}
	}

	public void drawSlots(Graphics g) {
		g.setColor(WebDiagApplet.gridColor);
		g.drawRect(35, 285, getWidth() - 70, 50);

		for (int i = 0; i < 4; ++i) {
			g.drawRect(40+145*i, 290, 30, 40);
			g.drawRect(75+145*i, 290, 105, 40);
		}
	}

	/**
	 * Empty here; unless a subclass overrides it, cells keep the neutral, disabled state that
	 * start gave them.
	 */
	public void updateCells() { }

	public final void mouseClicked(MouseEvent e) {
		Canvas c = (Canvas) e.getSource();
		String id = c.getName();
		try {
			// The cell name is used as the host and path of the URL. Any exception, such as a
			// malformed URL, is swallowed and the click does nothing.
			URL url = new URL("http://" + id);
			this.getAppletContext().showDocument(url);
		} catch (Exception ex) { }
	}

	public final void mousePressed(MouseEvent e) {
		Canvas c = (Canvas) e.getSource();
		savedColor = c.getBackground();
		// Darkens the pressed cell. mouseReleased restores the saved color, which assumes a press
		// and its release arrive as a pair.
		c.setBackground(savedColor.darker());
	}

	public final void mouseReleased(MouseEvent e) {
		Canvas c = (Canvas) e.getSource();
		c.setBackground(savedColor);
	}

	public final void mouseEntered(MouseEvent e) { }

	public final void mouseExited(MouseEvent e) { }

	public final void mouseDragged(MouseEvent e) { }

	public final void mouseMoved(MouseEvent e) {
		// Only events from plain Canvas cells set the hover text.
		if (e.getSource().getClass() == Canvas.class) {
			String id = ((Canvas) e.getSource()).getName();
			this.hoverLabel.setText(" " + id);
		} else {
			this.hoverLabel.setText("");
		}
	}

	public abstract void setPage(int page);

}
