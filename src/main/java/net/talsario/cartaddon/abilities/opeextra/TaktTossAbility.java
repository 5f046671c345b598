/*
 * Implements a ground-lift attack in two phases. Using the ability starts a 20-tick charge. During
 * the charge a target point on the ground is fixed and marked with particles, and when it ends a
 * rock rises from below that point. A continuity phase follows in which a swing throws the rock
 * along the user's aim, or a second use releases it with raised damage. Both phases share the
 * target point, the rock and the swing flag, and each ends early on the server if the ROOM check
 * fails.
 */
package net.talsario.cartaddon.abilities.opeextra;

import net.minecraft.command.arguments.EntityAnchorArgument;
import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.gen.Heightmap;
import net.talsario.cartaddon.entities.projectiles.opeextra.TaktTossProjectile;
import net.talsario.cartaddon.init.CartParticleEffects;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ChargeComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DealDamageComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ProjectileComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityDataCapability;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class TaktTossAbility extends Ability
{
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("mineminenomi", "takt_toss", 
        ImmutablePair.<String, Object[]>of("The user lifts a chunk of earth, that can be tossed at their target. (Swing to toss)", null)
    );
    
    private static final int COOLDOWN  = 200;
    private static final int CHARGE_TIME = 20;
    
    /**
     * The damage tooltip shows 25 scaled by CHARGE_TIME*3, which is 20*3 = 60, the same value the
     * rock is given when it is released by a second use.
     */
    public static final AbilityCore<TaktTossAbility> INSTANCE = new AbilityCore.Builder<TaktTossAbility>("Takt Toss", AbilityCategory.DEVIL_FRUITS, TaktTossAbility::new)
            .addDescriptionLine(DESCRIPTION)
        	.addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE,
        			DealDamageComponent.getTooltip(25.0F, (float) CHARGE_TIME*3),
        			ChargeComponent.getTooltip(30),
        			CooldownComponent.getTooltip(COOLDOWN))
        	.addAdvancedDescriptionLine(ProjectileComponent.getProjectileTooltips())
            .setSourceHakiNature(SourceHakiNature.SPECIAL)
            .build();
    
    private final ChargeComponent chargeComponent = new ChargeComponent(this)
    		.addStartEvent(this::startChargeEvent)
    		.addTickEvent(this::duringChargeEvent)
    		.addEndEvent(this::endChargeEvent);
    
    private final ProjectileComponent projectileComponent = new ProjectileComponent(this, this::createProjectile);
    private final ContinuousComponent continuousComponent = new ContinuousComponent(this)
    		.addStartEvent(this::startContinuityEvent)
    		.addTickEvent(this::tickContinuityEvent)
    		.addEndEvent(this::endContinuityEvent);
    
    /**
     * Ground point chosen on the first charge tick; it stays fixed for the rest of the charge and
     * is cleared when the charge ends.
     */
    private Vector3d targetPos;
    /**
     * Cleared at every charge start, so each cycle spawns at most one rock.
     */
    private TaktTossProjectile rock = null;
    /**
     * Stops a single swing from tossing more than once before the continuity phase ends.
     */
    private boolean swung = false;

    public TaktTossAbility(AbilityCore<TaktTossAbility> core) 
    {
        super(core);
        super.isNew = true;
        
        super.addComponents(projectileComponent, chargeComponent, continuousComponent);
        // The same ROOM check is repeated on the server during both phases, so losing the ROOM
        // cancels the ability midway.
        super.addCanUseCheck(ReworkedOpeHelper::hasRoomActive);
        this.addUseEvent(this::useEvent);
    }
    
    private void useEvent(LivingEntity entity, IAbility ability)
    {
    	// Starting a charge does not make the ability continuous, so a single use never both
    	// starts the charge and ends the continuity phase.
    	if (!continuousComponent.isContinuous() && !chargeComponent.isCharging())
    		chargeComponent.startCharging(entity, CHARGE_TIME);
    	if (continuousComponent.isContinuous()) 
    	{
    		if (rock != null)
    		{
    	    	// Releases the rock without changing its velocity; only its damage and collision
    	    	// flags change, and ending continuity then starts the cooldown.
    	    	rock.setDamage(60);
    	    	rock.setCollideWithBlocks(true);
    	    	rock.setTossed(true);
    	    	rock.setCanGetStuckInGround();
    		}
    		continuousComponent.stopContinuity(entity);
    	}
    }
    
    private void startChargeEvent(LivingEntity entity, IAbility ability) {rock = null;}
    
    private void duringChargeEvent(LivingEntity entity, IAbility ability)
    {
        if (!entity.field_70170_p.field_72995_K && ReworkedOpeHelper.hasRoomActive(entity, this).isFail())
        {
        	chargeComponent.stopCharging(entity);
        	return;
        }
        
    	ReworkedRoomAbility roomAbility = AbilityDataCapability.get(entity).getEquippedAbility(ReworkedRoomAbility.INSTANCE);
    	
    	// Computing the point once keeps the rock and particles in one place even if the user
    	// looks around while charging.
    	if (targetPos == null)
    	{
            // The ray reaches only as far as the ROOM size, so the target stays within reach of
            // the ROOM.
            RayTraceResult hit = WyHelper.rayTraceBlocksAndEntities(entity, roomAbility.getROOMSize());
            double hitX = hit.func_216347_e().field_72450_a;
            double hitZ = hit.func_216347_e().field_72449_c;
            // Y is taken from the world-surface heightmap at the floored hit X and Z, so a hit on
            // a wall or an entity still lands the rock on the top block of that column.
            int surfaceY = entity.field_70170_p.func_201676_a(Heightmap.Type.WORLD_SURFACE, (int) Math.floor(hitX), (int) Math.floor(hitZ));
            targetPos = new Vector3d(hitX, surfaceY, hitZ);
        }
        
        if (!entity.field_70170_p.field_72995_K)
        	WyHelper.spawnParticleEffect(CartParticleEffects.TAKT_EMERGENCE_IDLE.get(), entity, targetPos.field_72450_a, targetPos.field_72448_b, targetPos.field_72449_c);
        	
        // A two-tick effect with amplifier 1 and no particles is renewed every tick, so it lasts
        // exactly as long as the charge.
        entity.func_195064_c(new EffectInstance(Effects.field_76421_d, 2, 1, false, false));
    }
    
    private void endChargeEvent(LivingEntity entity, IAbility ability)
    {
    	// A rock is spawned only on the server, and only if a target point was set during the
    	// charge.
    	if (!entity.field_70170_p.field_72995_K && rock == null && targetPos != null)
    	{
			// The rock starts below the surface and rises up out of the ground
			rock = new TaktTossProjectile(entity.field_70170_p, entity);
			// For a surface Y of 64, the rock starts at Y 58 with no rotation.
			rock.func_70012_b(targetPos.field_72450_a, targetPos.field_72448_b-6d, targetPos.field_72449_c, 0.0F, 0.0F);
			// Launched along (0, 1, 0) with 1.4 as the speed argument and 0 as the last, so it
			// rises straight up from underground.
			rock.func_70186_c(0, 1.0d, 0, 1.4f, 0);
			entity.field_70170_p.func_217376_c(rock);
		}
    	
    	// Clearing the point here makes the next charge trace a new target.
    	targetPos = null;
    	continuousComponent.startContinuity(entity);
    }
    
    private void startContinuityEvent(LivingEntity entity, IAbility ability) {}
    
    private void tickContinuityEvent(LivingEntity entity, IAbility ability)
    {
    	if (!entity.field_70170_p.field_72995_K && ReworkedOpeHelper.hasRoomActive(entity, this).isFail())
        	continuousComponent.stopContinuity(entity);
    	
    	// The continue time above 20 ignores the swing that may still be in progress from the use
    	// itself, so a toss needs a fresh swing after the first second.
    	if (entity.field_82175_bq && !swung && continuousComponent.getContinueTime() > 20)
    	{
            if (rock != null)
            {
    	    	// The aim ray reaches 80 blocks, much farther than the ROOM-sized ray used to
    	    	// place the rock.
    	    	RayTraceResult hit = WyHelper.rayTraceBlocksAndEntities(entity, 80d);
	            double hitX = hit.func_216347_e().field_72450_a;
	            double hitY = hit.func_216347_e().field_72448_b;
	            double hitZ = hit.func_216347_e().field_72449_c;
	            
	            Vector3d pos = new Vector3d(hitX, hitY, hitZ);
	            rock.func_200602_a(EntityAnchorArgument.Type.FEET, pos);
	            
	            double speed = 2.75;
	            
	    		// The rock's look vector is scaled by 2.75, so facing straight along +Z gives a
	    		// motion of (0, 0, 2.75).
	    		Vector3d move = new Vector3d(rock.func_70040_Z().field_72450_a * speed,
	    						rock.func_70040_Z().field_72448_b * speed,
	    						rock.func_70040_Z().field_72449_c * speed);
	    		
	    		rock.func_213293_j(move.field_72450_a, move.field_72448_b, move.field_72449_c);
    	    	rock.setCollideWithBlocks(true);
    	    	rock.setTossed(true);
    	    	rock.setCanGetStuckInGround();
            }
    		swung = true;
    		continuousComponent.stopContinuity(entity);
    	}
    }
    
    private void endContinuityEvent(LivingEntity entity, IAbility ability)
    {
    	// Resetting here lets the next continuity phase accept a swing again.
    	swung = false;
    	cooldownComponent.startCooldown(entity, COOLDOWN);
    }

    
    /**
     * Factory given to the projectile component; the rock that is lifted and thrown is built
     * directly in the charge end handler.
     */
    private TaktTossProjectile createProjectile(LivingEntity entity)
    {
        return new TaktTossProjectile(entity.field_70170_p, entity);
    }
}
