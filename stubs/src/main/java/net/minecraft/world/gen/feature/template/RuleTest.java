// Stand-in for net.minecraft.world.gen.feature.template.RuleTest (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.world.gen.feature.template;

public class RuleTest
{
}
