/*
 * A passive ability that counts the stone in the user's inventory and shows that count in a gauge.
 * duringPassiveEvent recomputes the amount through IshiHelper and sends a sync packet to the
 * player only when the value changes. save and load carry stoneValue in the ability's NBT. On the
 * client a GaugeComponent calls renderGauge, which draws the ability icon with the rounded count
 * centered beneath it.
 */
package net.talsario.cartaddon.abilities.ishi;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.systems.RenderSystem;

import java.awt.Color;
import java.text.DecimalFormat;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.text.ITextComponent;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import org.apache.commons.lang3.tuple.ImmutablePair;
import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityType;
import xyz.pixelatedw.mineminenomi.api.abilities.PassiveAbility2;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AbilityComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.GaugeComponent;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.api.helpers.ItemsHelper;
import xyz.pixelatedw.mineminenomi.api.helpers.RendererHelper;
import xyz.pixelatedw.mineminenomi.init.ModResources;
import xyz.pixelatedw.mineminenomi.packets.server.ability.SSyncAbilityPacket;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;
import xyz.pixelatedw.mineminenomi.wypi.WyNetwork;

public class StoneItemsAbility extends PassiveAbility2 {
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "stone_items",
            new Pair[] { ImmutablePair.of("Displays the total number of stone items in the user's inventory", (Object)null) });
 
    /**
     * The "#0" pattern prints no decimals and at least one digit, so 12.6 shows as "13" and 0.4 as
     * "0".
     */
    private static final DecimalFormat FORMAT = new DecimalFormat("#0");
    private float stoneValue = 0.00F;
    /**
     * Starting at -1 makes the first computed amount differ from it, unless that amount is exactly
     * -1, so the first pass always sends a sync.
     */
    private float prevStoneValue = -1;
    
    public StoneItemsAbility(AbilityCore<StoneItemsAbility> core) {
      super(core);
      // The gauge component is only built and added on the client side. The passive event is
      // registered on both sides.
      if (this.isClientSide()) {
         GaugeComponent gaugeComponent = new GaugeComponent(this, (player, matrixStack, posX, posY, ability) -> {
            this.renderGauge(player, matrixStack, posX, posY, (StoneItemsAbility)ability);
         });

         this.addComponents(new AbilityComponent[] { gaugeComponent });
      }
      this.addDuringPassiveEvent(this::duringPassiveEvent);
   }

    public void duringPassiveEvent(LivingEntity entity) {
        // The amount is recomputed only when this world flag is false. The comparison with
        // prevStoneValue keeps a packet from going out on every tick while the count stays the
        // same.
        if(!entity.field_70170_p.field_72995_K) {
            List<ItemStack> inventory = ItemsHelper.getAllInventoryItems(entity);
            stoneValue = IshiHelper.getStoneAmount(inventory);
            if(stoneValue != prevStoneValue) {
                if(entity instanceof PlayerEntity) {
                    // The packet carries the entity's id and this ability. It goes only to player
                    // entities, but prevStoneValue is updated for any entity.
                    WyNetwork.sendTo(new SSyncAbilityPacket(entity.func_145782_y(), this), (PlayerEntity)entity);
                }
                prevStoneValue = stoneValue;
            }
        }
    }
    @Override
    public CompoundNBT save(CompoundNBT nbt) {
        nbt = super.save(nbt);
        nbt.func_74776_a("stoneValue", stoneValue);
        return nbt;
    }

    @Override
    public void load(CompoundNBT nbt) {
        super.load(nbt);
        stoneValue = nbt.func_74760_g("stoneValue");
    }

    @OnlyIn(Dist.CLIENT)
    public void renderGauge(PlayerEntity player, MatrixStack matrixStack, int posX, int posY, StoneItemsAbility ability) { 
        RenderSystem.enableBlend();
        Minecraft mc = Minecraft.func_71410_x();
        mc.func_110434_K().func_110577_a(ModResources.WIDGETS);
        RendererHelper.drawAbilityIcon(INSTANCE, matrixStack, posX, posY -38, 0, 32f, 32f); 
        String value = FORMAT.format(ability.stoneValue);
        WyHelper.drawStringWithBorder(mc.field_71466_p, matrixStack, value, posX + 16 - mc.field_71466_p.func_78256_a(value) / 2, posY - 15, Color.WHITE.getRGB());
        RenderSystem.disableBlend();
        
    }

    public static final AbilityCore<StoneItemsAbility> INSTANCE = (new AbilityCore.Builder("Stone Items", AbilityCategory.DEVIL_FRUITS, AbilityType.PASSIVE, StoneItemsAbility::new)).addDescriptionLine(DESCRIPTION).build();
}
