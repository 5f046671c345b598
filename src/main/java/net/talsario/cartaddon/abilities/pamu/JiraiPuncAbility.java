/*
 * Lets a user plant an unseen mine in a block it looks at, and detonates it when another living
 * entity moves onto or into that block. The use event stores the block in per-world saved data. A
 * Forge tick handler compares each entity's feet and under-feet blocks with those kept in its
 * persistent NBT from the last tick, so a mine fires only on the tick an entity enters it. Firing
 * removes the mine, explodes, and damages and knocks back nearby entities; holders of this ability
 * neither trigger mines nor take the extra hit.
 */
package net.talsario.cartaddon.abilities.pamu;

import java.util.List;

import net.minecraft.entity.LivingEntity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Hand;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.Explosion;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.talsario.cartaddon.abilities.pamu.data.JiraiMinesSavedData;

import org.apache.commons.lang3.tuple.ImmutablePair;
import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceType;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityDataCapability;
import xyz.pixelatedw.mineminenomi.data.entity.ability.IAbilityData;

/**
 * Puts the static onLivingTick on the Forge bus, so mine checks run for every living entity, apart
 * from any ability instance.
 */
@Mod.EventBusSubscriber(modid = "cartaddon", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class JiraiPuncAbility extends Ability {
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "jirai_punc",
            new Pair[]{ImmutablePair.of("Plant a hidden mine into a block. Others stepping on it detonates.", null)});

    private static final float COOLDOWN = 5.0F * 20.0F;
    private static final float DAMAGE = 25.0F;
    private static final float RANGE = 6.0F;

    /**
     * Per-entity NBT keys for last tick's packed positions; they make a mine fire on entering a
     * block, not on every tick spent on it.
     */
    private static final String TAG_LAST_FOOT = "crimszs_jirai_last_foot";
    private static final String TAG_LAST_BELOW = "crimszs_jirai_last_below";

    public JiraiPuncAbility(AbilityCore<JiraiPuncAbility> core) {
        super(core);
        this.isNew = true;
        this.addUseEvent(this::useEvent);
    }

    /**
     * Server only, and a no-op during cooldown. Any miss (no block within 6 blocks, or an air
     * block) returns before the swing and cooldown, so a failed use costs nothing.
     */
    private void useEvent(LivingEntity entity, IAbility ability) {
        if (!(entity.field_70170_p instanceof ServerWorld)) return;
        if (this.cooldownComponent.isOnCooldown()) return;

        ServerWorld world = (ServerWorld) entity.field_70170_p;
        RayTraceResult rtr = entity.func_213324_a(RANGE, 0.0F, false);
        if (!(rtr instanceof BlockRayTraceResult)) return;

        BlockRayTraceResult hit = (BlockRayTraceResult) rtr;
        if (hit.func_216346_c() != RayTraceResult.Type.BLOCK) return;

        BlockPos pos = hit.func_216350_a();
        if (world.func_175623_d(pos)) return;

        JiraiMinesSavedData data = JiraiMinesSavedData.get(world);
        // The owner id is stored, but the trigger path never reads it; exemption depends only on
        // the stepper's unlocked abilities.
        data.setMine(pos, entity.func_110124_au());

        entity.func_226292_a_(Hand.MAIN_HAND, true);
        this.cooldownComponent.startCooldown(entity, COOLDOWN);
    }

    @SubscribeEvent
    public static void onLivingTick(LivingEvent.LivingUpdateEvent event) {
        LivingEntity living = event.getEntityLiving();
        if (!(living.field_70170_p instanceof ServerWorld)) return;
        if (!living.func_70089_S()) return;

        ServerWorld world = (ServerWorld) living.field_70170_p;
        CompoundNBT pd = living.getPersistentData();

        // Track both: current feet block and the block we're standing on (below)
        BlockPos foot = living.func_233580_cy_();
        BlockPos below = foot.func_177977_b();

        long footLong = foot.func_218275_a();
        long belowLong = below.func_218275_a();

        long lastFoot = pd.func_74763_f(TAG_LAST_FOOT);
        long lastBelow = pd.func_74763_f(TAG_LAST_BELOW);

        // A missing long tag reads as 0, so both being 0 marks the first tick this entity is seen:
        // positions are recorded and nothing is checked.
        if (lastFoot == 0L && lastBelow == 0L) {
            pd.func_74772_a(TAG_LAST_FOOT, footLong);
            pd.func_74772_a(TAG_LAST_BELOW, belowLong);
            return;
        }

        JiraiMinesSavedData data = JiraiMinesSavedData.get(world);

        long triggered = 0L;
        boolean found = false;

        // Prioritize "below" (the block you're actually standing on), then "foot" (if you're clipping into a block)
        if (living.func_233570_aj_() && belowLong != lastBelow && data.hasMine(BlockPos.func_218283_e(belowLong))) {
            triggered = belowLong;
            found = true;
        } else if (footLong != lastFoot && data.hasMine(BlockPos.func_218283_e(footLong))) {
            triggered = footLong;
            found = true;
        }

        // Update tracking
        pd.func_74772_a(TAG_LAST_FOOT, footLong);
        // Saved before any early return below, so next tick compares against this tick's blocks
        // whether or not a mine fired.
        pd.func_74772_a(TAG_LAST_BELOW, belowLong);

        // A separate flag marks "nothing triggered", since 0 is a valid packed position.
        if (!found) return;

        // Jirai users ignore mines
        if (hasJiraiAbility(living)) return;

        // Consume the mine
        data.removeMine(BlockPos.func_218283_e(triggered));

        // Explode at the mine block center
        BlockPos p = BlockPos.func_218283_e(triggered);
        // Only a non-exempt stepper gets here; an exempt one returned above and left the mine in
        // place. Block (10, 64, -3) gives centre (10.5, 64.5, -2.5).
        double cx = p.func_177958_n() + 0.5;
        double cy = p.func_177956_o() + 0.5;
        double cz = p.func_177952_p() + 0.5;
        world.func_217398_a(null, cx, cy, cz, 2.5F, false, Explosion.Mode.BREAK);

        // Impact nearby (horizontal + vertical)
        AxisAlignedBB box = new AxisAlignedBB(p).func_72314_b(3.0D, 2.0D, 3.0D);
        // The 1×1×1 block box grown by 3, 2, 3 spans 7×5×7 blocks; the stepper is among the
        // targets.
        List<LivingEntity> targets = world.func_175647_a(LivingEntity.class, box, e -> e.func_70089_S());

        for (LivingEntity t : targets) {
            if (hasJiraiAbility(t)) continue;

            // A flat 25 on top of the explosion's own damage, with no entity credited as attacker.
            t.func_70097_a(DamageSource.func_94539_a((Explosion) null), DAMAGE);

            Vector3d away = new Vector3d(t.func_226277_ct_() - cx, t.func_226278_cu_() - cy, t.func_226281_cx_() - cz);
            if (away.func_189985_c() < 1.0e-4) away = new Vector3d(0.0, 0.0, 1.0);
            // Offset (3, 0, 4) normalises to (0.6, 0, 0.8) and scales to (0.33, 0, 0.44); a
            // near-zero offset is pushed along +z instead. Only x and z are used below, with a
            // fixed 0.25 upward.
            away = away.func_72432_b().func_186678_a(0.55);

            t.func_70024_g(away.field_72450_a, 0.25, away.field_72449_c);
        }
    }

    /**
     * Checks the entity's ability data for INSTANCE; null data counts as not unlocked.
     */
    private static boolean hasJiraiAbility(LivingEntity entity) {
        /*
         * Safe-ish fallback: if the capability call fails for some reason,
         * we just treat the target as "not Jirai" (so mine still punishes).
         */
        try {
            IAbilityData data = AbilityDataCapability.get(entity);
            return data != null && data.hasUnlockedAbility(INSTANCE);
        } catch (Throwable ignored) {
            return false;
        }
    }

    public static final AbilityCore<JiraiPuncAbility> INSTANCE = (new AbilityCore.Builder<>(
            "Jirai Punc",
            AbilityCategory.DEVIL_FRUITS,
            JiraiPuncAbility::new))
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, CooldownComponent.getTooltip(COOLDOWN))
            .setSourceType(SourceType.FIST)
            .build();
}
