// Stand-in for xyz.pixelatedw.mineminenomi.init.ModI18n (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.init;

public class ModI18n {
}
