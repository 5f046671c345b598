// Stand-in for net.minecraft.client.GameSettings (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.client;

import net.minecraft.client.settings.PointOfView;

public class GameSettings
{
    private PointOfView pointOfView = PointOfView.FIRST_PERSON;

    public PointOfView func_243230_g()
    {
        return this.pointOfView;
    }
}
