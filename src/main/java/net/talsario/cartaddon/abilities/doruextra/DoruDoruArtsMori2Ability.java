/*
 * Each use throws one DoruDoruArtsMoriProjectile2 and starts a cooldown of 120. The
 * ProjectileComponent builds that projectile through createProjectile, and INSTANCE marks the
 * ability as a physical source with hardening haki nature. No poison or other element is set on
 * the core, unlike the Doku abilities.
 */
package net.talsario.cartaddon.abilities.doruextra;

import net.minecraft.entity.LivingEntity;
import net.minecraft.util.text.ITextComponent;
import net.talsario.cartaddon.entities.projectiles.doruextra.DoruDoruArtsMoriProjectile2;

import org.apache.commons.lang3.tuple.ImmutablePair;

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
 * Throws a harpoon of hardened wax (DoruDoruArtsMoriProjectile2).
 */
public class DoruDoruArtsMori2Ability extends Ability
{
	/**
	 * Key doru_doru_arts_mori_2 under the cartaddon id; declared above INSTANCE because the
	 * builder reads it.
	 */
	private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "doru_doru_arts_mori_2",
			ImmutablePair.of("The user creates a harpoon made of hardened wax and launches it at the opponent.", null));

	/**
	 * Read by both the tooltip and startCooldown, so the displayed and real cooldowns stay the
	 * same.
	 */
	private static final int COOLDOWN = 120;

	public static final AbilityCore<DoruDoruArtsMori2Ability> INSTANCE = new AbilityCore.Builder<DoruDoruArtsMori2Ability>("Doru Doru Arts: Mori", AbilityCategory.DEVIL_FRUITS, DoruDoruArtsMori2Ability::new)
			.addDescriptionLine(DESCRIPTION)
			.addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, CooldownComponent.getTooltip(COOLDOWN))
			.addAdvancedDescriptionLine(ProjectileComponent.getProjectileTooltips())
			.setSourceHakiNature(SourceHakiNature.HARDENING)
			.setSourceType(SourceType.PHYSICAL)
			.build();

	/**
	 * Initialised right after super(core), so it exists when the constructor registers it.
	 */
	private final ProjectileComponent projectileComponent = new ProjectileComponent(this, this::createProjectile);

	public DoruDoruArtsMori2Ability(AbilityCore<DoruDoruArtsMori2Ability> core)
	{
		super(core);
		this.isNew = true;
		this.addComponents(this.projectileComponent);
		this.addUseEvent(this::useEvent);
	}

	private void useEvent(LivingEntity entity, IAbility ability)
	{
		// Same first value as NewHydraAbility's 3.0F, but 1.0F where the hydra passes 4.0F.
		this.projectileComponent.shoot(entity, 3.0F, 1.0F);
		this.cooldownComponent.startCooldown(entity, COOLDOWN);
	}

	private DoruDoruArtsMoriProjectile2 createProjectile(LivingEntity entity)
	{
		// Factory for the component; the harpoon gets the user's field_70170_p, the user and this
		// ability.
		return new DoruDoruArtsMoriProjectile2(entity.field_70170_p, entity, this);
	}
}
