/*
 * Implements a web grab. Using it starts a continuity of 40, and the start event spawns and
 * launches a MarianetteProjectile whose impact callback stores whatever it hits in grabbedEntity.
 * Each server-side tick then either ends the continuity or holds the grabbed entity. Holding
 * blocks its movement, copies two of its fields from their stored counterparts, spawns web
 * particles and pulls it toward a point in front of the user. The end event clears proj and
 * grabbedEntity and starts the 400 cooldown, so neither field carries over into the next use.
 */
package net.talsario.cartaddon.abilities.kumorosamygale;

import java.io.Serializable;
import java.util.EnumSet;
import java.util.Set;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.network.play.server.SPlayerPositionLookPacket;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;
import net.talsario.cartaddon.entities.projectiles.kumorosamygale.MarianetteProjectile;
import net.talsario.cartaddon.init.CartMorphs;

import org.apache.commons.lang3.tuple.ImmutablePair;
import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.PoolComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ProjectileComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RequireMorphComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceType;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.entities.projectiles.AbilityProjectileEntity;
import xyz.pixelatedw.mineminenomi.init.ModAbilityPools;
import xyz.pixelatedw.mineminenomi.init.ModEffects;
import xyz.pixelatedw.mineminenomi.init.ModParticleEffects;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class MarianetteAbility extends Ability
{

    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "marianette", new Pair[] { (Pair) ImmutablePair.of((Object) "", (Object) null) });

    /**
     * Used both in the tooltip and in onContinuityEnd.
     */
    private static final int COOLDOWN = 400;
    /**
     * The maximum grab length: passed to triggerContinuity and shown in the tooltip, though ticks
     * can end the grab sooner.
     */
    private static final int HOLD_TIME = 40;

    public static final AbilityCore<MarianetteAbility> INSTANCE = new AbilityCore.Builder<MarianetteAbility>("Marianette", AbilityCategory.DEVIL_FRUITS, (abilityCore) -> new MarianetteAbility(abilityCore))
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, ContinuousComponent.getTooltip(HOLD_TIME),
                    CooldownComponent.getTooltip(COOLDOWN))
            .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, RequireMorphComponent.getTooltip())
            .setSourceHakiNature(SourceHakiNature.HARDENING)
            .setSourceType(SourceType.FIST)
            .build();

    private final ContinuousComponent continuousComponent;
    private final ProjectileComponent projectileComponent;
    private final PoolComponent poolComponent;
    
    /**
     * Holds per-use state shared by the start, tick and end handlers; it stays null until the
     * projectile's impact callback fires.
     */
    private LivingEntity grabbedEntity = null;
    /**
     * Set in onContinuityStart and nulled in onContinuityEnd.
     */
    private MarianetteProjectile proj = null;
    private final RequireMorphComponent requireMorphComponent;


    public MarianetteAbility(AbilityCore<MarianetteAbility> core)
    {
        super(core);
       
        continuousComponent = new ContinuousComponent(this).addStartEvent(this::onContinuityStart).addTickEvent(this::onContinuityTick).addEndEvent(this::onContinuityEnd);
        projectileComponent = new ProjectileComponent(this, this::createProjectile);  
        poolComponent = new PoolComponent(this, ModAbilityPools.GRAB_ABILITY);
        requireMorphComponent = new RequireMorphComponent(this, CartMorphs.ROSAMYGALE_LEG.get(), CartMorphs.ROSAMYGALE_WALK.get());

        super.isNew = true;
        
        
        super.addComponents(this.continuousComponent, this.projectileComponent, this.poolComponent, this.requireMorphComponent);
        super.addUseEvent(this::onUseEvent);

    }
    
    private void onUseEvent(LivingEntity entity, IAbility ability)
    {
        // Only starts the continuity; the projectile itself is created in onContinuityStart.
        continuousComponent.triggerContinuity(entity, HOLD_TIME);
    }

    private void onContinuityStart(LivingEntity entity, IAbility ability)
    {
      // The cast relies on createProjectile being the factory given to projectileComponent.
      proj = (MarianetteProjectile) projectileComponent.getNewProjectile(entity);      
        // The callback is the only place grabbedEntity becomes non-null; a later impact would
        // overwrite the earlier target.
        proj.onEntityImpactEvent = (AbilityProjectileEntity.IOnEntityImpact & Serializable) hit -> grabbedEntity = hit; 
        
        entity.field_70170_p.func_217376_c(proj);

        proj.func_234612_a_(entity, entity.field_70125_A, entity.field_70177_z, 0.0F, 3F, 0);
    }

    private void onContinuityTick(LivingEntity entity, IAbility ability)
    {

    	
        // Tick logic runs only when field_72995_K is false.
        if(!entity.field_70170_p.field_72995_K)
        {
        	// Holding continues while a grab exists, or while the projectile still passes its
        	// func_70089_S check and may yet hit. If the projectile is gone and nothing was
        	// grabbed, the else branch ends the continuity early instead of waiting out the 40.
        	if((proj != null && proj.func_70089_S()) || grabbedEntity != null)
        	{
            // Releases the grab when the target fails func_70089_S or is guard-blocking; the end
            // event then clears state and starts the cooldown.
            if(grabbedEntity != null && (!grabbedEntity.func_70089_S() || AbilityHelper.isGuardBlocking(grabbedEntity)))
            {
                this.continuousComponent.stopContinuity(entity);
            }
            else if(grabbedEntity != null)
            {
                grabbedEntity.field_70177_z = grabbedEntity.field_70126_B;
                grabbedEntity.field_70125_A = grabbedEntity.field_70127_C;

                // Lasts 5 with amplifier 1 and is renewed every held tick, so it wears off shortly
                // after release.
                grabbedEntity.func_195064_c(new EffectInstance(ModEffects.MOVEMENT_BLOCKED.get(), 5, 1));

                // Particles only on even continue times, e.g. 2 and 4 but not 3.
                if(this.continuousComponent.getContinueTime() % 2F == 0)
                	WyHelper.spawnParticleEffect(ModParticleEffects.KUMO_NO_SUGAKI.get(), grabbedEntity, grabbedEntity.func_226277_ct_(), grabbedEntity.func_226278_cu_(), grabbedEntity.func_226281_cx_());

                // Pull the grabbed entity to a point in front of the user
                double distance = 4D;
                Vector3d lookVec = entity.func_70040_Z();
                // For example, if look were (0, 0, 1) and func_70047_e() returned 1.6, the offset
                // would be (0, 0.8, 4).
                Vector3d pos = new Vector3d(lookVec.field_72450_a * distance, entity.func_70047_e() / 2.0D + lookVec.field_72448_b * distance, lookVec.field_72449_c * distance);

                AbilityHelper.setDeltaMovement(grabbedEntity, entity.func_213303_ch().func_178787_e(pos).func_178788_d(grabbedEntity.func_213303_ch()));

                // Only ServerPlayerEntity targets get the extra position-look packet. It carries
                // their current coordinates and the fields func_70126_B and func_70127_C, with X,
                // Y and Z flagged as relative.
                if(grabbedEntity instanceof ServerPlayerEntity)
                {
                    Set<SPlayerPositionLookPacket.Flags> flags = EnumSet.of(SPlayerPositionLookPacket.Flags.X, SPlayerPositionLookPacket.Flags.Y, SPlayerPositionLookPacket.Flags.Z);
                    ((ServerPlayerEntity) grabbedEntity).field_71135_a.func_175089_a(grabbedEntity.func_226277_ct_(), grabbedEntity.func_226278_cu_(), grabbedEntity.func_226281_cx_(), grabbedEntity.field_70126_B, grabbedEntity.field_70127_C, flags);
                }

                // Reset on every held tick, not once.
                grabbedEntity.field_70143_R = 0;
            }
        	}
        	else this.continuousComponent.stopContinuity(entity);
        }
        
    }

    private void onContinuityEnd(LivingEntity entity, IAbility ability)
    {
        proj = null;
        grabbedEntity = null;
    	// Runs on every kind of end, whether the time runs out or a tick calls stopContinuity.
    	super.cooldownComponent.startCooldown(entity, COOLDOWN);
    }

    private MarianetteProjectile createProjectile(LivingEntity entity)
    {
        // Each call builds a fresh projectile bound to the user and this ability.
        return new MarianetteProjectile(entity.field_70170_p, entity, this);
    }

}
