// Stand-in for net.minecraft.command.Commands (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.command;

public class Commands {
}
