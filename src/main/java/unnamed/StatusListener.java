package unnamed;

/**
 * Takes the poller's error events.
 */
public interface StatusListener {
	public void onStatusChanged(StatusEvent se);
}
