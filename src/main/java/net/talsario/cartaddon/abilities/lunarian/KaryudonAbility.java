/*
 * Defines a racial fire-element ability that fires a KaryudonProjectile, unlocked only for
 * Lunarian entities with at least 7000 doriki. The constructor registers the projectile component
 * and two can-use checks, a dry-user limit and an active Flame On holding one or more stacks,
 * which must pass before the use event runs. On use it first draws on the equipped Flame On, then
 * shoots, sends a hand-swing packet and finally starts the cooldown.
 */
package net.talsario.cartaddon.abilities.lunarian;

import net.minecraft.entity.LivingEntity;
import net.minecraft.network.play.server.SAnimateHandPacket;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.server.ServerWorld;
import net.talsario.cartaddon.api.helpers.AbilityLimits;
import net.talsario.cartaddon.entities.projectiles.lunarian.KaryudonProjectile;
import net.talsario.cartaddon.init.CartValues;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AnimationComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ProjectileComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceElement;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityDataCapability;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.IEntityStats;

public class KaryudonAbility extends Ability
{
	//lang: visible
	private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "karyudon", ImmutablePair.of("The user fires a flaming dragon at their opponents.",null));
	/**
	 * Shared by the tooltip line and startCooldown, so the shown and applied cooldowns always
	 * match.
	 */
	private static final float COOLDOWN = 200;
	public static final AbilityCore<KaryudonAbility> INSTANCE = new AbilityCore.Builder<KaryudonAbility>("Karyudon", AbilityCategory.RACIAL, KaryudonAbility::new)
			.addDescriptionLine(DESCRIPTION)
			.addAdvancedDescriptionLine(
					new AbilityDescriptionLine.IDescriptionLine[] {
							AbilityDescriptionLine.NEW_LINE, CooldownComponent.getTooltip(COOLDOWN)
					})
			.addAdvancedDescriptionLine(ProjectileComponent.getProjectileTooltips())
			.setUnlockCheck(KaryudonAbility::canUnlock)
			.setSourceElement(SourceElement.FIRE)
			.setSourceHakiNature(SourceHakiNature.SPECIAL).build();
	/**
	 * Builds each shot through createProjectile; it is the only component passed to addComponents
	 * in the constructor.
	 */
	private final ProjectileComponent projectileComponent = new ProjectileComponent(this, this::createProjectile);
	private final AnimationComponent animationComponent = new AnimationComponent(this);
	public KaryudonAbility(AbilityCore<KaryudonAbility> core)
	{
		super(core);
		this.isNew = true;
		this.addComponents(projectileComponent);
		this.addCanUseCheck(AbilityLimits::requiresDryUser);
		// These checks run before useEvent; requireFlameOn(1) fails unless Flame On is equipped,
		// continuous and holds at least one stack.
		this.addCanUseCheck(LunarianHelper.requireFlameOn(1));
		this.addUseEvent(this::useEvent);
	}
	private void useEvent(LivingEntity entity, IAbility ability)
	{
		// Flame On is charged 3 through reduceUsage before the shot is fired; the null test skips
		// that charge if no Flame On is equipped.
		FlameOnAbility flameOnAbility = AbilityDataCapability.get(entity).getEquippedAbility(FlameOnAbility.INSTANCE);
		if (flameOnAbility != null)
			flameOnAbility.reduceUsage(entity, 3);
		projectileComponent.shoot(entity, 4.5F, 1.2F);
		// Swing animation is sent to all players tracking the user
		if (!entity.field_70170_p.field_72995_K)
			((ServerWorld) entity.field_70170_p).func_72863_F()
					.func_217216_a(entity, new SAnimateHandPacket(entity, 0));
		// cooldownComponent is inherited from Ability rather than declared here, and it is started
		// only after the shot and packet.
		cooldownComponent.startCooldown(entity, COOLDOWN);
	}
	private KaryudonProjectile createProjectile(LivingEntity entity)
	{
		// Called by projectileComponent for each shot; the projectile receives the shooter and
		// this ability.
		return new KaryudonProjectile(entity.field_70170_p, entity, this);
	}
	private static boolean canUnlock(LivingEntity livingEntity)
	{
		// Unlocking needs both the Lunarian race and 7000 doriki or more: a Lunarian at 6999
		// fails, one at 7000 passes.
		IEntityStats props = EntityStatsCapability.get(livingEntity);
		boolean race = props.getRace().equals(CartValues.LUNARIAN);
		return race && props.getDoriki() >= 7000;	
	}
}
