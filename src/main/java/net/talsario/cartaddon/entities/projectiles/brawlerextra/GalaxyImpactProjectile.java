/*
 * A projectile that, on its first block impact, carves a large sphere out of the terrain (for
 * player or GarpEntity throwers only), damages enemies within 55 and pushes back enemies within
 * 110, then marks itself finished. Once finished, each call of the overridden func_70071_h_ holds
 * it in place, fixes its rotation and grows its size by 0.5 up to 50. A later block impact takes
 * the other branch and calls func_70106_y. SIZE and FINISHED sit in the entity data manager and
 * are the state these methods share.
 */
package net.talsario.cartaddon.entities.projectiles.brawlerextra;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.block.Blocks;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;
import net.talsario.cartaddon.abilities.brawler2.GalaxyImpactAbility;
import net.talsario.cartaddon.entities.mobs.marines.GarpEntity;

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
import xyz.pixelatedw.mineminenomi.init.ModAbilityKeys;
import xyz.pixelatedw.mineminenomi.init.ModAbilityPools;
import xyz.pixelatedw.mineminenomi.init.ModDamageSource;
import xyz.pixelatedw.mineminenomi.init.ModEntityPredicates;
import xyz.pixelatedw.mineminenomi.init.ModSounds;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class GalaxyImpactProjectile extends AbilityProjectileEntity implements IFlexibleSizeProjectile 
{

	public GalaxyImpactProjectile(EntityType type, World world) 
	{
		super(type, world);
	}
	
	public GalaxyImpactProjectile(World world, LivingEntity player) 
	{
		super(BrawlerExtraProjectiles.GALAXY_IMPACT.get(), world, player, GalaxyImpactAbility.INSTANCE);
		super.setDamage(80F);
		super.setMaxLife(400);
		super.setGravity(12F);
		super.setArmorPiercing(1F);
		super.setCanGetStuckInGround();
		super.setPassThroughEntities();
		super.onBlockImpactEvent = this::onBlockImpactEvent;
	}
	
	
	@Override
    public void func_70071_h_()
	{
        super.func_70071_h_();
        this.field_70158_ak = true;
        // Before the first block impact FINISHED is false, so this block is skipped and only the
        // base-class behaviour runs.
        if (isFinished()) 
        {
        	// Growth starts from the initial size 0 and adds 0.5 per call, so the cap of 50 is
        	// reached after 100 calls and then holds.
        	setSize(Math.min(getSize() + 0.5F, 50F));
			// Motion is zeroed and the position is set again to the current coordinates, so the
			// finished projectile stays where it landed.
			AbilityHelper.setDeltaMovement(this, 0, 0, 0);
        	func_70634_a(func_213303_ch().field_72450_a, func_213303_ch().field_72448_b, func_213303_ch().field_72449_c);
        	
        	// Rotation is fixed at 90F and 0F, and the next two assignments copy field_70125_A and
        	// field_70177_z into their counterparts so both pairs hold the same values.
        	func_70101_b(90F, 0F);
            this.field_70127_C = this.field_70125_A;
            this.field_70126_B = this.field_70177_z;
        }
    }
	
	private void onBlockImpactEvent(BlockPos hit)
    {
		// The sphere centre is six blocks below the projectile's own block position, not the hit
		// position passed in.
		BlockPos pos = new BlockPos(func_233580_cy_().func_177958_n(), func_233580_cy_().func_177956_o() - 6, func_233580_cy_().func_177952_p());
		// Only the first impact runs the blast, because FINISHED becomes true at the end of this
		// branch.
		if (!isFinished()) 
		{
			field_70170_p.func_184133_a(null, func_233580_cy_(), ModSounds.GENERIC_EXPLOSION.get(), SoundCategory.PLAYERS, 10F, 0.25F);
			// Terrain is carved only for player or GarpEntity throwers. A null thrower or any
			// other mob still deals the damage and knockback below. GRIEF_RULE decides which
			// blocks may be replaced with Blocks.field_150350_a.
			if(getThrower() != null && (getThrower() instanceof PlayerEntity || getThrower() instanceof GarpEntity)) 
			{
				AbilityHelper.createSphere(field_70170_p, pos, 110, 25, false, Blocks.field_150350_a, 2, GalaxyImpactProjectile.GRIEF_RULE);
			}
			List<LivingEntity> damageList = WyHelper.getNearbyLiving(this.func_213303_ch(), this.field_70170_p, 55, ModEntityPredicates.getEnemyFactions(this.getThrower()));
			// Both lists filter by the thrower's enemy factions; because 55 lies inside 110, every
			// damaged target is also pushed back.
			List<LivingEntity> knockbackList = WyHelper.getNearbyLiving(this.func_213303_ch(), this.field_70170_p, 110, ModEntityPredicates.getEnemyFactions(this.getThrower()));
			
			// The shockwave reuses the base damage source's field_76373_n, with the projectile as
			// the direct source and the thrower as the owner.
			ModDamageSource shockwaveSource = new ModIndirectEntityDamageSource(super.getDamageSource().field_76373_n, this, super.getThrower())
					.setSourceElement(SourceElement.SHOCKWAVE)
					.setHakiNature(SourceHakiNature.IMBUING)
					.setSourceTypes(new ArrayList<SourceType>(Arrays.asList(SourceType.INTERNAL)))
					.setUnavoidable()
					.setPiercing(1F);
			for(LivingEntity target : damageList)
			{
				// A target's abilities whose pool component includes TEKKAI_LIKE are disabled for
				// 100 before the hit. The two fields are then zeroed right before func_70097_a
				// applies getDamage(), which is 80 from the constructor.
				AbilityHelper.disableAbilities(target, 100, abl -> abl.hasComponent(ModAbilityKeys.POOL) && abl.getComponent(ModAbilityKeys.POOL).get().containsPool(ModAbilityPools.TEKKAI_LIKE));
				target.field_70172_ad = 0;
				target.field_70737_aN = 0;
				target.func_70097_a(shockwaveSource, getDamage());
			}
			for(LivingEntity target : knockbackList)
			{
				// The vector is negated and its vertical part dropped. For example, (0.6, -0.2,
				// 0.8) becomes (-0.6, 0.2, -0.8), then (-0.6, 0, -0.8), and the motion set is
				// (-0.6, 0.25, -0.8).
				Vector3d speed = target.func_70040_Z().func_216372_d(-1, -1, -1).func_216372_d(1, 0, 1);
				AbilityHelper.setDeltaMovement(target, speed.field_72450_a, 0.25D, speed.field_72449_c);
			}
			// Setting FINISHED here switches func_70071_h_ into its growing mode and sends the
			// next block impact to the else branch.
			setFinished();
		}
        else
        {
            this.func_70106_y();
        }
    }
	
	
	@Override
	public void func_70088_a() 
	{
		super.func_70088_a();
		// SIZE starts at 0F and FINISHED at false. Both keys must be defined here before setSize,
		// getSize, isFinished or setFinished use them.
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
		return this.field_70180_af.func_187225_a(SIZE);
	}
	
	public boolean isFinished()
    {
        return this.field_70180_af.func_187225_a(FINISHED);
    }

    public void setFinished()
    {
        this.field_70180_af.func_187227_b(FINISHED, true);
    }
    
	/**
	 * Static fields are set when the class loads, so these keys exist before any instance runs
	 * func_70088_a, even though they are declared last.
	 */
	private static final DataParameter<Float> SIZE = EntityDataManager.func_187226_a(GalaxyImpactProjectile.class, DataSerializers.field_187193_c);
	private static final DataParameter<Boolean> FINISHED = EntityDataManager.func_187226_a(GalaxyImpactProjectile.class, DataSerializers.field_187198_h);
	/**
	 * GRIEF_RULE combines the air, core, foliage and ore rules and is passed to createSphere in
	 * onBlockImpactEvent.
	 */
	private static final BlockProtectionRule GRIEF_RULE = new BlockProtectionRule.Builder(AirBlockProtectionRule.INSTANCE, 
			CoreBlockProtectionRule.INSTANCE, FoliageBlockProtectionRule.INSTANCE, OreBlockProtectionRule.INSTANCE).build();
}
