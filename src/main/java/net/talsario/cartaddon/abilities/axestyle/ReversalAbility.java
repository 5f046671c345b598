/*
 * Performs an instant area slash on use, with no charge. useEvent resets the Berserk multiplier on
 * the damage component and collects the living entities within a radius scaled by the caster's
 * race width, leaving out the caster. It then starts a YAW_SPIN animation and a spin sound. Each
 * target is hurt for DAMAGE plus the main-hand weapon's damage, and those it hurts are pushed. Use
 * needs only requiresAxe. It can be unlocked only by a DOUBLE_AXE player who has finished
 * AXE_TRIAL_02.
 */
package net.talsario.cartaddon.abilities.axestyle;

import java.util.List;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.Hand;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;
import net.talsario.cartaddon.api.helpers.AbilityLimits;
import net.talsario.cartaddon.init.CartQuests;
import net.talsario.cartaddon.init.CartValues;
import net.talsario.cartaddon.api.helpers.CartItemsHelper;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AnimationComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.BonusOperation;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DealDamageComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RangeComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceType;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityDataCapability;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.IEntityStats;
import xyz.pixelatedw.mineminenomi.data.entity.quests.IQuestData;
import xyz.pixelatedw.mineminenomi.data.entity.quests.QuestDataCapability;
import xyz.pixelatedw.mineminenomi.init.ModAnimations;
import xyz.pixelatedw.mineminenomi.init.ModSounds;

/**
 * Instant spin with both axes. Every target around the user is hit and thrown back away from
 * them; targets that avoid the damage are not pushed.
 */
public class ReversalAbility extends Ability
{
    /**
     * Built once when the class loads and shared by every instance as the basic description line.
     */
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "reversal",
            ImmutablePair.of("The user whirls around with both axes, striking and repelling every nearby enemy", null));

    /**
     * Fixed cooldown, started at the end of every use.
     */
    private static final float COOLDOWN = 200;
    /**
     * Base radius before race scaling. The tooltip shows this unscaled value.
     */
    private static final float RANGE = 4.5F;
    /**
     * Flat base damage for each target. Unlike Mountain Eater, nothing scales with the target's
     * health.
     */
    private static final float DAMAGE = 25F;

    /**
     * Static core named Reversal in the STYLE category, with an imbuing slash source and canUnlock
     * as the unlock check.
     */
    public static final AbilityCore<ReversalAbility> INSTANCE = new AbilityCore.Builder<>("Reversal", AbilityCategory.STYLE, ReversalAbility::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(
                    AbilityDescriptionLine.NEW_LINE,
                    CooldownComponent.getTooltip(COOLDOWN),
                    RangeComponent.getTooltip(RANGE, RangeComponent.RangeType.AOE),
                    DealDamageComponent.getTooltip(DAMAGE)
            )
            .setSourceHakiNature(SourceHakiNature.IMBUING)
            .setSourceType(SourceType.SLASH)
            .setUnlockCheck(ReversalAbility::canUnlock)
            .build();

    private final AnimationComponent animationComponent = new AnimationComponent(this);
    private final RangeComponent rangeComponent = new RangeComponent(this);
    /**
     * Its bonus manager keeps the Berserk multiplier under AxeHelper.AXE_DAMAGE_BONUS between
     * uses, so useEvent resets it every time.
     */
    private final DealDamageComponent dealDamageComponent = new DealDamageComponent(this);

    public ReversalAbility(AbilityCore<ReversalAbility> core)
    {
        super(core);
        this.isNew = true;

        this.addComponents(this.animationComponent, this.rangeComponent, this.dealDamageComponent);

        this.addUseEvent(this::useEvent);
        // Only the single-axe check is added. Unlike Futenraku and Mountain Eater, requirestwoAxe
        // is not checked.
        this.addCanUseCheck(AbilityLimits::requiresAxe);
    }

    /**
     * The animation, sound and cooldown happen even when nobody is in range.
     */
    private void useEvent(LivingEntity entity, IAbility ability)
    {
        BerserkAbility berserk = AbilityDataCapability.get(entity).getEquippedAbility(BerserkAbility.INSTANCE);
        // Berserk counts only when it is equipped and continuous. A null result counts as off.
        boolean isBerserk = berserk != null && berserk.isContinuous();
        // Same reset as Mountain Eater: the fixed key is removed and added back only under
        // Berserk, so there is at most one ×1.25 entry.
        this.dealDamageComponent.getBonusManager().removeBonus(AxeHelper.AXE_DAMAGE_BONUS);
        if (isBerserk)
            this.dealDamageComponent.getBonusManager().addBonus(AxeHelper.AXE_DAMAGE_BONUS, "Axe Damage Bonus", BonusOperation.MUL, 1.25F);

        // Example: a race width scale of 1.5 gives 4.5 × 1.5 = 6.75 as the radius.
        List<LivingEntity> targets = this.rangeComponent.getTargetsInArea(entity, RANGE * AbilityLimits.raceScaleWidth(entity));
        // The caster can be inside their own area, so they are removed before anyone is hurt or
        // pushed.
        targets.remove(entity);

        // The spin is started with an explicit length of 10, before any damage is dealt.
        this.animationComponent.start(entity, ModAnimations.YAW_SPIN, 10);
        // Pitch is 0.75 plus nextFloat()/4, so each use lands somewhere from 0.75 up to just under
        // 1.0.
        entity.field_70170_p.func_184133_a((PlayerEntity)null, entity.func_233580_cy_(), ModSounds.SPIN.get(), SoundCategory.PLAYERS, 2.0F, 0.75F + entity.func_70681_au().nextFloat() / 4.0F);

        ItemStack mainHand = entity.func_184586_b(Hand.MAIN_HAND);
        // Read once before the loop, so every target gets the same weapon share.
        float weaponDamage = CartItemsHelper.getAttackDamage(mainHand);
        for (LivingEntity target : targets)
        {
            // Example: weapon damage 8 gives 25 + 8 = 33, or 41.25 under Berserk's ×1.25.
            if (this.dealDamageComponent.hurtTarget(entity, target, DAMAGE + weaponDamage))
            {
                // Pushed straight away from the user with a small lift.
                Vector3d push = target.func_213303_ch().func_178788_d(entity.func_213303_ch()).func_72432_b().func_186678_a(1.5D);
                // Horizontal speed is the direction scaled to length 1.5, with a fixed vertical
                // 0.3. A target 3 blocks due east gets (1.5, 0.3, 0) whatever its distance.
                AbilityHelper.setDeltaMovement(target, push.field_72450_a, 0.3D, push.field_72449_c);
            }
        }
        // Started after the loop, so it also runs when no one was in range.
        this.cooldownComponent.startCooldown(entity, COOLDOWN);
    }

    private static boolean canUnlock(LivingEntity entity)
    {
        // Non-players can never unlock it. A player needs both the DOUBLE_AXE style and the
        // finished quest below.
        if (!(entity instanceof PlayerEntity))
            return false;

        PlayerEntity player = (PlayerEntity) entity;
        IEntityStats props = EntityStatsCapability.get(player);
        IQuestData questProps = QuestDataCapability.get(player);
        // AXE_TRIAL_02 is the quest that grants Reversal.
        return props.getFightingStyle().equals(CartValues.DOUBLE_AXE) && questProps.hasFinishedQuest(CartQuests.AXE_TRIAL_02);
    }
}
