/*
 * Channels a long period of stillness that adds to the user's regen rate while the user is held in
 * place and other abilities are locked. A use during combat is refused with a chat message;
 * otherwise the continuous component runs for up to 1600 ticks. The start event applies the
 * REGEN_RATE modifier, and the end event removes it and sets a cooldown that grows with hold time.
 * Entering combat or taking attack damage ends the channel early.
 */
package net.talsario.cartaddon.abilities.hakiextra;

import java.util.UUID;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.DamageSource;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.abilities.haki.KenbunshokuHakiAuraAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityAttributeModifier;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ChangeStatsComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DamageTakenComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityDataCapability;
import xyz.pixelatedw.mineminenomi.data.entity.ability.IAbilityData;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.IEntityStats;
import xyz.pixelatedw.mineminenomi.data.entity.haki.HakiDataCapability;
import xyz.pixelatedw.mineminenomi.init.ModAttributes;
import xyz.pixelatedw.mineminenomi.init.ModEffects;
import xyz.pixelatedw.mineminenomi.init.ModSounds;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class FocusAbility extends Ability {
	
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "focus", ImmutablePair.of("The user stands still and focuses their energy into regenerating their haki.", null));
    private final ContinuousComponent continuousComponent = new ContinuousComponent(this).addStartEvent(this::startContinuityEvent).addTickEvent(this::tickContinuityEvent).addEndEvent(this::endContinuityEvent);
    private static final int COOLDOWN = 20 * 60;

    public static final AbilityCore<FocusAbility> INSTANCE = new AbilityCore.Builder<FocusAbility>("Focus", AbilityCategory.HAKI,
            FocusAbility::new).addDescriptionLine(DESCRIPTION).addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, ContinuousComponent.getTooltip(80 * 20), CooldownComponent.getTooltip(10 * 20, 90 * 20))
            .setSourceHakiNature(SourceHakiNature.SPECIAL).setUnlockCheck(FocusAbility::canUnlock).build();

    /**
     * Routes damage in the ATTACK state to onDamageTaken, which ends the channel. It is registered
     * with the other components in the constructor.
     */
    protected final DamageTakenComponent damageTakenComponent = new DamageTakenComponent(this, this::onDamageTaken, DamageTakenComponent.DamageState.ATTACK);
    private ChangeStatsComponent statsComponent = new ChangeStatsComponent(this);
    /**
     * This is declared after INSTANCE, so the core it references is already built during static
     * initialization. The fixed UUID gives the modifier one identity, so removeModifiers can take
     * off what applyModifiers added. It adds 0.25 to REGEN_RATE.
     */
    private static final AbilityAttributeModifier REGEN_RATE_MODIFIER = new AbilityAttributeModifier(UUID.fromString("5774bcbb-6508-4487-a259-3d2ab4bf93d4"), INSTANCE, "Focus Regeneration Rate Modifier", 0.25, AttributeModifier.Operation.ADDITION);

    public FocusAbility(AbilityCore<FocusAbility> core) {
	super(core);
        super.isNew = true;
        // The modifier is attached once per instance. It only affects the entity when
        // applyModifiers runs at the start of the channel.
        statsComponent.addAttributeModifier(ModAttributes.REGEN_RATE, REGEN_RATE_MODIFIER);
        super.addComponents(this.continuousComponent, this.damageTakenComponent, this.statsComponent);
        super.addUseEvent(this::onUseEvent);
    }

    private void onUseEvent(LivingEntity entity, IAbility ability) {
    	// This returns before triggerContinuity, so a use during combat only sends the message.
    	if(WyHelper.isInCombat(entity)) {
    		entity.func_145747_a(new StringTextComponent("Cannot Focus! In Combat!"), entity.func_110124_au());
    		return;
    	}
        // 80 * 20 is 1600 ticks, the same hold length the tooltip shows.
        this.continuousComponent.triggerContinuity(entity, 80 * 20);
    }

    private void startContinuityEvent(LivingEntity entity, IAbility ability) {
    	this.statsComponent.applyModifiers(entity);
        entity.field_70170_p.func_184133_a(null, entity.func_233580_cy_(), ModSounds.KENBUNSHOKU_HAKI_ON_SFX.get(), SoundCategory.PLAYERS, 2.0F, 0.9F);
    }

    private void tickContinuityEvent(LivingEntity entity, IAbility ability) {
    	// Stopping here does not return, so the effects and the ability lock below are still
    	// applied on this tick.
    	if(WyHelper.isInCombat(entity)) {
    		this.continuousComponent.stopContinuity(entity);
    	}
        // Both effects are reapplied every tick with short durations, so they lapse soon after the
        // channel ends. MOVEMENT_BLOCKED lasts 20 ticks and the second effect lasts 60.
        entity.func_195064_c(new EffectInstance(ModEffects.MOVEMENT_BLOCKED.get(), 20, 0, false, false));
        entity.func_195064_c(new EffectInstance(Effects.field_76440_q, 60, 0, false, false));
        // Locks other abilities for 2 ticks at a time, refreshed every tick. This ability and any
        // with the Focus core are exempt, so the channel itself stays usable.
        AbilityHelper.disableAbilities(entity, 2, abl -> !abl.equals(this) && !abl.getCore().equals(FocusAbility.INSTANCE));
    }

    private void endContinuityEvent(LivingEntity entity, IAbility ability) {
    	this.statsComponent.removeModifiers(entity);
        entity.field_70170_p.func_184133_a(null, entity.func_233580_cy_(), ModSounds.KENBUNSHOKU_HAKI_OFF.get(), SoundCategory.PLAYERS, 2.0F, 0.8F);
        // The cooldown is 200 ticks plus the ticks held. A full 1600-tick hold gives 1800, the 90
        // * 20 maximum in the tooltip, and an early stop after 100 ticks gives 300.
        this.cooldownComponent.startCooldown(entity, 10 * 20 + this.continuousComponent.getContinueTime());
    }

    private float onDamageTaken(LivingEntity entity, IAbility ability, DamageSource damageSource, float damage) {
    	// Any attack damage ends an active channel. The damage is returned unchanged, so Focus
    	// itself reduces nothing.
    	if(this.continuousComponent.isContinuous()) this.continuousComponent.stopContinuity(entity);
    	return damage;
    }

    private static boolean canUnlock(LivingEntity user) {

    	IAbilityData abilityProps = AbilityDataCapability.get(user);
    	HakiDataCapability.get(user);
    	IEntityStats statsProps = EntityStatsCapability.get(user);
    	
    	boolean hasAuraUnlocked = abilityProps.hasUnlockedAbility(KenbunshokuHakiAuraAbility.INSTANCE);
        
        // Requires the Kenbunshoku aura to be unlocked and doriki strictly above 3500.
        return hasAuraUnlocked && statsProps.getDoriki() > 3500;
    }
}
