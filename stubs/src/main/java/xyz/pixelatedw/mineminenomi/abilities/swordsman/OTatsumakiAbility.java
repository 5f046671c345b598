// Stand-in for xyz.pixelatedw.mineminenomi.abilities.swordsman.OTatsumakiAbility (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.abilities.swordsman;

public class OTatsumakiAbility {
}
