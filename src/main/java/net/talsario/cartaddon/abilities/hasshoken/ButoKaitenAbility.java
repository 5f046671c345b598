/*
 * Implements a held, area-damage spin for the Hasshoken fighting style. A use starts a 30-tick
 * continuity, and the ContinuousComponent then calls the start, tick and end handlers in that
 * order. The start handler makes a single item-stack call on the main-hand item and starts the
 * spin animation. Each tick then locks movement and damages and launches nearby targets. The end
 * handler stops the animation and starts the cooldown. Unlocking needs a player with the Hasshoken
 * style who has finished the fourth trial quest.
 */
package net.talsario.cartaddon.abilities.hasshoken;

import java.util.List;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;
import net.talsario.cartaddon.api.helpers.AbilityLimits;
import net.talsario.cartaddon.init.CartAnimations;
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
import xyz.pixelatedw.mineminenomi.api.abilities.components.DealDamageComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.PoolComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RangeComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.IEntityStats;
import xyz.pixelatedw.mineminenomi.data.entity.quests.IQuestData;
import xyz.pixelatedw.mineminenomi.data.entity.quests.QuestDataCapability;
import xyz.pixelatedw.mineminenomi.init.ModAbilityPools;
import xyz.pixelatedw.mineminenomi.init.ModEffects;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class ButoKaitenAbility extends Ability {

    /**
     * The pair holds the English description text and one argument built from
     * Math.round(19.999998F), which gives 20, wrapped in formatting codes as a percentage string.
     */
    private final static ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "buto_kaiten", ImmutablePair.of("The user spins around hitting all nearby enemies with their blunt weapon.", new Object[]{"\u00a7a" + Math.round(19.999998F) + "%\u00a7r"}));

    private static final int HOLD_TIME = 30;
    private static final float COOLDOWN = 220;
    private static final float DAMAGE = 40;
    private static final float RANGE = 4.5F;

    /**
     * The tooltip values come from the same constants the handlers use, so changing DAMAGE,
     * HOLD_TIME, COOLDOWN or RANGE updates the tooltip and the behaviour together.
     */
    public static final AbilityCore<ButoKaitenAbility> INSTANCE = new AbilityCore.Builder<ButoKaitenAbility>("Buto Kaiten", AbilityCategory.STYLE, ButoKaitenAbility::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, DealDamageComponent.getTooltip(DAMAGE), ContinuousComponent.getTooltip(HOLD_TIME), CooldownComponent.getTooltip(COOLDOWN), RangeComponent.getTooltip(RANGE, RangeComponent.RangeType.AOE))
            .setSourceHakiNature(SourceHakiNature.SPECIAL)
            .setUnlockCheck(ButoKaitenAbility::canUnlock)
            .build();

    private final ContinuousComponent continuousComponent;
    private final RangeComponent rangeComponent;
    private final DealDamageComponent dealDamageComponent;
    private final AnimationComponent animationComponent;
    private final PoolComponent poolComponent;

    public ButoKaitenAbility(AbilityCore<ButoKaitenAbility> core) {
        super(core);
        // All three continuity handlers are registered at priority 100. The start handler runs
        // once, the tick handler runs on every tick of the hold, and the end handler runs when the
        // hold ends.
        this.continuousComponent = new ContinuousComponent(this)
                .addStartEvent(100, this::onStartContinuousEvent)
                .addTickEvent(100, this::onTickContinuousEvent)
                .addEndEvent(100, this::onEndContinuousEvent);
        this.rangeComponent = new RangeComponent(this);
        this.dealDamageComponent = new DealDamageComponent(this);
        this.animationComponent = new AnimationComponent(this);
        this.poolComponent = new PoolComponent(this, ModAbilityPools.TEKKAI_LIKE, ModAbilityPools.GRAB_ABILITY);
        this.isNew = true;
        this.addComponents(this.poolComponent, this.continuousComponent, this.rangeComponent, this.dealDamageComponent, this.animationComponent);
        this.addUseEvent(this::onUseEvent);
    }

    private void onUseEvent(LivingEntity entity, IAbility ability) {
        // Starts the 30-tick hold, which drives the three continuity handlers below.
        this.continuousComponent.triggerContinuity(entity, HOLD_TIME);
    }

    private void onStartContinuousEvent(LivingEntity entity, IAbility ability) {
        // This runs once per activation, not once per tick, so the main-hand item call with amount
        // 1 and the main-hand slot callback happen a single time before the animation starts.
        ItemStack itemStack = entity.func_184614_ca();
        itemStack.func_222118_a(1, entity, (entityLiving) -> {
            entityLiving.func_213361_c(EquipmentSlotType.MAINHAND);
        });
        this.animationComponent.start(entity, CartAnimations.HEADSTAND_SPIN);
    }

    private void onEndContinuousEvent(LivingEntity entity, IAbility ability) {
        this.animationComponent.stop(entity);
        // The cooldown of 220 ticks only begins here, after the whole hold has finished.
        this.cooldownComponent.startCooldown(entity, COOLDOWN);
    }

    private void onTickContinuousEvent(LivingEntity entity, IAbility ability) {
        // The 5-tick effect is reapplied every tick, so it stays active for as long as the hold
        // lasts.
        entity.func_195064_c(new EffectInstance(ModEffects.MOVEMENT_BLOCKED.get(), 5, 1));

        // The search radius grows with the user's race width scale. For example, a scale of 1.0
        // gives 4.5 blocks and a scale of 2.0 gives 9 blocks.
        List<LivingEntity> list = this.rangeComponent.getTargetsInArea(entity, RANGE * AbilityLimits.raceScaleWidth(entity));
        for (LivingEntity target : list) {
            // Only targets for which hurtTarget returns true are launched. Each of them gets the
            // horizontal part of a 1.5 propulsion from the user and a fixed upward speed of 1.5.
            if (this.dealDamageComponent.hurtTarget(entity, target, DAMAGE)) {
                Vector3d speed = WyHelper.propulsion(entity, 1.5d, 1.5d);
                AbilityHelper.setDeltaMovement(target, speed.field_72450_a, 1.5d, speed.field_72449_c);
            }
        }
    }

    private static boolean canUnlock(LivingEntity entity) {
        // Non-player entities can never unlock this ability.
        if (!(entity instanceof PlayerEntity))
            return false;

        PlayerEntity player = (PlayerEntity) entity;
        IEntityStats props = EntityStatsCapability.get(player);
        IQuestData questProps = QuestDataCapability.get(player);

        // Both the Hasshoken fighting style and the finished fourth trial quest are required.
        return props.getFightingStyle().equals(CartValues.HASSHOKEN)
                && questProps.hasFinishedQuest(CartQuests.HASSHOKEN_TRIAL_04);
    }
}
