/*
 * Self-heal held over time: using it starts a continuity of 400. On every continuity tick the user
 * gets MOVEMENT_BLOCKED, the user's other abilities are disabled and particles appear. Every tenth
 * tick it heals 3, as long as the running total is at most a quarter of max health. The healed
 * field is the shared counter: the start and end events reset it, and the tick event reads and
 * raises it. Continuity ends early when the heal limit is passed or when the damage callback runs
 * during continuity; the end event starts the 3600 cooldown.
 */
package net.talsario.cartaddon.abilities.pasa;

import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.DamageSource;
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
import xyz.pixelatedw.mineminenomi.api.abilities.components.DamageTakenComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.HealComponent;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.init.ModEffects;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class SeferBriahAbility extends Ability {
    
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "sefer_briah", ImmutablePair.of(
                    "The user stands still and mends their body with their strings, healing up to 35% of their max health.", null
            ));

    private final HealComponent healComponent;
    private final ContinuousComponent continuousComponent;

    private static final int COOLDOWN = 3600;
    public static final AbilityCore<SeferBriahAbility> INSTANCE = new AbilityCore.Builder<>(
            "Sefer Briah", AbilityCategory.DEVIL_FRUITS, SeferBriahAbility::new)
                .addDescriptionLine(DESCRIPTION)
                .addAdvancedDescriptionLine(
                    AbilityDescriptionLine.NEW_LINE,
                    CooldownComponent.getTooltip(COOLDOWN)
                )
                .build();

    protected final DamageTakenComponent damageTakenComponent;
    /**
     * This is the health restored during the current use. It is reset at both start and end, so a
     * new use never begins from a leftover total.
     */
    private int healed = 0;
    public SeferBriahAbility(AbilityCore<SeferBriahAbility> core) {
        super(core);
        this.healComponent = new HealComponent(this);
        this.continuousComponent = new ContinuousComponent(this)
            .addStartEvent(this::startContinuityEvent)
            .addTickEvent(this::tickContinuityEvent)
            .addEndEvent(this::endContinuityEvent);

        
        // The callback is registered with DamageState.ATTACK; it only ends an active continuity
        // and never changes the damage.
        this.damageTakenComponent = new DamageTakenComponent(this, this::onDamageTaken, DamageTakenComponent.DamageState.ATTACK);

        this.isNew = true;

        super.addComponents(this.healComponent, 
                            this.continuousComponent,
                            this.damageTakenComponent);

        super.addUseEvent(this::onUseEvent);
    }

    private void onUseEvent(LivingEntity entity, IAbility ability) {
        // 400 is the continuity length passed in; reaching the heal limit or the damage callback
        // can end it sooner.
        this.continuousComponent.triggerContinuity(entity, 400);
    }

    private void startContinuityEvent(LivingEntity entity, IAbility ability) {
        this.healed = 0;    
    }

    private void tickContinuityEvent(LivingEntity entity, IAbility ability) {
        // The effect is renewed every tick with duration 20, so the block holds for the whole
        // continuity and lapses shortly after it ends.
        entity.func_195064_c(new EffectInstance(ModEffects.MOVEMENT_BLOCKED.get(), 20, 0, false, false));
        // Heal every 10 ticks until the healed total passes a quarter of max health
        if(this.continuousComponent.getContinueTime() % 10 == 0) {
            // The limit is checked before healing, so the total can go past it by up to 3.
            // Example: with max health 20 the limit is 5; the heals take the total 0 to 3 to 6,
            // and the next multiple-of-10 tick sees 6 and stops continuity.
            if(healed <= entity.func_110138_aP()*0.25) {
                this.healComponent.healTarget(entity, entity, 3);
                healed += 3;
            } else {
                this.continuousComponent.stopContinuity(entity);
            }
        }
        // The call passes 2 and a filter that spares this ability and any other built from
        // INSTANCE. It repeats every tick, so the other abilities stay disabled for the whole
        // continuity.
        AbilityHelper.disableAbilities(entity, 2, (abl) -> !abl.equals(this) && !abl.getCore().equals(INSTANCE));
        WyHelper.spawnParticleEffect(CartParticleEffects.PAPER_FLURRY.get(), entity, entity.func_226277_ct_(), entity.func_226278_cu_(), entity.func_226281_cx_());
    }

    private void endContinuityEvent(LivingEntity entity, IAbility ability) {       
        this.healed = 0;
        // The cooldown starts only here, in the end event, and not when healing begins.
        this.cooldownComponent.startCooldown(entity, COOLDOWN);
    }

    private float onDamageTaken(LivingEntity entity, IAbility ability, DamageSource damageSource, float damage) {
        // The isContinuous check keeps damage taken while the ability is idle from touching
        // continuity; the damage is returned unchanged either way.
        if(this.continuousComponent.isContinuous()) {
            this.continuousComponent.stopContinuity(entity);
        } 
        return damage;
    }

}
