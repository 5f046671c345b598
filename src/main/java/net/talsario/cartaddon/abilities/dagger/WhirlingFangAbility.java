/*
 * Performs an instant area slash in a single call to onUseEvent. That call plays the spin
 * animation and sound, hurts each entity the range query returns except the user, and bleeds those
 * hurtTarget reports as hurt. It then sends a swing to tracking players and starts the cooldown.
 * INSTANCE ties the description, tooltips, slash damage type and canUnlock to the constructor
 * reference, and each instance registers its components, the use event and the dagger can-use
 * check. The dagger bonus on the damage component persists between uses, so onUseEvent resets it
 * before any hit.
 */
package net.talsario.cartaddon.abilities.dagger;

import java.util.List;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.network.play.server.SAnimateHandPacket;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.server.ServerWorld;
import net.talsario.cartaddon.api.helpers.AbilityLimits;
import net.talsario.cartaddon.init.CartQuests;
import net.talsario.cartaddon.init.CartValues;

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
import xyz.pixelatedw.mineminenomi.init.ModEffects;
import xyz.pixelatedw.mineminenomi.init.ModSounds;

/**
 * Instant spinning slash around the user. Damage follows the Isolation multiplier and is doubled
 * while Shadow Stalk is running, like the other dagger moves.
 */
public class WhirlingFangAbility extends Ability
{
    /**
     * Declared above INSTANCE because static fields initialize in textual order, and the builder
     * reads DESCRIPTION while INSTANCE is built.
     */
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "whirling_fang",
            ImmutablePair.of("The user spins with their dagger, slashing every enemy around them and leaving them bleeding", null));

    /**
     * COOLDOWN, RANGE and DAMAGE feed both the tooltip lines and onUseEvent; the tooltip shows
     * these base values, while the real radius is scaled by race width and the damage by the
     * dagger multiplier.
     */
    private static final float COOLDOWN = 180;
    private static final float RANGE = 4.0F;
    private static final float DAMAGE = 20;

    public static final AbilityCore<WhirlingFangAbility> INSTANCE = new AbilityCore.Builder<>("Whirling Fang", AbilityCategory.STYLE, WhirlingFangAbility::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(
                    AbilityDescriptionLine.NEW_LINE,
                    CooldownComponent.getTooltip(COOLDOWN),
                    RangeComponent.getTooltip(RANGE, RangeComponent.RangeType.AOE),
                    DealDamageComponent.getTooltip(DAMAGE)
            )
            .setSourceHakiNature(SourceHakiNature.IMBUING)
            .setSourceType(SourceType.SLASH)
            .setUnlockCheck(WhirlingFangAbility::canUnlock)
            .build();

    /**
     * The three components are created as this instance is constructed and registered in the
     * constructor; the cooldown component used in onUseEvent comes from the superclass, not from
     * here.
     */
    private final AnimationComponent animationComponent = new AnimationComponent(this);
    private final RangeComponent rangeComponent = new RangeComponent(this);
    private final DealDamageComponent dealDamageComponent = new DealDamageComponent(this);

    public WhirlingFangAbility(AbilityCore<WhirlingFangAbility> core)
    {
        super(core);
        this.isNew = true;

        this.addComponents(this.animationComponent, this.rangeComponent, this.dealDamageComponent);

        this.addUseEvent(this::onUseEvent);
        this.addCanUseCheck(AbilityLimits::requiresDagger);
    }

    /**
     * The animation, sound and cooldown happen even when nobody is in range.
     */
    private void onUseEvent(LivingEntity entity, IAbility ability)
    {
        this.animationComponent.start(entity, ModAnimations.YAW_SPIN, 10);
        // Cleared first so the x2 applies only while Shadow Stalk is running at this use.
        ShadowStalkAbility shadowStalk = AbilityDataCapability.get(entity).getEquippedAbility(ShadowStalkAbility.INSTANCE);
        // A null result counts as Shadow Stalk not running, so the bonus is added only when it is
        // equipped and continuous.
        boolean hasShadowStalk = shadowStalk != null && shadowStalk.isContinuous();
        this.dealDamageComponent.getBonusManager().removeBonus(DaggerHelper.DAGGER_DMG_BONUS);
        if (hasShadowStalk)
            this.dealDamageComponent.getBonusManager().addBonus(DaggerHelper.DAGGER_DMG_BONUS, "Dagger Damage Bonus", BonusOperation.MUL, 2F);

        // The radius is RANGE times the user's race width scale; a scale of 1.5 gives 4.0 × 1.5 =
        // 6.0.
        List<LivingEntity> targets = this.rangeComponent.getTargetsInArea(entity, RANGE * AbilityLimits.raceScaleWidth(entity));
        // The query can return the user, who must not hit themself.
        targets.remove(entity);
        // A null player lets every nearby player, the user included, hear it.
        entity.field_70170_p.func_184133_a((PlayerEntity)null, entity.func_233580_cy_(), ModSounds.SPIN.get(), SoundCategory.PLAYERS, 2.0F, 0.75F + entity.func_70681_au().nextFloat() / 4.0F);
        for (LivingEntity target : targets)
        {
            // Damage is DAMAGE times the DaggerHelper multiplier, e.g. 20 × 1.5 = 30; the Shadow
            // Stalk x2 sits on the component's bonus manager, not in this product.
            if (this.dealDamageComponent.hurtTarget(entity, target, DAMAGE * DaggerHelper.getMultiplier(entity)))
            {
                // 100 ticks of bleeding, without particles.
                target.func_195064_c(new EffectInstance(ModEffects.BLEEDING.get(), 100, 0, false, false));
            }
        }
        // The swing is only sent from the server, to players tracking the entity.
        if (!entity.field_70170_p.field_72995_K)
            ((ServerWorld) entity.field_70170_p).func_72863_F().func_217216_a(entity, new SAnimateHandPacket(entity, 0));
        // The cooldown starts last and no matter how many targets were hit.
        this.cooldownComponent.startCooldown(entity, COOLDOWN);
    }

    private static boolean canUnlock(LivingEntity entity)
    {
        // Non-players never unlock it, since the style and quest data are read from player
        // capabilities.
        if (!(entity instanceof PlayerEntity))
            return false;

        PlayerEntity player = (PlayerEntity) entity;
        IEntityStats props = EntityStatsCapability.get(player);
        IQuestData questProps = QuestDataCapability.get(player);
        // DAGGER_TRIAL_05 is the quest that grants Whirling Fang.
        return props.getFightingStyle().equals(CartValues.DAGGER) && questProps.hasFinishedQuest(CartQuests.DAGGER_TRIAL_05);
    }
}
