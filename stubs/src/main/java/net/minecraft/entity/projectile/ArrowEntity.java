// Stand-in for net.minecraft.entity.projectile.ArrowEntity (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.entity.projectile;

public class ArrowEntity {
}
