package unnamed;

/**
 * Takes each model that the poller reads, or null when the read failed.
 */
public interface DataListener {
	public void setModel(DiagnosticData data);
}
