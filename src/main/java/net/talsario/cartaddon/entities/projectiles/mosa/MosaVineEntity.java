/*
 * A beam-like ability projectile that grows from its spawn point along its facing direction on
 * each server tick until it reaches its maximum length. Each tick it samples points along its
 * current length to collect the entities and blocks it touches. Touched living entities are
 * damaged, briefly given the vine-trapped effect and hit by a small explosion at their position,
 * while other throwable projectiles are removed. Blocks met while growing are exploded through
 * onFirstImpact, and after full growth the surrounding blocks are passed to onBlockImpact on every
 * fifth tick. Every visual setter pushes the full property set to tracking clients through
 * SUpdateMosaVineEntity.
 */
package net.talsario.cartaddon.entities.projectiles.mosa;

import java.awt.Color;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Consumer;

import javax.annotation.Nullable;

import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.block.material.Material;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.effect.LightningBoltEntity;
import net.minecraft.entity.projectile.ThrowableEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.DamageSource;
import net.minecraft.util.IndirectEntityDamageSource;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.fml.network.PacketDistributor;
import net.talsario.cartaddon.init.CartEffects;
import net.talsario.cartaddon.init.CartNetwork;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.ExplosionAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.api.protection.DefaultProtectionRules;
import xyz.pixelatedw.mineminenomi.api.protection.ProtectedArea;
import xyz.pixelatedw.mineminenomi.config.CommonConfig;
import xyz.pixelatedw.mineminenomi.data.world.ProtectedAreasData;
import xyz.pixelatedw.mineminenomi.entities.projectiles.AbilityProjectileEntity;
import xyz.pixelatedw.mineminenomi.init.ModBlocks;
import xyz.pixelatedw.mineminenomi.init.ModTags;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class MosaVineEntity extends AbilityProjectileEntity {

    /**
     * Distance between sample points along the vine, so a 10-block vine is checked at 0, 0.35, …
     * 9.8, about 29 samples.
     */
    private static final double COLLISION_STEP = 0.35;
    /**
     * Base half-width of the cube around each sample; with the minimum size 0.08 and
     * boxSizeDivision 0.1 the half-width is 0.65 + 0.8 = 1.45.
     */
    private static final double COLLISION_PADDING = 0.65;
    /**
     * Lower bound that setSize and setLightningProperties enforce on size.
     */
    private static final float MIN_VISUAL_SIZE = 0.08F;

    /**
     * Current grown length; it starts at 2 and each server tick moves it toward maxTravelDistance,
     * e.g. with max 30 and speed 12 it goes 2, 14, 26, 30.
     */
    private float length = 2F;
    private float size = MIN_VISUAL_SIZE;
    private int branches = 3;
    private int segments = 24;
    private int color = new Color(47, 129, 31, 255).getRGB();
    private int alpha = 255;
    private int angle = 10;
    private boolean mimicVanilla = false;
    private boolean lightningMovement = false;
    private boolean energyEffect = false;

    /**
     * Rerolled every tick when lightning movement is on, otherwise fixed at construction.
     */
    public long seed;
    /**
     * Ids of entities already hit; a listed entity is skipped until the periodic reset in
     * func_70071_h_ clears the list.
     */
    public ArrayList<Integer> targets = new ArrayList<Integer>();
    /**
     * Entities damaged by earlier explosions, handed to each new explosion as its immune list so
     * one entity is not hit again by every explosion.
     */
    public ArrayList<Entity> explosionTargets = new ArrayList<Entity>();
    /**
     * Packed positions of non-air blocks met at sample centres while growing; the linked set keeps
     * them in order along the vine, drops duplicates and accumulates across growth ticks.
     */
    public Set<Long> firstContactBlocks = new LinkedHashSet<>();

    private int explosionSize = 0;
    private float explosionBlockResistance = 0.1F;
    private boolean explosionDestroysBlocks = false;

    /**
     * When true, hit ids are recorded and the periodic reset of both target lists applies.
     */
    private boolean hasToCheckForTarget = true;
    private boolean canCauseKnockback = false;
    /**
     * Divides size when sizing the collision cube, so a smaller value gives a wider cube.
     */
    private double boxSizeDivision = 0.1;
    /**
     * Tick interval for clearing the target lists once fully grown; 0 or less disables the reset.
     */
    private int targetTimeToReset = 20;

    /**
     * One bolt instance per vine, reused for every mimic-mode hit on a living entity.
     */
    private final LightningBoltEntity bolt = new LightningBoltEntity(EntityType.field_200728_aG, this.field_70170_p);

    /**
     * Length the vine grows toward; the world-only constructor leaves it at 0.
     */
    private float maxTravelDistance = 0.0F;
    private float travelSpeed = 12.0F;

    /**
     * Callback run after each onBlockImpact; it does nothing by default.
     */
    public Consumer<MosaVineEntity> hitBlockEvent = e -> {
    };

    public MosaVineEntity(EntityType<Entity> entitytype, World world) {
        super(entitytype, world);
        this.field_70158_ak = true;
        this.seed = this.field_70146_Z.nextLong();
    }

    public MosaVineEntity(Entity entity, float length, float speed, @Nullable AbilityCore<? extends IAbility> parentAbility) {
        this(entity, entity.func_226277_ct_(), entity.func_226280_cw_(), entity.func_226281_cx_(), entity.field_70177_z, entity.field_70125_A, length, speed, parentAbility);
    }

    /**
     * If the thrower is itself an ability projectile its own thrower is used, so vines spawned
     * from other projectiles credit the original caster; any other thrower must be a LivingEntity
     * or the cast fails.
     */
    public MosaVineEntity(Entity thrower, double x, double y, double z, float yRot, float xRot, float length, float speed, @Nullable AbilityCore<? extends IAbility> parentAbility) {
        super(MosaProjectiles.VINES.get(), thrower.field_70170_p,
                thrower instanceof AbilityProjectileEntity ? ((AbilityProjectileEntity) thrower).getThrower() : (LivingEntity) thrower, parentAbility);

        // The length argument is the target length, not the starting length, which stays at 2.
        this.maxTravelDistance = length;
        this.travelSpeed = speed;
        this.hitBlockEvent = e -> {
        };

        this.func_70012_b(x, y, z, yRot, xRot);
        this.entityDamaged = true;
        this.func_189654_d(true);
        this.setNoVelocityRotation();
        this.setArmorPiercing(0.75F);
        this.setRemoveOnBlockLimit(false);
        this.field_70158_ak = true;
        this.seed = this.field_70146_Z.nextLong();
    }

    /**
     * Prefers the source set on the projectile; otherwise builds an indirect "mosaVine" source
     * with the vine as direct cause and the thrower as indirect cause.
     */
    private DamageSource getMosaDamageSource() {
        DamageSource source = this.getDamageSource();
        if (source != null)
            return source;

        return new IndirectEntityDamageSource("mosaVine", this, this.getThrower()).func_76349_b();
    }

    /**
     * Guards run in order: null, the vine itself, the thrower, then entities already hit; the id
     * is recorded before the damage check, so a zero-damage vine still marks targets but damages
     * and removes nothing.
     */
    public void onEntityImpactEvent(Entity target) {
        if (target == null)
            return;
        if (target == this)
            return;

        Entity thrower = this.getThrower();
        if (thrower != null && target.func_145782_y() == thrower.func_145782_y())
            return;

        if (this.targets.contains(target.func_145782_y()))
            return;

        if (this.hasToCheckForTarget)
            this.targets.add(target.func_145782_y());

        if (this.getDamage() <= 0)
            return;

        if (target.func_70089_S() && target instanceof LivingEntity) {
            LivingEntity livingEntity = (LivingEntity) target;

            if (this.getMimicVanilla()) {
                // Fire duration grows with damage: at damage 10 and a func_223314_ad value of 0
                // the argument is 2 + (int)(0 + 2) = 4.
                livingEntity.func_70015_d(2 + (int) (this.func_223314_ad() / 20 + this.getDamage() / 5F));
                livingEntity.func_241841_a((ServerWorld) this.func_130014_f_(), this.bolt);
            }

            // Zeroing both hurt timers lets the damage call below land even if the target was hurt
            // moments earlier.
            livingEntity.field_70737_aN = 0;
            livingEntity.field_70172_ad = 0;

            // The 10-tick trapped effect is applied only when the damage call reports the hit as
            // accepted.
            if (livingEntity.func_70097_a(this.getMosaDamageSource(), this.getDamage()))
                livingEntity.func_195064_c(new EffectInstance(CartEffects.VINE_TRAPPED.get(), 10, 0, false, false, true));

            // Every damaged living target also triggers an explosion centred on its own block
            // position.
            this.onFirstImpact(livingEntity.func_233580_cy_());
        }

        // Throwables caught in the vine are removed, except ability projectiles whose damage
        // source type is "lightningBolt".
        if (target instanceof ThrowableEntity) {
            if (target instanceof AbilityProjectileEntity) {
                AbilityProjectileEntity projectile = (AbilityProjectileEntity) target;
                if (projectile.getDamageSource() != null && "lightningBolt".equals(projectile.getDamageSource().field_76373_n))
                    return;
            }
            target.func_70106_y();
        }
    }

    /**
     * Replaces the block with air only when the vine destroys blocks and the protection rules
     * allow it; the block's hardness, truncated to an int, counts toward the affected-block limit,
     * so stone at 1.5 adds 1 and dirt at 0.5 adds 0.
     */
    public void onBlockImpact(BlockPos blockPos) {
        float hardness = this.field_70170_p.func_180495_p(blockPos).func_185887_b(this.field_70170_p, blockPos);
        if (this.explosionDestroysBlocks && AbilityHelper.placeBlockIfAllowed(this.getThrower(), blockPos, Blocks.field_150350_a.func_176223_P(), 3, DefaultProtectionRules.CORE_FOLIAGE_ORE))
            super.increaseBlocksAffected((int) hardness);

        // The callback fires for every block passed in, whether or not it was removed.
        this.hitBlockEvent.accept(this);
    }

    /**
     * Skipped when the position lies in a protected area that forbids the parent ability;
     * otherwise explodes without sound or fire at half the vine's damage (damage 8 gives 4), and
     * the entities it damaged are added to the immune list for later explosions.
     */
    public void onFirstImpact(BlockPos blockPos) {
        ProtectedArea protectedAreaHit = ProtectedAreasData.get(this.field_70170_p).getProtectedArea(blockPos.func_177958_n(), blockPos.func_177956_o(), blockPos.func_177952_p());
        if (protectedAreaHit == null || protectedAreaHit.canUseAbility(this.getParent())) {
            ExplosionAbility explosionAbility = this.createExplosion(this.getThrower(), this.field_70170_p, blockPos.func_177958_n(), blockPos.func_177956_o(), blockPos.func_177952_p(), this.explosionSize);
            explosionAbility.immuneEntities = this.explosionTargets;
            explosionAbility.setExplosionSound(false);
            if (!this.canCauseKnockback)
                explosionAbility.disableExplosionKnockback();

            explosionAbility.setStaticDamage(this.getDamage() / 2F);
            explosionAbility.setDamageSource(this.getMosaDamageSource());
            explosionAbility.setDamageOwner(false);
            explosionAbility.setStaticBlockResistance(this.explosionBlockResistance);
            explosionAbility.setDestroyBlocks(this.explosionDestroysBlocks);
            explosionAbility.setFireAfterExplosion(false);
            explosionAbility.setExplosionSound(false);
            explosionAbility.setDamageEntities(true);
            explosionAbility.doExplosion();

            this.explosionTargets.addAll(explosionAbility.damagedEntities);
        }
    }

    @Override
    public void func_70071_h_() {
        if (this.getLightningMovement())
            this.seed = this.field_70146_Z.nextLong();

        // True only on server ticks where the vine grew; it selects first-contact handling over
        // the full-grown block scan.
        boolean firstImpactCheck = false;
        if (!this.field_70170_p.field_72995_K) {
            // Float equality is reliable here because Math.min clamps the final step to exactly
            // maxTravelDistance.
            if (this.getLength() != this.maxTravelDistance) {
                this.setLength(Math.min(this.getLength() + this.travelSpeed, this.maxTravelDistance));
                firstImpactCheck = true;
            } else if (this.targetTimeToReset > 0 && (this.getMaxLife() - this.getLife()) % this.targetTimeToReset == 0 && this.hasToCheckForTarget) {
                this.targets.clear();
                this.explosionTargets.clear();
            }

            // Protection is checked only at the vine's origin, with coordinates truncated to ints.
            ProtectedArea protectedAreaHit = ProtectedAreasData.get(this.field_70170_p).getProtectedArea((int) this.func_226277_ct_(), (int) this.func_226278_cu_(), (int) this.func_226281_cx_());
            boolean canGrief = protectedAreaHit == null || protectedAreaHit.canDestroyBlocks();
            boolean canDamage = protectedAreaHit == null || protectedAreaHit.canHurtEntities();
            // Block explosions need a positive explosion size, a location that allows griefing and
            // griefing enabled in the common config.
            boolean createExplosion = this.explosionSize > 0 && canGrief && CommonConfig.INSTANCE.isAbilityGriefingEnabled();

            Vector3d direction = this.func_70040_Z().func_72432_b();
            List<Entity> hitEntities = new ArrayList<Entity>();
            Set<Long> hitBlocks = new LinkedHashSet<>();

            // Step along the vine, collecting the entities and blocks it touches
            double distance = 0.0D;
            while (distance < this.getLength()) {
                double posX = this.func_226277_ct_() + (direction.field_72450_a * distance);
                double posY = this.func_226280_cw_() + (direction.field_72448_b * distance);
                double posZ = this.func_226281_cx_() + (direction.field_72449_c * distance);
                BlockPos blockPos = new BlockPos(posX, posY, posZ);
                BlockState blockState = this.field_70170_p.func_180495_p(blockPos);

                // A vanilla barrier outside the challenge dimension, the mod's barrier block or a
                // block whose item is tagged kairoseki removes the vine at once, and the return
                // skips damage, explosions and the parent tick.
                boolean vanillaBarrier = blockState.func_177230_c() == Blocks.field_180401_cv && !WyHelper.isInChallengeDimension(field_70170_p);
                if (vanillaBarrier || (blockState.func_177230_c() == ModBlocks.BARRIER.get())
                        || (blockState.func_177230_c().func_199767_j().func_206844_a(ModTags.Items.KAIROSEKI))) {
                    this.func_70106_y();
                    return;
                }

                // With size 0.2 and division 0.1 the half-width is 0.65 + 2 = 2.65.
                double collisionSize = COLLISION_PADDING + (this.getSize() / this.boxSizeDivision);
                AxisAlignedBB entityBox = new AxisAlignedBB(posX - collisionSize, posY - collisionSize, posZ - collisionSize, posX + collisionSize, posY + collisionSize, posZ + collisionSize);

                // The thrower is excluded from the query; the returned list is merged without
                // duplicates because neighbouring cubes overlap.
                List<Entity> nearbyEntities = this.field_70170_p.func_72839_b(this.getThrower(), entityBox);
                nearbyEntities.stream().filter(entity -> !hitEntities.contains(entity)).forEach(hitEntities::add);

                // Blocks are only collected when they can be exploded or when the vine is not in
                // mimic mode.
                if (createExplosion || !this.getMimicVanilla()) {
                    // While growing only the block at the sample centre counts, and only if it is
                    // not air.
                    if (firstImpactCheck) {
                        final long posLong = blockPos.func_218275_a();
                        if (blockState.func_185904_a() != Material.field_151579_a && !this.firstContactBlocks.contains(posLong))
                            this.firstContactBlocks.add(posLong);
                    } else {
                        // After full growth every non-air block in the cube except the centre
                        // block is collected; a half-width of 1.45 around x = 10.2 spans
                        // floor(8.75) = 8 to ceil(11.65) = 12, i.e. 4 columns and 64 blocks per
                        // sample.
                        int minX = (int) Math.floor(entityBox.field_72340_a);
                        int minY = (int) Math.floor(entityBox.field_72338_b);
                        int minZ = (int) Math.floor(entityBox.field_72339_c);
                        int maxX = (int) Math.ceil(entityBox.field_72336_d);
                        int maxY = (int) Math.ceil(entityBox.field_72337_e);
                        int maxZ = (int) Math.ceil(entityBox.field_72334_f);

                        BlockPos.Mutable checkBlock = new BlockPos.Mutable(0, 0, 0);
                        for (int blockX = minX; blockX < maxX; blockX++)
                            for (int blockY = minY; blockY < maxY; blockY++)
                                for (int blockZ = minZ; blockZ < maxZ; blockZ++) {
                                    checkBlock.func_181079_c(blockX, blockY, blockZ);
                                    final long checkLong = checkBlock.func_218275_a();

                                    if (this.field_70170_p.func_180495_p(checkBlock).func_185904_a() != Material.field_151579_a && !hitBlocks.contains(checkLong) && !checkBlock.equals(blockPos)) {
                                        hitBlocks.add(checkLong);
                                    }
                                }
                    }
                }

                distance += COLLISION_STEP;
            }

            // Entities are collected even where protection forbids damage, but only hit when it
            // allows it.
            if (canDamage)
                hitEntities.forEach(this::onEntityImpactEvent);

            if (createExplosion) {
                if (firstImpactCheck) {
                    for (long longPos : this.firstContactBlocks) {
                        // Stops once the affected-block count reaches the limit; the whole
                        // first-contact set, including blocks from earlier growth ticks, is walked
                        // again each growth tick.
                        if (this.getBlocksAffected() >= this.getBlocksAffectedLimit())
                            break;
                        else
                            this.onFirstImpact(BlockPos.func_218283_e(longPos));
                    }
                } else if (this.field_70173_aa % 5 == 0) {
                    for (long longPos : hitBlocks) {
                        if (this.getBlocksAffected() >= this.getBlocksAffectedLimit())
                            break;
                        else
                            this.onBlockImpact(BlockPos.func_218283_e(longPos));
                    }
                }
            }
        }

        // In mimic mode the world's func_225605_c_(4) is called on every tick except a server tick
        // on which the vine finishes growing.
        if (firstImpactCheck && this.getLength() == this.maxTravelDistance)
            firstImpactCheck = false;
        else if (this.getMimicVanilla())
            this.field_70170_p.func_225605_c_(4);

        super.func_70071_h_();
    }

    @OnlyIn(Dist.CLIENT)
    @Override
    public boolean func_70112_a(double distance) {
        // Render distance is 64 blocks scaled by the entity's render-distance weight, compared
        // squared: a weight of 1 renders within 64 blocks, a squared distance under 4096.
        double renderDistance = 64.0D * func_184183_bd();
        return distance < renderDistance * renderDistance;
    }

    /**
     * The explosion setters only store values that later ticks read; nothing is sent to clients.
     */
    public void setExplosion(int explosionSize) {
        this.explosionSize = explosionSize;
    }

    public void setExplosion(int explosionSize, boolean destroyBlocks) {
        this.explosionSize = explosionSize;
        this.explosionDestroysBlocks = destroyBlocks;
    }

    public void setExplosion(int explosionSize, boolean destroyBlocks, float explosionBlockResistance) {
        this.explosionSize = explosionSize;
        this.explosionDestroysBlocks = destroyBlocks;
        this.explosionBlockResistance = explosionBlockResistance;
    }

    public void setTargetTimeToReset(int ticks) {
        this.targetTimeToReset = ticks;
    }

    public void disableExplosionKnockback() {
        this.canCauseKnockback = false;
    }

    public double getBoxSizeDivision() {
        return this.boxSizeDivision;
    }

    public void setBoxSizeDivision(double boxSizeDivision) {
        this.boxSizeDivision = boxSizeDivision;
    }

    /**
     * Each call sends an update packet, so a growing vine sends one per growth tick.
     */
    public void setLength(float length) {
        this.length = length;
        this.updateClient();
    }

    public float getLength() {
        return this.length;
    }

    public void setSize(float size) {
        this.size = Math.max(size, MIN_VISUAL_SIZE);
        this.updateClient();
    }

    public float getSize() {
        return this.size;
    }

    public void setBranches(int branches) {
        this.branches = branches;
        this.updateClient();
    }

    public int getBranches() {
        return this.branches;
    }

    public void setSegments(int segments) {
        this.segments = segments;
        this.updateClient();
    }

    public int getSegments() {
        return this.segments;
    }

    /**
     * The stored colour is the full ARGB int; alpha is also kept separately for the update packet.
     */
    public void setColor(Color color) {
        this.color = color.getRGB();
        this.alpha = color.getAlpha();
        this.updateClient();
    }

    public int getColor() {
        return this.color;
    }

    public int getAlpha() {
        return this.alpha;
    }

    public void setAngle(int angle) {
        // Clamped to 0 to 180, so 200 becomes 180 and -5 becomes 0.
        this.angle = Math.round(WyHelper.clamp(angle, 0L, 180L));
        this.updateClient();
    }

    public int getAngle() {
        return this.angle;
    }

    public void setLightningMimic(boolean mimicVanilla) {
        this.mimicVanilla = mimicVanilla;
        this.updateClient();
    }

    public boolean getMimicVanilla() {
        return this.mimicVanilla;
    }

    public void setLightningMovement(boolean lightningMovement) {
        this.lightningMovement = lightningMovement;
        this.updateClient();
    }

    public boolean getLightningMovement() {
        return this.lightningMovement;
    }

    public void setEnergyEffect(boolean energyEffect) {
        this.energyEffect = energyEffect;
        this.updateClient();
    }

    public boolean getEnergyEffect() {
        return this.energyEffect;
    }

    /**
     * Sets all visual properties with a single packet; the client message handler uses it to apply
     * a server update, and here only size is clamped.
     */
    public void setLightningProperties(float length, float size, int branches, int segments, int color, int alpha, int angle, boolean mimicVanilla, boolean lightningMovement, boolean energyEffect) {
        this.length = length;
        this.size = Math.max(size, MIN_VISUAL_SIZE);
        this.branches = branches;
        this.segments = segments;
        this.color = color;
        this.alpha = alpha;
        this.angle = angle;
        this.mimicVanilla = mimicVanilla;
        this.lightningMovement = lightningMovement;
        this.energyEffect = energyEffect;
        this.updateClient();
    }

    private void updateClient() {
        // Sends only from the server and only once the entity id is non-zero, to players tracking
        // the vine.
        if (!this.field_70170_p.field_72995_K && this.func_145782_y() != 0)
            CartNetwork.INSTANCE.send(PacketDistributor.TRACKING_ENTITY_AND_SELF.with(() -> this), new SUpdateMosaVineEntity(this));
    }
}
