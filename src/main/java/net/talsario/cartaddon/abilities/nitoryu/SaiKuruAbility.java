/*
 * Builds a Nitoryu style spin on top of SwordSpinAbility. The constructor hands HOLD_TIME,
 * COOLDOWN, RANGE and DAMAGE to the superclass, and the onHit override puts bleeding on the target
 * it is given. INSTANCE shows the same constants as tooltips, so the displayed numbers match the
 * ones passed to the superclass. A player can unlock it only with the Nitoryu fighting style and a
 * finished quest, and can use it only while AbilityLimits.canUseNitoryu passes.
 */
package net.talsario.cartaddon.abilities.nitoryu;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.potion.EffectInstance;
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
import xyz.pixelatedw.mineminenomi.init.ModEffects;

/**
 * Spin held for up to HOLD_TIME. While it is continuous, AbilityLimits.cancelSaiKuru reports it,
 * and every target around the user is cut once per turn.
 */
public class SaiKuruAbility extends SwordSpinAbility {
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "sai_kuru",
            ImmutablePair.of("The user spins with both swords, cutting every enemy around them", null));

    /**
     * Each constant feeds both a tooltip in INSTANCE and the superclass constructor, so changing
     * one changes the shown value and the behaviour together. The hold time is 60 ticks, three
     * seconds at 20 ticks per second, and the cooldown is 260 ticks, thirteen seconds.
     */
    private static final float HOLD_TIME = 60;
    private static final float COOLDOWN = 260;
    private static final float RANGE = 4.0F;
    private static final float DAMAGE = 12;

    /**
     * The unlock test runs through canUnlock. SLASH and IMBUING mark the kind of damage source the
     * ability counts as.
     */
    public static final AbilityCore<SaiKuruAbility> INSTANCE = new AbilityCore.Builder<>("Sai Kuru", AbilityCategory.STYLE, SaiKuruAbility::new)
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
            .setUnlockCheck(SaiKuruAbility::canUnlock)
            .build();

    public SaiKuruAbility(AbilityCore<SaiKuruAbility> core) {
        // All four arguments are floats, so passing them in the wrong order would still compile.
        super(core, HOLD_TIME, COOLDOWN, RANGE, DAMAGE);
        this.addCanUseCheck(SaiKuruAbility::requiresTwoSwords);
    }

    @Override
    protected void onHit(LivingEntity entity, LivingEntity target) {
        // Bleeding lasts 100 ticks (five seconds) at amplifier 0, the lowest level. The two false
        // flags make it non-ambient and hide its particles.
        target.func_195064_c(new EffectInstance(ModEffects.BLEEDING.get(), 100, 0, false, false));
    }

    private static boolean canUnlock(LivingEntity entity) {
        // Only players can unlock, and the cast below relies on this check.
        if (!(entity instanceof PlayerEntity))
            return false;

        PlayerEntity player = (PlayerEntity) entity;
        IEntityStats props = EntityStatsCapability.get(player);
        // Both the fighting style and the quest must match, so an entity with the style but
        // without the quest cannot unlock.
        IQuestData questProps = QuestDataCapability.get(player);
        // NITORYU_TRIAL_04 is the quest that grants Sai Kuru.
        return props.getFightingStyle().equals(CartValues.NITORYU) && questProps.hasFinishedQuest(CartQuests.NITORYU_TRIAL_04);
    }

    /**
     * Players need a sword in each hand, as for Maguma. Other entities only need the swordsman
     * check.
     */
    private static AbilityUseResult requiresTwoSwords(LivingEntity entity, IAbility ability) {
        // The two-sword test applies only to players, so any other entity passes this check.
        if (entity instanceof PlayerEntity && !AbilityLimits.canUseNitoryu(entity))
            return AbilityUseResult.fail(new StringTextComponent("You must be holding a sword in both hands to use this move!"));
        return AbilityUseResult.success();
    }
}
