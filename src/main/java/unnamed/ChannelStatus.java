package unnamed;

/**
 * One channel of a grid page: its state and the address of its device.
 */
public class ChannelStatus {
	public int state;
	public String address;
}
