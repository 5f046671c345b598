// Stand-in for xyz.pixelatedw.mineminenomi.abilities.chiyu.HealingTouchAbility (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.abilities.chiyu;

public class HealingTouchAbility {
}
