/*
 * Fires one soot projectile per use. useEvent plays a sound at the user's position, asks
 * projectileComponent to shoot, then starts a fixed cooldown of COOLDOWN ticks.
 * projectileComponent calls createProjectile to build each ShokuroProjectile, so per-projectile
 * settings belong in that method. The core marks the ability's damage as SLASH with IMBUING haki
 * nature.
 */
package net.talsario.cartaddon.abilities.susu;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.text.ITextComponent;
import net.talsario.cartaddon.entities.projectiles.susu.ShokuroProjectile;

import org.apache.commons.lang3.tuple.ImmutablePair;
import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ProjectileComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceType;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.init.ModSounds;

public class ShokuroAbility extends Ability
{
	private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "shokuro", 
			new Pair[] { ImmutablePair.of("The user fires off a blade of soot slicing through both terrain and targets.", null) });
	
	private static final int COOLDOWN = 160;
	
	/**
	 * The advanced tooltip reads COOLDOWN, the same constant passed to startCooldown, so changing
	 * it updates both the description and the real cooldown.
	 */
	public static final AbilityCore<ShokuroAbility> INSTANCE = new AbilityCore.Builder<ShokuroAbility>("Shokuro", AbilityCategory.DEVIL_FRUITS, ShokuroAbility::new)
			.addDescriptionLine(DESCRIPTION)
			.addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, CooldownComponent.getTooltip(COOLDOWN))
			.addAdvancedDescriptionLine(ProjectileComponent.getProjectileTooltips())
			.setSourceHakiNature(SourceHakiNature.IMBUING)
			.setSourceType(SourceType.SLASH)
			.build();
	
	private final ProjectileComponent projectileComponent;
	
	public ShokuroAbility(AbilityCore<ShokuroAbility> core)
	{
		super(core);

		super.isNew = true;
		
		this.projectileComponent = new ProjectileComponent(this, this::createProjectile);
        this.addComponents(this.projectileComponent);
        
		this.addUseEvent(this::useEvent);
	}
	
	private void useEvent(LivingEntity entity, IAbility ability)
	{
		// The sound is played with a null player argument, at volume 2.0 and pitch 1.0, in the
		// PLAYERS category.
		entity.field_70170_p.func_184133_a((PlayerEntity)null, entity.func_233580_cy_(), ModSounds.DESERT_SPADA_SFX.get(), SoundCategory.PLAYERS, 2.0F, 1.0F);
		
		// The 3.0F and 1.0F arguments pass straight to ProjectileComponent.shoot. The cooldown
		// below starts right after the shot, whatever the projectile goes on to hit.
		this.projectileComponent.shoot(entity, 3.0F, 1.0F);
		
		this.cooldownComponent.startCooldown(entity, COOLDOWN);
	}
	
	private ShokuroProjectile createProjectile(LivingEntity entity)
	{
        ShokuroProjectile proj = new ShokuroProjectile(entity.field_70170_p, entity);
        // Each new projectile gets a max life of 30, set on every call rather than shared.
        proj.setMaxLife(30);
        
        return proj;
	}
}
