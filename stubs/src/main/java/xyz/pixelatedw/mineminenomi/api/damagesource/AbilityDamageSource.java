// Stand-in for xyz.pixelatedw.mineminenomi.api.damagesource.AbilityDamageSource (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.api.damagesource;

public class AbilityDamageSource {
}
