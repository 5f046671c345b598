// Stand-in for xyz.pixelatedw.mineminenomi.abilities.moku.MokuImmunityAbility (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.abilities.moku;

public class MokuImmunityAbility {
}
