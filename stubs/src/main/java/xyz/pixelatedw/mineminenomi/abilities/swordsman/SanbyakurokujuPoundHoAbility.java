// Stand-in for xyz.pixelatedw.mineminenomi.abilities.swordsman.SanbyakurokujuPoundHoAbility (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.abilities.swordsman;

public class SanbyakurokujuPoundHoAbility {
}
