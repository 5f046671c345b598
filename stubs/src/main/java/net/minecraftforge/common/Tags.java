// Stand-in for net.minecraftforge.common.Tags (Forge 1.16.5): holds only what this mod calls.
package net.minecraftforge.common;

public class Tags {
	public static class Blocks {
	}
	public interface IOptionalNamedTag {
	}
	public static class Items {
	}
}
