/*
 * Defines a Bludgeon spin ability on top of SwordSpinAbility. The constructor passes hold time,
 * cooldown, radius, damage and the blunt-weapon check up to the superclass, which runs the spin.
 * This class adds only the knockback applied in onHit and the unlock rule. The tooltip lines are
 * built from the same constants handed to the superclass, so display and behaviour change
 * together.
 */
package net.talsario.cartaddon.abilities.bludgeon;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.talsario.cartaddon.abilities.swordsmanextra.SwordSpinAbility;
import net.talsario.cartaddon.api.helpers.AbilityLimits;
import net.talsario.cartaddon.init.CartQuests;
import net.talsario.cartaddon.init.CartValues;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityUseResult;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DealDamageComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RangeComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceType;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.IEntityStats;
import xyz.pixelatedw.mineminenomi.data.entity.quests.IQuestData;
import xyz.pixelatedw.mineminenomi.data.entity.quests.QuestDataCapability;

/**
 * Spin held for up to HOLD_TIME. While it is continuous, AbilityLimits.cancelWhirlingMace reports
 * it, and every target around the user is battered once per turn.
 */
public class WhirlingMaceAbility extends SwordSpinAbility
{
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "whirling_mace",
            ImmutablePair.of("The user spins with their mace outstretched, battering every enemy around them", null));

    /**
     * Each constant feeds both its tooltip and the superclass constructor, and RANGE is shown as
     * an area-of-effect radius.
     */
    private static final float HOLD_TIME = 60;
    private static final float COOLDOWN = 240;
    private static final float RANGE = 4.0F;
    private static final float DAMAGE = 12;

    /**
     * Hits are tagged blunt with imbuing haki, and canUnlock is consulted before the ability is
     * granted.
     */
    public static final AbilityCore<WhirlingMaceAbility> INSTANCE = new AbilityCore.Builder<>("Whirling Mace", AbilityCategory.STYLE, WhirlingMaceAbility::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(
                    AbilityDescriptionLine.NEW_LINE,
                    CooldownComponent.getTooltip(COOLDOWN),
                    ContinuousComponent.getTooltip(HOLD_TIME),
                    RangeComponent.getTooltip(RANGE, RangeComponent.RangeType.AOE),
                    DealDamageComponent.getTooltip(DAMAGE)
            )
            .setSourceHakiNature(SourceHakiNature.IMBUING)
            .setSourceType(SourceType.BLUNT)
            .setUnlockCheck(WhirlingMaceAbility::canUnlock)
            .build();

    /**
     * requiresBlunt is passed as a method reference, so the superclass decides when the weapon
     * check runs.
     */
    public WhirlingMaceAbility(AbilityCore<WhirlingMaceAbility> core)
    {
        super(core, HOLD_TIME, COOLDOWN, RANGE, DAMAGE, WhirlingMaceAbility::requiresBlunt);
    }

    /**
     * Knockback reaches at most 1.2 sideways, with a fixed upward 0.2. The direction is normalised
     * in three dimensions, so a height difference eats into the sideways push. A target 3 east and
     * 4 north at equal height gets (0.72, 0.2, -0.96). A target standing straight above the user
     * gets almost no sideways push.
     */
    @Override
    protected void onHit(LivingEntity entity, LivingEntity target)
    {
        // Pushed straight away from the user.
        Vector3d push = target.func_213303_ch().func_178788_d(entity.func_213303_ch()).func_72432_b().func_186678_a(1.2D);
        AbilityHelper.setDeltaMovement(target, push.field_72450_a, 0.2D, push.field_72449_c);
    }

    /**
     * Non-players fail. A player needs the Bludgeon fighting style and this trial quest, both read
     * from capabilities.
     */
    private static boolean canUnlock(LivingEntity entity)
    {
        if (!(entity instanceof PlayerEntity))
            return false;

        PlayerEntity player = (PlayerEntity) entity;
        IEntityStats props = EntityStatsCapability.get(player);
        IQuestData questProps = QuestDataCapability.get(player);
        // BLUDGEON_TRIAL_03 is the quest that grants Whirling Mace.
        return props.getFightingStyle().equals(CartValues.BLUDGEON) && questProps.hasFinishedQuest(CartQuests.BLUDGEON_TRIAL_03);
    }

    /**
     * Every Bludgeon move needs a blunt weapon in the main hand.
     */
    private static AbilityUseResult requiresBlunt(LivingEntity entity, IAbility ability)
    {
        // Any entity that AbilityLimits.canUseBlunt rejects gets a failure with a literal message.
        if (!AbilityLimits.canUseBlunt(entity))
            return AbilityUseResult.fail(new StringTextComponent("You must be holding a blunt weapon to use this ability!"));
        return AbilityUseResult.success();
    }
}
