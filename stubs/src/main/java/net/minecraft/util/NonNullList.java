// Stand-in for net.minecraft.util.NonNullList (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.util;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class NonNullList<E> extends AbstractList<E>
{
    private final List<E> delegate;
    private final E defaultElement;

    protected NonNullList(List<E> delegate, E defaultElement)
    {
        this.delegate = delegate;
        this.defaultElement = defaultElement;
    }

    public static <E> NonNullList<E> func_191196_a()
    {
        return new NonNullList<>(new ArrayList<>(), null);
    }

    @SuppressWarnings("unchecked")
    public static <E> NonNullList<E> func_191197_a(int size, E fill)
    {
        // A null fill is kept here; Minecraft rejects it through Validate.notNull.
        Object[] values = new Object[size];
        Arrays.fill(values, fill);
        return new NonNullList<>(Arrays.asList((E[]) values), fill);
    }

    @Override
    public E get(int index)
    {
        return this.delegate.get(index);
    }

    @Override
    public E set(int index, E value)
    {
        if (value == null)
            throw new NullPointerException();
        return this.delegate.set(index, value);
    }

    @Override
    public void add(int index, E value)
    {
        if (value == null)
            throw new NullPointerException();
        this.delegate.add(index, value);
    }

    @Override
    public E remove(int index)
    {
        return this.delegate.remove(index);
    }

    @Override
    public int size()
    {
        return this.delegate.size();
    }

    @Override
    public void clear()
    {
        if (this.defaultElement == null)
            super.clear();
        else
            for (int i = 0; i < this.size(); i++)
                this.set(i, this.defaultElement);
    }
}
