// Stand-in for xyz.pixelatedw.mineminenomi.renderers.layers.abilities.GomuSmokeLayer (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.renderers.layers.abilities;

public class GomuSmokeLayer {
}
