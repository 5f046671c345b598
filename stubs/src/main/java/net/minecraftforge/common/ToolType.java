// Stand-in for net.minecraftforge.common.ToolType (Forge 1.16.5): holds only what this mod calls.
package net.minecraftforge.common;

import java.util.HashMap;
import java.util.Map;

/**
 * A kind of tool, one instance per name.
 */
public final class ToolType
{
    private static final Map<String, ToolType> VALUES = new HashMap<>();

    public static final ToolType PICKAXE = get("pickaxe");
    public static final ToolType SHOVEL = get("shovel");

    private final String name;

    private ToolType(String name)
    {
        this.name = name;
    }

    public static synchronized ToolType get(String name)
    {
        return VALUES.computeIfAbsent(name, ToolType::new);
    }

    public String getName()
    {
        return this.name;
    }
}
