/*
 * Implements a toggled, time-limited liquid-body ability. While it runs, each tick reads the
 * user's position and input, places owned liquid blocks at the body and along a short trail behind
 * it, and forces a swimming or standing pose. A use starts continuity, and a second use stops it;
 * the start, tick and end events then set up, drive and tear down the per-instance trail, body set
 * and motion state. Tick handling also moves the user back out of doors, gates and solid partial
 * blocks, and reapplies stored horizontal speed after collisions. Static maps keyed by world and
 * position record which entity owns each liquid block and which blocks form a live body, and
 * ending computes a cooldown that grows with time spent active.
 */
package net.talsario.cartaddon.abilities.toro;

import java.util.ArrayDeque;
import java.util.Collections;
import java.util.Deque;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.block.DoorBlock;
import net.minecraft.block.FenceGateBlock;
import net.minecraft.block.TrapDoorBlock;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.Pose;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.shapes.VoxelShape;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.World;
import net.talsario.cartaddon.init.CartBlocks;
import net.talsario.cartaddon.init.CartEffects;

import org.apache.commons.lang3.tuple.ImmutablePair;
import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityAttributeModifier;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AbilityComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ChangeStatsComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.init.ModAttributes;

public class ToroMovingAbility extends Ability {

    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "toro_moving",
            new Pair[]{(Pair) ImmutablePair.of("Transforms the user's body into liquid, allowing them to rapidly slither through small spaces. Can be maintained for 30 seconds, with the cooldown increasing based on how long the form is used.", null)});
    private static final float HOLD_TIME = 600.0F; // 30 seconds
    private static final float BASE_COOLDOWN = 400.0F; // 20 second
    /**
     * Upper cooldown bound, reached when activeTicks hits HOLD_TIME; onContinuityEnd interpolates
     * linearly between BASE_COOLDOWN and this value.
     */
    private static final float MAX_COOLDOWN = 800.0F;
    private static final int SNAKE_LENGTH = 7;
    /**
     * The head block is never stored in the trail, so the trail holds one fewer position than the
     * full snake: six trail blocks plus the head give seven.
     */
    private static final int MAX_TRAIL_LENGTH = SNAKE_LENGTH - 1;
    /**
     * Compared against the squared horizontal distance moved in one tick, so it corresponds to
     * 0.02 blocks per tick (0.02 squared is 0.0004).
     */
    private static final double MOVEMENT_THRESHOLD = 0.0004;
    private static final double MOVEMENT_SPEED_BONUS = 0.4;
    /**
     * Floor for the speed reapplied by preserveLiquidMomentum after a collision, so the user keeps
     * sliding even if little momentum was stored.
     */
    private static final double MIN_COLLISION_MOMENTUM = 0.28;

    public static final AbilityCore<ToroMovingAbility> INSTANCE = new AbilityCore.Builder("Toro Moving", AbilityCategory.DEVIL_FRUITS, ToroMovingAbility::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(new AbilityDescriptionLine.IDescriptionLine[]{
                    AbilityDescriptionLine.NEW_LINE,
                    ContinuousComponent.getTooltip(HOLD_TIME),
                    CooldownComponent.getTooltip(BASE_COOLDOWN),
                    ChangeStatsComponent.getTooltip()
            }).build();

    /**
     * Added flat to field_233821_d_ while active; applied at start and removed at end through
     * changeStatsComponent.
     */
    private static final AbilityAttributeModifier MOVEMENT_MODIFIER = new AbilityAttributeModifier(
            UUID.fromString("5cc18c70-0b1d-4a8d-a739-5372c84375a0"),
            INSTANCE,
            "Liquid Moving Movement Modifier",
            MOVEMENT_SPEED_BONUS,
            AttributeModifier.Operation.ADDITION
    );

    private static final AbilityAttributeModifier JUMP_MODIFIER = new AbilityAttributeModifier(
            UUID.fromString("8179a25d-bae0-4c21-aaf7-bbc33b4c2184"),
            INSTANCE,
            "Liquid Moving Jump Modifier",
            2.0,
            AttributeModifier.Operation.ADDITION
    );

    /**
     * Shared by every instance and read by isActive; wrapped in a synchronized set.
     */
    private static final Set<UUID> ACTIVE_PLAYERS = Collections.synchronizedSet(new HashSet<>());
    /**
     * Maps a getOwnerKey key to the UUID of the entity that placed the liquid block there.
     * removeOwnedLiquidBlock only deletes blocks whose entry matches the caller, so this class
     * never removes a block owned by another entity.
     */
    private static final Map<String, UUID> LIQUID_OWNERS = new HashMap<>();
    /**
     * Keys of blocks currently forming some entity's head or standing body, as opposed to trail
     * blocks; read through isCurrentBodyBlock and cleared by clearCurrentBodyMarks and
     * removeLiquidOwner.
     */
    private static final Map<String, UUID> CURRENT_BODY_BLOCKS = new HashMap<>();

    private final ContinuousComponent continuousComponent = new ContinuousComponent(this, true)
            .addStartEvent(this::onContinuityStart)
            .addTickEvent(this::onContinuityTick)
            .addEndEvent(this::onContinuityEnd);
    private final ChangeStatsComponent changeStatsComponent;

    /**
     * Positions this instance has marked in CURRENT_BODY_BLOCKS; rebuilt every tick by
     * createStandingBody or createMovingBody.
     */
    private final Set<BlockPos> currentBody = new HashSet<>();

    /**
     * Trail positions, newest first. pushTrailPosition keeps it free of duplicates and at most
     * MAX_TRAIL_LENGTH long, removing owned blocks that fall off the tail.
     */
    private final Deque<BlockPos> trail = new ArrayDeque<>();

    /**
     * Entity position at the end of the previous tick, used to detect horizontal movement.
     */
    private Vector3d previousPosition;
    /**
     * Last position where preventPartialBlockEntry found nothing blocked; the user is moved back
     * here when entry is refused.
     */
    private Vector3d lastSafePosition;
    /**
     * Head block position at the previous tick; a change in it feeds addTrailBetween.
     */
    private BlockPos previousLiquidPosition;
    private boolean movingForm;
    /**
     * Largest horizontal speed seen while moving freely with input; cleared when input stops
     * without a collision.
     */
    private double storedHorizontalMomentum;

    /**
     * Counted only while field_72995_K is false and capped at HOLD_TIME, so the cooldown scale
     * never exceeds 1.
     */
    private int activeTicks;

    /**
     * Registers the speed and jump modifiers with changeStatsComponent, then wires the continuous
     * and stats components and the use event.
     */
    public ToroMovingAbility(AbilityCore<ToroMovingAbility> core) {
        super(core);
        this.isNew = true;
        this.changeStatsComponent = new ChangeStatsComponent(this);
        this.changeStatsComponent.addAttributeModifier(
                Attributes.field_233821_d_,
                MOVEMENT_MODIFIER
        );
        this.changeStatsComponent.addAttributeModifier(
                ModAttributes.JUMP_HEIGHT,
                JUMP_MODIFIER
        );

        this.addComponents(new AbilityComponent[]{this.continuousComponent, this.changeStatsComponent});
        this.addUseEvent(this::onUseEvent);
    }

    /**
     * Acts as a toggle: a use while continuity runs stops it; otherwise it starts continuity for
     * HOLD_TIME ticks, unless the cooldown is still running.
     */
    private void onUseEvent(LivingEntity entity, IAbility ability) {
        if (this.continuousComponent.isContinuous()) {
            // Removed here as well as in onContinuityEnd, so isActive turns false at once.
            ACTIVE_PLAYERS.remove(entity.func_110124_au());
            this.continuousComponent.stopContinuity(entity);
            return;
        }

        if (this.cooldownComponent.isOnCooldown()) {
            return;
        }

        ACTIVE_PLAYERS.add(entity.func_110124_au());
        this.continuousComponent.triggerContinuity(entity, HOLD_TIME);
    }

    /**
     * Resets the per-run state on both sides. When field_72995_K is false, it then removes any
     * blocks this instance still owns from an earlier run, applies the stat modifiers and effect,
     * and places a two-block standing body.
     */
    private void onContinuityStart(LivingEntity entity, IAbility ability) {
        ACTIVE_PLAYERS.add(entity.func_110124_au());

        this.activeTicks = 0;
        this.movingForm = false;
        this.storedHorizontalMomentum = 0;
        this.previousPosition = entity.func_213303_ch();
        this.lastSafePosition = entity.func_213303_ch();
        this.previousLiquidPosition = entity.func_233580_cy_().func_185334_h();

        if (entity instanceof PlayerEntity) {
            this.setStandingPose((PlayerEntity) entity);
        }

        // World edits, modifiers and effects happen only when field_72995_K is false; the pose
        // above is set on both sides.
        if (entity.field_70170_p.field_72995_K) {
            return;
        }

        this.removeAllSnakeBlocks(entity);
        this.trail.clear();

        this.changeStatsComponent.applyModifiers(entity);
        // A short 10-tick effect; onContinuityTick reapplies it every tick, so it lapses soon
        // after ticking stops.
        entity.func_195064_c(new EffectInstance(CartEffects.LIQUID_BODY.get(), 10, 0, false, false));
        this.createStandingBody(entity);
    }

    /**
     * Movement handling (grass, climbing, partial-block checks, momentum and pose) runs on both
     * sides. The body and trail work runs only when field_72995_K is false and picks one of three
     * cases: moving, standing, or forced moving when there is no room to stand.
     */
    private void onContinuityTick(LivingEntity entity, IAbility ability) {
        ACTIVE_PLAYERS.add(entity.func_110124_au());

        if (!entity.field_70170_p.field_72995_K) {
            this.activeTicks = Math.min(this.activeTicks + 1, (int) HOLD_TIME);
        }

        // Once func_70089_S is false, continuity is stopped and nothing else is done this tick.
        if (!entity.func_70089_S()) {
            if (!entity.field_70170_p.field_72995_K) {
                this.continuousComponent.stopContinuity(entity);
            }
            return;
        }

        this.disableOtherAbilities(entity);

        boolean blockedByPartialBlock = false;
        if (entity instanceof PlayerEntity) {
            PlayerEntity player = (PlayerEntity) entity;
            this.breakGrassInPath(player);
            this.preventLiquidClimbing(player);
            // After a push back to a safe spot, momentum is not reapplied, so the stored speed
            // does not undo the rollback.
            blockedByPartialBlock = this.preventPartialBlockEntry(player);
            if (!blockedByPartialBlock) {
                this.preserveLiquidMomentum(player);
            }
            this.updateClientPose(player);
        }

        if (entity.field_70170_p.field_72995_K) {
            return;
        }

        entity.func_195064_c(new EffectInstance(CartEffects.LIQUID_BODY.get(), 10, 0, false, false));

        Vector3d current = entity.func_213303_ch();
        // previousPosition is null after onContinuityEnd; taking the current position makes dx and
        // dz zero for this tick.
        if (this.previousPosition == null) {
            this.previousPosition = current;
        }

        double dx = current.field_72450_a - this.previousPosition.field_72450_a;
        double dz = current.field_72449_c - this.previousPosition.field_72449_c;
        // Example: moving 0.03 blocks on x gives 0.0009, above the threshold; 0.01 gives 0.0001,
        // below it.
        boolean moved = dx * dx + dz * dz > MOVEMENT_THRESHOLD;
        // Input counts as movement even when blocked, so the user stays in moving form while
        // pressing against a wall.
        boolean tryingToMove = entity instanceof PlayerEntity && this.isTryingToMove((PlayerEntity) entity);
        boolean liquidMoving = moved || tryingToMove;

        if (liquidMoving) {
            // On the switch from standing to moving, the upper standing block above
            // previousLiquidPosition and any leftover trail are removed, so only the snake
            // remains.
            if (!this.movingForm) {
                this.removeUpperBodyBlock(entity);
                this.clearTrail(entity);
            }

            this.movingForm = true;
            if (entity instanceof PlayerEntity) {
                this.setMovingPose((PlayerEntity) entity);
            }
            entity.field_70143_R = 0;

            BlockPos currentPos = entity.func_233580_cy_().func_185334_h();
            if (this.previousLiquidPosition == null) {
                this.previousLiquidPosition = currentPos;
            }
            // A new block position extends the trail from the old one, filling gaps when the user
            // crossed more than one block or moved diagonally.
            if (!currentPos.equals(this.previousLiquidPosition)) {
                this.addTrailBetween(entity, this.previousLiquidPosition, currentPos);
                this.previousLiquidPosition = currentPos;
            }
            this.createMovingBody(entity, currentPos);
        } else if (entity instanceof PlayerEntity && this.canStand((PlayerEntity) entity)) {
            if (this.movingForm) {
                this.clearTrail(entity);
            }
            this.movingForm = false;
            this.setStandingPose((PlayerEntity) entity);
            this.previousLiquidPosition = entity.func_233580_cy_().func_185334_h();
            this.createStandingBody(entity);
        } else {
            this.movingForm = true;
            if (entity instanceof PlayerEntity) {
                this.setMovingPose((PlayerEntity) entity);
            }
            BlockPos currentPos = entity.func_233580_cy_().func_185334_h();
            this.previousLiquidPosition = currentPos;
            this.createMovingBody(entity, currentPos);
        }

        if (entity instanceof PlayerEntity) {
            PlayerEntity player = (PlayerEntity) entity;
            this.breakGrassInPath(player);
            this.preventLiquidClimbing(player);
            if (!blockedByPartialBlock) {
                this.preserveLiquidMomentum(player);
            }
        }

        // Stored last, so the next tick measures movement from where the entity ends this tick.
        this.previousPosition = entity.func_213303_ch();
    }

    /**
     * Runs only when field_72995_K is false; destroys each grass-like block inside the user's box,
     * widened by 0.15 on x and z and 0.05 on y, so nearby plants do not block the body.
     */
    private void breakGrassInPath(PlayerEntity player) {
        if (player.field_70170_p.field_72995_K) {
            return;
        }

        AxisAlignedBB box = player.func_174813_aQ().func_72314_b(0.15, 0.05, 0.15);
        BlockPos min = new BlockPos(box.field_72340_a, box.field_72338_b, box.field_72339_c);
        BlockPos max = new BlockPos(box.field_72336_d, box.field_72337_e, box.field_72334_f);

        for (BlockPos pos : BlockPos.func_218278_a(min, max)) {
            BlockState state = player.field_70170_p.func_180495_p(pos);
            if (this.isBreakableGrass(state)) {
                player.field_70170_p.func_225521_a_(pos, false, player);
            }
        }
    }

    /**
     * The four block types treated as passable: the body may replace them, they count as free room
     * for standing, and they are broken when touched.
     */
    private boolean isBreakableGrass(BlockState state) {
        return state.func_203425_a(Blocks.field_150349_c)
                || state.func_203425_a(Blocks.field_196804_gh)
                || state.func_203425_a(Blocks.field_196554_aH)
                || state.func_203425_a(Blocks.field_196805_gi);
    }

    /**
     * Returns true when the user was pushed back. The feet block is always checked, and the block
     * above only while standing, because in moving form the user fits in one block. Moving is
     * judged from input and headroom when field_72995_K is set, and read from movingForm
     * otherwise, since movingForm is only updated on that side.
     */
    private boolean preventPartialBlockEntry(PlayerEntity player) {
        BlockPos feet = player.func_233580_cy_();
        boolean badFeet = this.isInvalidLiquidOccupancy(player, feet);
        BlockPos above = feet.func_177984_a();
        boolean moving = player.field_70170_p.field_72995_K
                ? this.isTryingToMove(player) || !this.canStand(player)
                : this.movingForm;
        boolean badAbove = !moving && this.isInvalidLiquidOccupancy(player, above);

        // Nothing is blocked, so this spot becomes the new rollback target.
        if (!badFeet && !badAbove) {
            this.lastSafePosition = player.func_213303_ch();
            return false;
        }

        Vector3d motion = player.func_213322_ci();
        // Horizontal motion is zeroed and upward motion is clamped to zero, while downward motion
        // is kept so the user can still fall.
        player.func_213293_j(0, Math.min(motion.field_72448_b, 0), 0);
        player.func_70637_d(false);
        player.field_70143_R = 0;
        // With no safe position there is nowhere to return to, but motion has still been stopped.
        if (this.lastSafePosition == null) {
            return true;
        }

        // A ServerPlayerEntity is moved through its field_71135_a connection; other players have
        // their position set directly.
        if (player instanceof ServerPlayerEntity) {
            ServerPlayerEntity serverPlayer = (ServerPlayerEntity) player;
            serverPlayer.field_71135_a.func_147364_a(
                    this.lastSafePosition.field_72450_a,
                    this.lastSafePosition.field_72448_b,
                    this.lastSafePosition.field_72449_c,
                    player.field_70177_z,
                    player.field_70125_A
            );
            serverPlayer.func_70034_d(player.field_70177_z);
        } else {
            player.func_70107_b(
                    this.lastSafePosition.field_72450_a,
                    this.lastSafePosition.field_72448_b,
                    this.lastSafePosition.field_72449_c
            );
        }
        // Both movement trackers are reset to the safe spot, so the rollback is not counted as
        // movement or as a trail step.
        this.previousPosition = this.lastSafePosition;
        this.previousLiquidPosition = new BlockPos(this.lastSafePosition).func_185334_h();
        return true;
    }

    /**
     * Checks run in order: positions passing func_175623_d, the liquid-body block, materials
     * passing func_76224_d and breakable grass are allowed. Doors, trapdoors and fence gates are
     * refused whatever their state. The feet position is refused while func_70617_f_ is true. An
     * empty collision shape is allowed, and any other shape is refused unless Block.func_208062_a
     * accepts it.
     */
    private boolean isInvalidLiquidOccupancy(PlayerEntity player, BlockPos pos) {
        BlockState state = player.field_70170_p.func_180495_p(pos);
        if (player.field_70170_p.func_175623_d(pos)) {
            return false;
        }
        if (state.func_203425_a(CartBlocks.TORO_BLOCK.get())) {
            return false;
        }
        if (state.func_185904_a().func_76224_d()) {
            return false;
        }
        if (this.isBreakableGrass(state)) {
            return false;
        }
        Block block = state.func_177230_c();
        if (block instanceof DoorBlock || block instanceof TrapDoorBlock || block instanceof FenceGateBlock) {
            return true;
        }
        if (player.func_70617_f_() && pos.equals(player.func_233580_cy_())) {
            return true;
        }
        VoxelShape shape = state.func_196952_d(player.field_70170_p, pos);
        if (shape.func_197766_b()) {
            return false;
        }
        return !Block.func_208062_a(shape);
    }

    /**
     * With no input, stored momentum is cleared unless field_70123_F is set. Free movement above
     * 0.03 raises the stored maximum. Otherwise, when field_70123_F is set or speed fell below 70%
     * of the stored value, the input direction is rotated by yaw, normalized and scaled by the
     * larger of the stored value and MIN_COLLISION_MOMENTUM, keeping vertical motion.
     */
    private void preserveLiquidMomentum(PlayerEntity player) {
        float forward = player.field_191988_bg;
        float strafe = player.field_70702_br;
        boolean hasInput = Math.abs(forward) > 0.01F || Math.abs(strafe) > 0.01F;
        Vector3d motion = player.func_213322_ci();
        double horizontalSpeed = Math.sqrt(motion.field_72450_a * motion.field_72450_a + motion.field_72449_c * motion.field_72449_c);

        if (!hasInput) {
            if (!player.field_70123_F) {
                this.storedHorizontalMomentum = 0;
            }
            return;
        }

        if (!player.field_70123_F && horizontalSpeed > 0.03) {
            this.storedHorizontalMomentum = Math.max(this.storedHorizontalMomentum, horizontalSpeed);
            return;
        }

        // Example: stored 0.2 and current 0.12 is below 0.14, so momentum counts as lost and is
        // reapplied.
        boolean lostMomentum = this.storedHorizontalMomentum > 0.03 && horizontalSpeed < this.storedHorizontalMomentum * 0.70;
        if (!player.field_70123_F && !lostMomentum) {
            return;
        }

        double yaw = Math.toRadians(player.field_70177_z);
        double sin = Math.sin(yaw);
        double cos = Math.cos(yaw);
        // Example: yaw 0 with forward 1 and strafe 0 gives moveX 0 and moveZ 1, so with stored
        // momentum below the floor the new motion is (0, y, 0.28).
        double moveX = strafe * cos - forward * sin;
        double moveZ = forward * cos + strafe * sin;
        double length = Math.sqrt(moveX * moveX + moveZ * moveZ);

        // Guards the division below against a zero-length vector.
        if (length < 0.0001) {
            return;
        }

        moveX /= length;
        moveZ /= length;

        // The floor is written back, so repeated collisions keep pushing with at least
        // MIN_COLLISION_MOMENTUM.
        double momentum = Math.max(this.storedHorizontalMomentum, MIN_COLLISION_MOMENTUM);
        this.storedHorizontalMomentum = momentum;
        player.func_213293_j(moveX * momentum, motion.field_72448_b, moveZ * momentum);
    }

    /**
     * Only while func_70617_f_ is true: upward motion is removed so the liquid body cannot rise,
     * and horizontal motion is kept.
     */
    private void preventLiquidClimbing(PlayerEntity player) {
        if (!player.func_70617_f_()) {
            return;
        }

        Vector3d motion = player.func_213322_ci();
        if (motion.field_72448_b > 0) {
            player.func_213293_j(motion.field_72450_a, 0, motion.field_72449_c);
        }
        player.func_70637_d(false);
        player.field_70143_R = 0;
    }

    /**
     * Runs on both sides each tick: input always gives the swimming pose; without input, standing
     * is used only where canStand finds room above.
     */
    private void updateClientPose(PlayerEntity player) {
        if (this.isTryingToMove(player)) {
            this.setMovingPose(player);
            return;
        }

        if (this.canStand(player)) {
            this.setStandingPose(player);
        } else {
            this.setMovingPose(player);
        }
    }

    private boolean isTryingToMove(PlayerEntity player) {
        return Math.abs(player.field_70702_br) > 0.01F || Math.abs(player.field_191988_bg) > 0.01F;
    }

    /**
     * Room to stand means the block above the feet passes func_175623_d, is already a liquid-body
     * block, or is breakable grass; the same rule decides the upper block in createStandingBody.
     */
    private boolean canStand(PlayerEntity player) {
        BlockPos above = player.func_233580_cy_().func_177984_a();
        BlockState state = player.field_70170_p.func_180495_p(above);
        return player.field_70170_p.func_175623_d(above)
                || state.func_203425_a(CartBlocks.TORO_BLOCK.get())
                || this.isBreakableGrass(state);
    }

    /**
     * Pose fields are only rewritten when the forced or current pose differs, so repeated calls
     * each tick change nothing once the pose is set.
     */
    private void setMovingPose(PlayerEntity player) {
        player.func_204711_a(false);

        if (player.getForcedPose() != Pose.SWIMMING || player.func_213283_Z() != Pose.SWIMMING) {
            player.setForcedPose(Pose.SWIMMING);
            player.func_213301_b(Pose.SWIMMING);
            player.func_213323_x_();
        }
    }

    private void setStandingPose(PlayerEntity player) {
        player.func_204711_a(false);

        if (player.getForcedPose() != null || player.func_213283_Z() != Pose.STANDING) {
            player.setForcedPose(null);
            player.func_213301_b(Pose.STANDING);
            player.func_213323_x_();
        }
    }

    /**
     * Drops the previous body marks without removing their blocks, then places and marks the feet
     * block and, if free, the block above. A position is marked only if placeLiquidBlock leaves a
     * liquid-body block there.
     */
    private void createStandingBody(LivingEntity entity) {
        this.clearCurrentBodyMarks(entity);

        BlockPos feet = entity.func_233580_cy_();
        this.placeCurrentBodyBlock(entity, feet);

        BlockState above = entity.field_70170_p.func_180495_p(feet.func_177984_a());
        if (entity.field_70170_p.func_175623_d(feet.func_177984_a())
                || above.func_203425_a(CartBlocks.TORO_BLOCK.get())
                || this.isBreakableGrass(above)) {
            this.placeCurrentBodyBlock(entity, feet.func_177984_a());
        }
    }

    /**
     * Trail blocks are placed again each tick, which refills any trail position that became free;
     * only the head is marked as current body.
     */
    private void createMovingBody(LivingEntity entity, BlockPos head) {
        this.clearCurrentBodyMarks(entity);

        for (BlockPos trailPos : this.trail) {
            this.placeTrailBlock(entity, trailPos);
        }

        this.placeCurrentBodyBlock(entity, head);
    }

    /**
     * Pushes the old position, then corner positions and interpolated steps, so the trail stays
     * connected face to face. Example: old (0,64,0) to new (2,64,1) pushes (0,64,0), the corner
     * (2,64,0), then step i=1 at progress 0.5 rounds to (1,64,1); the trail front is now (1,64,1),
     * (2,64,0), (0,64,0).
     */
    private void addTrailBetween(LivingEntity entity, BlockPos oldPosition, BlockPos newPosition) {
        if (oldPosition == null || oldPosition.equals(newPosition)) {
            return;
        }

        this.pushTrailPosition(entity, oldPosition);

        boolean movedX = oldPosition.func_177958_n() != newPosition.func_177958_n();
        boolean movedY = oldPosition.func_177956_o() != newPosition.func_177956_o();
        boolean movedZ = oldPosition.func_177952_p() != newPosition.func_177952_p();

        if (movedX && movedZ) {
            BlockPos corner = new BlockPos(newPosition.func_177958_n(), oldPosition.func_177956_o(), oldPosition.func_177952_p());
            if (!corner.equals(newPosition) && !corner.equals(oldPosition)) {
                this.pushTrailPosition(entity, corner);
            }
        }

        // This corner takes the new x and z but the old y, so a step up or down is joined at the
        // previous level; old (0,64,0) to new (1,65,0) adds (1,64,0).
        if (movedY && (movedX || movedZ)) {
            BlockPos verticalCorner = new BlockPos(newPosition.func_177958_n(), oldPosition.func_177956_o(), newPosition.func_177952_p());
            if (!verticalCorner.equals(newPosition) && !verticalCorner.equals(oldPosition)) {
                this.pushTrailPosition(entity, verticalCorner);
            }
        }

        int dx = Math.abs(newPosition.func_177958_n() - oldPosition.func_177958_n());
        int dy = Math.abs(newPosition.func_177956_o() - oldPosition.func_177956_o());
        int dz = Math.abs(newPosition.func_177952_p() - oldPosition.func_177952_p());
        int steps = Math.max(dx, Math.max(dy, dz));

        // When no axis changed by more than one block, the corners above already connect the two
        // positions.
        if (steps <= 1) {
            return;
        }

        for (int i = 1; i < steps; i++) {
            double progress = (double) i / (double) steps;
            int x = (int) Math.round(oldPosition.func_177958_n() + (newPosition.func_177958_n() - oldPosition.func_177958_n()) * progress);
            int y = (int) Math.round(oldPosition.func_177956_o() + (newPosition.func_177956_o() - oldPosition.func_177956_o()) * progress);
            int z = (int) Math.round(oldPosition.func_177952_p() + (newPosition.func_177952_p() - oldPosition.func_177952_p()) * progress);
            BlockPos middle = new BlockPos(x, y, z);
            if (!middle.equals(newPosition)) {
                this.pushTrailPosition(entity, middle);
            }
        }
    }

    /**
     * Removing an equal entry first moves a revisited position to the front instead of storing it
     * twice. Entries beyond MAX_TRAIL_LENGTH are dropped from the tail, and their blocks are
     * removed if this entity owns them.
     */
    private void pushTrailPosition(LivingEntity entity, BlockPos position) {
        if (position == null) {
            return;
        }

        BlockPos stored = position.func_185334_h();
        this.trail.remove(stored);
        this.trail.addFirst(stored);
        this.placeTrailBlock(entity, stored);

        while (this.trail.size() > MAX_TRAIL_LENGTH) {
            BlockPos oldTail = this.trail.removeLast();
            this.removeOwnedLiquidBlock(entity, oldTail);
        }
    }

    /**
     * Only positions that hold the liquid-body block after placement are marked, so blocked spots
     * are not recorded as body.
     */
    private void placeCurrentBodyBlock(LivingEntity entity, BlockPos position) {
        this.placeLiquidBlock(entity, position);
        if (entity.field_70170_p.func_180495_p(position).func_203425_a(CartBlocks.TORO_BLOCK.get())) {
            BlockPos stored = position.func_185334_h();
            this.currentBody.add(stored);
            CURRENT_BODY_BLOCKS.put(getOwnerKey(entity.field_70170_p, stored), entity.func_110124_au());
        }
    }

    private void placeTrailBlock(LivingEntity entity, BlockPos position) {
        this.placeLiquidBlock(entity, position);
    }

    /**
     * Grass is broken first (only when field_72995_K is false) and the state is read again. An
     * existing liquid-body block is claimed only if nobody owns it. Any other position not passing
     * func_175623_d is left untouched. Otherwise the block is set, ownership is recorded, and a
     * block tick is scheduled 800 to 1199 ticks later.
     */
    private void placeLiquidBlock(LivingEntity entity, BlockPos position) {
        BlockState state = entity.field_70170_p.func_180495_p(position);
        if (this.isBreakableGrass(state)) {
            if (!entity.field_70170_p.field_72995_K) {
                entity.field_70170_p.func_225521_a_(position, false, entity);
            }
            state = entity.field_70170_p.func_180495_p(position);
        }

        if (state.func_203425_a(CartBlocks.TORO_BLOCK.get())) {
            UUID owner = getLiquidOwner(entity.field_70170_p, position);
            if (owner == null) {
                registerLiquidOwner(entity.field_70170_p, position, entity.func_110124_au());
            }
            return;
        }

        if (!entity.field_70170_p.func_175623_d(position)) {
            return;
        }

        entity.field_70170_p.func_180501_a(position, CartBlocks.TORO_BLOCK.get().func_176223_P(), 3);
        registerLiquidOwner(entity.field_70170_p, position, entity.func_110124_au());
        if (!entity.field_70170_p.field_72995_K) {
            entity.field_70170_p.func_205220_G_().func_205360_a(
                    position,
                    CartBlocks.TORO_BLOCK.get(),
                    800 + entity.field_70170_p.func_201674_k().nextInt(400)
            );
        }
    }

    /**
     * Removes only marks still owned by this entity, so a key later taken over by another entity
     * keeps its mark; the local set is then emptied.
     */
    private void clearCurrentBodyMarks(LivingEntity entity) {
        for (BlockPos pos : this.currentBody) {
            String key = getOwnerKey(entity.field_70170_p, pos);
            UUID owner = CURRENT_BODY_BLOCKS.get(key);
            if (entity.func_110124_au().equals(owner)) {
                CURRENT_BODY_BLOCKS.remove(key);
            }
        }
        this.currentBody.clear();
    }

    /**
     * The block above the last head position is the standing body's upper block; it is removed
     * only if this entity owns it.
     */
    private void removeUpperBodyBlock(LivingEntity entity) {
        if (this.previousLiquidPosition == null) {
            return;
        }

        this.removeOwnedLiquidBlock(entity, this.previousLiquidPosition.func_177984_a());
    }

    /**
     * Iterates a copy because removeOwnedLiquidBlock also removes from currentBody.
     */
    private void removeCurrentBodyBlocks(LivingEntity entity) {
        for (BlockPos pos : new HashSet<>(this.currentBody)) {
            this.removeOwnedLiquidBlock(entity, pos);
        }
        this.clearCurrentBodyMarks(entity);
    }

    /**
     * Takes entries from the tail; positions this entity does not own leave the deque without
     * their blocks being touched.
     */
    private void clearTrail(LivingEntity entity) {
        while (!this.trail.isEmpty()) {
            this.removeOwnedLiquidBlock(entity, this.trail.removeLast());
        }
    }

    private void removeAllSnakeBlocks(LivingEntity entity) {
        this.clearTrail(entity);
        this.removeCurrentBodyBlocks(entity);
    }

    /**
     * Does nothing unless LIQUID_OWNERS names this entity; a null owner also fails the check.
     * Ownership is cleared even when the block is no longer a liquid-body block, so old entries do
     * not remain.
     */
    private void removeOwnedLiquidBlock(LivingEntity entity, BlockPos position) {
        UUID owner = getLiquidOwner(entity.field_70170_p, position);
        if (!entity.func_110124_au().equals(owner)) {
            return;
        }

        if (entity.field_70170_p.func_180495_p(position).func_203425_a(CartBlocks.TORO_BLOCK.get())) {
            entity.field_70170_p.func_217377_a(position, false);
        }
        removeLiquidOwner(entity.field_70170_p, position);
        this.currentBody.remove(position);
        this.trail.remove(position);
    }

    /**
     * Clears the active flag and rollback state on both sides. When field_72995_K is false, it
     * also removes all owned body and trail blocks, strips the modifiers and effect, and starts a
     * cooldown scaled by the time used.
     */
    private void onContinuityEnd(LivingEntity entity, IAbility ability) {
        ACTIVE_PLAYERS.remove(entity.func_110124_au());
        this.storedHorizontalMomentum = 0;
        this.lastSafePosition = null;

        if (entity.field_70170_p.field_72995_K) {
            if (entity instanceof PlayerEntity) {
                this.setStandingPose((PlayerEntity) entity);
            }
            return;
        }

        // Example: 300 active ticks give progress 0.5 and a cooldown of 400 + 400 * 0.5 = 600
        // ticks; the full 600 ticks give 800.
        float progress = Math.min(1.0F, this.activeTicks / HOLD_TIME);
        float cooldown = BASE_COOLDOWN + ((MAX_COOLDOWN - BASE_COOLDOWN) * progress);

        this.removeAllSnakeBlocks(entity);
        this.movingForm = false;
        this.previousPosition = null;
        this.previousLiquidPosition = null;
        this.changeStatsComponent.removeModifiers(entity);
        entity.func_195063_d(CartEffects.LIQUID_BODY.get());
        this.cooldownComponent.startCooldown(entity, cooldown);
        this.activeTicks = 0;
        if (entity instanceof PlayerEntity) {
            this.setStandingPose((PlayerEntity) entity);
        }
    }

    /**
     * Reads the shared set, so the answer covers any instance that has registered this UUID.
     */
    public static boolean isActive(PlayerEntity player) {
        return ACTIVE_PLAYERS.contains(player.func_110124_au());
    }

    public static UUID getLiquidOwner(World world, BlockPos position) {
        return LIQUID_OWNERS.get(getOwnerKey(world, position));
    }

    /**
     * Clears both the ownership entry and the body mark for the key.
     */
    public static void removeLiquidOwner(World world, BlockPos position) {
        String key = getOwnerKey(world, position);
        LIQUID_OWNERS.remove(key);
        CURRENT_BODY_BLOCKS.remove(key);
    }

    /**
     * True for head and standing-body blocks of any entity, false for trail-only blocks.
     */
    public static boolean isCurrentBodyBlock(World world, BlockPos position) {
        return CURRENT_BODY_BLOCKS.containsKey(getOwnerKey(world, position));
    }

    public static boolean enterCauldron(PlayerEntity player, BlockPos position) {
        return false;
    }

    public static boolean isHiddenInCauldron(PlayerEntity player) {
        return false;
    }

    public static void exitCauldron(PlayerEntity player) {
    }

    /**
     * Resets the active flag, effect and pose; placed liquid blocks and their ownership entries
     * are left as they are.
     */
    public static void cleanupOnLogout(PlayerEntity player) {
        ACTIVE_PLAYERS.remove(player.func_110124_au());
        player.func_195063_d(CartEffects.LIQUID_BODY.get());
        player.func_204711_a(false);
        player.setForcedPose(null);
        player.func_213301_b(Pose.STANDING);
        player.func_213323_x_();
    }

    /**
     * Performs the same resets as cleanupOnLogout.
     */
    public static void cleanupOnLogin(PlayerEntity player) {
        ACTIVE_PLAYERS.remove(player.func_110124_au());
        player.func_195063_d(CartEffects.LIQUID_BODY.get());
        player.func_204711_a(false);
        player.setForcedPose(null);
        player.func_213301_b(Pose.STANDING);
        player.func_213323_x_();
    }

    private static void registerLiquidOwner(World world, BlockPos position, UUID owner) {
        LIQUID_OWNERS.put(getOwnerKey(world, position), owner);
    }

    /**
     * Joins a string derived from the world, a colon and the position's packed long, so equal
     * coordinates in worlds with different strings give distinct keys.
     */
    private static String getOwnerKey(World world, BlockPos position) {
        return world.func_234923_W_().func_240901_a_().toString() + ":" + position.func_218275_a();
    }

    /**
     * The predicate keeps this instance, and every ability built from INSTANCE, out of the
     * disabling.
     */
    private void disableOtherAbilities(LivingEntity entity) {
        AbilityHelper.disableAbilities(entity, 2, abl -> !abl.equals(this) && !abl.getCore().equals(INSTANCE));
    }

}
