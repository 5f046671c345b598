// Stand-in for com.mojang.brigadier.arguments.FloatArgumentType (Minecraft 1.16.5 (com.mojang)): holds only what this mod calls.
package com.mojang.brigadier.arguments;

public class FloatArgumentType {
}
