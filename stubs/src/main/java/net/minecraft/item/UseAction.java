// Stand-in for net.minecraft.item.UseAction (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.item;

public enum UseAction
{
    NONE,
    EAT,
    DRINK,
    BLOCK,
    BOW;
}
