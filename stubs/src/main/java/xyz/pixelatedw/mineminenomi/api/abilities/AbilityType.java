// Stand-in for xyz.pixelatedw.mineminenomi.api.abilities.AbilityType (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.api.abilities;

public enum AbilityType
{
    ACTION,
    PASSIVE
}
