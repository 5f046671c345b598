// Stand-in for xyz.pixelatedw.mineminenomi.abilities.doru.CandleLockAbility (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.abilities.doru;

public class CandleLockAbility {
}
