/*
 * Gives the same sub-race a leap-and-slam attack built on DropHitAbility, using that base's
 * continuousComponent, hitTrackerComponent and cooldownComponent. The start event launches the
 * user upward. While continuity runs, each tick cancels active hover boots, spawns ground
 * particles, and for the first 30 continue-time units slows a long fall and pulses DOT damage at
 * enemies not higher than the user; from 30 on it forces the user downward. onLanding deals DMG
 * once per target allowed by hitTrackerComponent, and the end event clears those hits and starts
 * the cooldown.
 */
package net.talsario.cartaddon.abilities.modifiedhuman.electicshockblue;

import java.util.List;

import net.minecraft.entity.LivingEntity;
import net.minecraft.network.play.server.SAnimateHandPacket;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.server.ServerWorld;
import net.talsario.cartaddon.abilities.modifiedhuman.HoverBootsAbility;
import net.talsario.cartaddon.init.CartAbilityPools;
import net.talsario.cartaddon.init.CartAnimations;
import net.talsario.cartaddon.init.CartMorphs;
import net.talsario.cartaddon.init.CartParticleEffects;
import net.talsario.cartaddon.init.CartValues;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.DropHitAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AnimationComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DealDamageComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.PoolComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RangeComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RequireMorphComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.AbilityDamageSource;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceElement;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.api.helpers.DevilFruitHelper;
import xyz.pixelatedw.mineminenomi.api.util.Interval;
import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityDataCapability;
import xyz.pixelatedw.mineminenomi.data.entity.ability.IAbilityData;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.IEntityStats;
import xyz.pixelatedw.mineminenomi.init.ModAbilityKeys;
import xyz.pixelatedw.mineminenomi.init.ModAbilityPools;
import xyz.pixelatedw.mineminenomi.init.ModDamageSource;
import xyz.pixelatedw.mineminenomi.init.ModEffects;
import xyz.pixelatedw.mineminenomi.init.ModEntityPredicates;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class ElectricalSurgeAbility extends DropHitAbility
{
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "electrical_surge", 
    		ImmutablePair.of("The user jumps into the air, and generates damaging electricity below them. "
    				+ "At the end of this ability, the user lands and does damage.", null));

    public static final AbilityCore<ElectricalSurgeAbility> INSTANCE = new AbilityCore.Builder<ElectricalSurgeAbility>("Electrical Surge", AbilityCategory.RACIAL, ElectricalSurgeAbility::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE,
                    DealDamageComponent.getTooltip(ElectricalSurgeAbility.DOT, ElectricalSurgeAbility.DMG),
                    CooldownComponent.getTooltip(ElectricalSurgeAbility.COOLDOWN),
                    RangeComponent.getTooltip(ElectricalSurgeAbility.RANGE, RangeComponent.RangeType.AOE))
            .setSourceHakiNature(SourceHakiNature.HARDENING)
            .setSourceElement(SourceElement.LIGHTNING)
            .setUnlockCheck(ElectricalSurgeAbility::canUnlock)
            .build();

    private final DealDamageComponent dealDamageComponent;
    private final RangeComponent rangeComponent;
    private final AnimationComponent animationComponent;
    private final PoolComponent poolComponent;
    private final RequireMorphComponent requireMorphComponent;

    /**
     * Started only in endContinuityEvent, so the cooldown follows the end of continuity rather
     * than the landing hit.
     */
    private static final int COOLDOWN = 800;
    /**
     * Radius for both the landing hit and the horizontal extent of the tick-time target box.
     */
    private static final float RANGE = 13F;
    private static final float DMG = 70F;
    /**
     * Damage of each airborne pulse; the tooltip shows it together with the DMG landing damage.
     */
    private static final float DOT = 10F;
    /**
     * Sets the spacing of DOT pulses during the first 30 continue-time units; unlike the
     * atmosphere ability it is never reset, so pulses keep their phase across uses.
     */
    private Interval dmgInterval = new Interval(15);

    public ElectricalSurgeAbility(AbilityCore<ElectricalSurgeAbility> core)
    {
        super(core);
        this.dealDamageComponent = new DealDamageComponent(this);
        this.rangeComponent = new RangeComponent(this);
        this.animationComponent = new AnimationComponent(this);
        // Puts the ability in both the INIT_JUMP and GRAB_ABILITY pools so it is grouped with the
        // abilities in each.
        this.poolComponent = new PoolComponent(this, CartAbilityPools.INIT_JUMP, ModAbilityPools.GRAB_ABILITY);
        this.requireMorphComponent = new RequireMorphComponent(this, CartMorphs.ELECTRIC_SHOCK_BLUE.get());

        this.addComponents(requireMorphComponent, poolComponent, poolComponent, animationComponent, dealDamageComponent, rangeComponent);
        this.continuousComponent
                .addStartEvent(100, this::startContinuityEvent)
                .addTickEvent(this::tickContinuityEvent)
                .addEndEvent(100, this::endContinuityEvent);

        // Adds the library's momentum check, so the ability can only be used when
        // AbilityHelper.canUseMomentumAbilities allows it.
        this.addCanUseCheck(AbilityHelper::canUseMomentumAbilities);
    }

    /**
     * Base-class landing hook; it ends the animation, applies the slam to everyone in RANGE and
     * briefly roots the user.
     */
    @Override
    public void onLanding(LivingEntity entity)
    {
        this.animationComponent.stop(entity);

        List<LivingEntity> targets = this.rangeComponent.getTargetsInArea(entity, RANGE);
        // The area query can include the user, who is removed so the slam never damages or
        // disables its own caster.
        targets.remove(entity);
        // Marked as fist damage, unlike the DOT pulses, which use the damage component's own
        // source.
        AbilityDamageSource source = (AbilityDamageSource) ModDamageSource.causeAbilityDamage(entity, this.getCore()).setFistDamage();

        for (LivingEntity target : targets)
        {
            // The hit tracker lets each target be struck by the slam only once until
            // endContinuityEvent clears it.
            if (this.hitTrackerComponent.canHit(target))
            {
                // Effects and the ability lock apply only when the hurt call reports success.
                if (this.dealDamageComponent.hurtTarget(entity, target, DMG, source))
                {
                    target.func_195064_c(new EffectInstance(ModEffects.DIZZY.get(), 20));
                    target.func_195064_c(new EffectInstance(ModEffects.ANTI_KNOCKBACK.get(), 20));
                    // For 100 ticks, disables the target's abilities whose pool component contains
                    // TEKKAI_LIKE; other abilities stay usable.
                    AbilityHelper.disableAbilities(target, 100, (abl) -> abl.hasComponent(ModAbilityKeys.POOL) && abl.getComponent(ModAbilityKeys.POOL).get().containsPool(ModAbilityPools.TEKKAI_LIKE));
                }
            }
        }

        if (!entity.field_70170_p.field_72995_K)
        {
            // Uses the size of the area list, not the number of successful hits, so the hand
            // animation packet is sent even if every hurt call failed.
            if (targets.size() > 0)
                ((ServerWorld) entity.field_70170_p).func_72863_F().func_217216_a(entity, new SAnimateHandPacket(entity, 0));

            // A 10-tick MOVEMENT_BLOCKED on the user stops them from moving away right after the
            // slam.
            entity.func_195064_c(new EffectInstance(ModEffects.MOVEMENT_BLOCKED.get(), 10));
        }
    }

    /**
     * Launch: a fixed upward velocity of 2.5 with horizontal speed from WyHelper.propulsion, plus
     * a 30-tick DIZZY on the user.
     */
    private void startContinuityEvent(LivingEntity entity, IAbility ability)
    {
        this.animationComponent.start(entity, CartAnimations.ELECTRICAL_SURGE);
        entity.func_195064_c(new EffectInstance(ModEffects.DIZZY.get(), 30, 0));
        Vector3d speed = WyHelper.propulsion(entity, 1.0, 1.0);
        AbilityHelper.setDeltaMovement(entity, speed.field_72450_a, 2.5, speed.field_72449_c);
    }

    private void tickContinuityEvent(LivingEntity entity, IAbility ability)
    {
    	// Stop an active hover boots ability while doing this
    	IAbilityData props = AbilityDataCapability.get(entity);
    	// Looks up the equipped hover boots each tick; a null result means none is equipped and
    	// nothing is stopped.
    	HoverBootsAbility hoverAbility = props.getEquippedAbility(HoverBootsAbility.INSTANCE);
    	boolean activeHover = hoverAbility != null && hoverAbility.isContinuous();
    	
        if (activeHover) hoverAbility.stop(entity, true);
        
        // The box is RANGE wide on both horizontal axes but 200 tall, so enemy-faction targets far
        // below a high jump are still caught.
        List<LivingEntity> list = WyHelper.getNearbyLiving(entity.func_213303_ch(), entity.field_70170_p, RANGE, 200.0D, RANGE, ModEntityPredicates.getEnemyFactions(entity));

        // Drops targets whose func_226278_cu_ value is greater than the user's, leaving only those
        // at or below the user's level.
        list.removeIf(target -> target.func_226278_cu_() > entity.func_226278_cu_());

        // Particles appear on continue times 0, 5, 10 and so on, placed one unit above the floor
        // height reported by getDifferenceToFloor.
        if (this.continuousComponent.getContinueTime() % 5.0F == 0.0F)
        {
            WyHelper.spawnParticleEffect(CartParticleEffects.ELECTRICAL_SURGE.get(), entity, entity.func_226277_ct_(), entity.func_226278_cu_() - DevilFruitHelper.getDifferenceToFloor(entity) + 1, entity.func_226281_cx_());
        }

        // The airborne phase: before 30 continue-time units the user hangs and damages, afterwards
        // the dive below takes over.
        if (this.continuousComponent.getContinueTime() < 30F)
        {

            // The fall is slowed only when the floor is more than 15 units below; closer to the
            // ground the user falls normally.
            if (DevilFruitHelper.getDifferenceToFloor(entity) > 15.0)
            {
                AbilityHelper.slowEntityFall(entity);
            }

            // Each pulse briefly roots targets and blocks knockback for 10 ticks, with the
            // effects' particles and icons hidden, then deals DOT.
            if (this.dmgInterval.canTick())
            {
                for (LivingEntity target : list)
                {
                    target.func_195064_c(new EffectInstance(ModEffects.MOVEMENT_BLOCKED.get(), 10, 0, false, false));
                    target.func_195064_c(new EffectInstance(ModEffects.ANTI_KNOCKBACK.get(), 10, 0, false, false));

                    this.dealDamageComponent.hurtTarget(entity, target, DOT);
                }
            }
        }

        // From 30 continue-time units on, vertical speed is set to -18 every tick, driving the
        // user down toward the landing.
        if (this.continuousComponent.getContinueTime() >= 30F)
        {
            // Multiplying by 1 on every axis leaves the look vector unchanged, so horizontal
            // motion follows where the user is facing.
            Vector3d speed = entity.func_70040_Z().func_216372_d(1, 1, 1);
            AbilityHelper.setDeltaMovement(entity, speed.field_72450_a, -18, speed.field_72449_c);
        }
    }

    /**
     * Clears the hit tracker so the same targets can be slammed on the next use, then starts
     * COOLDOWN.
     */
    private void endContinuityEvent(LivingEntity entity, IAbility ability)
    {
        this.animationComponent.stop(entity);
        this.hitTrackerComponent.clearHits();
        this.cooldownComponent.startCooldown(entity, COOLDOWN);
    }

    /**
     * Unlock rule identical to the atmosphere ability: modified human race and the
     * electric_shock_blue sub-race are both required.
     */
    private static boolean canUnlock(LivingEntity user)
    {
		IEntityStats props = EntityStatsCapability.get(user);
		boolean race = props.getRace().equals(CartValues.MODIFIED_HUMAN);
		
		return (race && props.getSubRace().equals("electric_shock_blue"));
    }
}
