// Stand-in for net.minecraftforge.common.util.LazyOptional (Forge 1.16.5): holds only what this mod calls.
package net.minecraftforge.common.util;

import java.util.Optional;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Supplier;

/**
 * A value made on first use by its supplier and then kept; invalidate() empties it for good.
 */
public class LazyOptional<T>
{
    private static final LazyOptional<Void> EMPTY = new LazyOptional<>(null);

    private final Supplier<? extends T> supplier;
    private T resolved;
    private boolean isValid = true;

    private LazyOptional(Supplier<? extends T> supplier)
    {
        this.supplier = supplier;
    }

    public static <T> LazyOptional<T> of(Supplier<T> instanceSupplier)
    {
        return instanceSupplier == null ? empty() : new LazyOptional<>(instanceSupplier);
    }

    @SuppressWarnings("unchecked")
    public static <T> LazyOptional<T> empty()
    {
        return (LazyOptional<T>) EMPTY;
    }

    @SuppressWarnings("unchecked")
    public <X> LazyOptional<X> cast()
    {
        return (LazyOptional<X>) this;
    }

    private T getValue()
    {
        if (!this.isValid || this.supplier == null)
            return null;
        // Forge locks while resolving and throws IllegalStateException when the supplier returns
        // null. This stub keeps null as absent and asks the supplier again on the next call.
        if (this.resolved == null)
            this.resolved = this.supplier.get();
        return this.resolved;
    }

    public boolean isPresent()
    {
        return this.getValue() != null;
    }

    public void ifPresent(Consumer<? super T> consumer)
    {
        T val = this.getValue();
        if (val != null)
            consumer.accept(val);
    }

    public <U> LazyOptional<U> map(Function<? super T, ? extends U> mapper)
    {
        T val = this.getValue();
        if (val == null)
            return empty();
        U mapped = mapper.apply(val);
        return mapped == null ? empty() : of(() -> mapped);
    }

    public Optional<T> resolve()
    {
        return Optional.ofNullable(this.getValue());
    }

    public T orElse(T other)
    {
        T val = this.getValue();
        return val != null ? val : other;
    }

    public void invalidate()
    {
        if (this.supplier != null)
        {
            this.isValid = false;
            this.resolved = null;
        }
    }
}
