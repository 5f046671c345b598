/*
 * A large sphere projectile that explodes on every tick it lives. The constructor sets 70 damage,
 * a 70-tick life, pass-through for entities and blocks, 0.75 armour piercing and unavoidable, then
 * hooks the tick callback. Each tick spawns three particles near its position and runs a size-8
 * explosion at its centre. The blocks that explosion removes come back as flung falling blocks,
 * capped per tick. The interval field carries its state across ticks, so which particle branch
 * runs depends on earlier calls.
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

public class NewGekishinProjectile extends AbilityProjectileEntity
{
	/**
	 * Kept as a field so its count carries over between loop passes and ticks; creating a new
	 * Interval inside the tick would reset it each time.
	 */
	private Interval explosionInterval = new Interval(2);
	
    public NewGekishinProjectile(EntityType<Entity> entityType, World world)
    {
        super(entityType, world);
    }

    public NewGekishinProjectile(World world, LivingEntity player, Ability ability)
    {
        super(NewGuraProjectiles.NEW_GEKISHIN.get(), world, player, ability.getCore());
        super.setDamage(70.0F);
        super.setMaxLife(70);
        super.setPassThroughEntities();
        super.setPassThroughBlocks();
        super.setArmorPiercing(0.75F);
        super.setBlocksAffectedLimit(12000);
        super.setUnavoidable();
        super.onTickEvent = (IOnTick & Serializable)this::onTickEvent;
    }
    
    /**
     * Both particle paths cast the level to ServerWorld, so this callback would throw a
     * ClassCastException if it ran on a client world.
     */
    private void onTickEvent()
    {
    	for(int i = 0; i < 3; i++)
        {
            // When the interval reports it can tick, one vanilla particle is sent within 1.5
            // blocks of the position. Otherwise, a custom particle picked 50/50 between MOKU and
            // MOKU2, with life 3 and size 10, is placed farther out.
            if (this.explosionInterval.canTick())
            {
                ((ServerWorld)super.field_70170_p).func_195598_a(ParticleTypes.field_197627_t, super.func_226277_ct_() + WyHelper.randomDouble() * 1.5D, super.func_226278_cu_() + WyHelper.randomDouble() * 1.5D, super.func_226281_cx_() + WyHelper.randomDouble() * 1.5D, 1, 0.0D, 0.0D, 0.0D, 0.0D);
            }
            else
            {
                // The offsets scale randomDouble by 5, so this spread is five times the 1.5 used
                // in the other branch.
                double offsetX = WyHelper.randomDouble() * 5D;
                double offsetY = WyHelper.randomDouble() * 5D;
                double offsetZ = WyHelper.randomDouble() * 5D;
                SimpleParticleData data = new SimpleParticleData(super.field_70146_Z.nextDouble() > 0.5D ? ModParticleTypes.MOKU.get() : ModParticleTypes.MOKU2.get());
                data.setLife(3);
                data.setSize(10F);
                WyHelper.spawnParticles(data, (ServerWorld)super.field_70170_p, super.func_226277_ct_() + offsetX, super.func_226278_cu_() + offsetY, super.func_226281_cx_() + offsetZ);
            }
        }
    	
    	// The count is checked after it is incremented, so the loop stops when count reaches 51.
    	// At most 51 falling blocks are re-added per tick, however many the explosion removed.
    	int BLOCK_BREAK_LIMIT = 50;
    	
    	int count = 0;
        // A new explosion is built each tick at the projectile's current position, so over its
        // 70-tick life it carves along the whole path.
        ExplosionAbility explosion = super.createExplosion(super.getThrower(), super.field_70170_p, super.func_226277_ct_(), super.func_226278_cu_(), super.func_226281_cx_(), 8.0F);
        explosion.setHeightDifference(45);
        explosion.setStaticBlockResistance(1.35F);
        explosion.setProtectOwnerFromFalling(true);
        // Sound and smoke are turned off, leaving the particle loop above as the only visuals.
        // Damage goes through the bypassing source at a fixed 15.
        explosion.setExplosionSound(false);
        explosion.setSmokeParticles(null);
        explosion.setDamageSource(super.bypassingSource);
        explosion.setStaticDamage(15.0F);
        // This must be set before doExplosion so that removedBlocks is filled for the loop below.
        explosion.addRemovedBlocksToList();
        
        explosion.doExplosion();
        for (FallingBlockEntity entity : explosion.removedBlocks)
        {
        	// Horizontal speed is randomWithRange(-1, 1) halved on each axis, and upward speed is
        	// 0.5 plus a random part, so every block is thrown upward.
        	AbilityHelper.setDeltaMovement(entity, WyHelper.randomWithRange(-1, 1) / 2D, 0.5D + WyHelper.randomDouble(), WyHelper.randomWithRange(-1, 1) / 2D);
            entity.field_145813_c = false;
            entity.field_145812_b = 1;
            // Adding the block entity back to the world is what makes the flung debris appear.
            super.field_70170_p.func_217376_c(entity);
            count++;
            if (count > BLOCK_BREAK_LIMIT) break;
        }
    }
}
