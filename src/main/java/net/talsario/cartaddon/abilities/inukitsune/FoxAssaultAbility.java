/*
 * Runs a three-stage attack for a morphed user: a ground dash that grabs the nearest entity, a
 * leap that carries it upward, and a downward throw that damages it on the way down and explodes
 * where it lands. A use starts the dash. The dash's end event either starts the leap, if something
 * was grabbed, or puts the ability on cooldown. The leap's tick event throws the held entity and
 * keeps hitting it through the shared target field. The hasFallDamage flag is cleared at the leap
 * and read by the damage-taken hook to absorb one fall.
 */
package net.talsario.cartaddon.abilities.inukitsune;

import net.minecraft.entity.LivingEntity;
import net.minecraft.network.play.server.SAnimateHandPacket;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.DamageSource;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.server.ServerWorld;
import net.talsario.cartaddon.init.CartEffects;
import net.talsario.cartaddon.init.CartMorphs;

import org.apache.commons.lang3.tuple.ImmutablePair;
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
import xyz.pixelatedw.mineminenomi.api.abilities.components.RangeComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RequireMorphComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceElement;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;

public class FoxAssaultAbility extends Ability
{
    /**
     * Registered description text with a single line and no extra argument.
     */
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "fox_assault", 
    new Pair[] {
            ImmutablePair.of("The user dashes towards the enemy, grabs them jumps into the air and slams them down", null)});
    private static final int COOLDOWN = 600;
    private static final int HOLD_TIME = 80;
    private static final float RANGE = 1.4F;

    /**
     * Ability core with name, category, constructor reference and tooltips; the charge, continuity
     * and cooldown tooltip values match the 30, 30 and 300 passed to the components below.
     */
    public static final AbilityCore<FoxAssaultAbility> INSTANCE = new AbilityCore.Builder<FoxAssaultAbility>("Fox Assault", 
    	AbilityCategory.DEVIL_FRUITS, FoxAssaultAbility::new)
    	.addDescriptionLine(DESCRIPTION)
    	.addAdvancedDescriptionLine(
    			new AbilityDescriptionLine.IDescriptionLine[] 
            { 
                    AbilityDescriptionLine.NEW_LINE, 
                    DealDamageComponent.getTooltip(60F),
                    ChargeComponent.getTooltip(30F), 
                    ContinuousComponent.getTooltip(30F),
                    CooldownComponent.getTooltip(300F),
                    RangeComponent.getTooltip(1.75F, RangeComponent.RangeType.LINE)
            })
        .addAdvancedDescriptionLine(
        		new AbilityDescriptionLine.IDescriptionLine[] 
                { 
                        AbilityDescriptionLine.NEW_LINE,
                        RequireMorphComponent.getTooltip()
                })
        .setSourceHakiNature(SourceHakiNature.SPECIAL)
        .setSourceElement(SourceElement.FIRE)
        .build();

    private final ContinuousComponent continuousComponent = new ContinuousComponent(this, true)
            .addStartEvent(this::onContinuityStart)
            .addTickEvent(this::onContinuityTick)
            .addEndEvent(this::onContinuityEnd);
    private final RangeComponent rangeComponent = new RangeComponent(this);
    private final GrabEntityComponent grabEntityComponent;
    private final DealDamageComponent dealDamageComponent = new DealDamageComponent(this);
    private final ChargeComponent chargeComponent = new ChargeComponent(this)
    		.addStartEvent(this::startChargeEvent)
    		.addTickEvent(this::tickChargeEvent)
    		.addEndEvent(this::endChargeEvent);
    private final HitTrackerComponent hitTrackerComponent = new HitTrackerComponent(this);
    private final DamageTakenComponent damageTakenComponent = new DamageTakenComponent(this, this::onDamageTaken, DamageTakenComponent.DamageState.ATTACK);
    private final RequireMorphComponent requireMorphComponent = new RequireMorphComponent(this, CartMorphs.KITSUNE_WALK.get());

    /**
     * Entity thrown during the leap; it is set once the grab is released and is hurt every leap
     * tick until the leap ends.
     */
    LivingEntity target;
    /**
     * False from the start of the leap until a fall is absorbed or the leap ends on the ground.
     */
    boolean hasFallDamage = true;
    
    public FoxAssaultAbility(AbilityCore<FoxAssaultAbility> core) 
    {
        super(core);
        this.grabEntityComponent = new GrabEntityComponent(this, false, true, 1.0F);
        this.isNew = true;
                
        // Registers the components so the base class drives their events.
        super.addComponents(
        		this.requireMorphComponent, 
        		this.damageTakenComponent,
                this.hitTrackerComponent,
        		this.chargeComponent,
                this.dealDamageComponent,
                this.continuousComponent,
                this.rangeComponent,
                this.grabEntityComponent);
        
        // Both checks gate only the initial use; the tick handler rechecks momentum and morph by
        // itself.
        super.addCanUseCheck(AbilityHelper::canUseMomentumAbilities);
        super.addCanUseCheck(AbilityHelper::requiresOnGround);
        super.addUseEvent(this::onUseEvent);
    }

    private void onUseEvent(LivingEntity entity, IAbility ability)
    {
        // Ignores a second use while the dash or the leap is running, so neither restarts midway.
        if(!this.continuousComponent.isContinuous() && !this.chargeComponent.isCharging())
            this.continuousComponent.triggerContinuity(entity, 30F);
    }

    private void onContinuityStart(LivingEntity entity, IAbility ability)
    {
        this.hitTrackerComponent.clearHits();

        // Movement and target changes run only on the server, where the world is not remote.
        if(!entity.field_70170_p.field_72995_K)
        {
            // Clears a target left over from a previous use.
            if (this.target != null) this.target = null;
            Vector3d look = entity.func_70040_Z();
            // Scales the horizontal look by 4 and adds a small lift; a look of (0.6, -0.3, 0.8)
            // gives a velocity of (2.4, 0.4, 3.2).
            Vector3d speed = (look.func_216372_d(4, 0, 4)).func_72441_c(0, 0.4, 0);
            AbilityHelper.setDeltaMovement(entity, speed);
        }
    }

    private void onContinuityTick(LivingEntity entity, IAbility ability)
    {

        if(!entity.field_70170_p.field_72995_K)
        {
            LivingEntity grabbedTarget = this.grabEntityComponent.getGrabbedEntity();
            // The grab check only applies once something is held; the momentum and morph checks are
            // rerun every tick and end the dash if one fails (the on-ground check is not, since the dash lifts the user).
            if(AbilityHelper.canUseMomentumAbilities(entity, this).isFail() || !CartMorphs.KITSUNE_WALK.get().isActive(entity) || (grabbedTarget != null ? !this.grabEntityComponent.canContinueGrab(entity) : false))
                this.continuousComponent.stopContinuity(entity);
            else if(grabbedTarget == null)
                this.grabEntityComponent.grabNearest(entity, 1.8F, 1.8F, false);
            // Ends the dash on the same tick a grab succeeds, which hands control to
            // onContinuityEnd and the leap.
            if(this.grabEntityComponent.hasGrabbedEntity()) this.continuousComponent.stopContinuity(entity);
        }
    }

    private void onContinuityEnd(LivingEntity entity, IAbility ability)
    {
        if(!entity.field_70170_p.field_72995_K)
        {
            // A held entity leads to the leap; the cooldown then starts only when the leap ends.
            if(this.grabEntityComponent.hasGrabbedEntity())
            {
                this.chargeComponent.startCharging(entity, 30F);
            }
            else
            {
                // The dash missed or was cut short, so any grab is dropped and the cooldown starts
                // at once.
                this.grabEntityComponent.release(entity);
                super.cooldownComponent.startCooldown(entity, 300F);
            }
        }
    }

    private void startChargeEvent(LivingEntity entity, IAbility ability)
    {
    	// The leap starts the fall protection that onDamageTaken consumes.
    	this.hasFallDamage = false;
    	// Keeps the horizontal velocity and sets the vertical velocity to 3, launching the user
    	// and the held entity upward.
    	AbilityHelper.setDeltaMovement(entity, entity.func_213322_ci().field_72450_a, 3, entity.func_213322_ci().field_72449_c);
    }

    private void tickChargeEvent(LivingEntity entity, IAbility ability)
    {
        // Slows the user's descent for as long as the leap lasts.
        AbilityHelper.slowEntityFall(entity);
        // Once the charge time passes 20, the held entity is stored as target and released; after
        // the release no entity is held, so this throw happens once.
        if(this.grabEntityComponent.hasGrabbedEntity() && this.chargeComponent.getChargeTime() > 20F)
        {
            this.target = this.grabEntityComponent.getGrabbedEntity();
            this.grabEntityComponent.release(entity);
            // Hurls the target along the look direction with a strong downward push; a look of
            // (0.6, 0, 0.8) gives (2.4, -30, 3.2).
            Vector3d look = (entity.func_70040_Z().func_216372_d(4, 4, 4)).func_72441_c(0, -30, 0);
            AbilityHelper.setDeltaMovement(this.target, look);
        }
        if(this.target != null)
        {
            // Applies 10 damage and a 20-tick burn effect on each tick while a target is set, not
            // just at impact.
            this.dealDamageComponent.hurtTarget(entity, this.target, 10F);
            this.target.func_195064_c(new EffectInstance(CartEffects.BURNT.get(), 20, 0, false, false));
            // The hit tracker, cleared at the start of the dash, lets the landing blast fire once
            // per use after the target touches ground.
            if (this.target.func_233570_aj_() && hitTrackerComponent.canHit(this.target))
            {
                // Explosion of size 8 at the target's position with 3 static damage, leaving fire
                // behind, followed by a 60-damage hit.
                ExplosionAbility explosion = AbilityHelper.newExplosion(entity, entity.field_70170_p, this.target.func_226277_ct_(), this.target.func_226278_cu_(), this.target.func_226281_cx_(), 8F);
                explosion.setStaticDamage(3F);
                explosion.setFireAfterExplosion(true);
                explosion.doExplosion();
                this.dealDamageComponent.hurtTarget(entity, this.target, 60F);
                // Sends the user's swing animation to players tracking the user.
                if(!entity.field_70170_p.field_72995_K) ((ServerWorld)entity.field_70170_p).func_72863_F().func_217216_a(entity, new SAnimateHandPacket(entity, 0));
            }
        }
    }

    private void endChargeEvent(LivingEntity entity, IAbility ability)
    {
    	// Clears the target so a later leap tick cannot hurt it again.
    	this.target = null;
    	// If the leap ends in the air, the flag stays false so the coming landing damage is still
    	// absorbed.
    	if(entity.func_233570_aj_()) this.hasFallDamage = true;
        // Cooldown after a full dash and leap, matching the one used for a missed dash.
        super.cooldownComponent.startCooldown(entity, 300F);
    }

	// Cancels the first fall damage taken after the leap
	private float onDamageTaken(LivingEntity entity, IAbility ability, DamageSource damageSource, float damage)
	{
		if (hasFallDamage == false)
		{
			// Only the shared fall damage source matches; any other source passes through with its
			// damage unchanged.
			if(damageSource == DamageSource.field_76379_h)
			{
				 // Resets the flag so only one fall is absorbed per leap.
				 hasFallDamage = true;
				 return 0F;
			}
		}
		return damage;
	}
}
