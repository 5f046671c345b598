// Stand-in for xyz.pixelatedw.mineminenomi.screens.CharacterCreatorScreen (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.screens;

import net.minecraft.client.gui.screen.Screen;
import net.minecraft.util.text.StringTextComponent;

import xyz.pixelatedw.mineminenomi.api.charactercreator.CharacterCreatorEntry;
import xyz.pixelatedw.mineminenomi.api.charactercreator.ICharacterCreatorEntry;
import xyz.pixelatedw.mineminenomi.init.ModValues;
import xyz.pixelatedw.mineminenomi.wypi.WyRegistry;

/**
 * The screen where a new player picks a faction, race and fighting style. Shows nothing in the
 * stand-in.
 */
public class CharacterCreatorScreen extends Screen
{
    private static String[] STYLES = new String[0];
    private static String[] RACES = new String[0];
    private int selectedId;
    private int page;
    private int minkTextureId;

    public CharacterCreatorScreen()
    {
        super(new StringTextComponent(""));
    }

    public int getSelectedId()
    {
        return this.selectedId;
    }

    /** Whether the race page shows the mink, whose look has a sub-selection (minkTextureId). */
    private boolean isOnMinkPage()
    {
        if (CharacterCreatorEntry.values()[this.page] != CharacterCreatorEntry.RACE || this.selectedId == 0)
            return false;
        ICharacterCreatorEntry entry = CharacterCreatorEntry.RACE.getInfo(this.selectedId - 1);
        return WyRegistry.RACES.getEntries().stream().anyMatch(race -> race.getId().equals(ModValues.MINK) && race.get() == entry);
    }

    private void increaseSelectedPage()
    {
        this.page = (this.page + 1) % CharacterCreatorEntry.values().length;
        this.selectedId = 0;
    }

    private void decreaseSelectedPage()
    {
        this.page = (this.page + CharacterCreatorEntry.values().length - 1) % CharacterCreatorEntry.values().length;
        this.selectedId = 0;
    }
}
