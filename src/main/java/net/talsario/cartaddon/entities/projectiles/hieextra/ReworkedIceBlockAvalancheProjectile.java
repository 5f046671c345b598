/*
 * An ice block projectile that grows while it flies, and on block impact it fills a sphere with
 * Blocks.field_150350_a and sends a one-time frozen shockwave through nearby entities. Its size
 * lives in a synced SIZE data parameter that starts at 1.0. Each tick adds 0.4 until finalized is
 * set, capped at 50, and the collision size follows size/6. On impact, the size decides both
 * radii, and the shockwave damage adds dmg times chargeAmount, which callers set through setDmg
 * and setChargedAmount.
 */
package net.talsario.cartaddon.entities.projectiles.hieextra;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.block.Blocks;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.projectile.AbstractArrowEntity;
import net.minecraft.entity.projectile.ThrowableEntity;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;
import net.talsario.cartaddon.abilities.hieextra.ReworkedIceBlockAvalancheAbility;

import xyz.pixelatedw.mineminenomi.api.damagesource.ModIndirectEntityDamageSource;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceElement;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceType;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.api.protection.BlockProtectionRule;
import xyz.pixelatedw.mineminenomi.api.protection.block.AirBlockProtectionRule;
import xyz.pixelatedw.mineminenomi.api.protection.block.CoreBlockProtectionRule;
import xyz.pixelatedw.mineminenomi.api.protection.block.FoliageBlockProtectionRule;
import xyz.pixelatedw.mineminenomi.api.protection.block.LiquidBlockProtectionRule;
import xyz.pixelatedw.mineminenomi.api.protection.block.OreBlockProtectionRule;
import xyz.pixelatedw.mineminenomi.entities.projectiles.AbilityProjectileEntity;
import xyz.pixelatedw.mineminenomi.entities.projectiles.IFlexibleSizeProjectile;
import xyz.pixelatedw.mineminenomi.entities.projectiles.hie.HieProjectiles;
import xyz.pixelatedw.mineminenomi.init.ModDamageSource;
import xyz.pixelatedw.mineminenomi.init.ModEffects;
import xyz.pixelatedw.mineminenomi.init.ModParticleEffects;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class ReworkedIceBlockAvalancheProjectile extends AbilityProjectileEntity implements IFlexibleSizeProjectile
{
	/**
	 * Keeping size in the entity's data manager shares it with the client; func_70088_a registers
	 * it with a default of 1.0.
	 */
	private static final DataParameter<Float> SIZE = EntityDataManager.func_187226_a(ReworkedIceBlockAvalancheProjectile.class, DataSerializers.field_187193_c);
	/**
	 * Growth continues while this is false, and otherwise only the 50 cap in setSize bounds the
	 * size.
	 */
	public boolean finalized = false;
	/**
	 * Multiplies dmg in the shockwave damage, so at 0 the shockwave deals only its base 40.
	 */
	public float chargeAmount = 0;
	/**
	 * Per-charge shockwave damage; for example, dmg 30 with chargeAmount 0.5 gives 40 + 15 = 55.
	 */
	public float dmg = 30;
	
	/**
	 * Set after the first block impact, so later impacts still replace blocks but skip the entity
	 * pass.
	 */
	private boolean dealtAOE = false;
	/**
	 * Both radii are factors of the current size and are truncated to int in onBlockImpactEvent.
	 */
	private float EXPLOSION_RADIUS = 0.65F;
	private float SHOCKWAVE_RADIUS = 0.75F;
	
    /**
     * Built from the air, liquid, core, foliage and ore block rules, and passed to createSphere.
     */
    private static final BlockProtectionRule GRIEF_RULE = new BlockProtectionRule.Builder(AirBlockProtectionRule.INSTANCE, LiquidBlockProtectionRule.INSTANCE, CoreBlockProtectionRule.INSTANCE, FoliageBlockProtectionRule.INSTANCE, OreBlockProtectionRule.INSTANCE).build();

	public ReworkedIceBlockAvalancheProjectile(EntityType type, World world)
	{
		super(type, world);
	}
	
	public ReworkedIceBlockAvalancheProjectile(World world, LivingEntity player)
	{
		// Reuses the main mod's ICE_BLOCK_AVALANCHE entity type, with
		// ReworkedIceBlockAvalancheAbility.INSTANCE as the ability.
		super(HieProjectiles.ICE_BLOCK_AVALANCHE.get(), world, player, ReworkedIceBlockAvalancheAbility.INSTANCE);
		
		this.setDamage(40);
		this.setArmorPiercing(0.75F);
		this.setMaxLife(300);
		this.setPassThroughEntities();
		this.setCanGetStuckInGround();
		this.setUnavoidable();
		
		this.onTickEvent = (IOnTick & Serializable)this::onTickEvent;
		this.onBlockImpactEvent = (IOnBlockImpact & Serializable)this::onBlockImpactEvent;
	}

    private void onTickEvent()
    {
		// At the starting size 1.0, mult is about 0.17, and at the cap of 50 it is about 8.33.
		float mult = this.getSize() / 6.0F;
        this.func_174826_a(this.func_174813_aQ().func_186662_g(mult));
        this.setEntityCollisionSize(mult);

        // From 1.0, the size reaches 50 after 123 ticks (49 / 0.4 = 122.5), after which setSize
        // clamps it.
        if (!this.finalized)
            this.setSize(this.getSize() + 0.4F);

        // Stop moving once resting on a solid block
        if (this.field_70170_p.func_180495_p(this.func_233580_cy_().func_177977_b()).func_185904_a().func_76220_a())
            AbilityHelper.setDeltaMovement(this, 0, 0, 0);
    }

    public void onBlockImpactEvent(BlockPos hit)
    {
		if(!this.field_70170_p.field_72995_K)
		{
			WyHelper.spawnParticleEffect(ModParticleEffects.ICE_BLOCK_AVALANCHE.get(), this, this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_());
		}

	    // For example, size 30 gives explosionRadius (int)(0.65 * 30) = 19 and shockwaveRadius
	    // (int)(0.75 * 30) = 22, while at size 1.0 both radii are 0.
	    int explosionRadius = (int) (this.EXPLOSION_RADIUS * this.getSize());
	    int shockwaveRadius = (int) (this.SHOCKWAVE_RADIUS * this.getSize());

		// The centre is the block position shifted by func_177979_c(explosionRadius / 8) in
		// integer division, which is 19 / 8 = 2 at size 30. explosionRadius is passed for both
		// radius arguments.
		AbilityHelper.createSphere(this.field_70170_p, this.func_233580_cy_().func_177979_c(explosionRadius / 8), explosionRadius, explosionRadius, false, Blocks.field_150350_a, 3, GRIEF_RULE);
		
		if(this.dealtAOE == false)
		{
	        // Gathers every entity within shockwaveRadius, then drops the thrower from the list so
	        // the caster is not hit.
	        List<Entity> nearbyEntities = WyHelper.getNearbyEntities(this.func_213303_ch(), this.field_70170_p, shockwaveRadius, null, Entity.class);
	        nearbyEntities.remove(this.getThrower());
	        for (Entity target : nearbyEntities)
	        {
	        	// Thrown projectiles and arrows are passed to func_70106_y, and since they fall
	        	// outside the LivingEntity branch they take no damage.
	        	if (target instanceof ThrowableEntity || target instanceof AbstractArrowEntity)
				{
					target.func_70106_y();
				}
	        	
	        	// A new source is built for each target, taking field_76373_n from this
	        	// projectile's source, with this entity and the thrower as its entities, ICE
	        	// element, INTERNAL type, unavoidable and 0.75 piercing.
	        	ModDamageSource shockwaveSource = new ModIndirectEntityDamageSource(super.getDamageSource().field_76373_n, this, super.getThrower()).setSourceElement(SourceElement.ICE).setHakiNature(SourceHakiNature.SPECIAL).setSourceTypes(new ArrayList<>(Arrays.asList(SourceType.INTERNAL))).setUnavoidable().setPiercing(0.75F);
	            if (target instanceof LivingEntity)
	            {
	            	// Each living target takes 40 plus dmg times chargeAmount, then gets FROZEN
	            	// for 100 ticks.
	            	target.func_70097_a(shockwaveSource, 40 + this.dmg * chargeAmount);
					((LivingEntity) target).func_195064_c(new EffectInstance(ModEffects.FROZEN.get(), 100, 0));
	
			        // The target's own func_70040_Z vector is multiplied by -1, then by 5 on x and
			        // z, with y fixed to 1 next; a unit vector along +x gives (-5, 1, 0).
			        Vector3d speed = target.func_70040_Z().func_186678_a(-1).func_216372_d(5, 0, 5);
			        AbilityHelper.setDeltaMovement(target, speed.field_72450_a, 1, speed.field_72449_c);
	            }
	        }
	        // Raised after the loop, so it is set even when no entity was in range.
	        this.dealtAOE = true;
		}
    }

    /**
     * Stores the charge that feeds only the shockwave damage formula.
     */
    public void setChargedAmount(float charge)
    {
    	this.chargeAmount = charge;
    }
    
    /**
     * Replaces the default of 30 used in that formula.
     */
    public void setDmg(float damage)
    {
    	this.dmg = damage;
    }
    
    @Override
    public void func_70088_a()
    {
        super.func_70088_a();
        // Registers SIZE with 1.0 before getSize or onTickEvent can read it.
        this.field_70180_af.func_187214_a(SIZE, 1.0F);
    }

    public void setSize(float size)
    {
        // Values above 50 are clamped, and there is no lower bound.
        this.func_184212_Q().func_187227_b(SIZE, Math.min(size, 50F));
    }

    @Override
    public float getSize()
    {
        return this.field_70180_af.func_187225_a(SIZE);
    }
}
