/*
 * Flight passive that can be used only while the VOLT_AMARU morph is active; otherwise the
 * constructor's check fails with a translated message. The FlyAbility hooks are overridden to
 * return a fixed height difference of 30 for every player. They also return a speed multiplier of
 * 0.9, which drops to 0.5 in combat.
 */
package net.talsario.cartaddon.abilities.goroextra;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TranslationTextComponent;
import net.talsario.cartaddon.init.CartMorphs;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.abilities.FlyAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityType;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityUseResult;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;
import xyz.pixelatedw.mineminenomi.wypi.WyRegistry;

/**
 * Flight passive of the Volt Amaru form: it works only while the VOLT_AMARU morph is active.
 */
public class ReworkedVoltAmaruFlightAbility extends FlyAbility {

    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "reworked_volt_amaru_flight",
            ImmutablePair.of("Allows the user to fly while in Volt Amaru.", null));

    /**
     * The registered key is passed to TranslationTextComponent, and the ability's display name
     * fills %s.
     */
    private static final String NEED_VOLT_AMARU = WyRegistry.registerName("ability.message.need_volt_amaru", "%s needs Volt Amaru to be active!");

    public ReworkedVoltAmaruFlightAbility(AbilityCore<ReworkedVoltAmaruFlightAbility> core) {
        super(core);
        // The morph is looked up through CartMorphs each time the check runs, so the result
        // reflects the form at that moment.
        super.addCanUseCheck((entity, ability) -> CartMorphs.VOLT_AMARU.get().isActive(entity)
                ? AbilityUseResult.success()
                : AbilityUseResult.fail(new TranslationTextComponent(NEED_VOLT_AMARU, ability.getDisplayName())));
    }

    @Override
    public int getHeightDifference(PlayerEntity player) {
        return 30;
    }

    @Override
    public float getSpeedMultiplier(PlayerEntity player) {
        // Slower in combat, as the other flight passives of this mod.
        return WyHelper.isInCombat(player) ? 0.5F : 0.9F;
    }

    /**
     * INSTANCE comes after DESCRIPTION, which its builder reads during class initialisation.
     */
    public static final AbilityCore<ReworkedVoltAmaruFlightAbility> INSTANCE =
            new AbilityCore.Builder<ReworkedVoltAmaruFlightAbility>("Volt Amaru Flight", AbilityCategory.DEVIL_FRUITS, AbilityType.PASSIVE, ReworkedVoltAmaruFlightAbility::new)
                    .addDescriptionLine(DESCRIPTION)
                    .build();

}
