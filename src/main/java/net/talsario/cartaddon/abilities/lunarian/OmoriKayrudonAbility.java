/*
 * Runs a charged racial fire attack that lifts the user, hovers them and fires projectiles in
 * bursts. A use starts charging, or ends the hover early if it is already running. While charging,
 * each server tick keeps the user hovering, spawns particles and, once the charge time reaches 20,
 * spawns two visual rings. The end of charging starts continuity, which starts the repeater; each
 * repeater trigger shoots a projectile, and when the repeater stops it ends continuity. Continuity
 * end removes the rings and starts the cooldown, while position and hasFallDamage carry state
 * between these phases.
 */
package net.talsario.cartaddon.abilities.lunarian;

import net.minecraft.command.arguments.EntityAnchorArgument;
import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Hand;
import net.minecraft.util.math.RayTraceContext;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;
import net.talsario.cartaddon.api.helpers.AbilityLimits;
import net.talsario.cartaddon.entities.projectiles.lunarian.OmoriKayrudonProjectile;
import net.talsario.cartaddon.entities.projectiles.lunarian.OmoriVisualProjectile;
import net.talsario.cartaddon.init.CartAbilityPools;
import net.talsario.cartaddon.init.CartParticleEffects;
import net.talsario.cartaddon.init.CartValues;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ChargeComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DamageTakenComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.PoolComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ProjectileComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RepeaterComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceElement;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityDataCapability;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.IEntityStats;
import xyz.pixelatedw.mineminenomi.init.ModEffects;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

/**
 * Ties charge, continuity, repeater, projectile, damage and pool components into one ability;
 * unlocking is gated by canUnlock.
 */
public class OmoriKayrudonAbility extends Ability
{
	private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon",	"omori_karyudon",
			ImmutablePair.of("The user launches themselves into the air, shooting fire in the form of dragons at their opponents.", null));
	/**
	 * Passed to startCooldown in onContinuityEnd, so the cooldown begins only after the hover
	 * phase finishes.
	 */
	private static final float COOLDOWN = 500.0F;
	/**
	 * Used both for the tooltip and as the charge duration in onUseEvent, so the two stay in step.
	 */
	private static final float CHARGE_TIME = 60.0F;

	// @formatter:off
    public static final AbilityCore<OmoriKayrudonAbility> INSTANCE = new AbilityCore.Builder("Omori Karyudon", AbilityCategory.RACIAL, OmoriKayrudonAbility::new)
        .addDescriptionLine(DESCRIPTION)
        .addAdvancedDescriptionLine(ProjectileComponent.getProjectileTooltips())
        .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, ChargeComponent.getTooltip(CHARGE_TIME), CooldownComponent.getTooltip(COOLDOWN))
        .setSourceHakiNature(SourceHakiNature.SPECIAL).setSourceElement(SourceElement.FIRE)
        .setUnlockCheck(OmoriKayrudonAbility::canUnlock)
        .build();

    protected final ContinuousComponent continuousComponent;
    private final ProjectileComponent projectileComponent;
    private final ChargeComponent chargeComponent;
    private final RepeaterComponent repeaterComponent;
    private final DamageTakenComponent damageTakenComponent;
    private final PoolComponent poolComponent;

    /**
     * True outside the hover phase; startContinuityEvent clears it, and onDamageTaken sets it
     * again when it cancels one fall.
     */
    boolean hasFallDamage;
    
    /**
     * Created during charging once the charge time reaches 20, moved every tick, and removed and
     * nulled in onContinuityEnd.
     */
    private OmoriVisualProjectile innerRing;
    private OmoriVisualProjectile outerRing;
    
    /**
     * Last aim point the rings face; it is not reset between uses, so a new charge can start from
     * the previous use's point.
     */
    Vector3d position = null;
	 
	// @formatter:on

	public OmoriKayrudonAbility(AbilityCore<OmoriKayrudonAbility> core)
	{
		super(core);
		this.continuousComponent = new ContinuousComponent(this, true).addStartEvent(this::startContinuityEvent).addTickEvent(this::onContinuityTick).addEndEvent(this::onContinuityEnd);
		this.projectileComponent = new ProjectileComponent(this, this::createProjectile);
		this.chargeComponent = new ChargeComponent(this).addStartEvent(this::onChargeStart).addTickEvent(this::onChargeTick).addEndEvent(this::onChargeEnd);
		this.repeaterComponent = new RepeaterComponent(this).addTriggerEvent(this::triggerRepeaterEvent).addStopEvent(this::stopRepeaterEvent);
		this.damageTakenComponent = new DamageTakenComponent(this, this::onDamageTaken, DamageTakenComponent.DamageState.ATTACK);
		this.poolComponent = new PoolComponent(this, CartAbilityPools.INIT_JUMP);
		// Starting true lets onDamageTaken pass fall damage unchanged until the first hover
		// begins.
		hasFallDamage = true;
		this.isNew = true;
		
		this.addComponents(poolComponent, damageTakenComponent, repeaterComponent, continuousComponent, chargeComponent, projectileComponent);
		this.addCanUseCheck(AbilityLimits::requiresDryUser);
		// The cost of 3 here matches the reduceUsage(entity, 3) call in onChargeStart.
		this.addCanUseCheck(LunarianHelper.requireFlameOn(3));
		this.addUseEvent(200, this::onUseEvent);
	}
	// @formatter:on

	private void onUseEvent(LivingEntity entity, IAbility ability)
	{
		// A second use during the hover stops continuity, which runs onContinuityEnd and so also
		// starts the cooldown.
		if (this.isContinuous())
		{
			continuousComponent.stopContinuity(entity);
		}
		else
		{
			chargeComponent.startCharging(entity, CHARGE_TIME);
		}
	}

	private void onChargeStart(LivingEntity entity, IAbility ability)
	{
		// Usage is only reduced if that ability is equipped; otherwise this step is skipped and
		// charging still goes ahead.
		FlameOnAbility flameOnAbility = AbilityDataCapability.get(entity).getEquippedAbility(FlameOnAbility.INSTANCE);

		if (flameOnAbility != null)
		{
			flameOnAbility.reduceUsage(entity, 3);
		}

		entity.func_195064_c(new EffectInstance(ModEffects.DIZZY.get(), 10, 0, false, false));

		Vector3d startVec = entity.func_213303_ch();
		// Checks for a block up to 15 blocks below the entity
		boolean onGround = entity.field_70170_p.func_217299_a(new RayTraceContext(startVec, startVec.func_72441_c(0, -15, 0), RayTraceContext.BlockMode.COLLIDER,
				RayTraceContext.FluidMode.NONE, entity)).func_216346_c().equals(RayTraceResult.Type.BLOCK);
		
		// The upward velocity of 1.75 is applied only when a block lies within 15 blocks below,
		// keeping the horizontal speed; a user higher up keeps their current motion.
		if (onGround)
			AbilityHelper.setDeltaMovement(entity, entity.func_213322_ci().field_72450_a, 1.75, entity.func_213322_ci().field_72449_c);
	}

	private void onChargeTick(LivingEntity entity, IAbility ability)
	{
		// All the hover, particle and ring work below runs only on the server side.
		if (!entity.field_70170_p.field_72995_K)
		{
			entity.func_195064_c(new EffectInstance(Effects.field_76429_m, 2, 0, false, false, false));
			WyHelper.spawnParticleEffect(CartParticleEffects.OMORI_CHARGING.get(), entity, entity.func_226277_ct_(), entity.func_226278_cu_(), entity.func_226281_cx_());
			// Short effects are reapplied every tick, so they last only as long as charging keeps
			// ticking.
			entity.func_195064_c(new EffectInstance(ModEffects.MOVEMENT_BLOCKED.get(), 5, 0, false, false));
			AbilityHelper.slowEntityFall(entity);
			// Sets the point the circles face
			
			RayTraceResult mop = WyHelper.rayTraceBlocksAndEntities(entity, 64D);
			
			// On a miss, position keeps its previous value, so the rings keep facing the last hit
			// point. The value also carries over between uses. If it was never set, the miss
			// point is used.
			if (mop.func_216346_c() != RayTraceResult.Type.MISS || position == null)
			{
				double x = mop.func_216347_e().field_72450_a;
				double y = mop.func_216347_e().field_72448_b;
				double z = mop.func_216347_e().field_72449_c;
				position = new Vector3d(x,y,z);
			}
			
			
			// Before the charge time reaches 20 only the charging particles appear; from then on
			// the rings exist and follow the user.
			if(this.chargeComponent.getChargeTime() >= 20)
			{
				// Inner ring generation
				if (innerRing == null)
				{
					// The float argument is the only difference between the two rings, besides the
					// vertical offset used when they are moved.
					this.innerRing = new OmoriVisualProjectile(entity.field_70170_p, entity, this, 10F);
					innerRing.func_212361_a(entity);
					entity.field_70170_p.func_217376_c(innerRing);
				}
				else
				{
					// After aiming at position, both rotation angles set by the aim are negated,
					// then the ring is placed 0.75 below the user's y.
					this.innerRing.func_200602_a(EntityAnchorArgument.Type.FEET, position);		
					this.innerRing.field_70125_A = -this.innerRing.field_70125_A;
					this.innerRing.field_70177_z = -this.innerRing.field_70177_z;
					this.innerRing.func_70107_b(entity.func_226277_ct_(), entity.func_226278_cu_()-.75, entity.func_226281_cx_());
				}
				// Outer ring generation
				if (outerRing == null)
				{
					this.outerRing = new OmoriVisualProjectile(entity.field_70170_p, entity, this, 30F);
					this.outerRing.func_212361_a(entity);
					entity.field_70170_p.func_217376_c(outerRing);
				}
				else
				{
					this.outerRing.func_200602_a(EntityAnchorArgument.Type.FEET, position);
					this.outerRing.field_70125_A = -this.outerRing.field_70125_A;
					this.outerRing.field_70177_z = -this.outerRing.field_70177_z;
					// The outer ring sits 2 below the user's y, lower than the inner ring's 0.75.
					this.outerRing.func_70107_b(entity.func_226277_ct_(), entity.func_226278_cu_()-2, entity.func_226281_cx_());
				}
				
				// The flash is spawned at the point returned by a trace with a reach of -0.5
				// rather than the 64 used for aiming.
				RayTraceResult mop2 = WyHelper.rayTraceBlocksAndEntities(entity, -0.5D);
				double x = mop2.func_216347_e().field_72450_a;
				double y = mop2.func_216347_e().field_72448_b;
				double z = mop2.func_216347_e().field_72449_c;
				WyHelper.spawnParticleEffect(CartParticleEffects.OMORI_FLASH.get(), entity, x, y, z);
				
			}
		}
	}

	private void onChargeEnd(LivingEntity entity, IAbility ability)
	{
		if (!entity.field_70170_p.field_72995_K)
		{
			// Continuity is only started on the server, matching the server-only ring handling.
			continuousComponent.startContinuity(entity);
		}
	}

	private void startContinuityEvent(LivingEntity entity, IAbility ability)
	{
		this.hasFallDamage = false;
		// From here until the next cancelled fall, fall damage is absorbed. Once the repeater
		// stops, stopRepeaterEvent ends continuity, so the repeater settings decide how long the
		// hover lasts.
		this.repeaterComponent.start(entity, 5, 17);
	}

	private void onContinuityTick(LivingEntity entity, IAbility ability)
	{
		if (!entity.field_70170_p.field_72995_K)
		{
			entity.func_195064_c(new EffectInstance(Effects.field_76429_m, 2, 0, false, false, false));
			AbilityHelper.slowEntityFall(entity);
			// Sets the point the circles face
			RayTraceResult mop = WyHelper.rayTraceBlocksAndEntities(entity, 64D);
			// Unlike charging, a miss here always keeps the previous point, because position was
			// already set during charging.
			if (mop.func_216346_c() != RayTraceResult.Type.MISS)
			{
				double x = mop.func_216347_e().field_72450_a;
				double y = mop.func_216347_e().field_72448_b;
				double z = mop.func_216347_e().field_72449_c;
				position = new Vector3d(x,y,z);
			}
			innerRing.func_200602_a(EntityAnchorArgument.Type.FEET, position);		
			this.innerRing.field_70125_A = -this.innerRing.field_70125_A;
			this.innerRing.field_70177_z = -this.innerRing.field_70177_z;
			innerRing.func_70107_b(entity.func_226277_ct_(), entity.func_226278_cu_()-.75, entity.func_226281_cx_());
			
			outerRing.func_200602_a(EntityAnchorArgument.Type.FEET, position);		
			this.outerRing.field_70125_A = -this.outerRing.field_70125_A;
			this.outerRing.field_70177_z = -this.outerRing.field_70177_z;
			outerRing.func_70107_b(entity.func_226277_ct_(), entity.func_226278_cu_()-2, entity.func_226281_cx_());
		}
		// This flash is outside the server check, so it runs on every side that ticks continuity.
		RayTraceResult mop2 = WyHelper.rayTraceBlocksAndEntities(entity, -0.5D);
		double x = mop2.func_216347_e().field_72450_a;
		double y = mop2.func_216347_e().field_72448_b;
		double z = mop2.func_216347_e().field_72449_c;
		WyHelper.spawnParticleEffect(CartParticleEffects.OMORI_FLASH.get(), entity, x, y, z);
		
	}

	private void onContinuityEnd(LivingEntity entity, IAbility ability)
	{
			// Nulling the rings lets the next charge spawn fresh ones instead of moving removed
			// entities.
			if(innerRing != null)
			{
				this.innerRing.func_70106_y();
				this.innerRing = null;
			}
			if(outerRing != null)
			{
				this.outerRing.func_70106_y();
				this.outerRing = null;
			}
			// Stopping the repeater here covers the case where continuity ends through a second
			// use rather than by the repeater finishing.
			this.repeaterComponent.stop(entity);
			this.cooldownComponent.startCooldown(entity, COOLDOWN);
	}

	private void triggerRepeaterEvent(LivingEntity entity, IAbility ability)
	{
		// Each repeater trigger fires one new projectile from createProjectile and swings the main
		// hand.
		projectileComponent.shoot(entity, 4.5F, 2F);
		entity.func_226292_a_(Hand.MAIN_HAND, true);
	}

	private void stopRepeaterEvent(LivingEntity entity, IAbility ability)
	{
		this.continuousComponent.stopContinuity(entity);
	}

	private float onDamageTaken(LivingEntity entity, IAbility ability, DamageSource damageSource, float damage)
	{
		// Only one fall is absorbed per hover. For example, during the hover a fall of 6 returns 0
		// and sets the flag; a later fall of 6 returns 6. Other damage sources are returned
		// unchanged.
		if (!hasFallDamage && damageSource == DamageSource.field_76379_h)
		{
			hasFallDamage = true;
			return 0;
		}

		return damage;
	}

	private OmoriKayrudonProjectile createProjectile(LivingEntity entity)
	{
		// A new projectile is built for each shot, bound to the user's world and to this ability.
		return new OmoriKayrudonProjectile(entity.field_70170_p, entity, this);
	}

	private static boolean canUnlock(LivingEntity entity)
	{
		IEntityStats props = EntityStatsCapability.get(entity);
		boolean race = props.getRace().equals(CartValues.LUNARIAN);
		// Both must hold: a Lunarian with 9000 doriki unlocks it, while 8999 or another race does
		// not.
		return race && props.getDoriki() >= 9_000D;
	}
}
