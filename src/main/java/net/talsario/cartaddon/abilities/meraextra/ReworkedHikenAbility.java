/*
 * Fires one NewHikenProjectile per use, with no charge or hold. In a single use event, the code
 * starts a short pointing animation, shoots the projectile from the projectile component, plays
 * the Mera sound and starts a fixed cooldown. The projectile component builds each projectile
 * through createProjectile.
 */
package net.talsario.cartaddon.abilities.meraextra;

import net.minecraft.entity.LivingEntity;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.text.ITextComponent;
import net.talsario.cartaddon.entities.projectiles.meraextra.NewHikenProjectile;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.abilities.mera.MeraHelper;
import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AnimationComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ProjectileComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceElement;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.init.ModAnimations;
import xyz.pixelatedw.mineminenomi.init.ModSounds;

/**
 * Launches one giant fist of fire (NewHikenProjectile) that passes through everything and
 * explodes along its path.
 */
public class ReworkedHikenAbility extends Ability {
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "reworked_hiken",
            ImmutablePair.of("The user turns their fist into flames and launches a giant fiery fist at the opponent.", null));

    /**
     * COOLDOWN is the only tuning constant here, since damage and range come from the projectile
     * rather than from this class.
     */
    private static final float COOLDOWN = 300.0F;

    public static final AbilityCore<ReworkedHikenAbility> INSTANCE = new AbilityCore.Builder<ReworkedHikenAbility>("Hiken", AbilityCategory.DEVIL_FRUITS, ReworkedHikenAbility::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, CooldownComponent.getTooltip(COOLDOWN))
            .addAdvancedDescriptionLine(ProjectileComponent.getProjectileTooltips())
            .setSourceHakiNature(SourceHakiNature.SPECIAL)
            .setSourceElement(SourceElement.FIRE)
            .build();

    /**
     * The factory method reference passes createProjectile to the component, which calls it to
     * build the projectile for each shoot call.
     */
    private final ProjectileComponent projectileComponent = new ProjectileComponent(this, this::createProjectile);
    private final AnimationComponent animationComponent = new AnimationComponent(this);

    public ReworkedHikenAbility(AbilityCore<ReworkedHikenAbility> core) {
        super(core);
        this.isNew = true;
        this.addComponents(this.projectileComponent, this.animationComponent);
        this.addCanUseCheck(MeraHelper::canUseMeraAbilities);
        this.addUseEvent(this::useEvent);
    }

    private void useEvent(LivingEntity entity, IAbility ability) {
        // The pointing animation is started with a length of 10, so it ends by itself and no stop
        // call is needed.
        this.animationComponent.start(entity, ModAnimations.POINT_RIGHT_ARM, 10);
        // The shot uses 2.0F and 0.0F, compared with 3.0F and 1.0F for the Higan bullets.
        this.projectileComponent.shoot(entity, 2.0F, 0.0F);
        entity.field_70170_p.func_184133_a(null, entity.func_233580_cy_(), ModSounds.MERA_SFX.get(), SoundCategory.PLAYERS, 2.0F, 1.0F);
        // The cooldown starts in the same event as the shot, so every use fires exactly one
        // projectile and then waits 300 ticks.
        this.cooldownComponent.startCooldown(entity, COOLDOWN);
    }

    private NewHikenProjectile createProjectile(LivingEntity entity) {
        // Unlike NewHiganProjectile, this constructor is not passed the ability.
        return new NewHikenProjectile(entity.field_70170_p, entity);
    }
}
