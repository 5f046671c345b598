/*
 * Toggles a defensive buff. Using the ability triggers a continuous phase of up to HOLD_TIME
 * ticks, during which three additive attribute modifiers (+8, +3 and +3) are applied through the
 * ChangeStatsComponent. When the phase ends, the modifiers are removed and a cooldown starts whose
 * length grows with how long the phase lasted. That cooldown is multiplied down when the user
 * stands in a forest or jungle biome at that moment. The static block builds INSTANCE before the
 * modifiers because each modifier is constructed with a reference to it.
 */
package net.talsario.cartaddon.abilities.mori;

import java.util.UUID;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.util.text.ITextComponent;

import org.apache.commons.lang3.tuple.ImmutablePair;
import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityAttributeModifier;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AbilityComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.BonusOperation;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ChangeStatsComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.init.ModAttributes;

public class BokarinAbility extends Ability {
    private static final float COOLDOWN_BONUS = 0.8F;
    /**
     * The second line shows the reduction as a percentage: (1 - 0.8F) * 100 is just under 20, and
     * Math.round turns it into 20, shown as 20%.
     */
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon",
            "bokarin", new Pair[]{
                    ImmutablePair.of("Enforces the user's body to be more defensive, and resistant to fire.", (Object) null),
                    ImmutablePair.of("While in a forest or jungle the cooldown of this ability is reduced by %s.",
                            new Object[]{"§a" + Math.round((1 - COOLDOWN_BONUS) * 100) + "%§r"})});
    private static final int HOLD_TIME = 900; //45s
    private static final int MIN_COOLDOWN =150; //7.5s min cooldown
    private static final int MAX_COOLDOWN = 400;
    /**
     * Assigned in the static block; the modifier fields below need it, so INSTANCE must be built
     * before they are.
     */
    public static final AbilityCore<BokarinAbility> INSTANCE;
    private static final AbilityAttributeModifier ARMOR_MODIFIER;
    private static final AbilityAttributeModifier ARMOR_TOUGHNESS_MODIFIER;
    private static final AbilityAttributeModifier TOUGHNESS_MODIFIER;
    private final ContinuousComponent continuousComponent = (new ContinuousComponent(this, true))
            .addStartEvent(this::startContinuityEvent).addTickEvent(this::duringContinuityEvent).addEndEvent(this::endContinuityEvent);
    private final ChangeStatsComponent changeStatsComponent=new ChangeStatsComponent(this);


    public BokarinAbility(AbilityCore<BokarinAbility> core) {
        super(core);
        this.isNew = true;
        this.addComponents(new AbilityComponent[]{this.continuousComponent,
                this.changeStatsComponent});
        // The modifiers are only registered here and take effect when startContinuityEvent applies
        // them. Instances are made after static initialisation, so the modifier fields are already
        // set at this point.
        this.changeStatsComponent.addAttributeModifier(Attributes.field_233826_i_, ARMOR_MODIFIER);
        this.changeStatsComponent.addAttributeModifier(Attributes.field_233827_j_, ARMOR_TOUGHNESS_MODIFIER);
        this.changeStatsComponent.addAttributeModifier(ModAttributes.TOUGHNESS, TOUGHNESS_MODIFIER);
        this.addUseEvent(this::useEvent);

       }

    private void useEvent(LivingEntity entity, IAbility ability) {
        // The HOLD_TIME passed here caps how long the buff lasts, and through getContinueTime it
        // also caps the cooldown computed at the end.
        continuousComponent.triggerContinuity(entity, HOLD_TIME);
    }

    private void startContinuityEvent(LivingEntity entity, IAbility ability){
        changeStatsComponent.applyModifiers(entity);

    }

    private void duringContinuityEvent(LivingEntity living, IAbility iAbility) {

       }

    private void endContinuityEvent(LivingEntity entity, IAbility ability){
        changeStatsComponent.removeModifiers(entity);
        // Any forest bonus left from an earlier use is removed first, so the reduction is present
        // only if the user is in a forest or jungle at the moment this phase ends.
        this.cooldownComponent.getBonusManager().removeBonus(MoriHelper.FOREST_COOLDOWN_BONUS);
        //Forest cooldown bonus
        if (MoriHelper.isFruitBoosted(entity)) {
            this.cooldownComponent.getBonusManager().addBonus(MoriHelper.FOREST_COOLDOWN_BONUS, "Forest and Jungle Cooldown Bonus", BonusOperation.MUL, COOLDOWN_BONUS);
        }
        // Cooldown is 150 plus the ticks the phase ran. Ending after 300 ticks gives 450, and a
        // full 900-tick hold gives 1050, which is the upper bound shown in the tooltip; in a
        // forest the 0.8 MUL bonus applies on top.
        float cooldown=MIN_COOLDOWN+continuousComponent.getContinueTime();
        this.cooldownComponent.startCooldown(entity, cooldown);
    }


    static {
        INSTANCE = new AbilityCore.Builder("Bokarin", AbilityCategory.DEVIL_FRUITS, BokarinAbility::new)
                .addDescriptionLine(DESCRIPTION)
                .addAdvancedDescriptionLine(new AbilityDescriptionLine.IDescriptionLine[]{AbilityDescriptionLine.NEW_LINE,
                        ContinuousComponent.getTooltip((float) HOLD_TIME), CooldownComponent.getTooltip((float) MIN_COOLDOWN, (float) (MIN_COOLDOWN + HOLD_TIME)),
                        ChangeStatsComponent.getTooltip()})
                .build();
        // Fixed UUIDs give each modifier a stable identity, so the same modifiers are added on
        // start and taken off again on end.
        ARMOR_MODIFIER = new AbilityAttributeModifier(UUID.fromString("547a5eaa-a969-4328-9364-a40638876d54"), INSTANCE, "Bokarin Armor Modifier", 8.0, AttributeModifier.Operation.ADDITION);
        ARMOR_TOUGHNESS_MODIFIER = new AbilityAttributeModifier(UUID.fromString("764f6317-2d9f-4c54-8906-0201f1521212"), INSTANCE, "Bokarin Armor Toughness Modifier", 3.0, AttributeModifier.Operation.ADDITION);
        TOUGHNESS_MODIFIER = new AbilityAttributeModifier(UUID.fromString("7db0de61-b5a2-40d9-ab0e-42d6afb5bece"), INSTANCE, "Bokarin Toughness Modifier", 3.0,AttributeModifier.Operation.ADDITION);
    }
}
