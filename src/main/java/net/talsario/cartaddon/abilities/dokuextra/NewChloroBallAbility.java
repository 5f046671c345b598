/*
 * Fires one chloro ball per use and starts the cooldown straight away. The projectile component
 * calls createProjectile at each shot, and createProjectile asks the Venom Demon morph whether it
 * is active on the shooter at that moment. The result goes to the projectile, so the form is read
 * per shot rather than fixed when the ability is built.
 */
package net.talsario.cartaddon.abilities.dokuextra;

import net.minecraft.entity.LivingEntity;
import net.minecraft.util.text.ITextComponent;
import net.talsario.cartaddon.init.CartMorphs;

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
import xyz.pixelatedw.mineminenomi.entities.projectiles.doku.ChloroBallProjectile;

/**
 * Spits a bubble of poison (the host's chloro ball); in the Venom Demon form the ball is the demon
 * version.
 */
public class NewChloroBallAbility extends Ability {

	private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "new_chloro_ball",
			ImmutablePair.of("The user spits a bubble made of poison towards the enemy, which leaves poison on the ground.", null));

	/**
	 * Used by both the tooltip and useEvent, so the shown and real cooldown stay equal.
	 */
	private static final float COOLDOWN = 160.0F;

	public static final AbilityCore<NewChloroBallAbility> INSTANCE = new AbilityCore.Builder<NewChloroBallAbility>("Chloro Ball", AbilityCategory.DEVIL_FRUITS, NewChloroBallAbility::new)
			.addDescriptionLine(DESCRIPTION)
			.addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, CooldownComponent.getTooltip(COOLDOWN))
			.addAdvancedDescriptionLine(ProjectileComponent.getProjectileTooltips())
			.setSourceElement(SourceElement.POISON)
			.setSourceHakiNature(SourceHakiNature.SPECIAL)
			.build();

	/**
	 * Instance fields are initialized before the constructor body runs, so the component already
	 * exists when addComponents registers it.
	 */
	private final ProjectileComponent projectileComponent = new ProjectileComponent(this, this::createProjectile);

	public NewChloroBallAbility(AbilityCore<NewChloroBallAbility> core) {
		super(core);
		this.isNew = true;
		this.addComponents(this.projectileComponent);
		this.addUseEvent(this::useEvent);
	}

	private void useEvent(LivingEntity entity, IAbility ability) {
		this.projectileComponent.shoot(entity, 2.0F, 1.0F);
		// The cooldown starts in the same call as the shot, whether or not the ball hits anything.
		this.cooldownComponent.startCooldown(entity, COOLDOWN);
	}

	private ChloroBallProjectile createProjectile(LivingEntity entity) {
		return new ChloroBallProjectile(entity.field_70170_p, entity, CartMorphs.VENOM_DEMON2.get().isActive(entity));
	}
}
