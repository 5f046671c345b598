// Stand-in for net.minecraft.entity.ai.goal.Goal (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.entity.ai.goal;

public class Goal {
	public enum Flag {
	}
}
