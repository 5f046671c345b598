// Stand-in for xyz.pixelatedw.mineminenomi.api.entities.TraderEntity (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.api.entities;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;

import xyz.pixelatedw.mineminenomi.api.enums.Currency;
import xyz.pixelatedw.mineminenomi.entities.mobs.OPEntity;

public class TraderEntity extends OPEntity
{
    public TraderEntity(EntityType<?> type, World world, ResourceLocation[] textures)
    {
        super(type, world, textures);
    }

    public boolean canTrade(PlayerEntity player)
    {
        return true;
    }

    public ResourceLocation getTradeTable()
    {
        return null;
    }

    public String getTradeFailMessage()
    {
        return "";
    }

    public Currency getCurrency()
    {
        return null;
    }
}
