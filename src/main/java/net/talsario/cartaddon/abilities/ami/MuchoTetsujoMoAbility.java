/*
 * Runs a held net ability that fires a METAL net and keeps the cage that net builds for a limited
 * time. A use triggers the continuous component; its start event spawns and launches the
 * projectile; each tick watches the net until it hands back its cage positions, or ends early when
 * it disappears without one; the end event removes the net and cage and starts the cooldown. The
 * netProjectile and placedBlocks fields carry state between these events, so a use must pass
 * through start before tick and end act on it.
 */
package net.talsario.cartaddon.abilities.ami;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.block.Blocks;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.ITextComponent;
import net.talsario.cartaddon.entities.projectiles.ami.AmiNetHelper;
import net.talsario.cartaddon.entities.projectiles.ami.AmiNetProjectile;
import net.talsario.cartaddon.entities.projectiles.ami.AmiNetType;

import org.apache.commons.lang3.tuple.ImmutablePair;
import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AbilityComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ProjectileComponent;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;

public class MuchoTetsujoMoAbility extends Ability {

	private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon",
			"mucho_tetsujo_mo",
			new Pair[] { ImmutablePair.of(
					"The user fires a metal net forward, trapping anyone caught in it inside a small metal cage.",
					null) });
	/**
	 * Upper bound of one use, passed to triggerContinuity. Landing a cage does not shorten it, so
	 * the cage stays until this runs out.
	 */
	private static final float HOLD_TIME = 320.0F;
	private static final float COOLDOWN = 260.0F;
	private static final float SPEED = 1.45F;
	/**
	 * Fed in as both of the zero offsets in the launch call, so the net flies straight along the
	 * user's facing.
	 */
	private static final float INACCURACY = 0.0F;
	private static final float RANGE = 22.0F;

	public static final AbilityCore<MuchoTetsujoMoAbility> INSTANCE = new AbilityCore.Builder(
			"Mucho Tetsujo Mo", AbilityCategory.DEVIL_FRUITS, MuchoTetsujoMoAbility::new)
					.addDescriptionLine(DESCRIPTION)
					.addAdvancedDescriptionLine(new AbilityDescriptionLine.IDescriptionLine[] {
							AbilityDescriptionLine.NEW_LINE,
							ContinuousComponent.getTooltip(HOLD_TIME),
							CooldownComponent.getTooltip(COOLDOWN) })
					.addAdvancedDescriptionLine(ProjectileComponent.getProjectileTooltips()).build();

	/**
	 * Set on the server by onStart and cleared in onEnd. A null value while ticking ends the
	 * ability at once.
	 */
	private AmiNetProjectile netProjectile;
	/**
	 * Not final because onTick replaces it with the net's own cage list once that list exists.
	 */
	private List<BlockPos> placedBlocks = new ArrayList<>();

	/**
	 * Events run on start, on every tick and on end; onEnd depends on start having set the fields.
	 */
	private final ContinuousComponent continuousComponent = new ContinuousComponent(this)
			.addStartEvent(this::onStart)
			.addTickEvent(this::onTick)
			.addEndEvent(this::onEnd);
	private final ProjectileComponent projectileComponent = new ProjectileComponent(this, this::createProjectile);

	public MuchoTetsujoMoAbility(AbilityCore<MuchoTetsujoMoAbility> core) {
		super(core);
		this.isNew = true;
		// Registering both components makes them part of this ability's lifecycle, and
		// projectileComponent later builds the net via createProjectile.
		this.addComponents(new AbilityComponent[] { continuousComponent, projectileComponent });
		this.addUseEvent(this::onUseEvent);
	}

	private void onUseEvent(LivingEntity entity, IAbility ability) {
		// The ability does nothing itself on use and only begins the timed hold that drives the
		// three events.
		continuousComponent.triggerContinuity(entity, HOLD_TIME);
	}

	private void onStart(LivingEntity entity, IAbility ability) {
		// World changes happen on the server only; the client returns early and never sets
		// netProjectile.
		if (entity.field_70170_p.field_72995_K) {
			return;
		}
		// Clears positions left by an earlier use so onTick can tell whether this net has produced
		// its cage yet.
		this.placedBlocks.clear();
		this.netProjectile = (AmiNetProjectile) projectileComponent.getNewProjectile(entity);
		entity.field_70170_p.func_217376_c(netProjectile);
		// Aims the net using the user's pitch and yaw at SPEED, with zero offset and spread.
		this.netProjectile.func_234612_a_(entity, entity.field_70125_A, entity.field_70177_z, INACCURACY, SPEED, INACCURACY);
	}

	private void onTick(LivingEntity entity, IAbility ability) {
		if (entity.field_70170_p.field_72995_K) {
			return;
		}
		// A use that never spawned a net cannot produce a cage, so the hold stops instead of
		// running for the full HOLD_TIME.
		if (this.netProjectile == null) {
			this.continuousComponent.stopContinuity(entity);
			return;
		}
		// Take over the cage blocks once the net has landed and built its cage
		if (this.placedBlocks.isEmpty() && this.netProjectile.getCageBlocks() != null) {
			this.placedBlocks = this.netProjectile.getCageBlocks();
			return;
		}
		// An empty list together with a dead net means it vanished without building a cage, so the
		// hold ends early. A net that is still alive keeps the hold running while it flies.
		if (this.placedBlocks.isEmpty() && !this.netProjectile.func_70089_S()) {
			this.continuousComponent.stopContinuity(entity);
		}
	}

	/**
	 * Cleanup runs whether the hold timed out or stopped early.
	 */
	private void onEnd(LivingEntity entity, IAbility ability) {
		if (!entity.field_70170_p.field_72995_K) {
			if (this.netProjectile != null && this.netProjectile.func_70089_S()) {
				this.netProjectile.func_70106_y();
			}
			// Has to run before placedBlocks.clear() below, because it needs the recorded
			// positions to find the cage blocks.
			AmiNetHelper.removeAmiCage(entity.field_70170_p, this.placedBlocks, Blocks.field_150411_aY);
			this.netProjectile = null;
			this.placedBlocks.clear();
		}
		// Runs outside the server check, so the cooldown starts on both client and server.
		this.cooldownComponent.startCooldown(entity, COOLDOWN);
	}

	private AmiNetProjectile createProjectile(LivingEntity entity) {
		AmiNetProjectile projectile = new AmiNetProjectile(entity.field_70170_p, entity, this.getCore(), AmiNetType.METAL);
		// Moves the net 0.15 above the point where it was created before it is added to the world
		// in onStart.
		projectile.func_70107_b(projectile.func_226277_ct_(), projectile.func_226278_cu_() + 0.15D, projectile.func_226281_cx_());
		return projectile;
	}
}
