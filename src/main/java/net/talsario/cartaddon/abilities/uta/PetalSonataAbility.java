/*
 * Defines a projectile ability that fires a PetalSonataProjectile. A use shoots it, passes a
 * hand-animation packet for the user to the server world, plays a sound and starts a 400 cooldown.
 * The projectile factory rolls UtaHelper.tryHarmony. With harmony, the projectile deals 50 damage
 * and applies DISORIENTED to any entity it hits. Without harmony, no damage or impact handler is
 * set here, so the projectile keeps its own defaults. Unlike MissedCueAbility, this ability has no
 * animation component.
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
import net.talsario.cartaddon.entities.projectiles.uta.PetalSonataProjectile;
import net.talsario.cartaddon.init.CartEffects;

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

public class PetalSonataAbility extends Ability {

	private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "petal_sonata", 
			new Pair[] { ImmutablePair.of("The user fires a petal that does damage.", null) });
	
	private static final int COOLDOWN = 400;
	
	public static final AbilityCore<PetalSonataAbility> INSTANCE = new AbilityCore.Builder<PetalSonataAbility>("Petal Sonata", AbilityCategory.DEVIL_FRUITS, PetalSonataAbility::new)
			.addDescriptionLine(DESCRIPTION)
			.addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE ,CooldownComponent.getTooltip(COOLDOWN))
			.addAdvancedDescriptionLine(ProjectileComponent.getProjectileTooltips())
			.setSourceHakiNature(SourceHakiNature.SPECIAL)
			.build();
	
	private final ProjectileComponent projectileComponent;
	
	public PetalSonataAbility(AbilityCore<PetalSonataAbility> core) {
		super(core);
		
		this.isNew = true;
		
		this.projectileComponent = new ProjectileComponent(this, this::createProjectile);
		
		this.addComponents(this.projectileComponent);
		this.addUseEvent(this::onUseEvent);
	}
	
	private void onUseEvent(LivingEntity entity, IAbility ability) {
		// createProjectile runs inside shoot, so each use gets a fresh harmony roll.
		this.projectileComponent.shoot(entity, 2F, 1F);
		
		if (!entity.field_70170_p.field_72995_K) 
			((ServerWorld)entity.field_70170_p).func_72863_F().func_217216_a(entity, new SAnimateHandPacket(entity, 0));
		
		// Pitch ranges from 0.75 up to but not including 1.0 via the random float divided by 4.
		entity.field_70170_p.func_184133_a((PlayerEntity)null, entity.func_233580_cy_(), SoundEvents.field_193810_ez, SoundCategory.PLAYERS, 3.5F, 0.75F + entity.func_70681_au().nextFloat() / 4);
		// The cooldown starts on every use, regardless of harmony or a hit.
		this.cooldownComponent.startCooldown(entity, COOLDOWN);		
	}
	
	private PetalSonataProjectile createProjectile(LivingEntity entity) {
		PetalSonataProjectile proj = new PetalSonataProjectile(entity.field_70170_p, entity);
		
		// Both the damage boost and the impact effect hinge on this one roll; a failed roll leaves
		// onEntityImpactEvent untouched.
		if (UtaHelper.tryHarmony(entity)) {
			proj.setDamage(50F);
			proj.onEntityImpactEvent = (hit) -> {
				// 200 ticks at amplifier 0; the duration is fixed, unlike Missed Cue's
				// harmony-extended restraint.
				EffectInstance instance = new EffectInstance(CartEffects.DISORIENTED.get(), 200, 0);
				hit.func_195064_c(instance);
				
				// Only a server-player shooter is sent the effect packet for the hit entity.
				if (entity instanceof ServerPlayerEntity) {
					((ServerPlayerEntity)entity).field_71135_a.func_147359_a(new SPlayEntityEffectPacket(hit.func_145782_y(), instance));
				}
			};
		}
		
		return proj;
		}

}
