/*
 * Defines a single-shot projectile ability. A use fires a MissedCueProjectile built by
 * createProjectile, plays a sniper-aim animation, passes a hand-animation packet for the user to
 * the server world, plays a sound and starts a 300 cooldown. When the projectile is built,
 * UtaHelper.tryHarmony decides whether it gets 45 damage and a longer restraint. On an entity hit,
 * the target receives the NOTE_RESTRAINT effect. If the shooter is a server player, that player is
 * also sent an effect packet for the hit entity.
 */
package net.talsario.cartaddon.abilities.uta;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.network.play.server.SAnimateHandPacket;
import net.minecraft.network.play.server.SPlayEntityEffectPacket;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.server.ServerWorld;
import net.talsario.cartaddon.entities.projectiles.uta.MissedCueProjectile;
import net.talsario.cartaddon.init.CartEffects;

import org.apache.commons.lang3.tuple.ImmutablePair;
import org.apache.commons.lang3.tuple.Pair;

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

public class MissedCueAbility extends Ability {

	private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "missed_cue", 
			new Pair[] { ImmutablePair.of("The user shoots a eighth note that stuns their target.", null) });

	private static final float COOLDOWN = 300F;

	public static final AbilityCore<MissedCueAbility> INSTANCE = new AbilityCore.Builder<MissedCueAbility>("Missed Cue",
			AbilityCategory.DEVIL_FRUITS, MissedCueAbility::new).addDescriptionLine(DESCRIPTION)
			.addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, CooldownComponent.getTooltip(COOLDOWN))
			.addAdvancedDescriptionLine(ProjectileComponent.getProjectileTooltips())
			.setSourceHakiNature(SourceHakiNature.SPECIAL)
			.build();

	private final ProjectileComponent projectileComponent;
	private final AnimationComponent animationComponent;

	public MissedCueAbility(AbilityCore<MissedCueAbility> core) {
		super(core);

		this.isNew = true;

		this.projectileComponent = new ProjectileComponent(this, this::createProjectile);
		this.animationComponent = new AnimationComponent(this);

		this.addComponents(this.projectileComponent, this.animationComponent);

		this.addUseEvent(this::useEvent);
	}

	private void useEvent(LivingEntity entity, IAbility ability) {
		// shoot calls createProjectile, so the harmony roll happens once per use.
		this.projectileComponent.shoot(entity, 2.75F, 1.2F);
		// Runs the aim animation for 7 units alongside the shot.
		this.animationComponent.start(entity, ModAnimations.AIM_SNIPER, 7);

		if (!entity.field_70170_p.field_72995_K)
			((ServerWorld) entity.field_70170_p).func_72863_F().func_217216_a(entity, new SAnimateHandPacket(entity, 0));

		// Pitch is 0.75 plus a random float under 1 divided by 4, so it falls in [0.75, 1.0);
		// volume is fixed at 3.5.
		entity.field_70170_p.func_184133_a((PlayerEntity) null, entity.func_233580_cy_(), SoundEvents.field_219663_hb, SoundCategory.PLAYERS, 3.5F, 0.75F + entity.func_70681_au().nextFloat() / 4);

		// The cooldown starts on every use, whether or not the projectile hits.
		this.cooldownComponent.startCooldown(entity, COOLDOWN);
	}

	private MissedCueProjectile createProjectile(LivingEntity entity) {
		MissedCueProjectile proj = new MissedCueProjectile(entity.field_70170_p, entity, this);

		// Assigned once in each branch, so it is effectively final and the impact lambda below can
		// capture it.
		int buff;
		// Without harmony the projectile keeps whatever damage its own constructor sets.
		if (UtaHelper.tryHarmony(entity)) {
			proj.setDamage(45F);
			buff = 60;
		} else {
			buff = 0;
		}
		
		proj.onEntityImpactEvent = (hit) -> {
			// Duration is 80 ticks, or 140 with harmony (80 + 60), at amplifier 0.
			EffectInstance instance = new EffectInstance(CartEffects.NOTE_RESTRAINT.get(), 80 + buff, 0);
			hit.func_195064_c(instance);

			// Only the shooter receives this packet, and it names the hit entity by its id so that
			// client learns of the new effect.
			if (entity instanceof ServerPlayerEntity) {
				((ServerPlayerEntity) entity).field_71135_a.func_147359_a(new SPlayEntityEffectPacket(hit.func_145782_y(), instance));
			}
		};

		return proj;
	}
}
