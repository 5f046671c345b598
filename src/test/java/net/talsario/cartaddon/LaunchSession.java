package net.talsario.cartaddon;

import org.junit.platform.launcher.LauncherSession;
import org.junit.platform.launcher.LauncherSessionListener;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.loading.FMLLoader;

/**
 * Launches the stand-in as a dedicated server before the test classes are found, as the game's
 * launcher does before any game class loads, so that the mod's mixins apply to the host classes
 * the tests load. The run of the tests tagged "client" (system property cartaddon.client) launches
 * as a client.
 */
public final class LaunchSession implements LauncherSessionListener
{
    @Override
    public void launcherSessionOpened(LauncherSession session)
    {
        FMLLoader.launch(Boolean.getBoolean("cartaddon.client") ? Dist.CLIENT : Dist.DEDICATED_SERVER);
    }
}
