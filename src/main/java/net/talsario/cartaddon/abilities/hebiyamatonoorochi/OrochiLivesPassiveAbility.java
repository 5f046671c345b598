/*
 * Works out how many of nine heads an entity has from the ratio of two entity values, and turns
 * that count into short effects or an on-screen label. getCurrentHeads is the shared helper: the
 * passive callback uses it to pick an OROCHI_HEADS or OROCHI_HEADLESS effect, and the client-only
 * gauge uses it to draw the count. The ability needs the OROCHI_SLITHER morph and also passes a
 * can-use check through OrochiHelper.
 */
package net.talsario.cartaddon.abilities.hebiyamatonoorochi;

import com.mojang.blaze3d.matrix.MatrixStack;

import java.awt.Color;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.text.ITextComponent;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.talsario.cartaddon.init.CartEffects;
import net.talsario.cartaddon.init.CartMorphs;

import org.apache.commons.lang3.tuple.ImmutablePair;
import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityType;
import xyz.pixelatedw.mineminenomi.api.abilities.PassiveAbility2;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AbilityComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.GaugeComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RequireMorphComponent;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.api.morph.MorphInfo;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class OrochiLivesPassiveAbility extends PassiveAbility2 {
	
	   /**
	    * Set in the static block at the end of the class, after DESCRIPTION, because the builder
	    * takes the description lines.
	    */
	   public static final AbilityCore<OrochiLivesPassiveAbility> INSTANCE;
	    private static final ITextComponent[] DESCRIPTION;
	    private final RequireMorphComponent requireMorphComponent;

	    // One head per ninth of the entity's max health
	    public static int getCurrentHeads(LivingEntity entity) {
	        // The ratio is tested against eight thresholds, one per ninth, with strict
	        // greater-than. For example, 0.5 passes 0.4444 and returns 5, while a value exactly on
	        // a threshold falls to the lower count. A zero divisor makes the ratio NaN or
	        // infinite: NaN fails every test and yields 1, and positive infinity yields 9.
	        float healthPercent = entity.func_110143_aJ() / entity.func_110138_aP();
	        if (healthPercent > 0.8888889F) {
	            return 9;
	        } else if (healthPercent > 0.7777778F) {
	        	return 8;
	        } else if (healthPercent > 0.6666667F) {
	        	return 7;
	        } else if (healthPercent > 0.5555556F) {
	            return 6;
	        } else if (healthPercent > 0.44444445F) {
	            return 5;
	        } else if (healthPercent > 0.33333334F) {
	            return 4;
	        } else if (healthPercent > 0.22222222F) {
	            return 3;
	        } 	else if (healthPercent > 0.11111111F) {
	            return 2;
	        } else {
	            // Ratios at or below one ninth, including zero or negative ones, end here, so the
	            // result is never below 1.
	            return 1;
	        }
	    }

	    public OrochiLivesPassiveAbility(AbilityCore<OrochiLivesPassiveAbility> core) {
	        super(core);
	        // The extra morph array is empty, so only OROCHI_SLITHER is given.
	        this.requireMorphComponent = new RequireMorphComponent(this, CartMorphs.OROCHI_SLITHER.get(), new MorphInfo[0]);
	        this.addComponents(new AbilityComponent[]{this.requireMorphComponent});
	        this.addCanUseCheck(OrochiHelper::hasSlitherActive);
	        // The gauge is attached only on the client, so the server instance never calls
	        // renderGauge, which is marked client-only.
	        if (super.isClientSide()) {
	            GaugeComponent gaugeComponent = new GaugeComponent(this, (player, matrixStack, posX, posY, ability) -> {
	                this.renderGauge(player, matrixStack, posX, posY, (OrochiLivesPassiveAbility) ability);
	            });
	            this.addComponents(new AbilityComponent[]{gaugeComponent});
	        }

	        this.addDuringPassiveEvent(this::duringPassive);
	    }

	    private void duringPassive(LivingEntity entity) {
			int heads = getCurrentHeads(entity);
            // Checks run from the highest count down, so 7, 8 and 9 heads share the strongest
            // OROCHI_HEADS tier. Each effect lasts only one or two ticks with both flags off, so
            // it holds only while this callback keeps being called.
            if(heads >= 7) {
                entity.func_195064_c(new EffectInstance(CartEffects.OROCHI_HEADS.get(), 2, 3, false, false));
            }else if(heads >= 6) {
                entity.func_195064_c(new EffectInstance(CartEffects.OROCHI_HEADS.get(), 1, 2, false, false));
            }else if(heads >= 5) {
        		entity.func_195064_c(new EffectInstance(CartEffects.OROCHI_HEADS.get(), 1, 1, false, false));
            }else if(heads >= 4) {
                // At 4 and 3 heads the effect switches to OROCHI_HEADLESS with amplifier 2 and
                // then 3; at 1 or 2 heads nothing is applied.
                entity.func_195064_c(new EffectInstance(CartEffects.OROCHI_HEADLESS.get(), 1, 2, false, false));
            }else if(heads >= 3) {
                entity.func_195064_c(new EffectInstance(CartEffects.OROCHI_HEADLESS.get(), 2, 3, false, false));
            }
	    }

	    @OnlyIn(Dist.CLIENT)
	    private void renderGauge(PlayerEntity player, MatrixStack matrixStack, int posX, int posY, OrochiLivesPassiveAbility ability) {
	        Minecraft mc = Minecraft.func_71410_x();
			int heads = getCurrentHeads(player);
	        String text = "Heads: " + heads;
	        // The label's x is posX + 15 minus half of the value the font object returns for the
	        // text, and it is drawn 25 above posY in white with a border.
	        WyHelper.drawStringWithBorder(mc.field_71466_p, matrixStack, text, posX + 15 - mc.field_71466_p.func_78256_a(text) / 2, posY - 25, Color.WHITE.getRGB());
	    }

	    static {
	        DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "orochi_lives_passive", new Pair[]{(Pair) ImmutablePair.of("Makes the user immune to explosions", (String) null)});
	        // Built as a hidden passive devil-fruit ability whose constructor is this class's
	        // constructor reference.
	        INSTANCE = (new AbilityCore.Builder("Orochi Lives Passive", AbilityCategory.DEVIL_FRUITS, AbilityType.PASSIVE, OrochiLivesPassiveAbility::new)).addDescriptionLine(DESCRIPTION).setHidden().build();
	    }

}
