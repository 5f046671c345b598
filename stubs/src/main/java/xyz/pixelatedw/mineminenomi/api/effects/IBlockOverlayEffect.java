// Stand-in for xyz.pixelatedw.mineminenomi.api.effects.IBlockOverlayEffect (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.api.effects;

import net.minecraft.block.Block;

public interface IBlockOverlayEffect
{
    Block getBlockOverlay(int duration, int amplifier);
}
