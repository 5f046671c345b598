// Stand-in for net.minecraft.potion.EffectType (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.potion;

public enum EffectType
{
    BENEFICIAL,
    HARMFUL,
    NEUTRAL;
}
