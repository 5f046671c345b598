// Stand-in for net.minecraft.client.entity.player.AbstractClientPlayerEntity (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.client.entity.player;

import com.mojang.authlib.GameProfile;

import net.minecraft.client.resources.DefaultPlayerSkin;
import net.minecraft.client.world.ClientWorld;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;

/**
 * A player on the client. With no skin download in the stand-in, the skin is the default one for
 * the player's id.
 */
public abstract class AbstractClientPlayerEntity extends PlayerEntity
{
    public AbstractClientPlayerEntity(ClientWorld world, GameProfile profile)
    {
        super(world, BlockPos.field_177992_a, 0.0F, profile);
    }

    public ResourceLocation func_110306_p()
    {
        return DefaultPlayerSkin.func_177334_a(this.func_110124_au());
    }

    public String func_175154_l()
    {
        return (this.func_110124_au().hashCode() & 1) == 1 ? "slim" : "default";
    }
}
