// Stand-in for xyz.pixelatedw.mineminenomi.init.ModResources (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.init;

import net.minecraft.util.ResourceLocation;

public class ModResources
{
    public static final ResourceLocation ART_OF_WEATHER = new ResourceLocation("mineminenomi", "textures/gui/art_of_weather.png");
    public static final ResourceLocation BLACK_LEG = new ResourceLocation("mineminenomi", "textures/gui/black_leg.png");
    public static final ResourceLocation BRAWLER = new ResourceLocation("mineminenomi", "textures/gui/brawler.png");
    public static final ResourceLocation DARKNESS = new ResourceLocation("mineminenomi", "textures/gui/darkness.png");
    public static final ResourceLocation HOT_BOILING_SPECIAL_ARM = new ResourceLocation("mineminenomi", "textures/gui/hot_boiling_special_arm.png");
    public static final ResourceLocation NULL_ENTITY_TEXTURE = new ResourceLocation("mineminenomi", "textures/gui/null_entity_texture.png");
    public static final ResourceLocation PERK_ICON = new ResourceLocation("mineminenomi", "textures/gui/perk_icon.png");
    public static final ResourceLocation WIDGETS = new ResourceLocation("mineminenomi", "textures/gui/widgets.png");
}
