// Stand-in for xyz.pixelatedw.mineminenomi.init.ModAbilityKeys (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.init;

public class ModAbilityKeys {
}
