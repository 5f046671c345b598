/*
 * A drop-hit ability that can only be used while holding a blunt weapon. When continuity starts,
 * the user is launched forward and up. On landing, each living entity in range other than the user
 * that passes the hit tracker and func_70685_l checks takes DAMAGE. Each target that is actually
 * hurt also gets the FROZEN effect. The cooldown starts from the continuity end event, not from
 * onLanding.
 */
package net.talsario.cartaddon.abilities.inuokuchi;

import java.util.List;

import net.talsario.cartaddon.init.CartParticleEffects;
import net.minecraft.entity.LivingEntity;
import net.minecraft.network.play.server.SAnimateHandPacket;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.server.ServerWorld;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.DropHitAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DealDamageComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RangeComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.AbilityDamageSource;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceElement;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceType;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.init.ModDamageSource;
import xyz.pixelatedw.mineminenomi.init.ModEffects;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class HimorogiriAbility extends DropHitAbility {
	
	private static final int COOLDOWN = 300;
	private static final float RANGE = 4.5F;
	private static final float DAMAGE = 20F;
	private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "himorogiri", ImmutablePair.of("The user leaps into the air and slams their blunt weapon into nearby entities, freezing them.", null));
	
	public static final AbilityCore<HimorogiriAbility> INSTANCE = new AbilityCore.Builder<HimorogiriAbility>("Himorogiri", AbilityCategory.DEVIL_FRUITS, HimorogiriAbility::new)
			.addDescriptionLine(DESCRIPTION)
			.addAdvancedDescriptionLine(
					AbilityDescriptionLine.NEW_LINE,
					DealDamageComponent.getTooltip(DAMAGE),
					RangeComponent.getTooltip(RANGE, RangeComponent.RangeType.AOE),
					CooldownComponent.getTooltip(COOLDOWN)
					)
			.setSourceHakiNature(SourceHakiNature.IMBUING)
			.setSourceType(SourceType.FIST)
			.setSourceElement(SourceElement.ICE)
			.build();
	
	private final DealDamageComponent dealDamageComponent;
	private final RangeComponent rangeComponent;
	
	public HimorogiriAbility(AbilityCore<HimorogiriAbility> core)
	{
		super(core);
		// Both components are registered through addComponents so the base ability manages them;
		// onLanding relies on rangeComponent for targets and dealDamageComponent for the hits.
		this.dealDamageComponent = new DealDamageComponent(this);
		this.rangeComponent = new RangeComponent(this);
		
		this.addComponents(this.dealDamageComponent, this.rangeComponent);
		
		// Two events are paired on the same continuous component: the start event performs the
		// leap and the end event starts the COOLDOWN.
		this.continuousComponent.addStartEvent(100, this::onStartContinuityEvent);
		this.continuousComponent.addEndEvent(100, this::endContinuityEvent);
		
		// Use is rejected unless AbilityHelper.requiresBluntWeapon passes for the user.
		this.addCanUseCheck(AbilityHelper::requiresBluntWeapon);
	}
	
	@Override
	public void onLanding(LivingEntity entity)
	{
		// This is the same RANGE value shown in the tooltip, so the tooltip and the real area stay
		// in step.
		List<LivingEntity> targets = this.rangeComponent.getTargetsInArea(entity, RANGE);

		// The area query can return the user as well, and removing it here keeps the slam from
		// hitting its own caster.
		targets.remove(entity);
		
		AbilityDamageSource source = ModDamageSource.causeAbilityDamage(entity, this.getCore()).setSlash();
		
		for(LivingEntity target : targets)
			if(this.hitTrackerComponent.canHit(target) && entity.func_70685_l(target)){
				// The freeze depends on hurtTarget returning true, so a target whose damage does
				// not go through is not frozen.
				if(this.dealDamageComponent.hurtTarget(entity, target, DAMAGE, source))	{
					// 100 ticks is five seconds at the standard 20 ticks per second, with
					// amplifier 0.
					target.func_195064_c(new EffectInstance(ModEffects.FROZEN.get(), 100, 0));
				}
			}
		
		// The cast to ServerWorld below depends on this branch running only when field_72995_K is
		// false.
		if (!entity.field_70170_p.field_72995_K) {
			// The size is taken after the user is removed but before any hit checks, so the swing
			// packet is sent whenever another entity is in the area, even if none of them was
			// hurt.
			if (targets.size() > 0) {
				((ServerWorld) entity.field_70170_p).func_72863_F().func_217216_a(entity, new SAnimateHandPacket(entity, 0));
			}
			
			WyHelper.spawnParticleEffect(CartParticleEffects.HIMOROGIRI.get(), entity, entity.func_226277_ct_(), entity.func_226278_cu_(), entity.func_226281_cx_());
		}
	}
	
	private void endContinuityEvent(LivingEntity entity, IAbility ability) {
		this.cooldownComponent.startCooldown(entity, COOLDOWN);
	}

	// Leap forward and upward before the drop
	private void onStartContinuityEvent(LivingEntity entity, IAbility ability) {
		// Only the x and z parts of the propulsion vector are kept; the vertical speed is always
		// set to 1.5 so the leap height does not depend on where the user is looking.
		Vector3d vec = WyHelper.propulsion(entity, 1.0D, 1.0D);
		AbilityHelper.setDeltaMovement(entity, vec.field_72450_a, 1.5D, vec.field_72449_c);
	}
	
}
