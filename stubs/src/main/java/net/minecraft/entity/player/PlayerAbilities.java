// Stand-in for net.minecraft.entity.player.PlayerAbilities (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.entity.player;

public class PlayerAbilities
{
    public boolean field_75100_b;
    public boolean field_75101_c;
    public boolean field_75098_d;
}
