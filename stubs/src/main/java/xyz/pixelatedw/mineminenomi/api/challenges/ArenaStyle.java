// Stand-in for xyz.pixelatedw.mineminenomi.api.challenges.ArenaStyle (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.api.challenges;

public enum ArenaStyle
{
    SIMPLE
}
