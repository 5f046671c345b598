// Stand-in for xyz.pixelatedw.mineminenomi.abilities.kage.KageKakumeiAbility (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.abilities.kage;

public class KageKakumeiAbility {
}
