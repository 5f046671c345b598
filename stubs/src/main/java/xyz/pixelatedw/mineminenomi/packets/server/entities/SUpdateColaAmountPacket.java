// Stand-in for xyz.pixelatedw.mineminenomi.packets.server.entities.SUpdateColaAmountPacket (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.packets.server.entities;

public class SUpdateColaAmountPacket {
}
