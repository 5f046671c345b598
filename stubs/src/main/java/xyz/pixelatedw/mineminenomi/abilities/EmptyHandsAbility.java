// Stand-in for xyz.pixelatedw.mineminenomi.abilities.EmptyHandsAbility (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.abilities;

public class EmptyHandsAbility {
}
