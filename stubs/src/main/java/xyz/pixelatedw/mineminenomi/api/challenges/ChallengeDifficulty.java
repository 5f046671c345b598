// Stand-in for xyz.pixelatedw.mineminenomi.api.challenges.ChallengeDifficulty (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.api.challenges;

public enum ChallengeDifficulty
{
    STANDARD,
    HARD
}
