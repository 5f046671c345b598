/*
 * Keeps a copy of the Sun Homie's health in the user's passive ability and shows it on the client
 * as a gauge. On the server, each passive tick reads the equipped SpecialHomieSunAbility and,
 * while it is continuous, copies its health here and sends this ability's data to the owning
 * player. The client instance then draws that synced value next to an icon. The value is also
 * written to and read from NBT, so it survives saving.
 */
package net.talsario.cartaddon.abilities.soru.sun;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.systems.RenderSystem;

import java.text.DecimalFormat;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.talsario.cartaddon.abilities.soru.SoulHelper;
import net.talsario.cartaddon.abilities.soru.SpecialHomieSunAbility;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityType;
import xyz.pixelatedw.mineminenomi.api.abilities.PassiveAbility2;
import xyz.pixelatedw.mineminenomi.api.abilities.components.GaugeComponent;
import xyz.pixelatedw.mineminenomi.api.helpers.RendererHelper;
import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityDataCapability;
import xyz.pixelatedw.mineminenomi.data.entity.ability.IAbilityData;
import xyz.pixelatedw.mineminenomi.init.ModResources;
import xyz.pixelatedw.mineminenomi.packets.server.ability.SUpdatePassiveAbilityDataPacket;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;
import xyz.pixelatedw.mineminenomi.wypi.WyNetwork;

public class SunHomieHealthPassiveAbility extends PassiveAbility2 
{
    public static final AbilityCore<SunHomieHealthPassiveAbility> INSTANCE = new AbilityCore.Builder<SunHomieHealthPassiveAbility>("Sun Homie Health Passive", AbilityCategory.DEVIL_FRUITS, AbilityType.PASSIVE, SunHomieHealthPassiveAbility::new).setHidden().build();
    /**
     * Last health copied from the sun ability; it keeps its old value whenever the sun ability is
     * unequipped or not continuous.
     */
    public double health = 0;
    private static final ResourceLocation DEFAULT_ICON = new ResourceLocation("cartaddon", "textures/abilities/special_homie_sun.png");

    public SunHomieHealthPassiveAbility(AbilityCore core) 
    {
        super(core);
        this.addDuringPassiveEvent(this::duringPassiveEvent);

        // Only client instances get the gauge, which is where it is drawn.
        if (super.isClientSide()) 
        {
            GaugeComponent gaugeComponent = new GaugeComponent(this, (player, matrixStack, posX, posY, ability) -> this.renderGauge(player, matrixStack, posX, posY, (SunHomieHealthPassiveAbility) ability));
            super.addComponents(gaugeComponent);
        }
    }

    public void duringPassiveEvent(LivingEntity entity) 
    {
        // Only the server reads the source health; the client receives it through the packet sent
        // in setHealth.
        if (!entity.level.isClientSide)
        {
            IAbilityData props = AbilityDataCapability.get(entity);
            SpecialHomieSunAbility sun = props.getEquippedAbility(SpecialHomieSunAbility.INSTANCE);
            // A null result means the sun ability is not equipped, and then nothing is synced.
            if (sun != null && sun.isContinuous()) 
            {
                this.setHealth(entity, sun.getHealth());
            }
        }
    }

    @OnlyIn(Dist.CLIENT)
    public void renderGauge(PlayerEntity player, MatrixStack matrixStack, int posX, int posY, SunHomieHealthPassiveAbility ability)
    {     	
    	RenderSystem.enableBlend();
        Minecraft mc = Minecraft.getInstance();
        mc.getTextureManager().bind(ModResources.WIDGETS);
        // Nothing is drawn unless SoulHelper reports the sun ability active for this player.
        if (SoulHelper.isSunAbilityActive(player))
        {
        	// The icon is 32 pixels square, drawn 38 pixels above the gauge position.
        	RendererHelper.drawIcon(DEFAULT_ICON, matrixStack, posX, posY - 38, 0, 32, 32);
        	// One decimal with at least one integer digit: 12.34 becomes "12.3" and 0.5 becomes
        	// "0.5".
        	DecimalFormat formatHealth = new DecimalFormat("#0.0");
        	String healthFormatted = formatHealth.format(this.health);
        	// The text is centred on the icon: posX + 15 minus half its width, so a 20-pixel
        	// string starts at posX + 5; its colour comes from the health value.
        	WyHelper.drawStringWithBorder(mc.font, matrixStack, healthFormatted, posX + 15 - (mc.font.width(healthFormatted) / 2), posY - 25, SoulHelper.getHealthColor(health).getRGB());
        }
    }         

    public void setHealth(LivingEntity entity, double health)
    {
        this.health = health;

        // Only players get the sync packet, and it goes out on every call, which is every passive
        // tick while the sun ability is continuous.
        if (entity instanceof PlayerEntity)
            WyNetwork.sendTo(new SUpdatePassiveAbilityDataPacket(entity, this), (PlayerEntity) entity);
    }

    @Override
    public CompoundNBT save(CompoundNBT compound) 
    {
        compound = super.save(compound);
        compound.putDouble("health", this.health);
        return compound;
    }

    @Override
    public void load(CompoundNBT compound) 
    {
        super.load(compound);
        // A missing "health" key reads as 0.
        this.health = compound.getDouble("health");
    }
}
