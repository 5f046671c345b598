/*
 * Launches the user upward and forward and, on landing, sets off a block-destroying explosion and
 * hurts nearby targets. It is a DropHitAbility that needs the TRICERATOPS_HEAVY morph and active
 * frills. It adds start and end events to the continuousComponent inherited from DropHitAbility.
 * The start event clears the player's two ability flags, syncs them, may start an animation and
 * sets the velocity. The onLanding override spawns particles, explodes only where field_72995_K is
 * false, and damages targets the inherited hitTrackerComponent accepts. The end event stops the
 * animation and starts COOLDOWN.
 */
package net.talsario.cartaddon.abilities.ryutriceratops;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.network.play.server.SPlayerAbilitiesPacket;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;
import net.talsario.cartaddon.init.CartMorphs;

import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.DropHitAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.ExplosionAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AnimationComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DealDamageComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RangeComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RequireMorphComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceType;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.init.ModAnimations;
import xyz.pixelatedw.mineminenomi.init.ModParticleEffects;
import xyz.pixelatedw.mineminenomi.particles.effects.ParticleEffect;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class MagnumceratopsAbility extends DropHitAbility
{
	private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "magnumceratops",
			Pair.of("Dives from a high place and lands on his opponent, crushing them under the user's weight.", null));
	private static final int COOLDOWN = 320;
	private static final float DAMAGE = 25F;
	private static final float RANGE = 5F;
	
	public static final AbilityCore<MagnumceratopsAbility> INSTANCE = new AbilityCore.Builder<MagnumceratopsAbility>("Magnumceratops", AbilityCategory.DEVIL_FRUITS,
			MagnumceratopsAbility::new).addDescriptionLine(DESCRIPTION).addDescriptionLine(AbilityDescriptionLine.NEW_LINE, RequireMorphComponent.getTooltip())
			.addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, CooldownComponent.getTooltip(COOLDOWN), DealDamageComponent.getTooltip(DAMAGE),
					RangeComponent.getTooltip(RANGE, RangeComponent.RangeType.AOE))
			.setSourceHakiNature(SourceHakiNature.SPECIAL).setSourceType(SourceType.PHYSICAL).build();
	
	private final DealDamageComponent dealDamageComponent;
	private final RangeComponent rangeComponent;
	private final AnimationComponent animationComponent;
	private final RequireMorphComponent requireMorphComponent;
	
	public MagnumceratopsAbility(AbilityCore<MagnumceratopsAbility> core)
	{
		super(core);
		this.dealDamageComponent = new DealDamageComponent(this);
		this.rangeComponent = new RangeComponent(this);
		this.animationComponent = new AnimationComponent(this);
		this.requireMorphComponent = new RequireMorphComponent(this, CartMorphs.TRICERATOPS_HEAVY.get());
		
		// continuousComponent is not listed here because it is an inherited field. Only the
		// components created in this constructor are added.
		this.addComponents(this.dealDamageComponent, this.rangeComponent, this.animationComponent, this.requireMorphComponent);
		// Registered at priority 100, alongside whatever events DropHitAbility itself attaches.
		this.continuousComponent.addStartEvent(100, this::startContinuityEvent);
		this.continuousComponent.addEndEvent(100, this::endContinuityEvent);
		
		this.addCanUseCheck(TriceratopsHelper::hasFrillsActive);
	}
	
	@Override
	public void onLanding(LivingEntity entity)
	{
		// The particle effect is spawned on every call, with no field_72995_K check, unlike the
		// explosion below.
		WyHelper.spawnParticleEffect((ParticleEffect) ModParticleEffects.GREAT_STOMP.get(), entity, entity.func_226277_ct_(), entity.func_226278_cu_(), entity.func_226281_cx_());
		// Sets both the explosion size and its static damage, which is 10 * 1 = 10.
		int size = 10;
		
		if (!entity.field_70170_p.field_72995_K)
		{
			ExplosionAbility explosion = AbilityHelper.newExplosion(entity, entity.field_70170_p, entity.func_226277_ct_(), entity.func_226278_cu_(), entity.func_226281_cx_(), size);
			// With setDestroyBlocks(true), blocks are broken around the landing point as well as
			// entities being hit.
			explosion.setDestroyBlocks(true);
			explosion.setStaticDamage(size * 1);
			explosion.doExplosion();
		}
		
		// The search uses a radius of RANGE, which is 5. Targets rejected by
		// hitTrackerComponent.canHit are skipped. Damage of 25 is dealt with the component's
		// default source, since no source is passed.
		for (LivingEntity target : this.rangeComponent.getTargetsInArea(entity, RANGE))
			if (this.hitTrackerComponent.canHit(target))
				this.dealDamageComponent.hurtTarget(entity, target, DAMAGE);
	}
	
	private void endContinuityEvent(LivingEntity entity, IAbility ability)
	{
		this.animationComponent.stop(entity);
		// The cooldown is started from the end event, after the drop is over.
		this.cooldownComponent.startCooldown(entity, COOLDOWN);
	}
	
	private void startContinuityEvent(LivingEntity entity, IAbility ability)
	{
		if (entity instanceof PlayerEntity) 
		{
			PlayerEntity player = (PlayerEntity) entity;
			// Both flags are cleared and synced before the velocity is set. The packet goes out
			// only where field_72995_K is false.
			player.field_71075_bZ.field_75101_c = false;
			player.field_71075_bZ.field_75100_b = false;
			if (!entity.field_70170_p.field_72995_K)
				((ServerPlayerEntity) player).field_71135_a.func_147359_a(new SPlayerAbilitiesPacket(player.field_71075_bZ));
		}
		
		double jump = 2D;
		
		// The animation starts only if the morph is active at the moment of the jump. Either way,
		// the velocity below is still applied.
		if (CartMorphs.TRICERATOPS_HEAVY.get().isActive(entity)) 
			this.animationComponent.start(entity, ModAnimations.SHARK_ON_TOOTH);
		// Only the horizontal parts of the propulsion vector (1, 1) are used. The vertical part is
		// replaced by jump, so the upward speed is always 2.
		Vector3d speed = WyHelper.propulsion(entity, 1D, 1D);
		AbilityHelper.setDeltaMovement(entity, speed.field_72450_a, jump, speed.field_72449_c);
	}
}
