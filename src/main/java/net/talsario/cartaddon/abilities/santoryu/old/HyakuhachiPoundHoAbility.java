/*
 * Defines a Santoryu style ability that fires one main air slash straight ahead and two secondary
 * slashes angled three degrees to either side. It also keeps an alternate mode that strengthens
 * only the main slash. The constructor wires the animation, projectile and alt-mode components,
 * gates use on AbilityLimits.requiresSantoryu, and registers onUseEvent. The projectile component
 * builds the main slash through createProjectile, which reads the current mode, so a mode switch
 * applies from the next use on. Switching modes also swaps the displayed name and icon, and
 * unlocking needs a player with the Santoryu style who has finished the third Santoryu trial
 * quest.
 */
package net.talsario.cartaddon.abilities.santoryu.old;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ItemStack;
import net.minecraft.network.play.server.SAnimateHandPacket;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraft.world.server.ServerWorld;
import net.talsario.cartaddon.api.helpers.AbilityLimits;
import net.talsario.cartaddon.cartapi.CartRegistry;
import net.talsario.cartaddon.entities.projectiles.santoryu.HyakuhachiProjectile;
import net.talsario.cartaddon.entities.projectiles.santoryu.HyakuhachiTwoProjectile;
import net.talsario.cartaddon.init.CartQuests;
import net.talsario.cartaddon.init.CartValues;

import org.apache.commons.lang3.tuple.ImmutablePair;
import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AltModeComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AnimationComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ProjectileComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceElement;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceType;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.IEntityStats;
import xyz.pixelatedw.mineminenomi.data.entity.quests.IQuestData;
import xyz.pixelatedw.mineminenomi.data.entity.quests.QuestDataCapability;
import xyz.pixelatedw.mineminenomi.init.ModAnimations;

public class HyakuhachiPoundHoAbility extends Ability {
	private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "hyakuhachi_pound_ho", 
			new Pair[]{ImmutablePair.of("The user fires three air slashes at their opponent.", null)});
	/**
	 * Cooldown in ticks: 260 ticks is 13 seconds at Minecraft's 20 ticks per second. The same
	 * value feeds both the advanced tooltip and startCooldown in onUseEvent, so changing it keeps
	 * the two in step.
	 */
	private static final int COOLDOWN = 260;
	
	/**
	 * Shared core for every instance; the unlock check points at canUnlock, so the style and quest
	 * requirements are enforced when the ability is unlocked, separately from the per-use Santoryu
	 * check added in the constructor.
	 */
	public static final AbilityCore<HyakuhachiPoundHoAbility> INSTANCE = new AbilityCore.Builder
			<HyakuhachiPoundHoAbility>("Hyakuhachi Pound Ho", AbilityCategory.STYLE, HyakuhachiPoundHoAbility::new)
			.addDescriptionLine(DESCRIPTION)
			.addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, CooldownComponent.getTooltip(COOLDOWN))
			.addAdvancedDescriptionLine(ProjectileComponent.getProjectileTooltips())
			.setSourceHakiNature(SourceHakiNature.IMBUING)
			.setSourceType(SourceType.SLASH)
			.setSourceElement(SourceElement.AIR)
			.setUnlockCheck(HyakuhachiPoundHoAbility::canUnlock)
			.build();
	
	private final AnimationComponent animationComponent = new AnimationComponent(this);
	/**
	 * The factory createProjectile runs when getNewProjectile is called in onUseEvent, so only the
	 * main slash sees the current mode.
	 */
	private final ProjectileComponent projectileComponent = new ProjectileComponent(this, this::createProjectile);
	
	/**
	 * Starts in STANDARD; createProjectile queries it on every use, and the change event
	 * registered in the constructor keeps the name and icon in sync with it.
	 */
	public AltModeComponent<Mode> altModeComponent;
	/**
	 * These two icons and the two names below are the pairs that onAltModeChange switches between.
	 */
	private static final ResourceLocation DEFAULT_ICON = new ResourceLocation("cartaddon", "textures/abilities/hyakuhachi_pound_ho.png");
	private static final ResourceLocation ALT_ICON = new ResourceLocation("cartaddon", "textures/abilities/senhachiju_pound_ho.png");
	private static final TranslationTextComponent DEFAULT = new TranslationTextComponent(CartRegistry.registerName("ability.cartaddon.hyakuhachi_pound_ho", "Hyakuhachi Pound Ho"));
	private static final TranslationTextComponent ALT = new TranslationTextComponent(CartRegistry.registerName("ability.cartaddon.senhachiju_pound_ho", "Senhachiju Pound Ho"));
			
	public HyakuhachiPoundHoAbility(AbilityCore<HyakuhachiPoundHoAbility> core) {
		super(core);
		super.isNew = true;
		// The change event hands over an untyped mode, so it is cast back to Mode before being
		// passed on.
		altModeComponent = new AltModeComponent<HyakuhachiPoundHoAbility.Mode>(this, Mode.class, Mode.STANDARD, true)
				.addChangeModeEvent((entity,ability,mode) -> this.onAltModeChange(entity, ability, (Mode) mode));
		// The cooldownComponent used in onUseEvent is not declared here and comes from the Ability
		// superclass.
		this.addComponents(this.animationComponent, this.projectileComponent, altModeComponent);
		this.addCanUseCheck(AbilityLimits::requiresSantoryu);
		this.addUseEvent(this::onUseEvent);
	}
	
	/**
	 * Starts the arm animation, charges durability, spawns the two side slashes, fires the main
	 * one, scales lifetimes, then starts the cooldown and stops the animation, all within a single
	 * use.
	 */
	private void onUseEvent(LivingEntity entity, IAbility ability) {
		animationComponent.start(entity, ModAnimations.RAISE_ARMS);
		// Each use wears down both held swords
		if (entity instanceof PlayerEntity) {
			PlayerEntity player = (PlayerEntity)entity;
			ItemStack stack = player.func_184614_ca();
			// One point of damage per hand; the lambda hands the matching slot to the callback, so
			// the break is reported on the correct hand.
			stack.func_222118_a(1, entity, p -> p.func_213361_c(EquipmentSlotType.MAINHAND));		
			stack = player.func_184592_cb();
			stack.func_222118_a(1, entity, p -> p.func_213361_c(EquipmentSlotType.OFFHAND));
		}
		
		// The main slash is obtained through the component so that alt-mode damage, life and block
		// limit apply; the side slashes are built directly and never change with the mode.
		HyakuhachiProjectile proj = (HyakuhachiProjectile) projectileComponent.getNewProjectile(entity);
		HyakuhachiTwoProjectile proj2 = new HyakuhachiTwoProjectile(entity.field_70170_p, entity);
		entity.field_70170_p.func_217376_c(proj2);
		// A yaw offset of minus 3 and plus 3 degrees gives the spread; facing yaw 90, the side
		// slashes leave at 87 and 93. Both use speed 3 and inaccuracy 0.75.
		proj2.func_234612_a_(entity, entity.field_70125_A, entity.field_70177_z - 3, 0.0F, 3F, 0.75F);
		
		HyakuhachiTwoProjectile proj3 = new HyakuhachiTwoProjectile(entity.field_70170_p, entity);
		entity.field_70170_p.func_217376_c(proj3);
		proj3.func_234612_a_(entity, entity.field_70125_A, entity.field_70177_z + 3, 0.0F, 3F, 0.75F);

		// The main slash uses the same speed of 3 with an inaccuracy of 1.
		this.projectileComponent.shoot(proj, entity, 3.0F, 1.0F);


		

		// Server only, because the cast to ServerWorld would fail on the client; it sends a hand
		// animation packet with action 0 to players tracking the user.
		if (!entity.field_70170_p.field_72995_K) ((ServerWorld) entity.field_70170_p).func_72863_F().func_217216_a(entity, new SAnimateHandPacket(entity, 0));;
		
		// Lifetimes are scaled only when the race factor differs from 1. For example, a max life
		// of 40 with a factor of 0.5 gives 20, and the int cast truncates any fraction.
		if (AbilityLimits.raceScaleProjectileLife(entity) != 1) {
            proj.setLife((int) (proj.getMaxLife() * AbilityLimits.raceScaleProjectileLife(entity)));
            proj2.setLife((int) (proj2.getMaxLife() * AbilityLimits.raceScaleProjectileLife(entity)));
            proj3.setLife((int) (proj3.getMaxLife() * AbilityLimits.raceScaleProjectileLife(entity)));
        }
		
		this.cooldownComponent.startCooldown(entity, COOLDOWN);
		this.animationComponent.stop(entity);
	}

	/**
	 * In STANDARD mode the projectile keeps its own defaults; SENHACHIJU_POUND_HO sets damage to
	 * 60, max life to 40 ticks and the block limit to 2048.
	 */
	private HyakuhachiProjectile createProjectile(LivingEntity entity) {
		HyakuhachiProjectile proj = new HyakuhachiProjectile(entity.field_70170_p, entity);
		if (this.altModeComponent.isMode(Mode.SENHACHIJU_POUND_HO)) {
			proj.setDamage(60.0F);
			proj.setMaxLife(40);
			proj.setBlocksAffectedLimit(2048);
		}
		return proj;
	}
	
	/**
	 * Any other mode value leaves the name and icon unchanged.
	 */
	private void onAltModeChange(LivingEntity entity, IAbility ability, Mode mode) {
		if (mode == Mode.STANDARD) {
			super.setDisplayName(DEFAULT);
			super.setDisplayIcon(DEFAULT_ICON);
		}
		else if (mode == Mode.SENHACHIJU_POUND_HO) {
			super.setDisplayName(ALT);
			super.setDisplayIcon(ALT_ICON);
		}
	}
	
	public static enum Mode {
		STANDARD, SENHACHIJU_POUND_HO;
	}
	
	/**
	 * Non-player entities can never unlock it; for players, both the Santoryu style and the
	 * finished third trial quest are required.
	 */
	private static boolean canUnlock(LivingEntity entity) {
		if (!(entity instanceof PlayerEntity)) return false;
		PlayerEntity player = (PlayerEntity) entity;
		IEntityStats props = EntityStatsCapability.get(player);
		IQuestData questProps = QuestDataCapability.get(player);
		return props.getFightingStyle().equals(CartValues.SANTORYU)
				&& questProps.hasFinishedQuest(CartQuests.SANTORYU_TRIAL_03);
	}
}
