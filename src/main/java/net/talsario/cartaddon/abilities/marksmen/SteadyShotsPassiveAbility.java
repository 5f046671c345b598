/*
 * Marks a marksmen player as steady while no enemy-faction entity is within range. On the server,
 * duringPassive rescans the area every 10 ticks, sets isSteady from the result and syncs it to the
 * player's client. tick clears the flag whenever the passive is paused, and the client gauge draws
 * the ability icon only while the flag is set. The flag is saved to NBT and exposed through
 * isSteady for other code to read.
 */
package net.talsario.cartaddon.abilities.marksmen;

import com.mojang.blaze3d.matrix.MatrixStack;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.text.ITextComponent;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.talsario.cartaddon.api.helpers.AbilityLimits;
import net.talsario.cartaddon.init.CartQuests;
import net.talsario.cartaddon.init.CartValues;

import org.apache.commons.lang3.tuple.Pair;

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

public class SteadyShotsPassiveAbility extends PassiveAbility2 {

	private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "steady_shots",
			Pair.of("When the user is alone, they gain damage on their sniper.",
					new Object[] { "\u00a7a" + Math.round(19.999998F) + "%\u00a7r" }));
	/**
	 * Only entities that pass the enemy-faction test count against steadiness.
	 */
	private static final TargetsPredicate TARGETS_CHECK = new TargetsPredicate().testEnemyFaction();
	public static final AbilityCore<SteadyShotsPassiveAbility> INSTANCE = new AbilityCore.Builder<SteadyShotsPassiveAbility>("Steady Shots", AbilityCategory.STYLE, AbilityType.PASSIVE, SteadyShotsPassiveAbility::new)
			.setUnlockCheck(SteadyShotsPassiveAbility::canUnlock)
			.addDescriptionLine(DESCRIPTION)
			.addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, RangeComponent.getTooltip(SteadyShotsPassiveAbility.RANGE, RangeComponent.RangeType.AOE))
			.build();

	private final RangeComponent rangeComponent;
	/**
	 * Limits the area scan to once every 10 ticks.
	 */
	private Interval interval = new Interval(10);

	/**
	 * Because it is a compile-time constant, its value is already in place when INSTANCE, declared
	 * above, builds the range tooltip.
	 */
	private static final float RANGE = 15F;

	private boolean isSteady = false;

	public SteadyShotsPassiveAbility(AbilityCore<SteadyShotsPassiveAbility> ability) {
		super(ability);
		this.rangeComponent = new RangeComponent(this);
		this.addComponents(this.rangeComponent);

		if (super.isClientSide()) {
			GaugeComponent gaugeComponent = new GaugeComponent(this, (p, m, x, y, a) -> renderGauge(p, m, x, y, (SteadyShotsPassiveAbility) a));
			super.addComponents(gaugeComponent);
		}

		super.addDuringPassiveEvent(this::duringPassive);
	}

	@Override
	public void tick(LivingEntity entity) {
		if (!entity.field_70170_p.field_72995_K && isPaused()) {
			// Pausing drops the flag at once and syncs it, so the icon disappears without waiting
			// for the next scan.
			this.isSteady = false;

			if (entity instanceof PlayerEntity)
				WyNetwork.sendTo(new SUpdatePassiveAbilityDataPacket(entity, this), (PlayerEntity) entity);
		}

		super.tick(entity);
	}

	private void duringPassive(LivingEntity entity) {
		if (!entity.field_70170_p.field_72995_K) 
			if (this.interval.canTick()) {
				// The radius scales with body width: RANGE 15 with a scale of 1.0 searches 15
				// blocks, and with 2.0 it searches 30.
				List<LivingEntity> targets = this.rangeComponent.getTargetsInArea(entity, RANGE * AbilityLimits.raceScaleWidth(entity), TARGETS_CHECK);
				// A single target found ends steadiness; an empty list sets it.
				this.isSteady = targets.isEmpty();

				// The result is sent after every scan, even when unchanged, so the client gauge
				// keeps matching the server.
				if (entity instanceof PlayerEntity)
					WyNetwork.sendTo(new SUpdatePassiveAbilityDataPacket(entity, this), (PlayerEntity) entity);
			}
	}

	@OnlyIn(Dist.CLIENT)
	private void renderGauge(PlayerEntity player, MatrixStack matrixStack, int posX, int posY, SteadyShotsPassiveAbility ability) {
		Minecraft mc = Minecraft.func_71410_x();
		mc.func_110434_K().func_110577_a(ModResources.WIDGETS);

		// Nothing is drawn while not steady, so the gauge works as an on/off indicator.
		if (isSteady()) {
			RendererHelper.drawAbilityIcon(ability.getCore(), matrixStack, posX, posY - 38, 0, 32F, 32F);
		}
	}

	private static boolean canUnlock(LivingEntity entity) {
		if (!(entity instanceof PlayerEntity))
			return false;

		PlayerEntity player = (PlayerEntity) entity;
		IEntityStats props = EntityStatsCapability.get(player);
		IQuestData questProps = QuestDataCapability.get(player);

		// Needs the marksmen style and a finished MARKSMEN_02.
		return props.getFightingStyle().equals(CartValues.MARKSMEN) && questProps.hasFinishedQuest(CartQuests.MARKSMEN_02);
	}

	public boolean isSteady() {
		return this.isSteady;
	}

	@Override
	public CompoundNBT save(CompoundNBT nbt) {
		nbt = super.save(nbt);
		nbt.func_74757_a("isSteady", this.isSteady);
		return nbt;
	}

	@Override
	public void load(CompoundNBT nbt) {
		super.load(nbt);
		// A compound without the key loads as not steady.
		this.isSteady = nbt.func_74767_n("isSteady");
	}
}
