// Stand-in for net.minecraft.entity.CreatureAttribute (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.entity;

public class CreatureAttribute
{
    public static final CreatureAttribute field_223222_a_ = new CreatureAttribute();
}
