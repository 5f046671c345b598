// Stand-in for xyz.pixelatedw.mineminenomi.events.FactionEvents (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.events;

import net.minecraft.util.DamageSource;

public class FactionEvents
{
    public static boolean isDirectHit(DamageSource source)
    {
        return source != null && source.func_76364_f() != null && source.func_76364_f() == source.func_76346_g();
    }
}
