// Stand-in for xyz.pixelatedw.mineminenomi.api.abilities.DropHitAbility2 (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.api.abilities;

public class DropHitAbility2 {
}
