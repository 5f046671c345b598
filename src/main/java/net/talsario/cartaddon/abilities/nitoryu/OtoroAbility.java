/*
 * Defines a sword-style ability that launches its user into the air and fires two slash
 * projectiles when its continuous phase starts, then damages nearby entities when the user lands.
 * The static core ties the constants to the tooltip, and the constructor hooks the start and end
 * events into the inherited continuous component. Damage on landing comes through the inherited
 * landing hook, and the cooldown begins only when the continuous phase ends. If the wielding
 * checks fail at start, the user gets a chat message and is neither launched nor fires
 * projectiles.
 */
package net.talsario.cartaddon.abilities.nitoryu;

import java.util.List;

import net.talsario.cartaddon.api.helpers.AbilityLimits;
import net.talsario.cartaddon.entities.projectiles.nitoryu.OtoroProjectile;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.network.play.server.SAnimateHandPacket;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.server.ServerWorld;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.DropHitAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DealDamageComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RangeComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.AbilityDamageSource;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceType;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.init.ModDamageSource;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class OtoroAbility extends DropHitAbility
{	
	/**
	 * The same value feeds the tooltip and the call to startCooldown in endContinuityEvent.
	 */
	private static final int COOLDOWN = 240;
	private static final float RANGE = 4.5F;
	/**
	 * The tooltip shows this full value, but onLanding applies DAMAGE / 2, which is 10 per target.
	 */
	private static final float DAMAGE = 20F;
	private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "otoro", 
	ImmutablePair.of("The user leaps into the air and releases 2 air slashes.", null));
	
	/**
	 * The core supplies the constructor by reference and carries the imbuing haki nature and slash
	 * source type.
	 */
	public static final AbilityCore<OtoroAbility> INSTANCE = new AbilityCore.Builder<OtoroAbility>("Otoro", AbilityCategory.STYLE, OtoroAbility::new)
			.addDescriptionLine(DESCRIPTION)
			.addAdvancedDescriptionLine(
					AbilityDescriptionLine.NEW_LINE, 
					CooldownComponent.getTooltip(COOLDOWN), 
					DealDamageComponent.getTooltip(DAMAGE),
					RangeComponent.getTooltip(RANGE, RangeComponent.RangeType.AOE))

			.setSourceHakiNature(SourceHakiNature.IMBUING)
			.setSourceType(SourceType.SLASH)
			.build();

	
	private final DealDamageComponent dealDamageComponent = new DealDamageComponent(this);
	private final RangeComponent rangeComponent = new RangeComponent(this);
	
	public OtoroAbility(AbilityCore<OtoroAbility> core)
    {
        super(core);
        this.addComponents(
        		this.dealDamageComponent,
        		this.rangeComponent
        );
        // Both handlers are registered with priority 100 on the continuous component.
        this.continuousComponent.addStartEvent(100, this::onStartContinuityEvent);
        this.continuousComponent.addEndEvent(100, this::endContinuityEvent);
        
        this.addCanUseCheck(AbilityHelper::canUseSwordsmanAbilities);
    }
	
	@Override
	public void onLanding(LivingEntity entity) 
	{
		// The radius is the same 4.5 that the tooltip advertises as an area range.
		List<LivingEntity> targets = this.rangeComponent.getTargetsInArea(entity, RANGE);
        // Removing the user keeps the area search from hurting the user.
        targets.remove(entity);
        // One slash damage source is built per landing and shared by every hurt call in the loop.
        AbilityDamageSource source = (AbilityDamageSource) ModDamageSource.causeAbilityDamage(entity, this.getCore()).setSlash();
        for (LivingEntity target : targets)
        {
            // Each target must pass the inherited hit tracker and a further check on the user
            // before any damage is dealt.
            if (this.hitTrackerComponent.canHit(target))
            {
                if (entity.func_70685_l(target))
                {
                    if (this.dealDamageComponent.hurtTarget(entity, target, DAMAGE / 2, source))
                    {

                    }
                }
            }
        }
        // Play the main hand swing for everyone tracking the user
        if (!entity.field_70170_p.field_72995_K && targets.size() > 0)
        {
            ((ServerWorld) entity.field_70170_p).func_72863_F().func_217216_a(entity, new SAnimateHandPacket(entity, 0));
        }
	}

	/**
	 * This launches only when both the nitoryu limit check and the swordsman check pass.
	 */
	private void onStartContinuityEvent(LivingEntity entity, IAbility ability) 
	{
		if(AbilityLimits.canUseNitoryu((PlayerEntity) entity) && AbilityHelper.canUseSwordsmanAbilities(entity))
		{
			Vector3d speed = WyHelper.propulsion(entity, 1, 1);
			
			// Horizontal speed comes from the propulsion helper, while vertical speed is always
			// 1.3.
			entity.func_213293_j(speed.field_72450_a, 1.3, speed.field_72449_c);
			
			// Each projectile is added to the world first and then aimed.
			OtoroProjectile proj = new OtoroProjectile(entity.field_70170_p, entity);
            entity.field_70170_p.func_217376_c(proj);
            proj.func_234612_a_(entity, entity.field_70125_A, entity.field_70177_z, 0.0F, 2.0F, 1.0F);
            
            // The second projectile gets the same aim arguments as the first.
            OtoroProjectile proj2 = new OtoroProjectile(entity.field_70170_p, entity);
            entity.field_70170_p.func_217376_c(proj2);
            proj2.func_234612_a_(entity, entity.field_70125_A, entity.field_70177_z, 0.0F, 2.0F, 1.0F);
		}
		else
		{
			entity.func_145747_a(new StringTextComponent("You must be holding a sword in both hands to use this move!"), entity.func_110124_au());
		}
		
	}

	private void endContinuityEvent(LivingEntity entity, IAbility ability)
	{
		// Starting the cooldown here means it does not begin counting until the continuous phase
		// is over.
		this.cooldownComponent.startCooldown(entity, COOLDOWN);
	}
	

}
