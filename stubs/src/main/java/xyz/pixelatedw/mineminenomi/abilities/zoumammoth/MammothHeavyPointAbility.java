// Stand-in for xyz.pixelatedw.mineminenomi.abilities.zoumammoth.MammothHeavyPointAbility (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.abilities.zoumammoth;

public class MammothHeavyPointAbility {
}
