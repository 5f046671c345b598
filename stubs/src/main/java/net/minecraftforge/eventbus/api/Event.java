// Stand-in for net.minecraftforge.eventbus.api.Event (Forge 1.16.5): holds only what this mod calls.
package net.minecraftforge.eventbus.api;

/**
 * Base of every event posted on an {@link IEventBus}. Cancellation is kept for any event; the
 * {@link Cancelable} mark only answers {@link #isCancelable()}.
 */
public class Event
{
    private boolean canceled;
    private Result result = Result.DEFAULT;

    public Event()
    {
    }

    public boolean isCancelable()
    {
        for (Class<?> c = this.getClass(); c != null; c = c.getSuperclass())
        {
            if (c.isAnnotationPresent(Cancelable.class))
                return true;
        }
        return false;
    }

    public boolean isCanceled()
    {
        return this.canceled;
    }

    public void setCanceled(boolean cancel)
    {
        this.canceled = cancel;
    }

    public Result getResult()
    {
        return this.result;
    }

    public void setResult(Result value)
    {
        this.result = value;
    }

    public enum Result
    {
        DENY,
        DEFAULT,
        ALLOW
    }
}
