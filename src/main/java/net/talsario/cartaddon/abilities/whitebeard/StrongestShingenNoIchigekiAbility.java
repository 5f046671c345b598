/*
 * Multi-wave quake finisher for bosses, built on ChargedStrikeAbility. After a CHARGE_TIME-tick
 * charge, release makes WAVES projectiles through the factory and aims each one itself with a yaw
 * offset, and then the base class starts the cooldown. The factory scales each wave's default
 * damage and life. The sound and the hand call run even when the guarded spawning block is
 * skipped.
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
 * Whitebeard boss finisher: after a long charge it throws WAVES quake waves side by side, each
 * with four times the usual Gekishin damage and three times its life.
 */
public class StrongestShingenNoIchigekiAbility extends ChargedStrikeAbility {

    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "strongest_shingen_no_ichigeki",
            ImmutablePair.of("The user strikes the air with all their strength, sending a wall of quakes at everything in front of them.", null));

    /**
     * An 80-tick charge, the longest of these boss strikes.
     */
    private static final float CHARGE_TIME = 80.0F;
    private static final float COOLDOWN = 1200.0F;
    /**
     * The offset formula centres the fan only when this is 3. With 5, the offsets would run from
     * -15 to 45 degrees.
     */
    private static final int WAVES = 3;

    public static final AbilityCore<StrongestShingenNoIchigekiAbility> INSTANCE = new AbilityCore.Builder<StrongestShingenNoIchigekiAbility>("Strongest Shingen no Ichigeki", AbilityCategory.DEVIL_FRUITS, StrongestShingenNoIchigekiAbility::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, ChargeComponent.getTooltip(CHARGE_TIME), CooldownComponent.getTooltip(COOLDOWN))
            .addAdvancedDescriptionLine(ProjectileComponent.getProjectileTooltips())
            .setSourceHakiNature(SourceHakiNature.SPECIAL)
            .setSourceElement(SourceElement.SHOCKWAVE)
            .setHidden()
            .build();

    /**
     * Used only as a factory through getNewProjectile, not through shoot, so the aim is set by
     * hand in release.
     */
    private final ProjectileComponent projectileComponent = new ProjectileComponent(this, this::createProjectile);

    public StrongestShingenNoIchigekiAbility(AbilityCore<StrongestShingenNoIchigekiAbility> core) {
        super(core, CHARGE_TIME, COOLDOWN);

        this.addComponents(this.projectileComponent);
    }

    @Override
    protected void release(LivingEntity entity) {
        if (!entity.field_70170_p.field_72995_K) {
            // Each wave is shot with the user's rotation turned 15 degrees further, so the three
            // waves leave at -15, 0 and 15 degrees.
            float yaw = entity.field_70177_z;
            for (int i = 0; i < WAVES; i++) {
                // A fresh projectile each iteration, so every wave carries its own scaled damage
                // and life.
                NewGekishinProjectile projectile = this.projectileComponent.getNewProjectile(entity);
                // Each projectile is added before it is aimed, and aiming uses the user's
                // field_70125_A with the offset yaw.
                entity.field_70170_p.func_217376_c(projectile);
                // Example: i=0 gives yaw - 15, i=1 gives yaw and i=2 gives yaw + 15, all with
                // speed 2.0 and zero inaccuracy.
                projectile.func_234612_a_(entity, entity.field_70125_A, yaw + (i - 1) * 15.0F, 0.0F, 2.0F, 0.0F);
            }
        }
        // Runs outside the guard, so it plays on both branches.
        entity.field_70170_p.func_184133_a(null, entity.func_233580_cy_(), ModSounds.GURA_SFX.get(), SoundCategory.PLAYERS, 2.0F, 0.8F);
        entity.func_226292_a_(Hand.MAIN_HAND, true);
    }

    private NewGekishinProjectile createProjectile(LivingEntity entity) {
        NewGekishinProjectile projectile = new NewGekishinProjectile(entity.field_70170_p, entity, this);
        // For example, a default damage of 10 becomes 40, and a default life of 20 becomes 60.
        projectile.setDamage(projectile.getDamage() * 4.0F);
        projectile.setMaxLife(projectile.getMaxLife() * 3);
        return projectile;
    }
}
