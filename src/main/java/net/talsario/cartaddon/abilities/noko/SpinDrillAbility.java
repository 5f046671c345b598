/*
 * Performs a held dash attack. A use that spends 5 spores triggers continuity for HOLD_TIME. On
 * every tick of it, the user moves level along its look direction, entities within 2.0 that the
 * hit tracker allows are damaged and given bleeding and spore toxin, and every entity the tracker
 * has recorded is pulled to just ahead of the user. When continuity ends, the animation stops, an
 * explosion with only sound and smoke goes off, and a 200 cooldown starts. The hit tracker is the
 * state shared across ticks and is cleared at the start of each dash.
 */
package net.talsario.cartaddon.abilities.noko;

import java.util.Iterator;
import java.util.List;

import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MoverType;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.talsario.cartaddon.init.CartEffects;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.ExplosionAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AnimationComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DealDamageComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.HitTrackerComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RangeComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceElement;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceType;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.init.ModAnimations;
import xyz.pixelatedw.mineminenomi.init.ModEffects;
import xyz.pixelatedw.mineminenomi.particles.effects.CommonExplosionParticleEffect;

public class SpinDrillAbility extends Ability {

	private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "spin_drill", ImmutablePair.of("The user inflates his forearm until they release it. On release, the pressure explodes and fires a flamming fist that deals great knockback. (When charging this move, the damage and range of the move increases)", null));

	/**
	 * Passed to triggerContinuity as the dash length.
	 */
	private static final int HOLD_TIME = 10;
	private static final int COOLDOWN = 300;
	private static final float RANGE = 1.4F;
	/**
	 * Used both for the tooltip and for each hurtTarget call, so the shown and dealt damage stay
	 * equal.
	 */
	private static final float DAMAGE = 30.0F;


	public static final AbilityCore<SpinDrillAbility> INSTANCE = new AbilityCore.Builder<>("Spin Drill", AbilityCategory.DEVIL_FRUITS, SpinDrillAbility::new)
			.addDescriptionLine(DESCRIPTION)
			.addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, DealDamageComponent.getTooltip(DAMAGE), RangeComponent.getTooltip(RANGE, RangeComponent.RangeType.LINE), 
					CooldownComponent.getTooltip(200.0F))
			.setSourceType(SourceType.SLASH)
			.setSourceHakiNature(SourceHakiNature.HARDENING).setSourceElement(SourceElement.POISON)
			.build();

	private final ContinuousComponent continuousComponent;
	private final RangeComponent rangeComponent;
	private final DealDamageComponent dealDamageComponent;
	private final AnimationComponent animationComponent;
	private final HitTrackerComponent hitTrackerComponent;

	public SpinDrillAbility(AbilityCore<SpinDrillAbility> core) {
		super(core);

		this.continuousComponent = new ContinuousComponent(this, true).addStartEvent(this::startContinuityEvent).addTickEvent(this::duringContinuityEvent).addEndEvent(this::endContinuityEvent);
		this.rangeComponent = new RangeComponent(this);
		this.dealDamageComponent = new DealDamageComponent(this);
		this.animationComponent = new AnimationComponent(this);
		this.hitTrackerComponent = new HitTrackerComponent(this);

		super.isNew = true;
		super.addComponents(this.continuousComponent, this.rangeComponent, this.dealDamageComponent, this.animationComponent, this.hitTrackerComponent);
		// Added alongside the spore check, so both must pass before a dash can start.
		super.addCanUseCheck(AbilityHelper::canUseMomentumAbilities);
		super.addUseEvent(this::useEvent);
	}

	private void useEvent(LivingEntity entity, IAbility ability) {
		if (!SporeMeterAbility.consumeSpores(entity, 5)) {
    		entity.func_145747_a(new StringTextComponent("Not enough spores!"), entity.func_110124_au());
    		return;
    	}
		// The dash itself, including the damage, the drag and the explosion at the end, runs only
		// through this continuity.
		this.continuousComponent.triggerContinuity(entity, HOLD_TIME);
	}

	private void startContinuityEvent(LivingEntity entity, IAbility ability)
	{
		// Clearing hits at each start lets targets from an earlier dash be damaged again and keeps
		// them out of this dash's drag list.
		this.hitTrackerComponent.clearHits();
		// The animation started here is stopped in endContinuityEvent, so the two calls must stay
		// paired.
		this.animationComponent.start(entity, ModAnimations.CHARGE_PUNCH);
	}

	private void duringContinuityEvent(LivingEntity entity, IAbility ability)
	{
		// Movement, damage and dragging all run only when this check on the user passes.
		if (entity.func_70089_S()) {
			Vector3d look = entity.func_70040_Z();
			// Scales look x and z by 1.4 and zeroes y, so the dash stays level; for example, a
			// look vector of (0.6, -0.5, 0.8) moves the user by (0.84, 0, 1.12) this tick.
			Vector3d speed = look.func_216372_d(1.4D, 0.0D, 1.4D);
			entity.func_213315_a(MoverType.SELF, speed);
			
			// The area query uses a radius of 2.0F around the user.
			List<LivingEntity> targets = this.rangeComponent.getTargetsInArea(entity, 2.0F);
			Iterator<LivingEntity> iter = targets.iterator();
            while (iter.hasNext()) {
                LivingEntity target = iter.next();
                // The tracker decides per target whether it may be hit, so damage and both effects
                // are applied together or not at all.
                if (this.hitTrackerComponent.canHit(target)) {
                    this.dealDamageComponent.hurtTarget(entity, target, DAMAGE);
                    // Bleeding lasts 100 ticks and spore toxin 60 ticks, both at amplifier 0.
                    target.func_195064_c(new EffectInstance(ModEffects.BLEEDING.get(), 100, 0, false, false));
                    target.func_195064_c(new EffectInstance(CartEffects.SPORE_TOXIN.get(), 60, 0, false, false));
                }
            }
            // Drag everything already hit along in front of the user
            Iterator<? extends Entity> iter2 = this.hitTrackerComponent.getHits().iterator();
            while (iter2.hasNext()) {
                Entity target = iter2.next();
                // Each hit entity is placed one look step ahead horizontally, at the user's own
                // height; for example, a user at (10, 64, 10) looking along +x puts targets at
                // (11, 64, 10).
                target.func_70634_a(entity.func_226277_ct_() + look.field_72450_a, entity.func_226278_cu_(), entity.func_226281_cx_() + look.field_72449_c);
            }
		}
	}
	
	private void endContinuityEvent(LivingEntity entity, IAbility ability)
	{
		this.animationComponent.stop(entity);
        // The explosion is centred on the user's position at the moment continuity ends, with a
        // size of 1F.
        ExplosionAbility explosion = AbilityHelper.newExplosion(entity, entity.field_70170_p, entity.func_226277_ct_(), entity.func_226278_cu_(), entity.func_226281_cx_(), 1F);
        explosion.setExplosionSound(true);
        // Owner damage, entity damage and block damage are all switched off, so the explosion only
        // gives sound and smoke particles; the dash damage comes solely from the tick event.
        explosion.setDamageOwner(false);
        explosion.setDestroyBlocks(false);
        explosion.setSmokeParticles(new CommonExplosionParticleEffect(1));
        explosion.setDamageEntities(false);
        explosion.doExplosion();
        // The cooldown starts only after the explosion, using the same 200.0F shown in the
        // tooltip.
        this.cooldownComponent.startCooldown(entity, 200.0F);
	}

}
