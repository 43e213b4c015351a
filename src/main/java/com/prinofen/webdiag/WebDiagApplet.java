/*
 * Base applet for the diagnostic views. init reads the applet parameters, builds the service
 * connection and loads the language table; start creates the plain and bold fonts; update paints
 * through an offscreen image. Subclasses implement setModel, call super.start before using the
 * fonts, and create the poller that stop and destroy halt by clearing its running flag. A status
 * event stores a bundle key that paint shows in red.
 */
package com.prinofen.webdiag;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Image;
import java.util.ListResourceBundle;
import java.util.Locale;

import unnamed.BundleLoader;
import unnamed.DataListener;
import unnamed.DiagnosticConnection;
import unnamed.DiagnosticData;
import unnamed.DiagnosticPoller;
import unnamed.StatusEvent;
import unnamed.StatusListener;

public abstract class WebDiagApplet extends Applet implements DataListener,StatusListener {

	public ListResourceBundle bundle;		//Ressource bundle
	public int refreshInterval = 1000;      // en milliseconde
	/**
	 * Replaced in createConnection by the Language parameter or the default locale's language. It
	 * stays "fr" only if an earlier step there throws, such as a non-numeric Refresh value.
	 */
	private String language="fr";
    public DiagnosticConnection connection;
    public static final Color textColor = Color.black;
    public boolean ready=false;
    
    public DiagnosticPoller poller;
    
    private Image offscreenImage;
    public Font defaultFont,boldFont;
    public abstract void setModel(DiagnosticData data);
    public static final Color gridColor = Color.lightGray;
	public String errorMessage;
    
    /**
     * Debug.  
     */
    public WebDiagApplet(){
        System.out.println("WEB DIAGNOSTIC Level E");
    }
    
    public void start(){
        super.start();
        setLayout(new BorderLayout());
        setBackground(Color.white);
        defaultFont=getGraphics().getFont();
        boldFont=new Font(defaultFont.getName(),Font.BOLD,defaultFont.getSize());
    }
    
    public final void init(){
        super.init();
        // Must come before loadResources because it sets language; ready becomes true only after
        // both have run.
        createConnection();
        loadResources();
        ready=true;
    } 
    
    public final void stop() {
        super.stop();
    	poller.running = false;
    }
    
    public final void destroy() {
        super.destroy();
    	poller.running = false;
    }

    /**
     * Lit les parametres d'entree et etabli la connexion avec le service.
     */     
    public final void createConnection(){
        try{
            String strRef;

            if((strRef=getParameter("Refresh"))!=null){
                refreshInterval = Integer.parseInt(strRef);
            }
            
            language=getParameter("Language");
            if (language==null){
                language=Locale.getDefault().getLanguage();                
            }

            boolean keepAlive =false;
            if((strRef=getParameter("Cnx"))!=null){
                if (strRef.equalsIgnoreCase("keep"))
                    keepAlive=true;
            }
            
            // The Service value is appended straight after the code base host, with no separator
            // added.
            String url="http://"+getCodeBase().getHost()+getParameter("Service");
            connection=new DiagnosticConnection(url,keepAlive);
		}  
		catch(Exception x){
            x.printStackTrace();
		}
    }

    /**
     * Acces a la ressource bundle.
     */    
    public final void loadResources(){
        bundle = (ListResourceBundle)new BundleLoader("com.prinofen.webdiag.resources.WebDiagStrBundle", language).bundle;
    }
	
    /**
     * Double-Buffering.
     */       
	public final void invalidate(){
		super.invalidate();
		// Dropping the buffer makes the next update create a new one at the current size.
		offscreenImage = null;
	}
	
    /**
     * Double-Buffering.
     */    
	public final void update(Graphics g){
		// The image is never cleared here, so paint must redraw the whole area each time.
		if(offscreenImage == null)
			offscreenImage = this.createImage(this.getSize().width, this.getSize().height);
		Graphics offscreen = offscreenImage.getGraphics();
		offscreen.setClip(0, 0, this.getSize().width, this.getSize().height);
		this.paint(offscreen);
		g.drawImage(offscreenImage, 0, 0, null);
		offscreen.dispose();
	}

	public void paint(Graphics g) {
		if(errorMessage != null) {
   	    	g.setColor(Color.red);
	   		g.drawString(bundle.getString(errorMessage), 10, 20);
		}
	}
	
	public final void onStatusChanged(StatusEvent se) {
		// The event source is taken as a bundle key, which paint later looks up.
		errorMessage = (String)se.getSource();
    	this.validate();
    	this.repaint();
	}

}
