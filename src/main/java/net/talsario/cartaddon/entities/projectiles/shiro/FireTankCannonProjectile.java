/*
 * Builds a heavy cannon shot that passes through both blocks and entities for up to 90 ticks. On
 * each even tick after tick 0, its tick hook sets off a small explosion at its own position. Its
 * block hook sets off a larger blast that breaks blocks and starts fire but leaves entities
 * unharmed. Its entity hook applies two effects to each living thing it touches. The constructor
 * wires all three hooks, and only the tick hook reads the two explosion fields set there.
 */
package net.talsario.cartaddon.entities.projectiles.shiro;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.ExplosionAbility;
import xyz.pixelatedw.mineminenomi.entities.projectiles.AbilityProjectileEntity;
import xyz.pixelatedw.mineminenomi.init.ModEffects;

public class FireTankCannonProjectile extends AbilityProjectileEntity {

    /**
     * Static damage of each trail explosion, set to 15 in the constructor.
     */
    private float explosiveDamage;
    /**
     * Size of each trail explosion, set to 5.5 in the constructor.
     */
    private float explosionSize;

    public FireTankCannonProjectile(EntityType type, World world) {
        super(type, world);
    }

    public FireTankCannonProjectile(World world, LivingEntity player, Ability ability) {
        super(ShiroProjectiles.FIRE_TANK_CANNON.get(), world, player, ability);
        this.explosiveDamage = 15F;
        this.explosionSize = 5.5F;
        this.setDamage(85F);
        this.setArmorPiercing(0.9F);
        this.setMaxLife(90);
        this.setEntityCollisionSize(12);
        super.setPassThroughBlocks();
        super.setPassThroughEntities();

        this.onTickEvent = this::onTickEvent;
        this.onBlockImpactEvent = this::onBlockImpactEvent;
        this.onEntityImpactEvent = this::onEntityImpactEvent;
    }

    private void onTickEvent() {
        // Leaves a trail of explosions every other tick
        if (this.field_70173_aa > 0 && this.field_70173_aa % 2 == 0) {
            ExplosionAbility ex = this.createExplosion(this.getThrower(), this.field_70170_p, this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_(), this.explosionSize);
            ex.setHeightDifference(2);
            ex.setStaticDamage(explosiveDamage);
            ex.doExplosion();
        }
    }

    private void onBlockImpactEvent(BlockPos hit) {
        ExplosionAbility ex = this.createExplosion(this.getThrower(), this.field_70170_p, hit.func_177958_n(), hit.func_177956_o(), hit.func_177952_p(), 9F);
        ex.setStaticDamage(15.0f);
        ex.setExplosionSound(true);
        ex.setDamageOwner(false);
        ex.setDestroyBlocks(true);
        ex.setFireAfterExplosion(true);
        // Entities are left out of this blast, so living things are harmed by the direct hit and
        // the trail, not by the block impact.
        ex.setDamageEntities(false);
        ex.doExplosion();
    }

    private void onEntityImpactEvent(LivingEntity entity) {
        // Applies Effects.field_76421_d for 40 ticks at amplifier 2, then dizziness for 100 ticks
        // at amplifier 2, both with the ambient and visible flags off.
        entity.func_195064_c(new EffectInstance(Effects.field_76421_d, 40 , 2, false, false));
        entity.func_195064_c(new EffectInstance(ModEffects.DIZZY.get(), 100, 2, false, false));
    }
}
