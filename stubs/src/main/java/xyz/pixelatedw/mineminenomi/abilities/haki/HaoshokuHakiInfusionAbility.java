// Stand-in for xyz.pixelatedw.mineminenomi.abilities.haki.HaoshokuHakiInfusionAbility (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.abilities.haki;

public class HaoshokuHakiInfusionAbility {
}
