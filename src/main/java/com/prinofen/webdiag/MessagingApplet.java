/*
 * Shows messaging diagnostics as a centred summary of total messages sent and received, above a
 * ten-row table of connections with a scroll bar for longer lists. start builds ten clickable name
 * labels and the scroll bar, then starts a poller with this applet as its data listener. setModel
 * stores the MessagingModel it is given and asks for a repaint. paint draws the summary, grid and
 * rows, starting at the row offset in page, which setPage changes on scroll bar events. Clicking a
 * name asks the browser to open an http URL built from it.
 */
package com.prinofen.webdiag;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Label;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.net.URL;
import java.util.Enumeration;

import unnamed.ConnectionInfo;
import unnamed.DiagnosticPoller;
import unnamed.MessagingModel;
import unnamed.PagedListener;
import unnamed.ScrollBar;
import unnamed.MessagingReader;
import unnamed.DiagnosticData;

public class MessagingApplet extends WebDiagApplet implements MouseListener,PagedListener{
	private MessagingModel model;
    /**
     * Row offset of the first visible connection. It is passed to getConnections and added to the
     * shown row numbers, so a value of 10 shows connections 11 to 20.
     */
    private int page;
    public ScrollBar scrollBar;
    
    /**
     * Pixel widths of the seven columns: 60+135+90+90+90+100+90 = 655, the fixed value getWidth
     * returns, so changing one width shifts every later column.
     */
    private int[] columnWidths={60,135,90, 90, 90, 100, 90};
	private Label rowLabels[];

	public final void start() {
		// Must run first, because the parent start sets boldFont, which the labels below use.
		super.start();
		
		// cree dynamiquement les labels du tableau
		rowLabels = new Label[10];
		for(int i = 0; i < rowLabels.length; i++) {
            // Each label sits in the name column at x = 10 + 60 = 70 and y = 75 + 25 * i, inside
            // grid row i (66 + 25 * i to 90 + 25 * i), and is 135 - 35 = 100 wide.
            int x = 10 + columnWidths[0];
            int y = 75 + 25 * i;
			rowLabels[i] = new Label();
            rowLabels[i].setBounds(x, y, columnWidths[1] - 35, 12);
			rowLabels[i].setCursor(new Cursor(Cursor.HAND_CURSOR));
            rowLabels[i].setBackground(Color.white);
			rowLabels[i].setFont(boldFont);
			rowLabels[i].setForeground(Color.blue);
            rowLabels[i].addMouseListener(this);
			this.add(rowLabels[i]);
			rowLabels[i].setEnabled(false);
		}
		
		scrollBar=new ScrollBar(660,70,30,240,10);
        scrollBar.setPageListener(this);
        // A null layout keeps the bounds set on the labels; otherwise the BorderLayout set by the
        // parent start would place the components itself.
        setLayout(null);
        this.add(scrollBar);
        scrollBar.invalidate();
        scrollBar.repaint();
            
		poller=new DiagnosticPoller(refreshInterval,connection,new MessagingReader());
        poller.setDataListener(this);
        poller.setApplet(this);
        poller.start();
    }
    
    /**
     * data must be a MessagingModel or the cast throws. A null leaves model null, so paint draws
     * only the parent's error text. Any shown error is cleared only when real data arrives.
     */
    public final void setModel(DiagnosticData data) {
        model = (MessagingModel)data;
        
        if(model != null) {
        	this.validate();
        	this.repaint();
        	errorMessage = null;
        }
    }

    /**
     * The parent's buffered update never clears its image, so both white fills wipe the previous
     * frame. The parent paint runs last, so an error message is drawn over the table.
     */
    public final void paint(Graphics g) {
    	if(ready && model!=null) {
    	    g.setColor(Color.white);
    	    g.fillRect(0,0,getWidth()+200,66);
    	    g.fillRect(0,66,getWidth()+200,340);
	    	drawSummary(g);
	    	drawTable(g);
	    	drawRows(g);
    	}
    	super.paint(g);
    }
    
    public final void drawSummary(Graphics g) {
    	if(model != null) {
    		g.setColor(textColor);

    		FontMetrics fm = g.getFontMetrics();
    		FontMetrics bfm = g.getFontMetrics(boldFont);

    		String sentMessagesLabel		= bundle.getString("messaging.nbSentMessages")		+" : ";
    		String sentMessagesValue		= String.valueOf(model.sentMessages);
            
    		String receivedMessagesLabel	= " | "+bundle.getString("messaging.nbReceivedMessages")	+" : ";
    		String receivedMessagesValue	= String.valueOf(model.receivedMessages);

    		int sentLabelWidth = fm.stringWidth(sentMessagesLabel);
    		int receivedLabelWidth = fm.stringWidth(receivedMessagesLabel);
    		int sentValueWidth = bfm.stringWidth(sentMessagesValue);
    		int receivedValueWidth = bfm.stringWidth(receivedMessagesValue);

    		// Centres the four strings in the fixed 655 width: with label widths 150 and 170 and
    		// value widths 20 and 20, xLeft = (655 - 360) / 2 = 147.
    		int xLeft = (getWidth() - sentLabelWidth - receivedLabelWidth - sentValueWidth - receivedValueWidth) / 2;

    		g.drawString(sentMessagesLabel,		xLeft,						20);
    		g.drawString(receivedMessagesLabel,	xLeft + sentLabelWidth + sentValueWidth,	20);

    		g.setFont(boldFont);
    		g.drawString(sentMessagesValue,		xLeft + sentLabelWidth,							20);
    		g.drawString(receivedMessagesValue,	xLeft + sentLabelWidth + sentValueWidth + receivedLabelWidth,		20);

            g.setFont(defaultFont);
    	}
    }

    public final void drawTable(Graphics g) {
    	String[] columnHeaders={	bundle.getString("messaging.table.connection"),
    								bundle.getString("messaging.table.remoteAddresse"),
    								bundle.getString("messaging.table.remotePort"),
    								bundle.getString("messaging.table.localPort"),
    								bundle.getString("messaging.table.nbSentMessages"),
    								bundle.getString("messaging.table.nbReceivedMessages"),
    								bundle.getString("messaging.table.nbError")};
        int x=0;
        
        // Rectangle exterieur
        g.setColor(gridColor);
        g.drawRect(0, 30, getWidth()+1, 284);
        
        // Header
        for (int i = 0; i < columnHeaders.length; i++){
            g.setColor(gridColor);
            g.drawRect(x+1, 31, columnWidths[i] - 1, 34);
            g.fillRect(x+2, 32, columnWidths[i] - 2, 33);
            g.setColor(textColor);
            g.drawString(columnHeaders[i], 5+x, 50);
            x+=columnWidths[i];
        }
        
        // Grid
        g.setColor(gridColor);
        
		for(int j=0;j<10;j++){
            x=0;
            for(int i=0;i<7; i++){
                g.drawRect(x+1, 66 + j * 25 , columnWidths[i] - 1, 24);
                x+=columnWidths[i];
            }
        }
    }
    
    /**
     * Requires a non-null model, which paint checks first. It fetches at most ten connections from
     * offset page; i ends as the number of filled rows, and the second loop blanks and disables
     * the labels below them. Values sit 10 pixels right of each column edge on baseline 86 + 25 *
     * i, so remote address starts at x 205.
     */
    public final void drawRows(Graphics g) {
	    int i;
	    
        g.setColor(textColor);
		Enumeration e = model.getConnections(page, 10);
        for(i = 0; e.hasMoreElements() && i < 10; i++) {
            int x=10;
            int y=81+5+25*i;
            ConnectionInfo ci=(ConnectionInfo)e.nextElement();
            
            g.drawString(String.valueOf(i + 1 + page), 10, y);
            x+=columnWidths[0];
			rowLabels[i].setEnabled(true);
			rowLabels[i].setText(ci.name);
			x+=columnWidths[1];
            g.drawString(String.valueOf(ci.remoteAddress), x, y);

            x+=columnWidths[2];
        	g.drawString(String.valueOf(ci.remotePort), x, y);
            x+=columnWidths[3];
        	g.drawString(String.valueOf(ci.localPort), x, y);
            x+=columnWidths[4];
            g.drawString(String.valueOf(ci.sentMessages), x, y);
            x+=columnWidths[5];
            g.drawString(String.valueOf(ci.receivedMessages), x, y);
            g.setFont(defaultFont);
        }
        
        // efface les lignes vides
        for(; i < 10; i++) {
			rowLabels[i].setEnabled(false);
			rowLabels[i].setText("");
        }
    }
	
	public final int getWidth(){
		return 655;
    } 
    
    /**
     * page is a row offset, not a page number; an offset past the row count, or any offset before
     * a model has arrived, is refused and the scroll bar is set back to page / 10 - 1.
     */
    public final void setPage(int page) {
        if (model != null && page<model.getCount()){
            this.page = page;
            repaint();
        }
        else{
            scrollBar.position=page/10-1;
        }
    }
	
	public final void mouseClicked(MouseEvent e) {
		Label label = ((Label)e.getSource());
		String text = label.getText();
		try {
			URL url = new URL("http://"+text);
			this.getAppletContext().showDocument(url);
		} catch(Exception x) {
		}
	}

	public final void mousePressed(MouseEvent e) {
		Label label = ((Label)e.getSource());
		label.setForeground(Color.black);
	}

	public final void mouseReleased(MouseEvent e) {
		Label label = ((Label)e.getSource());
		label.setForeground(Color.blue);
	}

	public final void mouseEntered(MouseEvent e) {
	}

	public final void mouseExited(MouseEvent e) {
	}
}
