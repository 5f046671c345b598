/*
 * Connects the iron-tear projectile to an ability the user activates. When useEvent calls shoot,
 * ProjectileComponent builds the shot through createProjectile. The core registers it as a devil
 * fruit ability with BLUNT source type and SPECIAL haki nature, and lists the cooldown and
 * projectile stats in the advanced tooltip.
 */
package net.talsario.cartaddon.abilities.giro;

import net.minecraft.entity.LivingEntity;
import net.minecraft.util.text.ITextComponent;
import net.talsario.cartaddon.entities.projectiles.giro.HierroLagrimaMekujiraProjectile;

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
 * Fires one HierroLagrimaMekujiraProjectile: 30 damage with half armor piercing, passing
 * through entities and leaving each one dizzy for 60 ticks.
 */
public class HierroLagrimaMekujiraAbility extends Ability {

	/**
	 * The single description line is wrapped in an explicit Pair array. It passes the same one
	 * line as the varargs form the other abilities use.
	 */
	private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "hierro_lagrima_mekujira",
		new Pair[]{ ImmutablePair.of("The user fires a piercing iron tear that dazes everyone it passes through.", null) });

	/**
	 * The same int feeds both the tooltip and startCooldown, so the shown cooldown and the applied
	 * one match: 300 ticks.
	 */
	private static final int COOLDOWN = 300;

	public static final AbilityCore<HierroLagrimaMekujiraAbility> INSTANCE = new AbilityCore.Builder<HierroLagrimaMekujiraAbility>("Hierro Lagrima Mekujira", AbilityCategory.DEVIL_FRUITS, HierroLagrimaMekujiraAbility::new)
		.addDescriptionLine(DESCRIPTION)
		.addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, CooldownComponent.getTooltip(COOLDOWN))
		.addAdvancedDescriptionLine(ProjectileComponent.getProjectileTooltips())
		.setSourceType(SourceType.BLUNT)
		.setSourceHakiNature(SourceHakiNature.SPECIAL)
		.build();

	private final ProjectileComponent projectileComponent = new ProjectileComponent(this, this::createProjectile);

	public HierroLagrimaMekujiraAbility(AbilityCore<HierroLagrimaMekujiraAbility> core) {
		super(core);

		this.isNew = true;

		this.addComponents(this.projectileComponent);
		this.addUseEvent(this::useEvent);
	}

	/**
	 * One shot per use; the cooldown starts right after it.
	 */
	private void useEvent(LivingEntity entity, IAbility ability) {
		// Speed 2.5 with zero inaccuracy, so every tear leaves exactly along the user's aim,
		// unlike the scattered bat swarm.
		this.projectileComponent.shoot(entity, 2.5F, 0.0F);
		this.cooldownComponent.startCooldown(entity, COOLDOWN);
	}

	private HierroLagrimaMekujiraProjectile createProjectile(LivingEntity entity) {
		// Each shot is a new projectile in the user's world, with the user passed as its owner.
		return new HierroLagrimaMekujiraProjectile(entity.field_70170_p, entity);
	}
}
