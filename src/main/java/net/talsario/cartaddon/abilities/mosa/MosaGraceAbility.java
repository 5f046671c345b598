/*
 * Runs on the server when the ability is used, and only when the user stands on ground. It
 * repeatedly bonemeals every growable block in a circle of radius RADIUS that spans two blocks
 * below to five above the user. It then scatters particles and, on a random roll, spawns
 * carnivorous plant entities owned by the user at nearby spots with open space. Last, it starts a
 * fixed cooldown. Finding a spot and checking the room above it are helper steps of the plant
 * spawning.
 */
package net.talsario.cartaddon.abilities.mosa;

import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.block.IGrowable;
import net.minecraft.entity.LivingEntity;
import net.minecraft.particles.BlockParticleData;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.server.ServerWorld;
import net.talsario.cartaddon.entities.CarnivorousPlantEntity;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;

public class MosaGraceAbility extends Ability {
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "mosa_grace",
        ImmutablePair.of("The user rapidly accelerates nearby plant life, instantly growing crops, grass, saplings and vegetation. Has a 10% chance to grow defensive carnivorous plants.", null)
    );

    /**
     * RADIUS bounds both the growth circle and the particle ring, and GROWTH_ATTEMPTS caps both
     * the bonemeal passes per block and the tries at finding a plant spot.
     */
    private static final int RADIUS = 15;
    private static final int GROWTH_ATTEMPTS = 20;
    /**
     * Probability of the roll in onUseEvent; a random float below 0.75 leads to plants being
     * spawned.
     */
    private static final float CARNIVOROUS_CHANCE = 0.75F;
    /**
     * Since min and max are equal, the spawn count is always 1 + nextInt(1), which is 1.
     */
    private static final int CARNIVOROUS_MIN = 1;
    private static final int CARNIVOROUS_MAX = 1;
    private static final int CARNIVOROUS_LIFE = 1200;
    private static final float COOLDOWN = 340F;

    public MosaGraceAbility(AbilityCore<MosaGraceAbility> core) {
        super(core);

        this.isNew = true;

        this.addUseEvent(this::onUseEvent);
        this.addCanUseCheck(AbilityHelper::requiresOnGround);
    }

    private void onUseEvent(LivingEntity user, IAbility ability) {
        // All growth, spawning and cooldown work runs on the server, and the cast below depends on
        // that.
        if (user.field_70170_p.field_72995_K) {
            return;
        }

        ServerWorld world = (ServerWorld) user.field_70170_p;
        BlockPos center = user.func_233580_cy_();

        // The box spans 31 by 8 by 31 blocks, or 7688 positions, of which the circle check keeps
        // only part.
        for (BlockPos pos : BlockPos.func_218278_a(
                center.func_177982_a(-RADIUS, -2, -RADIUS),
                center.func_177982_a(RADIUS, 5, RADIUS))) {

            int dx = pos.func_177958_n() - center.func_177958_n();
            int dz = pos.func_177952_p() - center.func_177952_p();

            // Only grow plants inside a circle around the user
            if (dx * dx + dz * dz > RADIUS * RADIUS) {
                continue;
            }

            growPlant(world, pos);
        }

        spawnGrowthParticles(world, user);

        // The spawn roll is made once per use, after growth is applied, so plants see the grown
        // terrain.
        if (world.field_73012_v.nextFloat() < CARNIVOROUS_CHANCE) {
            spawnCarnivorousPlants(world, user);
        }

        this.cooldownComponent.startCooldown(user, COOLDOWN);
    }

    // Applies bonemeal repeatedly until the block can no longer grow
    private void growPlant(ServerWorld world, BlockPos pos) {
        // The block state is read again on each pass because a growth step can replace the block,
        // for example with a taller plant or a tree, or make it stop accepting bonemeal.
        for (int i = 0; i < GROWTH_ATTEMPTS; i++) {
            BlockState state = world.func_180495_p(pos);

            if (!(state.func_177230_c() instanceof IGrowable)) {
                return;
            }

            IGrowable growable = (IGrowable) state.func_177230_c();

            if (!growable.func_176473_a(world, pos, state, false)) {
                return;
            }

            // This check can fail at random; a failed pass still uses up one of the 20 attempts.
            if (growable.func_180670_a(world, world.field_73012_v, pos, state)) {
                growable.func_225535_a_(world, world.field_73012_v, pos, state);
            }
        }
    }

    private void spawnCarnivorousPlants(ServerWorld world, LivingEntity owner) {
        // The range is inclusive of both bounds: min + nextInt(max - min + 1).
        int amount = CARNIVOROUS_MIN + world.field_73012_v.nextInt(CARNIVOROUS_MAX - CARNIVOROUS_MIN + 1);

        for (int i = 0; i < amount; i++) {
            BlockPos spawnPos = findPlantPosition(world, owner.func_233580_cy_());

            // When no spot is found, this plant is skipped without a retry, so fewer plants than
            // planned can appear.
            if (spawnPos == null) {
                continue;
            }

            CarnivorousPlantEntity plant = new CarnivorousPlantEntity(world, owner);

            // Lifetime is set before the entity is added to the world.
            plant.setLifeTicks(CARNIVOROUS_LIFE);
            plant.func_70012_b(
                spawnPos.func_177958_n() + 0.5,
                spawnPos.func_177956_o(),
                spawnPos.func_177952_p() + 0.5,
                world.field_73012_v.nextFloat() * 360.0F,
                0.0F
            );

            world.func_217376_c(plant);
            spawnPlantBirthParticles(world, spawnPos);
        }
    }

    private BlockPos findPlantPosition(ServerWorld world, BlockPos center) {
        for (int attempt = 0; attempt < GROWTH_ATTEMPTS; attempt++) {
            // Each offset falls in -6 to 6, giving a 13 by 13 area around the user.
            int dx = world.field_73012_v.nextInt(13) - 6;
            int dz = world.field_73012_v.nextInt(13) - 6;

            // Skip spots right next to the user
            if (Math.abs(dx) < 2 && Math.abs(dz) < 2) {
                continue;
            }

            // The downward scan starts 4 blocks above the user and covers 12 levels, from +4 down
            // to -7.
            BlockPos column = center.func_177982_a(dx, 4, dz);

            // Scan downwards for solid ground with free space above it
            for (int y = 0; y < 12; y++) {
                BlockPos ground = column.func_177979_c(y);

                // Only blocks whose material blocks movement count as ground; air, liquids and
                // plants are passed over.
                if (!world.func_180495_p(ground).func_185904_a().func_76230_c()) {
                    continue;
                }

                BlockPos spawn = ground.func_177984_a();

                // If this ground has no room, the scan continues lower, so a solid floor under an
                // overhang can still be picked.
                if (hasPlantRoom(world, spawn)) {
                    return spawn;
                }
            }
        }

        return null;
    }

    private boolean hasPlantRoom(ServerWorld world, BlockPos spawn) {
        // Requires 5 air blocks from the spawn position upward, the space the plant entity is
        // given.
        for (int y = 0; y < 5; y++) {
            if (!world.func_175623_d(spawn.func_177981_b(y))) {
                return false;
            }
        }

        return true;
    }

    private void spawnGrowthParticles(ServerWorld world, LivingEntity user) {
        // A wide burst of 65 particles around the user's body, spread 5 blocks horizontally and
        // 1.5 vertically.
        world.func_195598_a(
            ParticleTypes.field_197632_y,
            user.func_226277_ct_(),
            user.func_226278_cu_() + 0.8,
            user.func_226281_cx_(),
            65,
            5.0,
            1.5,
            5.0,
            0.08
        );

        for (int i = 0; i < 100; i++) {
            double angle = world.field_73012_v.nextDouble() * Math.PI * 2.0;
            // Angle and distance are drawn separately, so the 100 block particles cluster more
            // densely near the user than near the edge of the RADIUS ring.
            double radius = world.field_73012_v.nextDouble() * RADIUS;

            BlockState particleState = world.field_73012_v.nextBoolean()
                ? Blocks.field_196642_W.func_176223_P()
                : Blocks.field_196658_i.func_176223_P();

            world.func_195598_a(
                new BlockParticleData(ParticleTypes.field_197611_d, particleState),
                user.func_226277_ct_() + Math.cos(angle) * radius,
                user.func_226278_cu_() + world.field_73012_v.nextDouble() * 1.5,
                user.func_226281_cx_() + Math.sin(angle) * radius,
                1,
                0.05,
                0.1,
                0.05,
                0.025
            );
        }
    }

    private void spawnPlantBirthParticles(ServerWorld world, BlockPos pos) {
        // Three layered bursts mark a plant's spawn: block particles at the base, a taller column
        // of a second block type, and a mid-height burst of the generic particle.
        world.func_195598_a(
            new BlockParticleData(ParticleTypes.field_197611_d, Blocks.field_196658_i.func_176223_P()),
            pos.func_177958_n() + 0.5,
            pos.func_177956_o() + 0.3,
            pos.func_177952_p() + 0.5,
            35,
            0.7,
            0.2,
            0.7,
            0.08
        );

        world.func_195598_a(
            new BlockParticleData(ParticleTypes.field_197611_d, Blocks.field_196642_W.func_176223_P()),
            pos.func_177958_n() + 0.5,
            pos.func_177956_o() + 1.5,
            pos.func_177952_p() + 0.5,
            25,
            0.6,
            1.0,
            0.6,
            0.05
        );

        world.func_195598_a(
            ParticleTypes.field_197632_y,
            pos.func_177958_n() + 0.5,
            pos.func_177956_o() + 1.0,
            pos.func_177952_p() + 0.5,
            15,
            0.5,
            1.0,
            0.5,
            0.05
        );
    }

    /**
     * Registered as a plain devil fruit ability with only the description line; no cooldown
     * tooltip is attached.
     */
    public static final AbilityCore<MosaGraceAbility> INSTANCE = new AbilityCore.Builder(
            "Mosa Grace",
            AbilityCategory.DEVIL_FRUITS,
            MosaGraceAbility::new
        )
        .addDescriptionLine(DESCRIPTION)
        .build();
}
