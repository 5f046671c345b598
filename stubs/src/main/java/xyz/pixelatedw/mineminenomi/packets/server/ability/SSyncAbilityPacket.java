// Stand-in for xyz.pixelatedw.mineminenomi.packets.server.ability.SSyncAbilityPacket (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.packets.server.ability;

public class SSyncAbilityPacket {
}
