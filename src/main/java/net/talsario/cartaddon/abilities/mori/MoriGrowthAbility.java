/*
 * A timed continuous ability that, for HOLD_TIME, adds 1 to the user's regeneration-rate attribute
 * and speeds up nearby plants. Use starts a 60-unit continuity; the start event applies the
 * modifier through a ChangeStatsComponent. Each server tick plays a sound, spawns the growth
 * particle, and gives every randomly-ticking crop, sapling, stem, cane, cactus or bamboo block
 * within RANGE an extra random tick. The end event removes the modifier, re-evaluates the forest
 * cooldown bonus, and starts a 500-unit cooldown.
 */
package net.talsario.cartaddon.abilities.mori;

import java.util.List;
import java.util.UUID;

import net.minecraft.block.BambooBlock;
import net.minecraft.block.BambooSaplingBlock;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.CactusBlock;
import net.minecraft.block.CropsBlock;
import net.minecraft.block.SaplingBlock;
import net.minecraft.block.StemBlock;
import net.minecraft.block.SugarCaneBlock;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.server.ServerWorld;
import net.talsario.cartaddon.init.CartParticleEffects;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityAttributeModifier;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.BonusOperation;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ChangeStatsComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RangeComponent;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.init.ModAttributes;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class MoriGrowthAbility extends Ability
{
	/**
	 * Forest and jungle cooldown multiplier, shown in the description as 20%.
	 */
	private static final float COOLDOWN_BONUS = 0.8F;
	
	private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "mori_growth",
			ImmutablePair.of("The user increases their regeneration rate and growth speed of the plants around them. (10 blocks in each direction, or a 21x21 area)", null),
			ImmutablePair.of("While in a forest or jungle the cooldown of this ability is reduced by %s.", new Object[] { "§a" + Math.round(100.0F * (1.0F - COOLDOWN_BONUS)) + "%§r" }));

	private static final float COOLDOWN = 500.0F;
	private static final float HOLD_TIME = 60.0F;
	/**
	 * RANGE is referenced before its declaration. This works because it is a constant float, so
	 * the tooltip sees 10.
	 */
	public static final AbilityCore<MoriGrowthAbility> INSTANCE = new AbilityCore.Builder<>("Mori Growth", AbilityCategory.DEVIL_FRUITS, MoriGrowthAbility::new)
			.addDescriptionLine(DESCRIPTION)
			.addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, ContinuousComponent.getTooltip(HOLD_TIME),
					CooldownComponent.getTooltip(COOLDOWN), RangeComponent.getTooltip(MoriGrowthAbility.RANGE, RangeComponent.RangeType.AOE),
					ChangeStatsComponent.getTooltip())
			.build();
	
	/**
	 * Must stay declared after INSTANCE, because static fields initialize in order and would
	 * otherwise capture a null core. The fixed UUID lets the same modifier be removed later.
	 * ADDITION with amount 1 adds exactly 1 to the regen rate.
	 */
	private static final AbilityAttributeModifier REGEN_RATE_MODIFIER = new AbilityAttributeModifier(UUID.fromString("eb792d0d-c1a9-4e34-8f64-b9a5726a1bdf"), MoriGrowthAbility.INSTANCE, "Mori Growth Regeneration Rate Modifier", 1, AttributeModifier.Operation.ADDITION);
	
	private final ContinuousComponent continuousComponent;
	private final ChangeStatsComponent changeStatsComponent;
	
	/**
	 * Radius in blocks; cast to int 10 for the block scan, which covers the 21-wide area named in
	 * the description.
	 */
	public static final float RANGE = 10.0F;

	public MoriGrowthAbility(AbilityCore core) 
	{
		super(core);
		this.isNew = true;
		
		this.continuousComponent = new ContinuousComponent(this, true)						
				.addStartEvent(this::startContinuityEvent)
				.addTickEvent(this::tickContinuityEvent)
				.addEndEvent(this::endContinuityEvent);
						
		this.changeStatsComponent = new ChangeStatsComponent(this);
		
		this.addComponents(this.continuousComponent, this.changeStatsComponent);				
	
		this.changeStatsComponent.addAttributeModifier(ModAttributes.REGEN_RATE, REGEN_RATE_MODIFIER);
		
		this.addUseEvent(this::useEvent);		
	}
	
	private void useEvent(LivingEntity entity, IAbility ability)
	{
		// Unlike MoriFlyAbility, each use starts a fixed-length run instead of toggling.
		this.continuousComponent.triggerContinuity(entity, HOLD_TIME);
	}
	
	private void startContinuityEvent(LivingEntity entity, IAbility ability)
	{	
		// Paired with removeModifiers in the end event. Both must go through the same component,
		// or the regen bonus would outlive the ability.
		this.changeStatsComponent.applyModifiers(entity);
	}
	
	private void tickContinuityEvent(LivingEntity entity, IAbility ability)
	{		
		// Block updates and effects run only on the server; the cast to ServerWorld depends on
		// this check.
		if (!entity.field_70170_p.field_72995_K) 
		{ 
			ServerWorld world = (ServerWorld) entity.field_70170_p;
            // Plays at volume 10 on every tick of the continuity, not just once.
            entity.field_70170_p.func_184133_a(null, entity.func_233580_cy_(), SoundEvents.field_206938_K, SoundCategory.PLAYERS, 10.0F, 1.0F);
			WyHelper.spawnParticleEffect(CartParticleEffects.MORI_GROWTH.get(), entity, entity.func_226277_ct_(), entity.func_226278_cu_(), entity.func_226281_cx_());
			
			// Re-scanned each tick, so plants placed or grown into range during the hold are
			// picked up.
			List<BlockPos> targets = WyHelper.getNearbyBlocks(entity.func_233580_cy_(), entity.field_70170_p, (int) RANGE);
			
			for (BlockPos pos : targets)
			{		
				BlockState state = world.func_180495_p(pos);
				Block block = state.func_177230_c();
				
				// Extra random ticks for growing plants in range
				if (state.func_204519_t() && (block instanceof CropsBlock || block instanceof SaplingBlock || block instanceof StemBlock || block instanceof SugarCaneBlock || block instanceof CactusBlock || block instanceof BambooBlock || block instanceof BambooSaplingBlock))
				{
					// The plant gets one extra random tick per server tick, using the world's
					// random source, on top of the ones the world already gives it.
					state.func_227034_b_(world, pos, world.field_73012_v);
				}	
			}
		}
	}
	
	private void endContinuityEvent(LivingEntity entity, IAbility ability)
	{			
		// Modifiers are removed before the cooldown logic, so the regen boost ends even if the
		// cooldown setup changes.
		this.changeStatsComponent.removeModifiers(entity);
		
		// The bonus is removed and then conditionally re-added, so it only applies when the user
		// is boosted at the time the ability ends. A boosted user gets 500 × 0.8 = 400.
		this.cooldownComponent.getBonusManager().removeBonus(MoriHelper.FOREST_COOLDOWN_BONUS);		
		if (MoriHelper.isFruitBoosted(entity))
		{
			this.cooldownComponent.getBonusManager().addBonus(MoriHelper.FOREST_COOLDOWN_BONUS, "Forest and Jungle Cooldown Bonus", BonusOperation.MUL, COOLDOWN_BONUS);
		}	
		this.cooldownComponent.startCooldown(entity, COOLDOWN);
	}			
}
