// Stand-in for net.minecraft.entity.effect.LightningBoltEntity (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.entity.effect;

public class LightningBoltEntity {
}
