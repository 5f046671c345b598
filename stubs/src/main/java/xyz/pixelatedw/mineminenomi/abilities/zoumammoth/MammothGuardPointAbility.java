// Stand-in for xyz.pixelatedw.mineminenomi.abilities.zoumammoth.MammothGuardPointAbility (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.abilities.zoumammoth;

public class MammothGuardPointAbility {
}
