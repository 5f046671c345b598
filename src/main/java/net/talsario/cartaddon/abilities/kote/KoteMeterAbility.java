/*
 * Tracks how many gauntlets, from zero to two, the owner has free, and shows that count as a gauge
 * on the client. Other code spends and restores gauntlets through the consume, return and set
 * methods, and each of these clamps the result. On the server, the passive tick clamps the count
 * again and sends a sync packet to the owning player whenever the count differs from the last
 * value sent. Saving writes the count. Loading reads it back on the client, but on the server it
 * refills the count to two.
 */
package net.talsario.cartaddon.abilities.kote;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.systems.RenderSystem;

import java.awt.Color;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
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
import xyz.pixelatedw.mineminenomi.api.helpers.RendererHelper;
import xyz.pixelatedw.mineminenomi.packets.server.ability.SSyncAbilityPacket;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;
import xyz.pixelatedw.mineminenomi.wypi.WyNetwork;

public class KoteMeterAbility extends PassiveAbility2 {
   private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "kote_meter",
      new Pair[]{ImmutablePair.of("Displays how many gauntlets the user currently has available.", (Object)null)});
   public static final AbilityCore<KoteMeterAbility> INSTANCE;
   /**
    * The current count is kept within 0..2 by clamp and starts full.
    */
   private int gauntlets = 2;
   /**
    * This holds the last count sent to the player. A clamped count can never equal -1, so the next
    * server passive tick after a reset or load always sends a sync.
    */
   private int prevGauntlets = -1;

   public KoteMeterAbility(AbilityCore<KoteMeterAbility> core) {
      super(core);
      if(this.isClientSide()) {
         // The gauge component is added only on the client side. It forwards to renderGauge and
         // passes along the ability instance it is given.
         GaugeComponent gaugeComponent = new GaugeComponent(this, (player, matrixStack, posX, posY, ability) -> {
            this.renderGauge(player, matrixStack, posX, posY, (KoteMeterAbility)ability);
         });
         this.addComponents(new AbilityComponent[]{gaugeComponent});
      }
      this.addDuringPassiveEvent(this::duringPassiveEvent);
   }

   private void duringPassiveEvent(LivingEntity entity) {
      if(entity.field_70170_p.field_72995_K) {
         return;
      }
      // Clamping here also covers any direct writes to the field before the comparison and sync.
      this.gauntlets = clamp(this.gauntlets);
      // Sync the count to the owning player only when it changed
      if(this.gauntlets != this.prevGauntlets) {
         if(entity instanceof PlayerEntity) {
            WyNetwork.sendTo(new SSyncAbilityPacket(entity.func_145782_y(), this), (PlayerEntity)entity);
         }
         this.prevGauntlets = this.gauntlets;
      }
   }

   public int getGauntlets() {
      return clamp(this.gauntlets);
   }

   /**
    * Returns whether the amount could be paid, and changes nothing when it cannot. A negative
    * amount becomes 0 and succeeds for free. Example: holding 1, consuming 2 returns false and
    * leaves 1, while consuming 1 returns true and leaves 0.
    */
   public boolean consumeGauntlets(int amount) {
      amount = Math.max(0, amount);
      if(amount <= 0) {
         return true;
      }
      if(this.gauntlets < amount) {
         return false;
      }
      this.gauntlets = clamp(this.gauntlets - amount);
      return true;
   }

   /**
    * Refunds are capped rather than rejected. Holding 1, returning 5 stores clamp(6) = 2.
    */
   public void returnGauntlets(int amount) {
      amount = Math.max(0, amount);
      if(amount <= 0) {
         return;
      }
      this.gauntlets = clamp(this.gauntlets + amount);
   }

   public void setGauntlets(int amount) {
      this.gauntlets = clamp(amount);
   }

   /**
    * Refills the count and clears the sync marker, so the next server passive tick resends the
    * count.
    */
   public void resetGauntlets() {
      this.gauntlets = 2;
      this.prevGauntlets = -1;
   }

   /**
    * Every stored or reported count goes through this, bounding it to 0..2.
    */
   private static int clamp(int value) {
      if(value < 0) {
         return 0;
      }
      if(value > 2) {
         return 2;
      }
      return value;
   }

   @Override
   public CompoundNBT save(CompoundNBT nbt) {
      nbt = super.save(nbt);
      nbt.func_74768_a("gauntlets", this.gauntlets);
      return nbt;
   }

   @Override
   public void load(CompoundNBT nbt) {
      super.load(nbt);
      // On the client, the saved count is applied and clamped, defaulting to two if the key is
      // absent. On the server, the count is refilled and prevGauntlets is reset, so a sync follows
      // on the next passive tick.
      if(this.isClientSide()) {
         if(nbt.func_74764_b("gauntlets")) {
            this.gauntlets = clamp(nbt.func_74762_e("gauntlets"));
         } else {
            this.gauntlets = 2;
         }
      } else {
         this.gauntlets = 2;
         this.prevGauntlets = -1;
      }
   }

   @OnlyIn(Dist.CLIENT)
   public void renderGauge(PlayerEntity player, MatrixStack matrixStack, int posX, int posY, KoteMeterAbility ability) {
      RenderSystem.enableBlend();
      Minecraft mc = Minecraft.func_71410_x();
      // The 32x32 icon sits 38 pixels above posY. The text is centred under it at posX + 16 -
      // width / 2, so a label 24 pixels wide starts at posX + 4.
      RendererHelper.drawAbilityIcon(INSTANCE, matrixStack, posX, posY - 38, 0, 32.0F, 32.0F);
      String value = ability.getGauntlets() + " / " + 2;
      WyHelper.drawStringWithBorder(mc.field_71466_p, matrixStack, value, posX + 16 - mc.field_71466_p.func_78256_a(value) / 2, posY - 15, Color.CYAN.getRGB());
      RenderSystem.disableBlend();
   }

   static {
      INSTANCE = (AbilityCore)((AbilityCore.Builder)(new AbilityCore.Builder("Kote Meter", AbilityCategory.DEVIL_FRUITS, AbilityType.PASSIVE, KoteMeterAbility::new)).addDescriptionLine(DESCRIPTION)).build();
   }
}
