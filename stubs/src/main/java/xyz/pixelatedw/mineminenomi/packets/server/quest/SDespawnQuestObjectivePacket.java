// Stand-in for xyz.pixelatedw.mineminenomi.packets.server.quest.SDespawnQuestObjectivePacket (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.packets.server.quest;

public class SDespawnQuestObjectivePacket {
}
