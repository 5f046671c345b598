// Stand-in for xyz.pixelatedw.mineminenomi.api.events.ability.AbilityUseEvent (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.api.events.ability;

public class AbilityUseEvent {
	public static class Post extends AbilityUseEvent {
	}
	public static class Pre extends AbilityUseEvent {
	}
}
