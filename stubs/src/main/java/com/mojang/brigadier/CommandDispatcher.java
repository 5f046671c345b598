// Stand-in for com.mojang.brigadier.CommandDispatcher (Minecraft 1.16.5 (com.mojang)): holds only what this mod calls.
package com.mojang.brigadier;

public class CommandDispatcher<T> {
}
