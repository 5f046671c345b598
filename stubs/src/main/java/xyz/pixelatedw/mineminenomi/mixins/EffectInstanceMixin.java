// Stand-in for xyz.pixelatedw.mineminenomi.mixins.EffectInstanceMixin (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.mixins;

public interface EffectInstanceMixin
{
    void setDuration(int duration);
}
