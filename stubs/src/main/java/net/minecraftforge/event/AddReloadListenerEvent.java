// Stand-in for net.minecraftforge.event.AddReloadListenerEvent (Forge 1.16.5): holds only what this mod calls.
package net.minecraftforge.event;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.resources.IFutureReloadListener;
import net.minecraftforge.eventbus.api.Event;

/**
 * Posted on the Forge bus when data packs load; the listeners added here are kept in order.
 */
public class AddReloadListenerEvent extends Event
{
    private final List<IFutureReloadListener> listeners = new ArrayList<>();

    public AddReloadListenerEvent()
    {
    }

    public void addListener(IFutureReloadListener listener)
    {
        this.listeners.add(listener);
    }

    public List<IFutureReloadListener> getListeners()
    {
        return Collections.unmodifiableList(this.listeners);
    }
}
