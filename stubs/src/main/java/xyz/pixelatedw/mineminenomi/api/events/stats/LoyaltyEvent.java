// Stand-in for xyz.pixelatedw.mineminenomi.api.events.stats.LoyaltyEvent (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.api.events.stats;

public class LoyaltyEvent {
}
