/*
 * Huge downward lightning projectile. Each server tick it is removed if its owner is missing or
 * dead, and it can be forced straight down. It sheds particles and, every fifth tick, spawns ten
 * harmless bolts. A three-block ray trace marks it as close to the floor and cuts its max life to
 * 16. On block impact it carves an air sphere (only for an EnelEntity owner) and applies a
 * one-time shockwave to nearby entities. In a challenge dimension the same happens on every tick
 * once it is close to the floor. Both blast radii come from a size derived from the bounding box.
 */
package net.talsario.cartaddon.entities.projectiles.goroextra;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.block.Blocks;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.projectile.AbstractArrowEntity;
import net.minecraft.entity.projectile.ThrowableEntity;
import net.minecraft.particles.ParticleType;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.talsario.cartaddon.entities.mobs.skypiea.EnelEntity;

import xyz.pixelatedw.mineminenomi.abilities.goro.ElThorAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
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
import xyz.pixelatedw.mineminenomi.config.ClientConfig;
import xyz.pixelatedw.mineminenomi.entities.projectiles.AbilityProjectileEntity;
import xyz.pixelatedw.mineminenomi.entities.projectiles.IFlexibleSizeProjectile;
import xyz.pixelatedw.mineminenomi.entities.projectiles.goro.LightningEntity;
import xyz.pixelatedw.mineminenomi.init.ModDamageSource;
import xyz.pixelatedw.mineminenomi.init.ModParticleTypes;
import xyz.pixelatedw.mineminenomi.init.ModSounds;
import xyz.pixelatedw.mineminenomi.particles.data.SimpleParticleData;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class EnelRaigoProjectile extends AbilityProjectileEntity implements IFlexibleSizeProjectile
{
    /**
     * Shared by the block impact handler and the challenge-dimension tick path, so the shockwave
     * hits at most once between them. Sphere carving and the sound are not gated by it and can
     * repeat.
     */
    private boolean dealtAOE = false;
    /**
     * Set once by the ray trace in onTickEvent and never cleared. From then on the
     * challenge-dimension path runs every tick.
     */
    private boolean closeToFloor = false;

    /**
     * Passed to every createSphere call to decide which blocks may be turned to air.
     */
    private static final BlockProtectionRule GRIEF_RULE = new BlockProtectionRule.Builder(AirBlockProtectionRule.INSTANCE, LiquidBlockProtectionRule.INSTANCE, CoreBlockProtectionRule.INSTANCE, FoliageBlockProtectionRule.INSTANCE, OreBlockProtectionRule.INSTANCE).build();

    /**
     * Both radii multiply getSize() and are truncated to int. A bounding box averaging 1.0 per
     * edge gives size 4, explosion radius (int)2.8 = 2 and shockwave radius (int)3.4 = 3.
     */
    private float EXPLOSION_RADIUS = 0.7F;
    private float SHOCKWAVE_RADIUS = 0.85F;
	
	/**
	 * Together with dmg this sets the shockwave damage, 60 + dmg * chargeAmount. The defaults give
	 * 60, and a charge of 1.0 with dmg 60 gives 120.
	 */
	public float chargeAmount = 0.0f;
	public float dmg = 60.0f;
	/**
	 * When true, every tick overwrites the velocity with a fall of 8 blocks per tick.
	 */
	public boolean move = false;

    /**
     * Constructor used when the entity is created from its type. It does not attach the handlers
     * or stats.
     */
    public EnelRaigoProjectile(EntityType<Entity> type, World world)
    {
        super(type, world);
    }

    public EnelRaigoProjectile(World world, LivingEntity player, Ability ability)
    {
        this(GoroExtraProjectiles.ENEL_RAIGO.get(), world, player, ability);
    }

    /**
     * Protected so another entity type can reuse the setup. The base receives ability.getCore()
     * rather than the ability itself.
     */
    protected EnelRaigoProjectile(EntityType<?> type, World world, LivingEntity player, Ability ability)
    {
        super(type, world, player, ability.getCore());
        
        super.setDamage(120.0f);

        // The long life is shortened to 16 once the ray trace in onTickEvent finds a block below.
        super.setMaxLife(256);
        super.setEntityCollisionSize(4.0);
        super.setPassThroughEntities();
        super.setCanGetStuckInGround();
        super.setTargetResetTime(120);
        super.setArmorPiercing(0.75f);
        super.setUnavoidable();
        super.onBlockImpactEvent = this::onBlockImpactEvent;
        super.onTickEvent = this::onTickEvent;
    }

    public void onBlockImpactEvent(BlockPos hit)
    {
    	// The radii are recomputed from the current size on every call, so earlier increaseSize
    	// calls widen both.
    	int explosionRadius = (int) (this.EXPLOSION_RADIUS * this.getSize());
    	int shockwaveRadius = (int) (this.SHOCKWAVE_RADIUS * this.getSize());
    	
        // Terrain is only carved when the owner is an EnelEntity. Other owners get only the
        // shockwave and the sound.
        if(this.func_234616_v_() != null && this.func_234616_v_() instanceof EnelEntity)
        {
        	// The air sphere's centre is lowered by explosionRadius / 8 using integer division.
        	// Radius 11 lowers it 1 block, and any radius under 8 does not lower it.
        	AbilityHelper.createSphere(this.field_70170_p, this.func_233580_cy_().func_177979_c(explosionRadius / 8), explosionRadius, explosionRadius, false, Blocks.field_150350_a, 3, GRIEF_RULE);
        }

        if(!this.dealtAOE)
        {
            // The owner is taken out of the list so the shockwave never hits the thrower.
            List<Entity> list = WyHelper.getNearbyEntities(this.func_213303_ch(), this.field_70170_p, shockwaveRadius, null, new Class[]{Entity.class});
            list.remove(this.getThrower());

            for(Entity target : list)
            {
                // Thrown entities and arrows inside the radius are removed. They are not living,
                // so the damage step below skips them.
                if(target instanceof ThrowableEntity || target instanceof AbstractArrowEntity)
                	target.func_70106_y();

                // A new source is built for each target. It copies the damage type name from the
                // base source and adds lightning, internal type and 0.75 piercing.
                ModDamageSource shockwaveSource = new ModIndirectEntityDamageSource(super.getDamageSource().field_76373_n, this, super.getThrower())
        				 .setSourceElement(SourceElement.LIGHTNING)
        				 .setHakiNature(SourceHakiNature.SPECIAL)
        				 .setSourceTypes(new ArrayList<>(Arrays.asList(SourceType.INTERNAL)))
        				 .setUnavoidable()
        				 .setPiercing(0.75f);
                 
                if(target instanceof LivingEntity)
                {
                	target.func_70097_a(shockwaveSource, 60.0f + dmg * chargeAmount);
                	
                	// Knockback goes against the target's look direction, scaled 5 times
                	// horizontally, with vertical speed then set to 1.0. A target looking along +x
                	// is launched with velocity (-5, 1, 0).
                	Vector3d speed = target.func_70040_Z().func_186678_a(-1.0f).func_216372_d(5.0, 0.0, 5.0);
                	AbilityHelper.setDeltaMovement(target, speed.field_72450_a, 1.0, speed.field_72449_c);
                }
            }

            // This is set after the loop, so every entity found in this one pass is hit before the
            // guard closes.
            this.dealtAOE = true;
        }
        
        // The sound plays on every block impact, whether or not the shockwave already fired.
        this.field_70170_p.func_184133_a(null, this.func_233580_cy_(), ModSounds.EL_THOR_SFX.get(), SoundCategory.WEATHER, 25.0f, 0.5f);
        
    }

    private void onTickEvent()
	{
		// Checked before anything else, so a projectile whose owner is missing or dead never moves
		// or strikes.
		if (!field_70170_p.field_72995_K && (func_234616_v_() == null||!func_234616_v_().func_70089_S())) {
			this.func_70106_y();
			return;
		}
    	
    	if(this.move) AbilityHelper.setDeltaMovement(this, 0.0f, -8.0f, 0.0f);
		
		// This repeats the block impact behaviour while the projectile is still in flight near the
		// floor. Because it runs every tick, sphere carving and the sound repeat, but the
		// shockwave fires only once.
		if(WyHelper.isInChallengeDimension(this.field_70170_p) && this.closeToFloor)
		{
	    	int explosionRadius = (int) (this.EXPLOSION_RADIUS * this.getSize());
	    	int shockwaveRadius = (int) (this.SHOCKWAVE_RADIUS * this.getSize());
	    	
	        if(this.func_234616_v_() != null && this.func_234616_v_() instanceof EnelEntity)
	        {
	        	AbilityHelper.createSphere(this.field_70170_p, this.func_233580_cy_().func_177979_c(explosionRadius / 8), explosionRadius, explosionRadius, false, Blocks.field_150350_a, 3, GRIEF_RULE);
	        }
	
	        if(!this.dealtAOE)
	        {
	            List<Entity> list = WyHelper.getNearbyEntities(this.func_213303_ch(), this.field_70170_p, shockwaveRadius, null, new Class[]{Entity.class});
	            list.remove(this.getThrower());

	            for(Entity target : list)
	            {
	                if(target instanceof ThrowableEntity || target instanceof AbstractArrowEntity)
	                	target.func_70106_y();

	                ModDamageSource shockwaveSource = new ModIndirectEntityDamageSource(super.getDamageSource().field_76373_n, this, super.getThrower())
	        				 .setSourceElement(SourceElement.LIGHTNING)
	        				 .setHakiNature(SourceHakiNature.SPECIAL)
	        				 .setSourceTypes(new ArrayList<>(Arrays.asList(SourceType.INTERNAL)))
	        				 .setUnavoidable()
	        				 .setPiercing(0.75f);
	                 
	                if(target instanceof LivingEntity)
	                {
	                	target.func_70097_a(shockwaveSource, 60.0f + dmg * chargeAmount);
	                	
	                	Vector3d speed = target.func_70040_Z().func_186678_a(-1.0f).func_216372_d(5.0, 0.0, 5.0);
	                	AbilityHelper.setDeltaMovement(target, speed.field_72450_a, 1.0, speed.field_72449_c);
	                }
	            }

	            this.dealtAOE = true;
	        }
	        
	        this.field_70170_p.func_184133_a(null, this.func_233580_cy_(), ModSounds.EL_THOR_SFX.get(), SoundCategory.WEATHER, 25.0f, 0.5f);
		}
        
		// Required because the particle and bolt spawning below casts the world to ServerWorld.
		if (!this.field_70170_p.field_72995_K)
		{
			for (int i = 0; i<25; i++)
			{
				ParticleType<SimpleParticleData> goro_particle = ClientConfig.INSTANCE.isGoroBlue() ? ModParticleTypes.GORO.get() : ModParticleTypes.GORO_YELLOW.get();
				ParticleType<SimpleParticleData> goro2_particle = ClientConfig.INSTANCE.isGoroBlue() ? ModParticleTypes.GORO2.get() : ModParticleTypes.GORO2_YELLOW.get();
				
				// The two particle variants alternate: even ticks use the second variant and odd
				// ticks the first.
				ParticleType<SimpleParticleData> particleToUse = (this.field_70173_aa % 2 == 0) ? goro2_particle : goro_particle;
				
				// Horizontal offsets are scaled by 5 against 1 vertically, giving a wide, flat
				// cloud.
				double offsetX = WyHelper.randomDouble() * 5.0d;
				double offsetY = WyHelper.randomDouble();
				double offsetZ = WyHelper.randomDouble() * 5.0d;
				
				SimpleParticleData data = new SimpleParticleData(particleToUse);
				data.setLife(20);
				data.setSize(7.0f);
				WyHelper.spawnParticles(data, (ServerWorld) this.field_70170_p,
						this.func_226277_ct_() + offsetX,
						this.func_226278_cu_() + offsetY,
						this.func_226281_cx_() + offsetZ);
				
			}
				
			// keep the projectile facing straight down
			this.func_70101_b(0, 90);
			
			// Once a block is within the three-block trace, the max life drops to 16 and the check
			// stops running.
			if (!this.closeToFloor) {
				RayTraceResult mop = WyHelper.rayTraceBlocks(this, 3);
				if (mop.func_216346_c().equals(RayTraceResult.Type.BLOCK)) {
					this.setMaxLife(16);
					this.closeToFloor = true;
				}
			}
			
			// Every fifth tick spawns ten bolts, two per tick on average.
			if (this.field_70173_aa % 5 == 0) {
				for (int i = 0; i < 10; i++) {
					// Bolt length and reach are random between 36 and 50, and size is length /
					// 800, about 0.045 to 0.0625. With zero damage and no explosion the bolts are
					// only visual.
					float boltLength = WyHelper.randomWithRange(36, 50);
					
					LightningEntity bolt = new LightningEntity(this,
							this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_(),
							WyHelper.randomWithRange(0, 360), WyHelper.randomWithRange(-90, 90), boltLength, boltLength, super.getParent());
					bolt.setAngle(20);
					bolt.setMaxLife(10);
					bolt.setDamage(0.0f);
					bolt.setExplosion(0, false);
					bolt.setSize(boltLength / 800f);
					bolt.setColor(ClientConfig.INSTANCE.isGoroBlue() ? ElThorAbility.BLUE_THUNDER : ElThorAbility.YELLOW_THUNDER);
					bolt.setBranches(3);
					bolt.setSegments(10);
					this.field_70170_p.func_217376_c(bolt);
				}
			}

		}
	}
    
    @Override
    public float getSize()
    {
        // Size is the average edge length of the bounding box times 4, so it follows any change
        // made by increaseSize.
        return (float)super.func_174813_aQ().func_72320_b() * 4.0F;
    }

    public void increaseSize(float increaseAmount)
    {
        // The increase is added to the current average edge length. If the box then averages 1.5
        // per edge, getSize returns 6.
        float size = (float)super.func_174813_aQ().func_72320_b() + increaseAmount;
        super.setEntityCollisionSize(size);
        super.setBlockCollisionSize(size);
    }
    
    /**
     * Read by the shockwave damage formula, so it must be set before impact to have any effect.
     */
    public void setChargedAmount(float charge)
    {
    	this.chargeAmount = charge;
    }
    
    /**
     * Replaces the multiplier in the shockwave formula. It does not change the 120 base damage set
     * in the constructor.
     */
    public void setDmg(float damage)
    {
    	this.dmg = damage;
    }
}
