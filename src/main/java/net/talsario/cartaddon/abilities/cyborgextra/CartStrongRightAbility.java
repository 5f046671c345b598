/*
 * Defines a cyborg-only racial fist ability with two alternate modes, Strong and Impactful, that
 * fires one projectile per use. The alt-mode component starts in STRONG, and each mode change
 * swaps the displayed icon and name. The projectile component calls createProjectile at shot time,
 * and that method reads the current mode to choose the projectile. useEvent shoots, keeps the
 * projectile, applies the no-hands effect, starts the cooldown and sets isShot, so the next tick
 * event can clear the effect and discard a dead projectile.
 */
package net.talsario.cartaddon.abilities.cyborgextra;

import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.Effect;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.Style;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.util.text.TranslationTextComponent;
import net.talsario.cartaddon.cartapi.CartRegistry;
import net.talsario.cartaddon.entities.projectiles.cybrogextra.CartStrongRightProjectile;
import net.talsario.cartaddon.entities.projectiles.cybrogextra.ImpactfulRightProjectile;

import org.apache.commons.lang3.tuple.ImmutablePair;
import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.abilities.bara.BaraHelper;
import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AbilityComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AltModeComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DealDamageComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ProjectileComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceType;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.IEntityStats;
import xyz.pixelatedw.mineminenomi.entities.projectiles.AbilityProjectileEntity;
import xyz.pixelatedw.mineminenomi.init.ModEffects;

public class CartStrongRightAbility extends Ability {

    /**
     * Index 0 is shown in the Strong tooltip section and index 1 in the Impactful section of
     * INSTANCE.
     */
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon","strong_right",
            ImmutablePair.of("The user punches the opponent with an extensible ranged metal fist.", null),
            ImmutablePair.of("The user punches the opponent with a BIGGER extensible short range metal fist.", null));
    /**
     * Icons that onAltModeChange swaps in, one per mode.
     */
    private static final ResourceLocation STRONG_RIGHT = new ResourceLocation("cartaddon","textures/abilities/strong_right.png");
    private static final ResourceLocation IMPACTFUL_RIGHT = new ResourceLocation("cartaddon","textures/abilities/impactful_right.png");
    /**
     * Registered names used both as green tooltip headers and as display names after a mode
     * change.
     */
    private static final TranslationTextComponent STRONG_RIGHT_NAME = new TranslationTextComponent(CartRegistry.registerName("ability.cartaddon.strong_right","Strong Right"));
    private static final TranslationTextComponent IMPACTFUL_RIGHT_NAME = new TranslationTextComponent(CartRegistry.registerName("ability.cartaddon.impactful_right","Impactful Right"));

    /**
     * The tooltips show this value, and useEvent starts a cooldown of it.
     */
    private static final float COOLDOWN = 100F;

    /**
     * Two tooltip sections: Strong lists 20 damage, then a blank line and Impactful with 30, both
     * with the same cooldown. Hits count as fist damage with hardening haki nature, and unlocking
     * is gated by canUnlock.
     */
    public static final AbilityCore<CartStrongRightAbility> INSTANCE = new AbilityCore.Builder("Strong Right", AbilityCategory.RACIAL, CartStrongRightAbility::new)
            .addAdvancedDescriptionLine(
                    (entity, ability) -> STRONG_RIGHT_NAME.func_230532_e_().func_230530_a_(Style.field_240709_b_.func_240712_a_(TextFormatting.GREEN)),
                    (entity, ability) -> DESCRIPTION[0],
                    DealDamageComponent.getTooltip(20.0F),
                    CooldownComponent.getTooltip(COOLDOWN)
            )
            .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE,
                    (entity, ability) -> IMPACTFUL_RIGHT_NAME.func_230532_e_().func_230530_a_(Style.field_240709_b_.func_240712_a_(TextFormatting.GREEN)),
                    (entity, ability) -> DESCRIPTION[1],
                    DealDamageComponent.getTooltip(30.0F),
                    CooldownComponent.getTooltip(COOLDOWN)

            )
            .setSourceType(SourceType.FIST)
            .setSourceHakiNature(SourceHakiNature.HARDENING)
            .setUnlockCheck(CartStrongRightAbility::canUnlock)
            .build();

    /**
     * Both are built in the constructor and registered through addComponents.
     */
    private final ProjectileComponent projectileComponent;
    private final AltModeComponent altModeComponent;


    /**
     * Set by useEvent and reset by the next tick event. projectile holds the last shot entity, or
     * null once it has been found dead.
     */
    private boolean isShot;
    private AbilityProjectileEntity projectile;
    /**
     * projectileComponent takes createProjectile as its factory, so the mode is read when each
     * shot is made, not when the ability is built. Use is refused unless BaraHelper.hasLimbs
     * passes for the entity.
     */
    public CartStrongRightAbility(AbilityCore<CartStrongRightAbility> core) {
        super(core);
        this.projectileComponent = new ProjectileComponent(this, this::createProjectile);
        this.altModeComponent = new AltModeComponent(this, Mode.class, Mode.STRONG, true).addChangeModeEvent((entity, ability, mode) -> this.onAltModeChange(entity, ability, (Mode) mode));
        this.isNew = true;
        this.addComponents(this.projectileComponent, this.altModeComponent);
        this.addCanUseCheck(BaraHelper::hasLimbs);
        this.addUseEvent(this::useEvent);
        this.addTickEvent((entity, ability) -> this.tickEvent(entity, ability));
    }

    private void useEvent(LivingEntity entity, IAbility ability) {
        // Speed 3.5 with zero inaccuracy; the component builds the entity through
        // createProjectile.
        this.projectileComponent.shoot(entity, 3.5F, 0.0F);
        projectile = projectileComponent.getShotProjectile();
        isShot = true;
        // Asks for 200 ticks of no-hands at amplifier 0, but tickEvent removes it on its first run
        // after this use.
        entity.func_195064_c(new EffectInstance(ModEffects.NO_HANDS.get(), 200, 0));
        this.cooldownComponent.startCooldown(entity, COOLDOWN);
    }

    /**
     * Does work only while isShot is true. A dead projectile is removed and its reference dropped,
     * and a living one is kept. The no-hands effect is removed either way and isShot is reset, so
     * this runs once per shot.
     */
    private void tickEvent(LivingEntity entity, IAbility ability) {
        if (isShot) {
            if (projectile != null) {
                if (!projectile.func_70089_S()) {
                    projectile.func_70106_y();
                    projectile = null;
                }
            }
            entity.func_195063_d(ModEffects.NO_HANDS.get());
            isShot = false;
        }
    }

    /**
     * Public entry points that let other code pick the mode directly.
     */
    public void switchStrong(LivingEntity entity) {
        this.altModeComponent.setMode(entity, Mode.STRONG);
    }

    public void switchImpact(LivingEntity entity) {
        this.altModeComponent.setMode(entity, Mode.IMPACTFUL);
    }

    /**
     * Keeps icon and name matched to the new mode; any other value leaves both unchanged.
     */
    private void onAltModeChange(LivingEntity entity, IAbility ability, CartStrongRightAbility.Mode mode) {
        if (mode == CartStrongRightAbility.Mode.STRONG) {
            this.setDisplayIcon(STRONG_RIGHT);
            this.setDisplayName(STRONG_RIGHT_NAME);
        } else if (mode == CartStrongRightAbility.Mode.IMPACTFUL) {
            this.setDisplayIcon(IMPACTFUL_RIGHT);
            this.setDisplayName(IMPACTFUL_RIGHT_NAME);
        }
    }

    /**
     * A Strong projectile is built first and replaced only when the mode is IMPACTFUL, so every
     * other mode yields the Strong projectile.
     */
    private AbilityProjectileEntity createProjectile(LivingEntity entity) {
        AbilityProjectileEntity proj = new CartStrongRightProjectile(entity.field_70170_p, entity, this);
        if (this.altModeComponent.getCurrentMode() == CartStrongRightAbility.Mode.IMPACTFUL)
            proj = new ImpactfulRightProjectile(entity.field_70170_p, entity, this);

        return proj;
    }

    /**
     * Unlocking depends only on the cyborg flag in the entity's stats capability.
     */
    private static boolean canUnlock(LivingEntity user) {
        IEntityStats props = EntityStatsCapability.get(user);
        return props.isCyborg();
    }

    /**
     * STRONG is the starting mode passed to the alt-mode component.
     */
    public static enum Mode {
        STRONG,
        IMPACTFUL;

        private Mode() {
        }
    }
}
