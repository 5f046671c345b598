// Stand-in for xyz.pixelatedw.mineminenomi.init.ModValues (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.init;

import net.minecraft.util.ResourceLocation;

public class ModValues
{
    public static final ResourceLocation HUMAN = new ResourceLocation("mineminenomi", "human");
    public static final ResourceLocation FISHMAN = new ResourceLocation("mineminenomi", "fishman");
    public static final ResourceLocation CYBORG = new ResourceLocation("mineminenomi", "cyborg");
    public static final ResourceLocation MINK = new ResourceLocation("mineminenomi", "mink");

    public static final ResourceLocation PIRATE = new ResourceLocation("mineminenomi", "pirate");
    public static final ResourceLocation MARINE = new ResourceLocation("mineminenomi", "marine");
    public static final ResourceLocation BOUNTY_HUNTER = new ResourceLocation("mineminenomi", "bounty_hunter");
    public static final ResourceLocation REVOLUTIONARY = new ResourceLocation("mineminenomi", "revolutionary");
    public static final ResourceLocation BANDIT = new ResourceLocation("mineminenomi", "bandit");
    public static final ResourceLocation CIVILIAN = new ResourceLocation("mineminenomi", "civilian");

    public static final ResourceLocation SWORDSMAN = new ResourceLocation("mineminenomi", "swordsman");
    public static final ResourceLocation SNIPER = new ResourceLocation("mineminenomi", "sniper");
    public static final ResourceLocation DOCTOR = new ResourceLocation("mineminenomi", "doctor");
    public static final ResourceLocation ART_OF_WEATHER = new ResourceLocation("mineminenomi", "art_of_weather");
    public static final ResourceLocation BRAWLER = new ResourceLocation("mineminenomi", "brawler");
    public static final ResourceLocation BLACK_LEG = new ResourceLocation("mineminenomi", "black_leg");
}
