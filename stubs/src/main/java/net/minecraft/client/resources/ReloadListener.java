// Stand-in for net.minecraft.client.resources.ReloadListener (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.client.resources;

import net.minecraft.profiler.IProfiler;
import net.minecraft.resources.IFutureReloadListener;
import net.minecraft.resources.IResourceManager;

/**
 * A reload in two steps: prepare reads what it needs, apply takes the prepared value.
 */
public abstract class ReloadListener<T> implements IFutureReloadListener
{
    protected abstract T func_212854_a_(IResourceManager resourceManager, IProfiler profiler);

    protected abstract void func_212853_a_(T prepared, IResourceManager resourceManager, IProfiler profiler);

    /** The host's data-pack (re)load of this listener: prepare, then apply. */
    public void reload(IResourceManager resourceManager)
    {
        this.func_212853_a_(this.func_212854_a_(resourceManager, null), resourceManager, null);
    }
}
