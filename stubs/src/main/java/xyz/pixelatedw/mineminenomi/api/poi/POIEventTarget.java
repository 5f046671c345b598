// Stand-in for xyz.pixelatedw.mineminenomi.api.poi.POIEventTarget (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.api.poi;

import java.util.function.BiConsumer;

import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.server.ServerWorld;

public class POIEventTarget
{
    private ServerWorld world;
    private Vector3d position;
    private long openTime;
    private BiConsumer<ServerWorld, POIEventTarget> triggerAction;

    public POIEventTarget()
    {
    }

    public POIEventTarget(ServerWorld world, Vector3d position, long openTime)
    {
        this.world = world;
        this.position = position;
        this.openTime = openTime;
    }

    public Vector3d getPosition()
    {
        return this.position;
    }

    public long getOpenTime()
    {
        return this.openTime;
    }

    public void setTriggerAction(BiConsumer<ServerWorld, POIEventTarget> triggerAction)
    {
        this.triggerAction = triggerAction;
    }

    public void trigger()
    {
        if (this.triggerAction != null)
        {
            this.triggerAction.accept(this.world, this);
        }
    }

    /**
     * This stub writes and reads no state: save returns an empty tag, and load ignores the tag it
     * is given.
     */
    public CompoundNBT save()
    {
        return new CompoundNBT();
    }

    public void load(CompoundNBT tag)
    {
    }
}
