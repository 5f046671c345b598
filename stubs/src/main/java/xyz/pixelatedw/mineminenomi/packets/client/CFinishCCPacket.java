// Stand-in for xyz.pixelatedw.mineminenomi.packets.client.CFinishCCPacket (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.packets.client;

public class CFinishCCPacket
{
    private static String[] RACES = new String[] { "human", "fishman", "cyborg", "mink" };
    private static String[] STYLES = new String[] { "swordsman", "sniper", "doctor", "art_of_weather", "brawler", "black_leg" };

    public CFinishCCPacket()
    {
    }
}
