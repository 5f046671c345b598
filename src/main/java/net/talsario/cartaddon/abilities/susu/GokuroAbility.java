/*
 * Defines a projectile ability that, on use, shoots one GokuroProjectile and starts a 240-tick
 * cooldown. The ProjectileComponent is built with createProjectile as its factory, so each shot it
 * fires is a new projectile created in the user's world with the user as its owner.
 */
package net.talsario.cartaddon.abilities.susu;

import net.minecraft.entity.LivingEntity;
import net.minecraft.util.text.ITextComponent;
import net.talsario.cartaddon.entities.projectiles.susu.GokuroProjectile;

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
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;

/**
 * Fires one ball of soot. Where it lands it leaves a soot cloud that poisons, blinds and dizzies
 * nearby enemies (see GokuroProjectile).
 */
public class GokuroAbility extends Ability
{
	private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "gokuro", 
			new Pair[] { ImmutablePair.of("The user launches a ball of soot that bursts into a choking cloud where it lands.", null) });
	
	/**
	 * In ticks: 240 is 12 seconds. The same constant feeds the tooltip and startCooldown.
	 */
	private static final int COOLDOWN = 240;
	
	/**
	 * The advanced tooltip lists the cooldown, then the lines ProjectileComponent reports about
	 * projectiles; imbuing is the haki nature tied to the damage.
	 */
	public static final AbilityCore<GokuroAbility> INSTANCE = new AbilityCore.Builder<GokuroAbility>("Gokuro", AbilityCategory.DEVIL_FRUITS, GokuroAbility::new)
			.addDescriptionLine(DESCRIPTION)
			.addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, CooldownComponent.getTooltip(COOLDOWN))
			.addAdvancedDescriptionLine(ProjectileComponent.getProjectileTooltips())
			.setSourceHakiNature(SourceHakiNature.IMBUING)
			.build();
	
	private final ProjectileComponent projectileComponent;
	
	public GokuroAbility(AbilityCore<GokuroAbility> core)
	{
		super(core);

		super.isNew = true;
		
		// Passing this::createProjectile makes every shot call back into this class for a fresh
		// entity.
		this.projectileComponent = new ProjectileComponent(this, this::createProjectile);
		this.addComponents(this.projectileComponent);
		
		this.addUseEvent(this::useEvent);
	}
	
	private void useEvent(LivingEntity entity, IAbility ability)
	{
		// The two floats go to ProjectileComponent.shoot as given; HijonnaKukuuAbility passes 2.5F
		// where this passes 2.0F. There is no side check here, unlike in ObelisusuAbility.
		this.projectileComponent.shoot(entity, 2.0F, 1.0F);
		// The cooldown starts right after the shot, without waiting for the projectile to land.
		this.cooldownComponent.startCooldown(entity, COOLDOWN);
	}
	
	private GokuroProjectile createProjectile(LivingEntity entity)
	{
		// The user is passed as the projectile's owner, alongside its world.
		return new GokuroProjectile(entity.field_70170_p, entity);
	}
}
