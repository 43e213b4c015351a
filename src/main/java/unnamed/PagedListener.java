package unnamed;

/**
 * Takes the offset that a scroll bar moved to.
 */
public interface PagedListener {
	public void setPage(int page);
}
