/*
 * Defines a devil-fruit ability that launches a poison-element projectile, usable only while the
 * user is in one of two required morphs. The constructor attaches a morph requirement and a
 * projectile component, and registers useEvent to run on use. Each use fires a projectile made by
 * createProjectile, sends a swing animation to clients, then starts a 380 cooldown. The static
 * INSTANCE core supplies the name, tooltips, element and haki nature.
 */
package net.talsario.cartaddon.abilities.torinue;

import net.minecraft.entity.LivingEntity;
import net.minecraft.network.play.server.SAnimateHandPacket;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.server.ServerWorld;
import net.talsario.cartaddon.entities.projectiles.torinue.ImperialVenomSerpentProjectile;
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
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;

public class ImperialVenomSerpentAbility extends Ability
{
	/**
	 * Registered under the "cartaddon" namespace and "imperial_venom_serpent" key; the null in the
	 * pair passes no extra argument along with the text.
	 */
	private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText
	(
		"cartaddon",
		"imperial_venom_serpent",
		ImmutablePair.of("The user fires a flaming dragon at their opponents.", null)
	);
	/**
	 * Used both to start the cooldown and to build its tooltip, so changing it here updates both.
	 */
	private static final float COOLDOWN = 380.0F;
	/**
	 * Assigned in the static block, which runs after DESCRIPTION is initialized.
	 */
	public static final AbilityCore<ImperialVenomSerpentAbility> INSTANCE;
	
	private final ProjectileComponent projectileComponent;
	private final RequireMorphComponent requireMorphComponent;
	
	public ImperialVenomSerpentAbility(AbilityCore<ImperialVenomSerpentAbility> core)
	{
		super(core);
		
		this.projectileComponent = new ProjectileComponent(this, this::createProjectile);
		// Accepts NUE_FLY or NUE_ASSAULT; both morph entries are read from their holders each time
		// an ability object is built.
		this.requireMorphComponent = new RequireMorphComponent(this, CartMorphs.NUE_FLY.get(), CartMorphs.NUE_ASSAULT.get());
		
		this.isNew = true;
		// Components go in the same order their tooltips are listed in the builder: morph
		// requirement, then projectile.
		this.addComponents(this.requireMorphComponent, this.projectileComponent);
		this.addUseEvent(this::useEvent);
	}
	
	private void useEvent(LivingEntity entity, IAbility ability)
	{
		// Fires the projectile built by createProjectile, using the same fixed arguments as the
		// flaming variant.
		this.projectileComponent.shoot(entity, 4.5F, 1.2F);
		// Broadcast the swing animation to nearby clients
		if (!entity.field_70170_p.field_72995_K)((ServerWorld)entity.field_70170_p).func_72863_F().func_217216_a(entity, new SAnimateHandPacket(entity, 0));
		// Started last, after the shot and the animation packet, so each use yields a single
		// projectile.
		this.cooldownComponent.startCooldown(entity, COOLDOWN);
	}
	
	@SuppressWarnings("unused")
    private ImperialVenomSerpentProjectile createProjectile(LivingEntity entity)
    {
		// Called only through the method reference in the constructor; it makes a new projectile
		// in the user's world, owned by the user and linked to this ability.
		return new ImperialVenomSerpentProjectile(entity.field_70170_p, entity, this);
    }
	
	static
	{
		// DESCRIPTION is set by the earlier static initializer before this builder reads it;
		// setSourceElement(POISON) is the element setting that differs from the flaming variant.
		INSTANCE = new AbilityCore.Builder<ImperialVenomSerpentAbility>("Imperial Venom Serpent", AbilityCategory.DEVIL_FRUITS, ImperialVenomSerpentAbility::new)
				.addDescriptionLine(DESCRIPTION)
				.addAdvancedDescriptionLine
				(
					AbilityDescriptionLine.NEW_LINE, CooldownComponent.getTooltip(COOLDOWN)
				)
				.addAdvancedDescriptionLine(ProjectileComponent.getProjectileTooltips())
				.addAdvancedDescriptionLine
				(
					AbilityDescriptionLine.NEW_LINE, RequireMorphComponent.getTooltip()
				)
				.setSourceElement(SourceElement.POISON)
				.setSourceHakiNature(SourceHakiNature.SPECIAL)
				.build();
	}
}
