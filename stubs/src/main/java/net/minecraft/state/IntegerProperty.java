// Stand-in for net.minecraft.state.IntegerProperty (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.state;

public class IntegerProperty {
}
