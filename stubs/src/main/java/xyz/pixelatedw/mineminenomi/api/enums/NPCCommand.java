// Stand-in for xyz.pixelatedw.mineminenomi.api.enums.NPCCommand (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.api.enums;

public enum NPCCommand
{
    IDLE, FOLLOW, ATTACK
}
