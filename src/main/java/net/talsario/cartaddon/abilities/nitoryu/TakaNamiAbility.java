/*
 * Charges a two-sword slash and fires it as a projectile. Using the ability starts a CHARGE_TIME
 * charge. The charge start event plays the crossed attack animation; the end event stops it,
 * swings the main hand, shoots a projectile built by createProjectile, plays a swoosh and starts
 * the cooldown. Use needs both the swordsman check and, for players, a sword in each hand, and
 * unlocking is limited to players with the Nitoryu style who have finished its quest.
 */
package net.talsario.cartaddon.abilities.nitoryu;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.Hand;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.talsario.cartaddon.api.helpers.AbilityLimits;
import net.talsario.cartaddon.entities.projectiles.nitoryu.TakaNamiProjectile;
import net.talsario.cartaddon.init.CartQuests;
import net.talsario.cartaddon.init.CartValues;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityUseResult;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AnimationComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ChargeComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ProjectileComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceElement;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceType;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.IEntityStats;
import xyz.pixelatedw.mineminenomi.data.entity.quests.IQuestData;
import xyz.pixelatedw.mineminenomi.data.entity.quests.QuestDataCapability;
import xyz.pixelatedw.mineminenomi.init.ModAnimations;
import xyz.pixelatedw.mineminenomi.init.ModSounds;

/**
 * Sends a TakaNamiProjectile, a piercing slash that passes through entities, makes them bleed and
 * blasts the terrain where it lands. The projectile carries this ability as its source.
 */
public class TakaNamiAbility extends Ability {
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "taka_nami",
            ImmutablePair.of("The user sends a great wave-like slash from both swords, cutting through everything in its path", null));

    /**
     * CHARGE_TIME is 20 ticks, one second, and COOLDOWN is 400 ticks, twenty seconds. Both also
     * appear as tooltips.
     */
    private static final float CHARGE_TIME = 20;
    private static final float COOLDOWN = 400;

    public static final AbilityCore<TakaNamiAbility> INSTANCE = new AbilityCore.Builder<>("Taka Nami", AbilityCategory.STYLE, TakaNamiAbility::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(
                    AbilityDescriptionLine.NEW_LINE,
                    ChargeComponent.getTooltip(CHARGE_TIME),
                    CooldownComponent.getTooltip(COOLDOWN)
            )
            .addAdvancedDescriptionLine(ProjectileComponent.getProjectileTooltips())
            .setSourceElement(SourceElement.AIR)
            .setSourceHakiNature(SourceHakiNature.IMBUING)
            .setSourceType(SourceType.SLASH)
            .setUnlockCheck(TakaNamiAbility::canUnlock)
            .build();

    private final AnimationComponent animationComponent = new AnimationComponent(this);
    /**
     * createProjectile is handed over as the factory for the projectile this component shoots.
     */
    private final ProjectileComponent projectileComponent = new ProjectileComponent(this, this::createProjectile);
    /**
     * The start and end events tie the animation and the release of the slash to the charge, so
     * nothing is fired until the charge ends.
     */
    private final ChargeComponent chargeComponent = new ChargeComponent(this)
            .addStartEvent(this::startChargeEvent)
            .addEndEvent(this::endChargeEvent);

    public TakaNamiAbility(AbilityCore<TakaNamiAbility> core) {
        super(core);
        this.isNew = true;

        // cooldownComponent, used at release, is not listed here because it comes from Ability
        // itself.
        this.addComponents(this.animationComponent, this.projectileComponent, this.chargeComponent);

        this.addUseEvent(this::onUseEvent);
        // Both checks have to pass. The swordsman check is added first and the two-sword check
        // second.
        this.addCanUseCheck(AbilityHelper::canUseSwordsmanAbilities);
        this.addCanUseCheck(TakaNamiAbility::requiresTwoSwords);
    }

    private void onUseEvent(LivingEntity entity, IAbility ability) {
        // This only starts the charge; the slash itself is fired in endChargeEvent.
        this.chargeComponent.startCharging(entity, CHARGE_TIME);
    }

    private void startChargeEvent(LivingEntity entity, IAbility ability) {
        this.animationComponent.start(entity, ModAnimations.CROSSED_ATTACK);
    }

    /**
     * The swoosh plays at volume 2.0 with a pitch of 0.75 plus a random float divided by 4, so the
     * pitch lies in [0.75, 1.0). For example, a random 0.4 gives 0.85.
     */
    private void endChargeEvent(LivingEntity entity, IAbility ability) {
        this.animationComponent.stop(entity);
        entity.func_226292_a_(Hand.MAIN_HAND, true);
        this.projectileComponent.shoot(entity, 2.5F, 1F);
        // A null player lets every nearby player, the user included, hear it.
        entity.field_70170_p.func_184133_a((PlayerEntity)null, entity.func_233580_cy_(), ModSounds.DASH_ABILITY_SWOOSH_SFX.get(), SoundCategory.PLAYERS, 2.0F, 0.75F + entity.func_70681_au().nextFloat() / 4.0F);
        // The cooldown begins only after the slash has been fired, so it starts once the charge is
        // over.
        this.cooldownComponent.startCooldown(entity, COOLDOWN);
    }

    private TakaNamiProjectile createProjectile(LivingEntity entity) {
        // Each shot gets a new projectile in the user's world, owned by the user.
        return new TakaNamiProjectile(entity.field_70170_p, entity, this);
    }

    private static boolean canUnlock(LivingEntity entity) {
        // Only players can unlock, and the cast below relies on this check.
        if (!(entity instanceof PlayerEntity))
            return false;

        PlayerEntity player = (PlayerEntity) entity;
        // Unlocking needs both the Nitoryu style and the finished quest.
        IEntityStats props = EntityStatsCapability.get(player);
        IQuestData questProps = QuestDataCapability.get(player);
        // NITORYU_TRIAL_05 is the quest that grants Taka Nami.
        return props.getFightingStyle().equals(CartValues.NITORYU) && questProps.hasFinishedQuest(CartQuests.NITORYU_TRIAL_05);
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
