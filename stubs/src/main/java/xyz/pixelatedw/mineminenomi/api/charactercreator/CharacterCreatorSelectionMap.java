// Stand-in for xyz.pixelatedw.mineminenomi.api.charactercreator.CharacterCreatorSelectionMap (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.api.charactercreator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import net.minecraft.util.ResourceLocation;
import xyz.pixelatedw.mineminenomi.abilities.DummyAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class CharacterCreatorSelectionMap
{
    public static final AbilityCore<DummyAbility> SWORDSMAN_DAMAGE_PERK = perk("Swordsman Damage");
    public static final AbilityCore<DummyAbility> SNIPER_ACCURACY_PERK = perk("Sniper Accuracy");
    public static final AbilityCore<DummyAbility> SNIPER_GOGGLES_PERK = perk("Sniper Goggles");
    public static final AbilityCore<DummyAbility> BRAWLER_DAMAGE_PERK = perk("Brawler Damage");
    public static final AbilityCore<DummyAbility> BLACK_LEG_DAMAGE_PERK = perk("Black Leg Damage");
    public static final AbilityCore<DummyAbility> BLACK_LEG_SPEED_PERK = perk("Black Leg Speed");

    /**
     * A perk stands for its phantom key (e.g. "mineminenomi:swordsman_damage"), as the mod's own perks do.
     */
    private static AbilityCore<DummyAbility> perk(String name)
    {
        return new AbilityCore.Builder<DummyAbility>(name, AbilityCategory.STYLE, DummyAbility::new).setPhantomKey(new ResourceLocation("mineminenomi", WyHelper.getResourceName(name))).build();
    }

    public static HashMap<String, SelectionInfo> createSelectionMap()
    {
        return new HashMap<>();
    }

    public static class SelectionInfo
    {
        private final ResourceLocation texture;
        private final List<AbilityCore<?>> topAbilities = new ArrayList<>();
        private final List<AbilityCore<?>> bottomAbilities = new ArrayList<>();

        public SelectionInfo(ResourceLocation texture)
        {
            this.texture = texture;
        }

        public ResourceLocation getTexture()
        {
            return this.texture;
        }

        public SelectionInfo addTopAbilities(AbilityCore<?>... abilities)
        {
            this.topAbilities.addAll(Arrays.asList(abilities));
            return this;
        }

        public SelectionInfo addBottomAbilities(AbilityCore<?>... abilities)
        {
            this.bottomAbilities.addAll(Arrays.asList(abilities));
            return this;
        }

        public List<AbilityCore<?>> getTopAbilities()
        {
            return this.topAbilities;
        }

        public List<AbilityCore<?>> getBottomAbilities()
        {
            return this.bottomAbilities;
        }
    }
}
