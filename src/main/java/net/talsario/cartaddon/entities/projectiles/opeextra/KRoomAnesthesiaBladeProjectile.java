/*
 * Zero-damage slash projectile whose result goes back to KRoomAnesthesiaAbility. There are three
 * ways it can end: striking an entity, striking a block, or reaching tick 119. Each one reports to
 * the ability with this projectile's UUID and then removes the entity. Reports are sent only on
 * the server and only while the thrower is still known.
 */
package net.talsario.cartaddon.entities.projectiles.opeextra;

import java.io.Serializable;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.talsario.cartaddon.abilities.opeextra.KRoomAnesthesiaAbility;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.entities.projectiles.AbilityProjectileEntity;
import xyz.pixelatedw.mineminenomi.init.ModEffects;

/**
 * Anesthesia Blade projectile.
 * <p>
 * On hit blocks the target's movement and reports the pierce to the ability;
 * hitting a block or expiring reports a miss.
 */
public class KRoomAnesthesiaBladeProjectile extends AbilityProjectileEntity
{
    /**
     * Used both as the life given to setMaxLife and as the limit checked in the tick override.
     */
    private static final int MAX_LIFE = 120;

    public KRoomAnesthesiaBladeProjectile(EntityType entityType, World world)
    {
        super(entityType, world);
    }

    public KRoomAnesthesiaBladeProjectile(World world, LivingEntity player, Ability ability)
    {
        super(OpeExtraProjectiles.KROOM_ANESTHESIA_BLADE.get(), world, player, ability);

        // No damage is dealt; the hit only applies the movement block and reports the pierce.
        this.setDamage(0F);
        this.setMaxLife(KRoomAnesthesiaBladeProjectile.MAX_LIFE);
        this.setPassThroughEntities();
        // Sticking in the ground lets the block-impact handler report a miss when the blade lands
        // in terrain.
        this.setCanGetStuckInGround();
        // The damage source is still marked as a slash, even though the damage is zero.
        this.setDamageSource(this.getDamageSource().setSlash());

        this.onEntityImpactEvent = (IOnEntityImpact & Serializable) this::onEntityImpactEvent;
        this.onBlockImpactEvent  = (IOnBlockImpact  & Serializable) this::onBlockImpactEvent;
    }

    private void onEntityImpactEvent(LivingEntity hitEntity)
    {
        // The 50-tick movement block is applied on both sides, before the server-only report.
        hitEntity.func_195064_c(new EffectInstance(ModEffects.MOVEMENT_BLOCKED.get(), 50, 0, false, false));

        // field_72995_K is the client-side flag, so the ability is told only once, by the server
        // copy of the entity.
        if (!this.field_70170_p.field_72995_K && this.getThrower() != null)
            KRoomAnesthesiaAbility.onBladePierced(this.getThrower(), hitEntity, this.func_110124_au());

        this.func_70106_y();
    }

    private void onBlockImpactEvent(BlockPos pos)
    {
        if (!this.field_70170_p.field_72995_K && this.getThrower() != null)
            KRoomAnesthesiaAbility.onBladeMiss(this.getThrower(), this.func_110124_au());

        this.func_70106_y();
    }

    @Override
    public void func_70071_h_()
    {
        super.func_70071_h_();

        // tickCount is field_70173_aa. With MAX_LIFE 120 this branch runs from tick 119, one below
        // the value given to setMaxLife.
        if (!this.field_70170_p.field_72995_K && this.field_70173_aa >= MAX_LIFE - 1)
        {
            if (this.getThrower() != null)
                KRoomAnesthesiaAbility.onBladeMiss(this.getThrower(), this.func_110124_au());
            this.func_70106_y();
        }
    }
}
