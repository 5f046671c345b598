// Stand-in for net.minecraft.client.gui.ScreenManager (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.client.gui;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.gui.screen.Screen;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.inventory.container.Container;
import net.minecraft.inventory.container.ContainerType;
import net.minecraft.util.text.ITextComponent;

/**
 * Keeps the screen factory registered for each container type.
 */
public class ScreenManager
{
    private static final Map<ContainerType<?>, IScreenFactory<?, ?>> FACTORIES = new HashMap<>();

    public static <M extends Container, U extends Screen> void func_216911_a(ContainerType<? extends M> type, IScreenFactory<M, U> factory)
    {
        FACTORIES.put(type, factory);
    }

    public interface IScreenFactory<T extends Container, U extends Screen>
    {
        U create(T container, PlayerInventory playerInventory, ITextComponent title);
    }
}
