// Stand-in for xyz.pixelatedw.mineminenomi.api.abilities.components.SkinOverlayComponent (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.api.abilities.components;

public class SkinOverlayComponent {
}
