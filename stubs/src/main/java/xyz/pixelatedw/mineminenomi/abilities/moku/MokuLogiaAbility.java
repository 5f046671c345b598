// Stand-in for xyz.pixelatedw.mineminenomi.abilities.moku.MokuLogiaAbility (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.abilities.moku;

public class MokuLogiaAbility {
}
