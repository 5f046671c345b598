// Stand-in for xyz.pixelatedw.mineminenomi.entities.projectiles.goro.LightningEntity (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.entities.projectiles.goro;

import java.awt.Color;
import java.util.HashSet;
import java.util.Random;
import java.util.Set;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.effect.LightningBoltEntity;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.ExplosionAbility;
import xyz.pixelatedw.mineminenomi.entities.projectiles.AbilityProjectileEntity;
import xyz.pixelatedw.mineminenomi.wypi.WyRegistry;

/**
 * A lightning bolt of a given length shot from the thrower's position along its yaw and pitch. It
 * remembers the ids of the entities it already hit.
 */
public class LightningEntity extends AbilityProjectileEntity
{
    private static EntityType<LightningEntity> type;
    public long seed = new Random().nextLong();
    public Set<Integer> targets = new HashSet<>();
    private int branches;
    private int segments;
    private float size;
    private int angle;
    private Color color;
    private double boxSizeDivision;
    private int blocksAffectedLimit;
    private int targetTimeToReset;
    private boolean collideWithEntities;
    private boolean lightningMimic;
    private boolean lightningMovement;
    private float length;
    private float speed;
    private int explosionPower;
    private boolean explosionFire;
    private float explosionSize;
    private boolean explosionKnockback = true;
    private LightningBoltEntity bolt;
    private float currentLength;

    public LightningEntity(EntityType<?> type, World world)
    {
        super(type, world);
    }

    public LightningEntity(Entity thrower, float length, float speed, AbilityCore<?> core)
    {
        this(thrower, thrower.func_226277_ct_(), thrower.func_226280_cw_(), thrower.func_226281_cx_(), thrower.field_70177_z, thrower.field_70125_A, length, speed, core);
    }

    public LightningEntity(Entity thrower, double posX, double posY, double posZ, float yaw, float pitch, float length, float speed, AbilityCore<?> core)
    {
        super(type(), thrower.field_70170_p, thrower instanceof LivingEntity ? (LivingEntity) thrower : null, core);
        this.func_70012_b(posX, posY, posZ, yaw, pitch);
        this.length = length;
        this.speed = speed;
        this.onEntityImpactEvent = this::onEntityImpactEvent;
    }

    /**
     * The bolt's impact on each entity it reaches. Its body is left out: this mod's
     * LightningEntityMixin cancels it at its head and does the whole impact itself.
     */
    private void onEntityImpactEvent(Entity hitEntity)
    {
    }

    /**
     * Grows by its speed each tick up to its length along its yaw and pitch, reaches every living
     * entity within its size of the bolt, and explodes at its tip once fully grown when it has an
     * explosion power; it lives out its life where it is.
     */
    @Override
    public void func_70071_h_()
    {
        this.func_70030_z();
        if (!this.field_70170_p.field_72995_K)
        {
            boolean grown = this.currentLength >= this.length;
            this.currentLength = Math.min(this.currentLength + this.speed, this.length);
            Vector3d start = this.func_213303_ch();
            Vector3d end = start.func_178787_e(this.func_70040_Z().func_186678_a(this.currentLength));
            Entity thrower = this.getThrower();
            AxisAlignedBB area = new AxisAlignedBB(start, end).func_186662_g(this.size);
            for (LivingEntity target : this.field_70170_p.func_175647_a(LivingEntity.class, area, entity -> entity != thrower && entity.func_70089_S()))
            {
                if (target.func_174813_aQ().func_186662_g(this.size).func_216365_b(start, end).isPresent())
                    this.onEntityImpactEvent.onImpact(target);
            }
            if (!grown && this.currentLength >= this.length && this.explosionPower > 0)
            {
                ExplosionAbility explosion = this.createExplosion(thrower, this.field_70170_p, end.field_72450_a, end.field_72448_b, end.field_72449_c, this.explosionSize);
                explosion.setFireAfterExplosion(this.explosionFire);
                if (!this.explosionKnockback)
                    explosion.disableExplosionKnockback();
                explosion.doExplosion();
            }
        }
        this.tickDespawn();
    }

    public void setBranches(int value)
    {
        this.branches = value;
    }

    public void setSegments(int value)
    {
        this.segments = value;
    }

    public void setSize(float value)
    {
        this.size = value;
    }

    public void setAngle(int value)
    {
        this.angle = value;
    }

    public void setColor(Color value)
    {
        this.color = value;
    }

    public void setBoxSizeDivision(double value)
    {
        this.boxSizeDivision = value;
    }

    public void setBlocksAffectedLimit(int value)
    {
        this.blocksAffectedLimit = value;
    }

    public void setTargetTimeToReset(int value)
    {
        this.targetTimeToReset = value;
    }

    public void setCollideWithEntities(boolean value)
    {
        this.collideWithEntities = value;
    }

    public void setLightningMimic(boolean value)
    {
        this.lightningMimic = value;
    }

    public void setLightningMovement(boolean value)
    {
        this.lightningMovement = value;
    }

    /**
     * Called when the bolt first reaches a block or entity at pos.
     */
    public void onFirstImpact(BlockPos pos)
    {
    }

    public boolean getMimicVanilla()
    {
        return this.lightningMimic;
    }

    public void setExplosion(int power)
    {
        this.setExplosion(power, false);
    }

    public void setExplosion(int power, boolean fire)
    {
        this.setExplosion(power, fire, power);
    }

    public void setExplosion(int power, boolean fire, float size)
    {
        this.explosionPower = power;
        this.explosionFire = fire;
        this.explosionSize = size;
    }

    public void disableExplosionKnockback()
    {
        this.explosionKnockback = false;
    }

    private static EntityType<LightningEntity> type()
    {
        if (type == null)
            type = WyRegistry.<LightningEntity>createEntityType(LightningEntity::new).func_206830_a("mineminenomi:lightning_entity");
        return type;
    }
}
