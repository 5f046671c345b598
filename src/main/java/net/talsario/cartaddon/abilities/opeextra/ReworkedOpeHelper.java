/*
 * Static checks that gate abilities on the state of other abilities equipped on the same entity,
 * all read through the entity's ability data capability. hasRoomActive and requireTaktControl
 * return AbilityUseResult values with translated failure messages, so they can serve as can-use
 * checks. The boolean helpers each look up one equipped ability and report whether it is
 * continuous, or continuous or charging. They return false when the entity, its ability data or
 * the ability is missing.
 */
package net.talsario.cartaddon.abilities.opeextra;

import net.minecraft.entity.LivingEntity;
import net.minecraft.util.text.TranslationTextComponent;
import net.talsario.cartaddon.init.CartI18n;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityUseResult;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.StackComponent;
import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityDataCapability;
import xyz.pixelatedw.mineminenomi.data.entity.ability.IAbilityData;
import xyz.pixelatedw.mineminenomi.init.ModAbilityKeys;
import xyz.pixelatedw.mineminenomi.init.ModI18n;

public class ReworkedOpeHelper {

    /**
     * Succeeds only when the reworked room is equipped and the entity itself stands inside it. On
     * failure, the message names the ability being attempted, not the room.
     */
    public static AbilityUseResult hasRoomActive(LivingEntity entity, IAbility ability) {
        ReworkedRoomAbility room = AbilityDataCapability.get(entity).getEquippedAbility(ReworkedRoomAbility.INSTANCE);
        if (room != null && room.isEntityInRoom(entity))
            return AbilityUseResult.success();
        else
            return AbilityUseResult.fail(new TranslationTextComponent(ModI18n.ABILITY_MESSAGE_ONLY_IN_ROOM, ability.getDisplayName()));
    }

    /**
     * Captures neededStacks and returns a check that is run against whichever entity and ability
     * are attempting use.
     */
    public static Ability.ICanUseEvent<LivingEntity, IAbility> requireTaktControl(int neededStacks) {
        return (entity, ability) -> {
            TaktControlAbility control = AbilityDataCapability.get(entity).getEquippedAbility(TaktControlAbility.INSTANCE);
            // Takt control must be equipped and in its continuous phase before its stacks are
            // considered at all.
            if (control == null || !(control.isContinuous()))
                return AbilityUseResult.fail(CartI18n.ABILITY_MESSAGE_NEED_TAKT_CONTROL);
            // A missing stack component counts as zero stacks, so any positive requirement then
            // fails.
            int controlStacks = control.getComponent(ModAbilityKeys.STACK).map(StackComponent::getStacks).orElse(0);
            // For example, 2 stacks against neededStacks 3 gives -1 and fails, while equal counts
            // pass.
            if ((controlStacks - neededStacks) < 0)
                return AbilityUseResult.fail(new TranslationTextComponent(ModI18n.ABILITY_MESSAGE_NOT_ENOUGH_ABILITY_STACKS, neededStacks, TaktControlAbility.INSTANCE.getLocalizedName().getString()));
            return AbilityUseResult.success();
        };
    }

    //returns true if continuoulsy active
    public static boolean hasKRoomActive(LivingEntity entity) {
        if (entity == null) return false;
        IAbilityData props = AbilityDataCapability.get(entity);
        if (props == null) return false;
        Ability abl = (Ability)props.getEquippedAbility(KRoomAnesthesiaAbility.INSTANCE);
        if (abl == null) return false;
        // Unlike checkKRoomActive, charging does not count as active here.
        return abl.isContinuous();
    }

	public static boolean checkKRoomActive(LivingEntity entity) {
	    if (entity == null) return false;
        IAbilityData props = AbilityDataCapability.get(entity);
        if (props == null) return false;
        Ability abl = (Ability)props.getEquippedAbility(KRoomAnesthesiaAbility.INSTANCE);
        if (abl == null) return false;
        // Charging counts as active as well as the continuous phase.
        return (abl.isContinuous() || abl.isCharging());
	}

    public static boolean checkRoomActive(LivingEntity entity) {
        if (entity == null) return false;
        IAbilityData props = AbilityDataCapability.get(entity);
        if (props == null) return false;
        Ability abl = (Ability)props.getEquippedAbility(ReworkedRoomAbility.INSTANCE);
        if (abl == null) return false;
        return (abl.isContinuous() || abl.isCharging());
    }

    public static boolean checkShockActive(LivingEntity entity) {
        if (entity == null) return false;
        IAbilityData props = AbilityDataCapability.get(entity);
        if (props == null) return false;
        Ability abl = (Ability)props.getEquippedAbility(ShockWilleAbility.INSTANCE);
        if (abl == null) return false;
        return (abl.isContinuous() || abl.isCharging());
    }

    public static boolean checkPunctureActive(LivingEntity entity) {
        if (entity == null) return false;
        IAbilityData props = AbilityDataCapability.get(entity);
        if (props == null) return false;
        Ability abl = (Ability)props.getEquippedAbility(PunctureWilleAbility.INSTANCE);
        if (abl == null) return false;
        return (abl.isContinuous() || abl.isCharging());
    }

}
