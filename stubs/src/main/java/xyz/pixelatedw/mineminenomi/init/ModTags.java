// Stand-in for xyz.pixelatedw.mineminenomi.init.ModTags (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.init;

public class ModTags {
	public static class Blocks {
	}
	public static class Items {
	}
}
