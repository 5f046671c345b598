// Stand-in for net.minecraft.world.gen.settings.StructureSeparationSettings (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.world.gen.settings;

public class StructureSeparationSettings {
}
