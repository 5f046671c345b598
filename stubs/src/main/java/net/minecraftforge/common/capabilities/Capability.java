// Stand-in for net.minecraftforge.common.capabilities.Capability (Forge 1.16.5): holds only what this mod calls.
package net.minecraftforge.common.capabilities;

public interface Capability<T> {
	public interface IStorage {
	}
}
