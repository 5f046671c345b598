/*
 * Fires a forward air gust. On use it draws a line of cloud particles ahead of a player. It then
 * damages and pushes each living entity within 8 blocks that lies inside a forward cone and passes
 * a per-target check. Finally it plays a sound and starts a 240-tick cooldown. onUse runs the
 * particles first and the hit loop second, and damages targets through the component attached in
 * the constructor.
 */
package net.talsario.cartaddon.abilities.pamu;

import java.util.List;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.server.ServerWorld;

import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DealDamageComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceElement;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.init.ModSounds;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class BracchiumAbility extends Ability {
	private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "bracchium",
			Pair.of("Unleashes a massive gust forward, blasting everything in front of the user back and dealing damage.", null));

	public static final AbilityCore<BracchiumAbility> INSTANCE = new AbilityCore.Builder<BracchiumAbility>("Bracchium", AbilityCategory.DEVIL_FRUITS, BracchiumAbility::new)
			.addDescriptionLine(DESCRIPTION)
			.addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE)
			.addAdvancedDescriptionLine(CooldownComponent.getTooltip(12f * 20f))
			.setSourceElement(SourceElement.AIR)
			.setSourceHakiNature(SourceHakiNature.SPECIAL)
			.build();

	/**
	 * 240 ticks, matching the 12f * 20f shown in the tooltip; it starts only after a player's use
	 * has run to the end on the server.
	 */
	private static final int COOLDOWN_TICKS = 12 * 20;

	private static final float DAMAGE = 35.0f;
	private static final double RANGE = 8.0;
	/**
	 * Lowest allowed dot product between the normalized look vector and the normalized direction
	 * to a target; 0.50 admits targets up to 60 degrees off the look direction.
	 */
	private static final double CONE_DOT = 0.50;
	/**
	 * The push is the look vector times 2.0 plus 0.30 upward, added to the target's existing
	 * motion, so a target that is already moving keeps that motion on top of the push.
	 */
	private static final double KNOCKBACK_FORCE = 2.0;
	private static final double KNOCKBACK_UP = 0.30;

	/**
	 * 18 points spaced 0.65 apart reach 11.7 blocks, which is past the 8-block hit range.
	 */
	private static final int PARTICLE_STEPS = 18;

	private final DealDamageComponent dealDamageComponent = new DealDamageComponent(this);
	
	public BracchiumAbility(AbilityCore<BracchiumAbility> core)
	{
		super(core);
		this.isNew = true;
		this.addComponents(this.dealDamageComponent);

		this.addUseEvent(this::onUse);
	}

	private void onUse(LivingEntity caster, IAbility ability) {
		// The world is cast to ServerWorld below, so the rest may run only on the server side;
		// casters that are not players get no effect and no cooldown.
		if (caster.field_70170_p.field_72995_K) return;
		if (!(caster instanceof PlayerEntity)) return;

		PlayerEntity player = (PlayerEntity) caster;
		ServerWorld world = (ServerWorld) player.field_70170_p;

		this.spawnGustParticles(world, player);

		Vector3d look = player.func_70040_Z().func_72432_b();
		player.func_213303_ch().func_72441_c(0.0, player.func_70047_e() * 0.60, 0.0);

		// Candidates are gathered by distance from the player's position, so the cone test below
		// is what limits hits to the front.
		List<LivingEntity> targets = WyHelper.getNearbyLiving(player.func_213303_ch(), player.field_70170_p, RANGE, t -> t != player);

		for (LivingEntity target : targets) {
			Vector3d toTarget = target.func_213303_ch().func_178788_d(player.func_213303_ch());
			Vector3d toNorm = toTarget.func_72432_b();

			// Only hit targets inside the cone in front of the player
			if (toNorm.func_72430_b(look) < CONE_DOT) continue;

			if (!player.func_70685_l(target)) continue;

			// Damage goes through the component registered in the constructor, so that component
			// must stay attached.
			this.dealDamageComponent.hurtTarget(player, target, DAMAGE);

			Vector3d push = look.func_186678_a(KNOCKBACK_FORCE).func_72441_c(0.0, KNOCKBACK_UP, 0.0);
			target.func_213317_d(target.func_213322_ci().func_178787_e(push));
			target.field_70160_al = true;
			target.field_70143_R = 0.0f;
		}

		caster.field_70170_p.func_184133_a(
			null, caster.func_233580_cy_(),
			ModSounds.PAD_HO_SFX.get(), SoundCategory.PLAYERS,
			5.0f, 0.85f
		);

		this.cooldownComponent.startCooldown(player, COOLDOWN_TICKS);
	}

	private void spawnGustParticles(ServerWorld world, PlayerEntity player) {
		Vector3d look = player.func_70040_Z().func_72432_b();
		Vector3d start = player.func_213303_ch().func_72441_c(0.0, player.func_70047_e() * 0.70, 0.0);

		// Points start one step out (i = 1) rather than at the player; each point spawns 6
		// particles with spreads of 0.20, 0.12 and 0.20.
		for (int i = 1; i <= PARTICLE_STEPS; i++) {
			double step = i * 0.65;
			Vector3d p = start.func_178787_e(look.func_186678_a(step));

			world.func_195598_a(
				ParticleTypes.field_197627_t,
				p.field_72450_a, p.field_72448_b, p.field_72449_c,
				6,
				0.20, 0.12, 0.20,
				0.02
			);
		}
	}
}
