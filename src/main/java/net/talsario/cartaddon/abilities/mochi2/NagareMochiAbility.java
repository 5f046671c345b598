/*
 * Turns a wide area around the user into mochi blocks during a charge of up to 100 ticks and
 * blocks the movement of living entities caught in it. Starting the charge scans the area and
 * queues every position where a mochi block may be placed. Each charge tick converts part of that
 * queue, records the replaced states and blocks newly touched entities. Ending the charge resets
 * the per-use lists and starts a cooldown scaled by how far the charge got. A second use ends the
 * charge early once it is at least 20% done, and every hook does nothing on the client.
 */
package net.talsario.cartaddon.abilities.mochi2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import net.talsario.cartaddon.init.CartAbilityPools;
import net.talsario.cartaddon.init.CartBlocks;
import net.talsario.cartaddon.init.CartParticleEffects;
import net.minecraft.block.BlockState;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.network.play.server.SPlayEntityEffectPacket;
import net.minecraft.potion.EffectInstance;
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
import xyz.pixelatedw.mineminenomi.api.abilities.components.AnimationComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ChargeComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.HitTrackerComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.PoolComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RangeComponent;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.api.protection.DefaultProtectionRules;
import xyz.pixelatedw.mineminenomi.init.ModBlocks;
import xyz.pixelatedw.mineminenomi.init.ModEffects;
import xyz.pixelatedw.mineminenomi.wypi.BlockPlacingHelper;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class NagareMochiAbility extends Ability {
    private static final float COOLDOWN_BONUS = 0.8F;
    private static final ITextComponent[] DESCRIPTION;
    /**
     * Charge length in ticks, given to startCharging and to the tooltip.
     */
    private static final int CHARGE_TIME = 100;
    /**
     * The cooldown actually started is MAX_COOLDOWN times the charge fraction, with a floor of
     * 0.75, so it spans 450 to 600 ticks. MIN_COOLDOWN is read only by the tooltip.
     */
    private static final int MAX_COOLDOWN = 600;
    private static final float MIN_COOLDOWN = 400.0F;
    /**
     * Tooltip range; the scan loops in onChargeStart use the matching literal 32.
     */
    private static final int RANGE = 32;
    public static final AbilityCore<NagareMochiAbility> INSTANCE;
    private final ChargeComponent chargeComponent;
    private final ContinuousComponent continuousComponent;
    private final AnimationComponent animationComponent;
    private final RangeComponent rangeComponent;
    /**
     * Entities already given the movement block during the current charge. They are cleared at
     * charge end, so each entity is affected once per use.
     */
    private List<LivingEntity> targets;
    /**
     * Holds the queue of positions built at charge start and drained by the charge ticks.
     */
    private final BlockPlacingHelper blockPlacingHelper;
    /**
     * Original state and position of each block turned into mochi during the current charge;
     * replaced by an empty list at charge end.
     */
    private List<AbsorbedBlocksAbility.BlockData> encasedBlocks;
    private final HitTrackerComponent hitTrackerComponent;
    private final PoolComponent poolComponent;

    public NagareMochiAbility(AbilityCore<NagareMochiAbility> core) {
        super(core);

        this.chargeComponent = (new ChargeComponent(this)).addStartEvent(this::onChargeStart).addTickEvent(this::onChargeTick).addEndEvent(this::onChargeEnd);
        // Has no hooks of its own; onChargeEnd calls stopContinuity on it.
        this.continuousComponent = new ContinuousComponent(this, true);
        this.animationComponent = new AnimationComponent(this);
        this.rangeComponent = new RangeComponent(this);
        this.targets = new ArrayList();
        this.blockPlacingHelper = new BlockPlacingHelper();
        this.encasedBlocks = new ArrayList();
        this.hitTrackerComponent = new HitTrackerComponent(this);
        this.poolComponent = new PoolComponent(this, CartAbilityPools.MOCHI_ABILITY);

        this.isNew = true;
        this.addComponents(this.poolComponent, this.chargeComponent, this.continuousComponent, this.animationComponent, this.rangeComponent, this.hitTrackerComponent);
        this.addUseEvent(this::onUseEvent);
    }

    private void onUseEvent(LivingEntity entity, IAbility ability) {
        // All charge control runs only on the server side.
        if (!entity.field_70170_p.field_72995_K) {
            if (!this.chargeComponent.isCharging()) {
                this.chargeComponent.startCharging(entity, CHARGE_TIME);
            } else if (this.chargeComponent.getChargePercentage() >= 0.2F) {
                this.chargeComponent.stopCharging(entity);
            }

        }
    }

    private void onChargeStart(LivingEntity entity, IAbility ability) {
        if (!entity.field_70170_p.field_72995_K) {
            // Drops any positions left from an earlier charge before scanning again.
            this.blockPlacingHelper.clearList();
            float spread = 0.65F;
            BlockPos.Mutable mutpos = new BlockPos.Mutable();

            // Offsets run from -32 to 31 on x and z and from -7 to 2 on y, giving up to 64 × 10 ×
            // 64 = 40960 candidate positions.
            for(int i = -32; i < 32; ++i) {
                for(int j = -7; j < 3; ++j) {
                    for(int k = -32; k < 32; ++k) {
                        // Positions near the outer edge get a random offset for a ragged border
                        double posX = entity.func_226277_ct_() + (double)i + (double)(i < -WyHelper.randomWithRange((int)(32 * spread), (int)(32 * (spread + 0.35F))) || i > WyHelper.randomWithRange((int)(32 * spread), (int)(32 * (spread + 0.35F))) ? (double) WyHelper.randomWithRange(-2, 2) : (double)0.0F);
                        double posY = entity.func_226278_cu_() + (double)j;
                        double posZ = entity.func_226281_cx_() + (double)k + (double)(k < -WyHelper.randomWithRange((int)(32 * spread), (int)(32 * (spread + 0.35F))) || k > WyHelper.randomWithRange((int)(32 * spread), (int)(32 * (spread + 0.35F))) ? (double)WyHelper.randomWithRange(-2, 2) : (double)0.0F);
                        // Only jittered positions that pass the placement and protection test are
                        // queued.
                        if (AbilityHelper.canPlaceBlock(entity.field_70170_p, posX, posY, posZ, CartBlocks.MOCHI_BLOCK.get().func_176223_P(), 3, DefaultProtectionRules.CORE_FOLIAGE_ORE)) {
                            mutpos.func_189532_c(posX, posY, posZ);
                            // The second argument is the squared offset before jitter; for
                            // example, (3, -1, 4) gives 9 + 1 + 16 = 26.
                            this.blockPlacingHelper.addBlockPos(mutpos, i * i + j * j + k * k);
                        }
                    }
                }
            }

        }
    }

    private void onChargeTick(LivingEntity entity, IAbility ability) {
        if (!entity.field_70170_p.field_72995_K) {
            // Holds the user in place for the whole charge by renewing a 2-tick movement block on
            // every tick.
            entity.func_195064_c(new EffectInstance(ModEffects.MOVEMENT_BLOCKED.get(), 2, 1, false, false));

            // Only a fraction of the queued blocks is converted each tick
            Set<BlockPos> blockList = this.blockPlacingHelper.getBlockList();
            // The loop converts finished + 1 positions per tick, because the check below fails
            // only once the counter goes negative. For example, 40960 queued gives 409, so 410
            // conversions; under 100 queued gives 0, so one conversion. The share shrinks as the
            // queue drains.
            int finished = blockList.size() / 100;
            int i = 0;
            Iterator<BlockPos> iterator = blockList.iterator();

            while(iterator.hasNext()) {
                BlockPos blockPos = (BlockPos)iterator.next();
                if (finished-- < 0)
                    return;
                // Particles spawn only when the block above fails the material test, at the
                // position's x and z and half a block above its y.
                if (!entity.field_70170_p.func_180495_p(blockPos.func_177984_a()).func_185904_a().func_76218_k())
                    WyHelper.spawnParticleEffect(CartParticleEffects.NAGARE_MOCHI.get(), entity, (double)blockPos.func_177958_n(), (double)blockPos.func_177956_o() + (double)0.5F, (double)blockPos.func_177952_p());

                BlockState oldState = entity.field_70170_p.func_180495_p(blockPos);
                // Blocks already in any of these three states are left alone. The old state is
                // recorded only when the placement actually succeeds.
                if (oldState != CartBlocks.MORI_BLOCK.get().func_176223_P() && oldState != CartBlocks.GORU_BLOCK.get().func_176223_P() && oldState != ModBlocks.DARKNESS.get().func_176223_P() && AbilityHelper.placeBlockIfAllowed(entity, blockPos, CartBlocks.MOCHI_BLOCK.get().func_176223_P(), 3, DefaultProtectionRules.CORE_FOLIAGE_ORE)) {
                    AbsorbedBlocksAbility.BlockData data = new AbsorbedBlocksAbility.BlockData(oldState, blockPos);
                    this.encasedBlocks.add(data);
                }

                // Looks for entities within 1.5 of each converted position, so entities are caught
                // as the conversion reaches them.
                List<LivingEntity> targets = this.rangeComponent.getTargetsInArea(entity, blockPos, 1.5F);
                Iterator targetIterator = targets.iterator();

                while(targetIterator.hasNext()) {
                    LivingEntity target = (LivingEntity)targetIterator.next();
                    // The UUID comparison excludes the user, and this.targets stops an entity from
                    // being processed twice in one charge.
                    if (!this.targets.contains(target) && target.func_110124_au() != entity.func_110124_au()) {
                        this.targets.add(target);
                        EffectInstance instance = new EffectInstance(ModEffects.MOVEMENT_BLOCKED.get(), 2, 1);
                        target.func_195064_c(instance);
                        // For a player user, the target's effect is also sent over that player's
                        // connection so their client shows it.
                        if (entity instanceof ServerPlayerEntity)
                            ((ServerPlayerEntity)entity).field_71135_a.func_147359_a(new SPlayEntityEffectPacket(target.func_145782_y(), instance));
                        WyHelper.spawnParticleEffect(CartParticleEffects.NAGARE_MOCHI.get(), entity, target.func_226277_ct_(), target.func_226278_cu_(), target.func_226281_cx_());
                    }
                }

                ++i;
                // Removing through the iterator drains the queue, so later ticks carry on with the
                // remaining positions and do nothing once it is empty.
                iterator.remove();
            }
        }

    }

    private void onChargeEnd(LivingEntity entity, IAbility ability) {
        if (!entity.field_70170_p.field_72995_K) {
            // Resets the per-use state so the next charge starts with no affected entities and no
            // recorded blocks.
            this.targets.clear();
            this.encasedBlocks = new ArrayList();
            this.continuousComponent.stopContinuity(entity);
            // Cooldown is 600 times the charge fraction, but never below 0.75 of it. For example,
            // stopping at 20% gives 450 ticks, 90% gives 540 and a full charge gives 600.
            super.cooldownComponent.startCooldown(entity, (float)(MAX_COOLDOWN * Math.max((double)0.75F, (double)this.chargeComponent.getChargePercentage())));
        }

    }

    static {
        DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "nagare_mochi", new Pair[]{ImmutablePair.of("The user transforms the ground around them into mochi, slowing enemies and allies alike.", null)});
        // The tooltip shows a 400 to 600 cooldown range and an area range of 32, taken from the
        // constants above.
        INSTANCE = (new AbilityCore.Builder("Nagare Mochi", AbilityCategory.DEVIL_FRUITS, NagareMochiAbility::new)).addDescriptionLine(DESCRIPTION).addAdvancedDescriptionLine(new AbilityDescriptionLine.IDescriptionLine[]{AbilityDescriptionLine.NEW_LINE, ChargeComponent.getTooltip(CHARGE_TIME), CooldownComponent.getTooltip(MIN_COOLDOWN, (float)MAX_COOLDOWN), RangeComponent.getTooltip((float)RANGE, RangeComponent.RangeType.AOE)}).build();
    }
}
