package com.prinofen.webdiag;

import java.util.ListResourceBundle;

/**
 * Base of the string bundles; each language gives its contents and its locale.
 */
public abstract class WebDiagResourceBundle extends ListResourceBundle {
}
