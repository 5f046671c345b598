// Stand-in for xyz.pixelatedw.mineminenomi.abilities.CommandAbility (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.abilities;

public class CommandAbility {
}
