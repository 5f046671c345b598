/*
 * Defines a saber-style swordsman ability that charges briefly, then slashes everything in a line
 * in front of the user and launches each damaged target upward. Using it only starts the charge.
 * The charge's end event does the work: it wears the held item, gathers targets with race-scaled
 * reach, damages and lifts them, and lifts the user when anything was in range. It then stops the
 * animation and starts the cooldown. Unlocking is decided separately by canUnlock.
 */
package net.talsario.cartaddon.abilities.saber;

import java.util.List;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ItemStack;
import net.minecraft.network.play.server.SAnimateHandPacket;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.server.ServerWorld;
import net.talsario.cartaddon.api.helpers.AbilityLimits;
import net.talsario.cartaddon.init.CartQuests;
import net.talsario.cartaddon.init.CartValues;

import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AnimationComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ChargeComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DealDamageComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RangeComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceType;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.IEntityStats;
import xyz.pixelatedw.mineminenomi.data.entity.quests.IQuestData;
import xyz.pixelatedw.mineminenomi.data.entity.quests.QuestDataCapability;
import xyz.pixelatedw.mineminenomi.init.ModEffects;

public class WildGambitAbility extends Ability {
    /**
     * The same constants feed both the tooltip lines built in INSTANCE and the runtime calls, so a
     * change here keeps the displayed and actual values in step.
     */
    private static final int CHARGE_TIME = 5;
    private static final int COOLDOWN = 300;
    private static final float DAMAGE = 40F;
    /**
     * Base line size before race scaling; the tooltip shows these unscaled values.
     */
    private static final float RANGE = 3.5F;
    private static final float WIDTH = 2.0F;

    /**
     * The placeholder argument rounds 19.999998F to 20 and turns it into a colored percentage
     * string.
     */
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "wild_gambit",
            Pair.of("The user knocks up all opponents in front of them.",
                    new Object[] { "\u00a7a" + Math.round(19.999998F) + "%\u00a7r" }));

    /**
     * The core's factory builds a fresh instance per holder; the unlock check is attached here,
     * while use checks are added per instance in the constructor.
     */
    public static final AbilityCore<WildGambitAbility> INSTANCE = new AbilityCore.Builder(
            "Wild Gambit", AbilityCategory.STYLE, WildGambitAbility::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, 
                    CooldownComponent.getTooltip(COOLDOWN), 
                    ChargeComponent.getTooltip(CHARGE_TIME), 
                    RangeComponent.getTooltip(RANGE, WIDTH, RangeComponent.RangeType.LINE), 
                    DealDamageComponent.getTooltip(DAMAGE))
            .setSourceType(SourceType.SLASH)
            .setSourceHakiNature(SourceHakiNature.IMBUING)
            .setUnlockCheck(WildGambitAbility::canUnlock)
            .build();
    
    private final ChargeComponent chargeComponent;
	private final AnimationComponent animationComponent;
    private final DealDamageComponent damageComponent;
    private final RangeComponent rangeComponent;
	
    public WildGambitAbility(AbilityCore<WildGambitAbility> abilityBuilder) {
        super(abilityBuilder);
        this.isNew = true;

        // Only the end event carries behavior, so the strike lands when the charge finishes rather
        // than when the ability is triggered.
        this.chargeComponent = new ChargeComponent(this)
                .addStartEvent(this::startChargeEvent)
                .addEndEvent(this::stopChargeEvent);
        this.animationComponent = new AnimationComponent(this);
    	this.damageComponent = new DealDamageComponent(this);
    	this.rangeComponent = new RangeComponent(this);

    	this.addComponents(this.chargeComponent, this.animationComponent, this.damageComponent, this.rangeComponent);
        // The swordsman gate is checked on each use attempt.
        this.addCanUseCheck(AbilityHelper::canUseSwordsmanAbilities);
        this.addUseEvent(this::onUseEvent);
    }

    private void onUseEvent(LivingEntity entity, IAbility ability) {
    	this.chargeComponent.startCharging(entity, CHARGE_TIME);
    }

    private void startChargeEvent(LivingEntity entity, IAbility ability) {
    }

    private void stopChargeEvent(LivingEntity entity, IAbility ability) {
        // Costs the main-hand item one point of durability per strike, with the break callback
        // tied to the main-hand slot.
        ItemStack stack = entity.func_184614_ca();
        stack.func_222118_a(1, entity, user -> user.func_213361_c(EquipmentSlotType.MAINHAND));
    	
        // Example: with a race multiplier of 2 the line reaches 7.0 and is 4.0 wide; a multiplier
        // of 1 keeps the base 3.5 by 2.0.
        float scaledRange = RANGE * AbilityLimits.raceScaleRange(entity);
        float scaledWidth = WIDTH * AbilityLimits.raceScaleWidth(entity);
    	List<LivingEntity> targets = this.rangeComponent.getTargetsInLine(entity, scaledRange, scaledWidth);
        // The packet is sent only on the server side, where the world can be cast to ServerWorld.
        if (!entity.field_70170_p.field_72995_K)
            ((ServerWorld)entity.field_70170_p).func_72863_F().func_217216_a(entity, new SAnimateHandPacket(entity, 0));
    	
    	for (LivingEntity target : targets)
    		if (this.damageComponent.hurtTarget(entity, target, DAMAGE)) {
    			AbilityHelper.setDeltaMovement(target, target.func_213322_ci().func_72441_c(0, 1.21, 0));
                target.func_195064_c(new EffectInstance(ModEffects.DIZZY.get(), 30, 0, false, false));
    		}
    	
    	// The user rises by 1.11, slightly less than the targets' 1.21. This happens only if the
    	// line held at least one entity, whether or not any hit landed.
    	if (!targets.isEmpty())
    		AbilityHelper.setDeltaMovement(entity, entity.func_213322_ci().func_72441_c(0, 1.11, 0));

		this.animationComponent.stop(entity);
		// The cooldown starts even when nothing was in range.
		this.cooldownComponent.startCooldown(entity, COOLDOWN);
    }

    /**
     * Non-player entities never unlock it; players need the SABER fighting style and a finished
     * SABER_TRIAL_03 quest.
     */
    private static boolean canUnlock(LivingEntity entity) {
        if (!(entity instanceof PlayerEntity))
            return false;
        PlayerEntity player = (PlayerEntity) entity;
        IEntityStats props = EntityStatsCapability.get(player);
        IQuestData questProps = QuestDataCapability.get(player);
        return props.getFightingStyle().equals(CartValues.SABER) && questProps.hasFinishedQuest(CartQuests.SABER_TRIAL_03);
    }
}
