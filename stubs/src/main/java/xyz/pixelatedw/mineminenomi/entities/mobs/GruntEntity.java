// Stand-in for xyz.pixelatedw.mineminenomi.entities.mobs.GruntEntity (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.entities.mobs;

import net.minecraft.entity.EntityType;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;

import xyz.pixelatedw.mineminenomi.api.helpers.MobsHelper;
import xyz.pixelatedw.mineminenomi.entities.mobs.goals.ImprovedMeleeAttackGoal;
import xyz.pixelatedw.mineminenomi.init.ModValues;

/**
 * A grunt of a faction: it has the basic NPC goals and fights its enemies in melee.
 */
public class GruntEntity extends OPEntity
{
    public GruntEntity(EntityType<?> type, World world)
    {
        super(type, world);
    }

    private GruntEntity(EntityType<?> type, World world, ResourceLocation faction)
    {
        this(type, world);
        this.entityStats.setFaction(faction);
        MobsHelper.addBasicNPCGoals(this);
        this.field_70714_bg.func_75776_a(1, new ImprovedMeleeAttackGoal(this, 1.0D, true));
    }

    public static GruntEntity createPirateGrunt(EntityType<?> type, World world)
    {
        return new GruntEntity(type, world, ModValues.PIRATE);
    }
}
