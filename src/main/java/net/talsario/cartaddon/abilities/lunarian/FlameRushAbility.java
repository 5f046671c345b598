/*
 * Gives Lunarians a racial dash that launches the user along their look direction, with up to
 * three charges. Each use spends a stack through the stack component, whose change callback sets
 * the cooldowns. Landing after a dash, or taking fall damage during one, refills the stacks and
 * starts a cooldown scaled to how many were spent. The hasFallDamage flag links these paths: a use
 * clears it, and landing and fall-damage handling restore stacks only while it is clear, then set
 * it back.
 */
package net.talsario.cartaddon.abilities.lunarian;

import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.DamageSource;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;
import net.talsario.cartaddon.api.helpers.AbilityLimits;
import net.talsario.cartaddon.init.CartValues;

import org.apache.commons.lang3.tuple.ImmutablePair;
import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.abilities.blackleg.ConcasseAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DamageTakenComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.StackComponent;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityDataCapability;
import xyz.pixelatedw.mineminenomi.data.entity.ability.IAbilityData;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.IEntityStats;
import xyz.pixelatedw.mineminenomi.init.ModParticleEffects;
import xyz.pixelatedw.mineminenomi.init.ModSounds;
import xyz.pixelatedw.mineminenomi.particles.effects.ParticleEffect;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class FlameRushAbility extends Ability 
{
    /**
     * Registers the tooltip text; its single argument rounds 19.999998 to 20 and wraps it in
     * Minecraft color codes, giving a green 20%.
     */
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText
            (
                "cartaddon", "flame_rush", new Pair[]
                {
                    ImmutablePair.of
                    (
                        "The user propels themselves forward with fire. (Decreased distance with \u00a7aFlame On\u00a7r)",
                        new Object[] { "\u00a7a" + Math.round(19.999998F) + "%\u00a7r" }
                    )
                }
            );
    
    /**
     * Full cooldown for spending all three stacks; getCooldownTicks uses it split per stack as
     * LONG_COOLDOWN_PER_STACK, 210 / 3 = 70.
     */
    private static final float LONG_COOLDOWN = 210;
    private static final float SHORT_COOLDOWN = 30;
    private static final int STACKS = 3;

    /**
     * The advanced tooltip shows 10 as the short cooldown and LONG_COOLDOWN/3 = 70 as the long
     * one, matching the per-dash cooldown in onStacksChange and the per-stack cost in
     * getCooldownTicks.
     */
    public static final AbilityCore<FlameRushAbility> INSTANCE = new AbilityCore.Builder<FlameRushAbility>("Lunarian Flame Rush", AbilityCategory.RACIAL, FlameRushAbility::new)
    		.addDescriptionLine(DESCRIPTION)
    		.addAdvancedDescriptionLine
            (
        		AbilityDescriptionLine.NEW_LINE,
                StackComponent.getTooltip(STACKS),
                AbilityHelper.createShortLongCooldownStat(10, LONG_COOLDOWN/3)
            )
            .setUnlockCheck(FlameRushAbility::canUnlock)
            .build();

    private final StackComponent stackComponent;
    private final DamageTakenComponent damageTakenComponent;
    /**
     * False from a dash until the stacks are refilled; while false, landing refills stacks and
     * fall damage is cancelled.
     */
    private boolean hasFallDamage = true;

    public FlameRushAbility(AbilityCore<FlameRushAbility> core) 
    {
        super(core);
        this.isNew = true;
        // Every change in stack count, including the decrement at the end of onUseEvent, calls
        // onStacksChange.
        this.stackComponent = new StackComponent(this, STACKS).addStackChangeEvent(this::onStacksChange);
        this.damageTakenComponent = new DamageTakenComponent(this, this::onDamageTaken, DamageTakenComponent.DamageState.ATTACK);

        this.addComponents(this.stackComponent, this.damageTakenComponent);
        this.setOGCD();

        this.addCanUseCheck(AbilityLimits::requiresDryUser);
        this.addCanUseCheck(AbilityHelper::canUseMomentumAbilities);
        this.addUseEvent(this::onUseEvent);
        this.addTickEvent((entity, ability) -> this.tickEvent(entity, ability));
        this.addEquipEvent(this::equipEvent);
    }
    
    public void equipEvent(LivingEntity entity, Ability iability)
    {
        // Equipping the ability puts it on the full 210 cooldown at once.
        this.cooldownComponent.startCooldown(entity, LONG_COOLDOWN);
    }

    private void onUseEvent(LivingEntity entity, IAbility ability) 
    {
        // Scales the look vector by 2.75 horizontally, and vertically by 2 when looking level or
        // up or by 2.15 when looking down; e.g. a look of (0, 0.5, 0.8) becomes (0, 1, 2.2).
        Vector3d look = entity.func_70040_Z()
        		.func_216372_d
        		(
            		2.75D, 
            		entity.func_70040_Z().field_72448_b >= 0 ? 2D : 2.15D,
            		2.75D
        		);

        // Shorter dash while Flame On is active
        if(LunarianHelper.hasFlamesOn(entity))
        	look = entity.func_70040_Z().func_216372_d(1.8D, entity.func_70040_Z().field_72448_b >= 0 ? 1.75D : 2D, 1.8D);
        
        // Cleared before the motion is applied, so tickEvent and onDamageTaken treat the user as
        // mid-dash from here on.
        this.hasFallDamage = false;
        AbilityHelper.setDeltaMovement(entity, look);

        entity.field_70170_p.func_184133_a(null, entity.func_233580_cy_(), ModSounds.MERA_SFX.get(), SoundCategory.PLAYERS, 2.0F, 1.0F);
        WyHelper.spawnParticleEffect((ParticleEffect) ModParticleEffects.HEAT_DASH.get(), entity, entity.func_226277_ct_(), entity.func_226278_cu_(), entity.func_226281_cx_());

        IAbilityData abilityProps = AbilityDataCapability.get(entity);
        ConcasseAbility concasseAbility = abilityProps.getEquippedAbility(ConcasseAbility.INSTANCE);

        // The effect is applied for 30 ticks only while Flame On is active and an equipped
        // Concasse is not running continuously; in every other case any instance of that effect
        // the user already has is removed.
        boolean conActive = concasseAbility != null && concasseAbility.isContinuous();
        if (!conActive && LunarianHelper.hasFlamesOn(entity))
        	entity.func_195064_c(new EffectInstance(Effects.field_204839_B, 30, 0, false, false));
        else if (entity.func_70644_a(Effects.field_204839_B))
        	entity.func_195063_d(Effects.field_204839_B);
        

        // Spending one stack fires onStacksChange, which handles the cooldowns and the empty case.
        this.stackComponent.addStacks(entity, this, -1);
    }

    private void onStacksChange(LivingEntity entity, IAbility ability, int stacks) 
    {
        // When the last stack is spent, the cooldown is computed before the stacks are reverted,
        // so with a default of 3 it is (3 - 0) * 70 = 210.
        if(stacks <= 0)
        {
            this.cooldownComponent.startCooldown(entity, this.getCooldownTicks());
            this.stackComponent.revertStacksToDefault(entity, this);
        }

        // Every stack change also starts the short 10 cooldown between dashes.
        this.cooldownComponent.startCooldown(entity, 10.0F);
    }

    public void tickEvent(LivingEntity entity, IAbility ability)
    {
        // Sets the default stacks to the maximum and fills them, for an ability never used whose
        // default is still zero or less.
        if (this.getLastUseGametime() <= 0 && this.stackComponent.getDefaultStacks() <= 0)
        {
            this.stackComponent.setDefaultStacks(this.getMaxDashes(entity));
            this.stackComponent.revertStacksToDefault(entity, this);
        }

        // Dashes are restored once the user lands again
        if (!entity.field_70170_p.field_72995_K && !this.hasFallDamage && this.stackComponent.getStacks() < this.stackComponent.getDefaultStacks() 
        		&& entity.func_233570_aj_() && entity.field_70170_p.func_82737_E() > this.getLastUseGametime() + 10)
        	this.resetStacks(entity);
    }
    
    /**
     * The cooldown is computed from the stacks spent before refilling: one dash used gives (3 - 2)
     * * 70 = 70, two give 140, and a full set of stacks starts none.
     */
    private void resetStacks(LivingEntity entity)
    {
        if (this.stackComponent.getStacks() != this.stackComponent.getDefaultStacks())
        {
            this.cooldownComponent.stopCooldown(entity);
            this.cooldownComponent.startCooldown(entity, this.getCooldownTicks());
        }

        this.stackComponent.setStacks(entity, this, this.getMaxDashes(entity));
        this.stackComponent.setDefaultStacks(this.getMaxDashes(entity));
        // Re-arms the flag, so later landings and falls get normal handling until the next dash.
        this.hasFallDamage = true;
    }

    /**
     * A fall while dashing refills the stacks and cancels the damage by returning 0; any other
     * damage passes through unchanged.
     */
    private float onDamageTaken(LivingEntity entity, IAbility ability, DamageSource damageSource, float damage) 
    {
        if(!this.hasFallDamage && damageSource == DamageSource.field_76379_h)
        {
            this.resetStacks(entity);
            return 0;
        }

        return damage;
    }

    /**
     * Fixed at STACKS whatever the entity.
     */
    private int getMaxDashes(LivingEntity entity)
    {
    	return STACKS;
    }

    /**
     * Multiplies the spent stacks (default minus current) by 70; gives 0 when no stack has been
     * spent.
     */
    private float getCooldownTicks()
    {
        return (this.stackComponent.getDefaultStacks() - this.stackComponent.getStacks()) * LONG_COOLDOWN_PER_STACK;
    }
    
    private final static float LONG_COOLDOWN_PER_STACK = LONG_COOLDOWN / STACKS;
    
    /**
     * Unlocks only for Lunarians with at least 3000 doriki.
     */
    private static boolean canUnlock(LivingEntity entity)
    {
    	IEntityStats props = EntityStatsCapability.get(entity);
    	boolean race = props.getRace().equals(CartValues.LUNARIAN);
    	return race && props.getDoriki() >= 3000;
    }
}
