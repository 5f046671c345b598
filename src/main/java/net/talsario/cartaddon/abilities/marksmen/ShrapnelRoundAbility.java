/*
 * Fires one explosive sniper round that bursts into 64 shrapnel projectiles flying in random
 * directions when it hits a block or an entity. Using the ability only arms it by triggering
 * continuity. The bow trigger's shoot handler then checks that armed state, launches the round
 * through the projectile component, disarms, starts the cooldown and plays the shot sound.
 * createProjectile is the factory the projectile component uses to build the round and attach its
 * impact handlers. Use requires a sniper, and unlocking needs the marksmen style and a finished
 * quest.
 */
package net.talsario.cartaddon.abilities.marksmen;

import java.io.Serializable;
import java.util.Random;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.ITextComponent;
import net.talsario.cartaddon.api.helpers.AbilityLimits;
import net.talsario.cartaddon.entities.projectiles.marksmen.ShrapnelProjectile;
import net.talsario.cartaddon.entities.projectiles.marksmen.ShrapnelRoundProjectile;
import net.talsario.cartaddon.init.CartQuests;
import net.talsario.cartaddon.init.CartValues;

import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.BowTriggerComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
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
import xyz.pixelatedw.mineminenomi.entities.projectiles.AbilityProjectileEntity;
import xyz.pixelatedw.mineminenomi.init.ModSounds;

public class ShrapnelRoundAbility extends Ability {

	private static final ITextComponent[] DESCRIPTION =
			AbilityHelper.registerDescriptionText("cartaddon", "shrapnel_round",
			Pair.of("The user shoots a projectile that splits into multiple.", null)
			);

	/**
	 * Passed to both the cooldown tooltip and startCooldown, so the shown and applied cooldowns
	 * are both 180.
	 */
	private static final float COOLDOWN = 3F * 60F;
	
	public static final AbilityCore<ShrapnelRoundAbility> INSTANCE =
			new AbilityCore.Builder<ShrapnelRoundAbility>("Shrapnel Round", AbilityCategory.STYLE, ShrapnelRoundAbility::new)
			.addDescriptionLine(DESCRIPTION)
			.addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, CooldownComponent.getTooltip(COOLDOWN),ContinuousComponent.getTooltip())
			.addAdvancedDescriptionLine(ProjectileComponent.getProjectileTooltips())
			.setSourceHakiNature(SourceHakiNature.IMBUING)
			.setSourceType(SourceType.BULLET)
			.setSourceElement(SourceElement.EXPLOSION)
			.setUnlockCheck(ShrapnelRoundAbility::canUnlock)
			.build();
	
	private final ContinuousComponent continuousComponent;
	private final BowTriggerComponent bowTriggerComponent;
	private final ProjectileComponent projectileComponent;

	private static final float VELOCITY = 5.0F;
	
	private BlockPos pos;
	
	public ShrapnelRoundAbility(AbilityCore<ShrapnelRoundAbility> core) {
		super(core);
		this.continuousComponent = new ContinuousComponent(this);
		// Hooks shoot into the bow trigger, which is where the round is actually fired.
		this.bowTriggerComponent = new BowTriggerComponent(this).addShootEvent(this::shoot);
		this.projectileComponent = new ProjectileComponent(this, this::createProjectile);
		
		this.isNew = true;
		
		this.addComponents(this.continuousComponent,this.bowTriggerComponent,this.projectileComponent);
		
		// Use is refused unless AbilityLimits.requiresSniper passes for the entity.
		this.addCanUseCheck(AbilityLimits::requiresSniper);
		
		this.addUseEvent(this::onUseEvent);
	}
	
	/**
	 * Using the ability fires nothing itself; it only flips the continuous state that shoot
	 * checks.
	 */
	public void onUseEvent(LivingEntity entity, IAbility ability) {
		this.continuousComponent.triggerContinuity(entity);
	}
	
	public boolean shoot(LivingEntity entity, IAbility ability) {
		// Only an armed ability fires; when not continuous, false is returned and no cooldown
		// starts.
		if (this.continuousComponent.isContinuous()) {
			pos = entity.func_233580_cy_();

			// Velocity 5 with inaccuracy 0 sends the round straight along the aim.
			this.projectileComponent.shoot(entity, VELOCITY, 0);
			
			// Disarming before the cooldown starts means one use yields one round, because a later
			// shoot call finds continuity stopped.
			this.continuousComponent.stopContinuity(entity);

			this.cooldownComponent.startCooldown(entity, COOLDOWN);
	        // Pitch is 0.55 plus a random float divided by 7, so it ranges from 0.55 to just under
	        // about 0.693.
	        entity.field_70170_p.func_184133_a(null, entity.func_233580_cy_(), ModSounds.SNIPER_SHOOT.get(), SoundCategory.PLAYERS, 2.0F, 0.55F + entity.func_70681_au().nextFloat() / 7.0F);
	        
	        return true;
		}
		return false;
	}
	
	public ShrapnelRoundProjectile createProjectile(LivingEntity entity) {
		ShrapnelRoundProjectile proj = new ShrapnelRoundProjectile(entity.field_70170_p, entity);

        // The tick handler does nothing; the intersection casts here and below make each lambda
        // Serializable as well as an instance of its handler interface.
        proj.onTickEvent = (AbilityProjectileEntity.IOnTick & Serializable) () -> {};
        
        // On block impact, spawns the burst from wherever the round is at that moment.
        proj.onBlockImpactEvent = (AbilityProjectileEntity.IOnBlockImpact & Serializable) hit -> {
        	Random rand = entity.func_70681_au();
        	
        	for (int i = 0; i < 64; i++) {
        		ShrapnelProjectile shrap = new ShrapnelProjectile(entity.field_70170_p, entity);
                // Each fragment starts at the round's coordinates and is owned by the shooting
                // entity.
                shrap.func_70107_b(proj.func_226277_ct_(), proj.func_226278_cu_(), proj.func_226281_cx_());
                shrap.func_212361_a(entity);
                
                // Yaw covers the full circle and pitch runs from -90 to 90, so fragments spread in
                // all directions; random values 0.5 and 0.25 give a yaw of 180 and a pitch of -45.
                float yaw = rand.nextFloat() * 360;
                float pitch = (rand.nextFloat() * 180) - 90;
                
                // Launches the fragment along that rotation at speed 3.5, with inaccuracy 1.0 and
                // a roll offset of 0.
                shrap.func_234612_a_(entity, pitch, yaw, 0.0F, 3.5F, 1.0F);
                
                entity.field_70170_p.func_217376_c(shrap);	
        	}
        };
        
        // Entity hits produce the same 64-fragment burst as block hits, also from the round's
        // position.
        proj.onEntityImpactEvent = (AbilityProjectileEntity.IOnEntityImpact & Serializable) hit -> {
        	Random rand = entity.func_70681_au();
        	
        	for (int i = 0; i < 64; i++) {
        		ShrapnelProjectile shrap = new ShrapnelProjectile(entity.field_70170_p, entity);
                shrap.func_70107_b(proj.func_226277_ct_(), proj.func_226278_cu_(), proj.func_226281_cx_());
                shrap.func_212361_a(entity);
                
                float yaw = rand.nextFloat() * 360;
                float pitch = (rand.nextFloat() * 180) - 90;
                
                shrap.func_234612_a_(entity, pitch, yaw, 0.0F, 3.5F, 1.0F);
                
                entity.field_70170_p.func_217376_c(shrap);	
        	}
        };

		return proj;
	}
	
	private static boolean canUnlock(LivingEntity entity) {
		if (!(entity instanceof PlayerEntity))
			return false;

		PlayerEntity player = (PlayerEntity) entity;
		IEntityStats props = EntityStatsCapability.get(player);
		IQuestData questProps = QuestDataCapability.get(player);

		// Unlocked only for a player whose fighting style is marksmen and who has finished
		// MARKSMEN_03.
		return props.getFightingStyle().equals(CartValues.MARKSMEN) && questProps.hasFinishedQuest(CartQuests.MARKSMEN_03);
	}
}
