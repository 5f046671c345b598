// Stand-in for xyz.pixelatedw.mineminenomi.api.abilities.components.ChargeComponent (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.api.abilities.components;

public class ChargeComponent {
}
