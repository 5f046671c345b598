/*
 * Defines the Milky Dial racial ability: each use fires a MilkyDialProjectile through a
 * ProjectileComponent and then starts a cooldown of COOLDOWN (160). The component is given
 * createProjectile as its factory. canUnlock limits the ability to Sky Folk with at least 6000
 * doriki.
 */
package net.talsario.cartaddon.abilities.skyfolk;

import net.minecraft.entity.LivingEntity;
import net.minecraft.util.text.ITextComponent;
import net.talsario.cartaddon.init.CartValues;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ProjectileComponent;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.IEntityStats;
import xyz.pixelatedw.mineminenomi.entities.projectiles.extra.MilkyDialProjectile;

public class MilkyDialAbility extends Ability {
	private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "milky_dial",
            ImmutablePair.of("The user creates a road of solid clouds, which can be traversed on.", null));
	/**
	 * Shared by the tooltip and startCooldown, so changing it here keeps the shown cooldown and
	 * the real cooldown equal.
	 */
	private static final int COOLDOWN = 160;
	public static final AbilityCore<MilkyDialAbility> INSTANCE = new AbilityCore.Builder<MilkyDialAbility>("Milky Dial", AbilityCategory.RACIAL, MilkyDialAbility::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, CooldownComponent.getTooltip(COOLDOWN))
            .setUnlockCheck(MilkyDialAbility::canUnlock)
            .build();
	
	/**
	 * Holds a reference to createProjectile, which supplies the projectile entity for a shot.
	 */
	private final ProjectileComponent projectileComponent = new ProjectileComponent(this, this::createProjectile);
	
	public MilkyDialAbility(AbilityCore<MilkyDialAbility> core) {
		super(core);
		
		this.isNew = true;
		
		// Registering the component ties it to this ability. The cooldownComponent used in
		// useEvent is inherited and is not added here.
		this.addComponents(this.projectileComponent);
		
		this.addUseEvent(this::useEvent);
	}
	
	private void useEvent(LivingEntity entity, IAbility ability) {
		this.projectileComponent.shoot(entity, 2.0F, 1.0F);
		// Starts unconditionally right after the shot, with no check on what shoot did.
		this.cooldownComponent.startCooldown(entity, COOLDOWN);
	}
	
	private MilkyDialProjectile createProjectile(LivingEntity entity) {
		// The projectile is built from both entity.field_70170_p and the using entity itself.
		return new MilkyDialProjectile(entity.field_70170_p, entity);
	}
	
	/**
	 * Uses the same race test as the other Sky Folk abilities here, but needs 6000 doriki.
	 */
	private static boolean canUnlock(LivingEntity entity) {
		IEntityStats props = EntityStatsCapability.get(entity);
		boolean race = props.getRace().equals(CartValues.SKY_FOLK);
		return race && props.getDoriki() >= 6000;
	}
}
