// Stand-in for net.minecraft.network.play.server.SEntityPropertiesPacket (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.network.play.server;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import net.minecraft.entity.ai.attributes.ModifiableAttributeInstance;
import net.minecraft.network.IPacket;

public class SEntityPropertiesPacket implements IPacket<Object>
{
    private final int entityId;
    private final List<ModifiableAttributeInstance> snapshots;

    public SEntityPropertiesPacket(int entityId, Collection<ModifiableAttributeInstance> instances)
    {
        this.entityId = entityId;
        // Keeps the live instances, unlike Minecraft, which snapshots their values when the packet
        // is built.
        this.snapshots = new ArrayList<>(instances);
    }
}
