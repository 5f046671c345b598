// Stand-in for net.minecraftforge.fml.DistExecutor (Forge 1.16.5): holds only what this mod calls.
package net.minecraftforge.fml;

import java.util.concurrent.Callable;

import net.minecraftforge.api.distmarker.Dist;

/**
 * Runs code only on one side. The side in play is the one the loader was started with.
 */
public class DistExecutor
{
    public static void unsafeRunWhenOn(Dist dist, Callable<Runnable> toRun)
    {
        if (dist == ModLoader.getDist())
        {
            try
            {
                toRun.call().run();
            }
            catch (RuntimeException e)
            {
                throw e;
            }
            catch (Exception e)
            {
                throw new RuntimeException(e);
            }
        }
    }
}
