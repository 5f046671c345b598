/*
 * Defines an ability that places a stationary SusuPillarEntity on the block the user is looking
 * at, up to 30 blocks away. The ProjectileComponent serves only as a factory here.
 * getNewProjectile builds the pillar through createProjectile, and useEvent positions it, zeroes
 * its motion and adds it to the world itself instead of shooting it.
 */
package net.talsario.cartaddon.abilities.susu;

import net.minecraft.entity.LivingEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.ITextComponent;
import net.talsario.cartaddon.entities.projectiles.susu.SusuPillarEntity;

import org.apache.commons.lang3.tuple.ImmutablePair;
import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ProjectileComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RangeComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

/**
 * Raises one soot pillar where the user looks. The pillar stands still (SusuPillarEntity keeps its
 * velocity at zero) and bleeds and soots whatever it touches for its life.
 */
public class ObelisusuAbility extends Ability
{
	private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "obelisusu", 
			new Pair[] { ImmutablePair.of("The user raises a towering pillar of soot at the targeted spot.", null) });
	
	/**
	 * 300 ticks, or 15 seconds, started on every use.
	 */
	private static final int COOLDOWN = 300;
	/**
	 * Furthest spot, in blocks, where the pillar can be raised.
	 */
	private static final float RANGE = 30.0F;
	
	/**
	 * The tooltip shows RANGE as a line range, plus ProjectileComponent's projectile lines.
	 */
	public static final AbilityCore<ObelisusuAbility> INSTANCE = new AbilityCore.Builder<ObelisusuAbility>("Obelisusu", AbilityCategory.DEVIL_FRUITS, ObelisusuAbility::new)
			.addDescriptionLine(DESCRIPTION)
			.addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, CooldownComponent.getTooltip(COOLDOWN), RangeComponent.getTooltip(RANGE, RangeComponent.RangeType.LINE))
			.addAdvancedDescriptionLine(ProjectileComponent.getProjectileTooltips())
			.setSourceHakiNature(SourceHakiNature.IMBUING)
			.build();
	
	private final ProjectileComponent projectileComponent;
	
	public ObelisusuAbility(AbilityCore<ObelisusuAbility> core)
	{
		super(core);

		super.isNew = true;
		
		this.projectileComponent = new ProjectileComponent(this, this::createProjectile);
		this.addComponents(this.projectileComponent);
		
		this.addUseEvent(this::useEvent);
	}
	
	private void useEvent(LivingEntity entity, IAbility ability)
	{
		// Placement runs only off the client, so the pillar is spawned by the server.
		if (!entity.field_70170_p.field_72995_K)
		{
			// Ray-traces from the user for up to RANGE blocks and gives the block position the
			// pillar goes on.
			BlockPos pos = WyHelper.rayTraceBlockSafe(entity, RANGE);
			SusuPillarEntity pillar = this.projectileComponent.getNewProjectile(entity);
			// Placed on the targeted block with zero rotation and no motion.
			pillar.func_70012_b(pos.func_177958_n() + 0.5D, pos.func_177956_o(), pos.func_177952_p() + 0.5D, 0.0F, 0.0F);
			AbilityHelper.setDeltaMovement(pillar, 0.0D, 0.0D, 0.0D);
			// Spawns the positioned pillar; nothing in this method shoots it.
			entity.field_70170_p.func_217376_c(pillar);
		}
		// This sits outside the side check, so the cooldown starts on both sides.
		this.cooldownComponent.startCooldown(entity, COOLDOWN);
	}
	
	private SusuPillarEntity createProjectile(LivingEntity entity)
	{
		// The user is given as the pillar's owner.
		return new SusuPillarEntity(entity.field_70170_p, entity);
	}
}
