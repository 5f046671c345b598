/*
 * Mirrors the health of the equipped SpecialHomieCloudAbility into a hidden passive and shows it
 * through a GaugeComponent. On the server side of the field_72995_K check, each passive tick
 * copies the cloud ability's health while that ability is continuous. setHealth then sends an
 * SUpdatePassiveAbilityDataPacket to a player owner so the client instance gets the same value.
 * The client gauge draws the cloud icon and the number only while SoulHelper reports the cloud
 * ability active, and save and load keep health under the "health" key.
 */
package net.talsario.cartaddon.abilities.soru.cloud;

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
import net.talsario.cartaddon.abilities.soru.SoulHelper;
import net.talsario.cartaddon.abilities.soru.SpecialHomieCloudAbility;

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

public class CloudHomieHealthPassiveAbility extends PassiveAbility2 {
	
	public static final AbilityCore<CloudHomieHealthPassiveAbility> INSTANCE = new AbilityCore.Builder<>(
			"Cloud Homie Health Passive", 
			AbilityCategory.DEVIL_FRUITS, 
			AbilityType.PASSIVE,
			CloudHomieHealthPassiveAbility::new)
			.setHidden()
			.build();
	
	/**
	 * Starts at 0.0 and keeps the last copied value once the cloud ability stops being continuous,
	 * since nothing here resets it.
	 */
	public double health = 0.0D;
	
	@SuppressWarnings("rawtypes")
	public CloudHomieHealthPassiveAbility(AbilityCore core)
	{	super(core);
	
		this.addDuringPassiveEvent(this::duringPassiveEvent);
		
		// Only client-side instances get the gauge; server-side ones never add it.
		if (super.isClientSide())
		{	GaugeComponent gaugeComponent = new GaugeComponent(this, (player, matrixStack, posX, posY, ability) -> renderGauge(player, matrixStack, posX, posY, (CloudHomieHealthPassiveAbility) ability));
			this.addComponents(gaugeComponent); }
	}

	public void duringPassiveEvent(LivingEntity entity)
	{	if (!entity.field_70170_p.field_72995_K)
		{	IAbilityData data = AbilityDataCapability.get(entity);
			SpecialHomieCloudAbility ability = data.getEquippedAbility(SpecialHomieCloudAbility.INSTANCE);
			if (ability != null && ability.isContinuous())
			{	this.setHealth(entity, ability.getHealth()); }
		}
	}
	
	private static final ResourceLocation DEFAULT_ICON = new ResourceLocation("cartaddon", "textures/abilities/special_homie_cloud.png");

	@OnlyIn(Dist.CLIENT)
	public void renderGauge(PlayerEntity player, MatrixStack matrixStack, int posX, int posY, CloudHomieHealthPassiveAbility ability)
	{	RenderSystem.enableBlend();
		Minecraft mc = Minecraft.func_71410_x();
		mc.func_110434_K().func_110577_a(ModResources.WIDGETS);
		
		
		if (SoulHelper.isCloudAbilityActive(player))
		{
			RendererHelper.drawIcon(DEFAULT_ICON, matrixStack, posX, posY - 38, 0, 32, 32);
			
			// One decimal place is always shown, e.g. 12.0 prints as "12.0" and 5 as "5.0".
			DecimalFormat nF = new DecimalFormat("#0.0");
			String energy = nF.format(this.health);
			// The text is centred on posX + 15 by subtracting half of func_78256_a(energy), and
			// its colour comes from SoulHelper.getHealthColor of the same health.
			WyHelper.drawStringWithBorder(mc.field_71466_p, matrixStack, energy, posX + 15 - mc.field_71466_p.func_78256_a(energy) / 2, posY - 25, SoulHelper.getHealthColor(this.health).getRGB());		
		}
	}
	
	public void setHealth(LivingEntity entity, double health)
	{	this.health = health;
		
		// Only players get the packet; other entities just have the field updated.
		if (entity instanceof PlayerEntity)
			WyNetwork.sendTo(new SUpdatePassiveAbilityDataPacket(entity, this), (PlayerEntity) entity);
	}
	
	@Override
	public CompoundNBT save(CompoundNBT nbt)
	{	nbt = super.save(nbt);
		
		nbt.func_74780_a("health", this.health);
		
		return nbt;
	}
	
	@Override
	public void load(CompoundNBT nbt)
	{	super.load(nbt);
		
		// Reads the same double key that save writes, so health survives a save and reload.
		this.health = nbt.func_74769_h("health");
	}
}
