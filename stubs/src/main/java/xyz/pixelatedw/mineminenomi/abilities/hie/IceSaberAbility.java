// Stand-in for xyz.pixelatedw.mineminenomi.abilities.hie.IceSaberAbility (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.abilities.hie;

public class IceSaberAbility {
}
