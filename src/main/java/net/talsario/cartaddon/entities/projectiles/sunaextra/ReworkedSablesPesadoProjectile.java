/*
 * Implements a charged sand-ball projectile that explodes on its first block impact and clears the
 * blocks around it. It damages and dizzies nearby enemies, pulls a wider ring of them toward the
 * impact, and then becomes a stationary sphere that keeps growing. Two synced data entries carry
 * the state: FINISHED switches the entity from flight to expansion, and SIZE holds the growing
 * size. setChargedAmount must be called before impact for the shockwave to hurt anyone, because
 * the damage is 70 times that value and it starts at 0.
 */
package net.talsario.cartaddon.entities.projectiles.sunaextra;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import net.minecraft.block.Blocks;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.particles.ParticleType;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.talsario.cartaddon.abilities.sunaextra.ReworkedSablesPesadoAbility;

import xyz.pixelatedw.mineminenomi.api.abilities.ExplosionAbility;
import xyz.pixelatedw.mineminenomi.api.damagesource.ModIndirectEntityDamageSource;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceElement;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceType;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.api.protection.BlockProtectionRule;
import xyz.pixelatedw.mineminenomi.api.protection.block.AirBlockProtectionRule;
import xyz.pixelatedw.mineminenomi.api.protection.block.CoreBlockProtectionRule;
import xyz.pixelatedw.mineminenomi.api.protection.block.FoliageBlockProtectionRule;
import xyz.pixelatedw.mineminenomi.api.protection.block.OreBlockProtectionRule;
import xyz.pixelatedw.mineminenomi.entities.projectiles.AbilityProjectileEntity;
import xyz.pixelatedw.mineminenomi.entities.projectiles.IFlexibleSizeProjectile;
import xyz.pixelatedw.mineminenomi.init.ModDamageSource;
import xyz.pixelatedw.mineminenomi.init.ModEffects;
import xyz.pixelatedw.mineminenomi.init.ModEntityPredicates;
import xyz.pixelatedw.mineminenomi.init.ModParticleTypes;
import xyz.pixelatedw.mineminenomi.particles.data.SimpleParticleData;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class ReworkedSablesPesadoProjectile extends AbilityProjectileEntity implements IFlexibleSizeProjectile {
    private static final DataParameter<Float> SIZE;
    private static final DataParameter<Boolean> FINISHED;
    private static final BlockProtectionRule GRIEF_RULE;

    public float multiplier = 0F;

    /**
     * Multiplier for the shockwave damage. Left at 0, the shockwave deals no damage.
     */
    public float chargeAmount = 0F;
    
    public ReworkedSablesPesadoProjectile(EntityType type, World world) {
        super(type, world);
    }

    public ReworkedSablesPesadoProjectile(World world, LivingEntity player) {
        super(SunaExtraProjectiles.SABLES_PESADO.get(), world, player, ReworkedSablesPesadoAbility.INSTANCE);
        this.setDamage(70F);
        this.setMaxLife(400);
        this.setArmorPiercing(0.75F);
        this.setPassThroughEntities();
        this.setCanGetStuckInGround();
        // Routes block hits to the private handler below; the Serializable intersection cast makes
        // the method reference serializable.
        this.onBlockImpactEvent = (IOnBlockImpact & Serializable) this::onBlockImpactEvent;
    }

    public void func_70071_h_() {
        super.func_70071_h_();
        this.field_70158_ak = true;
        if (this.isFinished()) {
            // Size grows by 8 per tick and is clamped at 90. Starting from 0 it reads 8, 16, ...,
            // 88, then 90 on the twelfth tick, and the entity is removed on that same tick.
            this.setSize(Math.min(this.getSize() + 8.0F, 90.0F));
            if (this.getSize() >= 90.0F) {
                this.func_70106_y();
            }

            // The inherited tick still runs, so each tick the code zeroes velocity and re-applies
            // the current position and a fixed rotation. Copying the rotation into the
            // previous-rotation fields keeps the finished sphere from turning between frames.
            AbilityHelper.setDeltaMovement(this, 0.0, 0.0, 0.0);
            this.func_70634_a(this.func_213303_ch().field_72450_a, this.func_213303_ch().field_72448_b, this.func_213303_ch().field_72449_c);
            this.func_70101_b(90.0F, 0.0F);
            this.field_70127_C = this.field_70125_A;
            this.field_70126_B = this.field_70177_z;
        }

        // Only the server spawns particles, and only during flight: three sand particles per tick,
        // each at a random offset from the projectile.
        if (!this.field_70170_p.field_72995_K && !this.isFinished()) {
            for (int i = 0; i < 3; ++i) {
                ParticleType<SimpleParticleData> particleToUse = ModParticleTypes.SUNA2.get();
                double offsetX = WyHelper.randomDouble();
                double offsetY = WyHelper.randomDouble();
                double offsetZ = WyHelper.randomDouble();
                SimpleParticleData data = new SimpleParticleData(particleToUse);
                data.setLife(10);
                data.setSize(9.0F);
                WyHelper.spawnParticles(data, (ServerWorld)this.field_70170_p, this.func_226277_ct_() + offsetX, this.func_226278_cu_() + offsetY, this.func_226281_cx_() + offsetZ);
            }
        }

    }

    /**
     * The isFinished guard makes only the first block impact act; any later call while the sphere
     * expands does nothing.
     */
    private void onBlockImpactEvent(BlockPos hit) {
        if (!this.isFinished()) {
            ExplosionAbility explosion = super.createExplosion(null, this.field_70170_p, (double)hit.func_177958_n(), (double)hit.func_177956_o(), (double)hit.func_177952_p(), 1.0F);
            explosion.doExplosion();
            AbilityHelper.createSphere(this.field_70170_p, this.func_233580_cy_(), 60, 5, false, Blocks.field_150350_a, 2, GRIEF_RULE);
            // Anyone within 13.75 blocks is also inside the 22-block pull radius, so they are both
            // damaged and pulled. Targets between 13.75 and 22 blocks are only pulled.
            List<LivingEntity> damageList = WyHelper.getNearbyLiving(this.func_213303_ch(), this.field_70170_p, 13.75, ModEntityPredicates.getEnemyFactions(this.getThrower())); // They'll take damage.
            List<LivingEntity> knockbackList = WyHelper.getNearbyLiving(this.func_213303_ch(), this.field_70170_p, 22.0, ModEntityPredicates.getEnemyFactions(this.getThrower())); // Enemies within this range will be pulled in
            // The shockwave reuses the projectile's damage type name, names the thrower as the
            // indirect attacker, and has the same 0.75 piercing as the projectile.
            ModDamageSource shockwaveSource = (new ModIndirectEntityDamageSource(super.getDamageSource().field_76373_n, this, super.getThrower())).setSourceElement(SourceElement.SHOCKWAVE).setHakiNature(SourceHakiNature.SPECIAL).setSourceTypes(new ArrayList<>(Arrays.asList(SourceType.INTERNAL))).setPiercing(0.75F);

            // Damage scales with the charged amount
            for(Iterator damageIterator = damageList.iterator(); damageIterator.hasNext(); ) {
                LivingEntity target = (LivingEntity)damageIterator.next();
                // Clearing the hurt timers lets this hit land even if the target was damaged
                // moments earlier.
                target.field_70172_ad = 0;
                target.field_70737_aN = 0;
                // For example, a charge of 0.5 deals 35 damage and a charge of 1 deals 70.
                target.func_70097_a(shockwaveSource, 70.0F * chargeAmount);
                target.func_195064_c(new EffectInstance(ModEffects.DIZZY.get(), 30, 0, false, false));
            }

            for(Iterator knockbackIterator = knockbackList.iterator(); knockbackIterator.hasNext(); ) {
                LivingEntity target = (LivingEntity)knockbackIterator.next();
                // Velocity is set, not added, to the unit vector from the target toward the impact
                // times 0.75. Each pulled target therefore moves at 0.75 blocks per tick whatever
                // its distance.
                AbilityHelper.setDeltaMovement(target, this.func_213303_ch().func_178788_d(target.func_213303_ch()).func_72432_b().func_186678_a(0.75));
            }

            this.setFinished();
        }
    }

    /**
     * Registers the synced entries with their starting values: size 0 and not finished.
     */
    public void func_70088_a() {
        super.func_70088_a();
        this.field_70180_af.func_187214_a(SIZE, 0.0F);
        this.field_70180_af.func_187214_a(FINISHED, false);
    }

    public void setSize(float size) {
        this.field_70180_af.func_187227_b(SIZE, size);
    }

    public float getSize() {
        return this.field_70180_af.func_187225_a(SIZE);
    }

    public boolean isFinished() {
        return this.field_70180_af.func_187225_a(FINISHED);
    }

    public void setFinished() {
        this.field_70180_af.func_187227_b(FINISHED, true);
    }

    static {
        // SIZE uses the float serializer and FINISHED the boolean one, matching their declared
        // types.
        SIZE = EntityDataManager.func_187226_a(ReworkedSablesPesadoProjectile.class, DataSerializers.field_187193_c);
        FINISHED = EntityDataManager.func_187226_a(ReworkedSablesPesadoProjectile.class, DataSerializers.field_187198_h);
        // Filter for the impact sphere clear, combining the air, core, foliage and ore rules.
        GRIEF_RULE = new BlockProtectionRule.Builder(new BlockProtectionRule[]{AirBlockProtectionRule.INSTANCE, CoreBlockProtectionRule.INSTANCE, FoliageBlockProtectionRule.INSTANCE, OreBlockProtectionRule.INSTANCE}).build();
    }

    public void setChargedAmount(float charge) {
        this.chargeAmount = charge;
    }
}
