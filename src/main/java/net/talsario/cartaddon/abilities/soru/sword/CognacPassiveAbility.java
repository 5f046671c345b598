/*
 * Gives a player a 10% attack damage modifier while they hold the Special Homie Sword and one of
 * their own SpecialHomieSunEntity instances is within 30 blocks. Each passive tick re-checks both
 * conditions, adds or removes the modifier by its fixed UUID, and stores the outcome as a
 * "CognacActive" flag in the player's persistent data. onPlayerAttack reads only that flag to
 * ignite the target, so it follows whatever the last passive tick wrote.
 */
package net.talsario.cartaddon.abilities.soru.sword;

import java.util.List;
import java.util.UUID;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.world.World;
import net.talsario.cartaddon.entities.mobs.ability.SpecialHomieSunEntity;
import net.talsario.cartaddon.init.CartWeapons;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityType;
import xyz.pixelatedw.mineminenomi.api.abilities.PassiveAbility2;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;

public class CognacPassiveAbility extends PassiveAbility2 {

    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "cognac_passive",
        ImmutablePair.<String, TextFormatting>of(
            "While near your Sun Homie, your Special Homie Sword gains fiery attacks and deals 10% more damage.",
            null
        )
    );

    public static final AbilityCore<CognacPassiveAbility> INSTANCE = new AbilityCore.Builder<>(
            "Cognac",
            AbilityCategory.DEVIL_FRUITS,
            AbilityType.PASSIVE,
            CognacPassiveAbility::new)
            .addDescriptionLine(DESCRIPTION)
            .build();

    /**
     * A fixed UUID lets each tick find this exact modifier, skip adding it again and remove it.
     */
    private static final UUID DAMAGE_BUFF_ID = UUID.fromString("3d7a1111-b211-46ac-a31a-b4b85a4c1c7f");
    /**
     * Applied as MULTIPLY_BASE, which adds amount times the base-plus-additions value: if that
     * value is 8, damage becomes 8 + 0.8 = 8.8.
     */
    private static final double DAMAGE_BONUS = 0.1; // 10% increase
    /**
     * The player's bounding box grows by 30 blocks on every side, so the search area is a box, not
     * a sphere.
     */
    private static final double DETECTION_RADIUS = 30;


    public CognacPassiveAbility(AbilityCore<CognacPassiveAbility> ability) {
        super(ability);
        this.addDuringPassiveEvent(this::duringPassiveEvent);
    }

    private void duringPassiveEvent(LivingEntity entity) {
        // Non-players are ignored entirely and never get the modifier or the flag.
        if (!(entity instanceof PlayerEntity)) return;
        PlayerEntity player = (PlayerEntity) entity;
        World world = player.level;

        // Detect nearby SpecialHomieSunEntity
        List<SpecialHomieSunEntity> nearbySuns = world.getEntitiesOfClass(
                SpecialHomieSunEntity.class,
                player.getBoundingBox().inflate(DETECTION_RADIUS),
                sun -> sun.getOwner() != null && sun.getOwner().equals(player)
        );

        // Only suns whose owner is this player pass the filter, so another player's sun nearby
        // does not count.
        boolean sunNearby = !nearbySuns.isEmpty();
        ItemStack mainHand = player.getMainHandItem();
        // Compares the item itself, so any stack of the sword counts whatever its data.
        boolean holdingHomieSword = mainHand.getItem() == CartWeapons.SPECIAL_HOMIE_SWORD.get();

        // Only apply buff if both conditions met
        if (sunNearby && holdingHomieSword) {
            // The null check avoids adding the same UUID twice, which vanilla attribute instances
            // reject with an exception.
            if (player.getAttribute(Attributes.ATTACK_DAMAGE).getModifier(DAMAGE_BUFF_ID) == null) {
                AttributeModifier buff = new AttributeModifier(
                        DAMAGE_BUFF_ID,
                        "Cognac Bonus",
                        DAMAGE_BONUS,
                        AttributeModifier.Operation.MULTIPLY_BASE
                );
                player.getAttribute(Attributes.ATTACK_DAMAGE).addPermanentModifier(buff);
            }
            // Rewritten every tick so onPlayerAttack can check the state without repeating the
            // entity search.
            player.getPersistentData().putBoolean("CognacActive", true);
        } else {
            // Remove buff if conditions are not met
            if (player.getAttribute(Attributes.ATTACK_DAMAGE).getModifier(DAMAGE_BUFF_ID) != null) {
                player.getAttribute(Attributes.ATTACK_DAMAGE).removeModifier(DAMAGE_BUFF_ID);
            }
            player.getPersistentData().putBoolean("CognacActive", false);
        }
    }

    // Sets the target on fire while Cognac is active
    public static void onPlayerAttack(LivingEntity attacker, LivingEntity target) {
        if (!(attacker instanceof PlayerEntity)) return;
        PlayerEntity player = (PlayerEntity) attacker;
        // getBoolean returns false when the flag was never written, so such players do not ignite
        // targets.
        if (player.getPersistentData().getBoolean("CognacActive")) {
            // Ignite the target for 5 seconds
            target.setSecondsOnFire(5);
        }
    }
}
