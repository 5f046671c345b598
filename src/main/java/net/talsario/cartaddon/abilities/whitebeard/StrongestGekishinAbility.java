/*
 * Whitebeard Gekishin for bosses, built on ChargedStrikeAbility. After a CHARGE_TIME-tick charge,
 * release fires one NewGekishinProjectile, plays GURA_SFX and makes a main-hand call on the user,
 * and then the base class starts the cooldown. The projectile factory scales the projectile's own
 * default damage and life instead of setting fixed values.
 */
package net.talsario.cartaddon.abilities.whitebeard;

import net.minecraft.entity.LivingEntity;
import net.minecraft.util.Hand;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.text.ITextComponent;
import net.talsario.cartaddon.entities.projectiles.guraextra.NewGekishinProjectile;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ChargeComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ProjectileComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceElement;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.init.ModSounds;

/**
 * Whitebeard boss version of Gekishin: a charged punch that throws one big quake wave
 * (NewGekishinProjectile) with three times its usual damage and twice its usual life, so it
 * reaches targets far away.
 */
public class StrongestGekishinAbility extends ChargedStrikeAbility {

    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "strongest_gekishin",
            ImmutablePair.of("The user gathers a quake into their fist and releases it as one huge shockwave.", null));

    /**
     * A 40-tick charge before the wave leaves.
     */
    private static final float CHARGE_TIME = 40.0F;
    /**
     * A 600-tick cooldown that starts after release.
     */
    private static final float COOLDOWN = 600.0F;

    /**
     * setHidden is applied to this core, and the haki nature and element are set to SPECIAL and
     * SHOCKWAVE.
     */
    public static final AbilityCore<StrongestGekishinAbility> INSTANCE = new AbilityCore.Builder<StrongestGekishinAbility>("Strongest Gekishin", AbilityCategory.DEVIL_FRUITS, StrongestGekishinAbility::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, ChargeComponent.getTooltip(CHARGE_TIME), CooldownComponent.getTooltip(COOLDOWN))
            .addAdvancedDescriptionLine(ProjectileComponent.getProjectileTooltips())
            .setSourceHakiNature(SourceHakiNature.SPECIAL)
            .setSourceElement(SourceElement.SHOCKWAVE)
            .setHidden()
            .build();

    /**
     * Every shot goes through createProjectile, so the scaling is applied each time.
     */
    private final ProjectileComponent projectileComponent = new ProjectileComponent(this, this::createProjectile);

    public StrongestGekishinAbility(AbilityCore<StrongestGekishinAbility> core) {
        super(core, CHARGE_TIME, COOLDOWN);

        // Added after super, which has already added the charge component.
        this.addComponents(this.projectileComponent);
    }

    @Override
    protected void release(LivingEntity entity) {
        // Speed 2.0 with zero inaccuracy.
        this.projectileComponent.shoot(entity, 2.0F, 0.0F);
        entity.field_70170_p.func_184133_a(null, entity.func_233580_cy_(), ModSounds.GURA_SFX.get(), SoundCategory.PLAYERS, 1.0F, 1.0F);
        entity.func_226292_a_(Hand.MAIN_HAND, true);
    }

    private NewGekishinProjectile createProjectile(LivingEntity entity) {
        NewGekishinProjectile projectile = new NewGekishinProjectile(entity.field_70170_p, entity, this);
        // The multiplier works on the projectile's own default, so a default of 10 becomes 30.
        // Changing the default in NewGekishinProjectile changes this result too.
        projectile.setDamage(projectile.getDamage() * 3.0F);
        // Integer scaling of max life, for example 20 becomes 40.
        projectile.setMaxLife(projectile.getMaxLife() * 2);
        return projectile;
    }
}
