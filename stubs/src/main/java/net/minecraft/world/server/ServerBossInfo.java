// Stand-in for net.minecraft.world.server.ServerBossInfo (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.world.server;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.BossInfo;

// The bar and the players who see it; nothing is drawn here.
public class ServerBossInfo extends BossInfo
{
    private final Set<ServerPlayerEntity> players = new LinkedHashSet<>();
    private boolean visible = true;

    public ServerBossInfo(ITextComponent name, BossInfo.Color color, BossInfo.Overlay overlay)
    {
        super(name, color, overlay);
    }

    public void func_186760_a(ServerPlayerEntity player)
    {
        this.players.add(player);
    }

    public void func_186761_b(ServerPlayerEntity player)
    {
        this.players.remove(player);
    }

    public void func_201360_b()
    {
        this.players.clear();
    }


    /**
     * Only the flag changes; the game also sends every watching player the add or remove update.
     */
    public void func_186758_d(boolean visible)
    {
        this.visible = visible;
    }

    public Collection<ServerPlayerEntity> func_186757_c()
    {
        return Collections.unmodifiableCollection(this.players);
    }
}
