// Stand-in for net.minecraft.entity.ai.controller.MovementController (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.entity.ai.controller;

import net.minecraft.entity.MobEntity;

public class MovementController
{
    protected final MobEntity field_75648_a;

    public MovementController(MobEntity mob)
    {
        this.field_75648_a = mob;
    }
}
