// Stand-in for xyz.pixelatedw.mineminenomi.wypi.WyDebug (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.wypi;

public class WyDebug
{
    private static boolean debug = false;

    public static boolean isDebug()
    {
        return debug;
    }

    public static void debug(Object message)
    {
        if (debug)
        {
            System.out.println(message);
        }
    }
}
