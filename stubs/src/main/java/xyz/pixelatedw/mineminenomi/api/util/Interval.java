// Stand-in for xyz.pixelatedw.mineminenomi.api.util.Interval (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.api.util;

public class Interval
{
    private final int interval;
    private int tick;

    public Interval(int interval)
    {
        this.interval = Math.max(1, interval);
        this.tick = this.interval;
    }

    public boolean canTick()
    {
        if (this.tick <= 0)
        {
            this.tick = this.interval;
            return true;
        }
        this.tick--;
        return false;
    }

    public void restartIntervalToZero()
    {
        this.tick = 0;
    }
}
