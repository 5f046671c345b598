// Stand-in for xyz.pixelatedw.mineminenomi.abilities.saraaxolotl.AxolotlHealAbility (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.abilities.saraaxolotl;

public class AxolotlHealAbility {
}
