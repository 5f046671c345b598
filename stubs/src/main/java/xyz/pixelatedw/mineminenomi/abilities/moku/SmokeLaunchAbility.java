// Stand-in for xyz.pixelatedw.mineminenomi.abilities.moku.SmokeLaunchAbility (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.abilities.moku;

public class SmokeLaunchAbility {
}
