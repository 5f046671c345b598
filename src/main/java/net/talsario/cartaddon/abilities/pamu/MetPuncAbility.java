/*
 * A charged area attack that costs the item worn on the head. Use starts a 20-tick charge; each
 * charge tick cancels it if the head slot empties, and the end event checks the head again before
 * acting. On success it consumes the head item, sets off a blast that does not break blocks, deals
 * flat damage to living entities around the user, scatters spike entities on nearby ground, then
 * starts the cooldown and plays a sound.
 */
package net.talsario.cartaddon.abilities.pamu;

import java.util.List;

import net.minecraft.entity.LivingEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ItemStack;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.Explosion;
import net.minecraft.world.gen.Heightmap;
import net.minecraft.world.server.ServerWorld;

import org.apache.commons.lang3.tuple.ImmutablePair;
import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityUseResult;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AbilityComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ChargeComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.entities.SpikeEntity;
import xyz.pixelatedw.mineminenomi.init.ModDamageSource;
import xyz.pixelatedw.mineminenomi.init.ModSounds;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class MetPuncAbility extends Ability {
    private static final Pair<String, Object> DESC_LINE = ImmutablePair.of(
            "Charges for 1 second, then detonates a 7x7 area and leaves shard spikes all over the ground.", null);

    private static final ITextComponent[] DESCRIPTION =
            AbilityHelper.registerDescriptionText("cartaddon", "met_punc", new Pair[]{DESC_LINE});

    /**
     * CHARGE_TICKS and COOLDOWN_TICKS are compile-time constants, so they are inlined here despite
     * being declared below; a non-constant initialiser would be read as 0 during this static init.
     */
    public static final AbilityCore<MetPuncAbility> INSTANCE = new AbilityCore.Builder<>(
            "Met Punc", AbilityCategory.DEVIL_FRUITS, MetPuncAbility::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE,
                    ChargeComponent.getTooltip(MetPuncAbility.CHARGE_TICKS), CooldownComponent.getTooltip(MetPuncAbility.COOLDOWN_TICKS))
            .build();

    private static final int CHARGE_TICKS = 20;
    private static final int COOLDOWN_TICKS = 200;

    private static final int AREA_RADIUS_BLOCKS = 3;
    /**
     * 3 + 0.6 = 3.6, so the damage box is 7.2 blocks across in x and z, and spans 1.5 below to 2.5
     * above the user's position.
     */
    private static final double HIT_RADIUS = AREA_RADIUS_BLOCKS + 0.6;

    private static final float DAMAGE = 20.0F;
    private static final float EXPLOSION_STRENGTH = 2.6F;

    private static final int SPIKES_MIN = 16;
    private static final int SPIKES_MAX = 28;

    private static final int HEAD_COST = 25;

    /**
     * The tick event cancels a charge when the head empties; the end event does the actual attack.
     */
    private final ChargeComponent chargeComponent =
            new ChargeComponent(this, true)
            .addTickEvent(this::onChargeTick)
            .addEndEvent(this::onChargeEnd);

    public MetPuncAbility(AbilityCore<MetPuncAbility> core) {
        super(core);
        this.isNew = true;

        this.addComponents(new AbilityComponent[]{this.chargeComponent});

        // Checked before use, so a bare head blocks the ability with a message instead of starting
        // a charge.
        this.addCanUseCheck(MetPuncAbility::requiresHeadItem);
        this.addUseEvent(this::onUse);
    }

    private void onUse(LivingEntity user, IAbility ability) {
        if (user.field_70170_p.field_72995_K) return;

        // A second use while charging is ignored rather than restarting the 20-tick charge.
        if (this.chargeComponent.isCharging()) return;
        this.chargeComponent.startCharging(user, (float) CHARGE_TICKS);
    }

    private void onChargeTick(LivingEntity user, IAbility ability) {
        if (user.field_70170_p.field_72995_K) return;

        ItemStack head = user.func_184582_a(EquipmentSlotType.HEAD);
        if (head.func_190926_b()) {
            this.chargeComponent.stopCharging(user);
        }
    }

    private void onChargeEnd(LivingEntity user, IAbility ability) {
        if (user.field_70170_p.field_72995_K) return;
        if (!(user.field_70170_p instanceof ServerWorld)) return;

        // The head is re-checked here because the end event must not run the attack with an empty
        // slot, however the charge ended; failing here also skips the cooldown.
        if (requiresHeadItem(user, this).isFail()) return;

        // The item is paid for before any effect, and only after the check above succeeded.
        this.consumeHeadItem(user);

        ServerWorld sw = (ServerWorld) user.field_70170_p;

        // Strength 2.6 in a mode that leaves blocks intact; the flat damage below is dealt
        // separately.
        sw.func_217385_a(user, user.func_226277_ct_(), user.func_226278_cu_(), user.func_226281_cx_(), EXPLOSION_STRENGTH, Explosion.Mode.NONE);

        AxisAlignedBB hitBox = new AxisAlignedBB(
                user.func_226277_ct_() - HIT_RADIUS, user.func_226278_cu_() - 1.5, user.func_226281_cx_() - HIT_RADIUS,
                user.func_226277_ct_() + HIT_RADIUS, user.func_226278_cu_() + 2.5, user.func_226281_cx_() + HIT_RADIUS
        );

        // The user is filtered out, so it takes none of the flat damage.
        List<LivingEntity> targets = sw.func_175647_a(LivingEntity.class, hitBox,
                e -> e != null && e.func_70089_S() && e != user);

        for (LivingEntity t : targets) {
            // Each target takes 20, credited to the user through this ability.
            t.func_70097_a(ModDamageSource.causeAbilityDamage(user, this), DAMAGE);
        }

        spawnShardSpikes(sw, user);

        // The cooldown starts only after a completed attack; an aborted charge leaves the ability
        // ready.
        this.cooldownComponent.startCooldown(user, (float) COOLDOWN_TICKS);

        // No player is passed, so the sound is broadcast at the user's block to everyone nearby,
        // at volume 5 and pitch 0.85.
        user.field_70170_p.func_184133_a(null, user.func_233580_cy_(), ModSounds.GENERIC_EXPLOSION.get(),
                SoundCategory.PLAYERS, 5.0F, 0.85F);
    }

    private static AbilityUseResult requiresHeadItem(LivingEntity entity, IAbility ability) {
        ItemStack head = entity.func_184582_a(EquipmentSlotType.HEAD);
        if (head.func_190926_b()) {
            return AbilityUseResult.fail(new StringTextComponent("You need something on your head to use Met Punc!"));
        }
        return AbilityUseResult.success();
    }

    private void consumeHeadItem(LivingEntity entity) {
        ItemStack head = entity.func_184582_a(EquipmentSlotType.HEAD);
        if (head.func_190926_b()) return;

        // Damageable items lose 25 durability, and the callback fires the break effect for the
        // head slot if that breaks the item; other items lose one from the stack, or the slot is
        // emptied when only one is left.
        if (head.func_77984_f()) {
            int remaining = head.func_77958_k() - head.func_77952_i();
            head.func_222118_a(HEAD_COST, entity, e -> e.func_213361_c(EquipmentSlotType.HEAD));
        } else {
            if (head.func_190916_E() > 1) {
                head.func_190918_g(1);
            } else {
                entity.func_184201_a(EquipmentSlotType.HEAD, ItemStack.field_190927_a);
            }
        }
    }

    private void spawnShardSpikes(ServerWorld sw, LivingEntity user) {
        // nextInt(13) gives 0..12, so 16 to 28 spikes; e.g. a roll of 5 gives 21.
        int spikeCount = SPIKES_MIN + user.func_70681_au().nextInt((SPIKES_MAX - SPIKES_MIN) + 1);

        BlockPos center = user.func_233580_cy_();

        for (int i = 0; i < spikeCount; i++) {
            int ox = (int) WyHelper.randomWithRange(-AREA_RADIUS_BLOCKS, AREA_RADIUS_BLOCKS);
            int oz = (int) WyHelper.randomWithRange(-AREA_RADIUS_BLOCKS, AREA_RADIUS_BLOCKS);

            // Jitter of up to ±0.45 keeps each spike within its block while spreading spikes that
            // share a column.
            double jx = (user.func_70681_au().nextDouble() - 0.5) * 0.9;
            double jz = (user.func_70681_au().nextDouble() - 0.5) * 0.9;

            int x = center.func_177958_n() + ox;
            int z = center.func_177952_p() + oz;

            // The heightmap returns the first free y above the top blocking block (leaves
            // ignored), so groundY - 1 is the surface and groundY is where the spike stands.
            int groundY = sw.func_201676_a(Heightmap.Type.MOTION_BLOCKING_NO_LEAVES, x, z);
            BlockPos ground = new BlockPos(x, groundY - 1, z);
            BlockPos spawnPos = new BlockPos(x, groundY, z);

            // Only on solid ground and where no fluid is in the way
            if (sw.func_175623_d(ground) || !sw.func_204610_c(spawnPos).func_206888_e()) {
                // A skipped column is not retried, so fewer than spikeCount spikes may appear.
                continue;
            }

            SpikeEntity spike = new SpikeEntity(sw);
            // Placed 0.05 above the surface at the jittered block centre, with yaw 180 and pitch
            // 0.
            spike.func_70012_b(x + 0.5 + jx, groundY + 0.05, z + 0.5 + jz, 180.0F, 0.0F);
            sw.func_217376_c(spike);
        }
    }
}
