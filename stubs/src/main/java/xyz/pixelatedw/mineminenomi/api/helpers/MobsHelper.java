// Stand-in for xyz.pixelatedw.mineminenomi.api.helpers.MobsHelper (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.api.helpers;

public class MobsHelper {
}
