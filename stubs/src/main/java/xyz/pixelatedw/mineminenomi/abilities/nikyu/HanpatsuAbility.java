// Stand-in for xyz.pixelatedw.mineminenomi.abilities.nikyu.HanpatsuAbility (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.abilities.nikyu;

public class HanpatsuAbility {
}
