/*
 * A continuous ability that can be used only while ReworkedOpeHelper reports an active room. Using
 * it starts continuity with a threshold of 50. Each tick it guards the user and, on even ticks,
 * spawns curtain particles two blocks ahead. On the server, each tick also rechecks the room and
 * stops continuity once that check fails. When continuity ends, the arm animation stops and a
 * cooldown starts that grows with how long the ability ran.
 */
package net.talsario.cartaddon.abilities.opeextra;

import net.talsario.cartaddon.init.CartParticleEffects;
import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AnimationComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.PoolComponent;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.init.ModAbilityPools;
import xyz.pixelatedw.mineminenomi.init.ModAnimations;
import xyz.pixelatedw.mineminenomi.init.ModEffects;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class CurtainAbility extends Ability
{
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("mineminenomi", "curtain",
            ImmutablePair.of("The user protects themselves with a generated curtain.", null));
    /**
     * Feeds both the tooltip and the triggerContinuity call, so the two always match.
     */
    private static final int CONTINUITY_THRESHOLD = 50;
    private static final int MIN_COOLDOWN = 100;
    /**
     * Used only for the tooltip; it equals the cooldown reached when continuity runs the full 50,
     * since 100 + 50 * 4 = 300.
     */
    private static final int MAX_COOLDOWN = 300;
    public static final AbilityCore<CurtainAbility> INSTANCE = new AbilityCore.Builder("Curtain", AbilityCategory.DEVIL_FRUITS, CurtainAbility::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE,
                    ContinuousComponent.getTooltip(CONTINUITY_THRESHOLD),
                    CooldownComponent.getTooltip(MIN_COOLDOWN, MAX_COOLDOWN))
            .build();

    /**
     * The start, tick and end handlers below all run inside the continuity started by onUseEvent.
     */
    private final ContinuousComponent continuousComponent = new ContinuousComponent(this, true)
            .addStartEvent(100, this::onContinuityStart)
            .addTickEvent(this::onContinuityTick)
            .addEndEvent(this::onContinuityEnd);
    private final PoolComponent poolComponent;
    private final AnimationComponent animationComponent;

    public CurtainAbility(AbilityCore<CurtainAbility> builder)
    {
        super(builder);
        this.animationComponent = new AnimationComponent(this);
        this.poolComponent = new PoolComponent(this, ModAbilityPools.TEKKAI_LIKE, ModAbilityPools.GRAB_ABILITY);
        this.isNew = true;

        this.addComponents(
                this.continuousComponent,
                this.poolComponent,
                this.animationComponent
        );

        // This gate applies only at use time; onContinuityTick repeats the same check to cut an
        // active curtain short.
        this.addCanUseCheck(ReworkedOpeHelper::hasRoomActive);
        this.addUseEvent(this::onUseEvent);
    }

    private void onUseEvent(LivingEntity entity, IAbility ability)
    {
        this.continuousComponent.triggerContinuity(entity, CONTINUITY_THRESHOLD);
    }

    private void onContinuityStart(LivingEntity entity, IAbility ability)
    {
        this.animationComponent.start(entity, ModAnimations.POINT_ARMS);
    }

    private void onContinuityTick(LivingEntity entity, IAbility ability)
    {
        // Normalising before scaling keeps the particle offset exactly two blocks along the facing
        // direction.
        Vector3d look = entity.func_70040_Z().func_72432_b().func_186678_a(2.0);
        // Two ticks of Guarding at amplifier 5, without particles, renewed every tick, so it
        // lapses almost as soon as continuity ends.
        entity.func_195064_c(new EffectInstance(ModEffects.GUARDING.get(), 2, 5, false, false));


        // Spawning only on even continue times halves the particle count.
        if (this.continuousComponent.getContinueTime() % 2 == 0)
        {
            WyHelper.spawnParticleEffect(CartParticleEffects.CURTAIN.get(), entity, entity.func_226277_ct_() + look.field_72450_a, entity.func_226278_cu_() + 0.25 + look.field_72448_b, entity.func_226281_cx_() + look.field_72449_c);
        }

        // Only the server rechecks the room and stops continuity.
        if (!entity.field_70170_p.field_72995_K)
        {
            if (ReworkedOpeHelper.hasRoomActive(entity, this).isFail())
            {
                this.continuousComponent.stopContinuity(entity);
            }
        }
    }

    private void onContinuityEnd(LivingEntity entity, IAbility ability)
    {
        this.animationComponent.stop(entity);
        // The cooldown is 100 plus four per continued tick, so ending after 20 ticks gives 100 +
        // 80 = 180.
        this.cooldownComponent.startCooldown(entity, MIN_COOLDOWN + (this.continuousComponent.getContinueTime() * 4));
    }
}
