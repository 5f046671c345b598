/*
 * Reuses the grab flow of MochiGrabAbility and changes only three hooks: the held target gets no
 * particles, the end cooldown is this class's COOLDOWN, and the thrown entity is a
 * CartHookProjectile. The constructor passes GRAB_ABILITY to the parent as the pool argument.
 * HOLD_TIME is read only by the tooltip in this file.
 */
package net.talsario.cartaddon.abilities.hook;

import net.talsario.cartaddon.abilities.mochi2.MochiGrabAbility;
import net.talsario.cartaddon.entities.projectiles.hook.CartHookProjectile;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.text.ITextComponent;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceType;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.entities.projectiles.AbilityProjectileEntity;
import xyz.pixelatedw.mineminenomi.init.ModAbilityPools;

/**
 * Throws a hook (CartHookProjectile, whose trail follows the thrower's suna, moku, susu or gasu
 * fruit) and holds the first target it catches, as Mochi Grab does, without its particles and
 * with half its cooldown.
 */
public class HookGrabAbility extends MochiGrabAbility {
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "hook_grab",
            ImmutablePair.of("The user throws a hook that catches the first enemy it hits and drags them in front of the user.", null));
    /**
     * The same value is shown in the tooltip and returned by getEndCooldown, so the two cannot
     * drift apart.
     */
    private static final int COOLDOWN = 400;
    private static final int HOLD_TIME = 60;
    public static final AbilityCore<HookGrabAbility> INSTANCE = (new AbilityCore.Builder<HookGrabAbility>
            ("Hook Grab", AbilityCategory.DEVIL_FRUITS, HookGrabAbility::new))
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, ContinuousComponent.getTooltip(HOLD_TIME),
                    CooldownComponent.getTooltip(COOLDOWN))
            .setSourceHakiNature(SourceHakiNature.HARDENING)
            .setSourceType(SourceType.PHYSICAL).build();

    public HookGrabAbility(AbilityCore<HookGrabAbility> core) {
        // GRAB_ABILITY is the second argument of the MochiGrabAbility constructor.
        super(core, ModAbilityPools.GRAB_ABILITY);
    }

    @Override
    protected void spawnGrabParticles() {
        // The hook shows no particles on the held target.
    }

    @Override
    protected float getEndCooldown() {
        // The int 400 widens to 400.0F to fit the float return type.
        return COOLDOWN;
    }

    @Override
    protected AbilityProjectileEntity createProjectile(LivingEntity entity) {
        // A new hook is built for every throw, from the thrower's field_70170_p and with the
        // thrower itself as the second argument.
        return new CartHookProjectile(entity.field_70170_p, entity);
    }
}
