// Stand-in for net.minecraft.world.gen.settings.StructureSeparationSettings (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.world.gen.settings;

public class StructureSeparationSettings
{
    private final int spacing;
    private final int separation;
    private final int salt;

    public StructureSeparationSettings(int spacing, int separation, int salt)
    {
        this.spacing = spacing;
        this.separation = separation;
        this.salt = salt;
    }

}
