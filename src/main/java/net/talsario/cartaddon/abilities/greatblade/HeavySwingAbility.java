/*
 * Runs a two-swing great-blade attack that keeps its step count in a StackComponent created with
 * 2. On each use it damages the held item and plays an arm swing. It picks a line of targets and
 * an animation from the current count, hurts every target for DAMAGE, then removes one stack.
 * After the first swing only a short cooldown starts. After the second swing the stacks go back to
 * their default and the full cooldown starts. Equipping the ability also starts the full cooldown,
 * so it cannot fire right after being slotted.
 */
package net.talsario.cartaddon.abilities.greatblade;

import java.util.List;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ItemStack;
import net.minecraft.network.IPacket;
import net.minecraft.network.play.server.SAnimateHandPacket;
import net.minecraft.util.HandSide;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.server.ServerWorld;
import net.talsario.cartaddon.api.helpers.AbilityLimits;
import net.talsario.cartaddon.init.CartAnimations;
import net.talsario.cartaddon.init.CartQuests;
import net.talsario.cartaddon.init.CartValues;

import org.apache.commons.lang3.tuple.ImmutablePair;
import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AbilityComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AnimationComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DealDamageComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RangeComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.StackComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceElement;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceType;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.IEntityStats;
import xyz.pixelatedw.mineminenomi.data.entity.quests.IQuestData;
import xyz.pixelatedw.mineminenomi.data.entity.quests.QuestDataCapability;
import xyz.pixelatedw.mineminenomi.init.ModAnimations;

public class HeavySwingAbility extends Ability {

	private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "heavy_swing", new Pair[] {
			ImmutablePair.of("The user slices horizontally at first and vertically second.", (Object) null)
	});
	
	private static final int COOLDOWN = 180;
	private static final int MIN_CD = 15;

	/**
	 * DAMAGE is a compile-time constant, so reading it here before its declaration still gives 25
	 * for the tooltip.
	 */
	public static final AbilityCore<HeavySwingAbility> INSTANCE = new AbilityCore.Builder<HeavySwingAbility>("Heavy Swing", AbilityCategory.STYLE, HeavySwingAbility::new)
			.addDescriptionLine(DESCRIPTION)
			.addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, DealDamageComponent.getTooltip(HeavySwingAbility.DAMAGE), StackComponent.getTooltip(2), CooldownComponent.getTooltip(COOLDOWN))
			.setSourceHakiNature(SourceHakiNature.IMBUING)
			.setSourceType(SourceType.SLASH)
			.setSourceElement(SourceElement.AIR).setUnlockCheck(HeavySwingAbility::canUnlock).build();
	
	private final AnimationComponent animationComponent = new AnimationComponent(this);
	/**
	 * A count of 2 means no swing of the pair has happened yet; the use event tests for exactly 2.
	 */
	private final StackComponent stackComponent = new StackComponent(this, 2);
	private final DealDamageComponent dealDamageComponent = new DealDamageComponent(this);
	private final RangeComponent rangeComponent = new RangeComponent(this);
	
	/**
	 * The first swing is 4 long and 7.5 wide; the second is 11 long and 3 wide. Both are
	 * multiplied by the race factors from AbilityLimits when used.
	 */
	private static final float DAMAGE = 25, RANGE1 = 4, WIDTH1 = 7.5f, RANGE2 = 11, WIDTH2 = 3;
	
	public HeavySwingAbility(AbilityCore<HeavySwingAbility> core) {
		super(core);
		super.isNew = true;
		this.addComponents((new AbilityComponent[] {this.animationComponent, this.stackComponent, this.rangeComponent, this.dealDamageComponent}));
		this.addUseEvent(this::onUseEvent);	
		// The ability can only be used when AbilityLimits.requiresGreatBlade passes.
		this.addCanUseCheck(AbilityLimits::requiresGreatBlade);
		this.addEquipEvent(this::equipEvent);	
	}
	
	public void equipEvent(LivingEntity entity, Ability ability) {
		// cooldownComponent is not declared in this class, so it comes from Ability.
		cooldownComponent.startCooldown(entity, (float) COOLDOWN);
	}
	
	private void onUseEvent(LivingEntity entity, IAbility ability) {
		// Damages the main-hand item by one point; the callback signals a main-hand break to the
		// user if the item breaks.
		ItemStack stack = entity.func_184614_ca();
		stack.func_222118_a(1, entity, (user) -> {
			user.func_213361_c(EquipmentSlotType.MAINHAND);
		});		
		// Packets are sent only on the server; on the client this step is skipped.
		if(!entity.field_70170_p.field_72995_K) {
			((ServerWorld)entity.field_70170_p).func_72863_F().func_217216_a(entity,
					(IPacket<?>) (new SAnimateHandPacket(entity, 0)));
		}
		// First stack: short and wide horizontal slice, second stack: long and narrow vertical slice
		List<LivingEntity> targets = (stackComponent.getStacks()==2 ? rangeComponent.getTargetsInLine(entity, RANGE1 * AbilityLimits.raceScaleRange(entity), WIDTH1 * AbilityLimits.raceScaleWidth(entity)) :
				rangeComponent.getTargetsInLine(entity, RANGE2 * AbilityLimits.raceScaleRange(entity), WIDTH2 * AbilityLimits.raceScaleWidth(entity)));
		
		if(stackComponent.getStacks()==2) {
			this.animationComponent.start(entity, ModAnimations.BATTO_STRIKE, 7);
		} else {
			// The second swing's animation is mirrored to match the user's main hand side.
			if(entity.func_184591_cq()==HandSide.RIGHT) {
				this.animationComponent.start(entity, CartAnimations.STRIKING_SWING_RIGHT, 7);
			} else {
				this.animationComponent.start(entity, CartAnimations.STRIKING_SWING_LEFT, 7);
			}
		}
		if(!entity.field_70170_p.field_72995_K) {
			((ServerWorld)entity.field_70170_p).func_72863_F().func_217216_a(entity, 
					(IPacket<?>) (new SAnimateHandPacket(entity, 0)));
		}
		for(LivingEntity target : targets) {
			// Every target in the chosen line is hurt with the same DAMAGE of 25.
			if(this.dealDamageComponent.hurtTarget(entity, target, DAMAGE)) {
			}
		}
		// Example: 2 → 1 leaves stacks, so MIN_CD of 15 starts. 1 → 0 resets the stacks to their
		// default and starts COOLDOWN of 180.
		stackComponent.addStacks(entity, this, -1);
		if(stackComponent.getStacks() > 0) {
			cooldownComponent.startCooldown(entity, (float) MIN_CD);
		} else {
			stackComponent.revertStacksToDefault(entity, this);
			cooldownComponent.startCooldown(entity, (float) COOLDOWN);
		}
	}	
	
	/**
	 * Only players can unlock it. They need the great-blade fighting style and a finished
	 * GREAT_BLADE_01 quest; every other entity gets false.
	 */
	private static boolean canUnlock(LivingEntity target) {
		if(target instanceof PlayerEntity) {
			
			PlayerEntity player = (PlayerEntity)target;
			IEntityStats props = (IEntityStats)EntityStatsCapability.get(player);
			IQuestData questProps = (IQuestData)QuestDataCapability.get(player);
			
			return props.getFightingStyle().equals(CartValues.GREAT_BLADE)
					&& questProps.hasFinishedQuest(CartQuests.GREAT_BLADE_01);
		} return false;		
	}	
}
