/*
 * Turns a charged ability into a spreading field of gold blocks around the user. A first use
 * starts the charge. onChargeStart scans the area once and queues every position where a gold
 * block may go. Each onChargeTick then places one slice of that queue, roots and marks nearby
 * entities, and removes the positions it handled. Charge start, tick and end share the queue in
 * blockPlacingHelper, the slice size in batchSize, and the per-charge lists of targets and encased
 * blocks. onChargeEnd resets those lists, stops the continuous component and starts a cooldown
 * that grows with the charge time.
 */
package net.talsario.cartaddon.abilities.goru;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import net.minecraft.block.BlockState;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.network.play.server.SPlayEntityEffectPacket;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.ITextComponent;
import net.talsario.cartaddon.init.CartBlocks;
import net.talsario.cartaddon.init.CartEffects;
import net.talsario.cartaddon.init.CartParticleEffects;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.abilities.yami.AbsorbedBlocksAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AnimationComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ChargeComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.HitTrackerComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RangeComponent;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.api.protection.DefaultProtectionRules;
import xyz.pixelatedw.mineminenomi.init.ModBlocks;
import xyz.pixelatedw.mineminenomi.init.ModEffects;
import xyz.pixelatedw.mineminenomi.wypi.BlockPlacingHelper;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class GoldenAgeAbility extends Ability {

    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "golden_age",
            ImmutablePair.of("The user spreads gold over " +
                    "the target area, which encases everyone within.", null));
    /**
     * Charge length in ticks; onChargeStart also divides the number of queued positions by it to
     * get the per-tick slice.
     */
    private static final int CHARGE_TIME = 100;
    /**
     * Both bounds only feed the tooltip; the cooldown actually started is computed in onChargeEnd.
     */
    private static final int MAX_COOLDOWN = 500;
    private static final float MIN_COOLDOWN = 300;
    private static final int RANGE = 32;
    public static final AbilityCore<GoldenAgeAbility> INSTANCE = new AbilityCore.Builder<GoldenAgeAbility>("Golden Age", AbilityCategory.DEVIL_FRUITS, GoldenAgeAbility::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, ChargeComponent.getTooltip(CHARGE_TIME), CooldownComponent.getTooltip(MIN_COOLDOWN, MAX_COOLDOWN), RangeComponent.getTooltip(RANGE, RangeComponent.RangeType.AOE))
            .build();
    private final ChargeComponent chargeComponent = new ChargeComponent(this)
            .addStartEvent(this::onChargeStart)
            .addTickEvent(this::onChargeTick)
            .addEndEvent(this::onChargeEnd);
    private final ContinuousComponent continuousComponent;
    private final AnimationComponent animationComponent;
    private final RangeComponent rangeComponent;
    /**
     * Entities already rooted during the current charge, so each one gets the movement block and
     * the packet at most once per charge; cleared in onChargeEnd.
     */
    private List<LivingEntity> targets = new ArrayList<>();
    /**
     * Per-tick slice size set in onChargeStart; the tick loop handles batchSize + 1 positions
     * before returning.
     */
    private int batchSize;
    private final BlockPlacingHelper blockPlacingHelper = new BlockPlacingHelper();
    /**
     * Original state and position of each block replaced with gold during this charge.
     */
    private List<AbsorbedBlocksAbility.BlockData> encasedBlocks = new ArrayList<>();
    private final HitTrackerComponent hitTrackerComponent;

    public GoldenAgeAbility(AbilityCore<GoldenAgeAbility> core) {
        super(core);
        this.continuousComponent = new ContinuousComponent(this, true);
        this.animationComponent = new AnimationComponent(this);
        this.rangeComponent = new RangeComponent(this);
        this.hitTrackerComponent = new HitTrackerComponent(this);
        this.isNew = true;
        this.addComponents(this.chargeComponent, this.continuousComponent, this.animationComponent, this.rangeComponent, this.hitTrackerComponent);

        this.addUseEvent(this::onUseEvent);
    }

    /**
     * Acts only when field_72995_K of the entity's world is false. A use while idle starts the
     * 100-tick charge. A use during the charge ends it early only once getChargePercentage reaches
     * 0.2; earlier presses do nothing.
     */
    private void onUseEvent(LivingEntity entity, IAbility ability) {
        if (!entity.field_70170_p.field_72995_K) {
            if (!this.chargeComponent.isCharging()) {
                this.chargeComponent.startCharging(entity, CHARGE_TIME);
            } else {
                if (this.chargeComponent.getChargePercentage() >= 0.2F)
                    this.chargeComponent.stopCharging(entity);
            }
        }
    }

    /**
     * Scans a box of 64 x 6 x 64 offsets (i and k from -32 to 31, j from -3 to 2).
     */
    private void onChargeStart(LivingEntity entity, IAbility ability) {
        if (!entity.field_70170_p.field_72995_K) {
            // Drops positions left over from an earlier charge so the new scan fills an empty
            // queue.
            this.blockPlacingHelper.clearList();
            // With RANGE 32, each edge threshold is WyHelper.randomWithRange(20, 32), since
            // (int)(32 * 0.65) is 20 and (int)(32 * 1.0) is 32. Each comparison draws its own
            // threshold, so an offset such as i = 25 is jittered by -2..2 only on the ticks where
            // a drawn value falls below 25.
            float spread = 0.65F;
            BlockPos.Mutable mutpos = new BlockPos.Mutable();
            for (int i = -RANGE; i < RANGE; i++) {
                for (int j = -3; j < 3; j++) {
                    for (int k = -RANGE; k < RANGE; k++) {
                        // Positions near the outer edge get a random offset so the border looks ragged
                        double posX = entity.func_226277_ct_() + i + ((i < -WyHelper.randomWithRange((int) (RANGE * spread), (int) (RANGE * (spread + 0.35F))) || i > WyHelper.randomWithRange((int) (RANGE * spread), (int) (RANGE * (spread + 0.35F)))) ? WyHelper.randomWithRange(-2, 2) : 0);
                        double posY = entity.func_226278_cu_() + j;
                        double posZ = entity.func_226281_cx_() + k + ((k < -WyHelper.randomWithRange((int) (RANGE * spread), (int) (RANGE * (spread + 0.35F))) || k > WyHelper.randomWithRange((int) (RANGE * spread), (int) (RANGE * (spread + 0.35F)))) ? WyHelper.randomWithRange(-2, 2) : 0);

                        // A position is queued only if canPlaceBlock accepts a gold block there
                        // under CORE_FOLIAGE_ORE; the same rule set is checked again when the
                        // block is actually placed.
                        if (AbilityHelper.canPlaceBlock(entity.field_70170_p, posX, posY, posZ, CartBlocks.GORU_BLOCK.get().func_176223_P(), 3, DefaultProtectionRules.CORE_FOLIAGE_ORE)) {
                            mutpos.func_189532_c(posX, posY, posZ);
                            // The second argument is the squared distance of the unjittered offset
                            // from the centre; for example, offset (3, 1, 4) passes 26.
                            this.blockPlacingHelper.addBlockPos(mutpos, i * i + j * j + k * k);
                        }
                    }
                }
            }
            // This is integer division, so 5000 positions give 50. Fewer than 100 positions give
            // 0, and the tick loop then still handles one position per tick.
            this.batchSize = this.blockPlacingHelper.getBlockList().size() / CHARGE_TIME;
        }
    }

    private void onChargeTick(LivingEntity entity, IAbility ability) {
        if (!entity.field_70170_p.field_72995_K) {
            // The 2-tick effect lapses unless it is renewed, so the user stays rooted only while
            // the charge keeps ticking.
            entity.func_195064_c(new EffectInstance(ModEffects.MOVEMENT_BLOCKED.get(), 2, 1, false, false));
            Set<BlockPos> blockList = this.blockPlacingHelper.getBlockList();
            // Only a slice of the queued blocks is placed each tick
            int finished = this.batchSize;
            int i = 0;
            for (Iterator<BlockPos> iterator = blockList.iterator(); iterator.hasNext(); ) {
                BlockPos blockPos = iterator.next();

                // This runs size / 100 + 1 blocks per tick, sized from the queue at charge start.
                // For example, 5000 queued gives 51 blocks on every tick, so the whole queue is
                // placed within the charge.
                if (finished-- < 0)
                    return;

                // Particles spawn only where the material of the block above the position fails
                // func_76218_k.
                if (!entity.field_70170_p.func_180495_p(blockPos.func_177984_a()).func_185904_a().func_76218_k()) {
                    WyHelper.spawnParticleEffect(CartParticleEffects.GOLDEN_AGE.get(), entity, blockPos.func_177958_n(), blockPos.func_177956_o() + 0.5, blockPos.func_177952_p());
                }

                BlockState oldState = entity.field_70170_p.func_180495_p(blockPos);
                // A block whose current state is the default state of MOCHI_BLOCK, MORI_BLOCK or
                // DARKNESS is left in place. Otherwise the old state is recorded only when
                // placeBlockIfAllowed reports success.
                if (oldState != CartBlocks.MOCHI_BLOCK.get().func_176223_P() && oldState != CartBlocks.MORI_BLOCK.get().func_176223_P() && oldState != ModBlocks.DARKNESS.get().func_176223_P() && AbilityHelper.placeBlockIfAllowed(entity, blockPos, CartBlocks.GORU_BLOCK.get().func_176223_P(), 3, DefaultProtectionRules.CORE_FOLIAGE_ORE))
                    this.encasedBlocks.add(new AbsorbedBlocksAbility.BlockData(oldState, blockPos));

                List<LivingEntity> targets = this.rangeComponent.getTargetsInArea(entity, blockPos, 1.5F);
                for (LivingEntity target : targets) {
                    // Skips entities already rooted this charge and any entity whose
                    // func_110124_au value matches the user's.
                    if (!this.targets.contains(target) && target.func_110124_au() != entity.func_110124_au()) {
                        this.targets.add(target);
                        EffectInstance instance = new EffectInstance(ModEffects.MOVEMENT_BLOCKED.get(), 2, 1);
                        target.func_195064_c(instance);
                        // When the user is a server player, the effect packet also goes to that
                        // player's connection, so their client shows the effect on the target.
                        if (entity instanceof ServerPlayerEntity)
                            ((ServerPlayerEntity) entity).field_71135_a.func_147359_a(new SPlayEntityEffectPacket(target.func_145782_y(), instance));
                        WyHelper.spawnParticleEffect(CartParticleEffects.GOLDEN_AGE.get(), entity, target.func_226277_ct_(), target.func_226278_cu_(), target.func_226281_cx_());
                    }
                }

                i++;
                // Removing the processed position stops it being handled again.
                iterator.remove();

                // The area is queried again after removal. Every entity within 1.5 blocks that
                // hitTrackerComponent.canHit accepts gets GOLDEN_STATUE for 100 ticks, with no
                // check against this.targets or the user.
                List<LivingEntity> targetsB = this.rangeComponent.getTargetsInArea(entity, blockPos, 1.5F);
                for (LivingEntity targetB : targetsB) {
                    if (this.hitTrackerComponent.canHit(targetB)) {
                        EffectInstance instance = new EffectInstance(CartEffects.GOLDEN_STATUE.get(), 100, 0);
                        targetB.func_195064_c(instance);
                    }
                }
            }

        }
    }

    private void onChargeEnd(LivingEntity entity, IAbility ability) {
        if (!entity.field_70170_p.field_72995_K) {
            // Resetting the list lets the next charge root the same entities again.
            this.targets.clear();

            this.encasedBlocks = new ArrayList<>();

            continuousComponent.stopContinuity(entity);
            // Cooldown is MIN_COOLDOWN plus twice getChargeTime(); for example, 100 gives 300 +
            // 200 = 500, equal to MAX_COOLDOWN.
            super.cooldownComponent.startCooldown(entity, (MIN_COOLDOWN + this.chargeComponent.getChargeTime() * 2));

        }
    }
}
