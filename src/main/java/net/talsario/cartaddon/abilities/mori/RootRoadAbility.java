/*
 * Defines a devil-fruit ability that fires a wooden root projectile when used and then starts its
 * cooldown. The cooldown is multiplied by 0.8 when the user is fruit-boosted. The description text
 * and the shared core are built once, statically. Each instance registers a projectile component
 * and a use event. The component calls back into createProjectile for each shot.
 */
package net.talsario.cartaddon.abilities.mori;

import net.talsario.cartaddon.entities.projectiles.mori.RootRoadProjectile;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.text.ITextComponent;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.BonusOperation;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ProjectileComponent;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;

public class RootRoadAbility extends Ability {
	
	/**
	 * The 20% shown here is computed from the same 0.8 multiplier used in useEvent, so change both
	 * together.
	 */
	private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "root_road", ImmutablePair.of("Creates a root made of wood in front of the user, allowing them to traverse on them.", null),
	ImmutablePair.of("While in a forest or jungle the cooldown of this ability is reduced by %s.", new Object[] { "\u00a7a" + Math.round((1.0F - 0.8F) * 100.0F) + "%\u00a7r" }));
	
	/**
	 * Base cooldown, used both by the tooltip and by startCooldown. With the 0.8 bonus the
	 * cooldown started is 160 × 0.8 = 128.
	 */
	private static final int COOLDOWN = 160;
	
	/**
	 * Shared core that creates every instance through the constructor reference. The advanced
	 * tooltip shows only the base cooldown, not the boosted one.
	 */
	public static final AbilityCore<RootRoadAbility> INSTANCE = new AbilityCore.Builder<RootRoadAbility>("Root Road", AbilityCategory.DEVIL_FRUITS, RootRoadAbility::new)
			.addDescriptionLine(DESCRIPTION)
			.addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, CooldownComponent.getTooltip(COOLDOWN))
			.build();
		
	private final ProjectileComponent projectileComponent = new ProjectileComponent(this, this::createProjectile);
		
	public RootRoadAbility(AbilityCore<RootRoadAbility> core) {
		super(core);
		
		this.isNew = true;
		
		this.addComponents(this.projectileComponent);	
		
		this.addUseEvent(this::useEvent);
	}
	
	/**
	 * The bonus is settled before startCooldown is called, so the cooldown started on this use
	 * reflects whether the user is boosted right now.
	 */
	private void useEvent(LivingEntity entity, IAbility ability) {
		this.projectileComponent.shoot(entity, 2.0F, 1.0F);
		
		// The bonus is removed before it is added again, so it never stacks across uses and
		// applies only when the user is boosted at the moment of casting.
		this.cooldownComponent.getBonusManager().removeBonus(MoriHelper.FOREST_COOLDOWN_BONUS);
		
		if(MoriHelper.isFruitBoosted(entity))
			this.cooldownComponent.getBonusManager().addBonus(MoriHelper.FOREST_COOLDOWN_BONUS, "Forest and Jungle Cooldown Bonus", BonusOperation.MUL, 0.8F);
		
		this.cooldownComponent.startCooldown(entity, COOLDOWN);
	}
	
	/**
	 * Builds one new projectile for each shot, passing the user as its source.
	 */
	private RootRoadProjectile createProjectile(LivingEntity entity) {
		return new RootRoadProjectile(entity.field_70170_p, entity);
	}
}
