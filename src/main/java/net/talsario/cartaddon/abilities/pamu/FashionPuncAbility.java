/*
 * Charges a held blast that goes off when the holder is hurt or the hold ends. A use starts a
 * continuous hold of up to 1200 ticks. Its start event resets per-use state, prepares
 * falling-block entities from nearby blocks and applies a morph. Each tick raises heldTicks,
 * spawns particles every 5 ticks and dazes grounded targets in a range that grows with heldTicks.
 * A hit or the end of the hold leads to explode, which scales range, damage, knockback, thrown
 * blocks and crater linearly with the hold fraction; the exploded flag keeps it to one blast per
 * hold, and the end event then stops the morph and animation and starts the cooldown.
 */
package net.talsario.cartaddon.abilities.pamu;

import com.google.common.collect.ImmutableList;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.stream.Collectors;

import net.minecraft.block.Blocks;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.item.FallingBlockEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.DamageSource;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.RayTraceContext;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;
import net.talsario.cartaddon.init.CartMorphs;

import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AnimationComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DamageTakenComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DealDamageComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.MorphComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RangeComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceElement;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.api.protection.DefaultProtectionRules;
import xyz.pixelatedw.mineminenomi.init.ModDamageSource;
import xyz.pixelatedw.mineminenomi.init.ModEffects;
import xyz.pixelatedw.mineminenomi.init.ModParticleEffects;
import xyz.pixelatedw.mineminenomi.init.ModSounds;
import xyz.pixelatedw.mineminenomi.particles.effects.BreakingBlocksParticleEffect;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class FashionPuncAbility extends Ability {
	private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "fashion_punc",
			Pair.of("The user holds a crushing grip on the air. If they get hit (or the hold reaches its limit), they explode. The longer the hold, the stronger the blast and crater.", null));

	/**
	 * 1200 ticks; this is both the hold limit passed to the continuous component and the divisor
	 * of the hold fraction t behind every scaled value.
	 */
	private static final int MAX_HOLD_TICKS = 60 * 20;
	private static final int COOLDOWN = 60 * 20;

	/**
	 * The MIN_/MAX_ pairs are endpoints for linear interpolation by t. At t = 0.5 the blast has
	 * range 17.5, damage 105, crater radius 43 and depth 6 (6.5 truncated), and push 17.5
	 * horizontal and 2.0 vertical.
	 */
	private static final float MIN_DAMAGE = 10.0F;
	private static final float MAX_DAMAGE = 200.0F;
	private static final float MIN_RANGE = 8.0F;
	private static final float MAX_RANGE = 27.0F;
	private static final int MIN_CRATER_RADIUS = 14;
	private static final int MAX_CRATER_RADIUS = 72;
	private static final int MIN_CRATER_DEPTH = 3;
	private static final int MAX_CRATER_DEPTH = 10;

	private static final double MIN_PUSH_H = 10.0;
	private static final double MAX_PUSH_H = 25.0;
	private static final double MIN_PUSH_Y = 1.0;
	private static final double MAX_PUSH_Y = 3.0;

	public static final AbilityCore<FashionPuncAbility> INSTANCE = new AbilityCore.Builder<FashionPuncAbility>("Fashion Punc", AbilityCategory.DEVIL_FRUITS, FashionPuncAbility::new)
			.addDescriptionLine(DESCRIPTION)
			.addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE)
			.addAdvancedDescriptionLine(CooldownComponent.getTooltip(60f * 20))
			.addAdvancedDescriptionLine(ContinuousComponent.getTooltip(60f * 20))
			.addAdvancedDescriptionLine(RangeComponent.getTooltip(MAX_RANGE, RangeComponent.RangeType.AOE))
			.addAdvancedDescriptionLine(DealDamageComponent.getTooltip(MIN_DAMAGE, MAX_DAMAGE))
			.setSourceHakiNature(SourceHakiNature.SPECIAL)
			.setSourceElement(SourceElement.SHOCKWAVE)
			.build();

	
	private final ContinuousComponent continuousComponent = new ContinuousComponent(this, true)
			.addStartEvent(this::startHoldEvent)
			.addTickEvent(this::duringHoldEvent)
			.addEndEvent(this::endHoldEvent);
	
	private final DamageTakenComponent damageTakenComponent = new DamageTakenComponent(this, this::onDamageTaken, DamageTakenComponent.DamageState.HURT);
	private final AnimationComponent animationComponent = new AnimationComponent(this);
	private final RangeComponent rangeComponent = new RangeComponent(this);
	private final DealDamageComponent dealDamageComponent = new DealDamageComponent(this);
	private final MorphComponent morphComponent = new MorphComponent(this);
	
	/**
	 * Falling blocks prepared at hold start but not yet added to the world; the list is replaced
	 * on each start, and explode spawns at most maxThrow of them, taken from the front.
	 */
	public List<FallingBlockEntity> entityBlocks = new ArrayList<>();
	private final BreakingBlocksParticleEffect.Details details = new BreakingBlocksParticleEffect.Details(40);

	/**
	 * Counts server ticks of the current hold; counting stops once exploded, and the value is
	 * reset on each start.
	 */
	private int heldTicks = 0;
	/**
	 * Set by explode and checked by the tick, damage and end handlers, so the blast fires once per
	 * hold.
	 */
	private boolean exploded = false;
	private boolean raisedArms = false;
	
	
	public FashionPuncAbility(AbilityCore<FashionPuncAbility> core)
	{
		super(core);
		this.isNew = true;
		this.addComponents(this.morphComponent, this.continuousComponent, this.damageTakenComponent, this.animationComponent, this.rangeComponent, this.dealDamageComponent);
		// The hold can begin only while the user passes the ground requirement.
		this.addCanUseCheck(AbilityHelper::requiresOnGround);
		this.addUseEvent(this::useEvent);
	}
	
	private void useEvent(LivingEntity entity, IAbility ability)
	{
		this.continuousComponent.triggerContinuity(entity, MAX_HOLD_TICKS);
	}
	
	private void startHoldEvent(LivingEntity entity, IAbility ability)
	{
		if (entity.field_70170_p.field_72995_K)
			return;
		
		// Reset here because the same instance serves every use.
		this.heldTicks = 0;
		this.exploded = false;
		this.raisedArms = false;

		// Collect the surrounding blocks that will be thrown when the blast goes off
		List<BlockPos> randomPositions = WyHelper.getNearbyBlocks(
				entity.func_233580_cy_(), entity.field_70170_p, 13, ImmutableList.of(Blocks.field_150350_a)).stream()
				.filter(pos -> DefaultProtectionRules.CORE_FOLIAGE_ORE.check(entity.field_70170_p, pos, entity.field_70170_p.func_180495_p(pos)))
				.collect(Collectors.toList());
		
		// Shuffling with the entity's random before the cap of 600 spreads the chosen blocks
		// across the 13-block area instead of taking them in scan order.
		Collections.shuffle(randomPositions, entity.func_70681_au());
		this.details.clearPositions();
		this.entityBlocks = randomPositions.stream()
				.limit(600)
				.map(pos -> {
					// Only positions passing this world check go into the particle details, but
					// every kept position still gets a falling block built from its current state.
					if (entity.field_70170_p.func_226660_f_(pos))
					{
						this.details.addPosition(pos);
					}
					return new FallingBlockEntity(entity.field_70170_p, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p(), entity.field_70170_p.func_180495_p(pos));
				})
				.collect(Collectors.toList());
		
		this.morphComponent.startMorph(entity, CartMorphs.FASHION_PUNC.get());
	}
	
	private void duringHoldEvent(LivingEntity entity, IAbility ability)
	{
		if (entity.field_70170_p.field_72995_K)
			return;

		if (this.exploded)
			return;

		// Incremented before the particle check, so the first effect appears on the fifth tick.
		this.heldTicks ++;

		if ((this.heldTicks % 5) == 0)
		{
			WyHelper.spawnParticleEffect(ModParticleEffects.GREAT_STOMP.get(), entity, entity.func_226277_ct_(), entity.func_226278_cu_(), entity.func_226281_cx_());
		}

		// The daze area uses the same interpolation as the blast: 8 blocks at the start, 17.5
		// after 600 ticks and 27 at the limit.
		float range = this.getScaledRange();
		List<LivingEntity> targets = this.rangeComponent.getTargetsInArea(entity, range);

		// Daze nearby targets that have solid ground within 10 blocks below them
		targets.stream()
			.filter(target -> target != null && target.func_70089_S() && target.field_70170_p.func_217299_a(new RayTraceContext(
					target.func_213303_ch(),
					target.func_213303_ch().func_72441_c(0, -10, 0),
					RayTraceContext.BlockMode.COLLIDER, RayTraceContext.FluidMode.ANY, target
					)).func_216346_c().equals(RayTraceResult.Type.BLOCK))
			.forEach(target -> target.func_195064_c(new EffectInstance(ModEffects.DIZZY.get(), 10, 0, false, false)));
	}
	
	/**
	 * Returns dmg unchanged, so the hit still lands in full. The first hurt during an active hold
	 * sets off the blast and then stops continuity, whose end event sees exploded set and only
	 * cleans up.
	 */
	private float onDamageTaken(LivingEntity entity, IAbility ability, DamageSource src, float dmg)
	{
		if (!entity.field_70170_p.field_72995_K && this.continuousComponent.isContinuous() && !this.exploded)
		{
			this.explode(entity);
			this.continuousComponent.stopContinuity(entity);
		}

		return dmg;
	}
	
	/**
	 * Runs on every end of the hold, and explodes here only when no hit came first, such as when
	 * the 1200-tick limit is reached.
	 */
	private void endHoldEvent(LivingEntity entity, IAbility ability)
	{
		if (!entity.field_70170_p.field_72995_K)
		{
			if (!this.exploded)
				this.explode(entity);
			
			this.morphComponent.stopMorph(entity);
			this.animationComponent.stop(entity);
			this.cooldownComponent.startCooldown(entity, COOLDOWN);
		}
	}
	
	private void explode(LivingEntity entity)
	{
		// The guard is repeated here, so a direct call cannot blast twice.
		if (this.exploded)
			return;

		this.exploded = true;

		// Blast strength scales with how long the hold lasted
		float t = MathHelper.func_76131_a(this.heldTicks / (float) MAX_HOLD_TICKS, 0.0F, 1.0F);

		// t is heldTicks over 1200, clamped to [0, 1]; for example, 300 ticks gives t = 0.25,
		// range 12.75 and base damage 57.5.
		float range = MathHelper.func_219799_g(t, MIN_RANGE, MAX_RANGE);
		float baseDamage = MathHelper.func_219799_g(t, MIN_DAMAGE, MAX_DAMAGE);

		// The casts truncate: at t = 0.25 the radius 28.5 becomes 28 and the depth 4.75 becomes 4.
		int craterRadius = (int) MathHelper.func_219799_g(t, MIN_CRATER_RADIUS, MAX_CRATER_RADIUS);
		int craterDepth = (int) MathHelper.func_219799_g(t, MIN_CRATER_DEPTH, MAX_CRATER_DEPTH);

		double pushH = MathHelper.func_219803_d((double) t, MIN_PUSH_H, MAX_PUSH_H);
		double pushY = MathHelper.func_219803_d((double) t, MIN_PUSH_Y, MAX_PUSH_Y);

		List<LivingEntity> targets = this.rangeComponent.getTargetsInArea(entity, range);

		ModDamageSource source = ModDamageSource.causeAbilityDamage(entity, this)
				.setUnavoidable()
				.bypassLogia()
				.setPiercing(0.50F);

		for (LivingEntity target : targets)
		{
			// The caster can be among the area targets, so it is skipped along with null targets
			// and those failing the alive check.
			if (target == null || !target.func_70089_S() || target == entity)
				continue;

			if (!entity.func_70685_l(target))
				continue;

			// Damage falls off with distance, down to 35% at the edge
			double dist = Math.sqrt(target.func_70068_e(entity));
			// Example: range 17.5 and distance 10 give 1 - 0.571 = 0.429, so 105 base damage
			// becomes about 45. Beyond 65% of the range the 0.35 floor applies. Math.max keeps the
			// divisor at 1 or more.
			float falloff = MathHelper.func_76131_a(1.0F - (float) (dist / Math.max(1.0, range)), 0.35F, 1.0F);
			float damage = baseDamage * falloff;

			// Knockback applies only when the hurt call reports success and the target passes the
			// ground check.
			if (this.dealDamageComponent.hurtTarget(entity, target, damage, source) && target.func_233570_aj_())
			{
				// This is the direction from target to caster, normalized, with x and z scaled by
				// pushH. The next line negates it to push away from the caster and sets the
				// vertical speed directly to pushY.
				Vector3d dirVec = entity.func_213303_ch().func_178788_d(target.func_213303_ch()).func_72432_b().func_216372_d(pushH, 1, pushH);

				AbilityHelper.setDeltaMovement(target, -dirVec.field_72450_a, pushY, -dirVec.field_72449_c);
			}
		}

		Iterator<FallingBlockEntity> iter = this.entityBlocks.iterator();
		// Ranges from 120 blocks at t = 0 to 600 at t = 1, the same cap as the prepared list, so a
		// full hold throws every prepared block; the first maxThrow entries of the shuffled list
		// are used.
		int maxThrow = (int) MathHelper.func_219799_g(t, 120, 600);
		int thrown = 0;

		while (iter.hasNext() && thrown < maxThrow)
		{
			FallingBlockEntity block = iter.next();
			// Computed before the block is moved, so the launch direction reflects where the block
			// came from rather than where it is placed; all axes are scaled by 2 and the vertical
			// speed becomes 1 plus the scaled y.
			Vector3d dirVec = entity.func_213303_ch().func_178788_d(block.func_213303_ch()).func_72432_b().func_216372_d(2, 2, 2);

			// Placement is offset from the caster's block by random amounts times 20 horizontally
			// and times 3 vertically.
			block.func_70107_b(entity.func_233580_cy_().func_177958_n() + WyHelper.randomDouble() * 20,
					entity.func_233580_cy_().func_177956_o() + WyHelper.randomDouble() * 3,
					entity.func_233580_cy_().func_177952_p() + WyHelper.randomDouble() * 20);
			AbilityHelper.setDeltaMovement(block, -dirVec.field_72450_a, 1 + dirVec.field_72448_b, -dirVec.field_72449_c);

			block.field_145813_c = false;
			block.field_145812_b = 1;

			entity.field_70170_p.func_217376_c(block);

			thrown++;
		}

		// The crater is cut after the blocks are spawned: the sphere is filled with air at the
		// scaled radius and depth, only where the protection rules allow.
		AbilityHelper.createSphereWithProtection(entity.field_70170_p, entity.func_233580_cy_(), craterRadius, craterDepth, Blocks.field_150350_a, 3, DefaultProtectionRules.CORE_FOLIAGE_ORE_LIQUID);

		entity.field_70170_p.func_184133_a(
				null, entity.func_233580_cy_(),
				ModSounds.PAD_HO_SFX.get(), SoundCategory.PLAYERS,
				5.0F, 0.8F
				);

		int particleCount = (int) MathHelper.func_219799_g(t, 80, 300);
	}

	/**
	 * Same clamp-and-interpolate as explode, used for the per-tick daze area.
	 */
	private float getScaledRange()
	{
		float t = MathHelper.func_76131_a(this.heldTicks / (float) MAX_HOLD_TICKS, 0.0F, 1.0F);
		return MathHelper.func_219799_g(t, MIN_RANGE, MAX_RANGE);
	}
}
