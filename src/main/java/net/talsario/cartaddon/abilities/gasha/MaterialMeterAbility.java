/*
 * Passive ability that tracks a value for the entity's materials and shows it on the client HUD.
 * On the server, each passive tick recomputes the value through GashaHelper and sends a sync
 * packet to the owning player only when it changes by more than 0.01. The client registers a gauge
 * component that draws an icon with the value to one decimal place. The value is also saved to and
 * loaded from NBT under "materialValue".
 */
package net.talsario.cartaddon.abilities.gasha;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.systems.RenderSystem;

import java.awt.Color;
import java.text.DecimalFormat;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.text.ITextComponent;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.talsario.cartaddon.init.CartResources;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityType;
import xyz.pixelatedw.mineminenomi.api.abilities.PassiveAbility2;
import xyz.pixelatedw.mineminenomi.api.abilities.components.GaugeComponent;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.api.helpers.RendererHelper;
import xyz.pixelatedw.mineminenomi.packets.server.ability.SSyncAbilityPacket;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;
import xyz.pixelatedw.mineminenomi.wypi.WyNetwork;

public class MaterialMeterAbility extends PassiveAbility2 
{
	private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "material_meter", 
			ImmutablePair.of("Displays the total value of materials/items in the user's inventory.", null)
	);
	/**
	 * Always at least one integer digit and exactly one decimal, so 12.34 shows as "12.3" and 0.5
	 * as "0.5".
	 */
	private static final DecimalFormat FORMAT = new DecimalFormat("#0.0");
	private float materialValue;
	/**
	 * The int literal 0xFFFFFFFF is -1, stored as -1.0f, so the first tick syncs unless the
	 * computed value lies within 0.01 of -1.
	 */
	private float prevMaterialValue = 0xFFFFFFFF;
	
	public MaterialMeterAbility(AbilityCore<MaterialMeterAbility> core) 
	{
		super(core);
		
		if(super.isClientSide())
		{
			// The gauge draws with client-only rendering calls, so it is created only on the
			// client side.
			GaugeComponent gaugeComponent = new GaugeComponent(this, (player, matrixStack, posX, posY, ability) -> renderGauge(player, matrixStack, posX, posY, (MaterialMeterAbility)ability));
			super.addComponents(gaugeComponent);
		}

		addDuringPassiveEvent(this::duringPassiveEvent);
	}
	
	public void duringPassiveEvent(LivingEntity entity) 
	{
		// Runs only on the logical server, which then pushes the result to the client.
		if (!entity.field_70170_p.field_72995_K)
		{
			materialValue = GashaHelper.getMaterialMeter(entity);
			// Only sync to the client when the value has actually changed
			if (Math.abs(materialValue - prevMaterialValue) > 0.01f)
			{
				// Only players are sent the packet, but prevMaterialValue still advances for other
				// entities.
				if(entity instanceof PlayerEntity)
					WyNetwork.sendTo(new SSyncAbilityPacket(entity.func_145782_y(), this), (PlayerEntity) entity);
				prevMaterialValue = materialValue;
			}
		}
	}
	

	public CompoundNBT save(CompoundNBT nbt)
	{
		nbt = super.save(nbt);
		nbt.func_74776_a("materialValue", materialValue);
		return nbt;
	}
	
	public void load(CompoundNBT nbt)
	{
		super.load(nbt);
		materialValue = nbt.func_74760_g("materialValue");
	}
	
	
	@OnlyIn(Dist.CLIENT)
	public void renderGauge(PlayerEntity player, MatrixStack matrixStack, int posX, int posY, MaterialMeterAbility ability) 
	{
		RenderSystem.enableBlend();
		Minecraft mc = Minecraft.func_71410_x();	 	
		
		mc.func_110434_K().func_110577_a(CartResources.MATERIAL_METER);
		
		// The 32x32 icon sits 38 pixels above posY.
		RendererHelper.drawAbilityIcon(MaterialMeterAbility.INSTANCE, matrixStack, posX, posY - 38, 0, 32, 32);
		String value = FORMAT.format(ability.materialValue);
		// Centers the text over the icon: a 20-pixel-wide string starts at posX + 16 - 10 = posX +
		// 6.
		WyHelper.drawStringWithBorder(mc.field_71466_p, matrixStack, value, posX + 16 - mc.field_71466_p.func_78256_a(value) / 2, posY - 15, Color.WHITE.getRGB());
		RenderSystem.disableBlend();

	}

	
	/**
	 * Declared after DESCRIPTION so that static field is already set when the builder reads it.
	 */
	public static final AbilityCore<MaterialMeterAbility> INSTANCE = new AbilityCore.Builder<>("Material Meter", AbilityCategory.DEVIL_FRUITS, AbilityType.PASSIVE, MaterialMeterAbility::new)
			.addDescriptionLine(DESCRIPTION)
			.build();
}
