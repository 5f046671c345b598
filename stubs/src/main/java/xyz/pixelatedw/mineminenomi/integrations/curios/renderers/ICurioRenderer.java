// Stand-in for xyz.pixelatedw.mineminenomi.integrations.curios.renderers.ICurioRenderer (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.integrations.curios.renderers;

public interface ICurioRenderer {
}
