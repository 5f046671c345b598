// Stand-in for xyz.pixelatedw.mineminenomi.api.abilities.components.BonusOperation (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.api.abilities.components;

public enum BonusOperation
{
    ADD,
    MUL
}
