/*
 * Keeps a server-side count from 0 to MAX_STACKS that drops by one each time an 8-second timer
 * effect runs out. While the count is full, it switches four equipped Santoryu abilities into
 * their alternate modes, and otherwise back to standard. addStacks is the way to change the count:
 * it clamps the new value, re-arms the timer effect and syncs the passive to the owning player.
 * The passive tick handler handles the decay and the mode switches, while tick clears the count
 * and the timer while the passive is paused. On the client a gauge draws the ability icon with the
 * current count, and save and load persist the count under the key stack.
 */
package net.talsario.cartaddon.abilities.santoryu;

import com.mojang.blaze3d.matrix.MatrixStack;

import java.awt.Color;
import java.text.DecimalFormat;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.text.ITextComponent;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.talsario.cartaddon.init.CartEffects;
import net.talsario.cartaddon.init.CartQuests;
import net.talsario.cartaddon.init.CartValues;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityType;
import xyz.pixelatedw.mineminenomi.api.abilities.PassiveAbility2;
import xyz.pixelatedw.mineminenomi.api.abilities.components.GaugeComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.StackComponent;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.api.helpers.RendererHelper;
import xyz.pixelatedw.mineminenomi.api.util.Interval;
import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityDataCapability;
import xyz.pixelatedw.mineminenomi.data.entity.ability.IAbilityData;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.IEntityStats;
import xyz.pixelatedw.mineminenomi.data.entity.quests.IQuestData;
import xyz.pixelatedw.mineminenomi.data.entity.quests.QuestDataCapability;
import xyz.pixelatedw.mineminenomi.init.ModAbilityKeys;
import xyz.pixelatedw.mineminenomi.init.ModResources;
import xyz.pixelatedw.mineminenomi.packets.server.ability.SUpdatePassiveAbilityDataPacket;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;
import xyz.pixelatedw.mineminenomi.wypi.WyNetwork;

public class HellPressurePassive extends PassiveAbility2 {
    /**
     * Upper clamp for addStacks, and the count at which duringPassiveEvent switches abilities to
     * their empowered modes.
     */
    public static int MAX_STACKS = 5;

    public StackComponent stackComponent = new StackComponent(this, 0);

    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "hell_pressure",
            ImmutablePair.of("Protects the user and heals them back up when damage is taken, has an initial reserve of §a%s Energy§r which increases with time and decreses with each heal.", new Object[] { 100 }));

    public static final AbilityCore<HellPressurePassive> INSTANCE = new AbilityCore.Builder<>("Hell Pressure", AbilityCategory.STYLE, AbilityType.PASSIVE, HellPressurePassive::new)
            .addDescriptionLine(DESCRIPTION)
            .setUnlockCheck(HellPressurePassive::canUnlock)
            .build();

    public Interval cooldownInterval = new Interval(10 * 20);

    /**
     * The count this class actually reads and writes; it is a double, but addStacks truncates
     * every result to a whole number, so adding 0.5 to 2 leaves 2.
     */
    private double stack = 0;
    /**
     * Timer effect length in ticks (160, eight seconds); one stack decays each time it lapses.
     */
    private final int DURATION = 8 * 20;

    public HellPressurePassive(AbilityCore<?> core)
    {
        super((AbilityCore<HellPressurePassive>) core);

        // The gauge is only added on the client, where renderGauge can run; the stack component is
        // added on both sides.
        if (super.isClientSide()) {
            GaugeComponent gaugeComponent = new GaugeComponent(this, (player, matrixStack, posX, posY, ability) -> renderGauge(player, matrixStack, posX, posY, (HellPressurePassive) ability));
            super.addComponents(gaugeComponent);
        }

        addComponents(this.stackComponent);

        addDuringPassiveEvent(this::duringPassiveEvent);
    }

    @Override
    public void tick(LivingEntity entity) {
        // While paused on the server, the timer effect is dropped and the count is cleared, then
        // the passive is sent to the player because resetStacks does not sync on its own; this
        // repeats on every tick the passive stays paused.
        if (!entity.field_70170_p.field_72995_K)
        {
            if (this.isPaused())
            {
                if (entity.func_70644_a(CartEffects.HELL_PRESSURE_TIMER.get())) {
                    entity.func_195063_d(CartEffects.HELL_PRESSURE_TIMER.get());
                }
                this.resetStacks();

                if (entity instanceof PlayerEntity)
                    WyNetwork.sendTo(new SUpdatePassiveAbilityDataPacket(entity, this), (PlayerEntity) entity);
            }
        }
        super.tick(entity);
    }


    private void duringPassiveEvent(LivingEntity entity) {
        // Decay and mode switching are settled only on the server.
        if (entity.field_70170_p.field_72995_K)
            return;

        // The timer effect is absent only after it has expired or been removed. So with 5 stacks
        // the count falls to 4 when the timer lapses, then drops once every 160 ticks, reaching 0
        // after about 800 ticks.
        if (stack > 0) {
            if (!entity.func_70644_a(CartEffects.HELL_PRESSURE_TIMER.get())) {
                this.addStacks(entity, -1);
                entity.func_195064_c(new EffectInstance(CartEffects.HELL_PRESSURE_TIMER.get(), DURATION, 0));
            }
        }

        // Once the count is zero, the timer left by the last decrement is removed, so no decay is
        // pending at zero.
        if (stack <= 0 && entity.func_70644_a(CartEffects.HELL_PRESSURE_TIMER.get())) {
            entity.func_195063_d(CartEffects.HELL_PRESSURE_TIMER.get());
        }

        // Each ability lookup below is null-checked, so abilities that are not equipped are
        // skipped.
        IAbilityData abilityProps = AbilityDataCapability.get(entity);

        // Full stacks switch the equipped Santoryu abilities to their empowered modes
        if (stack >= MAX_STACKS) {
            // The modes are set again on every passive tick while the count stays full, not only
            // when it first reaches MAX_STACKS.
            KokujoOTatsumakiAbility kokujoOTatsumakiAbility = abilityProps.getEquippedAbility(KokujoOTatsumakiAbility.INSTANCE);
            if (kokujoOTatsumakiAbility != null) {
                kokujoOTatsumakiAbility.getComponent(ModAbilityKeys.ALT_MODE).ifPresent((component) -> {
                    component.setMode(entity, KokujoOTatsumakiAbility.Mode.KOKUJO_O_TATSUMAKI);
                });
            }

            OniGiriAbility oniGiriAbility = abilityProps.getEquippedAbility(OniGiriAbility.INSTANCE);
            if (oniGiriAbility != null) {
                oniGiriAbility.getComponent(ModAbilityKeys.ALT_MODE).ifPresent((component) -> {
                    component.setMode(entity, OniGiriAbility.Mode.RENGOKU_ONI_GIRI);
                });
            }

            SantoryuOgiSanzenSekaiAbility santoryuOgiSanzenSekaiAbility = abilityProps.getEquippedAbility(SantoryuOgiSanzenSekaiAbility.INSTANCE);
            if (santoryuOgiSanzenSekaiAbility != null) {
                santoryuOgiSanzenSekaiAbility.getComponent(ModAbilityKeys.ALT_MODE).ifPresent((component) -> {
                    component.setMode(entity, SantoryuOgiSanzenSekaiAbility.Mode.DAISEN_SEKAI);
                });
            }

            ToraGariAbility toraGariAbility = abilityProps.getEquippedAbility(ToraGariAbility.INSTANCE);
            if (toraGariAbility != null) {
                toraGariAbility.getComponent(ModAbilityKeys.ALT_MODE).ifPresent((component) -> {
                    component.setMode(entity, ToraGariAbility.Mode.Ul_TORA_GARI);
                });
            }
        } else {
            // Below full, every tick resets the same four abilities to STANDARD, so dropping from
            // 5 to 4 reverts their modes on the next passive tick.
            KokujoOTatsumakiAbility kokujoOTatsumakiAbility = abilityProps.getEquippedAbility(KokujoOTatsumakiAbility.INSTANCE);
            if (kokujoOTatsumakiAbility != null) {
                kokujoOTatsumakiAbility.getComponent(ModAbilityKeys.ALT_MODE).ifPresent((component) -> {
                    component.setMode(entity, KokujoOTatsumakiAbility.Mode.STANDARD);
                });
            }

            OniGiriAbility oniGiriAbility = abilityProps.getEquippedAbility(OniGiriAbility.INSTANCE);
            if (oniGiriAbility != null) {
                oniGiriAbility.getComponent(ModAbilityKeys.ALT_MODE).ifPresent((component) -> {
                    component.setMode(entity, OniGiriAbility.Mode.STANDARD);
                });
            }

            SantoryuOgiSanzenSekaiAbility santoryuOgiSanzenSekaiAbility = abilityProps.getEquippedAbility(SantoryuOgiSanzenSekaiAbility.INSTANCE);
            if (santoryuOgiSanzenSekaiAbility != null) {
                santoryuOgiSanzenSekaiAbility.getComponent(ModAbilityKeys.ALT_MODE).ifPresent((component) -> {
                    component.setMode(entity, SantoryuOgiSanzenSekaiAbility.Mode.STANDARD);
                });
            }

            ToraGariAbility toraGariAbility = abilityProps.getEquippedAbility(ToraGariAbility.INSTANCE);
            if (toraGariAbility != null) {
                toraGariAbility.getComponent(ModAbilityKeys.ALT_MODE).ifPresent((component) -> {
                    component.setMode(entity, ToraGariAbility.Mode.STANDARD);
                });
            }
        }
    }

    public void addStacks(LivingEntity entity, double amount) {
        // Clamps to 0..MAX_STACKS and truncates to a whole number: with 4 stacks, adding 3 gives 5
        // and adding -6 gives 0.
        this.stack = (int) MathHelper.func_151237_a(this.stack + amount, 0.0D, MAX_STACKS);
        // Every change, including a decrease, restarts the 160-tick timer, so the next decay is a
        // full timer away.
        entity.func_195064_c(new EffectInstance(CartEffects.HELL_PRESSURE_TIMER.get(), DURATION, 0));
        // Only player entities are sent the updated passive data; other entities keep the count on
        // the server alone.
        if (entity instanceof PlayerEntity) {
            WyNetwork.sendTo(new SUpdatePassiveAbilityDataPacket(entity, this), (PlayerEntity) entity);
        }
    }

    @OnlyIn(Dist.CLIENT)
    private void renderGauge(PlayerEntity player, MatrixStack matrixStack, int posX, int posY, HellPressurePassive ability) {
        Minecraft mc = Minecraft.func_71410_x();

        mc.func_110434_K().func_110577_a(ModResources.WIDGETS);

        // The icon sits 38 pixels above posY, and the count text is drawn over it below.
        RendererHelper.drawAbilityIcon(INSTANCE, matrixStack, posX, posY - 38, 0, 32, 32);

        // The #0 pattern prints the count with no decimals; since addStacks stores whole numbers,
        // a count of 3 shows as 3.
        DecimalFormat energyFormat = new DecimalFormat("#0");
        String energy = energyFormat.format(stack);
        // The text is centred on posX + 15 by subtracting half its pixel width, 25 pixels above
        // posY.
        WyHelper.drawStringWithBorder(mc.field_71466_p, matrixStack, energy, posX + 15 - mc.field_71466_p.func_78256_a(energy) / 2, posY - 25, Color.WHITE.getRGB());
    }

    public double getStacks() {
        return this.stack;
    }

    public boolean isFull() {
        // An exact comparison is enough for counts set through addStacks, which never exceed
        // MAX_STACKS.
        return this.stack == MAX_STACKS;
    }

    public void resetStacks() {
        // Clears the count without touching the timer effect or syncing; tick handles both when it
        // calls this.
        this.stack = 0;
    }

    @Override
    public CompoundNBT save(CompoundNBT nbt) {
        nbt = super.save(nbt);
        // The count is written as a double under the key stack, and load reads the same key back.
        nbt.func_74780_a("stack", this.stack);
        return nbt;
    }

    @Override
    public void load(CompoundNBT nbt) {
        super.load(nbt);
        // A tag without the key reads as 0.0, and the loaded value is not clamped to MAX_STACKS.
        this.stack = nbt.func_74769_h("stack");
    }

    private static boolean canUnlock(LivingEntity entity) {
        // Only players can unlock it, and only with the Santoryu fighting style and
        // SANTORYU_TRIAL_01 finished.
        if (!(entity instanceof PlayerEntity))
            return false;

        PlayerEntity player = (PlayerEntity) entity;
        IEntityStats props = EntityStatsCapability.get(player);
        IQuestData questProps = QuestDataCapability.get(player);

        return props.getFightingStyle().equals(CartValues.SANTORYU) && questProps.hasFinishedQuest(CartQuests.SANTORYU_TRIAL_01);
    }
}
