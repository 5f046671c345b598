// Stand-in for net.minecraft.entity.ai.controller.LookController (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.entity.ai.controller;

import net.minecraft.entity.MobEntity;

public class LookController
{
    protected final MobEntity field_75659_a;

    public LookController(MobEntity mob)
    {
        this.field_75659_a = mob;
    }
}
