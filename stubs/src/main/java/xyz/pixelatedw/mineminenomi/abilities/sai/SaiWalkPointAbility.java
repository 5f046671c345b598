// Stand-in for xyz.pixelatedw.mineminenomi.abilities.sai.SaiWalkPointAbility (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.abilities.sai;

public class SaiWalkPointAbility {
}
