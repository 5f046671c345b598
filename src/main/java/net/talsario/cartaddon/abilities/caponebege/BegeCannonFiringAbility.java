/*
 * Fires waves of cannonball projectiles that spawn around the caster and fly the way the caster
 * faces. A use while the ability is not continuous triggers continuity, and startContinuityEvent
 * then starts the repeater for waves triggers; this start is skipped when field_72995_K on
 * field_70170_p is true. Each trigger runs repeaterTriggerEvent, which spawns punchesPerWave
 * ShiroCannonBallProjectile entities at random points near the caster. A use during the volley
 * stops the repeater. When the repeater stops, repeaterStopEvent ends continuity and starts a
 * cooldown of 240.
 */
package net.talsario.cartaddon.abilities.caponebege;

import net.minecraft.entity.LivingEntity;
import net.minecraft.util.Hand;
import net.minecraft.util.text.ITextComponent;
import net.talsario.cartaddon.entities.projectiles.shiro.ShiroCannonBallProjectile;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ProjectileComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RepeaterComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceType;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.entities.projectiles.AbilityProjectileEntity;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class BegeCannonFiringAbility extends Ability
{
	private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "bege_cannon_firing"
			, ImmutablePair.of("", null));

	/**
	 * The cooldown tooltip shows 240, the same literal that repeaterStopEvent passes to
	 * startCooldown, so the two must be changed together.
	 */
	public static final AbilityCore<BegeCannonFiringAbility> INSTANCE = new AbilityCore.Builder<BegeCannonFiringAbility>("Bege Cannon Firing", AbilityCategory.DEVIL_FRUITS, BegeCannonFiringAbility::new)
			.addDescriptionLine(DESCRIPTION)
			.addAdvancedDescriptionLine(new AbilityDescriptionLine.IDescriptionLine[] {AbilityDescriptionLine.NEW_LINE, CooldownComponent.getTooltip(240)})
			.addAdvancedDescriptionLine(ProjectileComponent.getProjectileTooltips())
			.setSourceType(SourceType.PHYSICAL, SourceType.INDIRECT)
			.setSourceHakiNature(SourceHakiNature.IMBUING)
			.build();
	
	private final ContinuousComponent continuousComponent;
	private final RepeaterComponent repeaterComponent;

    /**
     * Handed to the repeater as its run count. With punchesPerWave at 9, a run that reaches all 6
     * triggers spawns 6 × 9 = 54 projectiles.
     */
    private int waves = 6;
    private int punchesPerWave = 9;

	public BegeCannonFiringAbility(AbilityCore<BegeCannonFiringAbility> core)
	{
		super(core);
		this.continuousComponent = new ContinuousComponent(this).addStartEvent(this::startContinuityEvent);
		this.repeaterComponent = new RepeaterComponent(this).addTriggerEvent(this::repeaterTriggerEvent).addStopEvent(this::repeaterStopEvent);

		this.isNew = true;
		this.addComponents(this.continuousComponent, this.repeaterComponent);
		this.addUseEvent(this::onUseEvent);
	}

	/**
	 * A second use during the volley stops the repeater instead of restarting continuity, so an
	 * early stop still ends continuity and sets the cooldown through repeaterStopEvent.
	 */
	private void onUseEvent(LivingEntity entity, IAbility ability)
	{
		if(this.continuousComponent.isContinuous())
		{
			this.repeaterComponent.stop(entity);
		}
		else
		{
			this.continuousComponent.triggerContinuity(entity);
		}
	}

	private void startContinuityEvent(LivingEntity entity, IAbility ability)
	{
		if (!entity.field_70170_p.field_72995_K)
		{
            // waves is passed by value when the run starts, so changing the field later does not
            // alter a run already going; the second argument, 7, is passed to the repeater
            // unchanged.
            this.repeaterComponent.start(entity, waves, 7);
		}
	}
    private void repeaterTriggerEvent(LivingEntity entity, IAbility ability)
    {
		float speed = 3.0F;

        // Size of the area around the user in which the projectiles spawn
        int projectileSpace = 3;

		for(int i = 0; i < punchesPerWave; i++)
		{
            AbilityProjectileEntity projectile = new ShiroCannonBallProjectile(entity.field_70170_p, entity);
            // Shortens each projectile's life. The cast truncates, so a max life of 100 gives 100
            // × 0.8999999761581421 ≈ 89.99999, which becomes 89 and not 90.
            projectile.setMaxLife((int) (projectile.getMaxLife() * 0.8999999761581421));

            // Each axis adds a whole-range random offset and a randomDouble fraction to the
            // caster's position. The vertical offset's range starts at 0, not at -projectileSpace
            // as x and z do, so spawn heights are not drawn from below the base given by
            // func_226280_cw_.
            double px = entity.func_226277_ct_() + WyHelper.randomWithRange(-projectileSpace, projectileSpace) + WyHelper.randomDouble();
            double py = entity.func_226280_cw_() + WyHelper.randomWithRange(0, projectileSpace) + WyHelper.randomDouble();
            double pz = entity.func_226281_cx_() + WyHelper.randomWithRange(-projectileSpace, projectileSpace) + WyHelper.randomDouble();

            // Only the spawn point matters here. The angles passed are zero because func_234612_a_
            // below sets the direction from the caster's field_70125_A and field_70177_z.
            projectile.func_70012_b(px, py, pz, 0.0F, 0.0F);

            entity.field_70170_p.func_217376_c(projectile);
            // All projectiles in a wave take the caster's rotation, so they share one heading and
            // differ only by spawn offset and the last argument, 3.0f. speed goes in as the fifth
            // argument.
            projectile.func_234612_a_(entity, entity.field_70125_A, entity.field_70177_z, 0.0F, speed, 3.0f);
		}

        // This call sits outside the loop, so it runs once per wave and not once per projectile.
        entity.func_226292_a_(Hand.MAIN_HAND, true);
	}

    private void repeaterStopEvent(LivingEntity entity, IAbility ability)
    {
        this.continuousComponent.stopContinuity(entity);
        // Sets the cooldown only here, after continuity stops, so the cooldown starts when the
        // volley ends and not when it begins.
        super.cooldownComponent.startCooldown(entity, 240);
    }
}
