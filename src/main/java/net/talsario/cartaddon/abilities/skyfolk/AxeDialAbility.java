/*
 * Defines a racial ranged attack: one use fires a single CartAxeDialProjectile and then starts a
 * 240 cooldown. The projectile component holds createProjectile as its factory, so the use event
 * only has to call shoot with a speed and a spread. The ability can be unlocked only by users
 * whose race equals CartValues.SKY_FOLK and whose doriki is at least 5000.
 */
package net.talsario.cartaddon.abilities.skyfolk;

import net.minecraft.entity.LivingEntity;
import net.minecraft.util.text.ITextComponent;
import net.talsario.cartaddon.entities.projectiles.skyfolk.CartAxeDialProjectile;
import net.talsario.cartaddon.init.CartValues;

import org.apache.commons.lang3.tuple.Pair;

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
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.IEntityStats;

public class AxeDialAbility extends Ability {
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "axe_dial",
        Pair.of("The user delivers a thin slashing blast at their opponents.", null)
    );
    /**
     * Public, and read both by the tooltip and by startCooldown, so the cooldown shown and the one
     * applied stay the same; changing it changes both.
     */
    public static final float COOLDOWN = 240;


    public static final AbilityCore<AxeDialAbility> INSTANCE = new AbilityCore.Builder<>(
        "Axe Dial", AbilityCategory.RACIAL, AxeDialAbility::new)
        .addDescriptionLine(DESCRIPTION)
        .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, CooldownComponent.getTooltip(COOLDOWN))
        .addAdvancedDescriptionLine(ProjectileComponent.getProjectileTooltips())
        .setSourceHakiNature(SourceHakiNature.IMBUING)
        .setSourceElement(SourceElement.AIR)
        .setSourceType(SourceType.SLASH, SourceType.FIST, SourceType.INDIRECT)
        .setUnlockCheck(AxeDialAbility::canUnlock)
        .build();

    /**
     * The component is given createProjectile as its factory; each call of that method builds a
     * new CartAxeDialProjectile in the user's field_70170_p, with the user passed as the second
     * argument.
     */
    private final ProjectileComponent projectileComponent = new ProjectileComponent(this, this::createProjectile);

    public AxeDialAbility(AbilityCore<AxeDialAbility> core) {
        super(core);
        this.isNew = true;
        // The component has to be registered through addComponents or the ability does not drive
        // it.
        this.addComponents(this.projectileComponent);
        this.addUseEvent(this::onUseEvent);
    }

    private void onUseEvent(LivingEntity entity, IAbility ability) {
        // The projectile is fired first and only then does the cooldown start; 3.25 and 1.0 are
        // passed to shoot unchanged.
        projectileComponent.shoot(entity, 3.25f, 1.0f);
        this.cooldownComponent.startCooldown(entity, COOLDOWN);
    }

    private CartAxeDialProjectile createProjectile(LivingEntity entity) {
        return new CartAxeDialProjectile(entity.field_70170_p, entity);
	}

    private static boolean canUnlock(LivingEntity user) {
        IEntityStats props = EntityStatsCapability.get(user);
        boolean raceCheck = props.getRace().equals(CartValues.SKY_FOLK);

		// Both conditions must hold: a Sky Folk user at 4999 doriki stays locked, and one at 5000
		// unlocks it.
		return raceCheck && props.getDoriki() >= 5000.0;
	}
}
