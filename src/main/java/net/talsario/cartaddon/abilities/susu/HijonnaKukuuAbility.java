/*
 * Defines a projectile ability that, on use, fires one HijonnaKukuuProjectile and starts a
 * 200-tick cooldown. Its ProjectileComponent is given createProjectile as the factory, so each
 * time it shoots, the component asks this class for a new projectile owned by the user.
 */
package net.talsario.cartaddon.abilities.susu;

import net.minecraft.entity.LivingEntity;
import net.minecraft.util.text.ITextComponent;
import net.talsario.cartaddon.entities.projectiles.susu.HijonnaKukuuProjectile;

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
 * Fires one soot blast that passes through entities, sooting each one it hits, and bursts where it
 * meets blocks (see HijonnaKukuuProjectile).
 */
public class HijonnaKukuuAbility extends Ability
{
	private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "hijonna_kukuu", 
			new Pair[] { ImmutablePair.of("The user fires a piercing blast of soot that smothers everyone in its path.", null) });
	
	/**
	 * In ticks: 200 is 10 seconds. The same constant feeds the tooltip and startCooldown.
	 */
	private static final int COOLDOWN = 200;
	
	/**
	 * The tooltip shows the cooldown followed by ProjectileComponent's projectile lines; the haki
	 * nature is imbuing, as it is for the other soot abilities.
	 */
	public static final AbilityCore<HijonnaKukuuAbility> INSTANCE = new AbilityCore.Builder<HijonnaKukuuAbility>("Hijonna Kukuu", AbilityCategory.DEVIL_FRUITS, HijonnaKukuuAbility::new)
			.addDescriptionLine(DESCRIPTION)
			.addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, CooldownComponent.getTooltip(COOLDOWN))
			.addAdvancedDescriptionLine(ProjectileComponent.getProjectileTooltips())
			.setSourceHakiNature(SourceHakiNature.IMBUING)
			.build();
	
	private final ProjectileComponent projectileComponent;
	
	public HijonnaKukuuAbility(AbilityCore<HijonnaKukuuAbility> core)
	{
		super(core);

		super.isNew = true;
		
		// The factory reference is what the component calls to make each shot.
		this.projectileComponent = new ProjectileComponent(this, this::createProjectile);
		this.addComponents(this.projectileComponent);
		
		this.addUseEvent(this::useEvent);
	}
	
	private void useEvent(LivingEntity entity, IAbility ability)
	{
		// Both floats are passed to shoot as given; the first is 2.5F here against 2.0F in
		// GokuroAbility, and the second is 1.0F in both.
		this.projectileComponent.shoot(entity, 2.5F, 1.0F);
		// Starts the 10-second cooldown as soon as the blast is fired, on whichever side runs the
		// use event.
		this.cooldownComponent.startCooldown(entity, COOLDOWN);
	}
	
	private HijonnaKukuuProjectile createProjectile(LivingEntity entity)
	{
		// Creates the blast in the user's world, with the user as its owner.
		return new HijonnaKukuuProjectile(entity.field_70170_p, entity);
	}
}
