// Stand-in for xyz.pixelatedw.mineminenomi.renderers.entities.HumanoidRenderer (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.renderers.entities;

public class HumanoidRenderer<T, U> {
	public static class Factory {
	}
}
