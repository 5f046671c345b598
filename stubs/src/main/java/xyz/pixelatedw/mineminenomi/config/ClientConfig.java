// Stand-in for xyz.pixelatedw.mineminenomi.config.ClientConfig (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.config;

public class ClientConfig {
}
