/*
 * Gives a devil-fruit ability that fires waves of shockwave projectiles. A use starts continuity,
 * and continuity starts a punch-rush animation and a repeater. Each repeater trigger spawns a
 * spread of weakened, shorter-lived projectiles around the user. When the repeater stops, the
 * animation and continuity end and the cooldown begins. Non-player users only: a player's use
 * returns at once.
 */
package net.talsario.cartaddon.abilities.whitebeard;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.Hand;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;
import net.talsario.cartaddon.entities.projectiles.guraextra.NewGekishinProjectile;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AnimationComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.PoolComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ProjectileComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RepeaterComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceElement;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.entities.projectiles.AbilityProjectileEntity;
import xyz.pixelatedw.mineminenomi.init.ModAbilityPools;
import xyz.pixelatedw.mineminenomi.init.ModAnimations;
import xyz.pixelatedw.mineminenomi.init.ModSounds;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class MultiGekishinBarrageAbility extends Ability {
	
	/**
	 * Registers the translatable description text under the "cartaddon" namespace. The builder
	 * below then uses it as the tooltip line.
	 */
	private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon","multi_gekishin_barrage", ImmutablePair.of("The user lets out a barrage of Gekishin.",null));
	
	public static final AbilityCore<MultiGekishinBarrageAbility> INSTANCE = new AbilityCore.Builder<>("Multi Gekishin Barrage", AbilityCategory.DEVIL_FRUITS, MultiGekishinBarrageAbility::new)
			.addDescriptionLine(DESCRIPTION)
			
			.addAdvancedDescriptionLine(new AbilityDescriptionLine.IDescriptionLine[] {AbilityDescriptionLine.NEW_LINE, CooldownComponent.getTooltip(1800F)})
			.addAdvancedDescriptionLine(ProjectileComponent.getProjectileTooltips())	
			
			
			.setSourceHakiNature(SourceHakiNature.SPECIAL)
			.setSourceElement(SourceElement.SHOCKWAVE)
			.build();
	
	/**
	 * Continuity is what the use event checks to decide between starting the barrage and ending it
	 * early.
	 */
	private final ContinuousComponent continuousComponent;
	private final RepeaterComponent repeaterComponent;
	/**
	 * Passed to the repeater when continuity starts. Together with punchesPerWave, it sets how
	 * many projectiles one use can release.
	 */
	private int waves = 4;
	private int punchesPerWave = 3;
	/**
	 * This value is what repeaterStopEvent puts on the cooldown. It is a separate value from the
	 * figure passed to the tooltip builder above.
	 */
	private final float COOLDOWN = 800.0F;
	
	private final AnimationComponent animationComponent;
	private final PoolComponent poolComponent;
	
	public MultiGekishinBarrageAbility(AbilityCore<MultiGekishinBarrageAbility> core) {
		super(core);
		// Starting continuity is wired to the animation and repeater start. Stopping the repeater
		// is wired back to ending continuity, so the two stay paired.
		this.continuousComponent = new ContinuousComponent(this).addStartEvent(this::startContinuityEvent);
		this.repeaterComponent = new RepeaterComponent(this).addTriggerEvent(this::repeaterTriggerEvent).addStopEvent(this::repeaterStopEvent);
		this.animationComponent = new AnimationComponent(this);
		// Puts the ability in the grab ability pool.
		this.poolComponent = new PoolComponent(this, ModAbilityPools.GRAB_ABILITY);
		this.isNew = true;
		
		addComponents(this.poolComponent, this.continuousComponent, this.repeaterComponent, this.animationComponent);
		addUseEvent(this::onUseEvent);
	}
	
	private void onUseEvent(LivingEntity entity, IAbility ability) {
		if (entity instanceof PlayerEntity) return;
		// A second use while continuity is active stops the repeater early. That goes through
		// repeaterStopEvent, so the animation still ends and the cooldown still starts.
		if (this.continuousComponent.isContinuous()) {
			this.repeaterComponent.stop(entity);
		} else {
			this.continuousComponent.triggerContinuity(entity);
		}
	}
	
	private void startContinuityEvent(LivingEntity entity, IAbility ability) {
		this.animationComponent.start(entity, ModAnimations.PUNCH_RUSH);
		// The animation starts on both sides. The repeater, which spawns entities, starts only on
		// the server.
		if (!entity.field_70170_p.field_72995_K) {
			this.repeaterComponent.start(entity, waves, 18);
		}
	}
	
	private void repeaterTriggerEvent(LivingEntity entity, IAbility ability) {
		// The speed is the velocity given to each shot. projectileSpace bounds the random spawn
		// offset in blocks.
		float speed = (1.9F);
		int projectileSpace = 9;
		float projDmageReduction = 0.15F;
		for (int i = 0; i < punchesPerWave; i++) {
            AbilityProjectileEntity projectile = new NewGekishinProjectile(entity.field_70170_p, entity, this);

            Vector3d look = entity.func_70040_Z();
            projectile.field_70125_A = (float) look.field_72450_a;
            projectile.field_70177_z = (float) look.field_72448_b;
            // Damage keeps 85% of the projectile's default, so a base of 20 becomes 17.
            projectile.setDamage(projectile.getDamage() * (1.0F - projDmageReduction));
            // The int cast truncates, so a default life of 30 becomes 19 rather than 19.5.
            projectile.setMaxLife((int) (projectile.getMaxLife() * (double) 0.65F));

            // Spawn each projectile at a random offset around the entity, starting from eye height
            double px = entity.func_226277_ct_() + WyHelper.randomWithRange(-projectileSpace, projectileSpace) + WyHelper.randomDouble();
            // The vertical random range has a lower bound of 0, unlike the horizontal ranges,
            // which span both signs.
            double py = entity.func_226280_cw_() + WyHelper.randomWithRange(0, projectileSpace) + WyHelper.randomDouble();
            double pz = entity.func_226281_cx_() + WyHelper.randomWithRange(-projectileSpace, projectileSpace) + WyHelper.randomDouble();
            projectile.func_70012_b(px, py, pz, 0.0F, 0.0F);
            // The projectile is added to the world before it is launched. The launch uses the
            // user's own pitch and yaw, so every projectile in a wave travels in parallel from its
            // own offset.
            entity.field_70170_p.func_217376_c(projectile);
            projectile.func_234612_a_(entity, entity.field_70125_A, entity.field_70177_z, 0.0F, speed, 3);
        }
		// The sound and hand swing run once per wave, not once per projectile.
		entity.field_70170_p.func_184133_a(null, entity.func_233580_cy_(), ModSounds.GURA_SFX.get(), SoundCategory.PLAYERS, 0.5F,1F);
		entity.func_226292_a_(Hand.MAIN_HAND, true);
	}
	
	private void repeaterStopEvent(LivingEntity entity, IAbility ability) {
		this.animationComponent.stop(entity);
		this.continuousComponent.stopContinuity(entity);
		// The cooldown starts only here, so it begins after the barrage ends, whether it finished
		// or was stopped early.
		this.cooldownComponent.startCooldown(entity, COOLDOWN);
	}

}
