// Stand-in for net.minecraft.client.gui.ScreenManager (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.client.gui;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screen.Screen;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.inventory.container.Container;
import net.minecraft.inventory.container.ContainerType;
import net.minecraft.util.text.ITextComponent;

/**
 * Keeps the screen factory registered for each container type, and opens its screens.
 */
public class ScreenManager
{
    private static final Map<ContainerType<?>, IScreenFactory<?, ?>> FACTORIES = new HashMap<>();

    public static <M extends Container, U extends Screen> void func_216911_a(ContainerType<? extends M> type, IScreenFactory<M, U> factory)
    {
        FACTORIES.put(type, factory);
    }

    /**
     * Opens on the client the screen registered for the container's type, made from the container:
     * the container becomes the player's open one and the screen the one shown. Gives back the
     * screen, or null (nothing opened) when no screen is registered for the type.
     */
    @SuppressWarnings("unchecked")
    public static <T extends Container> Screen openScreen(T container, Minecraft mc, PlayerEntity player, ITextComponent title)
    {
        IScreenFactory<T, ?> factory = (IScreenFactory<T, ?>) FACTORIES.get(container.func_216957_a());
        if (factory == null)
            return null;
        Screen screen = factory.create(container, player.field_71071_by, title);
        player.field_71070_bA = container;
        mc.func_147108_a(screen);
        return screen;
    }

    public interface IScreenFactory<T extends Container, U extends Screen>
    {
        U create(T container, PlayerInventory playerInventory, ITextComponent title);
    }
}
