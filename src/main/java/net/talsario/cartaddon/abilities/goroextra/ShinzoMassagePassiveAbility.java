/*
 * Defines a passive ability, built through AbilityCore, that calls its HealComponent on the owner
 * when func_110143_aJ falls to a quarter of func_110138_aP or below, at most once per cooldown.
 * The passive event runs the checks, heals, applies the PASSIVE_COOLDOWN effect and plays two
 * sounds. The gauge is added only on the client and draws the icon while that effect is absent.
 * The choice between the default and alternate icon reads the client config flag in three places:
 * at construction, on equip and on each gauge draw.
 */
package net.talsario.cartaddon.abilities.goroextra;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.systems.RenderSystem;

import net.talsario.cartaddon.init.CartEffects;
import net.minecraft.client.Minecraft;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.text.ITextComponent;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import org.apache.commons.lang3.tuple.ImmutablePair;
import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityType;
import xyz.pixelatedw.mineminenomi.api.abilities.PassiveAbility2;
import xyz.pixelatedw.mineminenomi.api.abilities.components.GaugeComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.HealComponent;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.api.helpers.RendererHelper;
import xyz.pixelatedw.mineminenomi.config.ClientConfig;
import xyz.pixelatedw.mineminenomi.init.ModResources;

public class ShinzoMassagePassiveAbility extends PassiveAbility2 {

	// Ability core
	private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText(
			"mineminenomi", "shinzo_massage", new Pair [] {
			ImmutablePair.of("The user heals themselves when on low health.", null)});
	public static final AbilityCore<ShinzoMassagePassiveAbility> INSTANCE = new AbilityCore.Builder<>("Shinzo Massage", 
			AbilityCategory.DEVIL_FRUITS, AbilityType.PASSIVE, ShinzoMassagePassiveAbility::new)
			.addDescriptionLine(DESCRIPTION).build();

	// Ability Components
	private final HealComponent healComponent = new HealComponent(this);

	// Misc
	private static final ResourceLocation DEFAULT_ICON = new ResourceLocation("mineminenomi", 
			"textures/abilities/shinzo_massage" +  ".png");
	private static final ResourceLocation ALT_ICON = new ResourceLocation("mineminenomi", 
			"textures/abilities/alts/shinzo_massage" +  ".png");
	/**
	 * Static, so every instance shares the icon most recently chosen by renderGauge.
	 */
	private static ResourceLocation displayIcon;

	/**
	 * Fraction of func_110138_aP at or below which the heal fires; with 20 the trigger point is 5.
	 */
	private final float healthPercentThreshold = 0.25F;
	private final float regenHealthPercent = 0.15F;

	public ShinzoMassagePassiveAbility(AbilityCore<ShinzoMassagePassiveAbility> core) {
		super(core);
		super.setDisplayIcon(DEFAULT_ICON);

		if (ClientConfig.INSTANCE.isGoroBlue()) {
			super.setDisplayIcon(ALT_ICON);
		}
		this.addComponents(this.healComponent);
		this.addDuringPassiveEvent(this::duringPassiveEvent);
		super.addEquipEvent(this::equipEvent);

		// The gauge component is attached only when isClientSide is true, so other instances never
		// get a renderer.
		if (super.isClientSide()) {
			GaugeComponent gaugeComponent = new GaugeComponent(this, 
																(player, matrixStack, posX, posY, ability) -> this.renderGauge(player, 
																		matrixStack, posX, posY,(ShinzoMassagePassiveAbility) ability));
			this.addComponents(gaugeComponent);
		}
	}
	
	public void equipEvent(LivingEntity entity, PassiveAbility2 ability) {
		// The icon is chosen again on equip, so a config flag changed after construction takes
		// effect.
		super.setDisplayIcon(DEFAULT_ICON);
		if (ClientConfig.INSTANCE.isGoroBlue()) {
			super.setDisplayIcon(ALT_ICON);
		}
	}

	public void duringPassiveEvent(LivingEntity entity) {
		// These early returns limit the heal to entities where field_72995_K is false and
		// func_70089_S holds.
		if (entity.field_70170_p.field_72995_K)
			return;

		if (!entity.func_70089_S())
			return;
		
		// The test is strictly greater, so a value exactly at the threshold still heals.
		if (entity.func_110143_aJ() > entity.func_110138_aP()*this.healthPercentThreshold)
			return;

		// While the effect is active this return skips the heal, which otherwise would repeat
		// every tick as long as the value stays low.
		if (entity.func_70644_a(CartEffects.PASSIVE_COOLDOWN.get()))
			return;

		// Bounds 25 and 75 are passed along with 15 percent of func_110138_aP; for 200 that share
		// is 30.
		float healAmount = MathHelper.func_76131_a(25F, entity.func_110138_aP()*this.regenHealthPercent, 75F);
		this.healComponent.healTarget(entity, entity, healAmount);

		// The effect lasts 12000 ticks at amplifier 0, and its presence is what both the heal
		// check and the gauge test.
		entity.func_195064_c(new EffectInstance(CartEffects.PASSIVE_COOLDOWN.get(), 12000, 0));
		entity.field_70170_p.func_184133_a((PlayerEntity)null, entity.func_233580_cy_(), SoundEvents.field_206938_K, SoundCategory.PLAYERS, 25.0F, 0.85F);
		entity.field_70170_p.func_184133_a((PlayerEntity)null, entity.func_233580_cy_(), SoundEvents.field_187754_de, SoundCategory.PLAYERS, 25.0F, 0.85F);
	}

	@OnlyIn(Dist.CLIENT)
	public void renderGauge(PlayerEntity player, MatrixStack matrixStack, int posX, int posY, ShinzoMassagePassiveAbility ability) {

		RenderSystem.enableBlend();

		// Obtain basic variables & resources
		Minecraft mc = Minecraft.func_71410_x();
		// The widget texture is bound before any drawing.
		mc.func_110434_K().func_110577_a(ModResources.WIDGETS);
		
		// The icon is only shown while the passive is off cooldown
		if (!player.func_70644_a(CartEffects.PASSIVE_COOLDOWN.get())) {
			displayIcon = DEFAULT_ICON;
			if (ClientConfig.INSTANCE.isGoroBlue()) {
				displayIcon = ALT_ICON;
			}
			
			RendererHelper.drawIcon(displayIcon, matrixStack, posX, posY - 38, 0.0F, 32F, 32F);
		}

		// Blend is turned off again so later HUD drawing is not blended.
		RenderSystem.disableBlend();
	}
}
