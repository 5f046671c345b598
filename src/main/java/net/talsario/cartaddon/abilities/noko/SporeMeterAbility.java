/*
 * Tracks a spore count for each entity and refills it over time, so other abilities can spend it.
 * A passive event on the server adds 5 spores each time a 40-tick interval elapses. All counts
 * live in one static map shared by every instance, which the static methods read and change under
 * the class lock. On the client, a gauge component draws an icon with the current count.
 */
package net.talsario.cartaddon.abilities.noko;

import com.mojang.blaze3d.matrix.MatrixStack;

import java.awt.Color;
import java.text.DecimalFormat;
import java.util.WeakHashMap;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import org.apache.commons.lang3.tuple.ImmutablePair;
import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityType;
import xyz.pixelatedw.mineminenomi.api.abilities.PassiveAbility2;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AbilityComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.GaugeComponent;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.api.helpers.RendererHelper;
import xyz.pixelatedw.mineminenomi.api.util.Interval;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class SporeMeterAbility extends PassiveAbility2 {
    private static final ResourceLocation DEFAULT_ICON = new ResourceLocation("cartaddon", "textures/abilities/cross_shade.png");
    /**
     * The ceiling addSpores clamps to. At 5 spores per interval, going from 0 to full takes 20
     * intervals.
     */
    private static final int MAX_SPORES = 100;
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText(
        "cartaddon", "spore_meter",
        new Pair[]{ ImmutablePair.of("Maintains and regenerates spores used by Noko abilities.", null) }
    );
    public static final AbilityCore<SporeMeterAbility> INSTANCE = new AbilityCore.Builder(
        "Spore Meter",
        AbilityCategory.DEVIL_FRUITS,
        AbilityType.PASSIVE,
        SporeMeterAbility::new
    ).addDescriptionLine(DESCRIPTION)
    .build();

    /**
     * Keyed weakly by entity, so entries disappear once an entity is no longer referenced. A
     * missing entity counts as 0.
     */
    private static final WeakHashMap<LivingEntity, Integer> sporeMap = new WeakHashMap<>();
    private final Interval regenInterval = new Interval(40); // 2-second regen

    public SporeMeterAbility(AbilityCore<SporeMeterAbility> core) {
        super(core);
        setDisplayIcon(DEFAULT_ICON);
        // The gauge component is attached only on the client, because drawing it needs client
        // classes.
        if (super.isClientSide()) {
            GaugeComponent gaugeComponent = new GaugeComponent(
                this,
                (player, matrixStack, x, y, ability) -> renderGauge(player, matrixStack, x, y, (SporeMeterAbility)ability)
            );
            super.addComponents(gaugeComponent);
        }
        super.addDuringPassiveEvent(this::duringPassive);
    }

    private void duringPassive(LivingEntity entity) {
        // Regenerates only on the server side, and only when the interval allows a tick.
        if(!entity.field_70170_p.field_72995_K && regenInterval.canTick()) {
            addSpores(entity, 5);
        }

    }

    @OnlyIn(Dist.CLIENT)
    private void renderGauge(PlayerEntity player, MatrixStack matrixStack, int posX, int posY, SporeMeterAbility ability) {
        Minecraft mc = Minecraft.func_71410_x();
        mc.func_110434_K().func_110577_a(DEFAULT_ICON);
        // Draws a 32×32 icon whose top sits 38 pixels above posY.
        RendererHelper.drawIcon(DEFAULT_ICON, matrixStack, posX, posY - 38, 0.0F, 32.0F, 32.0F);
        
        // "#0" prints the count with no decimal places.
        DecimalFormat df = new DecimalFormat("#0");
        String spores = df.format(getCurrentSpores(player));
        WyHelper.drawStringWithBorder(mc.field_71466_p, matrixStack, spores,
            posX + 15 - mc.field_71466_p.func_78256_a(spores) / 2,
            posY - 25,
            Color.GREEN.getRGB()
        );
    }

    public static synchronized int getCurrentSpores(LivingEntity entity) {
        // Returns 0 for an entity that has never had spores.
        return sporeMap.getOrDefault(entity, 0);
    }

    public static synchronized void addSpores(LivingEntity entity, int amount) {
        int current = getCurrentSpores(entity);
        // The sum is clamped to 0..MAX_SPORES. For example, 98 + 5 stores 100, and a negative
        // amount can never push the count below 0.
        int newVal = MathHelper.func_76125_a(current + amount, 0, MAX_SPORES);
        sporeMap.put(entity, newVal);
    }

    public static synchronized boolean consumeSpores(LivingEntity entity, int amount) {
        int current = getCurrentSpores(entity);
        // When there are too few spores, the user gets a message and nothing is deducted. For
        // example, 85 spores against a cost of 90 returns false.
        if (current < amount) {
            entity.func_145747_a(new StringTextComponent("Not enough spores!"), entity.func_110124_au());
            return false;
        }
        // Reading and writing happen in one synchronized call, so two consumers cannot both spend
        // the same spores.
        sporeMap.put(entity, current - amount);
        return true;
    }
}
