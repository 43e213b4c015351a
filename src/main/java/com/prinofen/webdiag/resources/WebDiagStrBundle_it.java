/*
 * Supplies Italian text for the keys the views look up, plus scroll.up and scroll.down.
 * getContents returns the static contents array, and getLocale names Italian with no country. Both
 * error texts and two bandwidth labels stay in English.
 */
package com.prinofen.webdiag.resources;

import com.prinofen.webdiag.WebDiagResourceBundle;

import java.util.Locale;

/**
 * Shares the base class of the other language tables; only the contents and the locale differ.
 */
public class WebDiagStrBundle_it extends WebDiagResourceBundle {
	public Object[][] getContents() { return contents; }
	/**
	 * The locale carries a language and no country part.
	 */
	public Locale getLocale() { return new Locale("it",""); }

	/**
	 * Rows are key and text pairs; the keys must match the root table exactly, since the views
	 * request them by those names. globalData.default and ioScanning.default share one text here.
	 */
	public static final Object[][] contents = {
		// Scroll
		{"scroll.up"					    ,	"Up" },
		{"scroll.down"						,	"Down" },
		
		// diagnostic d'etat global
		{"globalData.status.label",			"Stato di GLOBAL DATA" },
		{"globalData.status.ok",		    "OK" },
		{"globalData.status.nok",		    "NOK" },
		
		{"globalData.nbSubscription",		"Numero di sottoscrizioni al secondo" },
		{"globalData.nbPublication",		"Numero di pubblicazioni al secondo" },
		{"globalData.nonConfigured",		"Non configurata" },
		{"globalData.subVariable",		    "Variabile sottoscritta" },
		{"globalData.pubVariable",		    "Variabile pubblicata" },
		{"globalData.default",		        "Errore" },
		
		// diagnostic d'etat des equipements
		{"ioScanning.status.label",			"Stato di IOScanner" },
		{"ioScanning.status.ok",		    "OK" },
		{"ioScanning.status.nok",		    "NOK" },
		{"ioScanning.title",				"Stato delle apparecchiature" },
		{"ioScanning.nbTransaction",		"Numero di transazioni al secondo" },
		{"ioScanning.nbConnection",			"Numero di collegamenti" },
		{"ioScanning.nonConfigured",		"Non configurata" },
		{"ioScanning.scanned",		        "Esplorata" },
		{"ioScanning.unscanned",		    "Non Esplorata" },
		{"ioScanning.default",		        "Errore" },
		
		// diagnostic de la messagerie
		{"messaging.nbSentMessages",		"Numero di messaggi inviati" },
		{"messaging.nbReceivedMessages",	"Numero di messaggi ricevuti" },
		{"messaging.table.connection"	,	"Collegamento" },
		{"messaging.table.remoteAddresse",	"Indirizzo remoto" },
		{"messaging.table.remotePort",		"Porta remota" },
		{"messaging.table.localPort",		"Porta locale" },
		{"messaging.table.nbSentMessages",	"Messaggi inviati" },
		{"messaging.table.nbReceivedMessages","Messaggi ricevuti" },
		{"messaging.table.nbError",			"Errori" },
		
		// Bandwidth
		{"bandwidth.globalData",			"Global Data" },
		{"bandwidth.ioScanning",		    "I/O Scanning" },
		{"bandwidth.messaging",				"Messageria" },
		{"bandwidth.other",					"Altri" },
        
        // Erreurs
        {"error.xmlFormatException",   		"Service not supported by this module. Upgrade needed" },
        {"error.serverNotRespond",      "Connection failed" },
	};
}
