// Stand-in for xyz.pixelatedw.mineminenomi.config.ClientConfig (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.config;

public class ClientConfig
{
    public static final ClientConfig INSTANCE = new ClientConfig();

    private boolean goroBlue = false;

    public boolean isGoroBlue()
    {
        return this.goroBlue;
    }
}
