/*
 * Defines a Devil Fruit ability that fires one FellStingerProjectile per use and then starts its
 * own cooldown, usable only while the user is in one of the two Suzumebachi morphs. The static
 * INSTANCE core registers the name, tooltips and damage traits, and it builds each instance
 * through the constructor, which wires a projectile component, a morph requirement and the use
 * event. On use, control goes from onUseEvent to ProjectileComponent.shoot, which gets its
 * projectile from the createProjectile factory, and then to the inherited cooldown component.
 */
package net.talsario.cartaddon.abilities.mushisuzumebachi;

import net.minecraft.entity.LivingEntity;
import net.minecraft.util.text.ITextComponent;
import net.talsario.cartaddon.entities.projectiles.mushisuzumebachi.FellStingerProjectile;
import net.talsario.cartaddon.init.CartMorphs;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ProjectileComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RequireMorphComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceElement;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceType;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;

public class FellStingerAbility extends Ability
{
	private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "fell_stinger",
			ImmutablePair.of("The user delivers a thin slashing blast at their opponents.", null));

	public static final float COOLDOWN = 240;

	/**
	 * Damage from this ability is tagged as poison with imbuing haki, and as both slash and
	 * projectile. The advanced tooltip shows COOLDOWN after a blank line, followed by the
	 * projectile stats.
	 */
	public static final AbilityCore<FellStingerAbility> INSTANCE = new AbilityCore.Builder<FellStingerAbility>("Fell Stinger", AbilityCategory.DEVIL_FRUITS, FellStingerAbility::new)
	.addDescriptionLine(DESCRIPTION)
	.addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, CooldownComponent.getTooltip(COOLDOWN))
	.addAdvancedDescriptionLine(ProjectileComponent.getProjectileTooltips())
	.setSourceHakiNature(SourceHakiNature.IMBUING)
	.setSourceElement(SourceElement.POISON)
	.setSourceType(SourceType.SLASH, SourceType.PROJECTILE)
	.build();

	private final RequireMorphComponent requireMorphComponent;
	private final ProjectileComponent projectileComponent;

	public FellStingerAbility(AbilityCore<FellStingerAbility> core)
	{
		super(core);
		
		// createProjectile is handed over as a factory rather than a built projectile, so the
		// projectile is only created when the component asks for one.
		this.projectileComponent = new ProjectileComponent(this, this::createProjectile);
		
		this.isNew = true;
		
		this.requireMorphComponent = new RequireMorphComponent(this, CartMorphs.SUZUMEBACHI_FLY.get(), 
																	 CartMorphs.SUZUMEBACHI_STINGER.get());
		
		this.addComponents(requireMorphComponent, projectileComponent);

		this.addUseEvent(this::onUseEvent);
	}

	@SuppressWarnings("unused")
	private void onUseEvent(LivingEntity entity, IAbility ability)
	{
		this.projectileComponent.shoot(entity, 3.25F, 1);
		// COOLDOWN starts right after the shot in the same event, with no charge or continuity
		// step between them.
		super.cooldownComponent.startCooldown(entity, COOLDOWN);

	}
	private FellStingerProjectile createProjectile(LivingEntity entity)
	{
		return new FellStingerProjectile(entity.field_70170_p, entity);
	}
}
