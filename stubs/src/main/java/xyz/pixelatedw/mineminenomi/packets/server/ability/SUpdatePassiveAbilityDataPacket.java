// Stand-in for xyz.pixelatedw.mineminenomi.packets.server.ability.SUpdatePassiveAbilityDataPacket (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.packets.server.ability;

public class SUpdatePassiveAbilityDataPacket {
}
