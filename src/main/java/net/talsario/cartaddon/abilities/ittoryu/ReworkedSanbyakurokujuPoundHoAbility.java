/*
 * Charged ranged cut. A use starts a CHARGE_TIME charge with a wind-up animation. When the charge
 * ends, the end event stops that pose, swings the main hand and asks the projectile component to
 * shoot. The component builds the projectile through createProjectile. The end event then plays a
 * swoosh and starts the fixed COOLDOWN. The projectile is handed this ability instance, so
 * whatever it hits can be attributed to this ability.
 */
package net.talsario.cartaddon.abilities.ittoryu;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.Hand;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.text.ITextComponent;
import net.talsario.cartaddon.entities.projectiles.swordsmenextra.ReworkedSanbyakurokujuPoundHoProjectile;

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
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceElement;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceType;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.init.ModAnimations;
import xyz.pixelatedw.mineminenomi.init.ModSounds;

/**
 * Swordsman rework of Sanbyakurokuju Pound Ho: winds up for CHARGE_TIME and launches a
 * ReworkedSanbyakurokujuPoundHoProjectile carrying this ability as its source.
 */
public class ReworkedSanbyakurokujuPoundHoAbility extends Ability {
    /**
     * Registered under the cartaddon namespace as the ability's description line.
     */
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "reworked_sanbyakurokuju_pound_ho",
            ImmutablePair.of("The user winds up and launches a powerful air slash from their sword", null));

    private static final float CHARGE_TIME = 20;
    private static final float COOLDOWN = 300;

    /**
     * Besides charge and cooldown, the tooltip appends the projectile's own lines from
     * ProjectileComponent.
     */
    public static final AbilityCore<ReworkedSanbyakurokujuPoundHoAbility> INSTANCE = new AbilityCore.Builder<>("Sanbyakurokuju Pound Ho", AbilityCategory.STYLE, ReworkedSanbyakurokujuPoundHoAbility::new)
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
            .build();

    private final AnimationComponent animationComponent = new AnimationComponent(this);
    /**
     * createProjectile is passed as the factory, so each shot gets a freshly built projectile.
     */
    private final ProjectileComponent projectileComponent = new ProjectileComponent(this, this::createProjectile);
    private final ChargeComponent chargeComponent = new ChargeComponent(this)
            .addStartEvent(this::startChargeEvent)
            .addEndEvent(this::endChargeEvent);

    public ReworkedSanbyakurokujuPoundHoAbility(AbilityCore<ReworkedSanbyakurokujuPoundHoAbility> core) {
        super(core);
        this.isNew = true;

        // The projectile component has to be registered, or shoot has nothing to fire.
        this.addComponents(this.animationComponent, this.projectileComponent, this.chargeComponent);

        this.addUseEvent(this::onUseEvent);
        // Use is refused unless the swordsman check passes, before any charge starts.
        this.addCanUseCheck(AbilityHelper::canUseSwordsmanAbilities);
    }

    /**
     * Nothing is fired on use; the shot waits for the charge to end.
     */
    private void onUseEvent(LivingEntity entity, IAbility ability) {
        this.chargeComponent.startCharging(entity, CHARGE_TIME);
    }

    private void startChargeEvent(LivingEntity entity, IAbility ability) {
        this.animationComponent.start(entity, ModAnimations.ITTORYU_CHARGE);
    }

    /**
     * Runs once per release. The sound pitch is 0.75 plus a random quarter, so it falls in [0.75,
     * 1.0).
     */
    private void endChargeEvent(LivingEntity entity, IAbility ability) {
        this.animationComponent.stop(entity);
        // Passing true sends the swing to the user's own client as well as to onlookers.
        entity.func_226292_a_(Hand.MAIN_HAND, true);
        // Fires a single projectile per release through the factory given to the component.
        this.projectileComponent.shoot(entity, 3.0F, 1F);
        // A null player lets every nearby player, the user included, hear it.
        entity.field_70170_p.func_184133_a((PlayerEntity)null, entity.func_233580_cy_(), ModSounds.DASH_ABILITY_SWOOSH_SFX.get(), SoundCategory.PLAYERS, 2.0F, 0.75F + entity.func_70681_au().nextFloat() / 4.0F);
        // The cooldown starts on release whatever the projectile later hits.
        this.cooldownComponent.startCooldown(entity, COOLDOWN);
    }

    /**
     * Built in the user's world with the user as owner, and this ability passed in as the source.
     */
    private ReworkedSanbyakurokujuPoundHoProjectile createProjectile(LivingEntity entity) {
        return new ReworkedSanbyakurokujuPoundHoProjectile(entity.field_70170_p, entity, this);
    }
}
