// Stand-in for xyz.pixelatedw.mineminenomi.api.challenges.ChallengeCore (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.api.challenges;

public class ChallengeCore<T> {
	public static class Builder {
	}
	public interface ITargetShowcase {
	}
}
