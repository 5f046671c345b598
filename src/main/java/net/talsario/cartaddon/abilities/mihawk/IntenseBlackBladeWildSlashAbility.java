/*
 * Defines a channeled slash ability. Using it starts a 30-tick charge, and on each charge tick the
 * user gets a short effect, hand-swing packets and slash particles are sent out, and a sound
 * plays. Each time the 5-step interval allows, the charge tick also damages entities in a line
 * ahead. When the charge ends, a cannon-slash animation plays, a BlackBladeWildSlashProjectile
 * built by createProjectile is fired, and a 300-tick cooldown starts. The HitTrackerComponent
 * carries state between these steps and is cleared at charge start, after each target and at
 * charge end.
 */
package net.talsario.cartaddon.abilities.mihawk;

import java.util.List;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.network.play.server.SAnimateHandPacket;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.server.ServerWorld;
import net.talsario.cartaddon.entities.projectiles.yoru.BlackBladeWildSlashProjectile;
import net.talsario.cartaddon.init.CartParticleEffects;

import org.apache.commons.lang3.tuple.ImmutablePair;
import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AbilityComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AnimationComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ChargeComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DealDamageComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.HitTrackerComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ProjectileComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RangeComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceType;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.api.util.Interval;
import xyz.pixelatedw.mineminenomi.init.ModAnimations;
import xyz.pixelatedw.mineminenomi.init.ModEffects;
import xyz.pixelatedw.mineminenomi.init.ModSounds;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class IntenseBlackBladeWildSlashAbility extends Ability {
	
	private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "intense_black_blade_wild_slash", new Pair[]{ImmutablePair.of("The user intensely slashes the air rapidly, dealing damage to targets in front of them. At the end of this ability, the user fires a intense slash at their target.", null)});
    private static final float COOLDOWN = 300.0F;
    private static final int CHARGE_TIME = 30;
    private static final float DAMAGE = 5.0F;
    private static final float RANGE = 4.0F;
    /**
     * Gates the damage pulse inside duringChargeEvent, so damage comes in spaced pulses rather
     * than on every charge tick.
     */
    private final Interval damageInterval = new Interval(5);
    /**
     * The tooltip damage is DAMAGE * 9.6 = 48, which equals six pulse hits of DAMAGE * 1.6 = 8.
     */
    public static final AbilityCore<IntenseBlackBladeWildSlashAbility> INSTANCE = (new AbilityCore.Builder<IntenseBlackBladeWildSlashAbility>("Intense Black Blade: Wild Slash", AbilityCategory.STYLE, IntenseBlackBladeWildSlashAbility::new)).addDescriptionLine(DESCRIPTION).addAdvancedDescriptionLine(new AbilityDescriptionLine.IDescriptionLine[]{AbilityDescriptionLine.NEW_LINE, DealDamageComponent.getTooltip(DAMAGE * 9.6F), ChargeComponent.getTooltip(CHARGE_TIME), CooldownComponent.getTooltip(COOLDOWN), RangeComponent.getTooltip(RANGE, RangeComponent.RangeType.LINE)}).addAdvancedDescriptionLine(ProjectileComponent.getProjectileTooltips()).setSourceHakiNature(SourceHakiNature.IMBUING).setSourceType(new SourceType[]{SourceType.SLASH}).build();
    private final ChargeComponent chargeComponent;
    private final DealDamageComponent dealDamageComponent;
    private final RangeComponent rangeComponent;
    private final AnimationComponent animationComponent;
    private final HitTrackerComponent hitTrackerComponent;
    private final ProjectileComponent projectileComponent;

    public IntenseBlackBladeWildSlashAbility(AbilityCore<IntenseBlackBladeWildSlashAbility> core) {
        super(core);
        this.isNew = true;
        this.chargeComponent = (new ChargeComponent(this)).addStartEvent(this::startChargeEvent).addTickEvent(this::duringChargeEvent).addEndEvent(this::endChargeEvent);
        this.dealDamageComponent = new DealDamageComponent(this);
        this.rangeComponent = new RangeComponent(this);
        this.animationComponent = new AnimationComponent(this);
        this.hitTrackerComponent = new HitTrackerComponent(this);
        // createProjectile is passed in as a factory, and the projectile component uses it when
        // shoot is called in endChargeEvent.
        this.projectileComponent = new ProjectileComponent(this, this::createProjectile);
        this.addComponents(new AbilityComponent[]{this.projectileComponent, this.chargeComponent, this.dealDamageComponent, this.rangeComponent, this.animationComponent, this.hitTrackerComponent});
        this.addUseEvent(this::onUseEvent);
    }
    
    private void onUseEvent(LivingEntity entity, IAbility ability)
    {
        // Use only starts the charge; all damage comes from the tick and end callbacks.
        this.chargeComponent.startCharging(entity, CHARGE_TIME);
    }
    
    private void startChargeEvent(LivingEntity entity, IAbility ability)
    {
        // Clearing at charge start means hits recorded in an earlier use cannot block targets in
        // this one.
        this.hitTrackerComponent.clearHits();
    }
    
    private void duringChargeEvent(LivingEntity entity, IAbility ability)
    {
    	// The effect is given on every charge tick for 5 ticks at amplifier 1, so it is renewed
    	// before it runs out and stays on the user for the whole charge.
    	entity.func_195064_c(new EffectInstance(Effects.field_76421_d, 5, 1, false, false));
    	if (this.damageInterval.canTick()) 
        {
            // The line has length RANGE, which is 4, with 6.0 as the other extent; unlike the
            // endChargeEvent of the First Day ability, the user is not removed from this list.
            List<LivingEntity> targets = this.rangeComponent.getTargetsInLine(entity, 6F, RANGE);

            for(LivingEntity target : targets)
            {
            	// Anti-knockback for 10 ticks is given to every target in the line on each pulse,
            	// before the hit and whether or not the hit lands.
            	target.func_195064_c(new EffectInstance(ModEffects.ANTI_KNOCKBACK.get(), 10, 0, false, false));
            	
				// canHit is checked first, so hurtTarget runs only for targets the tracker allows,
				// and each landed hit deals 5 * 1.6 = 8.
				if(this.hitTrackerComponent.canHit(target) && this.dealDamageComponent.hurtTarget(entity, target, DAMAGE * 1.6F))
                {
               		// MOVEMENT_BLOCKED for 2 ticks follows only a hit that hurtTarget reports as
               		// dealt.
               		target.func_195064_c(new EffectInstance(ModEffects.MOVEMENT_BLOCKED.get(), 2, 1, false, false));
                }
                // Clearing after each target leaves the tracker empty for the next target and the
                // next pulse, so a target that stays in the line is hit again on later pulses.
                this.hitTrackerComponent.clearHits();
            }
        }
    	// Slash particles around the point the user is looking at
    	RayTraceResult mop = WyHelper.rayTraceBlocksAndEntities(entity, 4.0D);
    	// A separate random offset is added on each axis to the ray-trace hit position, taken up
    	// to 4.0 ahead of the user; the three spawns below all use that one point.
    	double x = mop.func_216347_e().field_72450_a + WyHelper.randomDouble();
        double z = mop.func_216347_e().field_72449_c + WyHelper.randomDouble();
        double y = mop.func_216347_e().field_72448_b + WyHelper.randomDouble();
        WyHelper.spawnParticleEffect(CartParticleEffects.BLACK_BLADE_WILD_SLASH.get(), entity, x, y, z);
        WyHelper.spawnParticleEffect(CartParticleEffects.BLACK_BLADE_WILD_SLASH.get(), entity, x, y, z);
        WyHelper.spawnParticleEffect(CartParticleEffects.BLACK_BLADE_WILD_SLASH.get(), entity, x, y, z);
        
        // The hand-swing packet is sent only when field_72995_K is false, because the world is
        // cast to ServerWorld to send it.
        if(!entity.field_70170_p.field_72995_K)
    	{
    		((ServerWorld)entity.field_70170_p).func_72863_F().func_217216_a(entity, new SAnimateHandPacket(entity, 0));
    	}
        // The sound plays at the user's block position on every charge tick, with volume 3.0 and
        // pitch 1.25.
        entity.field_70170_p.func_184133_a((PlayerEntity) null, entity.func_233580_cy_(), ModSounds.LIGHTNING_TELEPORT.get(), SoundCategory.PLAYERS, 3.0F, 1.25F);
    }
    
    private void endChargeEvent(LivingEntity entity, IAbility ability)
    {
    	this.animationComponent.start(entity, ModAnimations.CANNON_SLASH, 7);
       	// shoot builds the projectile through createProjectile and takes 3.5 and 1.0 as its two
       	// parameters.
       	this.projectileComponent.shoot(entity, 3.5F, 1.0F);
       	if(!entity.field_70170_p.field_72995_K)
    	{
    		((ServerWorld)entity.field_70170_p).func_72863_F().func_217216_a(entity, new SAnimateHandPacket(entity, 0));
    	}
       	// Clearing again at the end leaves the tracker empty for the next use.
       	this.hitTrackerComponent.clearHits();
       	// The cooldown starts only after the projectile is fired, so it runs from the end of the
       	// charge.
       	this.cooldownComponent.startCooldown(entity, COOLDOWN);
    }
    
    private BlackBladeWildSlashProjectile createProjectile(LivingEntity entity)
    {
    	BlackBladeWildSlashProjectile proj = new BlackBladeWildSlashProjectile(entity.field_70170_p, entity, this);
        // Projectile damage is 5 * 10 = 50, larger than the 48 total shown for the pulses and
        // equal to the single hit of the First Day ability.
        proj.setDamage(DAMAGE * 10);
        return proj;
    }
}
