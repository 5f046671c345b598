// Stand-in for net.minecraft.util.Util (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.util;

import java.util.UUID;
import java.util.function.Supplier;

public class Util
{
    public static final UUID field_240973_b_ = new UUID(0L, 0L);
    public static final UUID DUMMY_UUID = field_240973_b_;

    public static <T> T make(Supplier<T> supplier)
    {
        return supplier.get();
    }
}
