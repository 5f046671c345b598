/*
 * Use starts a charge of CHARGE_TIME with a charge-punch animation, provided the momentum check
 * passes. When the charge ends, the animation stops, one NewShingenNoIchigekiProjectile is fired,
 * a sound plays and the cooldown starts, in that order. The charge-then-shoot flow matches
 * NewGekishinAbility without the morph, with a charge of 20 against 40 and a cooldown of 300
 * against 600.
 */
package net.talsario.cartaddon.abilities.guraextra;

import net.minecraft.entity.LivingEntity;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.text.ITextComponent;
import net.talsario.cartaddon.entities.projectiles.guraextra.NewShingenNoIchigekiProjectile;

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
 * A short charge, then a point-blank quake strike: the released quake (NewShingenNoIchigekiProjectile)
 * lives only a few ticks, so it wrecks just what is right in front of the user.
 */
public class NewShingenNoIchigekiAbility extends Ability {

    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "new_shingen_no_ichigeki",
            ImmutablePair.of("The user charges a quake into their fist and delivers it at point blank, shattering everything in front of them.", null));

    /**
     * These constants drive both the tooltip lines and the startCharging and startCooldown calls,
     * so editing them keeps the two in step.
     */
    private static final int CHARGE_TIME = 20;
    private static final int COOLDOWN = 300;

    public static final AbilityCore<NewShingenNoIchigekiAbility> INSTANCE = new AbilityCore.Builder<NewShingenNoIchigekiAbility>("Shingen no Ichigeki", AbilityCategory.DEVIL_FRUITS, NewShingenNoIchigekiAbility::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, ChargeComponent.getTooltip(CHARGE_TIME), CooldownComponent.getTooltip(COOLDOWN))
            .addAdvancedDescriptionLine(ProjectileComponent.getProjectileTooltips())
            .setSourceType(SourceType.FIST)
            .setSourceHakiNature(SourceHakiNature.HARDENING)
            .setSourceElement(SourceElement.SHOCKWAVE)
            .build();

    /**
     * Field initializers run before the constructor body, so these components are ready for
     * addComponents. The charge hooks are registered at priority 100.
     */
    private final ChargeComponent chargeComponent = new ChargeComponent(this).addStartEvent(100, this::startChargeEvent).addEndEvent(100, this::endChargeEvent);
    private final ProjectileComponent projectileComponent = new ProjectileComponent(this, this::createProjectile);
    private final AnimationComponent animationComponent = new AnimationComponent(this);

    public NewShingenNoIchigekiAbility(AbilityCore<NewShingenNoIchigekiAbility> core) {
        super(core);
        this.isNew = true;
        this.addComponents(this.chargeComponent, this.projectileComponent, this.animationComponent);
        // The momentum check is added before the use event, so use goes through
        // AbilityHelper::canUseMomentumAbilities first.
        this.addCanUseCheck(AbilityHelper::canUseMomentumAbilities);
        this.addUseEvent(this::useEvent);
    }

    /**
     * Using again mid-charge does not restart the charge or replay the start animation.
     */
    private void useEvent(LivingEntity entity, IAbility ability) {
        if (!this.chargeComponent.isCharging())
            this.chargeComponent.startCharging(entity, CHARGE_TIME);
    }

    private void startChargeEvent(LivingEntity entity, IAbility ability) {
        // The animation runs for the whole charge and is stopped first thing in endChargeEvent.
        this.animationComponent.start(entity, ModAnimations.CHARGE_PUNCH);
    }

    private void endChargeEvent(LivingEntity entity, IAbility ability) {
        this.animationComponent.stop(entity);
        // The speed is 1.5F, which is lower than Gekishin's 2.0F, and the second argument is 0.0F
        // as it is there.
        this.projectileComponent.shoot(entity, 1.5F, 0.0F);
        entity.field_70170_p.func_184133_a(null, entity.func_233580_cy_(), ModSounds.GURA_SFX.get(), SoundCategory.PLAYERS, 5.0F, 1.0F);
        // The cooldown is started after shoot, so it begins once the strike has been released.
        this.cooldownComponent.startCooldown(entity, COOLDOWN);
    }

    private NewShingenNoIchigekiProjectile createProjectile(LivingEntity entity) {
        // The projectile receives this ability instance along with the world and the user.
        return new NewShingenNoIchigekiProjectile(entity.field_70170_p, entity, this);
    }

}
