// Stand-in for xyz.pixelatedw.mineminenomi.config.AbilitiesConfig (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.config;

public class AbilitiesConfig {
}
