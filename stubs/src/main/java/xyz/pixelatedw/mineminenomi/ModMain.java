// Stand-in for xyz.pixelatedw.mineminenomi.ModMain (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi;

public class ModMain
{
    public static final String PROJECT_ID = "mineminenomi";

    private static boolean curiosInstalled = false;

    public static boolean hasCuriosInstalled()
    {
        return curiosInstalled;
    }
}
