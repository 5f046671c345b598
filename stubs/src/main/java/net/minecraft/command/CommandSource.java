// Stand-in for net.minecraft.command.CommandSource (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.command;

public class CommandSource {
}
