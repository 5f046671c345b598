// Stand-in for net.minecraft.util.SoundCategory (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.util;

public enum SoundCategory
{
    MASTER,
    MUSIC,
    RECORDS,
    WEATHER,
    BLOCKS,
    HOSTILE,
    NEUTRAL,
    PLAYERS,
    AMBIENT,
    VOICE;
}
