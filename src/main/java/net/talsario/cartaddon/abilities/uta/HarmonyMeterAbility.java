/*
 * Keeps an energy value between 0 and 100, starting full. On the server it refills every 5 ticks:
 * by 15 while an equipped WorldOfEndlessSongAbility is continuous, otherwise by 1. addEnergy is
 * the single clamped entry point for changes. Each call sends the passive data to a player owner.
 * On the client, a gauge component draws an icon and the value. The value is stored in and
 * restored from NBT under "energy".
 */
package net.talsario.cartaddon.abilities.uta;

import com.mojang.blaze3d.matrix.MatrixStack;

import java.awt.Color;
import java.text.DecimalFormat;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.text.ITextComponent;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import org.apache.commons.lang3.tuple.ImmutablePair;
import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityType;
import xyz.pixelatedw.mineminenomi.api.abilities.PassiveAbility2;
import xyz.pixelatedw.mineminenomi.api.abilities.components.GaugeComponent;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.api.helpers.RendererHelper;
import xyz.pixelatedw.mineminenomi.api.util.Interval;
import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityDataCapability;
import xyz.pixelatedw.mineminenomi.data.entity.ability.IAbilityData;
import xyz.pixelatedw.mineminenomi.init.ModResources;
import xyz.pixelatedw.mineminenomi.packets.server.ability.SUpdatePassiveAbilityDataPacket;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;
import xyz.pixelatedw.mineminenomi.wypi.WyNetwork;

public class HarmonyMeterAbility extends PassiveAbility2 {
    private static final int MAX_ENERGY = 100;

    /**
     * Math.round(19.999998f) is 20, so the argument text is "§a20%§r".
     */
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "harmony_meter",
            new Pair[] { ImmutablePair.of("The user generates §aEnergy§r to enhance duration of status effects and potency of abilities.",
                    new Object[] { "§a" + Math.round(19.999998f) + "%§r" }) });

    public static final AbilityCore<HarmonyMeterAbility> INSTANCE = new AbilityCore.Builder<>("Harmony Meter", AbilityCategory.DEVIL_FRUITS, AbilityType.PASSIVE, HarmonyMeterAbility::new)
            .addDescriptionLine(DESCRIPTION)
            .build();

    private double energy = MAX_ENERGY;
    // Regenerates energy every 5 ticks
    private Interval energyRegenerationInterval = new Interval(5);

    public HarmonyMeterAbility(AbilityCore<HarmonyMeterAbility> ability) {
        super(ability);

        if (super.isClientSide()) {
            // The gauge is only attached on the client side, where rendering happens.
            GaugeComponent gaugeComponent = new GaugeComponent(this, (player, matrixStack, posX, posY, gaugeAbility) -> renderGauge(player, matrixStack, posX, posY, (HarmonyMeterAbility) gaugeAbility));
            super.addComponents(gaugeComponent);
        }

        super.addDuringPassiveEvent(this::duringPassive);
    }

    private void duringPassive(LivingEntity entity) {
        // Regeneration runs only on the server. The client copy changes through the packet sent
        // from addEnergy.
        if (!entity.field_70170_p.field_72995_K) {
            IAbilityData abilityProps = AbilityDataCapability.get(entity);
            
            WorldOfEndlessSongAbility worldOfEndlessSongAbility = abilityProps.getEquippedAbility(WorldOfEndlessSongAbility.INSTANCE);
            boolean songActive = worldOfEndlessSongAbility != null && worldOfEndlessSongAbility.isContinuous();
            
            if (this.energyRegenerationInterval.canTick()) {
                // From 0, normal regeneration needs 100 intervals (500 ticks). With the song
                // active it needs 7 intervals (35 ticks), since 7 × 15 = 105 is clamped to 100.
                this.addEnergy(entity, songActive ? 15 : 1);
            }
        }
    }

    private static final ResourceLocation DEFAULT_ICON = new ResourceLocation("cartaddon", "textures/abilities/harmony_meter.png");
    private static final ResourceLocation ALT_ICON = new ResourceLocation("cartaddon", "textures/abilities/harmony_meter_full.png");
    /**
     * DISPLAY is static and shared by all instances. It is rewritten on every render call before
     * use.
     */
    private static ResourceLocation DISPLAY;

    @OnlyIn(Dist.CLIENT)
    private void renderGauge(PlayerEntity player, MatrixStack matrixStack, int posX, int posY, HarmonyMeterAbility ability) {
        Minecraft mc = Minecraft.func_71410_x();
        mc.func_110434_K().func_110577_a(ModResources.WIDGETS);

        DISPLAY = DEFAULT_ICON;
        if (isFull()) {
            DISPLAY = ALT_ICON;
        }

        RendererHelper.drawIcon(DISPLAY, matrixStack, posX, posY - 38, 0, 32, 32);
        DecimalFormat energyFormat = new DecimalFormat("#0.0");
        String energy = energyFormat.format(ability.energy);
        // The text is centred on posX + 15 by subtracting half its pixel width. The "#0.0" pattern
        // shows 7.5 as "7.5" and full as "100.0".
        WyHelper.drawStringWithBorder(mc.field_71466_p, matrixStack, energy, posX + 15 - mc.field_71466_p.func_78256_a(energy) / 2, posY - 25, Color.WHITE.getRGB());
    }

    public void addEnergy(LivingEntity entity, double energy) {
        // Negative amounts drain energy and stop at 0. The packet goes out on every call, even
        // when clamping leaves the value unchanged.
        this.energy = MathHelper.func_151237_a(this.energy + energy, 0, MAX_ENERGY);
        if (entity instanceof PlayerEntity) {
            WyNetwork.sendTo(new SUpdatePassiveAbilityDataPacket(entity, this), (PlayerEntity) entity);
        }
    }

    public double getEnergy() {
        return this.energy;
    }

    public double getMaxEnergy() {
        return MAX_ENERGY;
    }
    
    public boolean isFull() {
        // Exact equality holds because the clamp returns exactly 100.0 once the sum reaches or
        // passes the maximum.
        return this.getEnergy() == this.getMaxEnergy();
    }

    public void resetEnergy() {
        // Sets energy straight to 0, without the clamp or the sync packet that addEnergy sends.
        this.energy = 0;
    }

    @Override
    public CompoundNBT save(CompoundNBT nbt) {
        nbt = super.save(nbt);
        nbt.func_74780_a("energy", this.energy);
        return nbt;
    }

    @Override
    public void load(CompoundNBT nbt) {
        super.load(nbt);
        // CompoundNBT returns 0.0 for a missing key, so data saved without "energy" loads as
        // empty.
        this.energy = nbt.func_74769_h("energy");
    }
}
