// Stand-in for xyz.pixelatedw.mineminenomi.screens.CharacterCreatorScreen (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.screens;

import net.minecraft.client.gui.screen.Screen;
import net.minecraft.util.text.StringTextComponent;

/**
 * The screen where a new player picks a faction, race and fighting style. Shows nothing in the
 * stand-in.
 */
public class CharacterCreatorScreen extends Screen
{
    private static String[] STYLES = new String[0];
    private static String[] RACES = new String[0];
    private int selectedId;

    public CharacterCreatorScreen()
    {
        super(new StringTextComponent(""));
    }

    public int getSelectedId()
    {
        return this.selectedId;
    }
}
