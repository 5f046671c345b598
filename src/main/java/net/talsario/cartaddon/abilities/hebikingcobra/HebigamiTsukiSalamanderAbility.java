/*
 * Runs a toggled, sustained armor form that needs the heavy king cobra morph. The first use starts
 * continuity for 300 ticks, and a second use while active stops it early. The start event applies
 * five attribute modifiers and a skin overlay, and the end event removes both. It then sets a
 * cooldown that grows with how long the form lasted. While active, each tick reapplies short
 * status effects. On the server it also spawns particles at intervals, sets nearby living entities
 * on fire, and burns or discards nearby ability projectiles depending on their damage type.
 */
package net.talsario.cartaddon.abilities.hebikingcobra;

import java.awt.Color;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;
import java.util.function.Predicate;

import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.text.ITextComponent;
import net.talsario.cartaddon.init.CartMorphs;
import net.talsario.cartaddon.init.CartParticleEffects;
import net.talsario.cartaddon.init.CartResources;
import net.talsario.cartaddon.particles.effects.uoseriyu.KaenDaikoParticleEffect;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityAttributeModifier;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityOverlay;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ChangeStatsComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RangeComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RequireMorphComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.SkinOverlayComponent;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.api.util.Interval;
import xyz.pixelatedw.mineminenomi.entities.projectiles.AbilityProjectileEntity;
import xyz.pixelatedw.mineminenomi.init.ModAttributes;
import xyz.pixelatedw.mineminenomi.init.ModEffects;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class HebigamiTsukiSalamanderAbility extends Ability {

    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "hebigami_tsuki_salamander", ImmutablePair.of( "The user coats themselves in a heavy armor of ice, increasing defense for a short while.", null ) );
    /**
     * Hold and cooldown values are in ticks: 200 ticks is 10 s, 100 is 5 s and 700 is 35 s.
     */
    private static final int HOLD_TIME = 10 * 20;
    private static final int MIN_COOLDOWN = 5 * 20;
    private static final int MAX_COOLDOWN = 35 * 20;
    /**
     * One static details object is shared by every instance, so range and size are set again just
     * before each spawn rather than once.
     */
    private static final KaenDaikoParticleEffect.Details DETAILS = new KaenDaikoParticleEffect.Details();
    /**
     * Each instance has its own interval, which throttles particle spawning to once every 2 ticks
     * as counted by Interval.
     */
    private final Interval particleInterval = new Interval(2);
    public static final AbilityCore<HebigamiTsukiSalamanderAbility> INSTANCE = new AbilityCore.Builder<>("Hebigami Tsuki Salamander", AbilityCategory.DEVIL_FRUITS, HebigamiTsukiSalamanderAbility::new)
            .addDescriptionLine(DESCRIPTION)
            .addDescriptionLine(AbilityDescriptionLine.NEW_LINE, RequireMorphComponent.getTooltip())
            .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, ContinuousComponent.getTooltip(HOLD_TIME + MIN_COOLDOWN), CooldownComponent.getTooltip(MIN_COOLDOWN, MAX_COOLDOWN), ChangeStatsComponent.getTooltip())
            .build();
    /**
     * Each modifier has a fixed UUID, so the instance applied at start is the same one
     * removeModifiers takes off at the end. All five modifiers are flat additions: +15 armor, +4
     * armor toughness, +4 toughness, +0.5 jump height and +0.15 movement.
     */
    private static final AbilityAttributeModifier ARMOR_MODIFIER = new AbilityAttributeModifier(UUID.fromString("20b97272-6418-4c71-91ec-33ce520105a8"), INSTANCE, "Hebigami Tsuki Salamander Armor Modifier", 15, AttributeModifier.Operation.ADDITION);
    private static final AbilityAttributeModifier ARMOR_TOUGHNESS_MODIFIER = new AbilityAttributeModifier(UUID.fromString("0049efe7-b2c6-4357-8ff9-0c9f0da246b4"), INSTANCE, "Hebigami Tsuki Salamander Armor Toughness Modifier", 4, AttributeModifier.Operation.ADDITION);
    private static final AbilityAttributeModifier TOUGHNESS_MODIFIER = new AbilityAttributeModifier(UUID.fromString("12ba7c3c-0cdf-4b08-9c85-6d7ab8ecf6c8"), INSTANCE, "Hebigami Tsuki Salamander Toughness Modifier", 4, AttributeModifier.Operation.ADDITION);
    private static final AbilityAttributeModifier JUMP_BOOST_MODIFIER = new AbilityAttributeModifier(UUID.fromString("c636024a-7dae-4289-b6d6-dbf13e60dd1d"), INSTANCE, "Hebigami Tsuki Salamander Jump Modifier", 0.5D, AttributeModifier.Operation.ADDITION);
    private static final AbilityAttributeModifier MOVEMENT_MODIFIER = new AbilityAttributeModifier(UUID.fromString("a1a477c3-b9b3-4ce1-926d-bfb9e6ce0685"), INSTANCE, "Hebigami Tsuki Salamander Movement Modifier", 0.15D, AttributeModifier.Operation.ADDITION);
    /**
     * The overlay texture is drawn untinted at 60% opacity.
     */
    private static final AbilityOverlay OVERLAY = new AbilityOverlay.Builder().setTexture(CartResources.SALAMANDER).setColor(new Color(1f, 1f, 1f, 0.6f)).build();
    /**
     * Both tick handlers are registered, and they run in the order added: duringContinuityEvent
     * first, then tickContinuityEvent.
     */
    private final ContinuousComponent continuousComponent = new ContinuousComponent(this).addStartEvent(this::startContinuityEvent).addTickEvent(this::duringContinuityEvent).addTickEvent(this::tickContinuityEvent).addEndEvent(this::endContinuityEvent);
    private final SkinOverlayComponent skinOverlayComponent = new SkinOverlayComponent(this, OVERLAY);
    private final ChangeStatsComponent changeStatsComponent = new ChangeStatsComponent(this);
    private final RequireMorphComponent requireMorphComponent = new RequireMorphComponent(this, CartMorphs.KING_COBRA_HEAVY.get());

    private final RangeComponent rangeComponent = new RangeComponent(this);

    public HebigamiTsukiSalamanderAbility(AbilityCore<HebigamiTsukiSalamanderAbility> core) {
        super(core);

        this.isNew = true;
        this.addComponents(this.rangeComponent, this.continuousComponent, this.skinOverlayComponent, this.changeStatsComponent, this.requireMorphComponent);
        this.changeStatsComponent.addAttributeModifier(Attributes.field_233826_i_, ARMOR_MODIFIER);
        this.changeStatsComponent.addAttributeModifier(Attributes.field_233827_j_, ARMOR_TOUGHNESS_MODIFIER);
        this.changeStatsComponent.addAttributeModifier(ModAttributes.TOUGHNESS, TOUGHNESS_MODIFIER);
        this.changeStatsComponent.addAttributeModifier(ModAttributes.JUMP_HEIGHT, JUMP_BOOST_MODIFIER);
        this.changeStatsComponent.addAttributeModifier(Attributes.field_233821_d_, MOVEMENT_MODIFIER);

        this.addUseEvent(this::useEvent);

    }

    private void useEvent(LivingEntity entity, IAbility ability) {
        if(!this.continuousComponent.isContinuous()) {
            // Continuity is requested for HOLD_TIME + MIN_COOLDOWN, which is 300 ticks, the same
            // length the tooltip shows.
            this.continuousComponent.triggerContinuity(entity, HOLD_TIME + MIN_COOLDOWN);
        } else {
            this.continuousComponent.stopContinuity(entity);
        }
    }

    private void tickContinuityEvent(LivingEntity entity, IAbility ability) {
        // Effects last only 2 ticks, so they are renewed every tick and run out almost as soon as
        // continuity ends.
        entity.func_195064_c(new EffectInstance(Effects.field_76426_n, 2, 0, false, false));
        // Particles, burning and projectile handling run only on the server side of the world.
        if(!entity.field_70170_p.field_72995_K) {
            if(this.particleInterval.canTick()) {
                DETAILS.setRange(12);
                DETAILS.setSize(8);
                WyHelper.spawnParticleEffect(CartParticleEffects.KAEN_DAIKO.get(), entity, entity.func_226277_ct_(), entity.func_226278_cu_(), entity.func_226281_cx_(), DETAILS);

            }
            // The base radius of 2 blocks is passed through the range component's bonus manager,
            // so range bonuses widen the burn area.
            float range = this.rangeComponent.getBonusManager().applyBonus(2.0F);
            List<Entity> targets = WyHelper.getNearbyEntities(entity.func_213303_ch(), entity.field_70170_p, range, (Predicate)null, Entity.class);
            Iterator targetIterator = targets.iterator();
            while(targetIterator.hasNext()) {
                Entity target = (Entity)targetIterator.next();
                if (target instanceof LivingEntity) {
                    // Living entities in range are set on fire for 2 seconds, with the burn
                    // credited to the user.
                    AbilityHelper.setSecondsOnFireBy(target, 2, entity);
                } else if (target instanceof AbilityProjectileEntity) {
                    AbilityProjectileEntity abilityProj = (AbilityProjectileEntity)target;
                    // Physical projectiles are set on fire only when they have a thrower other
                    // than the user. Projectiles without a thrower and the user's own are left
                    // untouched.
                    if (abilityProj.getDamageSource().isPhysical()) {
                        LivingEntity thrower = abilityProj.getThrower();
                        if(thrower != null && thrower != entity) {
                            AbilityHelper.setSecondsOnFireBy(target, 2, entity);
                        }
                    } else {
                        // Non-physical ability projectiles are discarded from the world.
                        target.func_70106_y();
                    }
                }
            }
        }
    }

    /**
     * Returns true only while continuity is active and the entity's main-hand stack is empty.
     */
    public Predicate<LivingEntity> canActivate() {
        return (entity) -> {
            return this.continuousComponent.isContinuous() && entity.func_184614_ca().func_190926_b();
        };
    }

    /**
     * Modifiers and overlay are applied once, at the start, and stay until the end event removes
     * them.
     */
    private void startContinuityEvent(LivingEntity entity, IAbility ability) {
        this.changeStatsComponent.applyModifiers(entity);
        this.skinOverlayComponent.showAll(entity);
    }

    private void duringContinuityEvent(LivingEntity entity, IAbility ability) {
        // Both effects use amplifier 3 and a 2-tick duration, so they are refreshed every tick
        // while active.
        entity.func_195064_c(new EffectInstance(Effects.field_76426_n, 2, 3, false, false));
        entity.func_195064_c(new EffectInstance(ModEffects.PHYSICAL_MOVING_GUARD.get(), 2, 3, false, false));
    }

    private void endContinuityEvent(LivingEntity entity, IAbility ability) {
        this.changeStatsComponent.removeModifiers(entity);
        this.skinOverlayComponent.hideAll(entity);
        // Cooldown is 100 ticks plus twice the time continuity ran. Stopping after 100 ticks gives
        // 100 + 200 = 300. Running the full 300 ticks gives 100 + 600 = 700, which equals
        // MAX_COOLDOWN.
        float cooldown = (float)MIN_COOLDOWN + this.continuousComponent.getContinueTime() * 2.0F;
        this.cooldownComponent.startCooldown(entity, cooldown);
    }
}
