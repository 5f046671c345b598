/*
 * Gives Lunarians with Flame On a held fire pillar that damages and debuffs nearby enemies while
 * the user spins in place. A use starts a continuity of 100; the start callback spends 2 Flame On
 * usage and resets hit tracking. Each tick damages enemies in range and ends the spin early when a
 * use check or the dryness check fails. The end callback sets a cooldown that grows with how long
 * the spin was held, and while it runs the damage-taken component reduces incoming damage.
 */
package net.talsario.cartaddon.abilities.lunarian;

import java.util.List;

import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.DamageSource;
import net.minecraft.util.text.ITextComponent;
import net.talsario.cartaddon.api.helpers.AbilityLimits;
import net.talsario.cartaddon.init.CartParticleEffects;
import net.talsario.cartaddon.init.CartValues;
import net.talsario.cartaddon.particles.effects.lunarian.BigFlamingTwisterParticleEffect;

import org.apache.commons.lang3.tuple.ImmutablePair;
import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DamageTakenComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DealDamageComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.HitTrackerComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RangeComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceElement;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.api.util.Interval;
import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityDataCapability;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.IEntityStats;
import xyz.pixelatedw.mineminenomi.init.ModDamageSource;
import xyz.pixelatedw.mineminenomi.init.ModEffects;
import xyz.pixelatedw.mineminenomi.init.ModEntityPredicates;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class FlamingTwisterAbility extends Ability 
{
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText
            (
            	"cartaddon", "flaming_twister", new Pair[]
            	{
            		ImmutablePair.of
            		(
                        "The user generates a small pillar of flame around themselves, inflicting fire, slight dizzy, and slowness.",
                        new Object[] { "\u00a7a" + Math.round(19.999998F) + "%\u00a7r" }
                    )
            	}
            );
    
    private static final int ON_HOLD = 50;
    private static final int MIN_COOLDOWN = 100;
    private static final int MAX_COOLDOWN = 200;
    private static final double SIZE = 2.5D;
    private static final float DAMAGE = 3;

    /**
     * The tooltip lists 7 damage, an area range of 3 and a cooldown from 100 to 200, matching the
     * values used in onContinuityTick and onContinuityEnd.
     */
    public static final AbilityCore<FlamingTwisterAbility> INSTANCE = new AbilityCore.Builder<FlamingTwisterAbility>("Flaming Twister", AbilityCategory.RACIAL, FlamingTwisterAbility::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine
    		(
    			AbilityDescriptionLine.NEW_LINE, 
                DealDamageComponent.getTooltip(7.0F),
                ContinuousComponent.getTooltip(MIN_COOLDOWN), 
                CooldownComponent.getTooltip(MIN_COOLDOWN, MAX_COOLDOWN),
                RangeComponent.getTooltip(3.0F, RangeComponent.RangeType.AOE)
            )
            .setSourceHakiNature(SourceHakiNature.SPECIAL)
            .setSourceElement(SourceElement.FIRE)
            .setUnlockCheck(FlamingTwisterAbility::canUnlock)
            .build();

    private final ContinuousComponent continuousComponent;
    private final HitTrackerComponent hitTrackerComponent;
    private final DealDamageComponent dealDamageComponent;
    private final Interval particleInterval = new Interval(2);
    /**
     * Each time this 20-step interval fires, the hit tracker forgets its targets, so an enemy that
     * stays in range can be hit again.
     */
    private final Interval clearHitsInterval = new Interval(20);

    private final DamageTakenComponent damageTakenComponent;

    public FlamingTwisterAbility(AbilityCore<FlamingTwisterAbility> core)
    {
        super(core);
        this.isNew = true;

        this.continuousComponent = new ContinuousComponent(this).addStartEvent(this::onContinuityStart)
        		.addTickEvent(this::onContinuityTick).addEndEvent(this::onContinuityEnd);
        
        this.hitTrackerComponent = new HitTrackerComponent(this);
        this.dealDamageComponent = new DealDamageComponent(this);

        this.damageTakenComponent = new DamageTakenComponent(this, this::onDamageTaken, DamageTakenComponent.DamageState.ATTACK);

        this.addComponents(this.damageTakenComponent, 
        		this.continuousComponent, this.hitTrackerComponent, this.dealDamageComponent);

        this.addCanUseCheck(AbilityLimits::requiresDryUser);
        // Use is refused unless the Flame On check built with 2 passes, the same amount
        // onContinuityStart spends.
        this.addCanUseCheck(LunarianHelper.requireFlameOn(2));
        this.addUseEvent(this::onUseEvent);
    }

    private void onUseEvent(LivingEntity entity, IAbility ability)
    {
        // Runs the continuity for up to 100, so the cooldown from onContinuityEnd tops out at 200.
        this.continuousComponent.triggerContinuity(entity, 100.0F);
    }

    private void onContinuityStart(LivingEntity entity, IAbility ability)
    {
    	// Spends 2 Flame On usage only if that ability is equipped; otherwise the start goes on
    	// without it.
    	FlameOnAbility flameOnAbility = AbilityDataCapability.get(entity).getEquippedAbility(FlameOnAbility.INSTANCE);
        if (flameOnAbility != null)
            flameOnAbility.reduceUsage(entity, 2);

        // Clearing hits lets targets struck in an earlier use be hit again at once.
        this.hitTrackerComponent.clearHits();
        this.particleInterval.restartIntervalToZero();

        ((ModDamageSource) this.dealDamageComponent.getDamageSource(entity)).setUnavoidable();
    }

    private void onContinuityTick(LivingEntity entity, IAbility ability)
    {
        // Re-runs the use checks every tick, so failing either one ends the spin; the rest of this
        // tick still runs after stopContinuity.
        if (this.canUse(entity).isFail())
        {
            this.continuousComponent.stopContinuity(entity);
        }

        WyHelper.spawnParticleEffect(CartParticleEffects.BIG_FLAMING_TWISTER.get(), 
                entity, entity.func_226277_ct_(), entity.func_226278_cu_(), entity.func_226281_cx_(), BigFlamingTwisterParticleEffect.NO_DETAILS);


        // Targets are enemies within 3 horizontally and 7 vertically of the user; each takes 7
        // damage.
        float horizontal = 3, vertical = 7, dmg = 7;
        List<LivingEntity> targets = WyHelper.getNearbyLiving(entity.func_213303_ch(), entity.field_70170_p, horizontal, vertical, horizontal, ModEntityPredicates.getEnemyFactions(entity));

        for (LivingEntity target : targets)
        {
            // Only targets not hit since the last clear are damaged, and the fire and debuffs
            // follow only a hurt that succeeded.
            if (this.hitTrackerComponent.canHit(target))
            {
                if(this.dealDamageComponent.hurtTarget(entity, target, dmg))
                {
                    target.func_70015_d(3);
                    // Slowness lasts 60 ticks at amplifier 1; dizzy lasts only 5, so it holds
                    // while hits keep landing.
                    target.func_195064_c(new EffectInstance(Effects.field_76421_d, 60, 1, false, false));
                    target.func_195064_c(new EffectInstance(ModEffects.DIZZY.get(), 5, 0, false, false));
                }
            }
        }

        if (this.clearHitsInterval.canTick())
            this.hitTrackerComponent.clearHits();

        // Slows the user's fall on every tick of the spin.
        AbilityHelper.slowEntityFall(entity);

        // Without Flame On the user cannot move while spinning
        if(!LunarianHelper.hasFlamesOn(entity))
        	entity.func_195064_c(new EffectInstance(ModEffects.MOVEMENT_BLOCKED.get(), 5, 1, false, false));

        // Also stops the spin once the user is no longer dry, after this tick's damage has been
        // dealt.
        if (!AbilityLimits.isDry(entity, this))
            this.continuousComponent.stopContinuity(entity);
    }

    private void onContinuityEnd(LivingEntity entity, IAbility ability)
    {
        // The cooldown is 100 plus the continuity time: ending after 40 gives 140, and running the
        // full 100 gives 200.
        float cooldown = MIN_COOLDOWN + this.continuousComponent.getContinueTime();
        this.cooldownComponent.startCooldown(entity, cooldown);
    }

    /**
     * Dodged hits pass through unchanged; while spinning, fall damage is cancelled and other
     * damage is cut to 45%, e.g. 10 becomes 4.5.
     */
    private float onDamageTaken(LivingEntity entity, IAbility ability, DamageSource damageSource, float damage)
    {
        if (AbilityHelper.isDodging(entity))
            return damage;

        if (this.continuousComponent.isContinuous())
        {
            if(damageSource == DamageSource.field_76379_h)
                return 0;

            return damage * 0.45F;
        }

        return damage;
    }

    /**
     * Unlocks only for Lunarians with at least 5500 doriki.
     */
    private static boolean canUnlock(LivingEntity entity)
    {
    	IEntityStats props = EntityStatsCapability.get(entity);
    	boolean race = props.getRace().equals(CartValues.LUNARIAN);
    	return race && props.getDoriki() >= 5500;
    }
}
