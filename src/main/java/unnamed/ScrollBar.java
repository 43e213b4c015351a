/*
 * Draws an up arrow over a down arrow, split by a line at half height, and turns clicks into row
 * offsets: a click in the upper half steps position back, one in the lower half steps it on, and
 * the listener gets position * step, for example 32 after two down clicks with step 16.
 */
package unnamed;

import java.awt.AWTEvent;
import java.awt.Canvas;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.event.MouseEvent;

/**
 * An up and a down arrow. A click on one moves position by one (never below 0) and hands the
 * listener position * step.
 */
public class ScrollBar extends Canvas {
	public int position;
	public int step;
	public PagedListener listener;

	public ScrollBar(int x, int y, int width, int height, int step) {
		this.step = step;
		setBounds(x, y, width, height);
		// Without this mask processMouseEvent would run only once a mouse listener had been added.
		enableEvents(AWTEvent.MOUSE_EVENT_MASK);
	}

	public void setPageListener(PagedListener listener) {
		this.listener = listener;
	}

	public void paint(Graphics g) {
		int w = getWidth(), h = getHeight();
		g.setColor(Color.lightGray);
		g.fillRect(0, 0, w, h);
		g.setColor(Color.black);
		g.drawLine(0, h / 2, w, h / 2);
		g.fillPolygon(new int[] {w / 2, w - 5, 5}, new int[] {5, h / 2 - 5, h / 2 - 5}, 3);
		g.fillPolygon(new int[] {5, w - 5, w / 2}, new int[] {h / 2 + 5, h / 2 + 5, h - 5}, 3);
	}

	public void processMouseEvent(MouseEvent e) {
		if (e.getID() == MouseEvent.MOUSE_CLICKED) {
			if (e.getY() < getHeight() / 2) {
				if (position > 0)
					position--;
			} else {
				position++;
			}
			listener.setPage(position * step);
		}
		super.processMouseEvent(e);
	}
}
