/*
 * Spreads CartBlocks.MORI_BLOCK outward around the user during a charge and gives
 * CartEffects.OVERGROWN to living entities it reaches. Using the ability starts a CHARGE_TIME
 * charge. The start event scans a box around the user and fills blockPlacingHelper with every
 * position that passes canPlaceBlock. Each tick event then places a slice of that set, affects
 * entities next to each placed block and removes the slice, and the end event sets the cooldown.
 * blockPlacingHelper and hitTrackerComponent hold the state these events share, and only a new
 * charge resets them.
 */
package net.talsario.cartaddon.abilities.mori;

import java.util.Iterator;
import java.util.List;
import java.util.Set;

import net.talsario.cartaddon.init.CartBlocks;
import net.talsario.cartaddon.init.CartEffects;
import net.talsario.cartaddon.init.CartParticleEffects;
import net.minecraft.block.Blocks;
import net.minecraft.block.SnowBlock;
import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.ITextComponent;

import org.apache.commons.lang3.tuple.ImmutablePair;
import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.BonusOperation;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ChargeComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.HitTrackerComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RangeComponent;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.api.protection.BlockProtectionRule;
import xyz.pixelatedw.mineminenomi.api.protection.DefaultProtectionRules;
import xyz.pixelatedw.mineminenomi.init.ModEffects;
import xyz.pixelatedw.mineminenomi.wypi.BlockPlacingHelper;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class FlowerFieldNewAbility extends Ability {

    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "flower_field", new Pair[]{
            ImmutablePair.of("Freezes a small area around the user and everyone inside of it.", null)
    });

    /**
     * CHARGE_TIME is both the length passed to startCharging and the key of all three charge
     * events, so changing it moves them together; MIN_COOLDOWN and MAX_COOLDOWN feed only the
     * tooltip.
     */
    private static final int CHARGE_TIME = 100;
    private static final int MIN_COOLDOWN = 600;
    private static final int MAX_COOLDOWN = 900;

    private static final int ICE_RANGE = 12;
    private static final float ENTITY_FREEZE_RANGE = 1.0F;

    public static final AbilityCore<FlowerFieldNewAbility> INSTANCE = new AbilityCore.Builder<>("Flower Field", AbilityCategory.DEVIL_FRUITS, FlowerFieldNewAbility::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(
                    AbilityDescriptionLine.NEW_LINE,
                    CooldownComponent.getTooltip(MIN_COOLDOWN, MAX_COOLDOWN),
                    ChargeComponent.getTooltip(CHARGE_TIME),
                    RangeComponent.getTooltip(16 * 2, RangeComponent.RangeType.AOE)
            )
            .build();

    private static final BlockProtectionRule PROTECTION_RULE = new BlockProtectionRule.Builder(DefaultProtectionRules.CORE_FOLIAGE_ORE_LIQUID)
            .addReplaceRules((world, pos, state) -> {
                // Only a Blocks.field_150431_aC (snow layer) state with SnowBlock.field_176315_a of 6 or more
                // is handled here. The rule sets MORI_BLOCK itself before returning true, and
                // every other state returns false.
                if(state.func_177230_c().equals(Blocks.field_150431_aC) && state.func_177229_b(SnowBlock.field_176315_a) > 5) {
                    world.func_180501_a(pos, CartBlocks.MORI_BLOCK.get().func_176223_P(), 3);
                    return true;
                }
                return false;
            })
            .build();

    private final BlockPlacingHelper blockPlacingHelper;
    private final ChargeComponent chargeComponent;
    private final RangeComponent rangeComponent;
    private final HitTrackerComponent hitTrackerComponent;

    public FlowerFieldNewAbility(AbilityCore<FlowerFieldNewAbility> core) {
        super(core);
        this.blockPlacingHelper = new BlockPlacingHelper();
        // The predicate is true once getChargePercentage exceeds 0.5; what that test governs is
        // decided inside ChargeComponent.
        this.chargeComponent = new ChargeComponent(this, (comp) -> comp.getChargePercentage() > 0.5D)
                .addStartEvent(CHARGE_TIME, this::startChargeEvent)
                .addTickEvent(CHARGE_TIME, this::duringChargeEvent)
                .addEndEvent(CHARGE_TIME, this::stopChargeEvent);
        this.rangeComponent = new RangeComponent(this);
        this.hitTrackerComponent = new HitTrackerComponent(this);
        this.isNew = true;

        this.addComponents(this.chargeComponent, this.rangeComponent, this.hitTrackerComponent);
        this.addCanUseCheck(AbilityHelper::requiresOnGround);
        this.addUseEvent(this::onUseEvent);
    }

    private void onUseEvent(LivingEntity entity, IAbility ability) {
        // Skipping startCharging while a charge runs keeps startChargeEvent from firing
        // mid-charge, which would wipe the hit tracker and the pending block set.
        if (!this.chargeComponent.isCharging()) {
            this.chargeComponent.startCharging(entity, CHARGE_TIME);
        }
    }

    private void startChargeEvent(LivingEntity entity, IAbility ability) {
        if (!entity.field_70170_p.field_72995_K) {
            // Clearing both lets targets from an earlier charge be affected again and drops
            // positions an earlier charge did not place.
            this.hitTrackerComponent.clearHits();
            this.blockPlacingHelper.clearList();

            double radiusXZ = 32; //this needs to be the equal to or larger than the ability range
            double radiusY = 3;

            entity.field_70170_p.func_184133_a(null, entity.func_233580_cy_(), SoundEvents.field_206940_M, SoundCategory.PLAYERS, 10, 1);
            WyHelper.spawnParticleEffect(CartParticleEffects.FLOWER_FIELD.get(), entity, entity.func_226277_ct_(), entity.func_226278_cu_(), entity.func_226281_cx_()); // This is to spawn the particle only once

            BlockPos.Mutable mutpos = new BlockPos.Mutable();

            // Bounds are half-open, so y runs -3 to 2 and x, z run -32 to 31, giving 6 * 64 * 64 =
            // 24576 candidates per scan.
            for (double y = -radiusY; y < radiusY; y++) {
                for (double x = -radiusXZ; x < radiusXZ; x++) {
                    for (double z = -radiusXZ; z < radiusXZ; z++) {
                        double posX = entity.func_226277_ct_() + x;
                        double posY = entity.func_226278_cu_() + y;
                        double posZ = entity.func_226281_cx_() + z;

                        // Each axis draws two fresh thresholds in the range 16 to 24 (radiusXZ *
                        // 0.5 and * 0.75), and an offset past either is shifted by a random -5 to
                        // 5, roughening the outer band. Example: x = -20 with a drawn threshold of
                        // 18 gives -20 < -18, so posX moves; x = 10 never moves.
                        posX += (x < -WyHelper.randomWithRange((int) (radiusXZ * 0.5), (int) (radiusXZ * 0.75)) || x > WyHelper.randomWithRange((int) (radiusXZ * 0.5), (int) (radiusXZ * 0.75)) ? WyHelper.randomWithRange(-5, 5) : 0);
                        posZ += (z < -WyHelper.randomWithRange((int) (radiusXZ * 0.5), (int) (radiusXZ * 0.75)) || z > WyHelper.randomWithRange((int) (radiusXZ * 0.5), (int) (radiusXZ * 0.75)) ? WyHelper.randomWithRange(-5, 5) : 0);

                        if (AbilityHelper.canPlaceBlock(entity.field_70170_p, posX, posY, posZ, CartBlocks.MORI_BLOCK.get().func_176223_P(), 3, PROTECTION_RULE)) {

                            mutpos.func_189532_c(posX, posY, posZ);
                            // The weight is the squared length of the unjittered offsets,
                            // truncated to int, so jitter leaves it unchanged: x = 3, y = 1, z = 4
                            // gives 9 + 1 + 16 = 26.
                            this.blockPlacingHelper.addBlockPos(mutpos, (int) (x * x + y * y + z * z));
                        }
                    }
                }
            }
        }
    }

    private void duringChargeEvent(LivingEntity entity, IAbility ability) {
        // A 2-tick duration renewed every charge tick keeps movement blocked only while the charge
        // ticks, lapsing within two ticks after.
        entity.func_195064_c(new EffectInstance(ModEffects.MOVEMENT_BLOCKED.get(), 2, 1, false, false));

        Set<BlockPos> blockList = this.blockPlacingHelper.getBlockList();

        // The batch is recomputed from the remaining size each tick, and finished + 1 entries are
        // handled because the check below post-decrements: 24000 left gives 240, so 241 are
        // handled; under 100 left gives 0, so one per tick.
        int finished = blockList.size() / 100;
        Iterator<BlockPos> iterator = blockList.iterator();
        while (iterator.hasNext()) {
            BlockPos blockPos = iterator.next();
            // The old value is tested, so the break comes on the entry after the batch, and that
            // entry stays in the set for the next tick.
            if (finished-- < 0) {
                break;
            }

            AbilityHelper.placeBlockIfAllowed(entity, blockPos, CartBlocks.MORI_BLOCK.get().func_176223_P(), 3, PROTECTION_RULE);

            List<LivingEntity> targets = this.rangeComponent.getTargetsInArea(entity, blockPos, ENTITY_FREEZE_RANGE);
            for (LivingEntity target : targets) {
                if (!this.hitTrackerComponent.canHit(target)) continue;
                EffectInstance instance = new EffectInstance(CartEffects.OVERGROWN.get(), 100, 0);
                target.func_195064_c(instance);
            }

            // Removing through the iterator drops the handled position from the set getBlockList
            // returned, so the next batch starts with positions not yet handled.
            iterator.remove();
        }

    }

    private void stopChargeEvent(LivingEntity entity, IAbility ability) {
        // Removing before the boost check keeps the bonus from carrying into a cast where
        // MoriHelper.isFruitBoosted is false.
        this.cooldownComponent.getBonusManager().removeBonus(MoriHelper.FOREST_COOLDOWN_BONUS);

        if (MoriHelper.isFruitBoosted(entity)) {
            this.cooldownComponent.getBonusManager().addBonus(MoriHelper.FOREST_COOLDOWN_BONUS, "Forest and Jungle Cooldown Bonus", BonusOperation.MUL, 0.8F);
        }

        // The cooldown is 400 plus getChargeTime(): a charge time of 100 gives 500, or 400 after
        // the 0.8 multiplier.
        this.cooldownComponent.startCooldown(entity, 400.0F + this.chargeComponent.getChargeTime());
    }
}
