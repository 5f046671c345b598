// Stand-in for xyz.pixelatedw.mineminenomi.integrations.curios.renderers.ArmorCurioRenderer (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.integrations.curios.renderers;

public class ArmorCurioRenderer {
}
