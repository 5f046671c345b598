/*
 * Implements a grab-and-slam ability as three chained phases on the ability's components. A use
 * opens a 30-tick grab window, and each server tick of that window tries to grab a nearby entity.
 * The window closes early once something is held or the ability fails its use checks. If the
 * window ends with a grab, a charge of 80 starts that lifts the user and then drives them
 * downward. Near the floor the held target is damaged, released and hit by an explosion. The
 * target field and the fall-damage flag are shared between the charge callbacks and the damage
 * hook, and both the no-grab path and the charge path end by starting the cooldown.
 */
package net.talsario.cartaddon.abilities.jikiextra;

import net.minecraft.entity.LivingEntity;
import net.minecraft.network.play.server.SAnimateHandPacket;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.DamageSource;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.server.ServerWorld;
import net.talsario.cartaddon.init.CartAbilityPools;
import net.talsario.cartaddon.init.CartMorphs;

import org.apache.commons.lang3.tuple.ImmutablePair;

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
import xyz.pixelatedw.mineminenomi.api.abilities.components.RequireMorphComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceElement;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceType;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.api.helpers.DevilFruitHelper;
import xyz.pixelatedw.mineminenomi.init.ModAbilityPools;
import xyz.pixelatedw.mineminenomi.init.ModEffects;

public class SlamGibsonAbility extends Ability {

    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("mineminenomi", "slam_gibson",
        ImmutablePair.of("The user grabs a nearby target, flies up, and slams them down.", null));

    /**
     * Cooldown in ticks: 20 × 20 = 400, which is 20 seconds at 20 ticks per second.
     */
    private static final int COOLDOWN = 20 * 20;
	/**
	 * Length in ticks of the grab window passed to triggerContinuity, also shown in the tooltip.
	 */
	private static final int HOLD_TIME = 30;

    public static final AbilityCore<SlamGibsonAbility> INSTANCE = new AbilityCore.Builder<SlamGibsonAbility>("Slam Gibson", AbilityCategory.DEVIL_FRUITS, SlamGibsonAbility::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(new AbilityDescriptionLine.IDescriptionLine[]{
				AbilityDescriptionLine.NEW_LINE,
				DealDamageComponent.getTooltip(55F),
				ChargeComponent.getTooltip(80F),
				ContinuousComponent.getTooltip(HOLD_TIME),
				CooldownComponent.getTooltip(COOLDOWN),
				RangeComponent.getTooltip(3.0F, RangeComponent.RangeType.LINE)
            })
			.addAdvancedDescriptionLine(new AbilityDescriptionLine.IDescriptionLine[]{
				RequireMorphComponent.getTooltip()
            })
            .setSourceHakiNature(SourceHakiNature.IMBUING)
            .setSourceType(SourceType.FIST)
			.setSourceElement(SourceElement.METAL)
            .build();

    /**
     * Drives the grab window; its end callback decides between starting the charge and going
     * straight to cooldown.
     */
    private final ContinuousComponent continuousComponent = new ContinuousComponent(this, true)
            .addStartEvent(this::onContinuityStart)
            .addTickEvent(this::onContinuityTick)
            .addEndEvent(this::onContinuityEnd);
	private final RangeComponent rangeComponent = new RangeComponent(this);
	private final GrabEntityComponent grabEntityComponent;
    private final DealDamageComponent dealDamageComponent = new DealDamageComponent(this);
	
	/**
	 * Drives the lift-and-slam phase, started only from onContinuityEnd when an entity is held.
	 */
	private final ChargeComponent chargeComponent = new ChargeComponent(this)
            .addStartEvent(this::startChargeEvent)
            .addTickEvent(this::tickChargeEvent)
            .addEndEvent(this::endChargeEvent);
	

    private final PoolComponent poolComponent = new PoolComponent(this, CartAbilityPools.INIT_JUMP, ModAbilityPools.GRAB_ABILITY);
    private final HitTrackerComponent hitTrackerComponent = new HitTrackerComponent(this);
	/**
	 * Routes incoming attack damage through onDamageTaken so a fall during the slam can be
	 * cancelled.
	 */
	private final DamageTakenComponent damageTakenComponent = new DamageTakenComponent(this, this::onDamageTaken, DamageTakenComponent.DamageState.ATTACK);

	/**
	 * Entity being slammed: set from the grab once charge time passes 20, and cleared at
	 * continuity start and at charge end, so the status effects stop once the ability finishes.
	 */
	LivingEntity target;
	
	/**
	 * True means fall damage passes through unchanged. False from charge start until the first
	 * fall hit is cancelled, or until the user is on the ground when the charge ends.
	 */
	private boolean hasFallDamage = true;

	private final RequireMorphComponent requireMorphComponent = new RequireMorphComponent(this, CartMorphs.PUNK_ROTTEN.get());

    public SlamGibsonAbility(AbilityCore<SlamGibsonAbility> core) {
        super(core);
        this.grabEntityComponent = new GrabEntityComponent(this, false, true, 2F);
        this.isNew = true;
        this.addComponents(this.requireMorphComponent, this.damageTakenComponent, this.hitTrackerComponent,
		        this.chargeComponent, this.poolComponent,
				this.dealDamageComponent, this.continuousComponent, this.rangeComponent, this.grabEntityComponent);
				
		this.addCanUseCheck(AbilityHelper::canUseMomentumAbilities);
        this.addUseEvent((entity, ability) -> {
			// Ignores the use while the grab window or the charge is running, so a second press
			// cannot restart the window in the middle of a slam.
			if (!this.continuousComponent.isContinuous() && !this.chargeComponent.isCharging()) 
			{
                this.continuousComponent.triggerContinuity(entity, HOLD_TIME);
            }
        });
    }
	
	private void onContinuityStart(LivingEntity entity, IAbility ability)
	{
		// Drops any target left over from a previous run before the new grab window starts, on the
		// server only.
		if(!entity.field_70170_p.field_72995_K && (this.target != null))
		{
			this.target = null;
		}
	}

    private void onContinuityTick(LivingEntity entity, IAbility ability) 
	{
        if (!entity.field_70170_p.field_72995_K)
		{
            LivingEntity grabbedTarget = grabEntityComponent.getGrabbedEntity();
			// Keeps searching only while the ability still passes its use checks and any held grab
			// can continue; otherwise the window ends at once.
			if(!super.canUse(entity).isFail() && (grabbedTarget == null || this.grabEntityComponent.canContinueGrab(entity))) 
			{
				if(grabbedTarget == null) 
				{
					this.grabEntityComponent.grabNearest(entity, 3F, 5F, false);
				}
			}
			else 
			{
				this.continuousComponent.stopContinuity(entity);
			}
			
			// A successful grab ends the window immediately rather than waiting out the 30 ticks,
			// so onContinuityEnd starts the charge right away.
			if(this.grabEntityComponent.hasGrabbedEntity())
			{
				this.continuousComponent.stopContinuity(entity);
			}
        }
    }

    private void onContinuityEnd(LivingEntity entity, IAbility ability) 
	{
		if(!entity.field_70170_p.field_72995_K) 
		{
			// The charge starts only with an entity held; a window that expired empty skips
			// straight to cooldown.
			if(this.grabEntityComponent.hasGrabbedEntity())
			{
				this.chargeComponent.startCharging(entity, 80F);
			}
			else
			{
				this.cooldownComponent.startCooldown(entity, COOLDOWN);
			}
		}
    }
	
	private void startChargeEvent(LivingEntity entity, IAbility ability) 
	{
		this.hitTrackerComponent.clearHits();
		// Arms the fall-damage cancel in onDamageTaken for the coming descent.
		this.hasFallDamage = false;
	}
	
	private void tickChargeEvent(LivingEntity entity, IAbility ability) 
	{
		// The two checks split on a charge time of 20, so each tick with a grab applies exactly
		// one of the rising or diving movements.
		if(this.grabEntityComponent.hasGrabbedEntity() && chargeComponent.getChargeTime() <= 20)
		{
			// Keeps horizontal velocity and sets vertical speed to 2, lifting the user.
			AbilityHelper.setDeltaMovement(entity, entity.func_213322_ci().field_72450_a, 2D, entity.func_213322_ci().field_72449_c);
		}
		
		if(this.grabEntityComponent.hasGrabbedEntity() && chargeComponent.getChargeTime() > 20)
		{
			this.target = this.grabEntityComponent.getGrabbedEntity();
			
			Vector3d look = entity.func_70040_Z();
			// Triples the horizontal look direction and adds a large downward term. For example,
			// look (0.6, -0.2, 0.8) gives (1.8, -800.2, 2.4), a near-vertical dive slightly
			// forward.
			Vector3d speed = look.func_216372_d(3, 1, 3).func_72441_c(0, -800, 0);
			AbilityHelper.setDeltaMovement(entity, speed);
		}
		
		// Once set, the target is held in place with 20 ticks of movement-blocked and
		// anti-knockback and 30 ticks of dizziness, refreshed every tick until the charge ends.
		if(this.target != null)
		{
			this.target.func_195064_c(new EffectInstance(ModEffects.MOVEMENT_BLOCKED.get(), 20, 0, false, false));
			this.target.func_195064_c(new EffectInstance(ModEffects.ANTI_KNOCKBACK.get(), 20, 0, false, false));
			this.target.func_195064_c(new EffectInstance(ModEffects.DIZZY.get(), 30, 0, false, false));
			
			// Impact happens when the user is less than 5 blocks above the floor and the hit
			// tracker, cleared at charge start, still allows this target.
			if(DevilFruitHelper.getDifferenceToFloor(entity) < 5 && this.hitTrackerComponent.canHit(this.target))
			{
				if(this.dealDamageComponent.hurtTarget(entity, target, 55F))
				{
					// On a landed hit the grab is released before the explosion at the target's
					// position, and the charge is stopped instead of running its full length.
					this.grabEntityComponent.release(entity);
					
					ExplosionAbility explosion = AbilityHelper.newExplosion(entity, entity.field_70170_p, target.func_226277_ct_(), target.func_226278_cu_(), target.func_226281_cx_(), 13);
						explosion.setStaticDamage(3F);
				    explosion.doExplosion();
					this.chargeComponent.stopCharging(entity);
				}
				// Broadcasts an arm-swing animation of the user to clients tracking it. This runs
				// whenever the impact check passes, even if the damage call returned false.
				if (!entity.field_70170_p.field_72995_K) 
				{
                ((ServerWorld) entity.field_70170_p).func_72863_F().func_217216_a(entity, new SAnimateHandPacket(entity, 0));
				}
			}
		}	
	}
	
	private void endChargeEvent(LivingEntity entity, IAbility ability) 
	{
		this.target = null;
		// Fall protection is restored here only if the user has landed. If they are still airborne
		// the flag stays false, so the next fall hit is still cancelled.
		if(entity.func_233570_aj_())
		{
			this.hasFallDamage = true;
		}
		// Charge end starts the cooldown whether the slam hit or the charge ran out.
		this.cooldownComponent.startCooldown(entity, COOLDOWN);
	}
	
	// Negates the first fall damage taken after the charge starts
	private float onDamageTaken(LivingEntity entity, IAbility ability, DamageSource damageSource, float damage)
	{
		// Other damage passes through. The flag is reset on the first cancelled fall, so later
		// falls hurt normally.
		if(!this.hasFallDamage && damageSource == DamageSource.field_76379_h)
		{
			this.hasFallDamage = true;
			return 0F;
		}
		
		return damage;
	}

}
