// Stand-in for xyz.pixelatedw.mineminenomi.packets.client.CFinishCCPacket (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.packets.client;

public class CFinishCCPacket {
}
