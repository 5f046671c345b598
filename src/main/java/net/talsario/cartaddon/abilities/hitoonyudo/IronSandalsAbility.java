/*
 * Passive bonus that adds toughness and knockback-resistance modifiers and shortens the DIZZY
 * effect for players holding a SwordItem. The constructor pushes two static attribute modifiers,
 * and getCheck returns HOLDING_SWORD_CHECK as the ability's gating predicate. Separately,
 * onDizzyApplied is a static Forge event listener, registered through the class's
 * EventBusSubscriber annotation. It halves the duration of a newly added DIZZY effect, but only
 * when the player has this ability equipped and the same sword check passes.
 */
package net.talsario.cartaddon.abilities.hitoonyudo;

import java.util.UUID;
import java.util.function.Predicate;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.item.SwordItem;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.text.ITextComponent;
import net.minecraftforge.event.entity.living.PotionEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityType;
import xyz.pixelatedw.mineminenomi.api.abilities.PassiveStatBonusAbility;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityDataCapability;
import xyz.pixelatedw.mineminenomi.data.entity.ability.IAbilityData;
import xyz.pixelatedw.mineminenomi.init.ModAttributes;
import xyz.pixelatedw.mineminenomi.init.ModEffects;
import xyz.pixelatedw.mineminenomi.init.ModResources;
import xyz.pixelatedw.mineminenomi.mixins.EffectInstanceMixin;

@Mod.EventBusSubscriber(modid = "cartaddon")
public class IronSandalsAbility extends PassiveStatBonusAbility {

    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "iron_sandals",
            ImmutablePair.of(" .", null));

    /**
     * Each modifier carries its own fixed UUID, so the toughness and knockback-resistance
     * modifiers remain distinct from each other.
     */
    private static final UUID IRON_SANDALS_TOUGHNESS_UUID = UUID.fromString("c7a3f4d2-6e8b-4f51-9c2a-18b6d9e47c03");
    private static final UUID IRON_SANDALS_KB_RESIST_UUID = UUID.fromString("5b29a1e8-3f74-4c62-8d15-2e9ab47f5c81");

    private static final double TOUGHNESS_BONUS            = 2.0;
    private static final double KNOCKBACK_RESISTANCE_BONUS = 2.0;
    /**
     * Integer divisor for the DIZZY duration: 5 becomes 2, and 1 becomes 0 before the clamp in
     * onDizzyApplied raises it to 1.
     */
    private static final int    DIZZY_DURATION_DIVISOR     = 2;

    private static final AttributeModifier TOUGHNESS_MODIFIER =
            new AttributeModifier(IRON_SANDALS_TOUGHNESS_UUID, "Iron Sandals Toughness Bonus",
                    TOUGHNESS_BONUS, AttributeModifier.Operation.ADDITION);

    private static final AttributeModifier KNOCKBACK_RESISTANCE_MODIFIER =
            new AttributeModifier(IRON_SANDALS_KB_RESIST_UUID, "Iron Sandals Knockback Resistance Bonus",
                    KNOCKBACK_RESISTANCE_BONUS, AttributeModifier.Operation.ADDITION);

    /**
     * Shared by getCheck and onDizzyApplied so the stat bonus and the DIZZY reduction are gated by
     * one rule. It is true only when func_190926_b() is false for the stack from func_184614_ca
     * and the stack's item is a SwordItem.
     */
    private static final Predicate<LivingEntity> HOLDING_SWORD_CHECK = entity -> {
        ItemStack mainHand = entity.func_184614_ca();
        return !mainHand.func_190926_b() && mainHand.func_77973_b() instanceof SwordItem;
    };

    public static final AbilityCore<IronSandalsAbility> INSTANCE =
            new AbilityCore.Builder<IronSandalsAbility>("Iron Sandals", AbilityCategory.DEVIL_FRUITS, AbilityType.PASSIVE, IronSandalsAbility::new)
                    .addDescriptionLine(DESCRIPTION)
                    .setIcon(ModResources.PERK_ICON)
                    .build();

    /**
     * Both modifiers use ADDITION, so each adds a flat 2.0 to its attribute. They are pushed as
     * static attributes once per ability instance.
     */
    public IronSandalsAbility(AbilityCore<IronSandalsAbility> core) {
        super(core);

        //                      Attribute                         Modifier
        this.pushStaticAttribute(ModAttributes.TOUGHNESS.get(),   TOUGHNESS_MODIFIER);
        this.pushStaticAttribute(Attributes.field_233820_c_,      KNOCKBACK_RESISTANCE_MODIFIER);
    }

    @Override
    public Predicate<LivingEntity> getCheck() {
        return HOLDING_SWORD_CHECK;
    }

    /**
     * Static so Forge can call it without an ability instance; it finds the player's equipped
     * IronSandalsAbility through AbilityDataCapability instead. Every early return leaves the
     * event's effect untouched.
     */
    @SubscribeEvent
    public static void onDizzyApplied(PotionEvent.PotionAddedEvent event) {
        LivingEntity entity = event.getEntityLiving();

        // Only handle players
        if (!(entity instanceof PlayerEntity))
            return;

        EffectInstance effect = event.getPotionEffect();
        // A null effect, or any effect other than DIZZY, is ignored.
        if (effect == null || effect.func_188419_a() != ModEffects.DIZZY.get())
            return;

        IAbilityData abilityData = AbilityDataCapability.get(entity);
        if (abilityData == null)
            return;

        // Owning the ability is not enough: if it is not equipped, the lookup returns null and
        // nothing changes.
        IronSandalsAbility ability = abilityData.getEquippedAbility(INSTANCE);
        if (ability == null)
            return;

        // Check if the player is holding a sword
        if (!HOLDING_SWORD_CHECK.test(entity))
            return;

        // Shorten the duration to 50%
        int newDuration = effect.func_76459_b() / DIZZY_DURATION_DIVISOR;
        // Clamping to at least 1 keeps a one-unit DIZZY effect at 1 rather than setting it to 0,
        // before the new duration is written through the EffectInstanceMixin cast.
        if (newDuration < 1)
            newDuration = 1;

        ((EffectInstanceMixin) effect).setDuration(newDuration);
    }
}
