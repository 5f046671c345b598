// Stand-in for xyz.pixelatedw.mineminenomi.abilities.fishmankarate.FishmanKarateHelper (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.abilities.fishmankarate;

public class FishmanKarateHelper {
}
