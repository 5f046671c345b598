// Stand-in for xyz.pixelatedw.mineminenomi.abilities.doru.CandleWallAbility (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.abilities.doru;

public class CandleWallAbility {
}
