/*
 * A hidden passive ability that mirrors the health value of the equipped MiseryAbility so it can
 * be shown on screen. On the server, each passive event copies that value into the health field
 * while the MiseryAbility is equipped and continuous. setHealth then sends an update packet for
 * this ability to the owning player. On the client, a gauge component draws an icon and the
 * formatted number while SoulHelper reports the misery ability as active. save and load persist
 * the same field under the "health" key.
 */
package net.talsario.cartaddon.abilities.soru.misery;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.systems.RenderSystem;

import java.text.DecimalFormat;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.talsario.cartaddon.abilities.soru.MiseryAbility;
import net.talsario.cartaddon.abilities.soru.SoulHelper;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityType;
import xyz.pixelatedw.mineminenomi.api.abilities.PassiveAbility2;
import xyz.pixelatedw.mineminenomi.api.abilities.components.GaugeComponent;
import xyz.pixelatedw.mineminenomi.api.helpers.RendererHelper;
import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityDataCapability;
import xyz.pixelatedw.mineminenomi.data.entity.ability.IAbilityData;
import xyz.pixelatedw.mineminenomi.init.ModResources;
import xyz.pixelatedw.mineminenomi.packets.server.ability.SUpdatePassiveAbilityDataPacket;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;
import xyz.pixelatedw.mineminenomi.wypi.WyNetwork;

public class MiseryHealthPassiveAbility extends PassiveAbility2 {
	
	public static final AbilityCore<MiseryHealthPassiveAbility> INSTANCE = new AbilityCore.Builder<MiseryHealthPassiveAbility>("Misery Health Passive", AbilityCategory.DEVIL_FRUITS, AbilityType.PASSIVE, MiseryHealthPassiveAbility::new)
			 		.setHidden()
			 		.build();
	
			      /**
			       * Last copied health value, starting at 0.0; it is written only by setHealth and
			       * load.
			       */
			      public double health = 0.0;
	
				private static final ResourceLocation DEFAULT_ICON = new ResourceLocation("cartaddon", "textures/abilities/misery.png");
	
	public MiseryHealthPassiveAbility(AbilityCore core) {
		super(core);

		this.addDuringPassiveEvent(this::duringPassiveEvent);

		// The gauge is attached only on the client because renderGauge is client-only; the lambda
		// casts the generic ability back to this type so the gauge can read its health field.
		if(this.isClientSide()) {
			GaugeComponent gaugeComponent = new GaugeComponent(this, (player, matrixStack, posX, posY, ability) -> renderGauge(player, matrixStack, posX, posY, (MiseryHealthPassiveAbility) ability));
			this.addComponents(gaugeComponent);
		}
	}
	
	public void duringPassiveEvent(LivingEntity entity) {
		// Health is copied only on the server, the side that sends the update packet.
		if(entity.field_70170_p.field_72995_K)
			return;

		IAbilityData data = AbilityDataCapability.get(entity);
	     MiseryAbility ability = data.getEquippedAbility(MiseryAbility.INSTANCE);
		 
         // If the MiseryAbility is missing or not continuous, nothing is copied and health keeps
         // its last value.
         if(ability != null 
        	&& ability.isContinuous()) {
        	
        	 
        	 this.setHealth(entity, ability.getHealth());

         }
		 
		 
	}

	@OnlyIn(value=Dist.CLIENT)
	public void renderGauge(PlayerEntity player, MatrixStack matrixStack, int posX, int posY, MiseryHealthPassiveAbility ability) {

		RenderSystem.enableBlend();
		Minecraft mc = Minecraft.func_71410_x();
		// Binds the widget texture before any drawing.
		mc.func_110434_K().func_110577_a(ModResources.WIDGETS);

		if (SoulHelper.isMiseryAbilityActive(player)) {

	        // The 32x32 icon is drawn 38 pixels above posY.
	        RendererHelper.drawIcon(DEFAULT_ICON, matrixStack, posX, posY - 38, 0.0f, 32.0f, 32.0f);



	        // "#0.0" always keeps one decimal and at least one integer digit, e.g. 12.34 becomes
	        // "12.3" and 0.5 stays "0.5".
	        DecimalFormat energyFormat = new DecimalFormat("#0.0");
	        String energy = energyFormat.format(health);
	            // Centres the text on posX + 15 by subtracting half its pixel width; a
	            // 20-pixel-wide string starts at posX + 5. Its colour comes from
	            // SoulHelper.getHealthColor for the same value.
	            WyHelper.drawStringWithBorder(mc.field_71466_p, matrixStack, energy, posX + 15 - mc.field_71466_p.func_78256_a(energy) / 2, posY - 25, SoulHelper.getHealthColor(health).getRGB());


		 }	
	}

	/**
	 * The field is always updated, but a packet is sent only when the entity is a player.
	 */
	public void setHealth(LivingEntity entity, double health) {
		this.health = health;
		if (entity instanceof PlayerEntity) {
			WyNetwork.sendTo(new SUpdatePassiveAbilityDataPacket(entity, this), (PlayerEntity) entity);
		}

	}

	@Override
	public CompoundNBT save(CompoundNBT nbt) {
		nbt = super.save(nbt);
		nbt.func_74780_a("health", health);
		return nbt;
	}

	@Override
	public void load(CompoundNBT nbt) {
		super.load(nbt);
		// A missing "health" key reads back as 0.0.
		health = nbt.func_74769_h("health");
	}

}
