// Stand-in for xyz.pixelatedw.mineminenomi.api.challenges.Challenge (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.api.challenges;

/**
 * A challenge a player has: the kind it was made from.
 */
public class Challenge
{
    private final ChallengeCore<?> core;

    public Challenge(ChallengeCore<?> core)
    {
        this.core = core;
    }

    public ChallengeCore<?> getCore()
    {
        return this.core;
    }
}
