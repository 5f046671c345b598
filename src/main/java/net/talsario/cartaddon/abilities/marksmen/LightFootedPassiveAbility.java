/*
 * Grants the LIGHT_FOOTED effect while any friendly-faction entity is in range, and shows the
 * ability icon above the gauge on the client while that holds. On the server, duringPassive scans
 * at an Interval(10) cadence within RANGE scaled by the user's race width. It stores the result in
 * isSpeedy, adds or removes the effect, and sends SUpdatePassiveAbilityDataPacket to players. The
 * client's renderGauge reads isSpeedy. tick clears isSpeedy while the passive is paused, and save
 * and load carry it through NBT.
 */
package net.talsario.cartaddon.abilities.marksmen;

import com.mojang.blaze3d.matrix.MatrixStack;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextFormatting;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.talsario.cartaddon.api.helpers.AbilityLimits;
import net.talsario.cartaddon.init.CartEffects;
import net.talsario.cartaddon.init.CartQuests;
import net.talsario.cartaddon.init.CartValues;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityType;
import xyz.pixelatedw.mineminenomi.api.abilities.PassiveAbility2;
import xyz.pixelatedw.mineminenomi.api.abilities.components.GaugeComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RangeComponent;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.api.helpers.RendererHelper;
import xyz.pixelatedw.mineminenomi.api.util.Interval;
import xyz.pixelatedw.mineminenomi.api.util.TargetsPredicate;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.IEntityStats;
import xyz.pixelatedw.mineminenomi.data.entity.quests.IQuestData;
import xyz.pixelatedw.mineminenomi.data.entity.quests.QuestDataCapability;
import xyz.pixelatedw.mineminenomi.init.ModResources;
import xyz.pixelatedw.mineminenomi.packets.server.ability.SUpdatePassiveAbilityDataPacket;
import xyz.pixelatedw.mineminenomi.wypi.WyNetwork;

public class LightFootedPassiveAbility extends PassiveAbility2 {
	
	/**
	 * Math.round(19.999998F) yields 20, so the second line reads as a green 20%.
	 */
	private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "light_footed", 
			ImmutablePair.of("When the user isn't alone, they gain movement speed.", (Object) TextFormatting.GREEN + "" + Math.round(19.999998F) + "%" + TextFormatting.RESET));
	
	/**
	 * Only friendly-faction entities count, so enemies in range never trigger the bonus.
	 */
	private static final TargetsPredicate TARGETS_CHECK = new TargetsPredicate().testFriendlyFaction();
	
	public static final AbilityCore<LightFootedPassiveAbility> INSTANCE = new AbilityCore.Builder<LightFootedPassiveAbility>("Light Footed", AbilityCategory.STYLE, AbilityType.PASSIVE, LightFootedPassiveAbility::new)
			.setUnlockCheck(LightFootedPassiveAbility::canUnlock)
			.addDescriptionLine(DESCRIPTION)
			.addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, RangeComponent.getTooltip(LightFootedPassiveAbility.RANGE, RangeComponent.RangeType.AOE))
			.build();
	
	private final RangeComponent rangeComponent = new RangeComponent(this);

	/**
	 * Throttles the area scan in duringPassive; it is not reset when the passive pauses.
	 */
	private Interval interval = new Interval(10);
	
	/**
	 * Base radius, multiplied per entity in duringPassive; for example, a race width factor of 1.5
	 * gives 22.5.
	 */
	private static final float RANGE = 15F;
	
	private boolean isSpeedy = false;
	
	public LightFootedPassiveAbility(AbilityCore<LightFootedPassiveAbility> ability) {
		super(ability);
		this.addComponents(this.rangeComponent);
		// The gauge is drawn only on the client, so the component is built only there; the server
		// instance carries just the range component.
		if (super.isClientSide()) {
			GaugeComponent gaugeComponent = new GaugeComponent(this, (player, matrixStack, posX, posY, gaugeAbility) -> {
				this.renderGauge(player, matrixStack, posX, posY, (LightFootedPassiveAbility) gaugeAbility);
				});
			super.addComponents(gaugeComponent);
		}
		super.addDuringPassiveEvent(this::duringPassive);
	}
	
	@Override
	public void tick(LivingEntity entity) {
		// While paused, the server forces isSpeedy false and resyncs on every tick so the client
		// icon disappears; the effect itself is not touched here.
		if (!entity.field_70170_p.field_72995_K && isPaused()) {
			this.isSpeedy = false;
			if (entity instanceof PlayerEntity)
	    		WyNetwork.sendTo(new SUpdatePassiveAbilityDataPacket(entity, this), (PlayerEntity) entity);
		}
		super.tick(entity);
	}
	
	private void duringPassive(LivingEntity entity) {
		// Runs on the server only; the client learns the result solely through the packet below.
		if (!entity.field_70170_p.field_72995_K && this.interval.canTick()) {
			List<LivingEntity> targets = this.rangeComponent.getTargetsInArea(entity, RANGE * AbilityLimits.raceScaleWidth(entity), TARGETS_CHECK);
			this.isSpeedy = !targets.isEmpty();
			// Reapplied with duration 60 on each scan so it stays on while allies remain. When
			// none are found it is removed at once rather than left to expire.
			if (this.isSpeedy)
				entity.func_195064_c(new EffectInstance(CartEffects.LIGHT_FOOTED.get(), 60));
			else if (entity.func_70644_a(CartEffects.LIGHT_FOOTED.get()))
				entity.func_195063_d(CartEffects.LIGHT_FOOTED.get());
				
			// Sent after every scan, whether or not isSpeedy changed.
			if (entity instanceof PlayerEntity)
	    		WyNetwork.sendTo(new SUpdatePassiveAbilityDataPacket(entity, this), (PlayerEntity) entity);
		}
	}
	
	@OnlyIn(Dist.CLIENT)
	private void renderGauge(PlayerEntity player, MatrixStack matrixStack, int posX, int posY, LightFootedPassiveAbility ability) {
		
		Minecraft mc = Minecraft.func_71410_x();
		// WIDGETS is bound before drawing; the icon sits 38 above posY and appears only while
		// isSpeedy holds.
		mc.func_110434_K().func_110577_a(ModResources.WIDGETS);
				
		if (this.isSpeedy())
			RendererHelper.drawAbilityIcon(ability.getCore(), matrixStack, posX, posY - 38, 0, 32, 32);
	}
	
	private static boolean canUnlock(LivingEntity entity) {
		// Only players can unlock it, and they need both the MARKSMEN fighting style and a
		// finished MARKSMEN_02 quest.
		if (!(entity instanceof PlayerEntity)) return false;
		PlayerEntity player = (PlayerEntity)entity;
		IEntityStats props = EntityStatsCapability.get(player);
		IQuestData questProps = QuestDataCapability.get(player);
		return props.getFightingStyle().equals(CartValues.MARKSMEN) && questProps.hasFinishedQuest(CartQuests.MARKSMEN_02);
	}
	
	public boolean isSpeedy() {
		return isSpeedy;
	}
	
	@Override
	public CompoundNBT save(CompoundNBT nbt) {
		nbt = super.save(nbt);
		// The key must match the one load reads back.
		nbt.func_74757_a("isSpeedy", this.isSpeedy);		
		return nbt;
	}
	
	@Override
	public void load(CompoundNBT nbt) {
		super.load(nbt);
		this.isSpeedy = nbt.func_74767_n("isSpeedy");
	}
	
}
