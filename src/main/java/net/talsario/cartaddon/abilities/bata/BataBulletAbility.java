/*
 * Gives the user a single-shot ability that fires one BataBulletProjectile and then goes on
 * cooldown. The projectile component is built with createProjectile as its factory, and useEvent
 * shoots and starts the 120-tick cooldown in one step. INSTANCE supplies the tooltip and marks the
 * damage as blunt with imbuing haki.
 */
package net.talsario.cartaddon.abilities.bata;

import net.minecraft.entity.LivingEntity;
import net.minecraft.util.text.ITextComponent;
import net.talsario.cartaddon.entities.projectiles.bata.BataBulletProjectile;

import org.apache.commons.lang3.tuple.ImmutablePair;
import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ProjectileComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceType;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;

/**
 * Fires one butter bullet (BataBulletProjectile: 10 damage, Butter II for 40 ticks, 20 ticks of life).
 */
public class BataBulletAbility extends Ability {

	private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "bata_bullet",
		new Pair[]{ ImmutablePair.of("The user fires a bullet of hardened butter that leaves its target buttered.", null) });

	/**
	 * 120 ticks is 6 seconds; as an int it widens to float for both the tooltip and startCooldown.
	 */
	private static final int COOLDOWN = 120;

	/**
	 * Marks hits as blunt, not slash like the axe abilities, with imbuing as the haki nature.
	 */
	public static final AbilityCore<BataBulletAbility> INSTANCE = new AbilityCore.Builder<BataBulletAbility>("Bata Bullet", AbilityCategory.DEVIL_FRUITS, BataBulletAbility::new)
		.addDescriptionLine(DESCRIPTION)
		.addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, CooldownComponent.getTooltip(COOLDOWN))
		.addAdvancedDescriptionLine(ProjectileComponent.getProjectileTooltips())
		.setSourceType(SourceType.BLUNT)
		.setSourceHakiNature(SourceHakiNature.IMBUING)
		.build();

	/**
	 * Each shot calls createProjectile, so every use gets a fresh bullet.
	 */
	private final ProjectileComponent projectileComponent = new ProjectileComponent(this, this::createProjectile);

	public BataBulletAbility(AbilityCore<BataBulletAbility> core) {
		super(core);

		this.isNew = true;

		// Only the projectile component is registered here, and there is no charge or animation
		// step.
		this.addComponents(this.projectileComponent);
		this.addUseEvent(this::useEvent);
	}

	/**
	 * One shot per use; the cooldown starts right after it.
	 */
	private void useEvent(LivingEntity entity, IAbility ability) {
		// Fired with speed 3 and inaccuracy 1, the same values Yasotakeru uses.
		this.projectileComponent.shoot(entity, 3.0F, 1.0F);
		this.cooldownComponent.startCooldown(entity, COOLDOWN);
	}

	private BataBulletProjectile createProjectile(LivingEntity entity) {
		// The bullet is created in the user's world and records the user as its shooter.
		return new BataBulletProjectile(entity.field_70170_p, entity);
	}
}
