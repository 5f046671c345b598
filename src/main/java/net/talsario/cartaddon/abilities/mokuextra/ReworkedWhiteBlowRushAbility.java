/*
 * Fires a repeated stream of smoke projectiles while the caster plays a punch-rush animation. The
 * constructor sets the trigger count, trigger interval and cooldown that the three getters hand to
 * the inherited repeater logic. It swaps the default single shot for a custom volley and hooks
 * three continuity events: start begins the animation, each tick broadcasts an arm swing from the
 * server, and end stops the animation and the repeater together. Every projectile comes from
 * getProjectileFactory, which sets its damage according to the caster's type.
 */
package net.talsario.cartaddon.abilities.mokuextra;

import net.minecraft.entity.LivingEntity;
import net.minecraft.network.play.server.SAnimateHandPacket;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.server.ServerWorld;
import net.talsario.cartaddon.entities.mobs.marines.SmokerEntity;

import org.apache.commons.lang3.tuple.ImmutablePair;
import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.RepeaterAbility2;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AbilityComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AnimationComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ProjectileComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceElement;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.entities.projectiles.AbilityProjectileEntity;
import xyz.pixelatedw.mineminenomi.entities.projectiles.moku.WhiteBlowProjectile;
import xyz.pixelatedw.mineminenomi.init.ModAnimations;

/**
 * Repeater ability that fires volleys of WhiteBlowProjectile while the punch rush animation plays.
 * With 11 triggers of five shots each, one use launches 55 projectiles.
 */
public class ReworkedWhiteBlowRushAbility extends RepeaterAbility2
{
    /**
     * The description is registered under the "mineminenomi" namespace with the key
     * "white_blow_rush", as one line whose second element is null.
     */
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("mineminenomi", "white_blow_rush", new Pair[] 
    {
        ImmutablePair.of("Shoots clouds of smoke to engulf the opponent and trap them", (Object)null)
    });
    /**
     * The same constant feeds both the advanced tooltip in INSTANCE and the cooldown field
     * returned by getRepeaterCooldown, so the tooltip and the real cooldown stay equal only while
     * both read this value.
     */
    private static final float COOLDOWN = 260.0F;
    /**
     * The ability is registered as a devil fruit ability with smoke as its element and special
     * haki nature; its advanced tooltip adds a blank line, the cooldown and the projectile stats.
     */
    public static final AbilityCore<ReworkedWhiteBlowRushAbility> INSTANCE = new AbilityCore.Builder("White Blow Rush", AbilityCategory.DEVIL_FRUITS, ReworkedWhiteBlowRushAbility::new).addDescriptionLine(DESCRIPTION).addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, CooldownComponent.getTooltip(COOLDOWN)).addAdvancedDescriptionLine(ProjectileComponent.getProjectileTooltips()).setSourceHakiNature(SourceHakiNature.SPECIAL).setSourceElement(SourceElement.SMOKE).build();
    private final AnimationComponent animationComponent;
    private float cooldown;
    private int triggers;
    private int interval;

    public ReworkedWhiteBlowRushAbility(AbilityCore<ReworkedWhiteBlowRushAbility> core) 
    {
        super(core);
        this.animationComponent = new AnimationComponent(this);
        this.isNew = true;
        this.cooldown = COOLDOWN;
        this.triggers = 11;
        this.interval = 5;
        // Each trigger fires a spread volley of five projectiles
        this.setCustomShootLogic((living) -> {
            for (int i = 0; i < 5; i++) 
            {
                this.projectileComponent.shootWithSpread(living, 2.75F, 0.5F, 3);
            }
        });
        // The animation component is added to the inherited components so the ability carries it
        // alongside them.
        super.addComponents(new AbilityComponent[]{this.animationComponent});
        // The three handlers are chained onto the inherited continuous component in start, tick,
        // end order.
        this.continuousComponent.addStartEvent(this::startContinuityEvent).addTickEvent(this::tickContinuityEvent).addEndEvent(this::endContinuityEvent);
    }

    private void startContinuityEvent(LivingEntity entity, IAbility ability) 
    {
        this.animationComponent.start(entity, ModAnimations.PUNCH_RUSH);
    }

    private void tickContinuityEvent(LivingEntity entity, IAbility ability) 
    {
        // Broadcast a main hand swing to tracking clients every tick
        if (!entity.field_70170_p.field_72995_K) 
        {
            ((ServerWorld)entity.field_70170_p).func_72863_F().func_217216_a(entity, new SAnimateHandPacket(entity, 0));
        }

    }

    private void endContinuityEvent(LivingEntity entity, IAbility ability) 
    {
        // The animation must be stopped here because nothing else in this class ends the one
        // started in startContinuityEvent.
        this.animationComponent.stop(entity);
        // Stops the repeat sequence at the same moment as the animation, so both end together.
        this.repeaterComponent.stop(entity);
    }

    /**
     * The three getters return the values set in the constructor, which are 11, 5 and 260 unless
     * they are changed there.
     */
    public int getMaxTriggers() 
    {
        return this.triggers;
    }

    public int getTriggerInterval() 
    {
        return this.interval;
    }

    public float getRepeaterCooldown() 
    {
        return this.cooldown;
    }

    @Override
    public AbilityProjectileEntity getProjectileFactory(LivingEntity entity) 
    {
        // A new projectile is built on each call, with the caster as its owner and this ability
        // attached.
        AbilityProjectileEntity projectile = new WhiteBlowProjectile(entity.field_70170_p, entity, this);
        // Default damage for any caster; a SmokerEntity caster gets 15 instead.
        projectile.setDamage(7.0F);
        // This check must stay after the default so the higher value overwrites it.
        if (entity instanceof SmokerEntity)
        	projectile.setDamage(15.0F);
        // The projectile is returned with damage 7, or with damage 15 when the caster is a
        // SmokerEntity.
        return projectile;
    }
}
