/*
 * Turns the ground in a wide square around the caster into mochi blocks over a charge of up to 100
 * ticks, pinning the caster and any entity standing near a converted block. onUseEvent starts the
 * charge on the first use and ends it on a later use once it is 20% charged. onChargeStart
 * collects every placeable position once. onChargeTick converts a share of them each tick and
 * removes them from the shared set, so the work carries on across ticks. onChargeEnd clears the
 * hit list and sets a cooldown scaled by how far the charge got.
 */
package net.talsario.cartaddon.abilities.mochi;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import net.talsario.cartaddon.init.CartBlocks;
import net.talsario.cartaddon.init.CartMorphs;
import net.talsario.cartaddon.init.CartParticleEffects;
import net.minecraft.block.BlockState;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.network.play.server.SPlayEntityEffectPacket;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.ITextComponent;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.abilities.yami.AbsorbedBlocksAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityUseResult;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AnimationComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ChargeComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.HitTrackerComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RangeComponent;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.api.morph.MorphInfo;
import xyz.pixelatedw.mineminenomi.api.protection.DefaultProtectionRules;
import xyz.pixelatedw.mineminenomi.init.ModBlocks;
import xyz.pixelatedw.mineminenomi.init.ModEffects;
import xyz.pixelatedw.mineminenomi.wypi.BlockPlacingHelper;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class NagareMochiAbility extends Ability {

	private static final float COOLDOWN_BONUS = 0.8F;
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "nagare_mochi", ImmutablePair.of("The user transforms the ground around them into mochi, trapping enemies and allies alike.", null));
    private static final int CHARGE_TIME = 100;
    private static final int MAX_COOLDOWN = 1200; // 1 MINUTE
    private static final float MIN_COOLDOWN = 800F; // 40 SECONDS
    private static final int RANGE = 32;
    public static final AbilityCore<NagareMochiAbility> INSTANCE = new AbilityCore.Builder<NagareMochiAbility>("Nagare Mochi", AbilityCategory.DEVIL_FRUITS, NagareMochiAbility::new).addDescriptionLine(DESCRIPTION).addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, CooldownComponent.getTooltip(MIN_COOLDOWN, MAX_COOLDOWN), ChargeComponent.getTooltip(CHARGE_TIME), ContinuousComponent.getTooltip(), RangeComponent.getTooltip(RANGE, RangeComponent.RangeType.AOE)).build();
    private final ChargeComponent chargeComponent = new ChargeComponent(this).addStartEvent(this::onChargeStart).addTickEvent(this::onChargeTick).addEndEvent(this::onChargeEnd);
    private final ContinuousComponent continuousComponent = new ContinuousComponent(this, true);
    private final AnimationComponent animationComponent = new AnimationComponent(this);
    private final RangeComponent rangeComponent = new RangeComponent(this);
    /**
     * Entities already pinned during the current charge, so each is caught only once; emptied in
     * onChargeEnd.
     */
    private List<LivingEntity> targets = new ArrayList<LivingEntity>();
    private final BlockPlacingHelper blockPlacingHelper = new BlockPlacingHelper();
    /**
     * Old state and position of each block replaced with mochi; a fresh list takes its place when
     * the charge ends.
     */
    private List<AbsorbedBlocksAbility.BlockData> encasedBlocks = new ArrayList<AbsorbedBlocksAbility.BlockData>();
	private final HitTrackerComponent hitTrackerComponent;
	
	public NagareMochiAbility(AbilityCore<NagareMochiAbility> core) {
		super(core);
		this.hitTrackerComponent = new HitTrackerComponent(this);
		this.addCanUseCheck((entity, ability) -> ((MorphInfo)CartMorphs.ROLLING_MOCHI.get()).isActive(entity) ? AbilityUseResult.fail((ITextComponent) null) : AbilityUseResult.success());
		this.addCanUseCheck((entity, ability) -> ((MorphInfo)CartMorphs.YAKI_MOCHI.get()).isActive(entity) ? AbilityUseResult.fail((ITextComponent) null) : AbilityUseResult.success());
        this.addCanUseCheck((entity, ability) -> ((MorphInfo)CartMorphs.ZAN_GIRI_MOCHI.get()).isActive(entity) ? AbilityUseResult.fail((ITextComponent) null) : AbilityUseResult.success());
        this.addCanUseCheck((entity, ability) -> ((MorphInfo)CartMorphs.ZAN_GIRI_MOCHI2.get()).isActive(entity) ? AbilityUseResult.fail((ITextComponent) null) : AbilityUseResult.success());
        this.addCanUseCheck((entity, ability) -> ((MorphInfo)CartMorphs.KURI_MOCHI.get()).isActive(entity) ? AbilityUseResult.fail((ITextComponent) null) : AbilityUseResult.success());
		super.isNew = true;
		super.addComponents(this.chargeComponent, this.continuousComponent, this.animationComponent, this.rangeComponent, this.hitTrackerComponent);
		super.addUseEvent(this::onUseEvent);
	}
	
	private void onUseEvent(LivingEntity entity, IAbility ability) {
        if (!entity.field_70170_p.field_72995_K){
            if (!chargeComponent.isCharging()) {
                chargeComponent.startCharging(entity, CHARGE_TIME);
            } else {
                // An early release needs at least 20% charge, 20 of the 100 ticks; a use before
                // that is ignored and charging goes on.
                if (chargeComponent.getChargePercentage() >= 0.20F) {
                    chargeComponent.stopCharging(entity);
                }
            }
        }
	}
	
    private void onChargeStart(LivingEntity entity, IAbility ability) {
        if (!entity.field_70170_p.field_72995_K) {
            // Drops positions left over from an earlier charge, so the set holds only this scan's
            // results.
            blockPlacingHelper.clearList();
            BlockPos.Mutable mutpos = new BlockPos.Mutable();
            
            float spread = 0.65F;
            
	        // Scans 64 by 10 by 64 offsets, with x and z from -32 to 31 and y from 7 below to 2
	        // above the caster, 40960 candidates in all.
	        for(int i = -RANGE; i < RANGE; i++) {
	            for(int j = -7; j < 3; j++) {
	            	for(int k = -RANGE; k < RANGE; k++) {
	        			// Offsets farther out than a random cutoff, drawn anew for each comparison
	        			// between about 20 and 32 blocks, get a random shift of -2 to 2. The
	        			// border comes out ragged while the middle stays a regular grid.
	        			double posX = entity.func_226277_ct_() + i + ((i < -WyHelper.randomWithRange((int)(RANGE * spread), (int)(RANGE * (spread + 0.35F))) || i > WyHelper.randomWithRange((int)(RANGE * spread), (int)(RANGE * (spread + 0.35F)))) ? WyHelper.randomWithRange(-2, 2) : 0);
	        			double posY = entity.func_226278_cu_() + j;
	        			double posZ = entity.func_226281_cx_() + k + ((k < -WyHelper.randomWithRange((int)(RANGE * spread), (int)(RANGE * (spread + 0.35F))) || k > WyHelper.randomWithRange((int)(RANGE * spread), (int)(RANGE * (spread + 0.35F)))) ? WyHelper.randomWithRange(-2, 2) : 0);
	            		
	            		// Only positions that pass the placement check for a mochi block under the
	            		// CORE_FOLIAGE_ORE rules are kept.
	            		if (AbilityHelper.canPlaceBlock(entity.field_70170_p, posX, posY, posZ, CartBlocks.MOCHI_BLOCK.get().func_176223_P(), 3, DefaultProtectionRules.CORE_FOLIAGE_ORE)) {
	            			mutpos.func_189532_c(posX, posY, posZ);
	            			// Each position is stored with its squared offset from the caster, so
	            			// offset (3, -1, 4) gives 9 + 1 + 16 = 26.
	            			blockPlacingHelper.addBlockPos(mutpos, i*i + j*j + k*k);
		                }
		            }
	            }
	        }
        }
    }
    
    private void onChargeTick(LivingEntity entity, IAbility ability) {
        if (!entity.field_70170_p.field_72995_K) {
        	// Reapplied every tick with a 2-tick duration, so the caster stays blocked only while
        	// charging goes on.
        	entity.func_195064_c(new EffectInstance(ModEffects.MOVEMENT_BLOCKED.get(), 2, 1, false, false));
        	Set<BlockPos> blockList = blockPlacingHelper.getBlockList();
        	BlockState oldState;
        	// The per-tick quota comes from the remaining set size. Because the check below
        	// post-decrements, one block more than this is handled: 5000 positions give 50 and 51
        	// blocks convert, and fewer than 100 give 0 and one block per tick.
        	int finished = blockList.size() / (CHARGE_TIME);
        	int i = 0;
        	for (Iterator<BlockPos> iterator = blockList.iterator(); iterator.hasNext();) {
                BlockPos blockPos = iterator.next();

                if (finished-- < 0) {
                    return;
                }
                
                // Particles appear only where the block above fails the func_76218_k material
                // check.
                if (!entity.field_70170_p.func_180495_p(blockPos.func_177984_a()).func_185904_a().func_76218_k()) {
                	WyHelper.spawnParticleEffect(CartParticleEffects.NAGARE_MOCHI.get(), entity, blockPos.func_177958_n(), blockPos.func_177956_o() + 0.5D, blockPos.func_177952_p());
                }
                
                oldState = entity.field_70170_p.func_180495_p(blockPos);
                // Positions holding MORI, GORU or DARKNESS blocks are left alone. Any other block
                // is replaced when allowed, and its old state is recorded.
                if (oldState != CartBlocks.MORI_BLOCK.get().func_176223_P() && oldState != CartBlocks.GORU_BLOCK.get().func_176223_P() && oldState != ModBlocks.DARKNESS.get().func_176223_P() && AbilityHelper.placeBlockIfAllowed(entity, blockPos, CartBlocks.MOCHI_BLOCK.get().func_176223_P(), 3, DefaultProtectionRules.CORE_FOLIAGE_ORE)) {
                	this.encasedBlocks.add(new AbsorbedBlocksAbility.BlockData(oldState, blockPos));
                }
                
                // This local list shadows the field; this.targets below is the per-charge record.
                // Only entities within 1.5 blocks of the converted position are considered.
                List<LivingEntity> targets = this.rangeComponent.getTargetsInArea(entity, blockPos, 1.5F);
                for (Iterator<LivingEntity> targetIterator = targets.iterator(); targetIterator.hasNext();) {
                	LivingEntity target = targetIterator.next();
                    // Skips targets already pinned during this charge and the caster itself,
                    // compared by func_110124_au.
                    if (!this.targets.contains(target) && target.func_110124_au() != entity.func_110124_au()) {
                    	this.targets.add(target);
                    	EffectInstance instance = new EffectInstance(ModEffects.MOVEMENT_BLOCKED.get(), 2, 1);
                    	target.func_195064_c(instance);
                    	((ServerPlayerEntity)entity).field_71135_a.func_147359_a(new SPlayEntityEffectPacket(target.func_145782_y(), instance));
        				WyHelper.spawnParticleEffect(CartParticleEffects.NAGARE_MOCHI.get(), entity, target.func_226277_ct_(), target.func_226278_cu_(), target.func_226281_cx_());
        			}
                }
                i++;
                // Removing the handled position shrinks the set, so the next tick picks up the
                // positions left and its quota shrinks with it.
                iterator.remove();
            }        	
        }
    }

    private void onChargeEnd(LivingEntity entity, IAbility ability) {
        if (!entity.field_70170_p.field_72995_K) {
        	this.targets.clear();
        	this.encasedBlocks = new ArrayList<>();
        	this.continuousComponent.stopContinuity(entity);
            
        	// The cooldown is 1200 ticks times the charge fraction, with a floor of 0.75:
        	// releasing at 40% gives 900 ticks and a full charge gives 1200.
        	super.cooldownComponent.startCooldown(entity, (float)(MAX_COOLDOWN * Math.max(0.75, this.chargeComponent.getChargePercentage())));
        }
    }
}
