/*
 * Fires an ArrowTrapProjectile from the user in one of two trap modes, chosen through an
 * alternate-mode switch. The ability's own Mode enum is separate from the projectile's TrapMode
 * and is mapped to it on each use. A mode change only swaps the displayed name and icon. Each use
 * that is not on cooldown spawns the projectile on the server and starts the cooldown on both
 * sides.
 */
package net.talsario.cartaddon.abilities.aro;

import net.minecraft.entity.LivingEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.util.text.TranslationTextComponent;
import net.talsario.cartaddon.entities.projectiles.aro.ArrowTrapProjectile;

import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AltModeComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.wypi.WyRegistry;

public class ArrowTrapAbility extends Ability
{
    public enum Mode { ARROW_WRAP, ARROW_VICE }

    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "arrow_trap", Pair.of("Arrow Wrap traps a target inside arrows while Arrow Vice suspends them by the neck.", null));
    /**
     * Names and icons for each mode; the constructor applies the Wrap pair to match the default
     * mode.
     */
    private static final TranslationTextComponent WRAP_NAME = new TranslationTextComponent(WyRegistry.registerName("ability.cartaddon.arrow_wrap", "Arrow Wrap"));
    private static final TranslationTextComponent VICE_NAME = new TranslationTextComponent(WyRegistry.registerName("ability.cartaddon.arrow_vice", "Arrow Vice"));
    private static final ResourceLocation WRAP_ICON = new ResourceLocation("cartaddon", "textures/abilities/arrow_wrap.png");
    private static final ResourceLocation VICE_ICON = new ResourceLocation("cartaddon", "textures/abilities/arrow_vice.png");
    private static final float COOLDOWN = 240.0F;
    /**
     * Passed as the velocity argument of the shoot call in onUse.
     */
    private static final float PROJECTILE_SPEED = 2.5F;

    public static final AbilityCore<ArrowTrapAbility> INSTANCE = new AbilityCore.Builder<>("Arrow Wrap", AbilityCategory.DEVIL_FRUITS, ArrowTrapAbility::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE,
                    (entity, ability) -> new StringTextComponent("Alt modes: Arrow Wrap, Arrow Vice."),
                    CooldownComponent.getTooltip(COOLDOWN))
            .build();

    /**
     * Starts in ARROW_WRAP; each mode change runs onAltModeChange to keep the name and icon in
     * step.
     */
    private final AltModeComponent<Mode> altModeComponent = new AltModeComponent<>(this, Mode.class, Mode.ARROW_WRAP)
            .addChangeModeEvent(this::onAltModeChange);

    public ArrowTrapAbility(AbilityCore<ArrowTrapAbility> core)
    {
        super(core);

        this.isNew = true;
        // Has to match the default mode, because onAltModeChange runs only when the mode changes.
        this.setDisplayName(WRAP_NAME);
        this.setDisplayIcon(WRAP_ICON);
        this.addComponents(this.altModeComponent);
        this.addUseEvent(this::onUse);
    }

    private void onUse(LivingEntity entity, IAbility ability)
    {
        // Checked before the side check, so a use during cooldown does nothing on either side.
        if (this.cooldownComponent.isOnCooldown())
            return;

        if (!entity.field_70170_p.field_72995_K)
        {
            // Any mode other than ARROW_VICE maps to WRAP.
            ArrowTrapProjectile.TrapMode projectileMode = this.altModeComponent.getCurrentMode() == Mode.ARROW_VICE
                    ? ArrowTrapProjectile.TrapMode.VICE
                    : ArrowTrapProjectile.TrapMode.WRAP;

            ArrowTrapProjectile projectile = new ArrowTrapProjectile(entity.field_70170_p, entity, INSTANCE, projectileMode);
            // Aimed from the user's pitch and yaw with a zero offset, at PROJECTILE_SPEED with a
            // spread of 0.25.
            projectile.func_234612_a_(entity, entity.field_70125_A, entity.field_70177_z, 0.0F, PROJECTILE_SPEED, 0.25F);
            entity.field_70170_p.func_217376_c(projectile);
        }

        // Started outside the server branch, so both sides record the cooldown.
        this.cooldownComponent.startCooldown(entity, COOLDOWN);
    }

    private void onAltModeChange(LivingEntity entity, IAbility ability, Mode mode)
    {
        // With only two modes, every mode other than ARROW_WRAP shows the Vice name and icon.
        if (mode == Mode.ARROW_WRAP)
        {
            this.setDisplayName(WRAP_NAME);
            this.setDisplayIcon(WRAP_ICON);
        }
        else
        {
            this.setDisplayName(VICE_NAME);
            this.setDisplayIcon(VICE_ICON);
        }
    }
}
