/*
 * Implements a two-phase grab-and-slam move driven by component callbacks. Use starts a 30-tick
 * continuous dash in which the server keeps trying to grab the nearest entity. When something is
 * grabbed, or the use checks fail, continuity stops. The end callback then either starts a 30-tick
 * charge (a target is held) or releases and starts the cooldown. The charge lifts the user, hurls
 * the captive downward after 20 ticks and hits it on landing with an explosion and the main
 * damage. The fields target, hasFallDamage and discharge carry state between these callbacks.
 */
package net.talsario.cartaddon.abilities.brawler2;

import java.awt.Color;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.network.play.server.SAnimateHandPacket;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.DamageSource;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.server.ServerWorld;
import net.talsario.cartaddon.api.helpers.AbilityLimits;
import net.talsario.cartaddon.init.CartAbilityPools;
import net.talsario.cartaddon.init.CartQuests;
import net.talsario.cartaddon.particles.effects.brawler.BlueHoleParticleEffect;

import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.ExplosionAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ChargeComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DamageTakenComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DealDamageComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.GrabEntityComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.HitTrackerComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.PoolComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RangeComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceType;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.api.helpers.HakiHelper;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.IEntityStats;
import xyz.pixelatedw.mineminenomi.data.entity.haki.HakiDataCapability;
import xyz.pixelatedw.mineminenomi.data.entity.haki.IHakiData;
import xyz.pixelatedw.mineminenomi.data.entity.quests.IQuestData;
import xyz.pixelatedw.mineminenomi.data.entity.quests.QuestDataCapability;
import xyz.pixelatedw.mineminenomi.entities.LightningDischargeEntity;
import xyz.pixelatedw.mineminenomi.init.ModAbilityPools;
import xyz.pixelatedw.mineminenomi.init.ModEffects;
import xyz.pixelatedw.mineminenomi.init.ModSounds;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class BlueHoleAbility extends Ability {
	
	private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "blue_hole",
			Pair.of("The user dashes forward and grabs a nearby target, jumping higher into the air and launches them into the ground.", null));

	
	/**
	 * Players get the full 500 ticks; every other entity gets COOLDOWN - 200, so 300 ticks.
	 */
	private static final int COOLDOWN = 500;
	private static final int HOLD_TIME = 80;
	private static final float RANGE = 2.5F;
	/**
	 * Main hit applied once when the hurled target lands; with a ready conversion passive it
	 * becomes 65 * 1.2 = 78.
	 */
	private static final float DAMAGE = 65;

	public static final BlueHoleParticleEffect PARTICLES = new BlueHoleParticleEffect();
	
	/**
	 * Tooltip values are written here by hand: the 10 per-tick damage and the 30-tick charge and
	 * continuity durations match the literals used in the callbacks below.
	 */
	public static final AbilityCore<BlueHoleAbility> INSTANCE = new AbilityCore.Builder<BlueHoleAbility>("Blue Hole", AbilityCategory.STYLE, BlueHoleAbility::new)
			.addDescriptionLine(DESCRIPTION)
			.addAdvancedDescriptionLine(
					AbilityDescriptionLine.NEW_LINE,
					DealDamageComponent.getTooltip(10, DAMAGE),
					ChargeComponent.getTooltip(30),
					ContinuousComponent.getTooltip(30),
					CooldownComponent.getTooltip(COOLDOWN),
					RangeComponent.getTooltip(RANGE, RangeComponent.RangeType.LINE)
					)
			.setSourceHakiNature(SourceHakiNature.HARDENING)
			.setSourceType(SourceType.FIST)
			.setUnlockCheck(BlueHoleAbility::canUnlock)
			.build();

	/**
	 * Dash phase; its end callback decides whether the charge phase follows.
	 */
	private final ContinuousComponent continuousComponent = new ContinuousComponent(this, true)
			.addStartEvent(this::onContinuityStart)
			.addTickEvent(this::onContinuityTick)
			.addEndEvent(this::onContinuityEnd);
	private final RangeComponent rangeComponent = new RangeComponent(this);
	private final GrabEntityComponent grabEntityComponent;
	private final DealDamageComponent dealDamageComponent = new DealDamageComponent(this);
	/**
	 * Lift-and-slam phase, started only from onContinuityEnd when a grab succeeded.
	 */
	private final ChargeComponent chargeComponent = new ChargeComponent(this)
			.addStartEvent(this::startChargeEvent)
            .addTickEvent(this::tickChargeEvent)
            .addEndEvent(this::endChargeEvent);
	private final PoolComponent poolComponent = new PoolComponent(this, CartAbilityPools.INIT_JUMP, ModAbilityPools.GRAB_ABILITY);
	private final HitTrackerComponent hitTrackerComponent = new HitTrackerComponent(this);
    /**
     * Routes incoming damage through onDamageTaken so the user's fall damage can be cancelled.
     */
    private final DamageTakenComponent damageTakenComponent = new DamageTakenComponent(this, this::onDamageTaken, DamageTakenComponent.DamageState.ATTACK);

    /**
     * Set in tickChargeEvent once the captive is thrown; while non-null it is hurt and debuffed
     * every charge tick, and it is cleared at charge end and at the next dash start.
     */
    LivingEntity target;
    /**
     * False from the charge start until a fall damage event or a grounded charge end; while false,
     * the next fall damage is cancelled.
     */
    boolean hasFallDamage = true;
    /**
     * Haki overuse threshold; humans are checked against 70% of it (70 with the value 100).
     */
    public static int overuse = 100;
    /**
     * Visual lightning around the user; created each dash start and repositioned during the dash.
     */
    private LightningDischargeEntity discharge;
	private Color color = new Color(35, 175, 255, 200);
	/**
	 * Both are derived from total haki experience in onContinuityStart and only shape the
	 * discharge visuals.
	 */
	private int radius = 0;
	private int haoMastery = 0;

	public BlueHoleAbility(AbilityCore<BlueHoleAbility> core) {
		super(core);
		// Arguments are passed to the library component as is; the grab reach is supplied per call
		// in onContinuityTick.
		this.grabEntityComponent = new GrabEntityComponent(this, false, true, 1F);
		this.isNew = true;
		this.addComponents(
				this.damageTakenComponent,
				this.hitTrackerComponent,
				this.chargeComponent,
				this.poolComponent,
				this.dealDamageComponent,
				this.continuousComponent,
				this.rangeComponent,
				this.grabEntityComponent
				);
		// Both checks must pass for the use event to run, and canUse is checked again every dash
		// tick.
		this.addCanUseCheck(AbilityHelper::canUseMomentumAbilities);
		this.addCanUseCheck(AbilityLimits::fruitless);
		this.addUseEvent(this::onUseEvent);
	}

	private void onUseEvent(LivingEntity entity, IAbility ability)
	{
		// Only players are blocked without Hao infusion; other entities continue to the overuse
		// check.
		if (!HakiHelper.hasInfusionActive(entity))
		{
			if (entity instanceof PlayerEntity)
			{
				entity.func_145747_a(new StringTextComponent("You need to activate Hao Infusion to use this move!"), entity.func_110124_au());
				return;
			}
		}
		if (!WyHelper.isInChallengeDimension(entity.field_70170_p))
		{
			IEntityStats props = EntityStatsCapability.get(entity);
			// For a human the threshold is (int)(100 * 0.7) = 70; reaching overuse aborts the use
			// silently.
			boolean isOnMaxOveruse = HakiHelper.checkForHakiOveruse(entity, props.isHuman() ? (int)(overuse * 0.7) : overuse);
			if (isOnMaxOveruse)
				return;
		}
		// Guards against restarting while either phase is already running.
		if (!this.continuousComponent.isContinuous() && !this.chargeComponent.isCharging())
			{
			this.continuousComponent.triggerContinuity(entity, 30F);
			}
	}
	
    /**
     * Resets per-use state, launches the dash and builds the lightning visual scaled by haki
     * experience.
     */
    private void onContinuityStart(LivingEntity entity, IAbility ability)
    {
    	// Clearing hits lets hitTrackerComponent allow exactly one landing hit per use.
    	this.hitTrackerComponent.clearHits();
    	
		if (!entity.field_70170_p.field_72995_K)
	    {
			if (target != null)
			{
				target = null;
			}
	
			Vector3d vec = entity.func_70040_Z().func_72432_b();
			// Grounded users dash at 6 times the normalized look vector, airborne ones at 5.
			Vector3d speed = vec.func_186678_a(entity.func_233570_aj_() ? 6 : 5);
			AbilityHelper.setDeltaMovement(entity, (double) speed.field_72450_a, speed.field_72448_b, (double) speed.field_72449_c);
	    }

		entity.field_70170_p.func_184133_a(null, entity.func_233580_cy_(), ModSounds.HAKI_RELEASE_SFX.get(), SoundCategory.PLAYERS, 3, 0.5F + entity.func_70681_au().nextFloat());
		
		IHakiData hakiProps = HakiDataCapability.get(entity);
		
		// Experience is scaled by 100, so 150 experience gives 1.5, which falls in the middle
		// band: radius 25, mastery 1.
		float haoLevel = hakiProps.getTotalHakiExp() / 100f;
		
		if (haoLevel <= 1)
		{
			radius = 10;
			haoMastery = 0;
		}
		else if (haoLevel > 1 && haoLevel <= 1.75)
		{
			radius = 25;
			haoMastery = 1;
		}
		else if (haoLevel > 1.75)
		{
			radius = 40;
			haoMastery = 2;
		}
		
		if (entity instanceof PlayerEntity)
		{
			color = new Color(HakiHelper.getHaoshokuColour(entity));
		}

    	this.discharge = new LightningDischargeEntity(entity, entity.func_226277_ct_(), entity.func_226278_cu_() + 1.5, entity.func_226281_cx_(), entity.field_70177_z, entity.field_70125_A);
    	// Negative lifetime keeps it alive until a finite value is set below or at continuity end.
    	this.discharge.setAliveTicks(-1);
    	this.discharge.setUpdateRate(8);
		// The lightning length is twice the radius, e.g. 50 for radius 25.
		this.discharge.setLightningLength(radius * 2);

    	this.discharge.setColor(new Color(0, 0, 0, 100));
    	this.discharge.setOutlineColor(color);
    	this.discharge.setRenderTransparent();

    	this.discharge.setDetails(16);
			// Only the top mastery band doubles the density to 32.
			int density = haoMastery == 2 ? 32 : 16;
		this.discharge.setDensity(density);
		this.discharge.setSize(1);
		this.discharge.setSkipSegments(1);
		
		if (haoMastery == 0) this.discharge.setSplit();
		
		// The discharge is spawned only for players; for other entities it is built but never
		// added to the world.
		if (entity instanceof PlayerEntity)
		{
			entity.field_70170_p.func_217376_c(this.discharge);
			if (this.discharge != null)
				this.discharge.setAliveTicks(40);
		}
    }

    /**
     * Server side tries to grab each tick and ends the dash once a grab exists; both sides keep
     * the visual following the user.
     */
    private void onContinuityTick(LivingEntity entity, IAbility ability)
    {
		if (!entity.field_70170_p.field_72995_K)
		{
			LivingEntity grabbedTarget = this.grabEntityComponent.getGrabbedEntity();

			// A held target that can no longer be grabbed, or a failed use check, ends the dash
			// early.
			if (super.canUse(entity).isFail() || (grabbedTarget != null && !this.grabEntityComponent.canContinueGrab(entity)))
				this.continuousComponent.stopContinuity(entity);
			else if (grabbedTarget == null)
				this.grabEntityComponent.grabNearest(entity, 3.5F * AbilityLimits.raceScaleWidth(entity), 2.5F * AbilityLimits.raceScaleWidth(entity), false);

			// Grabbing ends continuity at once, which hands off to the charge phase through
			// onContinuityEnd.
			if (this.grabEntityComponent.hasGrabbedEntity())
			{
				this.continuousComponent.stopContinuity(entity);
			}
		}
		
    	// Moves the discharge only every fifth tick, matching its update rate being throttled.
    	if (this.continuousComponent.getContinueTime() % 5 == 0)
    	{
    		this.discharge.func_70107_b(entity.func_226277_ct_(), entity.func_226278_cu_() + 1, entity.func_226281_cx_());
    	}

		if (this.continuousComponent.getContinueTime() % 10 == 0)
			entity.field_70170_p.func_184133_a(null, entity.func_233580_cy_(), ModSounds.HAKI_RELEASE_SFX.get(), SoundCategory.PLAYERS, 3, 0.5F + entity.func_70681_au().nextFloat());
    }

    /**
     * Chooses the next phase: charge if a target is held, otherwise release and cooldown.
     */
    private void onContinuityEnd(LivingEntity entity, IAbility ability)
    {
    	// Gives the visual 30 more ticks to fade out instead of living on.
    	if (this.discharge != null)
    		this.discharge.setAliveTicks(30);
    	
		if (!entity.field_70170_p.field_72995_K)
		{
			if (this.grabEntityComponent.hasGrabbedEntity())
				this.chargeComponent.startCharging(entity, 30F);
			else
			{
				this.grabEntityComponent.release(entity);
				// Same player/non-player split as COOLDOWN: 500 versus 300 ticks.
				if (entity instanceof PlayerEntity)
					super.cooldownComponent.startCooldown(entity, (float) COOLDOWN);
				else
					super.cooldownComponent.startCooldown(entity, COOLDOWN - 200F);
			}
		}
    }

    /**
     * Disarms fall damage before the launch so the landing after the jump can be cancelled.
     */
    private void startChargeEvent(LivingEntity entity, IAbility ability)
    {
    	this.hasFallDamage = false;
    	// Only the vertical speed is replaced, with 3, keeping the horizontal momentum of the
    	// dash.
    	AbilityHelper.setDeltaMovement(entity, entity.func_213322_ci().field_72450_a, 3f, entity.func_213322_ci().field_72449_c);
    }

    /**
     * Runs every charge tick: slows the user's fall, throws the captive after 20 ticks, then
     * damages it until it lands.
     */
    private void tickChargeEvent(LivingEntity entity, IAbility ability)
    {
        AbilityHelper.slowEntityFall(entity);

        // Release happens once, since the grab is gone afterwards; target then keeps the
        // reference.
        if (this.grabEntityComponent.hasGrabbedEntity() && this.chargeComponent.getChargeTime() > 20){
            this.target = this.grabEntityComponent.getGrabbedEntity();
            this.grabEntityComponent.release(entity);

            // Look vector times 4 with 30 subtracted from Y, so the throw is dominated by a steep
            // downward pull.
            Vector3d vec = entity.func_70040_Z().func_216372_d(4D, 4D, 4D).func_72441_c(0, -30D, 0);
            AbilityHelper.setDeltaMovement(this.target, vec);
        }
        
        if (target != null)
        {       	    
			// Besides the landing hit, the thrown target takes 10 damage every charge tick and is
			// kept dizzy, movement-blocked and knockback-immune.
			this.dealDamageComponent.hurtTarget(entity, this.target, 10);
			this.target.func_195064_c(new EffectInstance(ModEffects.DIZZY.get(), 20, 0, false, false));
			this.target.func_195064_c(new EffectInstance(ModEffects.MOVEMENT_BLOCKED.get(), 20, 0, false, false));
			this.target.func_195064_c(new EffectInstance(ModEffects.ANTI_KNOCKBACK.get(), 20, 0, false, false));
			// The hit tracker admits the landing hit only once per use, even if the target stays
			// grounded for several ticks.
			if (this.target.func_233570_aj_() && this.hitTrackerComponent.canHit(this.target))
			{
				this.target.func_195064_c(new EffectInstance(ModEffects.UNCONSCIOUS.get(), 40, 0, false, false));
				ExplosionAbility explosion = AbilityHelper.newExplosion(entity, entity.field_70170_p, this.target.func_226277_ct_(), this.target.func_226278_cu_(), this.target.func_226281_cx_(), 8);
				explosion.setStaticDamage(3);
				explosion.doExplosion();
				// Calling tryConversion consumes the passive's energy when it succeeds, so the 1.2
				// boost applies to this one hit.
				this.dealDamageComponent.hurtTarget(entity, this.target, BrawlerPassiveHelper.tryConversion(entity) ? DAMAGE * BrawlerPassiveHelper.getDmgAMP() : DAMAGE);
		        PARTICLES.spawn(entity, entity.field_70170_p, this.target.func_226277_ct_(), this.target.func_226278_cu_(), this.target.func_226281_cx_(), 60D, -90F, 0F);
		        
		        // Sends the arm swing animation to clients tracking the user.
		        if (!entity.field_70170_p.field_72995_K)
		        {
		        	((ServerWorld)entity.field_70170_p).func_72863_F().func_217216_a(entity, new SAnimateHandPacket(entity, 0));
		        }
			}
        }
    }

    /**
     * Ends the slam: drops the target and always starts the cooldown, whether or not a landing hit
     * happened.
     */
    private void endChargeEvent(LivingEntity entity, IAbility ability) 
    {
    	this.target = null;
    	// Fall protection stays armed if the charge ends in mid-air, so the coming landing is
    	// still cancelled.
    	if (entity.func_233570_aj_())
    		this.hasFallDamage = true;
    	
    	if (entity instanceof PlayerEntity)
    		super.cooldownComponent.startCooldown(entity, (float) COOLDOWN);
    	else
    		super.cooldownComponent.startCooldown(entity, COOLDOWN - 200F);
    }
    
    /**
     * Returns the damage to apply: zero for the first fall damage while protection is armed, the
     * incoming amount otherwise.
     */
    private float onDamageTaken(LivingEntity entity, IAbility ability, DamageSource damageSource, float damage)
    {
    	if (this.hasFallDamage || damageSource != DamageSource.field_76379_h)
          return damage;

    	// Re-enables fall damage so only one fall is ever cancelled per arming.
    	this.hasFallDamage = true;
    	return 0;
    }

    /**
     * Only players qualify, and only as brawlers who have finished the seventh brawler trial
     * quest.
     */
    private static boolean canUnlock(LivingEntity entity)
    {
        if (!(entity instanceof PlayerEntity))
            return false;

        PlayerEntity player = (PlayerEntity) entity;
        IEntityStats props = EntityStatsCapability.get(player);
        IQuestData questProps = QuestDataCapability.get(player);
        return props.isBrawler() && questProps.hasFinishedQuest(CartQuests.BRAWLER_TRIAL_07);
    }
}
