// Stand-in for xyz.pixelatedw.mineminenomi.init.ModI18nInteractions (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.init;

import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TranslationTextComponent;
import xyz.pixelatedw.mineminenomi.wypi.WyRegistry;

public class ModI18nInteractions
{
    /**
     * As in the other language stubs, the English text given for each key is just the key's words
     * in title case rather than the host mod's real wording.
     */
    public static final ITextComponent ACCEPT_TITLE = new TranslationTextComponent(WyRegistry.registerName("interaction.mineminenomi.accept_title", "Accept Title"));
    public static final ITextComponent BOUNTIES_TITLE = new TranslationTextComponent(WyRegistry.registerName("interaction.mineminenomi.bounties_title", "Bounties Title"));
    public static final ITextComponent CONTINUE_TITLE = new TranslationTextComponent(WyRegistry.registerName("interaction.mineminenomi.continue_title", "Continue Title"));
    public static final ITextComponent NEWS_TITLE = new TranslationTextComponent(WyRegistry.registerName("interaction.mineminenomi.news_title", "News Title"));
    public static final String NOTORIOUS_PIRATE_RUMOR_1_MESSAGE = WyRegistry.registerName("interaction.mineminenomi.notorious_pirate_rumor_1_message", "Notorious Pirate Rumor 1 Message");
    public static final ITextComponent RANDOM_INTRO_1_TITLE = new TranslationTextComponent(WyRegistry.registerName("interaction.mineminenomi.random_intro_1_title", "Random Intro 1 Title"));
    public static final ITextComponent RANDOM_INTRO_2_TITLE = new TranslationTextComponent(WyRegistry.registerName("interaction.mineminenomi.random_intro_2_title", "Random Intro 2 Title"));
}
