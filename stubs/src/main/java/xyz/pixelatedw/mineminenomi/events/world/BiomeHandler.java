// Stand-in for xyz.pixelatedw.mineminenomi.events.world.BiomeHandler (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.events.world;

public class BiomeHandler
{
    public static class Client
    {
        public static float getDrumSnowLevel()
        {
            return 0.0F;
        }
    }
}
