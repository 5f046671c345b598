// Stand-in for net.minecraft.state.StateContainer (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.state;

public class StateContainer {
	public static class Builder {
	}
}
