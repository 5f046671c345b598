// Stand-in for xyz.pixelatedw.mineminenomi.data.entity.challenges.IChallengesData (the host mod): the challenges a player has won.
package xyz.pixelatedw.mineminenomi.data.entity.challenges;

import java.util.List;

import xyz.pixelatedw.mineminenomi.api.challenges.Challenge;
import xyz.pixelatedw.mineminenomi.api.challenges.ChallengeCore;

public interface IChallengesData
{
    boolean hasCompletedChallenge(ChallengeCore<?> core);

    void addCompletedChallenge(Challenge challenge);

    List<Challenge> getCompletedChallenges();
}
