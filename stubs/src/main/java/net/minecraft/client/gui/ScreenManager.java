// Stand-in for net.minecraft.client.gui.ScreenManager (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.client.gui;

public class ScreenManager {
}
