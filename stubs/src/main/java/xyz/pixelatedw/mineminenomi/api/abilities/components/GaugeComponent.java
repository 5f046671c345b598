// Stand-in for xyz.pixelatedw.mineminenomi.api.abilities.components.GaugeComponent (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.api.abilities.components;

public class GaugeComponent {
}
