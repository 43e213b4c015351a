package unnamed;

import java.util.Locale;
import java.util.ResourceBundle;

/**
 * Loads the string bundle of a language, with the base bundle as its parent. A language with no
 * bundle of its own gets the base bundle, whatever the default locale.
 */
public class BundleLoader {
	public ResourceBundle bundle;

	public BundleLoader(String baseName, String language) {
		bundle = ResourceBundle.getBundle(baseName, new Locale(language),
				ResourceBundle.Control.getNoFallbackControl(ResourceBundle.Control.FORMAT_CLASS));
	}
}
