// Stand-in for xyz.pixelatedw.mineminenomi.abilities.LogiaBlockBypassingAbility (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.abilities;

public class LogiaBlockBypassingAbility {
}
