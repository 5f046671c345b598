/*
 * Registers a dagger-style ability that, when used, throws a BlinkDaggerProjectile, plays a
 * raise-then-lower arm animation and a hand swing, sets or clears a times-two damage bonus, and
 * starts its cooldown. The ProjectileComponent calls createProjectile each time it shoots. Use is
 * gated by AbilityLimits.requiresDagger, and unlocking is gated by canUnlock. All three components
 * are created in the constructor and registered there, so the ability framework can drive them.
 */
package net.talsario.cartaddon.abilities.dagger;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.network.play.server.SAnimateHandPacket;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.server.ServerWorld;
import net.talsario.cartaddon.api.helpers.AbilityLimits;
import net.talsario.cartaddon.entities.projectiles.dagger.BlinkDaggerProjectile;
import net.talsario.cartaddon.init.CartQuests;
import net.talsario.cartaddon.init.CartValues;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AnimationComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.BonusOperation;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DealDamageComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ProjectileComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityDataCapability;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.IEntityStats;
import xyz.pixelatedw.mineminenomi.data.entity.quests.IQuestData;
import xyz.pixelatedw.mineminenomi.data.entity.quests.QuestDataCapability;
import xyz.pixelatedw.mineminenomi.init.ModAnimations;

/**
 * Dagger-style throw of a BlinkDaggerProjectile with a fixed 150-tick cooldown. Unlocks for dagger
 * users who finished DAGGER_TRIAL_04.
 */
public class BlinkAbility extends Ability 
{
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "blink",
    		ImmutablePair.of("", null)
    );
    
    /**
     * The 150 cooldown here is repeated in useEvent; keep both in step.
     */
    public static final AbilityCore<BlinkAbility> INSTANCE = new AbilityCore.Builder<>(
            "Blink",
            AbilityCategory.STYLE,
            BlinkAbility::new
    )
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE,CooldownComponent.getTooltip(150))
            .addAdvancedDescriptionLine(ProjectileComponent.getProjectileTooltips())
            .setSourceHakiNature(SourceHakiNature.IMBUING)
            .setUnlockCheck(BlinkAbility::canUnlock)
            .build();
    
    /**
     * Shoots projectiles built by createProjectile; it is assigned once in the constructor.
     */
    private final ProjectileComponent projectileComponent;
    private final AnimationComponent animationComponent;
    /**
     * Holds the bonus manager that useEvent adds the ShadowStalk multiplier to or removes it from.
     */
    private final DealDamageComponent dealDamageComponent;
    
    public BlinkAbility(AbilityCore<BlinkAbility> core) 
    {
        super(core);
        // Passing createProjectile as the factory means every shot gets a fresh projectile, with
        // its life scaled for the user's race.
        projectileComponent = new ProjectileComponent(this, this::createProjectile);
        animationComponent = new AnimationComponent(this);
        dealDamageComponent = new DealDamageComponent(this);
        
        this.isNew = true;
        // Components must be added here, before any use, or the framework will not tick or sync
        // them.
        this.addComponents(this.projectileComponent, this.animationComponent, this.dealDamageComponent);
        // The dagger check runs before useEvent, so useEvent never runs without a dagger.
        this.addCanUseCheck(AbilityLimits::requiresDagger);
        this.addUseEvent(this::useEvent);
    }
    
    private void useEvent(LivingEntity entity, IAbility ability) 
    {
    	// Shoots the projectile before the animations and the damage-bonus update in this method.
    	this.projectileComponent.shoot(entity, 2, 1.2F);
    	this.animationComponent.start(entity, ModAnimations.RAISE_RIGHT_ARM, 4);
        this.animationComponent.start(entity, ModAnimations.LOWERING_RIGHT_ARM, 4);
        // Runs only on the server, where the world is a ServerWorld. It sends the swing to
        // tracking clients and the user.
        if(!entity.world.isRemote) ((ServerWorld) entity.world).getChunkProvider().sendToTrackingAndSelf(entity, new SAnimateHandPacket(entity, 0));
        
		// Doubles damage when ShadowStalk is active at the moment of the throw.
		ShadowStalkAbility shadowStalk = AbilityDataCapability.get(entity).getEquippedAbility(ShadowStalkAbility.INSTANCE);
        // This is false when ShadowStalk is not equipped (null) or is equipped but not in
        // continuity.
        boolean hasShadowStalk = shadowStalk != null && shadowStalk.isContinuous();
        
		// Both branches use the same DAGGER_DMG_BONUS key, so the bonus map holds at most this one
		// dagger multiplier entry.
		if (hasShadowStalk) 
		{          
			this.dealDamageComponent.getBonusManager().addBonus(DaggerHelper.DAGGER_DMG_BONUS, "Dagger Damage Bonus", BonusOperation.MUL, 2);
		}
		else
		{
			// Clearing the bonus here stops a multiplier from an earlier ShadowStalk throw from
			// carrying over to a throw made without it.
			this.dealDamageComponent.getBonusManager().removeBonus(DaggerHelper.DAGGER_DMG_BONUS);
		}
        // The cooldown starts on every use, hit or miss.
        this.cooldownComponent.startCooldown(entity, 150);
    }
    
    /**
     * Called through the ProjectileComponent on each shot, with the throwing entity as owner.
     */
    private BlinkDaggerProjectile createProjectile(LivingEntity entity) 
    {    	
        // The projectile starts with its own default max life; the scaling below may replace it.
        BlinkDaggerProjectile proj = new BlinkDaggerProjectile(entity.world, entity);

        // Life is rescaled only for a non-1 factor. A max life of 40 with a factor of 1.5 gives
        // 60, and the int cast truncates, so 30 × 0.75 = 22.5 becomes 22.
        if (AbilityLimits.raceScaleProjectileLife(entity) != 1.0F) 
        {
            proj.setLife((int)((float)proj.getMaxLife() * AbilityLimits.raceScaleProjectileLife(entity)));
        }
        return proj;
    }
    
    /**
     * Used as the unlock check registered on INSTANCE.
     */
    private static boolean canUnlock(LivingEntity entity) 
    {
    	// Non-players can never unlock it.
    	if(!(entity instanceof PlayerEntity)) return false;

    	PlayerEntity player = (PlayerEntity) entity;
    	IEntityStats props = EntityStatsCapability.get(player);
    	IQuestData questProps = QuestDataCapability.get(player);

    	// Both conditions are needed: the dagger fighting style alone, or the finished quest
    	// alone, returns false.
    	return props.getFightingStyle().equals(CartValues.DAGGER) && questProps.hasFinishedQuest(CartQuests.DAGGER_TRIAL_04);
    }
}
