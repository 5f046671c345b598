/*
 * Fires one ChikaraMochiProjectile from the caster on each use, unless any of five mochi morphs
 * (rolling, yaki, both zan giri and kuri) is active. The constructor builds the projectile
 * component with createProjectile as its factory, so every shot gets a fresh entity from that
 * method. useEvent then shoots, sends a hand animation packet on the server side and starts the
 * 200-tick cooldown.
 */
package net.talsario.cartaddon.abilities.mochi;

import net.talsario.cartaddon.entities.projectiles.mochi.ChikaraMochiProjectile;
import net.talsario.cartaddon.init.CartMorphs;
import net.minecraft.entity.LivingEntity;
import net.minecraft.network.play.server.SAnimateHandPacket;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.server.ServerWorld;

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
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;

public class ChikaraMochiAbility extends Ability {
	
	private final static ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "chikara_mochi", ImmutablePair.of(
			"The user launches a massive punch that has immense knockback.", null));

	/**
	 * 200 ticks, which at the standard 20 ticks per second is a 10 second wait after each shot.
	 */
	private final static float COOLDOWN = 200;
	
	public final static AbilityCore<MochiHadanAbility> INSTANCE = new AbilityCore.Builder("Chikara Mochi", AbilityCategory.DEVIL_FRUITS, ChikaraMochiAbility::new)
			.addDescriptionLine(DESCRIPTION)
			.addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, CooldownComponent.getTooltip(COOLDOWN))
			.addAdvancedDescriptionLine(ProjectileComponent.getProjectileTooltips())
			.setSourceHakiNature(SourceHakiNature.HARDENING)
			.build();
	
	private final ProjectileComponent projectileComponent;
	
	public ChikaraMochiAbility(AbilityCore<MochiHadanAbility> core) {
		super(core);
		
		this.projectileComponent = new ProjectileComponent(this, this::createProjectile);
		
		// Each check fails with no message while its morph is active, and all five must succeed
		// before the use event runs, so the punch can't be used in any of these forms.
		this.addCanUseCheck((player, ability) ->  CartMorphs.ROLLING_MOCHI.get().isActive(player) ? AbilityUseResult.fail(null) : AbilityUseResult.success());
		this.addCanUseCheck((player, ability) -> CartMorphs.YAKI_MOCHI.get().isActive(player) ? AbilityUseResult.fail(null) : AbilityUseResult.success());
		this.addCanUseCheck((player, ability) -> CartMorphs.ZAN_GIRI_MOCHI.get().isActive(player) ? AbilityUseResult.fail(null) : AbilityUseResult.success());
		this.addCanUseCheck((player, ability) -> CartMorphs.ZAN_GIRI_MOCHI2.get().isActive(player) ? AbilityUseResult.fail(null) : AbilityUseResult.success());
		this.addCanUseCheck((player, ability) -> CartMorphs.KURI_MOCHI.get().isActive(player) ? AbilityUseResult.fail(null) : AbilityUseResult.success());
		this.isNew = true;
		this.addComponents(this.projectileComponent);
		this.addUseEvent(this::useEvent);
	}
	
	private void useEvent(LivingEntity entity, IAbility ability)
	{
		this.projectileComponent.shoot(entity, 3.5f, 1.2f);
		// Only this branch reaches the ServerWorld cast below. It builds an SAnimateHandPacket
		// with action 0 for the caster and hands it to the chunk provider's func_217216_a.
		if (!entity.field_70170_p.field_72995_K)
			((ServerWorld) entity.field_70170_p).func_72863_F().func_217216_a(entity, new SAnimateHandPacket(entity, 0));
		// The cooldown starts in the same call as the shot, whether or not the packet branch ran.
		this.cooldownComponent.startCooldown(entity, COOLDOWN);
	}
	
	/**
	 * The projectile component calls this for each shot, passing owner and ability so the
	 * projectile is tied back to this caster.
	 */
	private ChikaraMochiProjectile createProjectile(LivingEntity entity)
	{
		ChikaraMochiProjectile proj = new ChikaraMochiProjectile(entity.field_70170_p, entity, this);
		return proj;
	}

}
