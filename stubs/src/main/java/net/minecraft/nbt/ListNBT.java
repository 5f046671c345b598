// Stand-in for net.minecraft.nbt.ListNBT (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.nbt;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

// A list of tags that all have the same type id.
public class ListNBT extends AbstractList<INBT> implements INBT
{
    private final List<INBT> tagList = new ArrayList<>();
    private byte tagType;

    @Override
    public byte func_74732_a()
    {
        return 9;
    }

    public int func_230528_d__()
    {
        return this.tagType;
    }

    @Override
    public ListNBT func_74737_b()
    {
        ListNBT copy = new ListNBT();
        copy.tagType = this.tagType;
        for (INBT tag : this.tagList)
            copy.tagList.add(tag.func_74737_b());
        return copy;
    }

    @Override
    public String func_150285_a_()
    {
        StringBuilder sb = new StringBuilder("[");
        for (INBT tag : this.tagList)
            sb.append(sb.length() > 1 ? "," : "").append(tag.func_150285_a_());
        return sb.append(']').toString();
    }

    private boolean accepts(INBT tag)
    {
        if (tag.func_74732_a() == 0)
            return false;
        if (this.tagType == 0)
        {
            this.tagType = tag.func_74732_a();
            return true;
        }
        return this.tagType == tag.func_74732_a();
    }

    @Override
    public INBT get(int index)
    {
        return this.tagList.get(index);
    }

    @Override
    public INBT set(int index, INBT tag)
    {
        if (!this.accepts(tag))
            throw new UnsupportedOperationException("Trying to add tag of type " + tag.func_74732_a() + " to list of " + this.tagType);
        return this.tagList.set(index, tag);
    }

    @Override
    public void add(int index, INBT tag)
    {
        if (!this.accepts(tag))
            throw new UnsupportedOperationException("Trying to add tag of type " + tag.func_74732_a() + " to list of " + this.tagType);
        this.tagList.add(index, tag);
    }

    @Override
    public INBT remove(int index)
    {
        INBT removed = this.tagList.remove(index);
        if (this.tagList.isEmpty())
            this.tagType = 0;
        return removed;
    }

    @Override
    public int size()
    {
        return this.tagList.size();
    }

    public CompoundNBT func_150305_b(int index)
    {
        if (index >= 0 && index < this.tagList.size() && this.tagList.get(index) instanceof CompoundNBT)
            return (CompoundNBT) this.tagList.get(index);
        return new CompoundNBT();
    }

    @Override
    public String toString()
    {
        return this.func_150285_a_();
    }
}
