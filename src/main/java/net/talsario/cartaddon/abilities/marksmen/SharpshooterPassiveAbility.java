/*
 * Keeps a count of damage stacks for a marksmen passive, from 0 to 15, and mirrors it to the
 * owning player's client for a HUD gauge. Callers raise or lower the count through addStacks,
 * which clamps it, restarts a timer effect and sends the ability data packet. duringPassive
 * watches that timer and removes one stack each time it runs out, while tick clears everything
 * when the passive is paused. The count is written to and read from NBT, and unlocking needs the
 * marksmen fighting style plus a finished quest.
 */
package net.talsario.cartaddon.abilities.marksmen;

import com.mojang.blaze3d.matrix.MatrixStack;

import java.awt.Color;
import java.text.DecimalFormat;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.text.ITextComponent;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.talsario.cartaddon.init.CartEffects;
import net.talsario.cartaddon.init.CartQuests;
import net.talsario.cartaddon.init.CartValues;

import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityType;
import xyz.pixelatedw.mineminenomi.api.abilities.PassiveAbility2;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AbilityComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.GaugeComponent;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.api.helpers.RendererHelper;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.IEntityStats;
import xyz.pixelatedw.mineminenomi.data.entity.quests.IQuestData;
import xyz.pixelatedw.mineminenomi.data.entity.quests.QuestDataCapability;
import xyz.pixelatedw.mineminenomi.init.ModResources;
import xyz.pixelatedw.mineminenomi.packets.server.ability.SUpdatePassiveAbilityDataPacket;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;
import xyz.pixelatedw.mineminenomi.wypi.WyNetwork;

public class SharpshooterPassiveAbility extends PassiveAbility2 {

	/**
	 * Upper clamp for stacks in addStacks, and the value isFull compares against.
	 */
	private static final int MAX_STACKS = 15;
	/**
	 * The format argument rounds to 20, and the colour codes around it show it as a green "20%".
	 */
	private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "sharpshooter",
			Pair.of("Every shot hit with your sniper increases stacks. Each stack increases your sniper damage by 1%.",
					new Object[] { "\u00a7a" + Math.round(19.999998F) + "%\u00a7r" }));
	public static final AbilityCore<SharpshooterPassiveAbility> INSTANCE = new AbilityCore.Builder<SharpshooterPassiveAbility>("Sharpshooter", AbilityCategory.STYLE, AbilityType.PASSIVE, SharpshooterPassiveAbility::new).addDescriptionLine(DESCRIPTION).setUnlockCheck(SharpshooterPassiveAbility::canUnlock).build();

	/**
	 * Stored as a double, so fractional amounts passed to addStacks are kept, and the gauge shows
	 * one decimal.
	 */
	private double stacks = 0;
	/**
	 * Length in ticks of the timer effect; each expiry with stacks left costs one stack, so a full
	 * 15 stacks fall to 0 after 15 × 120 = 1800 ticks with no new stacks.
	 */
	private final int SHARPSHOOTER_DURATION = 120;

	public SharpshooterPassiveAbility(AbilityCore<SharpshooterPassiveAbility> ability) {
		super(ability);
		// Only the client draws the gauge, so the render component is added there alone.
		if (super.isClientSide()) {
			GaugeComponent gaugeComponent = new GaugeComponent(this, (p, m, x, y, a) -> renderGauge(p, m, x, y, (SharpshooterPassiveAbility) a));
			super.addComponents(gaugeComponent);
		}

		super.addDuringPassiveEvent(this::duringPassive);
	}

	@Override
	public void tick(LivingEntity entity) {
		// On the server, a paused passive drops its timer and stacks, then pushes the cleared
		// state so the player's gauge reads 0.0.
		if (!entity.field_70170_p.field_72995_K && isPaused()) {
			if (entity.func_70644_a(CartEffects.SHARPSHOOTER_TIMER.get()))
				entity.func_195063_d(CartEffects.SHARPSHOOTER_TIMER.get());

			this.resetStacks();
			if (entity instanceof PlayerEntity)
				WyNetwork.sendTo(new SUpdatePassiveAbilityDataPacket(entity, this), (PlayerEntity) entity);
		}

		super.tick(entity);
	}

	private void duringPassive(LivingEntity entity) {
		if (!entity.field_70170_p.field_72995_K) {
			// The timer being gone while stacks remain means 120 ticks passed with no addStacks
			// call, so one stack is lost and a new window starts.
			if (this.stacks > 0 && !entity.func_70644_a(CartEffects.SHARPSHOOTER_TIMER.get())) {
				addStacks(entity, -1);
				entity.func_195064_c(new EffectInstance(CartEffects.SHARPSHOOTER_TIMER.get(), SHARPSHOOTER_DURATION, 0));
			}

			// When that decay reached 0, addStacks has just restarted the timer; removing it here
			// leaves no timer running on an empty count.
			if (this.stacks <= 0 && entity.func_70644_a(CartEffects.SHARPSHOOTER_TIMER.get()))
				entity.func_195063_d(CartEffects.SHARPSHOOTER_TIMER.get());
		}
	}

	@OnlyIn(Dist.CLIENT)
	private void renderGauge(PlayerEntity player, MatrixStack matrixStack, int posX, int posY, SharpshooterPassiveAbility ability) {
		Minecraft mc = Minecraft.func_71410_x();

		mc.func_110434_K().func_110577_a(ModResources.WIDGETS);

		RendererHelper.drawAbilityIcon(ability.getCore(), matrixStack, posX, posY - 38, 0, 32F, 32F);

		DecimalFormat energyFormat = new DecimalFormat("#0.0");
		String energy = energyFormat.format(ability.stacks);
		// Centres the text on posX + 15 by subtracting half its pixel width, so a value such as
		// "12.0" sits over the 32-pixel icon drawn 38 pixels above posY.
		WyHelper.drawStringWithBorder(mc.field_71466_p, matrixStack, energy, posX + 15 - mc.field_71466_p.func_78256_a(energy) / 2, posY - 25, Color.WHITE.getRGB());
	}

	public void addStacks(LivingEntity entity, double amount) {
		// Clamping keeps the count within 0..15: 14.5 + 1 gives 15, and 0.5 - 1 gives 0.
		this.stacks = MathHelper.func_151237_a(this.stacks + amount, 0, MAX_STACKS);

		/*
		 * Sharpshooter timer
		 */
		entity.func_195064_c(new EffectInstance(CartEffects.SHARPSHOOTER_TIMER.get(), SHARPSHOOTER_DURATION, 0));

		// Only players receive the sync packet; for other entities the count stays on the server.
		if (entity instanceof PlayerEntity)
			WyNetwork.sendTo(new SUpdatePassiveAbilityDataPacket(entity, this), (PlayerEntity) entity);
	}

	public double getStacks() {
		return this.stacks;
	}

	public double getMaxStacks() {
		return MAX_STACKS;
	}

	public boolean isFull() {
		// Exact double comparison holds because the clamp returns MAX_STACKS itself whenever the
		// sum reaches or passes it.
		return getStacks() == getMaxStacks();
	}

	public void resetStacks() {
		this.stacks = 0;
	}

	@Override
	public CompoundNBT save(CompoundNBT nbt) {
		nbt = super.save(nbt);
		nbt.func_74780_a("stacks", this.stacks);
		return nbt;
	}

	@Override
	public void load(CompoundNBT nbt) {
		super.load(nbt);
		// A compound without the key reads as 0.0, so such data starts with no stacks.
		this.stacks = nbt.func_74769_h("stacks");
	}
	private static boolean canUnlock(LivingEntity entity) {
		if (!(entity instanceof PlayerEntity))
			return false;

		PlayerEntity player = (PlayerEntity) entity;
		IEntityStats props = EntityStatsCapability.get(player);
		IQuestData questProps = QuestDataCapability.get(player);

		return props.getFightingStyle().equals(CartValues.MARKSMEN) && questProps.hasFinishedQuest(CartQuests.MARKSMEN_05);
	}
}
