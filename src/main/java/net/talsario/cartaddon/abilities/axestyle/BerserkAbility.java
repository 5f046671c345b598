package net.talsario.cartaddon.abilities.axestyle;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.text.ITextComponent;
import net.talsario.cartaddon.api.helpers.AbilityLimits;
import net.talsario.cartaddon.init.CartQuests;
import net.talsario.cartaddon.init.CartValues;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.IEntityStats;
import xyz.pixelatedw.mineminenomi.data.entity.quests.IQuestData;
import xyz.pixelatedw.mineminenomi.data.entity.quests.QuestDataCapability;
import xyz.pixelatedw.mineminenomi.init.ModSounds;

/**
 * Rage stance for the dual axe style. While it is continuous the other axe abilities (Sky
 * Splitter, the thrown axes, Tyrant Cleave, Futenraku, Yasotakeru) multiply their damage by 1.25,
 * and CartFightingStylesEvents stores a higher axe bonus on an axe equipped meanwhile.
 */
public class BerserkAbility extends Ability
{
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "berserk",
            ImmutablePair.of("The user enters a frenzy, growing stronger and faster while their axe attacks deal more damage", null));

    private static final float HOLD_TIME = 400;
    /**
     * MAX_COOLDOWN only feeds the tooltip. It equals MIN_COOLDOWN + HOLD_TIME (200 + 400 = 600),
     * the cooldown after a full hold.
     */
    private static final float MIN_COOLDOWN = 200;
    private static final float MAX_COOLDOWN = 600;

    public static final AbilityCore<BerserkAbility> INSTANCE = new AbilityCore.Builder<>("Berserk", AbilityCategory.STYLE, BerserkAbility::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(
                    AbilityDescriptionLine.NEW_LINE,
                    CooldownComponent.getTooltip(MIN_COOLDOWN, MAX_COOLDOWN),
                    ContinuousComponent.getTooltip(HOLD_TIME)
            )
            .setUnlockCheck(BerserkAbility::canUnlock)
            .build();

    private final ContinuousComponent continuousComponent = new ContinuousComponent(this)
            .addStartEvent(this::startContinuityEvent)
            .addTickEvent(this::duringContinuityEvent)
            .addEndEvent(this::endContinuityEvent);

    public BerserkAbility(AbilityCore<BerserkAbility> core)
    {
        super(core);
        this.isNew = true;

        this.addComponents(this.continuousComponent);

        this.addUseEvent(this::onUseEvent);
        this.addCanUseCheck(AbilityLimits::requiresAxe);
    }

    private void onUseEvent(LivingEntity entity, IAbility ability)
    {
        // A second use while active ends the frenzy early.
        this.continuousComponent.triggerContinuity(entity, HOLD_TIME);
    }

    private void startContinuityEvent(LivingEntity entity, IAbility ability)
    {
        // A null player lets everyone nearby, the user included, hear the roar.
        entity.field_70170_p.func_184133_a((PlayerEntity)null, entity.func_233580_cy_(), ModSounds.HAKI_RELEASE_SFX.get(), SoundCategory.PLAYERS, 1.5F, 0.75F);
    }

    private void duringContinuityEvent(LivingEntity entity, IAbility ability)
    {
        // Re-applied every tick with a duration of 4, so the effects stay up while the frenzy
        // lasts and run out a few ticks after it ends.
        entity.func_195064_c(new EffectInstance(Effects.field_76420_g, 4, 1, false, false));
        entity.func_195064_c(new EffectInstance(Effects.field_76424_c, 4, 1, false, false));
        // Losing the axe mid-frenzy ends it.
        if (!AbilityLimits.requiresAxe(entity, ability).isSuccess())
            this.continuousComponent.stopContinuity(entity);
    }

    private void endContinuityEvent(LivingEntity entity, IAbility ability)
    {
        // Cooldown grows with how long the frenzy was held: 200 at once, 600 after the full 400.
        float cooldown = MIN_COOLDOWN + this.continuousComponent.getContinueTime();
        this.cooldownComponent.startCooldown(entity, cooldown);
    }

    private static boolean canUnlock(LivingEntity entity)
    {
        if (!(entity instanceof PlayerEntity))
            return false;

        PlayerEntity player = (PlayerEntity) entity;
        IEntityStats props = EntityStatsCapability.get(player);
        IQuestData questProps = QuestDataCapability.get(player);
        // AXE_TRIAL_03 is the quest that grants Berserk.
        return props.getFightingStyle().equals(CartValues.DOUBLE_AXE) && questProps.hasFinishedQuest(CartQuests.AXE_TRIAL_03);
    }
}
