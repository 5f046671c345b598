/*
 * A large fireball projectile that acts once, on its first block hit: it explodes, clears a sphere
 * of blocks, damages and ignites nearby enemies, pulls a wider group of them toward it, and then
 * switches to a finished state. The synced SIZE and FINISHED values carry that state. While
 * unfinished, each tick holds the size at 40 and spawns flame particles on the server. Once
 * finished, the projectile freezes in place and grows until it reaches 90, then removes itself.
 * The block-impact handler is attached in the firing constructor.
 */
package net.talsario.cartaddon.entities.projectiles.dragonthirteen;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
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
import net.talsario.cartaddon.abilities.dragonthirteen.DragonFireballAbility;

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

public class DragonFireballProjectile extends AbilityProjectileEntity implements IFlexibleSizeProjectile
{
	/**
	 * Synced data keys, so the size and finished state set on the server also reach the client;
	 * their defaults are registered in func_70088_a.
	 */
	private static final DataParameter<Float> SIZE = EntityDataManager.func_187226_a(DragonFireballProjectile.class, DataSerializers.field_187193_c);
    private static final DataParameter<Boolean> FINISHED = EntityDataManager.func_187226_a(DragonFireballProjectile.class, DataSerializers.field_187198_h);
    /**
     * Block rule set passed to the sphere carved on impact, built from the air, core, foliage and
     * ore rules.
     */
    private static final BlockProtectionRule GRIEF_RULE = (new BlockProtectionRule.Builder(AirBlockProtectionRule.INSTANCE, CoreBlockProtectionRule.INSTANCE, FoliageBlockProtectionRule.INSTANCE, OreBlockProtectionRule.INSTANCE)).build();

    public float multiplier = 0;
    /**
     * Serves both as the projectile's own damage and as the damage of each shockwave hit on
     * impact.
     */
    private final float DMG = 90.0F;

    public DragonFireballProjectile(EntityType type, World world) 
    {
        super(type, world);
    }

    /**
     * Firing constructor: life 400, full armor piercing, passes through entities and can stick in
     * the ground, so it keeps flying until a block hit sets off the blast.
     */
    public DragonFireballProjectile(World worldIn, LivingEntity entity) 
    {
        super((EntityType<? extends AbilityProjectileEntity>) DragonThirteenProjectiles.FIREBALL.get(), worldIn, entity, DragonFireballAbility.INSTANCE);
        	
        this.setDamage(DMG);
        this.setMaxLife(400);
        this.setArmorPiercing(1.0F);
        this.setPassThroughEntities();
        this.setCanGetStuckInGround();

        // The intersection cast makes the method reference Serializable as well as an
        // IOnBlockImpact.
        this.onBlockImpactEvent = (AbilityProjectileEntity.IOnBlockImpact & Serializable) this::onBlockImpactEvent;

    }

    @Override
    public void func_70071_h_()
    {
        super.func_70071_h_();
        this.field_70158_ak = true;

        // The size is forced back to 40 every tick until impact, so only the finished phase can
        // change it.
        if (!this.isFinished())
        {
            this.setSize(40);
        }

        if (this.isFinished())
        {
        	// Grows by 12 per tick and caps at 90. Starting from 40 it goes 52, 64, 76, 88, then
        	// 90, and the entity is removed on that fifth finished tick.
        	this.setSize(Math.min(this.getSize() + 12, 90));

            if (this.getSize() >= 90)
            {
                this.func_70106_y();
            }

            // Zeroing motion and re-setting position and rotation each tick keeps the finished
            // blast still. Copying the current pitch and yaw into the previous values stops any
            // rotation interpolation.
            AbilityHelper.setDeltaMovement(this, 0, 0, 0);
            this.func_70634_a(this.func_213303_ch().field_72450_a, this.func_213303_ch().field_72448_b, this.func_213303_ch().field_72449_c);
            this.func_70101_b(90.0F, 0.0F);
            this.field_70127_C = this.field_70125_A;
            this.field_70126_B = this.field_70177_z;
        }

        // Particles spawn only when not on the client, which the ServerWorld cast below relies on,
        // and they stop once the blast has finished.
        if (!this.field_70170_p.field_72995_K && !this.isFinished())
        {
            for (int i = 0; i < 12; i++)
            {
                ParticleType<SimpleParticleData> particleToUse = ModParticleTypes.MERA.get();

                double offsetX, offsetY, offsetZ;

                offsetX = WyHelper.randomDouble() * (3);
                offsetY = WyHelper.randomDouble() * (3);
                offsetZ = WyHelper.randomDouble() * (3);

                SimpleParticleData data = new SimpleParticleData(particleToUse);
                data.setLife(10);
                data.setSize(9F);
                WyHelper.spawnParticles(data, (ServerWorld) this.field_70170_p, this.func_226277_ct_() + offsetX, this.func_226278_cu_() + offsetY, this.func_226281_cx_() + offsetZ);
            }
        }
    }

    private void onBlockImpactEvent(BlockPos hit)
    {
        // The FINISHED check makes the blast happen once; any later block hit does nothing.
        if (!this.isFinished())
        {
            ExplosionAbility explosion = super.createExplosion(null, this.field_70170_p, hit.func_177958_n(), hit.func_177956_o(), hit.func_177952_p(), 1);
            explosion.doExplosion();


            // Centred on the projectile's own block position, not on the hit position; it replaces
            // blocks with air as permitted by GRIEF_RULE.
            AbilityHelper.createSphere(this.field_70170_p, this.func_233580_cy_(), 30, 5, false, Blocks.field_150350_a, 2, GRIEF_RULE);

            // Uses two radii around the projectile: 15 for damage and effects, 25 for the pull.
            // Both lists keep only the thrower's enemy factions.
            List<LivingEntity> damageList = WyHelper.getNearbyLiving(this.func_213303_ch(), this.field_70170_p, 15, ModEntityPredicates.getEnemyFactions(getThrower()));
            List<LivingEntity> knockbackList = WyHelper.getNearbyLiving(this.func_213303_ch(), this.field_70170_p, 25, ModEntityPredicates.getEnemyFactions(getThrower()));
            
        //Duplicating shockwave's damage to make damagesource into internal element damage. 
            ModDamageSource shockwaveSource = new ModIndirectEntityDamageSource(((net.minecraft.util.DamageSource)super.getDamageSource()).field_76373_n, this, super.getThrower());
            shockwaveSource.setSourceElement(SourceElement.SHOCKWAVE).setHakiNature(SourceHakiNature.SPECIAL)
                .setSourceTypes(new ArrayList(Arrays.asList(SourceType.INTERNAL))).setPiercing(1.0F);

            for (LivingEntity target : damageList)
            {

                // Clearing the hurt timers lets this hit land even if the explosion just above has
                // already damaged the target.
                target.field_70172_ad = 0;
                target.field_70737_aN = 0;
                
                target.func_70097_a((net.minecraft.util.DamageSource)shockwaveSource, DMG);
                // Each damaged target also gets 30 ticks of dizziness and is set on fire for 5.
                target.func_195064_c(new EffectInstance(ModEffects.DIZZY.get(), 30, 0, false, false));
                target.func_70015_d(5);
            }

            for (LivingEntity target : knockbackList)
            {
                // Velocity is replaced, not added. The vector runs from the target to the fireball
                // and is normalized to length 0.75, so a target 10 blocks east is pulled west at
                // 0.75.
                AbilityHelper.setDeltaMovement(target, this.func_213303_ch().func_178788_d(target.func_213303_ch()).func_72432_b().func_186678_a(0.75D));
            }

            // Marked finished only after every effect has run; this starts the growth phase in the
            // tick.
            setFinished();
        }
    }

    @Override
    public void func_70088_a()
    {
        // Registers SIZE at 0 and FINISHED at false, which the getters and setters below depend
        // on.
        super.func_70088_a();
        this.field_70180_af.func_187214_a(SIZE, 0F);
        this.field_70180_af.func_187214_a(FINISHED, false);
    }

    public void setSize(float size)
    {
        this.field_70180_af.func_187227_b(SIZE, size);
    }

    @Override
    public float getSize()
    {
        return (float) this.field_70180_af.func_187225_a(SIZE);
    }

    public boolean isFinished()
    {
        return (boolean) this.field_70180_af.func_187225_a(FINISHED);
    }

    public void setFinished()
    {
        this.field_70180_af.func_187227_b(FINISHED, true);
    }   
}
