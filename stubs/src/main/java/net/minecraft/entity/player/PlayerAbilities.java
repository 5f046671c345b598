// Stand-in for net.minecraft.entity.player.PlayerAbilities (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.entity.player;

import xyz.pixelatedw.mineminenomi.api.IPlayerAbilities;

/** The host adds its custom flight (flight an ability gives) to the player's abilities. */
public class PlayerAbilities implements IPlayerAbilities
{
    public boolean field_75100_b;
    public boolean field_75101_c;
    public boolean field_75098_d;
    private boolean customFlight;

    @Override
    public boolean hasCustomFlight()
    {
        return this.customFlight;
    }

    public void setCustomFlight(boolean customFlight)
    {
        this.customFlight = customFlight;
    }
}
