// Stand-in for xyz.pixelatedw.mineminenomi.api.challenges.ChallengeArena (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.api.challenges;

public class ChallengeArena {
	public static class EnemySpawn {
	}
	public static class SpawnPosition {
	}
}
