/*
 * Each use shoots one NewVenomRoadProjectile and starts a cooldown of 160. The ProjectileComponent
 * gets that projectile from createProjectile, and INSTANCE carries the description, the cooldown
 * and projectile tooltips, and the poison element with special haki nature. All of the
 * projectile's behaviour lives in the projectile class; this ability only launches it and starts
 * the cooldown.
 */
package net.talsario.cartaddon.abilities.dokuextra;

import net.minecraft.entity.LivingEntity;
import net.minecraft.util.text.ITextComponent;
import net.talsario.cartaddon.entities.projectiles.dokuextra.NewVenomRoadProjectile;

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
 * Shoots a stream of venom (NewVenomRoadProjectile) that carries the user to where it lands.
 */
public class NewVenomRoadAbility extends Ability {

	/**
	 * Key new_venom_road under the cartaddon id; declared above INSTANCE because the builder reads
	 * it.
	 */
	private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "new_venom_road",
			ImmutablePair.of("Launches a road of venom in front of the user that takes them to wherever it lands, poisoning anyone it hits.", null));

	/**
	 * An int here, read both by the tooltip and by startCooldown, so one edit updates both.
	 */
	private static final int COOLDOWN = 160;

	public static final AbilityCore<NewVenomRoadAbility> INSTANCE = new AbilityCore.Builder<NewVenomRoadAbility>("Venom Road", AbilityCategory.DEVIL_FRUITS, NewVenomRoadAbility::new)
			.addDescriptionLine(DESCRIPTION)
			.addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, CooldownComponent.getTooltip(COOLDOWN))
			.addAdvancedDescriptionLine(ProjectileComponent.getProjectileTooltips())
			.setSourceElement(SourceElement.POISON)
			.setSourceHakiNature(SourceHakiNature.SPECIAL)
			.build();

	/**
	 * Initialised right after super(core), before the constructor body registers it.
	 */
	private final ProjectileComponent projectileComponent = new ProjectileComponent(this, this::createProjectile);

	public NewVenomRoadAbility(AbilityCore<NewVenomRoadAbility> core) {
		super(core);
		this.isNew = true;
		this.addComponents(this.projectileComponent);
		this.addUseEvent(this::useEvent);
	}

	private void useEvent(LivingEntity entity, IAbility ability) {
		// Shoots with 2.0F and 1.0F; NewHydraAbility passes 3.0F and 4.0F to the same method.
		this.projectileComponent.shoot(entity, 2.0F, 1.0F);
		// Started straight after the single shot, so the cooldown counts from the launch, not from
		// where the road lands.
		this.cooldownComponent.startCooldown(entity, COOLDOWN);
	}

	private NewVenomRoadProjectile createProjectile(LivingEntity entity) {
		// Factory for the component; the projectile gets the user's field_70170_p, the user and
		// this ability.
		return new NewVenomRoadProjectile(entity.field_70170_p, entity, this);
	}
}
