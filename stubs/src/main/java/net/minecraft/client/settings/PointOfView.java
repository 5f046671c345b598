// Stand-in for net.minecraft.client.settings.PointOfView (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.client.settings;

public enum PointOfView
{
    FIRST_PERSON
}
