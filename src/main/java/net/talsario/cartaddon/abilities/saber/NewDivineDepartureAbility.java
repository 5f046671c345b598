/*
 * Saber-style charged slash. Use only starts a CHARGE_TIME charge. The charge start event plays an
 * animation that matches the user's main arm. The end event stops that animation, swings the main
 * hand, fires one DivineDepartureProjectile built by createProjectile through the projectile
 * component, plays a swoosh and starts the cooldown. Nothing is shot until the end event runs, so
 * the charge component's events carry the whole effect. Unlocking needs a player with the SABER
 * style who has finished SABER_TRIAL_08.
 */
package net.talsario.cartaddon.abilities.saber;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.Hand;
import net.minecraft.util.HandSide;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.text.ITextComponent;
import net.talsario.cartaddon.entities.projectiles.swordsmenextra.DivineDepartureProjectile;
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
import xyz.pixelatedw.mineminenomi.api.abilities.components.ChargeComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ProjectileComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceType;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.IEntityStats;
import xyz.pixelatedw.mineminenomi.data.entity.quests.IQuestData;
import xyz.pixelatedw.mineminenomi.data.entity.quests.QuestDataCapability;
import xyz.pixelatedw.mineminenomi.init.ModSounds;

/**
 * Draws the blade back for CHARGE_TIME, then releases a DivineDepartureProjectile: a wide slash
 * that passes through entities, stops and knocks out each one it touches and explodes on blocks.
 */
public class NewDivineDepartureAbility extends Ability {
    /**
     * Key new_divine_departure under the cartaddon namespace, shown as the main description line
     * of the core below.
     */
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "new_divine_departure",
            ImmutablePair.of("The user draws back their blade and releases a single devastating slash that cleaves through everything in its path", null));

    /**
     * Both values feed the tooltip as well as the calls in onUseEvent and endChargeEvent, so a
     * change here changes both.
     */
    private static final float CHARGE_TIME = 40;
    private static final float COOLDOWN = 900;

    /**
     * The advanced tooltip lists the charge time and the cooldown, then the projectile component's
     * own tooltip lines.
     */
    public static final AbilityCore<NewDivineDepartureAbility> INSTANCE = new AbilityCore.Builder<>("Divine Departure", AbilityCategory.STYLE, NewDivineDepartureAbility::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(
                    AbilityDescriptionLine.NEW_LINE,
                    ChargeComponent.getTooltip(CHARGE_TIME),
                    CooldownComponent.getTooltip(COOLDOWN)
            )
            .addAdvancedDescriptionLine(ProjectileComponent.getProjectileTooltips())
            .setSourceHakiNature(SourceHakiNature.IMBUING)
            .setSourceType(SourceType.SLASH)
            .setUnlockCheck(NewDivineDepartureAbility::canUnlock)
            .build();

    private final AnimationComponent animationComponent = new AnimationComponent(this);
    private final ProjectileComponent projectileComponent = new ProjectileComponent(this, this::createProjectile);
    /**
     * The start and end events are hooked here, during field initialization, before the
     * constructor body runs.
     */
    private final ChargeComponent chargeComponent = new ChargeComponent(this)
            .addStartEvent(this::startChargeEvent)
            .addEndEvent(this::endChargeEvent);

    public NewDivineDepartureAbility(AbilityCore<NewDivineDepartureAbility> core) {
        super(core);
        this.isNew = true;

        this.addComponents(this.animationComponent, this.projectileComponent, this.chargeComponent);

        this.addUseEvent(this::onUseEvent);
        // Use is blocked whenever AbilityHelper.canUseSwordsmanAbilities rejects the user.
        this.addCanUseCheck(AbilityHelper::canUseSwordsmanAbilities);
    }

    private void onUseEvent(LivingEntity entity, IAbility ability) {
        this.chargeComponent.startCharging(entity, CHARGE_TIME);
    }

    private void startChargeEvent(LivingEntity entity, IAbility ability) {
        // The animation follows the user's main arm.
        if (entity.func_184591_cq() == HandSide.RIGHT)
            this.animationComponent.start(entity, CartAnimations.DIVINE_DEPARTURE_RIGHT);
        else
            this.animationComponent.start(entity, CartAnimations.DIVINE_DEPARTURE_LEFT);
    }

    /**
     * The animation is stopped before the swing and the shot. The sound pitch is 0.75 plus a
     * quarter of a random float in [0, 1), so it falls in [0.75, 1.0); a roll of 0.4 gives 0.85.
     */
    private void endChargeEvent(LivingEntity entity, IAbility ability) {
        this.animationComponent.stop(entity);
        entity.func_226292_a_(Hand.MAIN_HAND, true);
        // Speed 2.5 and inaccuracy 1; the projectile comes from createProjectile.
        this.projectileComponent.shoot(entity, 2.5F, 1F);
        // A null player lets every nearby player, the user included, hear it.
        entity.field_70170_p.func_184133_a((PlayerEntity)null, entity.func_233580_cy_(), ModSounds.DASH_ABILITY_SWOOSH_SFX.get(), SoundCategory.PLAYERS, 2.0F, 0.75F + entity.func_70681_au().nextFloat() / 4.0F);
        // The cooldown starts only at release, so the 40 spent charging does not count toward the
        // 900.
        this.cooldownComponent.startCooldown(entity, COOLDOWN);
    }

    /**
     * The projectile component calls this on each shot; every call makes a new projectile from the
     * user's world and the user.
     */
    private DivineDepartureProjectile createProjectile(LivingEntity entity) {
        return new DivineDepartureProjectile(entity.field_70170_p, entity);
    }

    private static boolean canUnlock(LivingEntity entity) {
        // Non-players never unlock it, so the cast and capability lookups below only ever see a
        // player.
        if (!(entity instanceof PlayerEntity))
            return false;

        PlayerEntity player = (PlayerEntity) entity;
        IEntityStats props = EntityStatsCapability.get(player);
        IQuestData questProps = QuestDataCapability.get(player);
        // SABER_TRIAL_08 is the quest that grants Divine Departure.
        return props.getFightingStyle().equals(CartValues.SABER) && questProps.hasFinishedQuest(CartQuests.SABER_TRIAL_08);
    }
}
