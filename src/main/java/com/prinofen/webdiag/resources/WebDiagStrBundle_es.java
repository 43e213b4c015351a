/*
 * Supplies Spanish text for the keys the views look up, plus scroll.up and scroll.down.
 * getContents returns the static contents array, and getLocale names Spanish with no country. Both
 * error texts and two bandwidth labels stay in English.
 */
package com.prinofen.webdiag.resources;

import com.prinofen.webdiag.WebDiagResourceBundle;

import java.util.Locale;

/**
 * Shares the base class of the other language tables; only the contents and the locale differ.
 */
public class WebDiagStrBundle_es extends WebDiagResourceBundle {
	public Object[][] getContents() { return contents; }
	/**
	 * The locale carries a language and no country part.
	 */
	public Locale getLocale() { return new Locale("es",""); }

	public static final Object[][] contents = {
		// Scroll
		{"scroll.up"					    ,	"Up-" },
		{"scroll.down"						,	"Down-" },
		
		// diagnostic d'etat global
		{"globalData.status.label",			"Estado de GLOBAL DATA" },
		{"globalData.status.ok",		    "OK" },
		{"globalData.status.nok",		    "NOK" },
		{"globalData.nbSubscription",		"N\u00famero de suscripciones por segundo" },
		{"globalData.nbPublication",		"N\u00famero de publicaciones por segundo" },
		{"globalData.nonConfigured",		"No configurada" },
		{"globalData.subVariable",		    "Variable suscrita" },
		{"globalData.pubVariable",		    "Variable publicada" },
        {"globalData.default",		        "Sus. Fallo" },
		
		// diagnostic d'etat des equipements
		{"ioScanning.status.label",			"Estado de IOScanner" },
		{"ioScanning.status.ok",		    "OK" },
		{"ioScanning.status.nok",		    "NOK" },
		{"ioScanning.title",				"Estado de los equipos" },
		{"ioScanning.nbTransaction",		"N\u00famero de transacciones por segundo" },
		{"ioScanning.nbConnection",			"N\u00famero de conexiones" },
		{"ioScanning.nonConfigured",		"No configurado" },
        {"ioScanning.scanned",		        "Escrutado" },
		{"ioScanning.unscanned",		    "No Escrutado" },
        {"ioScanning.default",		        "Fallo" },
		
		// diagnostic de la messagerie
		{"messaging.nbSentMessages",		"N\u00famero de mensajes enviados" },
		{"messaging.nbReceivedMessages",	"N\u00famero de mensajes recibidos" },
		{"messaging.table.connection"	,	"Conexi\u00f3n" },
		{"messaging.table.remoteAddresse",	"Direcci\u00f3n remota" },
        {"messaging.table.remotePort",		"Puerto remoto" },
		{"messaging.table.localPort",		"Puerto local" },
		{"messaging.table.nbSentMessages",	"Mensajes enviados" },
		{"messaging.table.nbReceivedMessages","Mensajes recibidos" },
        {"messaging.table.nbError",			"Errores" },
		
		// Bandwidth
		{"bandwidth.globalData",			"Global Data" },
		{"bandwidth.ioScanning",		    "I/O Scanning" },
		{"bandwidth.messaging",				"Messaging" },
		{"bandwidth.other",					"Otros" },
        
        // Erreurs
        {"error.xmlFormatException",   		"Service not supported by this module. Upgrade needed" },
        {"error.serverNotRespond",      "Server Not Responding" },
	};
}
