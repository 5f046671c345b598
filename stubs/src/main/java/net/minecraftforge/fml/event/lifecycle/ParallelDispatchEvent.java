// Stand-in for net.minecraftforge.fml.event.lifecycle.ParallelDispatchEvent (Forge 1.16.5): holds only what this mod calls.
package net.minecraftforge.fml.event.lifecycle;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;

import net.minecraftforge.eventbus.api.Event;

/**
 * A loading stage event. Work handed to enqueueWork is kept and run, in order, by the loader
 * once every listener of the stage has returned.
 */
public class ParallelDispatchEvent extends Event
{
    private final List<Runnable> work = new ArrayList<>();
    private final List<CompletableFuture<Void>> futures = new ArrayList<>();

    public ParallelDispatchEvent()
    {
    }

    public CompletableFuture<Void> enqueueWork(Runnable runnable)
    {
        CompletableFuture<Void> future = new CompletableFuture<>();
        this.work.add(runnable);
        this.futures.add(future);
        return future;
    }

    /**
     * Runs the queued work, all of it, in order; the loader calls this after posting the event.
     * A failure is thrown once every item has had its turn.
     */
    public void runEnqueuedWork()
    {
        RuntimeException first = null;
        for (int i = 0; i < this.work.size(); i++)
        {
            try
            {
                this.work.get(i).run();
                this.futures.get(i).complete(null);
            }
            catch (RuntimeException e)
            {
                this.futures.get(i).completeExceptionally(e);
                if (first == null)
                    first = e;
            }
        }
        this.work.clear();
        this.futures.clear();
        if (first != null)
            throw first;
    }
}
