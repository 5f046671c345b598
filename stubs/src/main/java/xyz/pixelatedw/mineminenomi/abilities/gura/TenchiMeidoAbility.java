// Stand-in for xyz.pixelatedw.mineminenomi.abilities.gura.TenchiMeidoAbility (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.abilities.gura;

public class TenchiMeidoAbility {
}
