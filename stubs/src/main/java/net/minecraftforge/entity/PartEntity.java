// Stand-in for net.minecraftforge.entity.PartEntity (Forge 1.16.5): holds only what this mod calls.
package net.minecraftforge.entity;

public class PartEntity<T> {
}
