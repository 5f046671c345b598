// Stand-in for xyz.pixelatedw.mineminenomi.packets.server.SToggleAnimationPacket (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.packets.server;

public class SToggleAnimationPacket {
}
