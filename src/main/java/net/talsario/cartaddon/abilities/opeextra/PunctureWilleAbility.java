/*
 * Runs a charged lightning strike that needs an active K-Room, and only while Shock Wille is off.
 * The first use starts a 200-long charge. While charging, the user is held in place and a small
 * preview bolt follows in front of them. Past half charge, range and damage grow. A second use
 * past half charge, or full charge, ends the charge. The end event checks that K-Room Anesthesia
 * is still continuous and marks it used. It then fires a large bolt for show and damages every
 * living entity in a line with the accumulated damage. The cooldown always starts.
 */
package net.talsario.cartaddon.abilities.opeextra;

import java.awt.Color;
import java.util.List;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.Direction;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AnimationComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ChargeComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DealDamageComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RangeComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RequireMorphComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceElement;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.api.math.VectorHelper;
import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityDataCapability;
import xyz.pixelatedw.mineminenomi.data.entity.ability.IAbilityData;
import xyz.pixelatedw.mineminenomi.entities.projectiles.goro.LightningEntity;
import xyz.pixelatedw.mineminenomi.init.ModAnimations;
import xyz.pixelatedw.mineminenomi.init.ModEffects;
import xyz.pixelatedw.mineminenomi.init.ModSounds;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class PunctureWilleAbility extends Ability {

	private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("mineminenomi", "puncture_wille", 
			ImmutablePair.of("The user charges their next devastating attack, which has more range and more damage the longer it is charged. §aThis attack focuses on brute force. (Can use at 50% charge!)§r",
					new Object[] { "§a" + Math.round(19.999998f) + "%§r"}));
    private static final int COOLDOWN = 700;
    
	public static final AbilityCore<PunctureWilleAbility> INSTANCE = new AbilityCore.Builder("Puncture Wille", AbilityCategory.DEVIL_FRUITS, PunctureWilleAbility::new).addDescriptionLine(DESCRIPTION)
			.addDescriptionLine(AbilityDescriptionLine.NEW_LINE, RequireMorphComponent.getTooltip())
			.addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, DealDamageComponent.getTooltip(100, 200), ChargeComponent.getTooltip(200), CooldownComponent.getTooltip(COOLDOWN), RangeComponent.getTooltip(55, 95, RangeComponent.RangeType.LINE))
			.setSourceElement(SourceElement.LIGHTNING).setSourceHakiNature(SourceHakiNature.SPECIAL).build();
	
    private final ChargeComponent chargeComponent = new ChargeComponent(this).addStartEvent(this::startChargeEvent).addTickEvent(this::tickChargeEvent).addEndEvent(this::endChargeEvent);
	private final RangeComponent rangeComponent = new RangeComponent(this);
	private final AnimationComponent animationComponent = new AnimationComponent(this);
	private final DealDamageComponent dealDamageComponent = new DealDamageComponent(this);
	
    /**
     * Both start at 55 and are reset in startChargeEvent, so each charge builds from the same
     * base.
     */
    private float range = 55;
    private float damage = 55;
    /**
     * Set whenever a condition fails during or at the end of charging; it suppresses the strike
     * but not the cooldown.
     */
    private boolean canceled = false;
    /**
     * Server-side preview bolt shown during charging; null between respawns and on the client.
     */
    private LightningEntity bolt;
	
    public PunctureWilleAbility(AbilityCore<PunctureWilleAbility> core) { 
        super(core);
        this.isNew = true;
        this.addComponents(dealDamageComponent, animationComponent, rangeComponent, chargeComponent);
        this.addCanUseCheck(AbilityHelper::canUseSwordsmanAbilities);
        this.addUseEvent(this::useEvent);
    }
	
    private void useEvent(LivingEntity user, IAbility ability) {
        // Each new use re-checks these conditions, so a press while charging is also ignored if
        // K-Room has dropped.
        if (!ReworkedOpeHelper.hasKRoomActive(user)) {
            user.func_145747_a(new StringTextComponent("You need to activate K-Room!"), user.func_110124_au());
            return;
        }
        if (ReworkedOpeHelper.checkShockActive(user)) {
            user.func_145747_a(new StringTextComponent("Puncture Wille cannot be used alongside Shock Wille!"), user.func_110124_au());
            return;
        }
        if (!chargeComponent.isCharging()) {
            chargeComponent.startCharging(user, 200f);
        } else {
            // Presses below half charge do nothing, so the strike cannot be released early; at 200
            // that means a charge time of at least 100.
            if(chargeComponent.getChargePercentage() >= 0.5) {
            	chargeComponent.stopCharging(user);
            }
        }
    }
    
	private void startChargeEvent(LivingEntity user, IAbility ability) {
		range = 55;
		damage = 55;
		canceled = false;
		animationComponent.start(user, ModAnimations.POINT_WEAPON);
	}
    
	private void tickChargeEvent(LivingEntity user, IAbility ability) {
        // A 2-tick effect reapplied every tick keeps the user rooted only for as long as charging
        // lasts.
        user.func_195064_c(new EffectInstance(ModEffects.MOVEMENT_BLOCKED.get(), 2, 0, false, false));
		if (!user.field_70170_p.field_72995_K) {
            BlockRayTraceResult trace = WyHelper.rayTraceBlocks(user, 0.25);
			// The preview is placed at the block the user's short ray trace hits. It is pushed one
			// block along the user's horizontal facing and uses the current range as its length.
			if (bolt == null) {
                Direction dir = Direction.func_176733_a(user.field_70177_z);
                Vector3d hitVec = trace.func_216347_e().func_72441_c(dir.func_82601_c(), dir.func_96559_d(), dir.func_82599_e());
                bolt = new LightningEntity(user, hitVec.field_72450_a, hitVec.field_72448_b, hitVec.field_72449_c, user.field_70177_z, user.field_70125_A, range, 10.0F, getCore());
                bolt.setColor(new Color(7794405));
                // Lifetime is 1.2 times the maximum charge time, so the preview would outlast the
                // charge even if nothing removed it.
                bolt.setMaxLife((int) (chargeComponent.getMaxChargeTime() * 1.2F));
                bolt.setDamage(0.0F);
                bolt.setSize(0.15F);
                bolt.setBranches(8);
                bolt.setSegments(1);
                bolt.setLightningMimic(false);
                user.field_70170_p.func_217376_c(bolt);
            } else {
                Direction dir = Direction.func_176733_a(user.field_70177_z);
                Vector3d hitVec = trace.func_216347_e().func_72441_c(dir.func_82601_c(), dir.func_96559_d(), dir.func_82599_e());
                bolt.func_70012_b(hitVec.field_72450_a, hitVec.field_72448_b, hitVec.field_72449_c, user.field_70177_z, user.field_70125_A);
                // Every 10 ticks of charge time the preview is removed and nulled. The next tick
                // spawns a fresh one, which picks up the range grown since.
                if (chargeComponent.getChargeTime() % 10 == 0 && bolt != null) {
                    bolt.func_70106_y();
                    bolt = null;
                }
            }
		}
		// Past half charge, range and damage grow every 10 ticks
		if (chargeComponent.getChargePercentage() >= 0.5) {
			if(chargeComponent.getChargeTime() % 10 == 0) {
				range += 4;
				damage += 10;
			}
		}
		// Losing K-Room or the sword mid-charge cancels the charge; stopCharging then runs the end
		// event with canceled set.
		if (!ReworkedOpeHelper.hasKRoomActive(user)) {
            user.func_145747_a(new StringTextComponent("K-Room needs to be active!"), user.func_110124_au());
            canceled = true;
            chargeComponent.stopCharging(user);
        } else if (!AbilityHelper.canUseSwordsmanAbilities(user)) {
            user.func_145747_a(new StringTextComponent("You need a sword to use this ability!"), user.func_110124_au());
            canceled = true;
            chargeComponent.stopCharging(user);
        }
	}
	
	private void endChargeEvent(LivingEntity user, IAbility ability) {
		// The preview is removed before anything else, so it never lingers after a charge,
		// cancelled or not.
		if (bolt != null) {
			bolt.func_70106_y();
			bolt = null;
		}
		animationComponent.stop(user);
		
		IAbilityData props = AbilityDataCapability.get(user);
    	KRoomAnesthesiaAbility abl = props.getEquippedAbility(KRoomAnesthesiaAbility.INSTANCE);
		
		// The strike needs K-Room Anesthesia equipped and still continuous. If so it is flagged as
		// used; if not, the strike is cancelled.
		if(abl != null && abl.isContinuous()) {
			abl.setAbilityUsed(true);
		} else {
			canceled = true;
		}
		
		if(!canceled) {
			user.field_70170_p.func_184133_a((PlayerEntity)null, user.func_233580_cy_(), ModSounds.EL_THOR_SFX.get(), SoundCategory.PLAYERS, 20.0F, 1.75F);
	
			// beamDistance is the straight distance from the user to where a ray of the full range
			// hits.
			RayTraceResult mop = WyHelper.rayTraceBlocks(user, range);
	        double beamDistance = Math.sqrt(user.func_70092_e(mop.func_216347_e().field_72450_a, mop.func_216347_e().field_72448_b, mop.func_216347_e().field_72449_c));
	        
	        float size = 0.4F;
	        // The visual length is range minus 5 plus beamDistance. For a range of 55 and a hit 20
	        // blocks away it is 70.
	        float length = range - 5;
	        // The bolt starts 1.15 above the user's position, rotated by body yaw.
	        Vector3d pos = VectorHelper.calculateRotationBasedOffsetPosition(user.func_213303_ch(), user.field_70761_aq, 0, 1.15, 0);
	        LightningEntity bolt = new LightningEntity(user, pos.field_72450_a, pos.field_72448_b, pos.field_72449_c, user.field_70177_z, user.field_70125_A, length + (float)beamDistance, 20.0F, getCore());
	        bolt.setBlocksAffectedLimit(4000);
	        bolt.setMaxLife(55);
	        // The bolt itself deals no damage; it only carries the explosion and visuals. All
	        // damage comes from the line query below.
	        bolt.setDamage(0);
	        bolt.setExplosion(4, true);
	    	bolt.setSize(size);
	    	bolt.setBoxSizeDivision(1);
	        bolt.setColor(new Color(373482));
	        bolt.setAngle(100);
	    	bolt.setTargetTimeToReset(60);
	        bolt.disableExplosionKnockback();
	        bolt.setBranches(1);
	        bolt.setSegments(1);
	        user.field_70170_p.func_217376_c(bolt);
	        
	        // Targets are gathered along a line of the same range, with width 5.5. Each is rooted
	        // and made knockback-immune for 40 before it takes the accumulated damage.
	        List<LivingEntity> list = rangeComponent.getTargetsInLine(user, range, 5.5F);
			for (LivingEntity target : list) {
				target.func_195064_c(new EffectInstance(ModEffects.MOVEMENT_BLOCKED.get(), 40, 0, false, false));
				target.func_195064_c(new EffectInstance(ModEffects.ANTI_KNOCKBACK.get(), 40, 0, false, false));
				dealDamageComponent.hurtTarget(user, target, damage);
			}
		}
		
		// Reached on every end path, so a cancelled charge still costs the full 700 cooldown.
		cooldownComponent.startCooldown(user, COOLDOWN);
	}
}
