// Stand-in for xyz.pixelatedw.mineminenomi.api.entities.revenge.RevengeMeter (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.api.entities.revenge;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.MobEntity;

/**
 * A value between 0 and max that its checks raise each tick and that falls by decay each tick.
 */
public class RevengeMeter
{
    private final MobEntity entity;
    private final int maxValue;
    private final int decay;
    private final List<IRevengeCheck> checks = new ArrayList<>();
    private int value;

    public RevengeMeter(MobEntity entity, int maxValue, int decay)
    {
        this.entity = entity;
        this.maxValue = maxValue;
        this.decay = decay;
    }

    public void addCheck(IRevengeCheck check)
    {
        this.checks.add(check);
    }

    public void tick()
    {
        int gain = 0;
        for (IRevengeCheck check : this.checks)
            gain += check.check(this.entity);
        this.addRevengeValue(gain - this.decay);
    }

    public int getRevengeValue()
    {
        return this.value;
    }

    public void addRevengeValue(int amount)
    {
        this.value = Math.max(0, Math.min(this.maxValue, this.value + amount));
    }

    public float getRevengePercentage()
    {
        return this.maxValue <= 0 ? 0.0F : (float) this.value / this.maxValue;
    }
}
