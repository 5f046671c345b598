// Stand-in for xyz.pixelatedw.mineminenomi.api.helpers.RendererHelper (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.api.helpers;

public class RendererHelper {
}
