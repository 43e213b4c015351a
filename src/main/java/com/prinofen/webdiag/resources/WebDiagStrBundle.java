/*
 * Holds the root-locale string table, in English, that the diagnostic views read by key through
 * getString. getContents hands back the static contents array, and getLocale reports an empty
 * locale. Keys are grouped by view prefix (globalData, ioScanning, messaging and bandwidth), plus
 * error keys whose text the base applet shows when a status event names them.
 */
package com.prinofen.webdiag.resources;

import com.prinofen.webdiag.WebDiagResourceBundle;

import java.util.Locale;

public class WebDiagStrBundle extends WebDiagResourceBundle {
	public Object[][] getContents() { return contents; }
	/**
	 * An empty language and country mark this as the table with no locale.
	 */
	public Locale getLocale(){ return new Locale("",""); }

	/**
	 * Each row pairs a key with its text. Keys must be spelled exactly as the views request them,
	 * such as "messaging.table.remoteAddresse". This table has no scroll.up or scroll.down rows,
	 * unlike the language tables.
	 */
	public static final Object[][] contents = {
		// diagnostic d'etat global
		{"globalData.status.label",			"Global Data Status" },
		{"globalData.status.ok",		    "OK" },
		{"globalData.status.nok",		    "NOK" },
		
		{"globalData.nbSubscription",		"Number of Subscriptions per sec" },
		{"globalData.nbPublication",		"Number of Publications per sec" },
		{"globalData.nonConfigured",		"Non-Configured" },
		{"globalData.subVariable",		    "Sub Variable" },
		{"globalData.pubVariable",		    "Pub Variable" },
		{"globalData.default",		        "Sub. Fault" },
		
		// diagnostic d'etat des equipements
		{"ioScanning.status.label",			"I/O Scanning status" },
		{"ioScanning.status.ok",		    "OK" },
		{"ioScanning.status.nok",		    "NOK" },
		{"ioScanning.title",				"SCANNED DEVICES STATUS" },
		{"ioScanning.nbTransaction",		"Number of transactions per sec" },
		{"ioScanning.nbConnection",			"Number of connections" },
		{"ioScanning.nonConfigured",		"Non-Configured" },
		{"ioScanning.scanned",		        "Scanned" },
		{"ioScanning.unscanned",		    "Unscanned" },
		{"ioScanning.default",		        "Fault" },
		
		// diagnostic de la messagerie
		{"messaging.nbSentMessages",		"Number of Messages sent" },
		{"messaging.nbReceivedMessages",	"Number of Messages received" },
		{"messaging.table.connection"	,	"Conn." },
		{"messaging.table.remoteAddresse",	"Remote address" },
		{"messaging.table.remotePort",		"Remote port" },
		{"messaging.table.localPort",		"Local port" },
		{"messaging.table.nbSentMessages",	"Mess. Sent" },
		{"messaging.table.nbReceivedMessages","Mess. Received" },
		{"messaging.table.nbError",			"Error Sent" },
		
		// Bandwidth
		{"bandwidth.globalData",			"Global Data" },
		{"bandwidth.ioScanning",		    "I/O Scanning" },
		{"bandwidth.messaging",				"Messaging" },
		{"bandwidth.other",					"Other" },
        
        // Erreurs
        {"error.xmlFormatException",   		"Service not supported by this module. Upgrade needed" },
        {"error.serverNotRespond",      "Server Not Responding" },
	};
}
