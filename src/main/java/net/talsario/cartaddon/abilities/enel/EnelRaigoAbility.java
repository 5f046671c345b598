/*
 * Builds a hidden boss attack on ChargedStrikeAbility: CHARGE_TIME and COOLDOWN go to the
 * superclass constructor, and the overridden release fires a single projectile through the
 * ProjectileComponent. Its factory builds each EnelRaigoProjectile with the user's world, the user
 * and this ability, then fixes its charge amount before it is shot.
 */
package net.talsario.cartaddon.abilities.enel;

import net.minecraft.entity.LivingEntity;
import net.minecraft.util.text.ITextComponent;
import net.talsario.cartaddon.abilities.whitebeard.ChargedStrikeAbility;
import net.talsario.cartaddon.entities.projectiles.goroextra.EnelRaigoProjectile;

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

/**
 * Enel's Raigo for the boss: a CHARGE_TIME charge builds the thundercloud, then one
 * EnelRaigoProjectile is sent slowly along the user's look. The projectile's shockwave grows with
 * chargeAmount, which this ability sets to the full 1.0.
 */
public class EnelRaigoAbility extends ChargedStrikeAbility {

	private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "enel_raigo",
			ImmutablePair.of("The user gathers a huge thundercloud and drops it on the opponent.", null));

	/**
	 * A 1200 cooldown against a 60 charge, compared with El Thor's 500 and 40.
	 */
	private static final float CHARGE_TIME = 60.0F;
	private static final float COOLDOWN = 1200.0F;

	public static final AbilityCore<EnelRaigoAbility> INSTANCE = new AbilityCore.Builder<EnelRaigoAbility>("Enel Raigo", AbilityCategory.DEVIL_FRUITS, EnelRaigoAbility::new)
			.addDescriptionLine(DESCRIPTION)
			.addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, ChargeComponent.getTooltip(CHARGE_TIME), CooldownComponent.getTooltip(COOLDOWN))
			.addAdvancedDescriptionLine(ProjectileComponent.getProjectileTooltips())
			.setSourceHakiNature(SourceHakiNature.SPECIAL)
			.setSourceElement(SourceElement.LIGHTNING)
			.setHidden()
			.build();

	/**
	 * The factory is a method reference, so createProjectile runs again for every shot.
	 */
	private final ProjectileComponent projectileComponent = new ProjectileComponent(this, this::createProjectile);

	public EnelRaigoAbility(AbilityCore<EnelRaigoAbility> core) {
		super(core, CHARGE_TIME, COOLDOWN);

		this.addComponents(this.projectileComponent);
	}

	@Override
	protected void release(LivingEntity entity) {
		// A single shoot call per release means one projectile for each finished charge.
		this.projectileComponent.shoot(entity, 0.6F, 0.0F);
	}

	private EnelRaigoProjectile createProjectile(LivingEntity entity) {
		// The ability itself is the third constructor argument, so the projectile is given a
		// reference back to it.
		EnelRaigoProjectile projectile = new EnelRaigoProjectile(entity.field_70170_p, entity, this);
		// Set after construction and before the projectile is returned for shooting, so any value
		// the constructor chose is replaced.
		projectile.chargeAmount = 1.0F;
		return projectile;
	}
}
