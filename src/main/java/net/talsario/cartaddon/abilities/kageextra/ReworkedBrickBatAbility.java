/*
 * Defines a swarm ability. On use it starts a pointing animation; then, inside the guarded branch,
 * it ray-traces up to TARGET_RANGE for a living entity other than the user, stores it in target
 * and fires BATS projectiles. Each shot goes through projectileComponent, which builds the bat
 * with createProjectile, and createProjectile copies target into the new bat. target is cleared as
 * soon as the loop ends, so it only holds a value during the shots of a single use. The cooldown
 * starts after every use.
 */
package net.talsario.cartaddon.abilities.kageextra;

import java.util.Optional;

import net.minecraft.entity.LivingEntity;
import net.minecraft.util.math.EntityRayTraceResult;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.text.ITextComponent;
import net.talsario.cartaddon.entities.projectiles.kageextra.ReworkedBrickBatProjectile;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AnimationComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ProjectileComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.init.ModAnimations;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

/**
 * Releases a swarm of BATS shadow bats. A living entity in the user's sight line becomes the
 * swarm's target; without one, each bat looks for the nearest enemy on its own.
 */
public class ReworkedBrickBatAbility extends Ability
{
	private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "reworked_brick_bat",
			ImmutablePair.of("The user turns their shadow into a swarm of bats that chase down the enemy.", null));

	/**
	 * COOLDOWN feeds both the tooltip and useEvent, while BATS and TARGET_RANGE are used only in
	 * useEvent.
	 */
	private static final float COOLDOWN = 200.0F;
	private static final int BATS = 8;
	private static final double TARGET_RANGE = 30.0D;

	public static final AbilityCore<ReworkedBrickBatAbility> INSTANCE = new AbilityCore.Builder<ReworkedBrickBatAbility>("Brick Bat", AbilityCategory.DEVIL_FRUITS, ReworkedBrickBatAbility::new)
			.addDescriptionLine(DESCRIPTION)
			.addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, CooldownComponent.getTooltip(COOLDOWN))
			.addAdvancedDescriptionLine(ProjectileComponent.getProjectileTooltips())
			.setSourceHakiNature(SourceHakiNature.SPECIAL)
			.build();

	/**
	 * The factory is a method reference, so every shoot call builds its bat through
	 * createProjectile and sees the target field as it stands at that moment.
	 */
	private final ProjectileComponent projectileComponent = new ProjectileComponent(this, this::createProjectile);
	private final AnimationComponent animationComponent = new AnimationComponent(this);

	/**
	 * Set for the duration of one use so every bat of the swarm gets the same target.
	 */
	private Optional<LivingEntity> target = Optional.empty();

	public ReworkedBrickBatAbility(AbilityCore<ReworkedBrickBatAbility> core)
	{
		super(core);
		this.isNew = true;
		this.addComponents(this.projectileComponent, this.animationComponent);
		this.addUseEvent(this::useEvent);
	}

	private void useEvent(LivingEntity entity, IAbility ability)
	{
		// The animation starts outside the guard, so it runs for 10 on both sides, including the
		// side where no bat is fired.
		this.animationComponent.start(entity, ModAnimations.POINT_RIGHT_ARM, 10);

		if (!entity.field_70170_p.field_72995_K)
		{
			// The ray trace reaches TARGET_RANGE, 30 blocks out from the user.
			EntityRayTraceResult trace = WyHelper.rayTraceEntities(entity, TARGET_RANGE);
			// All four tests must pass. A null result, a non-entity hit, a non-living entity or
			// the user itself leave target empty, so a stale target from an earlier use is never
			// reused.
			if (trace != null && trace.func_216346_c() == RayTraceResult.Type.ENTITY && trace.func_216348_a() instanceof LivingEntity && trace.func_216348_a() != entity)
				this.target = Optional.of((LivingEntity) trace.func_216348_a());
			else
				this.target = Optional.empty();

			// A wide inaccuracy scatters the swarm before the bats start steering.
			for (int i = 0; i < BATS; i++)
				this.projectileComponent.shoot(entity, 1.5F, 8.0F);
			// Setting target must stay before the loop and this reset after it; otherwise bats
			// built outside this loop could inherit the chosen entity.
			this.target = Optional.empty();
		}

		// The cooldown is started for every use, outside the guard.
		this.cooldownComponent.startCooldown(entity, COOLDOWN);
	}

	private ReworkedBrickBatProjectile createProjectile(LivingEntity entity)
	{
		ReworkedBrickBatProjectile proj = new ReworkedBrickBatProjectile(entity.field_70170_p, entity);
		// With target empty, setTarget is never called on the bat.
		if (this.target.isPresent())
			proj.setTarget(this.target);
		return proj;
	}
}
