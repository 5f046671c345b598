// Stand-in for xyz.pixelatedw.mineminenomi.init.ModI18nInteractions (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.init;

public class ModI18nInteractions {
}
