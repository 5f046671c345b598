/*
 * Runs a held barrage as a toggle. The first use spends 10 spores and triggers continuity, whose
 * start event plays an animation and starts a repeater. Each repeater trigger fires one
 * projectile. A second use while continuous stops the repeater, and repeaterStopEvent then ends
 * continuity, stops the animation and starts the 360 cooldown. While continuous, every tick blocks
 * movement, slows falling and spawns spore particles at a ray-traced point. The brawler check from
 * AbilityLimits gates use and is re-checked on each trigger.
 */
package net.talsario.cartaddon.abilities.noko;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.talsario.cartaddon.api.helpers.AbilityLimits;
import net.talsario.cartaddon.entities.projectiles.noko.ShadeDanceProjectile;
import net.talsario.cartaddon.init.CartAnimations;
import net.talsario.cartaddon.init.CartParticleEffects;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AnimationComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ProjectileComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RepeaterComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceElement;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.init.ModEffects;
import xyz.pixelatedw.mineminenomi.init.ModSounds;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class ShadeDanceAbility extends Ability {

	private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "shade_dance", ImmutablePair.of("Fires a torrent of deadly light particles, causing huge destruction", null));
	
	/**
	 * Shared by the tooltip and by startCooldown in repeaterStopEvent.
	 */
	private static final int COOLDOWN = 360;
	
	public static final AbilityCore<ShadeDanceAbility> INSTANCE = new AbilityCore.Builder<>("Shade Dance", AbilityCategory.DEVIL_FRUITS, ShadeDanceAbility::new)
			.addDescriptionLine(DESCRIPTION)
			.addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, CooldownComponent.getTooltip(COOLDOWN))
			.addAdvancedDescriptionLine(ProjectileComponent.getProjectileTooltips())
			.setSourceHakiNature(SourceHakiNature.SPECIAL).setSourceElement(SourceElement.POISON)
			.build();
	
	
	/**
	 * Kept as fields so the events can drive one another: continuity starts the repeater, the
	 * repeater fires the projectile, and stopping the repeater ends continuity.
	 */
	private final ContinuousComponent continuousComponent;
	private final RepeaterComponent repeaterComponent;
	private final ProjectileComponent projectileComponent;
	private final AnimationComponent animationComponent;
	
	public ShadeDanceAbility(AbilityCore<ShadeDanceAbility> core) {
		super(core);

		// The start event launches the barrage, and the tick event applies the per-tick movement
		// block, slow fall and particles for as long as continuity lasts.
		this.continuousComponent = new ContinuousComponent(this, true).addStartEvent(this::startContinuityEvent).addTickEvent(this::duringContinuityEvent);
		this.repeaterComponent = new RepeaterComponent(this).addTriggerEvent(this::repeaterTriggerEvent).addStopEvent(this::repeaterStopEvent);
		this.projectileComponent = new ProjectileComponent(this, this::createProjectile);
		this.animationComponent = new AnimationComponent(this);
		
		super.isNew = true;
        super.addComponents(this.continuousComponent, this.repeaterComponent, this.animationComponent, this.projectileComponent);
        super.addCanUseCheck(AbilityLimits::usingBrawler);
        super.addUseEvent(this::onUseEvent);
	}
	
	private void onUseEvent(LivingEntity entity, IAbility ability)
    {
		// Spores are checked before the toggle below, so the use that stops the barrage also costs
		// 10, and with fewer spores than that a use cannot stop it early.
		if (!SporeMeterAbility.consumeSpores(entity, 10)) {
    		entity.func_145747_a(new StringTextComponent("Not enough spores!"), entity.func_110124_au());
    		return;
    	}
		// Acts as a toggle: while continuous, a use stops the repeater, which reaches
		// repeaterStopEvent; otherwise it starts continuity, which reaches startContinuityEvent.
		if (this.continuousComponent.isContinuous()) this.repeaterComponent.stop(entity);
			else this.continuousComponent.triggerContinuity(entity);
    }

	private void startContinuityEvent(LivingEntity entity, IAbility ability)
    {
		// The animation and the repeater start only when this world flag is false, so only that
		// side drives the barrage.
		if (!entity.field_70170_p.field_72995_K) {
			this.animationComponent.start(entity, CartAnimations.HASSHOKEN_HEADBUTT);
			// Players start the repeater with 30 as its first count argument and other entities
			// with 18; both use 3 as the second argument.
			if (entity instanceof PlayerEntity) this.repeaterComponent.start(entity, 30, 3);
			else {
				this.repeaterComponent.start(entity, 18, 3);
				// Non-player users also get a vertical push of 0.25 with no horizontal part.
				AbilityHelper.setDeltaMovement(entity, 0D, 0.25D, 0D);
			}
		}
    }
	
	private void duringContinuityEvent(LivingEntity entity, IAbility ability)
    {
		// The effect is reapplied every tick with a duration of only 5 ticks, so it lapses soon
		// after continuity stops.
		entity.func_195064_c(new EffectInstance(ModEffects.MOVEMENT_BLOCKED.get(), 5, 1, false, false));
		AbilityHelper.slowEntityFall(entity);
		// The particle origin is the location of this ray-trace, run with -0.75, rather than the
		// user's own position.
		RayTraceResult mop = WyHelper.rayTraceBlocksAndEntities(entity, -0.75D);
		double x = mop.func_216347_e().field_72450_a; double y = mop.func_216347_e().field_72448_b; double z = mop.func_216347_e().field_72449_c;
		WyHelper.spawnParticleEffect(CartParticleEffects.SPORE_CLOUD.get(), entity, x, y, z);
    }
	
	private void repeaterTriggerEvent(LivingEntity entity, IAbility ability)
    {
		// Every can-use rule plus the brawler cancel is re-checked on each trigger. Stopping here
		// goes through repeaterStopEvent, so losing a requirement mid-barrage still ends
		// continuity and starts the cooldown.
		if (super.canUse(entity).isFail() || AbilityLimits.cancelBrawler(entity)) {
			this.repeaterComponent.stop(entity);
			return;
		}
		// Each trigger fires one projectile from createProjectile, each dealing the 8F damage set
		// there.
		this.projectileComponent.shoot(entity, 10.5F, 8F);
		entity.field_70170_p.func_184133_a(null, entity.func_233580_cy_(), ModSounds.NORO_SFX.get(), SoundCategory.PLAYERS, 1.0F, 1.0F);
    }
	
	private void repeaterStopEvent(LivingEntity entity, IAbility ability)
    {
		// This is the path that ends the barrage here. Continuity ends, the animation stops and
		// the cooldown starts together, so a barrage stopped by the second use and one stopped by
		// a failed check both cost the full cooldown.
		this.continuousComponent.stopContinuity(entity);
		this.animationComponent.stop(entity);
		super.cooldownComponent.startCooldown(entity, COOLDOWN);
    }
	
	private ShadeDanceProjectile createProjectile(LivingEntity entity)
    {
        ShadeDanceProjectile proj = new ShadeDanceProjectile(entity.field_70170_p, entity, this);
        // The projectile also receives this ability, and its damage is fixed at 8F no matter how
        // many shots the barrage has fired.
        proj.setDamage(8F);
        return proj;
    }
	
}
