// Stand-in for xyz.pixelatedw.mineminenomi.api.helpers.ChallengesHelper (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.api.helpers;

public class ChallengesHelper {
}
