// Stand-in for xyz.pixelatedw.mineminenomi.api.interactions.Interaction (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.api.interactions;

public class Interaction {
	public static class InteractionResult {
	}
}
