/*
 * Active ability, unlockable only while the Yomi skeleton morph is active, that fires one
 * GClefProjectile per use. The use event shoots through the projectile component, which builds
 * each projectile with createProjectile. It then sends the arm-swing animation from the server and
 * starts a fixed 400 cooldown.
 */
package net.talsario.cartaddon.abilities.yomiextra;

import net.minecraft.entity.LivingEntity;
import net.minecraft.network.play.server.SAnimateHandPacket;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.server.ServerWorld;
import net.talsario.cartaddon.entities.projectiles.yomiextra.GClefProjectile;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ProjectileComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.init.ModMorphs;

public class PhrasedarmesOrchestraAbility extends Ability {

	private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("mineminenomi", "phrase_d_armes_orchestra", ImmutablePair.of("The user fires a petal that does damage.", null));
	/**
	 * Shown in the advanced tooltip and applied after every use.
	 */
	private static final int COOLDOWN = 400;
	
	public static final AbilityCore<PhrasedarmesOrchestraAbility> INSTANCE = new AbilityCore.Builder<>("Phrase d'armes: Orchestra", AbilityCategory.DEVIL_FRUITS, PhrasedarmesOrchestraAbility::new)
			.addDescriptionLine(DESCRIPTION)
			.addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, CooldownComponent.getTooltip(COOLDOWN))
			.addAdvancedDescriptionLine(ProjectileComponent.getProjectileTooltips())
			.setSourceHakiNature(SourceHakiNature.SPECIAL)
			.setUnlockCheck(PhrasedarmesOrchestraAbility::canUnlock)
			.build();
	
	private final ProjectileComponent projectileComponent;
	
	public PhrasedarmesOrchestraAbility(AbilityCore<PhrasedarmesOrchestraAbility> core) {
		super(core);
		super.isNew = true;
		
		// createProjectile is the factory the component calls for each shot, so every shot spawns
		// a new projectile with the user as its owner.
		this.projectileComponent = new ProjectileComponent(this, this::createProjectile);
		
		this.addComponents(projectileComponent);
		this.addUseEvent(this::onUseEvent);
		// Use also requires the swordsman check to pass.
		this.addCanUseCheck(AbilityHelper::canUseSwordsmanAbilities);
	}

	private void onUseEvent(LivingEntity entity, IAbility ability) {
		// The cooldown below starts right after the shot on every use, with no check on whether it
		// hits.
		this.projectileComponent.shoot(entity, 2.0F, 1F);
		// Play the arm swing for the user and everyone tracking them
		if (!entity.field_70170_p.field_72995_K) ((ServerWorld) entity.field_70170_p).func_72863_F().func_217216_a(entity, new SAnimateHandPacket(entity, 0));
		this.cooldownComponent.startCooldown(entity, COOLDOWN);
	}
	
	private GClefProjectile createProjectile(LivingEntity entity) {
		return new GClefProjectile(entity.field_70170_p, entity);
	}
	
	private static boolean canUnlock(LivingEntity entity) {
		return ModMorphs.YOMI_SKELETON.get().isActive(entity);
	}
	
}
