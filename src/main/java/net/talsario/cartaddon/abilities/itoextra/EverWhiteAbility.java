/*
 * Charged ability that covers a wide, shallow box around the user with string blocks over the
 * length of the charge. Charge start queues every position that passes the placement check and
 * works out a per-tick batch size. Each charge tick places the next batch, records the replaced
 * block states, and pins the user and any entity caught near a new block. Charge end releases the
 * targets and starts the cooldown. The targets list and batch size are shared between these
 * callbacks, so charge start has to run before any tick.
 */
package net.talsario.cartaddon.abilities.itoextra;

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
import net.talsario.cartaddon.init.CartParticleEffects;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.abilities.yami.AbsorbedBlocksAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AnimationComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ChargeComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.HitTrackerComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RangeComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceElement;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.api.protection.DefaultProtectionRules;
import xyz.pixelatedw.mineminenomi.init.ModAnimations;
import xyz.pixelatedw.mineminenomi.init.ModBlocks;
import xyz.pixelatedw.mineminenomi.init.ModEffects;
import xyz.pixelatedw.mineminenomi.wypi.BlockPlacingHelper;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class EverWhiteAbility extends Ability {
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText(
            "mineminenomi", "ever_white", ImmutablePair.of("The user spreads thick string over the target area.", null));
    /**
     * Charge length in ticks; it also divides the queue size in onChargeStart, so placing the
     * whole area is spread over this many ticks.
     */
    private static final int CHARGE_TIME = 100;
    /**
     * Cooldown in ticks, started when the charge ends.
     */
    private static final int MAX_COOLDOWN = 500;
    private static final float MIN_COOLDOWN = 300;
    /**
     * Half-width of the box on X and Z; the Y half-height is RANGE / 3, that is 10, giving a 64 x
     * 20 x 64 grid of candidate positions.
     */
    private static final int RANGE = 32;

    public static final AbilityCore<EverWhiteAbility> INSTANCE = new AbilityCore.Builder<EverWhiteAbility>(
            "Ever White", AbilityCategory.DEVIL_FRUITS, EverWhiteAbility::new)
            .addDescriptionLine(DESCRIPTION)
            .setSourceElement(SourceElement.EXPLOSION)
            .build();

    private final ChargeComponent chargeComponent = new ChargeComponent(this)
            .addStartEvent(this::onChargeStart)
            .addTickEvent(this::onChargeTick)
            .addEndEvent(this::onChargeEnd);
    private final ContinuousComponent continuousComponent = new ContinuousComponent(this, true);
    private final AnimationComponent animationComponent = new AnimationComponent(this);
    private final RangeComponent rangeComponent = new RangeComponent(this);
    private final HitTrackerComponent hitTrackerComponent = new HitTrackerComponent(this);

    private final BlockPlacingHelper blockPlacingHelper = new BlockPlacingHelper();

    /**
     * Entities pinned in place during the current charge; filled in onChargeTick and cleared in
     * onChargeEnd.
     */
    private List<LivingEntity> targets = new ArrayList<LivingEntity>();
    /**
     * Number of positions placed per tick, set in onChargeStart from the queue size.
     */
    private int batchSize;
    /**
     * Original states of positions turned to string, collected during the charge and swapped for a
     * fresh list when it ends.
     */
    private List<AbsorbedBlocksAbility.BlockData> encasedBlocks = new ArrayList<>();

    public EverWhiteAbility(AbilityCore<EverWhiteAbility> core) {
        super(core);
	    this.isNew = true;

	    this.addComponents(
                this.chargeComponent,
                this.continuousComponent,
                this.animationComponent,
                this.rangeComponent,
                this.hitTrackerComponent
        );

        this.addUseEvent(this::onUseEvent);
    }

    /**
     * A first use starts a CHARGE_TIME charge. A use while charging ends it only once 20% is done,
     * that is after 20 of the 100 ticks, so an early second tap is ignored.
     */
    private void onUseEvent(LivingEntity entity, IAbility ability) {
        if(!entity.field_70170_p.field_72995_K) {
            if(!this.chargeComponent.isCharging())
                this.chargeComponent.startCharging(entity, CHARGE_TIME);
            else if(this.chargeComponent.getChargePercentage() >= 0.2F){
                this.chargeComponent.stopCharging(entity);
            }
        }
    }

    private void onChargeStart(LivingEntity entity, IAbility ability) {
        if(!entity.field_70170_p.field_72995_K) {
            this.animationComponent.start(entity, ModAnimations.RYU_NO_IBUKI);

            // Positions left over from a charge that was ended early stay queued until this clear.
            this.blockPlacingHelper.clearList();
            // Sets the jitter threshold: each edge test draws a radius starting at 20 ((int)(32 *
            // 0.65)), drawn anew for every test, so the edge varies per position and per side.
            float spread = (float) 0.65;
            BlockPos.Mutable mutpos = new BlockPos.Mutable();
            // Loop bounds are half-open: i and k run from -32 to 31 and j from -10 to 9.
            for (int i = -RANGE; i < RANGE; i++) {
                for (int j = -RANGE / 3; j < RANGE / 3; j++) {
                    for (int k = -RANGE; k < RANGE; k++) {
                    	// Positions past a randomized outer radius get jittered to roughen the edge of the area
                    	double posX = entity.func_226277_ct_() + i + ((i < -WyHelper.randomWithRange((int)(RANGE * spread), (int)(RANGE * (spread + 0.35F))) || i > WyHelper.randomWithRange((int)(RANGE * spread), (int)(RANGE * (spread + 0.35F)))) ? WyHelper.randomWithRange(-2, 2) : 0);
                    	double posY = entity.func_226278_cu_() + j;
                    	double posZ = entity.func_226281_cx_() + k + ((k < -WyHelper.randomWithRange((int)(RANGE * spread), (int)(RANGE * (spread + 0.35F))) || k > WyHelper.randomWithRange((int)(RANGE * spread), (int)(RANGE * (spread + 0.35F)))) ? WyHelper.randomWithRange(-2, 2) : 0);
	                    if(AbilityHelper.canPlaceBlock(entity.field_70170_p, posX, posY, posZ, CartBlocks.STRING_BLOCK.get().func_176223_P(), 3, DefaultProtectionRules.CORE_FOLIAGE_ORE)) {
		                    mutpos.func_189532_c(posX, posY, posZ);
	                        // The second argument is the squared distance of the grid offset, for
	                        // example offset (3, 0, 4) gives 25; the jitter added to X and Z does
	                        // not change it.
	                        this.blockPlacingHelper.addBlockPos(mutpos, i * i + j * j + k * k);
	                    }
                    }
                }
            }
            // Integer division: 8000 queued gives 80, but fewer than 100 queued gives 0, and
            // onChargeTick then still places one position per tick.
            this.batchSize = this.blockPlacingHelper.getBlockList().size() / CHARGE_TIME;
        }
    }

    private void onChargeTick(LivingEntity entity, IAbility ability) {
        if(!entity.field_70170_p.field_72995_K) {
            // The 2-tick effect is renewed on every tick of the charge, so the user and all pinned
            // targets stay blocked only while it lasts.
            entity.func_195064_c(new EffectInstance(ModEffects.MOVEMENT_BLOCKED.get(), 2, 1, false, false));
            for(LivingEntity target : this.targets)
                target.func_195064_c(new EffectInstance(ModEffects.MOVEMENT_BLOCKED.get(), 2, 1));

            Set<BlockPos> blockList = this.blockPlacingHelper.getBlockList();
            // Only a fraction of the queued blocks is placed each tick
            int finished = this.batchSize;
            int i = 0;
            for(Iterator<BlockPos> iterator = blockList.iterator(); iterator.hasNext(); i++)
            {
                BlockPos blockPos = iterator.next();

                // This processes finished + 1 positions per tick. With 8000 queued at charge start
                // that is 81 on every tick, so the whole queue is placed within the charge.
                if(finished-- < 0)
                    return;

                // Particles spawn only when the block above the position fails this material
                // check.
                if(!entity.field_70170_p.func_180495_p(blockPos.func_177984_a()).func_185904_a().func_76218_k())
                    WyHelper.spawnParticleEffect(CartParticleEffects.NAGARE_MOCHI.get(), entity, blockPos.func_177958_n(), blockPos.func_177956_o() + 0.5F, blockPos.func_177952_p());

                BlockState oldState = entity.field_70170_p.func_180495_p(blockPos);
                // Positions holding the default state of mochi, mori or darkness are left alone.
                // The old state is recorded only after a successful placement, so each record
                // matches a real change.
                if (oldState != CartBlocks.MOCHI_BLOCK.get().func_176223_P()
                        && oldState != CartBlocks.MORI_BLOCK.get().func_176223_P()
                        && oldState != ModBlocks.DARKNESS.get().func_176223_P()
                        && AbilityHelper.placeBlockIfAllowed(entity, blockPos, CartBlocks.STRING_BLOCK.get().func_176223_P(), 3, DefaultProtectionRules.CORE_FOLIAGE_ORE))
                    encasedBlocks.add(new AbsorbedBlocksAbility.BlockData(oldState, blockPos));

                // Every processed position is also scanned for entities within 1.5 blocks, whether
                // or not a block was placed there. Each target is added once, and the user is
                // excluded by UUID.
                for(LivingEntity target : this.rangeComponent.getTargetsInArea(entity, blockPos, 1.5F))
                {
                    if(!this.targets.contains(target) && !target.func_110124_au().equals(entity.func_110124_au()))
                    {
                        this.targets.add(target);

                        // Like the user's effect, this 2-tick effect is reapplied on later
                        // ticks.
                        EffectInstance instance = new EffectInstance(ModEffects.MOVEMENT_BLOCKED.get(), 2, 1);
                        target.func_195064_c(instance);
                        // The packet tells the user's own client about the effect applied to the
                        // target.
                        if(entity instanceof ServerPlayerEntity)
                            ((ServerPlayerEntity) entity).field_71135_a.func_147359_a(new SPlayEntityEffectPacket(target.func_145782_y(), instance));

                        WyHelper.spawnParticleEffect(CartParticleEffects.NAGARE_MOCHI.get(), entity, target.func_226277_ct_(), target.func_226278_cu_(), target.func_226281_cx_());
                    }
                }

                // Removing the position here lets the next tick resume from the first unprocessed
                // one; the early return above leaves the rest queued.
                iterator.remove();
            }

        }
    }

    private void onChargeEnd(LivingEntity entity, IAbility ability) {
        if(!entity.field_70170_p.field_72995_K) {
            // Clearing targets stops the renewal in onChargeTick, so pinned entities are released
            // once their 2-tick effect runs out.
            this.targets.clear();
            encasedBlocks = new ArrayList<>();
            this.continuousComponent.stopContinuity(entity);
            this.animationComponent.stop(entity);
            // The cooldown is MAX_COOLDOWN no matter how long the charge lasted.
            this.cooldownComponent.startCooldown(entity, MAX_COOLDOWN);
        }
    }

}
