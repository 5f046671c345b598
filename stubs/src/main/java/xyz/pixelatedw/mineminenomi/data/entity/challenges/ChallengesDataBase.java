// Stand-in for xyz.pixelatedw.mineminenomi.data.entity.challenges.ChallengesDataBase (the host mod): the challenges a player has won.
package xyz.pixelatedw.mineminenomi.data.entity.challenges;

import java.util.ArrayList;
import java.util.List;

import xyz.pixelatedw.mineminenomi.api.challenges.Challenge;
import xyz.pixelatedw.mineminenomi.api.challenges.ChallengeCore;

public class ChallengesDataBase implements IChallengesData
{
    private final List<Challenge> completed = new ArrayList<>();

    @Override
    public boolean hasCompletedChallenge(ChallengeCore<?> core)
    {
        return this.completed.stream().anyMatch(challenge -> challenge.getCore() == core);
    }

    @Override
    public void addCompletedChallenge(Challenge challenge)
    {
        if (!this.hasCompletedChallenge(challenge.getCore()))
            this.completed.add(challenge);
    }

    @Override
    public List<Challenge> getCompletedChallenges()
    {
        return this.completed;
    }
}
