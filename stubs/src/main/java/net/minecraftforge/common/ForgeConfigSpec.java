// Stand-in for net.minecraftforge.common.ForgeConfigSpec (Forge 1.16.5): holds only what this mod calls.
package net.minecraftforge.common;

public class ForgeConfigSpec {
	public static class BooleanValue {
	}
	public static class Builder {
	}
	public static class DoubleValue {
	}
	public static class IntValue {
	}
}
