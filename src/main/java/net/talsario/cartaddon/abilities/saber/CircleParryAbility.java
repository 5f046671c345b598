package net.talsario.cartaddon.abilities.saber;

import java.util.List;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.network.play.server.SAnimateHandPacket;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.DamageSource;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.server.ServerWorld;
import net.talsario.cartaddon.api.helpers.AbilityLimits;
import net.talsario.cartaddon.init.CartAbilityPools;
import net.talsario.cartaddon.init.CartQuests;
import net.talsario.cartaddon.init.CartValues;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AnimationComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DamageTakenComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DealDamageComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.PoolComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RangeComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceType;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.IEntityStats;
import xyz.pixelatedw.mineminenomi.data.entity.quests.IQuestData;
import xyz.pixelatedw.mineminenomi.data.entity.quests.QuestDataCapability;
import xyz.pixelatedw.mineminenomi.init.ModAnimations;
import xyz.pixelatedw.mineminenomi.init.ModEffects;
import xyz.pixelatedw.mineminenomi.init.ModSounds;

/**
 * Parry stance in the PARRY_COUNTER pool, so AbilityLimits.isParryCountering sees it while it
 * runs. The first attack with an attacking entity is absorbed, and the user answers with a
 * circular cut that hits everything around them, then the stance ends.
 */
public class CircleParryAbility extends Ability {
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "circle_parry",
            ImmutablePair.of("The user takes a parrying stance. The first attack against them is deflected and answered with a circular cut around them", null));

    private static final float HOLD_TIME = 40;
    private static final float COOLDOWN = 240;
    private static final float RANGE = 4.0F;
    private static final float DAMAGE = 30;

    public static final AbilityCore<CircleParryAbility> INSTANCE = new AbilityCore.Builder<>("Circle Parry", AbilityCategory.STYLE, CircleParryAbility::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(
                    AbilityDescriptionLine.NEW_LINE,
                    CooldownComponent.getTooltip(COOLDOWN),
                    ContinuousComponent.getTooltip(HOLD_TIME),
                    RangeComponent.getTooltip(RANGE, RangeComponent.RangeType.AOE),
                    DealDamageComponent.getTooltip(DAMAGE)
            )
            .setSourceHakiNature(SourceHakiNature.IMBUING)
            .setSourceType(SourceType.SLASH)
            .setUnlockCheck(CircleParryAbility::canUnlock)
            .build();

    private final ContinuousComponent continuousComponent = new ContinuousComponent(this, true)
            .addStartEvent(this::startContinuityEvent)
            .addTickEvent(this::tickContinuityEvent)
            .addEndEvent(this::endContinuityEvent);
    private final AnimationComponent animationComponent = new AnimationComponent(this);
    private final PoolComponent poolComponent = new PoolComponent(this, CartAbilityPools.PARRY_COUNTER);
    private final DamageTakenComponent damageTakenComponent = new DamageTakenComponent(this, this::onDamageTakenEvent, DamageTakenComponent.DamageState.ATTACK);
    private final RangeComponent rangeComponent = new RangeComponent(this);
    private final DealDamageComponent dealDamageComponent = new DealDamageComponent(this);

    public CircleParryAbility(AbilityCore<CircleParryAbility> core) {
        super(core);
        this.isNew = true;

        this.addComponents(this.continuousComponent, this.animationComponent, this.poolComponent, this.damageTakenComponent, this.rangeComponent, this.dealDamageComponent);

        this.addUseEvent(this::onUseEvent);
        this.addCanUseCheck(AbilityHelper::canUseSwordsmanAbilities);
    }

    private void onUseEvent(LivingEntity entity, IAbility ability) {
        this.continuousComponent.triggerContinuity(entity, HOLD_TIME);
    }

    private void startContinuityEvent(LivingEntity entity, IAbility ability) {
        this.animationComponent.start(entity, ModAnimations.UPPER_SLASH);
    }

    private void tickContinuityEvent(LivingEntity entity, IAbility ability) {
        // Re-applied every tick for only 2 ticks, so it runs out almost as soon as the stance
        // ends.
        entity.func_195064_c(new EffectInstance(ModEffects.GUARDING.get(), 2, 1, false, false));
    }

    private void endContinuityEvent(LivingEntity entity, IAbility ability) {
        this.animationComponent.stop(entity);
        // The cooldown also starts here, so a stance that expires without being hit still costs
        // the full COOLDOWN.
        this.cooldownComponent.startCooldown(entity, COOLDOWN);
    }

    private float onDamageTakenEvent(LivingEntity entity, IAbility ability, DamageSource source, float damage) {
        // Outside the stance, and for damage with no attacking entity (falls, fire), the hit is
        // taken in full.
        if (!this.continuousComponent.isContinuous() || source.func_76346_g() == null)
            return damage;

        // An attacker that is itself parry-countering breaks the stance and lands in full.
        if (source.func_76346_g() instanceof LivingEntity && AbilityLimits.isParryCountering((LivingEntity) source.func_76346_g())) {
            this.continuousComponent.stopContinuity(entity);
            return damage;
        }

        // The answer: a circular cut around the user, whoever the attacker was.
        List<LivingEntity> targets = this.rangeComponent.getTargetsInArea(entity, RANGE * AbilityLimits.raceScaleWidth(entity));
        targets.remove(entity);
        for (LivingEntity target : targets)
            this.dealDamageComponent.hurtTarget(entity, target, DAMAGE);

        if (!entity.field_70170_p.field_72995_K)
            ((ServerWorld) entity.field_70170_p).func_72863_F().func_217216_a(entity, new SAnimateHandPacket(entity, 0));
        // A null player lets every nearby player, the user included, hear it.
        entity.field_70170_p.func_184133_a((PlayerEntity)null, entity.func_233580_cy_(), ModSounds.SPIN.get(), SoundCategory.PLAYERS, 2.0F, 1.0F);

        // The parried hit is fully absorbed and the stance ends; the end event starts the
        // cooldown.
        this.continuousComponent.stopContinuity(entity);
        return 0F;
    }

    private static boolean canUnlock(LivingEntity entity) {
        if (!(entity instanceof PlayerEntity))
            return false;

        PlayerEntity player = (PlayerEntity) entity;
        IEntityStats props = EntityStatsCapability.get(player);
        IQuestData questProps = QuestDataCapability.get(player);
        // SABER_TRIAL_04 is the quest that grants Circle Parry.
        return props.getFightingStyle().equals(CartValues.SABER) && questProps.hasFinishedQuest(CartQuests.SABER_TRIAL_04);
    }
}
