// Stand-in for xyz.pixelatedw.mineminenomi.entities.projectiles.AbilityProjectileEntity (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.entities.projectiles;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.projectile.ThrowableEntity;
import net.minecraft.network.PacketBuffer;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.EntityRayTraceResult;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.registry.IEntityAdditionalSpawnData;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.ExplosionAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.damagesource.AbilityDamageSource;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceElement;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceType;
import xyz.pixelatedw.mineminenomi.api.events.ProjectileShootEvent;
import xyz.pixelatedw.mineminenomi.init.ModDamageSource;

public class AbilityProjectileEntity extends ThrowableEntity implements IEntityAdditionalSpawnData
{
    public IOnEntityImpact onEntityImpactEvent = hit -> {};
    public IOnBlockImpact onBlockImpactEvent = hit -> {};
    public IOnTick onTickEvent = () -> {};
    public IWithEffects withEffects = () -> new EffectInstance[0];

    @Nullable
    private AbilityCore<?> parent;
    private ModDamageSource damageSource;
    protected ModDamageSource bypassingSource;
    private float damage = 0.1F;
    private float armorPiercing;
    private int life = 64;
    private int maxLife = 64;
    private int hurtTime = 10;
    private float gravity;
    private int knockbackStrength;
    private double entityCollisionX = 1.0D;
    private double entityCollisionY = 1.0D;
    private double entityCollisionZ = 1.0D;
    private double blockCollisionX = 1.0D;
    private double blockCollisionY = 1.0D;
    private double blockCollisionZ = 1.0D;
    private boolean passThroughEntities;
    private boolean passThroughBlocks;
    private boolean canGetStuckInGround;
    private boolean collideWithBlocks = true;
    private boolean collideWithEntities = true;
    private boolean affectedByImbuing;
    private boolean affectedByHardening;
    private boolean removeOnBlockLimit = true;
    private int blocksAffected;
    private int blocksAffectedLimit = -1;
    private int targetResetTime = -1;
    /** True once the projectile has hurt an entity. */
    protected boolean entityDamaged;
    private final Set<Block> blocksToIgnore = new HashSet<>();
    private final List<Entity> targets = new ArrayList<>();

    @SuppressWarnings({ "unchecked", "rawtypes" })
    public AbilityProjectileEntity(EntityType type, World world)
    {
        super(type, world);
        this.damageSource = new ProjectileDamageSource(this, null);
        this.bypassingSource = new ProjectileDamageSource(this, null);
    }

    public AbilityProjectileEntity(EntityType<?> type, World world, @Nullable LivingEntity thrower)
    {
        this(type, world, thrower, (AbilityCore<?>) null);
    }

    public AbilityProjectileEntity(EntityType<?> type, World world, @Nullable LivingEntity thrower, @Nullable IAbility ability)
    {
        this(type, world, thrower, ability != null ? ability.getCore() : null);
    }

    /** Starts at the thrower's eyes; its damage source carries the core's element, haki nature and types. */
    public AbilityProjectileEntity(EntityType<?> type, World world, @Nullable LivingEntity thrower, @Nullable AbilityCore<?> core)
    {
        this(type, world);
        this.parent = core;
        if (thrower != null)
        {
            this.func_212361_a(thrower);
            this.func_70012_b(thrower.func_226277_ct_(), thrower.func_226280_cw_() - 0.1D, thrower.func_226281_cx_(), thrower.field_70177_z, thrower.field_70125_A);
        }
        this.damageSource = new ProjectileDamageSource(this, core);
        this.bypassingSource = new ProjectileDamageSource(this, core);
    }

    public AbilityProjectileEntity(EntityType<?> type, World world, @Nullable LivingEntity thrower, @Nullable AbilityCore<?> core, SourceElement element, SourceHakiNature nature, List<SourceType> types)
    {
        this(type, world, thrower, core);
        this.damageSource.setSourceElement(element);
        this.damageSource.setHakiNature(nature);
        this.damageSource.setSourceTypes(types);
    }

    public AbilityProjectileEntity(EntityType<?> type, World world, @Nullable LivingEntity thrower, SourceElement element, SourceHakiNature nature, SourceType... types)
    {
        this(type, world, thrower, null, element, nature, new ArrayList<>(java.util.Arrays.asList(types)));
    }

    // Life cycle

    /** Ages, runs the tick callback, hits the first living entity or solid block in its path, then moves. */
    @Override
    public void func_70071_h_()
    {
        this.func_70030_z();
        if (!this.func_70089_S())
            return;

        if (this.life <= 0)
        {
            this.func_70106_y();
            return;
        }
        this.life--;

        if (this.targetResetTime > 0 && this.field_70173_aa % this.targetResetTime == 0)
            this.targets.clear();

        this.onTickEvent.onTick();
        if (!this.func_70089_S())
            return;

        Vector3d motion = this.func_213322_ci();
        double x = this.func_226277_ct_();
        double y = this.func_226278_cu_();
        double z = this.func_226281_cx_();

        if (!this.field_70170_p.field_72995_K)
        {
            if (this.collideWithEntities)
            {
                LivingEntity hit = this.findEntityHit(x, y, z, motion);
                if (hit != null)
                {
                    this.onModHit(new EntityRayTraceResult(hit));
                    if (!this.func_70089_S())
                        return;
                }
            }
            if (this.collideWithBlocks)
            {
                BlockPos block = this.findBlockHit(x, y, z, motion);
                if (block != null)
                {
                    this.onModHit(BlockRayTraceResult.func_216352_a(new Vector3d(block.func_177958_n() + 0.5D, block.func_177956_o() + 0.5D, block.func_177952_p() + 0.5D), null, block));
                    if (!this.func_70089_S())
                        return;
                }
            }
        }

        this.func_70107_b(x + motion.field_72450_a, y + motion.field_72448_b, z + motion.field_72449_c);
        if (this.gravity != 0.0F)
            this.func_213293_j(motion.field_72450_a, motion.field_72448_b - this.gravity, motion.field_72449_c);
    }

    /** Sent on its way, then the listeners of ProjectileShootEvent are told it was shot. */
    @Override
    public void func_70186_c(double x, double y, double z, float velocity, float inaccuracy)
    {
        super.func_70186_c(x, y, z, velocity, inaccuracy);
        MinecraftForge.EVENT_BUS.post(new ProjectileShootEvent(this));
    }

    /** Ages the projectile one tick without moving it; it goes away when its life is over. */
    protected void tickDespawn()
    {
        if (--this.life <= 0)
            this.func_70106_y();
    }

    /** Handles a hit found by the tick (or given by a subclass). */
    protected void onModHit(RayTraceResult result)
    {
        if (result instanceof EntityRayTraceResult)
        {
            Entity entity = ((EntityRayTraceResult) result).func_216348_a();
            if (entity instanceof LivingEntity)
                this.onEntityHit((LivingEntity) entity);
        }
        else if (result instanceof BlockRayTraceResult)
        {
            this.onBlockHit(((BlockRayTraceResult) result).func_216350_a());
        }
    }

    private void onEntityHit(LivingEntity target)
    {
        this.targets.add(target);
        boolean hurt = target.func_70097_a(this.getDamageSource(), this.damage);
        if (hurt)
        {
            this.entityDamaged = true;
            this.triggerEffects(target);
        }
        this.onEntityImpactEvent.onImpact(target);
        if (!this.passThroughEntities)
            this.func_70106_y();
    }

    /** Gives the target the projectile's effects, once it is hurt. */
    private void triggerEffects(LivingEntity target)
    {
        EffectInstance[] effects = this.withEffects.getEffects();
        if (effects != null)
        {
            for (EffectInstance effect : effects)
            {
                if (effect != null)
                    target.func_195064_c(effect);
            }
        }
    }

    private void onBlockHit(BlockPos pos)
    {
        this.onBlockImpactEvent.onImpact(pos);
        this.blocksAffected++;
        if (this.passThroughBlocks && (this.blocksAffectedLimit < 0 || this.blocksAffected < this.blocksAffectedLimit || !this.removeOnBlockLimit))
            return;
        this.func_70106_y();
    }

    @Nullable
    private LivingEntity findEntityHit(double x, double y, double z, Vector3d motion)
    {
        double hx = Math.max(this.func_213311_cf(), this.entityCollisionX) / 2.0D;
        double hy = Math.max(this.func_213302_cg(), this.entityCollisionY) / 2.0D;
        double hz = Math.max(this.func_213311_cf(), this.entityCollisionZ) / 2.0D;
        double ex = x + motion.field_72450_a, ey = y + motion.field_72448_b, ez = z + motion.field_72449_c;
        AxisAlignedBB swept = new AxisAlignedBB(Math.min(x, ex) - hx, Math.min(y, ey) - hy, Math.min(z, ez) - hz, Math.max(x, ex) + hx, Math.max(y, ey) + hy, Math.max(z, ez) + hz);
        Entity thrower = this.getThrower();
        LivingEntity nearest = null;
        double best = Double.MAX_VALUE;
        for (LivingEntity candidate : this.field_70170_p.func_175647_a(LivingEntity.class, swept, entity -> entity != thrower && entity.func_70089_S()))
        {
            if (this.passThroughEntities && this.targets.contains(candidate))
                continue;
            double distSq = candidate.func_70092_e(x, y, z);
            if (distSq < best)
            {
                best = distSq;
                nearest = candidate;
            }
        }
        return nearest;
    }

    @Nullable
    private BlockPos findBlockHit(double x, double y, double z, Vector3d motion)
    {
        double length = Math.sqrt(motion.field_72450_a * motion.field_72450_a + motion.field_72448_b * motion.field_72448_b + motion.field_72449_c * motion.field_72449_c);
        int steps = Math.max(1, (int) Math.ceil(length * 4.0D));
        for (int i = 1; i <= steps; i++)
        {
            double t = i / (double) steps;
            BlockPos pos = new BlockPos(x + motion.field_72450_a * t, y + motion.field_72448_b * t, z + motion.field_72449_c * t);
            BlockState state = this.field_70170_p.func_180495_p(pos);
            if (state == null || state.func_196958_f() || this.blocksToIgnore.contains(state.func_177230_c()))
                continue;
            return pos;
        }
        return null;
    }

    public ExplosionAbility createExplosion(@Nullable Entity exploder, World world, double x, double y, double z, float size)
    {
        return new ExplosionAbility(exploder, world, x, y, z, size);
    }

    // Spawn data (nothing is sent between machines in the stand-in)

    @Override
    public void writeSpawnData(PacketBuffer buffer)
    {
    }

    @Override
    public void readSpawnData(PacketBuffer buffer)
    {
    }

    public float getSize()
    {
        return 1.0F;
    }

    public void setNoVelocityRotation()
    {
    }

    // Thrower and source

    @Nullable
    public LivingEntity getThrower()
    {
        return this.func_234616_v_();
    }

    /** The thrower, as a living entity. */
    @Override
    @Nullable
    public LivingEntity func_234616_v_()
    {
        Entity shooter = super.func_234616_v_();
        return shooter instanceof LivingEntity ? (LivingEntity) shooter : null;
    }

    @Nullable
    public AbilityCore<?> getParent()
    {
        return this.parent;
    }

    public ModDamageSource getDamageSource()
    {
        return this.damageSource;
    }

    public void setDamageSource(ModDamageSource source)
    {
        this.damageSource = source;
    }

    public void setUnavoidable()
    {
        this.damageSource.setUnavoidable();
    }

    public void setPhysical()
    {
        this.damageSource.setPhysical();
    }

    public void setFist()
    {
        if (this.damageSource instanceof AbilityDamageSource)
            ((AbilityDamageSource) this.damageSource).setFistDamage();
    }

    public boolean isPhysical()
    {
        return this.damageSource.isPhysical();
    }

    public void setSourceHakiNature(SourceHakiNature nature)
    {
        this.damageSource.setHakiNature(nature);
    }

    public void setAffectedByImbuing()
    {
        this.affectedByImbuing = true;
    }

    public void setAffectedByHardening()
    {
        this.affectedByHardening = true;
    }

    // Damage and life

    public void setDamage(float damage)
    {
        this.damage = damage;
    }

    public float getDamage()
    {
        return this.damage;
    }

    public void setArmorPiercing(float armorPiercing)
    {
        this.armorPiercing = armorPiercing;
    }

    public float getArmorPiercing()
    {
        return this.armorPiercing;
    }

    public void setHurtTime(int hurtTime)
    {
        this.hurtTime = hurtTime;
    }

    public void setKnockbackStrength(int knockbackStrength)
    {
        this.knockbackStrength = knockbackStrength;
    }

    /** Sets both the life left and the max life. */
    public void setMaxLife(int maxLife)
    {
        this.maxLife = maxLife;
        this.life = maxLife;
    }

    public int getMaxLife()
    {
        return this.maxLife;
    }

    /** The ticks of life left. */
    public void setLife(int life)
    {
        this.life = life;
    }

    public int getLife()
    {
        return this.life;
    }

    public void setGravity(float gravity)
    {
        this.gravity = gravity;
    }

    // Collision

    public void setPassThroughEntities()
    {
        this.passThroughEntities = true;
    }

    public void setPassThroughBlocks()
    {
        this.passThroughBlocks = true;
    }

    public void setCanGetStuckInGround()
    {
        this.canGetStuckInGround = true;
    }

    public void setCollideWithBlocks(boolean collide)
    {
        this.collideWithBlocks = collide;
    }

    public void setCollideWithEntities(boolean collide)
    {
        this.collideWithEntities = collide;
    }

    public void setEntityCollisionSize(double size)
    {
        this.setEntityCollisionSize(size, size, size);
    }

    public void setEntityCollisionSize(double x, double y, double z)
    {
        this.entityCollisionX = x;
        this.entityCollisionY = y;
        this.entityCollisionZ = z;
    }

    public void setBlockCollisionSize(double size)
    {
        this.setBlockCollisionSize(size, size, size);
    }

    public void setBlockCollisionSize(double x, double y, double z)
    {
        this.blockCollisionX = x;
        this.blockCollisionY = y;
        this.blockCollisionZ = z;
    }

    public AxisAlignedBB getEntityCollisionBox()
    {
        return this.func_174813_aQ().func_72314_b(this.entityCollisionX / 2.0D, this.entityCollisionY / 2.0D, this.entityCollisionZ / 2.0D);
    }

    public AxisAlignedBB getBlockCollisionBox()
    {
        return this.func_174813_aQ().func_72314_b(this.blockCollisionX / 2.0D, this.blockCollisionY / 2.0D, this.blockCollisionZ / 2.0D);
    }

    public void setBlocksAffectedLimit(int limit)
    {
        this.blocksAffectedLimit = limit;
    }

    public int getBlocksAffectedLimit()
    {
        return this.blocksAffectedLimit;
    }

    public int getBlocksAffected()
    {
        return this.blocksAffected;
    }

    public void increaseBlocksAffected(int amount)
    {
        this.blocksAffected += amount;
    }

    public void setRemoveOnBlockLimit(boolean remove)
    {
        this.removeOnBlockLimit = remove;
    }

    public void addBlockToIgnore(Block block)
    {
        this.blocksToIgnore.add(block);
    }

    public void setTargetResetTime(int ticks)
    {
        this.targetResetTime = ticks;
    }

    /** The projectile hits on behalf of its thrower (whoever it is when the hit lands). */
    private static class ProjectileDamageSource extends AbilityDamageSource
    {
        private final AbilityProjectileEntity projectile;

        private ProjectileDamageSource(AbilityProjectileEntity projectile, @Nullable AbilityCore<?> core)
        {
            super("ability_projectile", null, core);
            this.projectile = projectile;
        }

        @Override
        public Entity func_76364_f()
        {
            return this.projectile;
        }

        @Override
        @Nullable
        public Entity func_76346_g()
        {
            return this.projectile.getThrower();
        }
    }

    @FunctionalInterface
    public interface IOnEntityImpact
    {
        void onImpact(LivingEntity hit);
    }

    @FunctionalInterface
    public interface IOnBlockImpact
    {
        void onImpact(BlockPos hit);
    }

    @FunctionalInterface
    public interface IOnTick
    {
        void onTick();
    }

    @FunctionalInterface
    public interface IWithEffects
    {
        EffectInstance[] getEffects();
    }
}
