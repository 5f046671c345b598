/*
 * Lets the user leave their body and act through a genie morph while a PhysicalBodyEntity stands
 * in for the body left behind. The start event launches the user upward and spawns that body at
 * their position, registering it as the original body. It then applies the stat modifiers and
 * starts the Majin Control morph. Each tick keeps a short status effect topped up and emits a puff
 * particle. The end event removes the modifiers, turns off Majin flight on the server, sets a
 * cooldown from the run time and stops the morph. A use check refuses activation while the plain
 * Majin summon is active, mirroring MajinAbility's check against this morph.
 */
package net.talsario.cartaddon.abilities.hoya;

import java.util.UUID;

import net.talsario.cartaddon.init.CartMorphs;
import net.talsario.cartaddon.init.CartParticleEffects;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraftforge.common.ForgeMod;

import org.apache.commons.lang3.tuple.ImmutablePair;
import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.abilities.PropelledFlightAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityAttributeModifier;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityUseResult;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.OutOfBodyAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AbilityComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ChangeStatsComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.MorphComponent;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.api.helpers.AttributeHelper;
import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityDataCapability;
import xyz.pixelatedw.mineminenomi.data.entity.ability.IAbilityData;
import xyz.pixelatedw.mineminenomi.entities.PhysicalBodyEntity;
import xyz.pixelatedw.mineminenomi.init.ModAttributes;
import xyz.pixelatedw.mineminenomi.init.ModI18n;
import xyz.pixelatedw.mineminenomi.particles.effects.ParticleEffect;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class MajinControlAbility extends OutOfBodyAbility<PhysicalBodyEntity>
{
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon","majin_control",
            new Pair[] {ImmutablePair.of("The user forms a genie from their stomach, allowing them to control it.", null)});
    private static final int HOLD_TIME = 1800;
    private static final int MIN_COOLDOWN = 100;
    private static final int MAX_COOLDOWN = 600;
    /**
     * Built in the static block below, after INSTANCE exists; every one of them adds a flat amount
     * (ADDITION) to its attribute.
     */
    private static final AbilityAttributeModifier ARMOR_MODIFIER;
    private static final AbilityAttributeModifier ARMOR_TOUGHNESS_MODIFIER;
    private static final AbilityAttributeModifier TOUGHNESS_MODIFIER;
    private static final AbilityAttributeModifier REACH_MODIFIER;
    private static final AbilityAttributeModifier STRENGTH_MODIFIER;
    public static final AbilityCore<MajinControlAbility> INSTANCE = new AbilityCore.Builder("Majin Control",
            AbilityCategory.DEVIL_FRUITS, MajinControlAbility::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(new AbilityDescriptionLine.IDescriptionLine[] {AbilityDescriptionLine.NEW_LINE,
            		CooldownComponent.getTooltip(MIN_COOLDOWN, 1000.0F),
                    ContinuousComponent.getTooltip((float) HOLD_TIME), ChangeStatsComponent.getTooltip() })
            .build();
    private final MorphComponent morphComponent;
    private final ChangeStatsComponent changeStatsComponent;

    // The modifiers reference INSTANCE, so they are built after it
    static {
        // Armor gets +12, armor toughness +3 and the mod's toughness +3, each under its own fixed
        // UUID, so every run applies a modifier with the same identity.
        ARMOR_MODIFIER = new AbilityAttributeModifier(
                UUID.fromString("547a5eaa-a969-4328-9364-a40638876d54"), INSTANCE, "Majin Control Armor Modifier",
                12, AttributeModifier.Operation.ADDITION);
        ARMOR_TOUGHNESS_MODIFIER = new AbilityAttributeModifier(
                UUID.fromString("764f6317-2d9f-4c54-8906-0201f1521212"), INSTANCE,
                "Majin Control Armor Toughness Modifier", 3, AttributeModifier.Operation.ADDITION);
        TOUGHNESS_MODIFIER = new AbilityAttributeModifier(
                UUID.fromString("7db0de61-b5a2-40d9-ab0e-42d6afb5bece"), INSTANCE,
                "Majin Control Toughness Modifier", 3, AttributeModifier.Operation.ADDITION);
        // Reach and strength reuse the shared morph UUIDs from AttributeHelper instead of UUIDs of
        // their own.
        REACH_MODIFIER = new AbilityAttributeModifier(
                AttributeHelper.MORPH_ATTACK_REACH_UUID, INSTANCE, "Majin Control Reach Modifier", 4.5,
                AttributeModifier.Operation.ADDITION);
        STRENGTH_MODIFIER = new AbilityAttributeModifier(
                AttributeHelper.MORPH_STRENGTH_UUID, INSTANCE, "Majin Control Strength Modifier", 8,
                AttributeModifier.Operation.ADDITION);
    }
    
    public MajinControlAbility(final AbilityCore<MajinControlAbility> core) {
        super(core);
        // Both components are registered before any modifier is paired with them; the stats
        // component holds the pairings and applies them only at the start of continuity.
        this.morphComponent = new MorphComponent(this);
        this.changeStatsComponent = new ChangeStatsComponent(this);
        this.addComponents(new AbilityComponent[] { this.morphComponent, this.changeStatsComponent});
        this.changeStatsComponent.addAttributeModifier(Attributes.field_233826_i_, MajinControlAbility.ARMOR_MODIFIER);
        this.changeStatsComponent.addAttributeModifier(Attributes.field_233827_j_, MajinControlAbility.ARMOR_TOUGHNESS_MODIFIER);
        this.changeStatsComponent.addAttributeModifier(ModAttributes.TOUGHNESS, MajinControlAbility.TOUGHNESS_MODIFIER);
        // The same +4.5 REACH_MODIFIER is attached to both block reach and attack range.
        this.changeStatsComponent.addAttributeModifier(ForgeMod.REACH_DISTANCE, MajinControlAbility.REACH_MODIFIER);
        this.changeStatsComponent.addAttributeModifier(ModAttributes.ATTACK_RANGE, MajinControlAbility.REACH_MODIFIER);
        // The +8 strength bonus goes to the mod's punch damage attribute, not to vanilla attack
        // damage.
        this.changeStatsComponent.addAttributeModifier(ModAttributes.PUNCH_DAMAGE, MajinControlAbility.STRENGTH_MODIFIER);
        // continuousComponent comes from the parent class; this ability only adds its start, tick
        // and end hooks to it.
        this.continuousComponent.addStartEvent(this::startContinuityEvent).addTickEvent(this::duringContinuityEvent).addEndEvent(this::endContinuityEvent);
        // Runs before each use, so this ability is blocked while MajinAbility's genie is out.
        this.addCanUseCheck(this::hasMajin);
    }
    
    private void startContinuityEvent(LivingEntity entity, final IAbility ability)
    {
        // An upward velocity of 5 is set and the velocity is flagged as changed, so the launch
        // also reaches the client instead of applying only on the server.
        entity.func_213293_j(0.0, 5.0, 0.0);
        entity.field_70133_I = true;
        // The left-behind body copies the user's position and facing, is owned by the user and
        // links back to this ability; setOriginalBody stores it for the out-of-body parent class.
        PhysicalBodyEntity body = new PhysicalBodyEntity(entity.field_70170_p);
        body.func_70012_b(entity.func_226277_ct_(), entity.func_226278_cu_(), entity.func_226281_cx_(), entity.field_70177_z, entity.field_70125_A);
        body.setOwner(entity);
        entity.field_70170_p.func_217376_c(body);
        body.setParentAbility(this);
        this.setOriginalBody(body);
        // Stats are applied before the morph starts, and endContinuityEvent removes them before
        // the morph stops.
        this.changeStatsComponent.applyModifiers(entity);
        this.morphComponent.startMorph(entity, CartMorphs.MAJIN_CONTROL.get());
    }
    
    private void duringContinuityEvent(LivingEntity entity, final IAbility ability) {
            // The effect is replaced only when it is absent or has 20 ticks or less left, with 100
            // ticks at amplifier 0 and no particles. For example, at 21 ticks left nothing
            // changes, while at 20 it resets to 100.
            if (!entity.func_70644_a(Effects.field_76428_l) || entity.func_70660_b(Effects.field_76428_l).func_76459_b() <= 20) {
            	final EffectInstance eff = new EffectInstance(Effects.field_76428_l, 100, 0, false, false);
            	entity.func_195064_c(eff);
            }
            // A MAJIN_PUFF effect is spawned at the user's position on every tick of continuity.
            WyHelper.spawnParticleEffect((ParticleEffect)CartParticleEffects.MAJIN_PUFF.get(), entity, entity.func_226277_ct_(), entity.func_226278_cu_(), entity.func_226281_cx_());
    }
    
    private void endContinuityEvent(LivingEntity entity, final IAbility ability) {
		// The cooldown is half the continue time with MIN_COOLDOWN as a floor: 1200 gives 600, 150
		// gives 100 (75 is raised to the floor), and 4000 gives 2000.
		final float cooldown = Math.max(MIN_COOLDOWN,this.continuousComponent.getContinueTime() / 2.0f);
        this.changeStatsComponent.removeModifiers(entity);
        // Flight is turned off only on the server side and only when the user has the passive
        // MajinFlightAbility; the cast there needs the user to be a player.
        if (!entity.field_70170_p.field_72995_K)
        {
        	final IAbilityData abilityDataProps = AbilityDataCapability.get(entity);
	        if(abilityDataProps != null)
	        {
	            MajinFlightAbility flightAbility = abilityDataProps.getPassiveAbility(MajinFlightAbility.INSTANCE);
	            if(flightAbility != null) 
	            {
	                PropelledFlightAbility.disableFlight((PlayerEntity) entity);
	            }
	        }
		}
        // The cooldown starts after the modifiers are removed and before the morph stops.
        this.cooldownComponent.startCooldown(entity, cooldown);
        this.morphComponent.stopMorph(entity);
    }
    
    /**
     * Mirrors the check in MajinAbility. It fails with the shared cannot-use-together message when
     * MajinAbility is equipped and in continuity, and succeeds otherwise, so an unequipped
     * MajinAbility never blocks.
     */
    private AbilityUseResult hasMajin(final LivingEntity entity, final IAbility ability) 
    {
        boolean majinActive = false;

		// The entity is expected to carry the ability data capability, because its result is used
		// directly.
		final IAbilityData abilityProps = AbilityDataCapability.get(entity);
		MajinAbility majinAbility = abilityProps.getEquippedAbility(MajinAbility.INSTANCE);
		if (majinAbility != null && majinAbility.isContinuous()) majinActive = true;

		if (majinActive)
		{
            TranslationTextComponent text = new TranslationTextComponent(ModI18n.ABILITY_MESSAGE_CANNOT_USE_TOGETHER,
                    new Object[] { this.getDisplayName().getString(), MajinAbility.INSTANCE.getUnlocalizedName() });
            return AbilityUseResult.fail(text);
		}

        return AbilityUseResult.success();
    }
    
	@Override
    public int getHoldTime() {
    	return 2400;
    }
    
	@Override
    public float getMaxRange() {
		return 80.0f;
    }
    
	@Override
    public boolean isPhysical() {
    	return true;
    }

}
