// Stand-in for net.minecraft.entity.ai.goal.WaterAvoidingRandomWalkingGoal (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.entity.ai.goal;

public class WaterAvoidingRandomWalkingGoal {
}
