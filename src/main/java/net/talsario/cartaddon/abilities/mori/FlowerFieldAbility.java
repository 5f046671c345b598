/*
 * Charges an area attack around the user that turns positions into MORI_BLOCK and entangles
 * entities standing near them. Using it starts a CHARGE_TIME charge. At the start, a sound plays
 * and a box around the user is scanned. On each charge tick, a batch of positions is taken from
 * blockPlacingHelper's set, converted, given particles and removed. Entities near each processed
 * position are movement-blocked once per use through the targets list and may get OVERGROWN
 * through the hit tracker. Ending the charge clears the per-use state and starts a cooldown scaled
 * by how far the charge got, with a multiplier in forest or jungle biomes. Each handler does its
 * work only where field_72995_K is false.
 */
package net.talsario.cartaddon.abilities.mori;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import net.talsario.cartaddon.init.CartBlocks;
import net.talsario.cartaddon.init.CartEffects;
import net.talsario.cartaddon.init.CartParticleEffects;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.network.play.server.SPlayEntityEffectPacket;
import net.minecraft.potion.Effect;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.ITextComponent;

import org.apache.commons.lang3.tuple.ImmutablePair;
import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.abilities.yami.AbsorbedBlocksAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AbilityComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AnimationComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.BonusOperation;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ChargeComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.HitTrackerComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RangeComponent;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.api.protection.DefaultProtectionRules;
import xyz.pixelatedw.mineminenomi.init.ModBlocks;
import xyz.pixelatedw.mineminenomi.init.ModEffects;
import xyz.pixelatedw.mineminenomi.particles.effects.ParticleEffect;
import xyz.pixelatedw.mineminenomi.wypi.BlockPlacingHelper;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class FlowerFieldAbility extends Ability {
	private static final float COOLDOWN_BONUS = 0.8F;
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon",
            "flower_field", new Pair[]{
                    ImmutablePair.of("The user grows flowers over the target area, which grow on enemies within.", (Object)null),
                    ImmutablePair.of("While in a forest or jungle the cooldown of this ability is reduced by %s.",
                            new Object[]{"§a" + Math.round((1 - COOLDOWN_BONUS) * 100) + "%§r"})});
    private static final int CHARGE_TIME = 5*20;
    /**
     * CHARGE_TIME/5 is integer division (100/5 = 20), so Math.ceil receives a whole number and
     * MAX_COOLDOWN is 20 * 20 = 400 ticks, making MIN_COOLDOWN 200. A CHARGE_TIME of 102 would
     * still give 20 here, not 21.
     */
    private static final int MAX_COOLDOWN = 20*(int) Math.ceil(CHARGE_TIME/5);
    private static final float MIN_COOLDOWN = MAX_COOLDOWN / 2F;
    /**
     * Half-width of the scanned box on X and Z: offsets run from -32 to 31 relative to the user.
     */
    private static final int RANGE = 8*4;
    public static final AbilityCore<FlowerFieldAbility> INSTANCE;
    private final ChargeComponent chargeComponent = (new ChargeComponent(this)).addStartEvent(this::onChargeStart).addTickEvent(this::onChargeTick).addEndEvent(this::onChargeEnd);
    private final ContinuousComponent continuousComponent = new ContinuousComponent(this, true);
    private final AnimationComponent animationComponent = new AnimationComponent(this);
    private final RangeComponent rangeComponent = new RangeComponent(this);
    /**
     * Entities already movement-blocked during the current use. It is cleared in onChargeEnd so
     * the same entities can be caught again next time.
     */
    private List<LivingEntity> targets = new ArrayList<>();
    private final BlockPlacingHelper blockPlacingHelper = new BlockPlacingHelper();
    private List<AbsorbedBlocksAbility.BlockData> encasedBlocks = new ArrayList<>();
    private final HitTrackerComponent hitTrackerComponent = new HitTrackerComponent(this);

    public FlowerFieldAbility(AbilityCore<FlowerFieldAbility> core) {
        super(core);
        super.isNew = true;
        super.addComponents(new AbilityComponent[]{this.chargeComponent, this.continuousComponent, this.animationComponent, this.rangeComponent, this.hitTrackerComponent});
        super.addUseEvent(this::onUseEvent);
    }

    private void onUseEvent(LivingEntity entity, IAbility ability) {
        if (!entity.field_70170_p.field_72995_K) {
            if (!this.chargeComponent.isCharging()) {
                // The first use starts the charge. A later use releases it early, but only once
                // getChargePercentage reports at least 0.2; before that, extra uses are ignored.
                this.chargeComponent.startCharging(entity, (float)CHARGE_TIME);
            } else if (this.chargeComponent.getChargePercentage() >= 0.2F) {
                this.chargeComponent.stopCharging(entity);
            }
        }

    }

    private void onChargeStart(LivingEntity entity, IAbility ability) {
        if (!entity.field_70170_p.field_72995_K) {
            // Cleared so positions left over from an earlier charge are not processed again by
            // onChargeTick.
            this.blockPlacingHelper.clearList();
            float spread = 0.65F;
            entity.field_70170_p.func_184133_a((PlayerEntity)null, entity.func_233580_cy_(), SoundEvents.field_206940_M, SoundCategory.PLAYERS, 10.0F, 1.0F);

            // The box spans 64 x 14 x 64 = 57,344 positions: i and k run from -32 to 31, and j
            // from -7 to 6.
            for(int i = -RANGE; i < RANGE; i++) {
                for(int j = -7; j < 7; j++) {
                    for(int k = -RANGE; k < RANGE; k++) {
                        // Positions near the outer edge get a small random offset
                        double posX = entity.func_226277_ct_() + (double)i + (i < -WyHelper.randomWithRange((int)(RANGE * spread), (int)(RANGE * (spread + 0.35F))) || i > WyHelper.randomWithRange((int)(RANGE * spread), (int)(RANGE * (spread + 0.35F))) ? (double)WyHelper.randomWithRange(-2, 2) : 0.0);
                        double posY = entity.func_226278_cu_() + (double)j;
                        double posZ = entity.func_226281_cx_() + (double)k + (k < -WyHelper.randomWithRange((int)(RANGE * spread), (int)(RANGE * (spread + 0.35F))) || k > WyHelper.randomWithRange((int)(RANGE * spread), (int)(RANGE * (spread + 0.35F))) ? (double)WyHelper.randomWithRange(-2, 2) : 0.0);
                        if (AbilityHelper.canPlaceBlock(entity.field_70170_p, posX, posY, posZ, Blocks.field_196658_i.func_176223_P(), 3, DefaultProtectionRules.CORE_FOLIAGE_ORE)) {
                        }
                    }
                }
            }
        }

    }

    private void onChargeTick(LivingEntity entity, IAbility ability) {
        if (!entity.field_70170_p.field_72995_K) {
            // Keeps the user movement-blocked for the whole charge by refreshing a 2-tick effect
            // on every tick.
            entity.func_195064_c(new EffectInstance((Effect)ModEffects.MOVEMENT_BLOCKED.get(), 2, 1, false, false));
            Set<BlockPos> blockList = this.blockPlacingHelper.getBlockList();
            // Batch size per tick: the loop breaks once finished drops below zero, so it handles
            // size/100 + 1 positions. For example, 250 queued gives 3 and anything under 100 gives
            // 1. The set shrinks as positions are removed, so later batches shrink too.
            int finished = blockList.size() / 100;
            int i = 0;

            Iterator<BlockPos> blockIterator = blockList.iterator();
            while (blockIterator.hasNext()) {
                BlockPos blockPos = blockIterator.next();
                if (finished-- < 0) {
                    break;
                }

                if (!entity.field_70170_p.func_180495_p(blockPos.func_177984_a()).func_185904_a().func_76218_k()) {
                    WyHelper.spawnParticleEffect((ParticleEffect) CartParticleEffects.FLOWER_FIELD.get(), entity, (double)blockPos.func_177958_n(), (double)blockPos.func_177956_o() + 0.5, (double)blockPos.func_177952_p());
                }

                BlockState oldState = entity.field_70170_p.func_180495_p(blockPos);
                // The current state is compared by identity with the default states of MORI_BLOCK,
                // GORU_BLOCK and DARKNESS, so those blocks in their default state are left alone.
                // Placement also has to pass placeBlockIfAllowed under the CORE_FOLIAGE_ORE
                // protection rules.
                if (oldState != CartBlocks.MORI_BLOCK.get().func_176223_P() && oldState != CartBlocks.GORU_BLOCK.get().func_176223_P() && oldState != ModBlocks.DARKNESS.get().func_176223_P() && AbilityHelper.placeBlockIfAllowed(entity, blockPos, CartBlocks.MORI_BLOCK.get().func_176223_P(), 3, DefaultProtectionRules.CORE_FOLIAGE_ORE)) {
                }

                // This local list shadows the targets field; the field, reached through
                // this.targets, is what remembers entities across positions and ticks.
                List<LivingEntity> targets = this.rangeComponent.getTargetsInArea(entity, blockPos, 1.5F);
                Iterator<LivingEntity> targetIterator = targets.iterator();

                while(targetIterator.hasNext()) {
                    LivingEntity target = targetIterator.next();
                    // Skips entities already caught during this use and the user itself, matched
                    // by UUID.
                    if (!this.targets.contains(target) && !(target.func_110124_au() == entity.func_110124_au())) {
                        this.targets.add(target);
                        EffectInstance instance = new EffectInstance((Effect)ModEffects.MOVEMENT_BLOCKED.get(), 2, 1);
                        // The effect is applied to the target, and the next line sends the same
                        // instance to the user's connection; that cast expects the user to be a
                        // ServerPlayerEntity.
                        target.func_195064_c(instance);
                        ((ServerPlayerEntity)entity).field_71135_a.func_147359_a(new SPlayEntityEffectPacket(target.func_145782_y(), instance));
                        WyHelper.spawnParticleEffect((ParticleEffect)CartParticleEffects.FLOWER_FIELD.get(), entity, target.func_226277_ct_(), target.func_226278_cu_(), target.func_226281_cx_());
                    }
                }

                i++;
                // Removing through the iterator drops the processed position from the helper's
                // set, so the next tick resumes with the positions that remain.
                blockIterator.remove();
                targets = this.rangeComponent.getTargetsInArea(entity, blockPos, 1.5F);
                targetIterator = targets.iterator();

                while(targetIterator.hasNext()) {
                    LivingEntity target = targetIterator.next();
                    // This second pass checks neither this.targets nor the user's UUID; which
                    // entities get OVERGROWN for 150 ticks is decided only by
                    // hitTrackerComponent.canHit.
                    if (this.hitTrackerComponent.canHit(target)) {
                        EffectInstance instance = new EffectInstance((Effect)CartEffects.OVERGROWN.get(), 150, 0);
                        target.func_195064_c(instance);
                    }
                }
            }

        }
    }

    private void onChargeEnd(LivingEntity entity, IAbility ability) {
        if (!entity.field_70170_p.field_72995_K) {
            // Resetting targets and encasedBlocks gives each use empty per-use state.
            this.targets.clear();
            this.encasedBlocks = new ArrayList();
            this.continuousComponent.stopContinuity(entity);
            // As in BokarinAbility, the old forest bonus is removed first and re-added only if the
            // user is in a forest or jungle right now.
            this.cooldownComponent.getBonusManager().removeBonus(MoriHelper.FOREST_COOLDOWN_BONUS);
            if (MoriHelper.isFruitBoosted(entity)) {
                this.cooldownComponent.getBonusManager().addBonus(MoriHelper.FOREST_COOLDOWN_BONUS, "Forest and Jungle Cooldown Bonus", BonusOperation.MUL, COOLDOWN_BONUS);
            }

            // Cooldown is 400 times the charge fraction, floored at 0.5. Releasing at 30% gives
            // 400 * 0.5 = 200, and a full charge gives 400, the MIN and MAX shown in the tooltip.
            super.cooldownComponent.startCooldown(entity, MAX_COOLDOWN * Math.max(0.5F, this.chargeComponent.getChargePercentage()));
        }

    }

    static {
        // The tooltip shows the 200 to 400 tick cooldown range, the 100-tick charge and an AOE
        // range of 32.
        INSTANCE = (new AbilityCore.Builder("Flower Field", AbilityCategory.DEVIL_FRUITS, FlowerFieldAbility::new)).addDescriptionLine(DESCRIPTION).addAdvancedDescriptionLine(new AbilityDescriptionLine.IDescriptionLine[]{AbilityDescriptionLine.NEW_LINE, CooldownComponent.getTooltip((float)MIN_COOLDOWN, (float)MAX_COOLDOWN), ChargeComponent.getTooltip((float)CHARGE_TIME), ContinuousComponent.getTooltip(), RangeComponent.getTooltip((float)RANGE, RangeComponent.RangeType.AOE)}).build();
    }
}
