/*
 * Use starts a charge of CHARGE_TIME when none is running. The start event puts the user in the
 * KAISHIN morph with a charge-punch animation, and the end event removes both, fires one
 * NewGekishinProjectile, plays a sound and starts the cooldown. The morph and the animation last
 * only for the charge, because the only stop calls are in the end event. Before any of this, use
 * must pass the momentum check that the constructor adds.
 */
package net.talsario.cartaddon.abilities.guraextra;

import net.minecraft.entity.LivingEntity;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.text.ITextComponent;
import net.talsario.cartaddon.entities.projectiles.guraextra.NewGekishinProjectile;
import net.talsario.cartaddon.init.CartMorphs;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AnimationComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ChargeComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.MorphComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ProjectileComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceElement;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceType;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.init.ModAnimations;
import xyz.pixelatedw.mineminenomi.init.ModSounds;

/**
 * Charges a quake bubble around the fist in the KAISHIN form (whose display name is this ability's)
 * and releases it as a huge quake sphere that blows through everything in its way.
 */
public class NewGekishinAbility extends Ability {

    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "new_gekishin",
            ImmutablePair.of("The user concentrates the vibrations into a bubble around their fist, then releases them as a massive quake that destroys everything in its path.", null));

    /**
     * Both values feed the tooltip built below and the runtime calls in useEvent and
     * endChargeEvent, so changing one here changes what is shown and what happens together.
     */
    private static final int CHARGE_TIME = 40;
    private static final int COOLDOWN = 600;

    /**
     * DESCRIPTION and both constants are declared above this builder, so they already hold their
     * values when it runs during static initialization.
     */
    public static final AbilityCore<NewGekishinAbility> INSTANCE = new AbilityCore.Builder<NewGekishinAbility>("Gekishin", AbilityCategory.DEVIL_FRUITS, NewGekishinAbility::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, ChargeComponent.getTooltip(CHARGE_TIME), CooldownComponent.getTooltip(COOLDOWN))
            .addAdvancedDescriptionLine(ProjectileComponent.getProjectileTooltips())
            .setSourceType(SourceType.FIST)
            .setSourceHakiNature(SourceHakiNature.HARDENING)
            .setSourceElement(SourceElement.SHOCKWAVE)
            .build();

    /**
     * Field initializers run after super(core) returns and before the rest of the constructor, so
     * each component already exists when addComponents is called. The charge start and end hooks
     * are both registered at priority 100.
     */
    private final ChargeComponent chargeComponent = new ChargeComponent(this).addStartEvent(100, this::startChargeEvent).addEndEvent(100, this::endChargeEvent);
    private final ProjectileComponent projectileComponent = new ProjectileComponent(this, this::createProjectile);
    private final MorphComponent morphComponent = new MorphComponent(this);
    private final AnimationComponent animationComponent = new AnimationComponent(this);

    /**
     * Only these four components are registered. Cooldown handling goes through the inherited
     * cooldownComponent.
     */
    public NewGekishinAbility(AbilityCore<NewGekishinAbility> core) {
        super(core);
        this.isNew = true;
        this.addComponents(this.chargeComponent, this.projectileComponent, this.morphComponent, this.animationComponent);
        // AbilityHelper::canUseMomentumAbilities is added as a can-use check, so it is consulted
        // before useEvent gets a chance to run.
        this.addCanUseCheck(AbilityHelper::canUseMomentumAbilities);
        this.addUseEvent(this::useEvent);
    }

    /**
     * A second use while charging falls through without calling startCharging again, so the
     * running charge and its start event are not triggered twice.
     */
    private void useEvent(LivingEntity entity, IAbility ability) {
        if (!this.chargeComponent.isCharging())
            this.chargeComponent.startCharging(entity, CHARGE_TIME);
    }

    private void startChargeEvent(LivingEntity entity, IAbility ability) {
        // The morph is started here and stopped in endChargeEvent. A charge that never reaches its
        // end event therefore leaves nothing in this class to call stopMorph.
        this.morphComponent.startMorph(entity, CartMorphs.KAISHIN.get());
        this.animationComponent.start(entity, ModAnimations.CHARGE_PUNCH);
    }

    private void endChargeEvent(LivingEntity entity, IAbility ability) {
        // The morph and the animation are torn down first. The shot and the cooldown come after,
        // so the cooldown starts only once the projectile has been launched.
        this.morphComponent.stopMorph(entity);
        this.animationComponent.stop(entity);

        // Both floats are passed straight to the component. NewShingenNoIchigekiAbility passes
        // 1.5F and 0.0F for the same pair.
        this.projectileComponent.shoot(entity, 2.0F, 0.0F);
        // A null player in World.playSound sends the sound to every nearby listener, the user
        // included.
        entity.field_70170_p.func_184133_a(null, entity.func_233580_cy_(), ModSounds.GURA_SFX.get(), SoundCategory.PLAYERS, 5.0F, 1.0F);
        this.cooldownComponent.startCooldown(entity, COOLDOWN);
    }

    private NewGekishinProjectile createProjectile(LivingEntity entity) {
        // The ability itself is handed to the projectile together with the world and the shooter,
        // so the projectile can refer back to the ability that fired it.
        return new NewGekishinProjectile(entity.field_70170_p, entity, this);
    }

}
