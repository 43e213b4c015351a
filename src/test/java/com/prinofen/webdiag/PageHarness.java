package com.prinofen.webdiag;

import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.Component;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.net.InetSocketAddress;
import java.net.URL;
import java.util.Hashtable;
import java.util.Vector;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

/**
 * Test helper: a module answering one document from 127.0.0.1, and a page opened in a frame as the
 * browser's applet host does, with the module as its Service.
 */
public class PageHarness implements AppletStub, InvocationHandler, HttpHandler {
	public HttpServer server;
	public volatile String body;
	public volatile int status = 200;
	public volatile int requests;
	public Vector remotePorts = new Vector();
	public Hashtable parameters = new Hashtable();
	public URL base;
	public URL shown;
	public Frame frame;
	public WebDiagApplet applet;

	public PageHarness(String body) throws IOException {
		this.body = body;
		base = new URL("http://127.0.0.1/");
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", this);
		server.start();
	}

	public String url() {
		return "http://127.0.0.1:" + server.getAddress().getPort() + "/doc.xml";
	}

	/**
	 * Opens the page with Refresh=50 and these Name=value parameters, which may override it.
	 */
	public WebDiagApplet open(WebDiagApplet applet, String[] parameters) {
		this.applet = applet;
		this.parameters.put("Refresh", "50");
		this.parameters.put("Service", ":" + server.getAddress().getPort() + "/doc.xml");
		for (int i = 0; i < parameters.length; i++) {
			int equals = parameters[i].indexOf('=');
			this.parameters.put(parameters[i].substring(0, equals), parameters[i].substring(equals + 1));
		}
		applet.setStub(this);
		frame = new Frame();
		frame.add(applet);
		frame.setSize(780, 380);
		frame.setVisible(true);
		applet.init();
		applet.start();
		return applet;
	}

	public void close() {
		if (applet != null) {
			applet.stop();
			applet.destroy();
			frame.dispose();
		}
		server.stop(0);
	}

	public void handle(HttpExchange exchange) throws IOException {
		requests++;
		remotePorts.addElement(Integer.valueOf(exchange.getRemoteAddress().getPort()));
		byte[] bytes = body.getBytes("UTF-8");
		exchange.sendResponseHeaders(status, bytes.length);
		exchange.getResponseBody().write(bytes);
		exchange.close();
	}

	/**
	 * Waits until the page has taken an answer sent after this call: the poller asks for the
	 * next one only once it has handed the previous one on.
	 */
	public void settle() throws InterruptedException {
		int target = requests + 2;
		for (int i = 0; i < 500 && requests < target; i++)
			Thread.sleep(10);
		if (requests < target)
			throw new AssertionError("the page stopped polling");
	}

	public BufferedImage paint() {
		BufferedImage image = new BufferedImage(780, 380, BufferedImage.TYPE_INT_RGB);
		Graphics g = image.getGraphics();
		applet.paint(g);
		g.dispose();
		return image;
	}

	public static void send(Component component, int id, int x, int y) {
		component.dispatchEvent(new MouseEvent(component, id, 0, 0, x, y, 1, false));
	}

	public boolean isActive() { return true; }
	public URL getDocumentBase() { return base; }
	public URL getCodeBase() { return base; }
	public String getParameter(String name) { return (String) parameters.get(name); }
	public void appletResize(int width, int height) { }

	/**
	 * A context that keeps the URL handed to showDocument and does nothing else.
	 */
	public AppletContext getAppletContext() {
		return (AppletContext) Proxy.newProxyInstance(getClass().getClassLoader(), new Class[] {AppletContext.class}, this);
	}

	public Object invoke(Object proxy, Method method, Object[] args) {
		if (method.getName().equals("showDocument"))
			shown = (URL) args[0];
		return null;
	}
}
