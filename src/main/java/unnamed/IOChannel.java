package unnamed;

/**
 * One scanned device of the I/O scanning page.
 */
public class IOChannel extends ChannelStatus {
}
