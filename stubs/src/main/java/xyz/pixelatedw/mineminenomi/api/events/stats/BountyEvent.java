// Stand-in for xyz.pixelatedw.mineminenomi.api.events.stats.BountyEvent (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.api.events.stats;

public class BountyEvent {
	public static class Post extends BountyEvent {
	}
}
