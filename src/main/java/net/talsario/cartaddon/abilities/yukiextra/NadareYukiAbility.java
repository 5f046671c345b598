/*
 * Defines a dash ability that, on use, runs continuity for HOLD_TIME ticks. At the start it resets
 * the hit tracker and launches the user. On later ticks it steers the user along their look
 * vector, draws every nearby entity toward them, and damages and freezes living ones that come
 * close. When continuity ends, the fixed COOLDOWN starts. Use is gated by canUseMomentumAbilities,
 * and cooldownComponent comes from the Ability superclass.
 */
package net.talsario.cartaddon.abilities.yukiextra;

import java.util.List;

import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;
import net.talsario.cartaddon.init.CartParticleEffects;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DealDamageComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.HitTrackerComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.api.util.Interval;
import xyz.pixelatedw.mineminenomi.init.ModDamageSource;
import xyz.pixelatedw.mineminenomi.init.ModEffects;
import xyz.pixelatedw.mineminenomi.particles.effects.ParticleEffect;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class NadareYukiAbility extends Ability {
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("mineminenomi", "nadare_yuki",
            ImmutablePair.of("The user turns into a massive clouds of snow carrying targets and freezing them.", null));
    private static final int COOLDOWN = 320;
    private static final int HOLD_TIME = 60;
    private static final float DAMAGE = 10.0F;
    
    public static final AbilityCore<NadareYukiAbility> INSTANCE =
            new AbilityCore.Builder<>("Nadare Yuki", AbilityCategory.DEVIL_FRUITS, NadareYukiAbility::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE,
                    CooldownComponent.getTooltip(COOLDOWN),
                    ContinuousComponent.getTooltip(HOLD_TIME),
                    DealDamageComponent.getTooltip(DAMAGE))
            .setSourceHakiNature(SourceHakiNature.SPECIAL).build();
    
    /**
     * This ability declares its own continuous component and wires its start, tick and end
     * handlers here.
     */
    private final ContinuousComponent continuityComponent = new ContinuousComponent(this).addStartEvent(this::startContinuityEvent).addTickEvent(this::duringContinuityEvent).addEndEvent(this::endContinuityEvent);
    private final HitTrackerComponent hitTrackerComponent = new HitTrackerComponent(this);
    private final DealDamageComponent dealDamageComponent = new DealDamageComponent(this);
    
    /**
     * Gates particle spawning to intervals of 5. It is restarted at every activation.
     */
    private Interval particleInterval = new Interval(5);
    
    public NadareYukiAbility(AbilityCore<NadareYukiAbility> core) {
        super(core);
        this.isNew = true;
        addComponents(this.continuityComponent, this.hitTrackerComponent, this.dealDamageComponent);
        // Use is refused whenever this momentum check fails.
        this.addCanUseCheck(AbilityHelper::canUseMomentumAbilities);
        this.addUseEvent(this::useEvent);
    }

    private void useEvent(LivingEntity entity, IAbility ability) {
        // Using the ability only starts continuity; all movement and damage happen in the
        // continuity handlers.
        this.continuityComponent.triggerContinuity(entity, HOLD_TIME);
    }

    private void startContinuityEvent(LivingEntity entity, IAbility ability) {
        // Forgets targets hit in earlier activations so they can be hit again.
        this.hitTrackerComponent.clearHits();
        Vector3d speed = WyHelper.propulsion(entity, 3D, 3D);
        // Horizontal speed comes from the propulsion vector, while vertical speed is fixed at 2
        // for an upward launch.
        AbilityHelper.setDeltaMovement(entity, speed.field_72450_a, 2D, speed.field_72449_c);
        this.particleInterval.restartIntervalToZero();
    }

    private void duringContinuityEvent(LivingEntity entity, IAbility ability) {
        // Skips the first ticks so the launch velocity set at start is not immediately
        // overwritten.
        if (this.continuityComponent.getContinueTime() < 3)
            return;

        // Each tick replaces the user's velocity with the look vector scaled by 1.2, so the user
        // steers by turning.
        Vector3d speed = entity.func_70040_Z().func_216372_d(1.2, 1.2, 1.2);
        AbilityHelper.setDeltaMovement(entity, speed.field_72450_a, speed.field_72448_b, speed.field_72449_c);
        // Renewed every tick with a 15-tick duration, so the effect outlasts the dash only
        // briefly.
        entity.func_195064_c(new EffectInstance(ModEffects.VANISH.get(), 15, 0, false, false));
        
        // Particles
        if (this.particleInterval.canTick()) {
            WyHelper.spawnParticleEffect((ParticleEffect)CartParticleEffects.NADARE_YUKI.get(), entity, entity.func_226277_ct_(), entity.func_226278_cu_(), entity.func_226281_cx_());
        }
        
        // Pushing and affects nearby entities
        float growthXZ = 8F;
        // The unit box at the user's block grows by 8 on each horizontal side and 20 vertically,
        // about 17 by 41 by 17 blocks.
        float growthY = 20F;
        AxisAlignedBB box = new AxisAlignedBB(new BlockPos(entity.func_213303_ch())).func_72314_b(growthXZ, growthY, growthXZ);
        // Excludes the user but keeps non-living entities, which are pushed too.
        List<Entity> entities = entity.field_70170_p.func_175647_a(Entity.class, box, (target) -> target != entity);
        // The push adds one twentieth of the offset to the user onto each target's velocity. For
        // example, a target 10 blocks east of the user gains -0.5 in x.
        for (Entity target : entities) {
        	// Push
            AbilityHelper.setDeltaMovement(target, target.func_213322_ci().field_72450_a + ((entity.func_226277_ct_() - target.func_226277_ct_())/20), 
            		target.func_213322_ci().field_72448_b + ((entity.func_226278_cu_() - target.func_226278_cu_())/20),
            		target.func_213322_ci().field_72449_c + ((entity.func_226281_cx_() - target.func_226281_cx_())/20));
            
            // Damage and Cold effect	
            ModDamageSource.causeAbilityDamage(entity, this, "flyIntoWall").setPiercing(1F);
            // Only living targets closer than 2 that the hit tracker still allows are damaged. The
            // 2 frostbite stacks are added only when hurtTarget reports a hit.
            if (target instanceof LivingEntity && entity.func_70032_d(target) < 2 && this.hitTrackerComponent.canHit(target))
            	if (this.dealDamageComponent.hurtTarget(entity, (LivingEntity)target, DAMAGE))
            		AbilityHelper.addFrostbiteStacks((LivingEntity)target, entity, 2);           
        }
 
    }

    private void endContinuityEvent(LivingEntity entity, IAbility ability) {
        // Unlike the morph ability, the cooldown here is always the fixed COOLDOWN, however long
        // the dash lasted.
        this.cooldownComponent.startCooldown(entity, COOLDOWN);
    }
    

}
