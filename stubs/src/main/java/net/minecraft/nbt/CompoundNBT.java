// Stand-in for net.minecraft.nbt.CompoundNBT (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import javax.annotation.Nullable;

// A typed map: every value keeps its NBT type id (1 byte, 3 int, 4 long, 5 float, 6 double, 8 string,
// 9 list, 10 compound, 11 int array); number getters read any number type, others give their default.
public class CompoundNBT implements INBT
{
    /**
     * Keys keep insertion order, so iteration and printing follow put order, while Minecraft's
     * compound is backed by a HashMap whose order is unspecified.
     */
    private final Map<String, INBT> tagMap = new LinkedHashMap<>();

    @Override
    public byte func_74732_a()
    {
        return 10;
    }

    @Override
    public CompoundNBT func_74737_b()
    {
        CompoundNBT copy = new CompoundNBT();
        for (Map.Entry<String, INBT> e : this.tagMap.entrySet())
            copy.tagMap.put(e.getKey(), e.getValue().func_74737_b());
        return copy;
    }

    @Override
    public String func_150285_a_()
    {
        return this.toString();
    }

    public Set<String> func_150296_c()
    {
        return this.tagMap.keySet();
    }

    public int size()
    {
        return this.tagMap.size();
    }

    public boolean isEmpty()
    {
        return this.tagMap.isEmpty();
    }

    public boolean func_74764_b(String key)
    {
        return this.tagMap.containsKey(key);
    }

    public boolean func_150297_b(String key, int type)
    {
        INBT tag = this.tagMap.get(key);
        if (tag == null)
            return false;
        int id = tag.func_74732_a();
        return id == type || (type == 99 && id >= 1 && id <= 6);
    }

    public byte func_150299_b(String key)
    {
        INBT tag = this.tagMap.get(key);
        return tag == null ? 0 : tag.func_74732_a();
    }

    @Nullable
    public INBT func_218657_a(String key, INBT value)
    {
        if (value == null)
            throw new NullPointerException("Invalid null NBT value with key " + key);
        return this.tagMap.put(key, value);
    }

    public void func_82580_o(String key)
    {
        this.tagMap.remove(key);
    }

    // ---- puts ----

    public void func_74774_a(String key, byte value)
    {
        this.tagMap.put(key, new Value((byte) 1, value));
    }

    public void func_74768_a(String key, int value)
    {
        this.tagMap.put(key, new Value((byte) 3, value));
    }

    public void func_74772_a(String key, long value)
    {
        this.tagMap.put(key, new Value((byte) 4, value));
    }

    public void func_74776_a(String key, float value)
    {
        this.tagMap.put(key, new Value((byte) 5, value));
    }

    public void func_74780_a(String key, double value)
    {
        this.tagMap.put(key, new Value((byte) 6, value));
    }

    public void putDouble(String key, double value)
    {
        this.func_74780_a(key, value);
    }

    public void func_74778_a(String key, String value)
    {
        this.tagMap.put(key, new Value((byte) 8, value));
    }

    public void func_74757_a(String key, boolean value)
    {
        this.func_74774_a(key, (byte) (value ? 1 : 0));
    }

    public void putBoolean(String key, boolean value)
    {
        this.func_74757_a(key, value);
    }

    public void func_186854_a(String key, UUID value)
    {
        long most = value.getMostSignificantBits();
        long least = value.getLeastSignificantBits();
        this.tagMap.put(key, new Value((byte) 11, new int[] { (int) (most >> 32), (int) most, (int) (least >> 32), (int) least }));
    }

    // ---- gets ----

    private Number number(String key)
    {
        INBT tag = this.tagMap.get(key);
        if (tag instanceof Value && ((Value) tag).value instanceof Number)
            return (Number) ((Value) tag).value;
        return 0;
    }

    public byte func_74771_c(String key)
    {
        return this.number(key).byteValue();
    }

    /**
     * This getter and func_74771_c truncate a stored float or double toward zero through Number,
     * whereas Minecraft floors them, so a stored -1.5 reads as -1 here but -2 there.
     */
    public int func_74762_e(String key)
    {
        return this.number(key).intValue();
    }

    public long func_74763_f(String key)
    {
        return this.number(key).longValue();
    }

    public float func_74760_g(String key)
    {
        return this.number(key).floatValue();
    }

    public double func_74769_h(String key)
    {
        return this.number(key).doubleValue();
    }

    public double getDouble(String key)
    {
        return this.func_74769_h(key);
    }

    public boolean func_74767_n(String key)
    {
        return this.func_74771_c(key) != 0;
    }

    public boolean getBoolean(String key)
    {
        return this.func_74767_n(key);
    }

    public String func_74779_i(String key)
    {
        INBT tag = this.tagMap.get(key);
        return tag instanceof Value && tag.func_74732_a() == 8 ? (String) ((Value) tag).value : "";
    }

    public boolean func_186855_b(String key)
    {
        INBT tag = this.tagMap.get(key);
        return tag instanceof Value && tag.func_74732_a() == 11 && ((int[]) ((Value) tag).value).length == 4;
    }

    public UUID func_186857_a(String key)
    {
        if (!this.func_186855_b(key))
            throw new IllegalArgumentException("Expected UUID-Tag to be of type 11, but found " + this.func_150299_b(key) + ".");
        int[] a = (int[]) ((Value) this.tagMap.get(key)).value;
        return new UUID((long) a[0] << 32 | (long) a[1] & 0xFFFFFFFFL, (long) a[2] << 32 | (long) a[3] & 0xFFFFFFFFL);
    }

    public CompoundNBT func_74775_l(String key)
    {
        INBT tag = this.tagMap.get(key);
        return tag instanceof CompoundNBT ? (CompoundNBT) tag : new CompoundNBT();
    }

    public ListNBT func_150295_c(String key, int type)
    {
        INBT tag = this.tagMap.get(key);
        if (tag instanceof ListNBT)
        {
            ListNBT list = (ListNBT) tag;
            if (list.isEmpty() || list.func_230528_d__() == type)
                return list;
        }
        return new ListNBT();
    }

    @Override
    public boolean equals(Object o)
    {
        return o instanceof CompoundNBT && this.tagMap.equals(((CompoundNBT) o).tagMap);
    }

    @Override
    public int hashCode()
    {
        return this.tagMap.hashCode();
    }

    @Override
    public String toString()
    {
        // Printing differs from Minecraft's SNBT: numbers carry no type suffix such as b, L, f or
        // d, keys are never quoted, and strings are wrapped in double quotes with no escaping.
        StringBuilder sb = new StringBuilder("{");
        for (Map.Entry<String, INBT> e : this.tagMap.entrySet())
        {
            if (sb.length() > 1)
                sb.append(',');
            sb.append(e.getKey()).append(':').append(e.getValue().func_150285_a_());
        }
        return sb.append('}').toString();
    }

    // A single typed value (number, string or int array).
    private static final class Value implements INBT
    {
        private final byte id;
        private final Object value;

        Value(byte id, Object value)
        {
            this.id = id;
            this.value = value;
        }

        @Override
        public byte func_74732_a()
        {
            return this.id;
        }

        @Override
        public INBT func_74737_b()
        {
            return this.value instanceof int[] ? new Value(this.id, ((int[]) this.value).clone()) : this;
        }

        @Override
        public String func_150285_a_()
        {
            if (this.value instanceof int[])
                return java.util.Arrays.toString((int[]) this.value);
            if (this.value instanceof String)
                return '"' + (String) this.value + '"';
            return String.valueOf(this.value);
        }

        @Override
        public boolean equals(Object o)
        {
            if (!(o instanceof Value) || ((Value) o).id != this.id)
                return false;
            Object other = ((Value) o).value;
            return this.value instanceof int[] ? java.util.Arrays.equals((int[]) this.value, (int[]) other) : this.value.equals(other);
        }

        @Override
        public int hashCode()
        {
            return this.value instanceof int[] ? java.util.Arrays.hashCode((int[]) this.value) : this.value.hashCode();
        }
    }
}
