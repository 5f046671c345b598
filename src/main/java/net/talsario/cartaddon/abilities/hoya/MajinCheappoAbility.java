/*
 * Fires a burst of weakened slashes on each use. The use event shoots SLASHES times through the
 * projectile component, swings the main hand once and starts the cooldown. createProjectile, which
 * is given to the component at construction, builds each slash and scales its damage by
 * DAMAGE_SCALE. No state is kept between uses beyond what the components hold.
 */
package net.talsario.cartaddon.abilities.hoya;

import net.minecraft.entity.LivingEntity;
import net.minecraft.util.Hand;
import net.minecraft.util.text.ITextComponent;
import net.talsario.cartaddon.entities.projectiles.hoya.MajinSaidanProjectile;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ProjectileComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceElement;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceType;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;

/**
 * The controlled genie's quick attack: it fires SLASHES small slashes (MajinSaidanProjectile at
 * DAMAGE_SCALE of their damage) in a loose spread. Hidden like MajinEntitySaidanAbility; the genie
 * uses it through MajinCheappoWrapperGoal.
 */
public class MajinCheappoAbility extends Ability {

    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "majin_cheappo",
            ImmutablePair.of("The user's controlled genie fires a quick volley of small slashes.", null));

    private static final float COOLDOWN = 200.0F;
    private static final int SLASHES = 3;
    /**
     * For example, a slash whose own damage is 10 deals 4, so three hits total 12.
     */
    private static final float DAMAGE_SCALE = 0.4F;

    public static final AbilityCore<MajinCheappoAbility> INSTANCE = new AbilityCore.Builder<MajinCheappoAbility>("Majin Cheappo", AbilityCategory.DEVIL_FRUITS, MajinCheappoAbility::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, CooldownComponent.getTooltip(COOLDOWN))
            .addAdvancedDescriptionLine(ProjectileComponent.getProjectileTooltips())
            .setSourceHakiNature(SourceHakiNature.IMBUING)
            .setSourceType(SourceType.SLASH)
            .setSourceElement(SourceElement.AIR)
            .setHidden()
            .build();

    private final ProjectileComponent projectileComponent = new ProjectileComponent(this, this::createProjectile);

    public MajinCheappoAbility(AbilityCore<MajinCheappoAbility> core) {
        super(core);
        this.isNew = true;

        this.addComponents(this.projectileComponent);
        this.addUseEvent(this::onUseEvent);
    }

    private void onUseEvent(LivingEntity entity, IAbility ability) {
        for (int i = 0; i < SLASHES; i++)
            this.projectileComponent.shoot(entity, 2.0F, 4.0F);
        // Called once after the loop, so one swing covers the whole volley.
        entity.func_226292_a_(Hand.MAIN_HAND, true);
        // The cooldown starts once per use, after all SLASHES have been fired.
        this.cooldownComponent.startCooldown(entity, COOLDOWN);
    }

    private MajinSaidanProjectile createProjectile(LivingEntity entity) {
        MajinSaidanProjectile projectile = new MajinSaidanProjectile(entity.field_70170_p, entity, this);
        // The scale reads the damage the projectile holds after construction. Setting the damage
        // again later would replace the scaled value.
        projectile.setDamage(projectile.getDamage() * DAMAGE_SCALE);
        return projectile;
    }
}
