// Stand-in for xyz.pixelatedw.mineminenomi.abilities.haki.HaoshokuHakiAbility (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.abilities.haki;

public class HaoshokuHakiAbility {
}
