/*
 * Configures a passive flight ability on top of FlyAltAbility. It supplies a display name, a fixed
 * height value of 35 and a speed multiplier that depends on whether the player is in combat.
 */
package net.talsario.cartaddon.abilities.fuwa;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TranslationTextComponent;
import net.talsario.cartaddon.abilities.generic.FlyAltAbility;

import org.apache.commons.lang3.tuple.ImmutablePair;
import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityType;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;
import xyz.pixelatedw.mineminenomi.wypi.WyRegistry;

public class SoraKaraKonoAbility extends FlyAltAbility {
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "sora_kara_kono", 
    new Pair[]{ImmutablePair.of("Allows the user to fly", null)}); 

    private static final ITextComponent SORA_KARA_KONO = new TranslationTextComponent(WyRegistry.registerName("ability.cartaddon.sora_kara_kono", "Sora Kara Kono"));

    public SoraKaraKonoAbility(AbilityCore<SoraKaraKonoAbility> core) {
        super(core);
        this.setDisplayName(SORA_KARA_KONO);
    }

    @Override
    public int getHeightDifference(PlayerEntity player) {
        // Returns 35 for every player.
        return 35;
    }

    @Override
    public float getSpeedMultiplier(PlayerEntity player) {
        // Example: a player whom WyHelper reports as in combat gets the 0.5 multiplier; out of
        // combat it is raised to 0.91.
        float speed = .5f;
        if (!WyHelper.isInCombat(player)) {
            speed = .91f;
        }
        return speed;
    }

    /**
     * Declared after DESCRIPTION, which static initialization must already have set when
     * addDescriptionLine reads it. The core is built with AbilityType.PASSIVE.
     */
    public static final AbilityCore<SoraKaraKonoAbility> INSTANCE = new AbilityCore.Builder<SoraKaraKonoAbility>("Sora Kara Kono", AbilityCategory.DEVIL_FRUITS, AbilityType.PASSIVE, SoraKaraKonoAbility::new)
    .addDescriptionLine(DESCRIPTION).build();
}
