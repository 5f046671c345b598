// Stand-in for net.minecraft.entity.passive.horse.AbstractHorseEntity (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.entity.passive.horse;

public class AbstractHorseEntity {
}
