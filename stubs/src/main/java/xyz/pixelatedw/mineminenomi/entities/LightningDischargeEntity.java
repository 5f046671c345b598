// Stand-in for xyz.pixelatedw.mineminenomi.entities.LightningDischargeEntity (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.entities;

import java.awt.Color;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.world.World;

import xyz.pixelatedw.mineminenomi.wypi.WyRegistry;

/**
 * A crackle of lightning around a point. It removes itself once its alive ticks run out; -1 keeps
 * it until it is removed.
 */
public class LightningDischargeEntity extends Entity
{
    private static EntityType<LightningDischargeEntity> type;
    private Entity owner;
    private int aliveTicks = 20;
    private boolean renderTransparent;
    private boolean split;
    private Color color;
    private Color outlineColor;
    private int density;
    private int details;
    private float lightningLength;
    private float size;
    private int skipSegments;
    private int updateRate;

    public LightningDischargeEntity(EntityType<?> type, World world)
    {
        super(type, world);
    }

    public LightningDischargeEntity(Entity owner, double posX, double posY, double posZ, float yaw, float pitch)
    {
        this(type(), owner.field_70170_p);
        this.owner = owner;
        this.func_70012_b(posX, posY, posZ, yaw, pitch);
    }

    public void setAliveTicks(int ticks)
    {
        this.aliveTicks = ticks;
    }

    public void setRenderTransparent()
    {
        this.renderTransparent = true;
    }

    public void setSplit()
    {
        this.split = true;
    }

    public void setColor(Color value)
    {
        this.color = value;
    }

    public void setOutlineColor(Color value)
    {
        this.outlineColor = value;
    }

    public void setDensity(int value)
    {
        this.density = value;
    }

    public void setDetails(int value)
    {
        this.details = value;
    }

    public void setLightningLength(float value)
    {
        this.lightningLength = value;
    }

    public void setSize(float value)
    {
        this.size = value;
    }

    public void setSkipSegments(int value)
    {
        this.skipSegments = value;
    }

    public void setUpdateRate(int value)
    {
        this.updateRate = value;
    }

    @Override
    public void func_70071_h_()
    {
        super.func_70071_h_();
        if (this.aliveTicks >= 0 && this.field_70173_aa >= this.aliveTicks)
            this.func_70106_y();
    }

    private static EntityType<LightningDischargeEntity> type()
    {
        if (type == null)
            type = WyRegistry.<LightningDischargeEntity>createEntityType(LightningDischargeEntity::new).func_206830_a("mineminenomi:lightning_discharge");
        return type;
    }
}
