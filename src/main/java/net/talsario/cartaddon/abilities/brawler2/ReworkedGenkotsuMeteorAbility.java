/*
 * Defines a brawler ability that throws a cannon ball projectile with no charge. Two can-use
 * checks come first: the brawler check, then requiresCannonBall, which relies on getCannonBall.
 * The use event fires a CannonBallProjectile whose damage is set to 30. It then takes one cannon
 * ball, found by the same hand lookup, from players whose checked capability flag is off, and
 * starts the cooldown.
 */
package net.talsario.cartaddon.abilities.brawler2;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.Hand;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.talsario.cartaddon.init.CartQuests;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityUseResult;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ProjectileComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceType;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.IEntityStats;
import xyz.pixelatedw.mineminenomi.data.entity.quests.IQuestData;
import xyz.pixelatedw.mineminenomi.data.entity.quests.QuestDataCapability;
import xyz.pixelatedw.mineminenomi.entities.projectiles.extra.CannonBallProjectile;
import xyz.pixelatedw.mineminenomi.init.ModItems;

/**
 * The user throws a held cannon ball by hand like a meteor. A cannon ball must be held in either
 * hand; players use one up per throw (mobs are handed one by their wrapper goal, which also takes
 * it away again).
 */
public class ReworkedGenkotsuMeteorAbility extends Ability
{
	private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "genkotsu_meteor",
			ImmutablePair.of("The user throws a cannon ball with their bare hands at meteor speed.", null));

	/**
	 * COOLDOWN feeds both its tooltip and startCooldown. DAMAGE is set on each projectile and
	 * shown in no tooltip.
	 */
	private static final float COOLDOWN = 100;
	private static final float DAMAGE = 30;

	public static final AbilityCore<ReworkedGenkotsuMeteorAbility> INSTANCE = new AbilityCore.Builder<ReworkedGenkotsuMeteorAbility>(
			"Genkotsu Meteor", AbilityCategory.STYLE, ReworkedGenkotsuMeteorAbility::new)
			.addDescriptionLine(DESCRIPTION)
			.addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, CooldownComponent.getTooltip(COOLDOWN))
			.addAdvancedDescriptionLine(ProjectileComponent.getProjectileTooltips())
			.setSourceType(SourceType.FIST)
			.setSourceHakiNature(SourceHakiNature.IMBUING)
			.setUnlockCheck(ReworkedGenkotsuMeteorAbility::canUnlock)
			.build();

	/**
	 * The component calls createProjectile for each shot.
	 */
	private final ProjectileComponent projectileComponent = new ProjectileComponent(this, this::createProjectile);

	public ReworkedGenkotsuMeteorAbility(AbilityCore<ReworkedGenkotsuMeteorAbility> core)
	{
		super(core);
		this.isNew = true;

		this.addComponents(this.projectileComponent);

		this.addCanUseCheck(AbilityHelper::canUseBrawlerAbilities);
		// Checks are added in order: first the brawler check, then the cannon ball check.
		this.addCanUseCheck(ReworkedGenkotsuMeteorAbility::requiresCannonBall);
		this.addUseEvent(this::onUseEvent);
	}

	private void onUseEvent(LivingEntity entity, IAbility ability)
	{
		// The ball is consumed after the shot through a second lookup, which finds the same hand
		// as the can-use check as long as the held items have not changed in between.
		this.projectileComponent.shoot(entity, 3.0F, 1.0F);

		// Non-players never lose a ball here. Players lose one unless the checked abilities flag
		// is set. A stack of 1 becomes empty, so the next use fails requiresCannonBall.
		if (entity instanceof PlayerEntity && !((PlayerEntity) entity).field_71075_bZ.field_75098_d)
			getCannonBall(entity).func_190918_g(1);

		this.cooldownComponent.startCooldown(entity, COOLDOWN);
	}

	/**
	 * Damage 30 replaces whatever value CannonBallProjectile starts with.
	 */
	private CannonBallProjectile createProjectile(LivingEntity entity)
	{
		CannonBallProjectile proj = new CannonBallProjectile(entity.field_70170_p, entity);
		proj.setDamage(DAMAGE);
		return proj;
	}

	/**
	 * The main hand is checked first, then the offhand. An empty stack means no cannon ball.
	 */
	private static ItemStack getCannonBall(LivingEntity entity)
	{
		// The main hand wins when both hands hold cannon balls, so that stack is the one reduced
		// in onUseEvent.
		ItemStack main = entity.func_184586_b(Hand.MAIN_HAND);
		if (!main.func_190926_b() && main.func_77973_b() == ModItems.CANNON_BALL.get())
			return main;
		ItemStack off = entity.func_184586_b(Hand.OFF_HAND);
		if (!off.func_190926_b() && off.func_77973_b() == ModItems.CANNON_BALL.get())
			return off;
		return ItemStack.field_190927_a;
	}

	/**
	 * Fails with a literal message whenever neither hand holds a cannon ball.
	 */
	private static AbilityUseResult requiresCannonBall(LivingEntity entity, IAbility ability)
	{
		if (getCannonBall(entity).func_190926_b())
			return AbilityUseResult.fail(new StringTextComponent("Genkotsu Meteor needs a cannon ball in hand!"));
		return AbilityUseResult.success();
	}

	/**
	 * Only players can unlock this. They need the brawler stat and a finished BRAWLER_TRIAL_03,
	 * which gives this ability.
	 */
	private static boolean canUnlock(LivingEntity entity)
	{
		if (!(entity instanceof PlayerEntity))
			return false;
		PlayerEntity player = (PlayerEntity) entity;
		IEntityStats props = EntityStatsCapability.get(player);
		IQuestData questProps = QuestDataCapability.get(player);
		return props.isBrawler() && questProps.hasFinishedQuest(CartQuests.BRAWLER_TRIAL_03);
	}
}
