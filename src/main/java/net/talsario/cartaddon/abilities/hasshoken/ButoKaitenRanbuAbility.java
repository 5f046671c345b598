/*
 * Implements a charged, moving spin for the Hasshoken style that needs Advanced Buso. A use passes
 * several gates before it starts a 40-tick charge. The end of the charge starts a 60-tick
 * continuity. During the continuity, the start handler applies a step-height modifier, resets the
 * damage interval and starts the animation and sound. Each tick moves or speeds up the user, hits
 * nearby targets whenever the interval allows, and repeats the spin sound. The end handler removes
 * the modifier, stops the animation and starts a 1200-tick cooldown.
 */
package net.talsario.cartaddon.abilities.hasshoken;

import java.util.List;
import java.util.UUID;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MoverType;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.server.ServerWorld;
import net.talsario.cartaddon.api.helpers.AbilityLimits;
import net.talsario.cartaddon.init.CartAnimations;
import net.talsario.cartaddon.init.CartQuests;
import net.talsario.cartaddon.init.CartValues;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityAttributeModifier;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AnimationComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ChangeStatsComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ChargeComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DealDamageComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.PoolComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RangeComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.AbilityDamageSource;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceElement;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.api.helpers.HakiHelper;
import xyz.pixelatedw.mineminenomi.api.util.Interval;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.IEntityStats;
import xyz.pixelatedw.mineminenomi.data.entity.quests.IQuestData;
import xyz.pixelatedw.mineminenomi.data.entity.quests.QuestDataCapability;
import xyz.pixelatedw.mineminenomi.init.ModAbilityPools;
import xyz.pixelatedw.mineminenomi.init.ModAttributes;
import xyz.pixelatedw.mineminenomi.init.ModDamageSource;
import xyz.pixelatedw.mineminenomi.init.ModEffects;
import xyz.pixelatedw.mineminenomi.init.ModSounds;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class ButoKaitenRanbuAbility extends Ability {

    private final static ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "buto_kaiten_ranbu", ImmutablePair.of("The user two illusions of themselves and rushes their target with advanced haki and nine blades. (Fruitless)", null));

    private static final int HOLD_TIME = 60;
    private static final float COOLDOWN = 1200;
    private static final float DAMAGE = 60;
    private static final float RANGE = 6.0F;

    /**
     * This is the haki overuse threshold passed to checkForHakiOveruse. It is static, so all
     * instances share the same value.
     */
    public static int overuse = 1750;

    /**
     * The 20-tick interval limits how often the area damage lands during the 60-tick hold. It is
     * reset when each continuity starts.
     */
    private final Interval damageInterval = new Interval(20);

    /**
     * The charge tooltip uses the literal 40, which matches the charge length passed in
     * onUseEvent.
     */
    public static final AbilityCore<ButoKaitenRanbuAbility> INSTANCE = new AbilityCore.Builder<ButoKaitenRanbuAbility>("Buto Kaiten Ranbu", AbilityCategory.STYLE, ButoKaitenRanbuAbility::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, DealDamageComponent.getTooltip(DAMAGE), ChargeComponent.getTooltip(40), ContinuousComponent.getTooltip(HOLD_TIME), CooldownComponent.getTooltip(COOLDOWN), RangeComponent.getTooltip(RANGE, RangeComponent.RangeType.AOE))
            .setSourceHakiNature(SourceHakiNature.SPECIAL)
            .setSourceElement(SourceElement.SHOCKWAVE)
            .setUnlockCheck(ButoKaitenRanbuAbility::canUnlock)
            .build();

    private final ContinuousComponent continuousComponent;
    private final DealDamageComponent dealDamageComponent;
    private final RangeComponent rangeComponent;
    private final AnimationComponent animationComponent;
    private final ChargeComponent chargeComponent;
    private final ChangeStatsComponent changeStatsComponent;
    /**
     * This static initializer refers to INSTANCE, which is declared and built earlier in the
     * class, so it is already set when this line runs. The fixed UUID identifies the +1.5
     * step-height addition, which is applied when the continuity starts and removed when it ends.
     */
    private static final AbilityAttributeModifier STEP_HEIGHT_MODIFIER = new AbilityAttributeModifier(UUID.fromString("4f75838d-0055-42a4-ac2c-ad847c5413e9"), ButoKaitenRanbuAbility.INSTANCE, "Ashura Step Height Modifier", 1.5D, AttributeModifier.Operation.ADDITION);
    private final PoolComponent poolComponent;

    public ButoKaitenRanbuAbility(AbilityCore<ButoKaitenRanbuAbility> core) {
        super(core);
        // Control passes from the use event to the charge, from the end of the charge to the
        // continuity, and from the end of the continuity to the cooldown.
        this.continuousComponent =  new ContinuousComponent(this)
                .addStartEvent(100, this::onStartContinuousEvent)
                .addTickEvent(100, this::onTickContinuousEvent)
                .addEndEvent(100, this::onEndContinuousEvent);
        this.dealDamageComponent = new DealDamageComponent(this);
        this.rangeComponent = new RangeComponent(this);
        this.animationComponent = new AnimationComponent(this);
        this.chargeComponent = new ChargeComponent(this)
                .addStartEvent(this::startChargeEvent)
                .addTickEvent(this::tickChargeEvent)
                .addEndEvent(this::endChargeEvent);
        this.changeStatsComponent = new ChangeStatsComponent(this);
        this.poolComponent = new PoolComponent(this, ModAbilityPools.GRAB_ABILITY);
        this.isNew = true;
        this.addComponents(poolComponent, this.changeStatsComponent, this.continuousComponent, this.dealDamageComponent, this.rangeComponent, this.animationComponent, this.chargeComponent);
        
        // The modifier is only registered here. It is applied in onStartContinuousEvent and
        // removed in onEndContinuousEvent.
        this.changeStatsComponent.addAttributeModifier(ModAttributes.STEP_HEIGHT, STEP_HEIGHT_MODIFIER);
        // Use is only allowed when this check passes.
        this.addCanUseCheck(AbilityLimits::fruitless);
        this.addUseEvent(this::onUseEvent);
    }

    private void onUseEvent(LivingEntity entity, IAbility ability) {
        // Both conditions must hold, so only players are blocked and told about the missing
        // Advanced Buso. Other entities skip this requirement.
        if (!HakiHelper.hasAdvancedBusoActive(entity) && entity instanceof PlayerEntity) {
            entity.func_145747_a(new StringTextComponent("You need to activate Advanced Buso to use this move!"), entity.func_110124_au());
            return;
        }

        // Outside challenge dimensions the overuse threshold is 1750, or (int) (1750 * 0.7) = 1225
        // for humans. When the limit is reached, the use ends before any charge starts.
        if (!WyHelper.isInChallengeDimension(entity.field_70170_p)) {
            LivingEntity player = entity;
            IEntityStats props = EntityStatsCapability.get(player);
            // Humans reach the haki overuse limit sooner
            boolean isOnMaxOveruse = HakiHelper.checkForHakiOveruse(entity, props.isHuman() ? (int) (overuse * 0.7) : overuse);

            if (isOnMaxOveruse) {
                return;
            }
        }

        // This guard stops a repeated use from restarting the charge while the ability is still
        // charging or already in continuity.
        if (!this.chargeComponent.isCharging() && !this.continuousComponent.isContinuous()) {
            this.chargeComponent.startCharging(entity, 40);
        }
    }

    private void startChargeEvent(LivingEntity entity, IAbility ability) {
    }

    private void tickChargeEvent(LivingEntity entity, IAbility ability) {
        // On every tick of the charge, an effect lasting 5 ticks is applied with its ambient and
        // visible flags set to false.
        entity.func_195064_c(new EffectInstance(Effects.field_76421_d, 5, 1, false, false));
    }

    private void endChargeEvent(LivingEntity entity, IAbility ability) {
        // When the 40-tick charge ends, the 60-tick continuity starts at once.
        this.continuousComponent.startContinuity(entity, HOLD_TIME);
    }

    private void onStartContinuousEvent(LivingEntity entity, IAbility ability) {
        this.changeStatsComponent.applyModifiers(entity);
        // Resetting here stops the interval's progress from an earlier use from carrying over into
        // this one.
        this.damageInterval.restartIntervalToZero();
        this.animationComponent.start(entity, CartAnimations.HEADSTAND_SPIN);
        // The pitch is 0.75 plus a random float divided by 4, so it falls between 0.75 and just
        // under 1.0.
        entity.field_70170_p.func_184133_a(null, entity.func_233580_cy_(), ModSounds.SPIN.get(), SoundCategory.PLAYERS, 2.0F, 0.75F + entity.func_70681_au().nextFloat() / 4.0F);
    }

    private void onTickContinuousEvent(LivingEntity entity, IAbility ability) {
        entity.func_195064_c(new EffectInstance(ModEffects.CYCLONE_TEMPO.get(), 30, 1));
        
        // The movement, damage, effect and sound steps below run only when this check on the user
        // passes.
        if (entity.func_70089_S()) {
            if (entity instanceof PlayerEntity) {
                // Players are moved directly, using their look vector passed through with the
                // factors 1.75, 0.0 and 1.75. Other entities are given a 4-tick effect instead.
                Vector3d look = entity.func_70040_Z();
                Vector3d speed = look.func_216372_d(1.75D, 0.0D, 1.75D);
                entity.func_213315_a(MoverType.SELF, speed);

            } else {
                entity.func_195064_c(new EffectInstance(Effects.field_76424_c, 4, 0, false, false));
            }

            if (this.damageInterval.canTick()) {
                // The radius scales with race width in the same way as the basic spin. For
                // example, 6.0 blocks at a scale of 1.0.
                List<LivingEntity> list = this.rangeComponent.getTargetsInArea(entity, RANGE * AbilityLimits.raceScaleWidth(entity));
                AbilityDamageSource source = (AbilityDamageSource) ((ModDamageSource) this.dealDamageComponent.getDamageSource(entity)).setSlash();
                // The same damage source object is configured again for each target before the hit
                // is dealt.
                for (LivingEntity target : list) {
                    source.bypassLogia().setSourceElement(SourceElement.SHOCKWAVE).setHakiNature(SourceHakiNature.SPECIAL);
                    this.dealDamageComponent.hurtTarget(entity, target, DAMAGE, source);
                    // This side check guards the cast to ServerWorld that the particle spawn
                    // needs.
                    if (!entity.field_70170_p.field_72995_K) {
                        WyHelper.spawnParticles(ParticleTypes.field_197603_N, (ServerWorld) entity.field_70170_p, target.func_226277_ct_(), target.func_226278_cu_() + target.func_70047_e(), target.func_226281_cx_());
                    }
                }

            }

            entity.func_195064_c(new EffectInstance(Effects.field_76421_d, 5, 1, false, false));

            // The sound repeats when the continue time is a multiple of 5, and only on the side
            // that passes this check.
            if (!entity.field_70170_p.field_72995_K && this.continuousComponent.getContinueTime() % 5 == 0) {
                entity.field_70170_p.func_184133_a(null, entity.func_233580_cy_(), ModSounds.SPIN.get(), SoundCategory.PLAYERS, 2.0F, 0.75F + entity.func_70681_au().nextFloat() / 4.0F);
            }

        }
    }

    private void onEndContinuousEvent(LivingEntity entity, IAbility ability) {
        // Removing the modifier here keeps the step-height bonus limited to the hold. The cooldown
        // then starts only after the hold has ended.
        this.changeStatsComponent.removeModifiers(entity);
        this.animationComponent.stop(entity);
        this.cooldownComponent.startCooldown(entity, COOLDOWN);
    }

    private static boolean canUnlock(LivingEntity entity) {
        // Non-player entities can never unlock this ability.
        if (!(entity instanceof PlayerEntity))
            return false;

        PlayerEntity player = (PlayerEntity) entity;
        IEntityStats props = EntityStatsCapability.get(player);
        IQuestData questProps = QuestDataCapability.get(player);

        // This needs the Hasshoken style and the finished eighth trial quest, where the basic spin
        // needs the fourth.
        return props.getFightingStyle().equals(CartValues.HASSHOKEN)
                && questProps.hasFinishedQuest(CartQuests.HASSHOKEN_TRIAL_08);
    }
}
