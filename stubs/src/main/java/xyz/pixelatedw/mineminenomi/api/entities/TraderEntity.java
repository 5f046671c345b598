// Stand-in for xyz.pixelatedw.mineminenomi.api.entities.TraderEntity (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.api.entities;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.loot.LootContext;
import net.minecraft.loot.LootParameterSets;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Hand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.Util;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;

import xyz.pixelatedw.mineminenomi.api.enums.Currency;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.IEntityStats;
import xyz.pixelatedw.mineminenomi.entities.mobs.OPEntity;

/**
 * A mob that sells. A right click by a player it will not trade with (canTrade) sends the player
 * the trader's fail message; otherwise the trader's offers are made on the first such click by
 * rolling its trade table from the server's loot tables: each stack carries its price ("price")
 * and, when it never runs out, "infiniteStock". buy() sells one offer for its price in the
 * trader's currency (belly), taken from the buyer's stats.
 */
public class TraderEntity extends OPEntity
{
    private final List<ItemStack> offers = new ArrayList<>();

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

    @Override
    protected ActionResultType func_230254_b_(PlayerEntity player, Hand hand)
    {
        if (this.field_70170_p.field_72995_K)
            return ActionResultType.SUCCESS;
        if (!this.canTrade(player))
        {
            player.func_145747_a(new StringTextComponent(this.getTradeFailMessage()), Util.field_240973_b_);
            return ActionResultType.FAIL;
        }
        if (this.offers.isEmpty() && this.getTradeTable() != null)
        {
            ServerWorld world = (ServerWorld) this.field_70170_p;
            LootContext context = new LootContext.Builder(world).func_216022_a(LootParameterSets.field_216260_a);
            this.offers.addAll(world.func_73046_m().func_200249_aQ().func_186521_a(this.getTradeTable()).func_216113_a(context));
        }
        return ActionResultType.SUCCESS;
    }

    public List<ItemStack> getOffers()
    {
        return this.offers;
    }

    /**
     * The player buys the offer at the index: refused (and told) when the buyer cannot pay its
     * price; otherwise the price is taken, the buyer gets the stack without its price, and an offer
     * that is not of infinite stock leaves the trader.
     */
    public boolean buy(PlayerEntity player, int index)
    {
        if (index < 0 || index >= this.offers.size() || !this.canTrade(player))
            return false;
        ItemStack offer = this.offers.get(index);
        int price = offer.func_196082_o().func_74762_e("price");
        IEntityStats stats = EntityStatsCapability.get(player);
        if (this.getCurrency() != Currency.BELLY || stats.getBelly() < price)
        {
            player.func_145747_a(new TranslationTextComponent("trader.mineminenomi.not_enough_belly"), Util.field_240973_b_);
            return false;
        }
        stats.alterBelly(-price);
        ItemStack bought = offer.func_77946_l();
        bought.func_196082_o().func_82580_o("price");
        bought.func_196082_o().func_82580_o("infiniteStock");
        if (bought.func_196082_o().func_150296_c().isEmpty())
            bought.func_77982_d(null);
        if (!player.field_71071_by.func_70441_a(bought))
            player.func_71019_a(bought, false);
        if (!offer.func_196082_o().func_74767_n("infiniteStock"))
            this.offers.remove(index);
        return true;
    }
}
