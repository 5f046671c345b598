// Stand-in for net.minecraft.network.PacketBuffer (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.network;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;

// An in-memory buffer: values are read back in the order they were written.
public class PacketBuffer
{
    private final Deque<Object> values = new ArrayDeque<>();

    public PacketBuffer()
    {
    }

    private PacketBuffer put(Object value)
    {
        this.values.addLast(value);
        return this;
    }

    @SuppressWarnings("unchecked")
    private <T> T take()
    {
        if (this.values.isEmpty())
            throw new IndexOutOfBoundsException("Nothing left to read in the buffer");
        // Values come back as the objects written, so reading the wrong type throws
        // ClassCastException, and writeInt and func_150787_b read each other's values, unlike
        // Minecraft's differing byte encodings.
        return (T) this.values.removeFirst();
    }

    public PacketBuffer writeBoolean(boolean value)
    {
        return this.put(value);
    }

    public boolean readBoolean()
    {
        return this.<Boolean>take();
    }

    public PacketBuffer writeInt(int value)
    {
        return this.put(value);
    }

    public int readInt()
    {
        return this.<Integer>take();
    }

    public PacketBuffer writeFloat(float value)
    {
        return this.put(value);
    }

    public float readFloat()
    {
        return this.<Float>take();
    }

    public PacketBuffer writeDouble(double value)
    {
        return this.put(value);
    }

    public double readDouble()
    {
        return this.<Double>take();
    }

    public PacketBuffer func_150787_b(int value)
    {
        return this.put(value);
    }

    public int func_150792_a()
    {
        return this.<Integer>take();
    }

    public PacketBuffer func_211400_a(String value, int maxLength)
    {
        // Length is counted in characters here, while Minecraft counts UTF-8 bytes on write, so
        // non-ASCII text near the limit passes here but fails there.
        if (value.length() > maxLength)
            throw new IllegalStateException("String too big (was " + value.length() + " characters, max " + maxLength + ")");
        return this.put(value);
    }

    public String func_150789_c(int maxLength)
    {
        String value = this.take();
        if (value.length() > maxLength)
            throw new IllegalStateException("The received string length is longer than maximum allowed (" + value.length() + " > " + maxLength + ")");
        return value;
    }

    public PacketBuffer func_179252_a(UUID value)
    {
        return this.put(value);
    }

    public UUID func_179253_g()
    {
        return this.take();
    }

    public PacketBuffer func_192572_a(ResourceLocation value)
    {
        return this.put(value);
    }

    public ResourceLocation func_192575_l()
    {
        return this.take();
    }

    public PacketBuffer func_179255_a(BlockPos pos)
    {
        return this.put(pos);
    }

    public BlockPos func_179259_c()
    {
        return this.take();
    }

    public PacketBuffer func_150786_a(@Nullable CompoundNBT value)
    {
        return this.put(value == null ? new Object[] { null } : value.func_74737_b());
    }

    @Nullable
    public CompoundNBT func_150793_b()
    {
        Object value = this.take();
        return value instanceof CompoundNBT ? (CompoundNBT) value : null;
    }

    public PacketBuffer func_150788_a(ItemStack stack)
    {
        return this.put(stack.func_77946_l());
    }

    public ItemStack func_150791_c()
    {
        return this.<ItemStack>take().func_77946_l();
    }
}
