// Stand-in for net.minecraft.util.ActionResult (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.util;

public class ActionResult<T> {
}
