// Stand-in for xyz.pixelatedw.mineminenomi.config.options.DoubleOption (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.config.options;

public class DoubleOption {
}
