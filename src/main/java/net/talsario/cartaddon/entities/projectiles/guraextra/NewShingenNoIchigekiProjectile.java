/*
 * A short-lived blast projectile that repeats the New Gekishin tick behaviour with lower power. It
 * sets 15 damage and only a 4-tick life, and passes through entities and blocks with 0.75 armour
 * piercing. Its tick callback spawns three particles and runs a size-8 explosion with flung debris
 * on each tick. With a 4-tick life, that gives at most four explosions per projectile.
 */
package net.talsario.cartaddon.entities.projectiles.guraextra;

import java.io.Serializable;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.item.FallingBlockEntity;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.ExplosionAbility;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.api.util.Interval;
import xyz.pixelatedw.mineminenomi.entities.projectiles.AbilityProjectileEntity;
import xyz.pixelatedw.mineminenomi.init.ModParticleTypes;
import xyz.pixelatedw.mineminenomi.particles.data.SimpleParticleData;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class NewShingenNoIchigekiProjectile extends AbilityProjectileEntity
{
	/**
	 * Kept as a field so the interval's count persists across the three loop passes and across
	 * ticks.
	 */
	private Interval explosionInterval = new Interval(2);
	
    public NewShingenNoIchigekiProjectile(EntityType<Entity> entityType, World world)
    {
        super(entityType, world);
    }

    public NewShingenNoIchigekiProjectile(World world, LivingEntity player, Ability ability)
    {
        // It is built with the NEW_GEKISHIN entity type, so it shares that type's 8 by 8 size and
        // white sphere renderer.
        super(NewGuraProjectiles.NEW_GEKISHIN.get(), world, player, ability.getCore());
        super.setDamage(15.0F);
        // A max life of 4 limits the tick callback, and so the explosions below, to about four
        // runs.
        super.setMaxLife(4);
        super.setPassThroughEntities();
        super.setPassThroughBlocks();
        super.setArmorPiercing(0.75F);
        super.setBlocksAffectedLimit(12000);
        super.setUnavoidable();
        super.onTickEvent = (IOnTick & Serializable)this::onTickEvent;
    }
    
    /**
     * Both particle branches cast the level to ServerWorld, so this callback only works on the
     * server side.
     */
    private void onTickEvent()
    {
    	for(int i = 0; i < 3; i++)
        {
            // When the interval reports it can tick, one vanilla particle lands within 1.5 blocks.
            // Otherwise, a randomly chosen MOKU or MOKU2 particle with life 3 and size 10 is
            // placed up to 5 blocks out.
            if (this.explosionInterval.canTick())
            {
                ((ServerWorld)super.field_70170_p).func_195598_a(ParticleTypes.field_197627_t, super.func_226277_ct_() + WyHelper.randomDouble() * 1.5D, super.func_226278_cu_() + WyHelper.randomDouble() * 1.5D, super.func_226281_cx_() + WyHelper.randomDouble() * 1.5D, 1, 0.0D, 0.0D, 0.0D, 0.0D);
            }
            else
            {
                double offsetX = WyHelper.randomDouble() * 5D;
                double offsetY = WyHelper.randomDouble() * 5D;
                double offsetZ = WyHelper.randomDouble() * 5D;
                // The random source's nextDouble is compared with 0.5, giving each of the two
                // particle types an even chance.
                SimpleParticleData data = new SimpleParticleData(super.field_70146_Z.nextDouble() > 0.5D ? ModParticleTypes.MOKU.get() : ModParticleTypes.MOKU2.get());
                data.setLife(3);
                data.setSize(10F);
                WyHelper.spawnParticles(data, (ServerWorld)super.field_70170_p, super.func_226277_ct_() + offsetX, super.func_226278_cu_() + offsetY, super.func_226281_cx_() + offsetZ);
            }
        }
    	
    	// Because the check comes after count++, the loop breaks when count becomes 51, so at most
    	// 51 falling blocks are re-added per tick.
    	int BLOCK_BREAK_LIMIT = 50;
    	
    	int count = 0;
        // A size-8 explosion is centred on the current position with a height difference of 45 and
        // a fixed block resistance of 1.35.
        ExplosionAbility explosion = super.createExplosion(super.getThrower(), super.field_70170_p, super.func_226277_ct_(), super.func_226278_cu_(), super.func_226281_cx_(), 8.0F);
        explosion.setHeightDifference(45);
        explosion.setStaticBlockResistance(1.35F);
        explosion.setProtectOwnerFromFalling(true);
        // Sound and smoke are disabled, and damage uses the bypassing source at a fixed 15.
        explosion.setExplosionSound(false);
        explosion.setSmokeParticles(null);
        explosion.setDamageSource(super.bypassingSource);
        explosion.setStaticDamage(15.0F);
        // This must be called before doExplosion, or removedBlocks would have nothing for the loop
        // to throw.
        explosion.addRemovedBlocksToList();
        
        explosion.doExplosion();
        for (FallingBlockEntity entity : explosion.removedBlocks)
        {
        	// Each block is given a random horizontal speed between -0.5 and 0.5 and an upward
        	// speed of at least 0.5.
        	AbilityHelper.setDeltaMovement(entity, WyHelper.randomWithRange(-1, 1) / 2D, 0.5D + WyHelper.randomDouble(), WyHelper.randomWithRange(-1, 1) / 2D);
            entity.field_145813_c = false;
            entity.field_145812_b = 1;
            // Re-adding each removed block as an entity makes the flung debris visible.
            super.field_70170_p.func_217376_c(entity);
            count++;
            if (count > BLOCK_BREAK_LIMIT) break;
        }
    }
}
