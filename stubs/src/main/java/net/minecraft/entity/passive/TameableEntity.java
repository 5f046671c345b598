// Stand-in for net.minecraft.entity.passive.TameableEntity (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.entity.passive;

import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.entity.CreatureEntity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.world.World;

public abstract class TameableEntity extends CreatureEntity
{
    @Nullable
    private UUID ownerId;
    private boolean tamed;

    protected TameableEntity(EntityType<? extends TameableEntity> type, World world)
    {
        super(type, world);
    }

    public boolean func_70909_n()
    {
        return this.tamed;
    }

    public void func_70903_f(boolean tamed)
    {
        this.tamed = tamed;
    }

    @Nullable
    public UUID func_184753_b()
    {
        return this.ownerId;
    }

    public void func_184754_b(@Nullable UUID ownerId)
    {
        this.ownerId = ownerId;
    }

    public void func_193101_c(PlayerEntity player)
    {
        this.func_70903_f(true);
        // The game also triggers the tame-animal advancement here for a server player.
        this.func_184754_b(player.func_110124_au());
    }
}
