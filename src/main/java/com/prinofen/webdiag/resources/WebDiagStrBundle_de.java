/*
 * Supplies German text for the keys the views look up, plus scroll.up and scroll.down. getContents
 * returns the static contents array, and getLocale names German with no country. Both error texts
 * and two bandwidth labels stay in English.
 */
package com.prinofen.webdiag.resources;

import com.prinofen.webdiag.WebDiagResourceBundle;

import java.util.Locale;

/**
 * Shares the base class of the other language tables; only the contents and the locale differ.
 */
public class WebDiagStrBundle_de extends WebDiagResourceBundle {
	public Object[][] getContents() { return contents; }
	/**
	 * The locale carries a language and no country part.
	 */
	public Locale getLocale() { return new Locale("de",""); }

	public static final Object[][] contents = {
		// Scroll
		{"scroll.up"					    ,	"Up" },
		{"scroll.down"						,	"Down" },
		
		// diagnostic d'etat global
		{"globalData.status.label",			"Zustand von GLOBAL DATA" },
		{"globalData.status.ok",		    "OK" },
		{"globalData.status.nok",		    "NOK" },
		{"globalData.nbSubscription",		"Anzahl der Anmeldungen pro Sekunde" },
		{"globalData.nbPublication",		"Anzahl der Publikationen pro Sekunde" },
		{"globalData.nonConfigured",		"Nicht konfiguriert" },
		{"globalData.subVariable",		    "Angemeldete Variable" },
		{"globalData.pubVariable",		    "Ver\u00f6ffentlichte Variable" },
		{"globalData.default",		        "Anm. Fehler" },
		
		// diagnostic d'etat des equipements
		{"ioScanning.status.label",			"Zustand des IOScanner" },
		{"ioScanning.status.ok",		    "OK" },
		{"ioScanning.status.nok",		    "NOK" },
		{"ioScanning.title",				"Zustand der Ger\u00e4te" },
		{"ioScanning.nbTransaction",		"Anzahl der Transaktionen pro Sekunde" },
		{"ioScanning.nbConnection",			"Anzahl der Verbindungen" },
		{"ioScanning.nonConfigured",		"Nicht konfiguriert" },
		{"ioScanning.scanned",		        "Durchsucht" },
		{"ioScanning.unscanned",		    "Nicht Durchsucht" },
		{"ioScanning.default",		        "Fehler" },
		
		// diagnostic de la messagerie
		{"messaging.nbSentMessages",		"Anzahl der gesendeten Nachrichten" },
		{"messaging.nbReceivedMessages",	"Anzahl der empfangenen Nachrichten" },
		{"messaging.table.connection"	,	"Verbindung" },
		{"messaging.table.remoteAddresse",	"Entfernte Adresse" },
		{"messaging.table.remotePort",		"Entfernter Anschluss" },
		{"messaging.table.localPort",		"Lokaler Anschluss" },
		{"messaging.table.nbSentMessages",	"Gesendete Nachrichten" },
		{"messaging.table.nbReceivedMessages","Empfangene Nachrichten" },
		
		// Bandwidth
		{"bandwidth.globalData",			"Global Data" },
		{"bandwidth.ioScanning",		    "I/O Scanning" },
		{"bandwidth.messaging",				"Nachrichten" },
		{"bandwidth.other",					"Sonstige" },
        
        // Erreurs
        {"error.xmlFormatException",   		"Service not supported by this module. Upgrade needed" },
        {"error.serverNotRespond",      "Connection failure. Check module" },
	};
}
