/*
 * Keeps a luck counter between 0 and threshold and spends it to cancel or reduce incoming hits.
 * duringPassiveEvent adds one point whenever the regeneration interval ticks. It also keeps an
 * effect refreshed at an amplifier equal to the counter. onDamageTaken, hooked through the
 * damage-taken component, spends one point per qualifying hit. Other abilities such as
 * BorrowedLuckAbility add points through addValue. Each addValue call sends an update packet to a
 * player owner, and save and load carry the value across saving.
 */
package net.talsario.cartaddon.abilities.raki;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.systems.RenderSystem;

import java.awt.Color;
import java.text.DecimalFormat;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.DamageSource;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.ITextComponent;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityType;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.PassiveAbility2;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AbilityComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DamageTakenComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.GaugeComponent;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.api.helpers.RendererHelper;
import xyz.pixelatedw.mineminenomi.api.util.Interval;
import xyz.pixelatedw.mineminenomi.init.ModEffects;
import xyz.pixelatedw.mineminenomi.init.ModResources;
import xyz.pixelatedw.mineminenomi.packets.server.ability.SUpdatePassiveAbilityDataPacket;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;
import xyz.pixelatedw.mineminenomi.wypi.WyNetwork;

public class LuckMeterAbility extends PassiveAbility2 {

    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "luck_meter",
            ImmutablePair.of("For every amount of luck the user has, they can dodge one hit 90% of the time. The other 10% they take 75% of the total damage. (Luck regenerates 1 amount every 20s)", new Object[] { "\u00a7a" + Math.round(19.999998F) + "%\u00a7r" })
    );

    public static final AbilityCore<LuckMeterAbility> INSTANCE;
	/**
	 * Current luck. At runtime only addValue and resetEnergy change it, and load restores it.
	 */
	public double value = 0;
	/**
	 * Upper bound for value. It is not written by save, so after load it keeps its initial 10.
	 */
	public double threshold = 10;
    private static final ResourceLocation DEFAULT_ICON = new ResourceLocation("cartaddon", "textures/abilities/luck_meter.png");
    private final DamageTakenComponent damageTakenComponent;
    private Interval energyRegenerationInterval;

    public LuckMeterAbility(AbilityCore core) {
        super(core);
        // The length of 300 sets how often one point is regained.
        this.energyRegenerationInterval = new Interval(300);
        // The ATTACK state routes incoming attacks to onDamageTaken so it can rewrite the damage.
        this.damageTakenComponent = new DamageTakenComponent(this, this::onDamageTaken, DamageTakenComponent.DamageState.ATTACK);
        this.addDuringPassiveEvent(this::duringPassiveEvent);
        super.addComponents(new AbilityComponent[]{this.damageTakenComponent});
        // The gauge is only drawn, so it is added only on the client side.
        if (super.isClientSide()) {
            GaugeComponent gaugeComponent = new GaugeComponent(this, (player, matrixStack, posX, posY, ability) -> {
                renderGauge(player, matrixStack, posX, posY, (LuckMeterAbility) ability);
            });
            super.addComponents(new AbilityComponent[]{gaugeComponent});
        }

    }

    public void duringPassiveEvent(LivingEntity entity) {
        if (!entity.field_70170_p.field_72995_K) {
            if (this.energyRegenerationInterval.canTick()) {
                this.addValue(entity, 1);
            }
            // The amplifier equals the counter, for example 4 luck gives amplifier 4. The 10-tick
            // duration is reapplied on each pass, so the effect lapses shortly after luck reaches
            // 0.
            if(value > 0) {
                entity.func_195064_c(new EffectInstance(Effects.field_188425_z, 10, (int)this.value, false, false, false));
            }
        }
    }

    @OnlyIn(Dist.CLIENT)
    public void renderGauge(PlayerEntity player, MatrixStack matrixStack, int posX, int posY, LuckMeterAbility ability) {
        RenderSystem.enableBlend();
        Minecraft mc = Minecraft.func_71410_x();
        mc.func_110434_K().func_110577_a(ModResources.WIDGETS);
        RendererHelper.drawIcon(DEFAULT_ICON, matrixStack, posX, posY - 38, 0.0f, 32, 32.0F);
        DecimalFormat energyFormat = new DecimalFormat("#0");
        // The "#0" pattern prints the counter as a whole number.
        String energy = energyFormat.format(this.value);
        Color col = Color.WHITE;
		// Turns green only on an exact match. This works because addValue sets value to threshold
		// itself when clamping.
		if(this.value == this.threshold) {
		col = Color.GREEN;
		}
		// Centres the text over the 32-pixel icon by subtracting half the measured string width
		// from posX + 15.
		WyHelper.drawStringWithBorder(mc.field_71466_p, matrixStack, energy, posX + 15 - mc.field_71466_p.func_78256_a(energy)/2, posY - 25,col.getRGB());
    }
	
	
	//keeps the value between 0 and the threshold
	public void addValue(LivingEntity entity, double adjustment) {
		// Example: value 9, threshold 10 and adjustment 3 give 12, which is not below 10, so value
		// becomes 10. Any positive gain also removes DIZZY from the entity.
		if(adjustment > 0) {
			if(value + adjustment < threshold) {
				value += adjustment;
			} else {
				value = threshold;
			}
			if(entity.func_70644_a(ModEffects.DIZZY.get())) {
				entity.func_195063_d(ModEffects.DIZZY.get());
			}
		} else if (adjustment < 0) {
			// Example: value 0 with adjustment -1 would give -1, so the counter is reset to 0
			// instead. A zero adjustment changes nothing but still sends the packet.
			if(value + adjustment < 0) {
				this.resetEnergy();
			} else {
			value += adjustment;
			}
		}
		// Only players receive the sync packet; other entities keep the change on this side only.
		if(entity instanceof PlayerEntity) {
			WyNetwork.sendTo(new SUpdatePassiveAbilityDataPacket(entity, this), (PlayerEntity) entity);
		}
	}
	
    @Override
    public CompoundNBT save(CompoundNBT nbt) {
        nbt = super.save(nbt);
        nbt.func_74780_a("value", this.value);
        return nbt;
    }

    @Override
    public void load(CompoundNBT nbt) {
        super.load(nbt);
        this.value = nbt.func_74769_h("value");
    }

    public float onDamageTaken(LivingEntity entity, IAbility ability, DamageSource source, float damage) {
        if (!super.isPaused()) {
			// This one source is always cancelled while the ability is not paused, even with no
			// luck left, and it costs no point.
			if(source == DamageSource.field_76379_h) {
				return 0;
			}
            // Example: with 2 luck, an 8-damage hit spends one point. A roll below 10 out of 0–99
            // (10 chances in 100) lets 6.0 through; otherwise no damage is taken. Hits of 3 or
            // less pass in full and cost nothing.
            if (value > 0 && damage > 3) {
                this.addValue(entity, -1);
				int randomValue = entity.field_70170_p.field_73012_v.nextInt(100);
				if (randomValue < 10)
				{
					return damage * 0.75f;
				}
                return 0.0f;
            }
        }
        return damage;
    }
	
	public double getEnergy() {
		return this.value;
	}
	
	public double getMaxEnergy() {
		return this.threshold;
	}
	
	/**
	 * Exact equality holds once addValue clamps value to threshold.
	 */
	public boolean isFull() {
		return getEnergy() == getMaxEnergy();
	}
	
	public void resetEnergy() {
		this.value = 0;
	}
	
	static {
        INSTANCE = new AbilityCore.Builder("Luck Meter", AbilityCategory.DEVIL_FRUITS, AbilityType.PASSIVE, LuckMeterAbility::new).addDescriptionLine(DESCRIPTION).build();
    }
}
