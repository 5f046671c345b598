/*
 * Tracks an energy pool that fills from incoming damage and turns spent energy into Temporary
 * Health for a Brawler passive ability. When the damage-taken hook sees a hit with a source entity
 * while the ability isn't paused, the damage is added through setValue, which caps it at the
 * threshold and syncs it to a player owner. resetEnergy empties the pool and raises a pending
 * flag. The next server-side passive tick consumes that flag, resyncs the pool, applies or stacks
 * the effect and heals. The client draws the pool as a number over an icon, and saving keeps only
 * the pool value.
 */
package net.talsario.cartaddon.abilities.brawler2;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.systems.RenderSystem;

import java.awt.Color;
import java.text.DecimalFormat;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.DamageSource;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.ITextComponent;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.talsario.cartaddon.init.CartEffects;
import net.talsario.cartaddon.init.CartQuests;

import org.apache.commons.lang3.tuple.ImmutablePair;
import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityType;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.PassiveAbility2;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DamageTakenComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.GaugeComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.HealComponent;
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

public class DamageConversionAbility extends PassiveAbility2
{
	/**
	 * The inserted value rounds 19.99999998 to 20, giving a green "20%" in the text.
	 */
	private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "damage_conversion", 
			new Pair<?, ?>[]{ImmutablePair.of("When the user takes damage, they convert this damage into Temporary Health and strengthen their next Brawler Ability", 
					new Object[] {"§a" +  Math.round(20*0.999999999) + "%§r"})});
	/**
	 * The advanced tooltip heal of 10 matches the amount healed when the flag is consumed.
	 */
	public static final AbilityCore<DamageConversionAbility> INSTANCE = new AbilityCore.Builder<DamageConversionAbility>("Damage Conversion", AbilityCategory.STYLE, AbilityType.PASSIVE, 
			DamageConversionAbility::new)
				.addDescriptionLine(DESCRIPTION)
				.addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, HealComponent.getTooltip(10))
				.setUnlockCheck(DamageConversionAbility::canUnlock)
				.build();

	/**
	 * Current stored energy, kept between 0 and threshold by setValue and resetEnergy.
	 */
	public double value = 0;
	public double threshold = 60;
	/**
	 * Pending flag set by resetEnergy and cleared by the next server passive tick.
	 */
	private boolean tempHealth = false;
	private static final ResourceLocation DEFAULT_ICON = new ResourceLocation("cartaddon", "textures/abilities/damage_conversion.png");
	private final HealComponent healComponent = new HealComponent(this);
	private final DamageTakenComponent damageTakenComponent = new DamageTakenComponent(this, this::onDamageTaken, DamageTakenComponent.DamageState.ATTACK);

	public DamageConversionAbility(AbilityCore core)
	{
		super(core);

		this.addDuringPassiveEvent(this::duringPassiveEvent);
		super.addComponents(healComponent, damageTakenComponent);

		// The gauge is only attached on the client, where renderGauge can run.
		if (super.isClientSide())
		{
			GaugeComponent gaugeComponent = new GaugeComponent(this, (player, matrixStack, posX, posY, ability) -> renderGauge(player, matrixStack, posX, posY, (DamageConversionAbility) ability));
			super.addComponents(gaugeComponent);
		}
	}

	// After the stored energy was spent, grant (or stack) Temporary Health once and heal the user
	public void duringPassiveEvent(LivingEntity entity)
	{
		// Only the server side applies the effect and heal; the client just shows the synced
		// value.
		if (!entity.field_70170_p.field_72995_K)
			if (tempHealth)
			{
				tempHealth = false;
				// resetEnergy has already zeroed value, so this resends 0 to the player's client.
				setValue(entity, this.value);
				if (entity.func_70644_a(CartEffects.TEMP_HEALTH.get()))
				{
					int potency = entity.func_70660_b(CartEffects.TEMP_HEALTH.get()).func_76458_c();
					// Stacking adds 2 to the current amplifier and restarts the 200-tick duration,
					// e.g. amplifier 1 becomes 3.
					entity.func_195064_c(new EffectInstance(CartEffects.TEMP_HEALTH.get(),  200, potency+2));
				}
				else
				{
					// A first grant starts at amplifier 1.
					entity.func_195064_c(new EffectInstance(CartEffects.TEMP_HEALTH.get(),  200, 1));
				}
				healComponent.healTarget(entity, entity, 10);
			}
	}

	@OnlyIn(Dist.CLIENT)
	public void renderGauge(PlayerEntity player, MatrixStack matrixStack, int posX, int posY, DamageConversionAbility ability)
	{
		RenderSystem.enableBlend();
		Minecraft mc = Minecraft.func_71410_x();
		mc.func_110434_K().func_110577_a(ModResources.WIDGETS);
		RendererHelper.drawIcon(DEFAULT_ICON, matrixStack, posX, posY - 38, 0, 32, 32);

		DecimalFormat energyFormat = new DecimalFormat("#0.0");
		// The format always shows one decimal, e.g. 0 becomes "0.0" and 42.25 becomes "42.2" or
		// "42.3" depending on rounding mode.
		String energy = energyFormat.format(value);

		Color col = Color.WHITE;
		// Exact equality works because setValue stores threshold itself on overflow, so red marks
		// a full pool.
		if (value == threshold)
		{
			col = Color.RED;
		}
		// Subtracting half the text width centers the number around posX + 15, over the 32-pixel
		// icon.
		WyHelper.drawStringWithBorder(mc.field_71466_p, matrixStack, energy, posX + 15 - mc.field_71466_p.func_78256_a(energy) / 2, posY - 25, col.getRGB());

	}

	public void setValue(LivingEntity entity, double value)
	{
		// Overflow is clamped, e.g. 50 + 15 = 65 is stored as 60.
		if(value > threshold)
		this.value = threshold;
		else
			this.value = value;

		if (entity instanceof PlayerEntity)
		{
			// Only players get the sync packet; for other entities the value lives only on the
			// server.
			WyNetwork.sendTo(new SUpdatePassiveAbilityDataPacket(entity, this), (PlayerEntity) entity);
		}
	}

	@Override
	public CompoundNBT save(CompoundNBT nbt)
	{
		nbt = super.save(nbt);
		// Only the pool is written, so after load threshold keeps its default and the pending flag
		// starts false.
		nbt.func_74780_a("value", this.value);
		return nbt;
	}

	@Override
	public void load(CompoundNBT nbt)
	{
		super.load(nbt);
		value = nbt.func_74769_h("value");
	}

	public float onDamageTaken(LivingEntity entity, IAbility ability, DamageSource damageSource, float damage)
	{
		// Every path returns damage unchanged, so the hook only charges the pool and never alters
		// the hit.
		if(!super.isPaused())
		{
			Entity source = damageSource.func_76346_g();
			// Damage with no source entity, such as falling, adds no energy.
			if (source != null)
			{
				setValue(entity, value+damage);
				return damage;
			}
			
		}
		return damage;
	}
	public double getEnergy()
	{
		return this.value;
	}

	public double getMaxEnergy()
	{
		return this.threshold;
	}
	public boolean isFull()
	{
		// Relies on the clamp in setValue storing exactly threshold when full.
		return (this.getEnergy() == this.getMaxEnergy());
	}
	public void resetEnergy()
	{
		this.value = 0.0D;
		// The pool resyncs to clients only when duringPassiveEvent consumes this flag.
		tempHealth = true;
	}
	private static boolean canUnlock(LivingEntity entity)
	{
		if(!(entity instanceof PlayerEntity))
			return false;
		PlayerEntity player = (PlayerEntity) entity;
		final IEntityStats props = EntityStatsCapability.get(player);
		final IQuestData questProps = QuestDataCapability.get(player);
		// Unlocking needs both the Brawler style and the finished BRAWLER_TRIAL_06 quest.
		return props.isBrawler() && questProps.hasFinishedQuest(CartQuests.BRAWLER_TRIAL_06);
	}

}
