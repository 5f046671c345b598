/*
 * Charged area ability that turns a region of about 42 by 6 by 42 blocks around the user into
 * swamp blocks where placement is allowed, and applies effects to the entities inside. The first
 * use starts a 100-tick charge, and onChargeStart scans the region once to queue positions in
 * blockPlacingHelper. Each onChargeTick drains a slice of that queue, replacing blocks and
 * affecting nearby entities, while targets records who was already movement-blocked. onChargeEnd
 * resets the per-charge lists and starts a cooldown that grows with charge time.
 */
package net.talsario.cartaddon.abilities.numa;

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
import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.abilities.yami.AbsorbedBlocksAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AbilityComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AnimationComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ChargeComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.HitTrackerComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RangeComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceElement;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.api.protection.DefaultProtectionRules;
import xyz.pixelatedw.mineminenomi.init.ModBlocks;
import xyz.pixelatedw.mineminenomi.init.ModEffects;
import xyz.pixelatedw.mineminenomi.particles.effects.ParticleEffect;
import xyz.pixelatedw.mineminenomi.wypi.BlockPlacingHelper;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class SwampWorldAbility extends Ability {
    private static final ITextComponent[] DESCRIPTION;
    private static final int CHARGE_TIME = 100;
    private static final int MAX_COOLDOWN = 500;
    private static final float MIN_COOLDOWN = 300.0F;
    private static final int RANGE = 21;
    public static final AbilityCore<SwampWorldAbility> INSTANCE;
    private final ChargeComponent chargeComponent;
    private final ContinuousComponent continuousComponent;
    private final AnimationComponent animationComponent;
    private final RangeComponent rangeComponent;
    private final HitTrackerComponent hitTrackerComponent;
    /**
     * Entities already movement-blocked during the current charge, so each one is blocked and sent
     * a packet once; cleared in onChargeEnd.
     */
    private List<LivingEntity> targets;
    private final BlockPlacingHelper blockPlacingHelper;
    /**
     * Previous state and position of each block replaced this charge; onChargeEnd swaps in an
     * empty list.
     */
    private List<AbsorbedBlocksAbility.BlockData> encasedBlocks;

    public SwampWorldAbility(AbilityCore<SwampWorldAbility> core) {
        super(core);
        this.chargeComponent = (new ChargeComponent(this)).addStartEvent(this::onChargeStart).addTickEvent(this::onChargeTick).addEndEvent(this::onChargeEnd);
        this.continuousComponent = new ContinuousComponent(this, true);
        this.animationComponent = new AnimationComponent(this);
        this.rangeComponent = new RangeComponent(this);
        this.targets = new ArrayList();
        this.blockPlacingHelper = new BlockPlacingHelper();
        this.encasedBlocks = new ArrayList();
        this.hitTrackerComponent = new HitTrackerComponent(this);
        this.isNew = true;
        this.addComponents(new AbilityComponent[]{this.chargeComponent, this.continuousComponent, this.animationComponent, this.rangeComponent, this.hitTrackerComponent});
        this.addUseEvent(this::onUseEvent);
    }

    /**
     * Acts as a toggle: the first use begins the charge, and a later use ends it early only once
     * enough charge has built up.
     */
    private void onUseEvent(LivingEntity entity, IAbility ability) {
        // All work happens only where field_72995_K is false.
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
            this.blockPlacingHelper.clearList();
            float spread = 0.65F;
            BlockPos.Mutable mutpos = new BlockPos.Mutable();

            // Offsets run from -21 to 20 on x and z and from -3 to 2 on y, so up to 42 × 6 × 42 =
            // 10584 positions are tested.
            for(int i = -21; i < 21; ++i) {
                for(int j = -3; j < 3; ++j) {
                    for(int k = -21; k < 21; ++k) {
                        // Positions near the outer edge get a random offset so the border is uneven
                        double posX = entity.func_226277_ct_() + (double)i + ((double)i < (double)(-WyHelper.randomWithRange((int)(21.0F * spread), (int)(21.0F * (spread + 0.35F)))) || (double)i > (double)(WyHelper.randomWithRange((int)(21.0F * spread), (int)(21.0F * (spread + 0.35F)))) ? (double)WyHelper.randomWithRange(-2, 2) : 0.0D);
                        double posY = entity.func_226278_cu_() + (double)j;
                        // Same jitter on z, with fresh limits: each side draws its own limit
                        // starting from (int)(21 × 0.65) = 13, so with a drawn limit of 15, k = 16
                        // shifts posZ by randomWithRange(-2, 2) and k = 10 does not.
                        double posZ = entity.func_226281_cx_() + (double)k + ((double)k < (double)(-WyHelper.randomWithRange((int)(21.0F * spread), (int)(21.0F * (spread + 0.35F)))) || (double)k > (double)(WyHelper.randomWithRange((int)(21.0F * spread), (int)(21.0F * (spread + 0.35F)))) ? (double)WyHelper.randomWithRange(-2, 2) : 0.0D);
                        // canPlaceBlock filters the queue now, and onChargeTick checks again with
                        // placeBlockIfAllowed because the world can change during the charge.
                        if (AbilityHelper.canPlaceBlock(entity.field_70170_p, posX, posY, posZ, CartBlocks.SWAMP_BLOCK.get().func_176223_P(), 3, DefaultProtectionRules.CORE_FOLIAGE_ORE)) {
                            mutpos.func_189532_c(posX, posY, posZ);
                            // The second argument is the squared offset from the user; for
                            // example, i = 3, j = 1, k = 4 gives 9 + 1 + 16 = 26.
                            this.blockPlacingHelper.addBlockPos(mutpos, i * i + j * j + k * k);
                        }
                    }
                }
            }

        }
    }

    private void onChargeTick(LivingEntity entity, IAbility ability) {
        if (!entity.field_70170_p.field_72995_K) {
            // Lasts only 2 ticks, so the user stays blocked only while this tick event keeps
            // reapplying it.
            EffectInstance instance = new EffectInstance(ModEffects.MOVEMENT_BLOCKED.get(), 2, 1, false, false);
            entity.func_195064_c(instance);
            Set<BlockPos> blockList = this.blockPlacingHelper.getBlockList();
            // Only a share of the queued blocks is placed each tick
            int finished = blockList.size() / 100;
            int i = 0;

            // iterator.remove() sits in the update clause, so each processed position leaves the
            // queue. The entry fetched when the budget runs out is not removed by the return and
            // is handled on a later tick.
            for(Iterator iterator = blockList.iterator(); iterator.hasNext(); iterator.remove()) {
                BlockPos blockPos = (BlockPos)iterator.next();
                // Budget trace: with 10584 queued, finished is 105 and values 105 down to 0 pass,
                // so 106 blocks are handled before the next entry sees -1. With fewer than 100
                // queued, one block is handled per tick.
                if (finished-- < 0) {
                    return;
                }

                // Particles spawn only when func_76218_k is false for the material at
                // blockPos.func_177984_a(), raised 0.5 in y.
                if (!entity.field_70170_p.func_180495_p(blockPos.func_177984_a()).func_185904_a().func_76218_k()) {
                    WyHelper.spawnParticleEffect((ParticleEffect)CartParticleEffects.SWAMP_WORLD.get(), entity, (double)blockPos.func_177958_n(), blockPos.func_177956_o() + 0.5D, (double)blockPos.func_177952_p());
                }

                BlockState oldState = entity.field_70170_p.func_180495_p(blockPos);
                // States equal to func_176223_P() of MOCHI_BLOCK, MORI_BLOCK or DARKNESS are left
                // untouched, and the old state is recorded only when placeBlockIfAllowed reports
                // success.
                if (oldState != CartBlocks.MOCHI_BLOCK.get().func_176223_P() && oldState != CartBlocks.MORI_BLOCK.get().func_176223_P() && oldState != ModBlocks.DARKNESS.get().func_176223_P() && AbilityHelper.placeBlockIfAllowed(entity, blockPos, CartBlocks.SWAMP_BLOCK.get().func_176223_P(), 3, DefaultProtectionRules.CORE_FOLIAGE_ORE)) {
                    this.encasedBlocks.add(new AbsorbedBlocksAbility.BlockData(oldState, blockPos));
                }

                // This local list shadows the field; this.targets is the per-charge record checked
                // below.
                List<LivingEntity> targets = this.rangeComponent.getTargetsInArea(entity, blockPos, 1.5F);
                Iterator targetIterator = targets.iterator();

                while(targetIterator.hasNext()) {
                    LivingEntity target = (LivingEntity)targetIterator.next();
                    // Skips entities already blocked this charge and any whose func_110124_au is
                    // the same object as the user's.
                    if (!this.targets.contains(target) && target.func_110124_au() != entity.func_110124_au()) {
                        this.targets.add(target);
                        instance = new EffectInstance(ModEffects.MOVEMENT_BLOCKED.get(), 2, 1);
                        target.func_195064_c(instance);
                        // The effect is also sent to the using player's own connection, keyed by
                        // the target's func_145782_y id.
                        if (entity instanceof ServerPlayerEntity) {
                            ((ServerPlayerEntity)entity).field_71135_a.func_147359_a(new SPlayEntityEffectPacket(target.func_145782_y(), instance));
                        }
                        WyHelper.spawnParticleEffect((ParticleEffect)CartParticleEffects.SWAMP_WORLD.get(), entity, target.func_226277_ct_(), target.func_226278_cu_(), target.func_226281_cx_());
                    }
                }

                ++i;
                // The same 1.5 area is queried again; this pass is gated by
                // hitTrackerComponent.canHit instead of the targets list and applies SWAMPY for
                // 100 ticks at amplifier 0.
                List<LivingEntity> targetsB = this.rangeComponent.getTargetsInArea(entity, blockPos, 1.5F);
                Iterator targetBIterator = targetsB.iterator();

                while(targetBIterator.hasNext()) {
                    LivingEntity targetB = (LivingEntity)targetBIterator.next();
                    if (this.hitTrackerComponent.canHit(targetB)) {
                        instance = new EffectInstance(CartEffects.SWAMPY.get(), 100, 0);
                        targetB.func_195064_c(instance);
                    }
                }
            }

        }
    }

    private void onChargeEnd(LivingEntity entity, IAbility ability) {
        if (!entity.field_70170_p.field_72995_K) {
            this.targets.clear();
            this.encasedBlocks = new ArrayList();
            this.continuousComponent.stopContinuity(entity);
            // If getChargeTime() returns 100, the cooldown is 300 + 100 × 2 = 500, matching
            // MAX_COOLDOWN in the tooltip; at 20 it would be 340.
            super.cooldownComponent.startCooldown(entity, MIN_COOLDOWN + (float)this.chargeComponent.getChargeTime() * 2.0F);
        }
    }

    static {
        // DESCRIPTION must be assigned before INSTANCE because the builder on the next line reads
        // it; neither field has an initializer of its own.
        DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "swamp_world", new Pair[]{ImmutablePair.of("The user spreads gold over the target area, which encases everyone within.", (Object)null)});
        // The tooltip shows a 32-block area range, while the scan in onChargeStart reaches 21
        // blocks out.
        INSTANCE = (new AbilityCore.Builder("Swamp World", AbilityCategory.DEVIL_FRUITS, SwampWorldAbility::new)).addDescriptionLine(DESCRIPTION).addAdvancedDescriptionLine(new AbilityDescriptionLine.IDescriptionLine[]{AbilityDescriptionLine.NEW_LINE, ChargeComponent.getTooltip(CHARGE_TIME), CooldownComponent.getTooltip(MIN_COOLDOWN, MAX_COOLDOWN), RangeComponent.getTooltip(32.0F, RangeComponent.RangeType.AOE)}).setSourceElement(SourceElement.SLIME).build();
    }
}
