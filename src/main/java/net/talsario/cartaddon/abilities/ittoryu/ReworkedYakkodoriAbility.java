/*
 * Fires one crescent-slash projectile on use, with no charge or hold. The use event plays the
 * strike animation and a main-hand swing, shoots through the projectile component, plays a swoosh
 * and starts the cooldown, all in the same call. The projectile component builds each shot by
 * calling createProjectile, which creates a ReworkedYakkodoriProjectile in the user's world with
 * the user as owner.
 */
package net.talsario.cartaddon.abilities.ittoryu;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.Hand;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.text.ITextComponent;
import net.talsario.cartaddon.entities.projectiles.swordsmenextra.ReworkedYakkodoriProjectile;

import org.apache.commons.lang3.tuple.ImmutablePair;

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
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceType;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.init.ModAnimations;
import xyz.pixelatedw.mineminenomi.init.ModSounds;

/**
 * Swordsman rework of Yakkodori: sends a ReworkedYakkodoriProjectile, a crescent slash that
 * bleeds every entity it passes through and explodes on blocks.
 */
public class ReworkedYakkodoriAbility extends Ability {
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "reworked_yakkodori",
            ImmutablePair.of("The user swings their sword and sends a flying crescent slash at the enemy", null));

    /**
     * 160 ticks, started in the same use event as the shot, so the wait begins the moment the
     * slash leaves.
     */
    private static final float COOLDOWN = 160;

    public static final AbilityCore<ReworkedYakkodoriAbility> INSTANCE = new AbilityCore.Builder<>("Yakkodori", AbilityCategory.STYLE, ReworkedYakkodoriAbility::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(
                    AbilityDescriptionLine.NEW_LINE,
                    CooldownComponent.getTooltip(COOLDOWN)
            )
            .addAdvancedDescriptionLine(ProjectileComponent.getProjectileTooltips())
            .setSourceElement(SourceElement.AIR)
            .setSourceHakiNature(SourceHakiNature.IMBUING)
            .setSourceType(SourceType.SLASH)
            .build();

    private final AnimationComponent animationComponent = new AnimationComponent(this);
    /**
     * Holds createProjectile as its factory, so every shoot call gets a projectile built for the
     * entity that used the ability.
     */
    private final ProjectileComponent projectileComponent = new ProjectileComponent(this, this::createProjectile);

    public ReworkedYakkodoriAbility(AbilityCore<ReworkedYakkodoriAbility> core) {
        super(core);
        this.isNew = true;

        this.addComponents(this.animationComponent, this.projectileComponent);

        this.addUseEvent(this::onUseEvent);
        this.addCanUseCheck(AbilityHelper::canUseSwordsmanAbilities);
    }

    private void onUseEvent(LivingEntity entity, IAbility ability) {
        // Uses BATTO_STRIKE, the same animation the Shi Shishi Sonson dash plays, with an extra
        // argument of 10 passed to the animation component.
        this.animationComponent.start(entity, ModAnimations.BATTO_STRIKE, 10);
        entity.func_226292_a_(Hand.MAIN_HAND, true);
        // The two floats go to the shot as given; Damned Punk passes 3 and 0 to the same call.
        this.projectileComponent.shoot(entity, 2.5F, 1F);
        // A null player lets every nearby player, the user included, hear it.
        entity.field_70170_p.func_184133_a((PlayerEntity)null, entity.func_233580_cy_(), ModSounds.DASH_ABILITY_SWOOSH_SFX.get(), SoundCategory.PLAYERS, 2.0F, 0.75F + entity.func_70681_au().nextFloat() / 4.0F);
        // The swoosh just played has a pitch from 0.75 up to just under 1.0, because nextFloat()
        // is below 1 and is divided by 4.
        this.cooldownComponent.startCooldown(entity, COOLDOWN);
    }

    /**
     * Returns a new instance on every call, so two shots never share one projectile object.
     */
    private ReworkedYakkodoriProjectile createProjectile(LivingEntity entity) {
        return new ReworkedYakkodoriProjectile(entity.field_70170_p, entity);
    }
}
