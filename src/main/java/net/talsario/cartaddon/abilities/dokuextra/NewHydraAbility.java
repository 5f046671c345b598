/*
 * Each use fires three ImperialVenomSerpentProjectile entities and then starts one cooldown. The
 * ProjectileComponent builds each shot through createProjectile, the use event calls its shoot
 * method in a loop, and the static INSTANCE core holds the description, the cooldown and
 * projectile tooltips, and the poison element with special haki nature. The ability keeps no state
 * of its own beyond that component.
 */
package net.talsario.cartaddon.abilities.dokuextra;

import net.minecraft.entity.LivingEntity;
import net.minecraft.util.text.ITextComponent;
import net.talsario.cartaddon.entities.projectiles.torinue.ImperialVenomSerpentProjectile;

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
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;

/**
 * Fires venom dragons at the opponent: three serpents of venom (the venom serpent projectile of
 * this mod), each passing through every entity on its way and poisoning it.
 */
public class NewHydraAbility extends Ability {

	/**
	 * Registered under the cartaddon id with the key new_hydra; it has to be declared above
	 * INSTANCE because static fields initialise in order and the builder reads it.
	 */
	private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "new_hydra",
			ImmutablePair.of("The user launches dragons made of deadly venom at their opponents.", null));

	/**
	 * The same value feeds the tooltip and startCooldown, so changing it here keeps the two in
	 * step.
	 */
	private static final float COOLDOWN = 300.0F;
	/**
	 * Only the loop in useEvent reads this; the cooldown is started once after the loop, so
	 * raising it adds shots without adding cooldown.
	 */
	private static final int DRAGONS = 3;

	public static final AbilityCore<NewHydraAbility> INSTANCE = new AbilityCore.Builder<NewHydraAbility>("Hydra", AbilityCategory.DEVIL_FRUITS, NewHydraAbility::new)
			.addDescriptionLine(DESCRIPTION)
			.addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, CooldownComponent.getTooltip(COOLDOWN))
			.addAdvancedDescriptionLine(ProjectileComponent.getProjectileTooltips())
			.setSourceElement(SourceElement.POISON)
			.setSourceHakiNature(SourceHakiNature.SPECIAL)
			.build();

	/**
	 * Instance field initialisers run right after super(core) returns, so this component already
	 * exists when the constructor registers it below.
	 */
	private final ProjectileComponent projectileComponent = new ProjectileComponent(this, this::createProjectile);

	public NewHydraAbility(AbilityCore<NewHydraAbility> core) {
		super(core);
		this.isNew = true;
		this.addComponents(this.projectileComponent);
		this.addUseEvent(this::useEvent);
	}

	private void useEvent(LivingEntity entity, IAbility ability) {
		// Three dragons, spread a little around the aim by the wider inaccuracy.
		for (int i = 0; i < DRAGONS; i++)
			this.projectileComponent.shoot(entity, 3.0F, 4.0F);
		// Runs after every shot has been fired, so one use of three dragons costs a single
		// cooldown of 300.
		this.cooldownComponent.startCooldown(entity, COOLDOWN);
	}

	/**
	 * Factory handed to the component; each serpent is built from the user's field_70170_p, the
	 * user and this ability.
	 */
	private ImperialVenomSerpentProjectile createProjectile(LivingEntity entity) {
		return new ImperialVenomSerpentProjectile(entity.field_70170_p, entity, this);
	}
}
