// Stand-in for xyz.pixelatedw.mineminenomi.api.abilities.AbilityUnlock (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.api.abilities;

public enum AbilityUnlock
{
    PROGRESSION,
    COMMAND
}
