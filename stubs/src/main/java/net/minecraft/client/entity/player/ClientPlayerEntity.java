// Stand-in for net.minecraft.client.entity.player.ClientPlayerEntity (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.client.entity.player;

import com.mojang.authlib.GameProfile;

import net.minecraft.client.world.ClientWorld;

/** The local player. */
public class ClientPlayerEntity extends AbstractClientPlayerEntity
{
    public ClientPlayerEntity(ClientWorld world, GameProfile profile)
    {
        super(world, profile);
    }
}
