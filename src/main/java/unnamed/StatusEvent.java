package unnamed;

import java.util.EventObject;

/**
 * A status change; its source is the bundle key of the error to show.
 */
public class StatusEvent extends EventObject {
	public StatusEvent(String key) {
		super(key);
	}
}
