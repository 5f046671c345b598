/*
 * Defines a shield-wave projectile that passes through entities and blocks and, on each call of
 * its tick hook, sprays particles, detonates a power-8 explosion with 15 static damage at its
 * position and flings up to 51 removed blocks. Its hit damage starts at 0 and changes only through
 * setAbsorbedDamage, so a caller must invoke that after construction for direct hits to carry
 * damage. explosionInterval is kept across ticks and decides which particle kind each of the three
 * per-tick spawns uses.
 */
package net.talsario.cartaddon.entities.projectiles.shield;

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

public class BulwarkGekishinProjectile extends AbilityProjectileEntity
{
	
    private final Interval explosionInterval = new Interval(2);

    /**
     * This mirrors the damage handed to the base class. It is never negative once set through
     * setAbsorbedDamage.
     */
    private float absorbedDamage = 0F;

    public BulwarkGekishinProjectile(EntityType<Entity> type, World world)
    {
        super(type, world);
    }

    public BulwarkGekishinProjectile(World world, LivingEntity thrower, Ability ability)
    {
        super(ShieldProjectiles.BULWARK_GEKKISHIN.get(), world, thrower, ability.getCore());
        // Damage starts at zero, and setAbsorbedDamage is the only shown place that changes it.
        super.setDamage(0);
        super.setMaxLife(70);
        super.setPassThroughEntities();
        super.setPassThroughBlocks();
        super.setArmorPiercing(.75f);
        super.setBlocksAffectedLimit(12000);
        super.setUnavoidable();
        super.onTickEvent = (IOnTick & Serializable) this::onTickEvent;
    }

    public void setAbsorbedDamage(float absDmg) 
    {
        // Negative input is clamped, so -5 becomes 0 while 30 stays 30. The same value is then
        // sent to both this field and the base class damage.
        this.absorbedDamage = Math.max(0, absDmg);
        super.setDamage(this.absorbedDamage);
    }

    private void onTickEvent()
    {
        for (int i = 0; i < 3; i++) // spawns more particles
        {
            // The interval is shared by all passes and ticks, so its canTick result picks the
            // vanilla particle or the mod smoke puff for each pass.
            if (this.explosionInterval.canTick()) {
                ((ServerWorld) super.field_70170_p).func_195598_a(ParticleTypes.field_197627_t, super.func_226277_ct_() + (WyHelper.randomDouble() * 1.5), super.func_226278_cu_() + (WyHelper.randomDouble() * 1.5), super.func_226281_cx_() + (WyHelper.randomDouble() * 1.5), 1, 0.0D, 0.0D, 0.0D, 0.0D);
            } else {
                double dX = WyHelper.randomDouble() * 5;
                double dY = WyHelper.randomDouble() * 5;
                double dZ = WyHelper.randomDouble() * 5;
                // Each puff is MOKU or MOKU2, chosen by a coin flip on the entity's random.
                SimpleParticleData data = new SimpleParticleData(super.field_70146_Z.nextDouble() > 0.5 ? ModParticleTypes.MOKU.get() : ModParticleTypes.MOKU2.get());
                data.setLife(3);
                data.setSize(10);
                WyHelper.spawnParticles(data, (ServerWorld) super.field_70170_p, super.func_226277_ct_() + dX, super.func_226278_cu_() + dY, super.func_226281_cx_() + dZ);
            }
        }

        int thrownBlocks = 0;

        // The explosion is rebuilt on every call at the current position, so the blast follows the
        // projectile. Its 15 static damage applies whatever absorbedDamage holds.
        ExplosionAbility explosion = super.createExplosion(super.getThrower(), super.field_70170_p, super.func_226277_ct_(), super.func_226278_cu_(), super.func_226281_cx_(), 8);
        explosion.setHeightDifference(45);
        explosion.setStaticBlockResistance(1.35F);
        explosion.setProtectOwnerFromFalling(true);
        explosion.setExplosionSound(false);
        explosion.setSmokeParticles(null);
        explosion.setDamageSource(super.bypassingSource);
        explosion.setStaticDamage(15);
        explosion.addRemovedBlocksToList();
        explosion.doExplosion();

        // throw the removed blocks around as falling blocks, at most 51 of them
        for (FallingBlockEntity entity : explosion.removedBlocks) 
        {
            // Sideways speed is randomWithRange(-1, 1) halved, so a roll of 1 gives 0.5. Upward
            // speed is 0.5 plus randomDouble.
            AbilityHelper.setDeltaMovement(entity, WyHelper.randomWithRange(-1, 1) / 2D, 0.5D + WyHelper.randomDouble(), WyHelper.randomWithRange(-1, 1) / 2D);
            entity.field_145813_c = false;
            entity.field_145812_b = 1;
            super.field_70170_p.func_217376_c(entity);
            // The counter rises after each spawn, so the 51st block makes it 51, passes > 50 and
            // stops the loop.
            if (++thrownBlocks > 50)
            break;
        }
    }
}
