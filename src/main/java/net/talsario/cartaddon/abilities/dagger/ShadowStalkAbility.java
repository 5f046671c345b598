package net.talsario.cartaddon.abilities.dagger;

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
import xyz.pixelatedw.mineminenomi.init.ModParticleEffects;
import xyz.pixelatedw.mineminenomi.init.ModSounds;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

/**
 * Stealth stance for the dagger style. While it is continuous the user is hidden and quicker, and
 * Backstab, Quickstab, Blink, Dance of Death, Final Execution and Whirling Fang double their
 * damage (each of them checks isContinuous on this ability).
 */
public class ShadowStalkAbility extends Ability
{
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "shadow_stalk",
            ImmutablePair.of("The user melts into the shadows, becoming invisible and faster while their dagger attacks deal double damage", null));

    private static final float HOLD_TIME = 200;
    /**
     * MAX_COOLDOWN only feeds the tooltip. It equals MIN_COOLDOWN + 2 * HOLD_TIME (200 + 400 =
     * 600), the cooldown after a full hold.
     */
    private static final float MIN_COOLDOWN = 200;
    private static final float MAX_COOLDOWN = 600;

    public static final AbilityCore<ShadowStalkAbility> INSTANCE = new AbilityCore.Builder<>("Shadow Stalk", AbilityCategory.STYLE, ShadowStalkAbility::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(
                    AbilityDescriptionLine.NEW_LINE,
                    CooldownComponent.getTooltip(MIN_COOLDOWN, MAX_COOLDOWN),
                    ContinuousComponent.getTooltip(HOLD_TIME)
            )
            .setUnlockCheck(ShadowStalkAbility::canUnlock)
            .build();

    private final ContinuousComponent continuousComponent = new ContinuousComponent(this)
            .addStartEvent(this::startContinuityEvent)
            .addTickEvent(this::duringContinuityEvent)
            .addEndEvent(this::endContinuityEvent);

    public ShadowStalkAbility(AbilityCore<ShadowStalkAbility> core)
    {
        super(core);
        this.isNew = true;

        this.addComponents(this.continuousComponent);

        this.addUseEvent(this::onUseEvent);
        this.addCanUseCheck(AbilityLimits::requiresDagger);
    }

    private void onUseEvent(LivingEntity entity, IAbility ability)
    {
        // A second use while hidden ends the stance early.
        this.continuousComponent.triggerContinuity(entity, HOLD_TIME);
    }

    private void startContinuityEvent(LivingEntity entity, IAbility ability)
    {
        // The puff marks the spot where the user vanished.
        WyHelper.spawnParticleEffect(ModParticleEffects.GEPPO.get(), entity, entity.func_226277_ct_(), entity.func_226278_cu_() + 0.5D, entity.func_226281_cx_());
        entity.field_70170_p.func_184133_a((PlayerEntity)null, entity.func_233580_cy_(), ModSounds.TELEPORT_SFX.get(), SoundCategory.PLAYERS, 1.0F, 0.75F);
    }

    private void duringContinuityEvent(LivingEntity entity, IAbility ability)
    {
        // Re-applied every tick with a duration of 4, without particles, so the user stays hidden
        // while the stance lasts and shows up again a few ticks after it ends.
        entity.func_195064_c(new EffectInstance(Effects.field_76441_p, 4, 0, false, false));
        entity.func_195064_c(new EffectInstance(Effects.field_76424_c, 4, 1, false, false));
    }

    private void endContinuityEvent(LivingEntity entity, IAbility ability)
    {
        // Cooldown grows with how long the user stayed hidden: 200 at once, 600 after the full 200.
        float cooldown = MIN_COOLDOWN + this.continuousComponent.getContinueTime() * 2;
        this.cooldownComponent.startCooldown(entity, cooldown);
    }

    private static boolean canUnlock(LivingEntity entity)
    {
        if (!(entity instanceof PlayerEntity))
            return false;

        PlayerEntity player = (PlayerEntity) entity;
        IEntityStats props = EntityStatsCapability.get(player);
        IQuestData questProps = QuestDataCapability.get(player);
        // DAGGER_TRIAL_09 is the quest that grants Shadow Stalk.
        return props.getFightingStyle().equals(CartValues.DAGGER) && questProps.hasFinishedQuest(CartQuests.DAGGER_TRIAL_09);
    }
}
