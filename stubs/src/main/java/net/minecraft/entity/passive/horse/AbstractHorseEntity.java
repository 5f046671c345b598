// Stand-in for net.minecraft.entity.passive.horse.AbstractHorseEntity (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.entity.passive.horse;

import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.entity.CreatureEntity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.world.World;

public abstract class AbstractHorseEntity extends CreatureEntity
{
    private boolean tame;
    @Nullable
    private UUID ownerId;

    protected AbstractHorseEntity(EntityType<? extends AbstractHorseEntity> type, World world)
    {
        super(type, world);
    }

    public boolean func_110248_bS()
    {
        return this.tame;
    }

    public boolean func_110263_g(PlayerEntity player)
    {
        // The game also fires the tame-animal advancement and heart particles here.
        this.ownerId = player.func_110124_au();
        this.tame = true;
        return true;
    }
}
