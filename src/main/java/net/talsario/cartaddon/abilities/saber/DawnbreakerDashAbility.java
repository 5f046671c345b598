/*
 * Saber-style dash built on SwordDashAbility. Its constants set the dash length, cooldown, range
 * and damage for the superclass, and most of them also for the tooltip. Its onHit override adds
 * bleeding to each target passed to it. Only a player whose fighting style is SABER and who has
 * finished SABER_TRIAL_06 can unlock it.
 */
package net.talsario.cartaddon.abilities.saber;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.text.ITextComponent;
import net.talsario.cartaddon.abilities.swordsmanextra.SwordDashAbility;
import net.talsario.cartaddon.init.CartQuests;
import net.talsario.cartaddon.init.CartValues;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DealDamageComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceType;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.IEntityStats;
import xyz.pixelatedw.mineminenomi.data.entity.quests.IQuestData;
import xyz.pixelatedw.mineminenomi.data.entity.quests.QuestDataCapability;
import xyz.pixelatedw.mineminenomi.init.ModEffects;

/**
 * Dashes forward for DASH_TIME; everything the user passes is slashed once.
 */
public class DawnbreakerDashAbility extends SwordDashAbility {
    /**
     * Registered under the cartaddon namespace with the key dawnbreaker_dash, and shown as the
     * main description line of the core below.
     */
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "dawnbreaker_dash",
            ImmutablePair.of("The user dashes forward with their saber, cutting through every enemy in their path", null));

    /**
     * DASH_TIME, COOLDOWN and DAMAGE feed both the constructor call and the advanced tooltip, so
     * editing one keeps what is shown in line with what runs; RANGE only reaches the constructor,
     * so no tooltip line shows it.
     */
    private static final float DASH_TIME = 8;
    private static final float COOLDOWN = 220;
    private static final float RANGE = 2.5F;
    private static final float DAMAGE = 40;

    public static final AbilityCore<DawnbreakerDashAbility> INSTANCE = new AbilityCore.Builder<>("Dawnbreaker Dash", AbilityCategory.STYLE, DawnbreakerDashAbility::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(
                    AbilityDescriptionLine.NEW_LINE,
                    CooldownComponent.getTooltip(COOLDOWN),
                    ContinuousComponent.getTooltip(DASH_TIME),
                    DealDamageComponent.getTooltip(DAMAGE)
            )
            .setSourceHakiNature(SourceHakiNature.IMBUING)
            .setSourceType(SourceType.SLASH)
            .setUnlockCheck(DawnbreakerDashAbility::canUnlock)
            .build();

    public DawnbreakerDashAbility(AbilityCore<DawnbreakerDashAbility> core) {
        // Arguments go in the order the superclass constructor takes them; 2.8 is the only value
        // passed as a literal rather than a named constant.
        super(core, DASH_TIME, COOLDOWN, RANGE, DAMAGE, 2.8D);
    }

    @Override
    protected void onHit(LivingEntity entity, LivingEntity target) {
        // Each call adds 100 ticks of bleeding at amplifier 0, the lowest level, not ambient and
        // with its particles hidden.
        target.func_195064_c(new EffectInstance(ModEffects.BLEEDING.get(), 100, 0, false, false));
    }

    private static boolean canUnlock(LivingEntity entity) {
        // Non-player entities never unlock it, so the casts and capability lookups below only ever
        // see players.
        if (!(entity instanceof PlayerEntity))
            return false;

        PlayerEntity player = (PlayerEntity) entity;
        IEntityStats props = EntityStatsCapability.get(player);
        IQuestData questProps = QuestDataCapability.get(player);
        // SABER_TRIAL_06 is the quest that grants Dawnbreaker Dash.
        return props.getFightingStyle().equals(CartValues.SABER) && questProps.hasFinishedQuest(CartQuests.SABER_TRIAL_06);
    }
}
