package net.talsario.cartaddon.abilities.goroextra;

import net.minecraft.util.text.ITextComponent;

import org.apache.commons.lang3.tuple.ImmutablePair;
import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityType;
import xyz.pixelatedw.mineminenomi.api.abilities.PassiveAbility2;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;

/**
 * Marker passive: the user can heat a Nonosama staff with electricity. NonosamaStaffItem reads it
 * with hasUnlockedAbility: with it any user may switch the staff into trident mode, and trident hits
 * also set the target on fire. The passive itself runs nothing.
 */
public class GloamPaddlingPassive extends PassiveAbility2 {

    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText(
            "cartaddon", "gloam_paddling", new Pair[] {
            ImmutablePair.of("The user heats their Nonosama staff with electricity, letting it turn into a burning trident.", null)});

    public static final AbilityCore<GloamPaddlingPassive> INSTANCE = new AbilityCore.Builder<>("Gloam Paddling",
            AbilityCategory.DEVIL_FRUITS, AbilityType.PASSIVE, GloamPaddlingPassive::new)
            .addDescriptionLine(DESCRIPTION).build();

    public GloamPaddlingPassive(AbilityCore<GloamPaddlingPassive> core) {
        super(core);
    }
}
