/*
 * Supplies French text for the keys the views look up, plus scroll.up and scroll.down. getContents
 * returns the static contents array, and getLocale names French with no country. Unlike most
 * tables, both error texts here are translated.
 */
package com.prinofen.webdiag.resources;

import com.prinofen.webdiag.WebDiagResourceBundle;

import java.util.Locale;

/**
 * Shares the base class of the other language tables; only the contents and the locale differ.
 */
public class WebDiagStrBundle_fr extends WebDiagResourceBundle {
	public Object[][] getContents() { return contents; }
	/**
	 * The locale carries a language and no country part.
	 */
	public Locale getLocale() { return new Locale("fr",""); }

	public static final Object[][] contents = {
		// Scroll
		{"scroll.up"					    ,	"Up" },
		{"scroll.down"						,	"Down" },
		
		// diagnostic d'etat global
		{"globalData.status.label",			"Etat Global Data" },
		{"globalData.status.ok",		    "OK" },
		{"globalData.status.nok",		    "NOK" },
		{"globalData.nbSubscription",		"Nombre de Souscriptions par sec" },
		{"globalData.nbPublication",		"Nombre de Publications par sec" },
		{"globalData.nonConfigured",		"Non-Configur\u00e9" },
		{"globalData.subVariable",		    "Sub Variable" },
		{"globalData.pubVariable",		    "Pub Variable" },
		{"globalData.default",		        "Sub. Defaut" },
		
		// diagnostic d'etat des equipements
		{"ioScanning.status.label",			"Etat I/O Scanning" },
		{"ioScanning.status.ok",		    "OK" },
		{"ioScanning.status.nok",		    "NOK" },
		{"ioScanning.title",				"Etat des equipements" },
		{"ioScanning.nbTransaction",		"Nombre de transactions par sec" },
		{"ioScanning.nbConnection",			"Nombre de connexions" },
		{"ioScanning.nonConfigured",		"Non-Configur\u00e9" },
		{"ioScanning.scanned",		        "Scrut\u00e9" },
		{"ioScanning.unscanned",		    "Non scrut\u00e9" },
		{"ioScanning.default",		        "Defaut" },
		
		// diagnostic de la messagerie
		{"messaging.nbSentMessages",		"Nombre de Messages envoy\u00e9s" },
		{"messaging.nbReceivedMessages",	"Nombre de Messages re\u00e7us" },
		{"messaging.table.connection"	,	"Conn." },
		{"messaging.table.remoteAddresse",	"Adresse distante" },
		{"messaging.table.remotePort",		"Port distant" },
		{"messaging.table.localPort",		"Port Local" },
		{"messaging.table.nbSentMessages",	"Mess. Envoy\u00e9s" },
		{"messaging.table.nbReceivedMessages","Mess. Re\u00e7us" },
		{"messaging.table.nbError",			"Erreurs" },
		
		// Bandwidth
		{"bandwidth.globalData",			"Global Data" },
		{"bandwidth.ioScanning",		    "I/O Scanning" },
		{"bandwidth.messaging",				"Messagerie" },
		{"bandwidth.other",					"Autres" },
        
        // Erreurs
        {"error.xmlFormatException",   		"Ce service n'est pas support\u00e9 par le module. Mise a jour necessaire" },
        {"error.serverNotRespond",      "Erreur de connexion. Verifier le coupleur" },
	};
}
