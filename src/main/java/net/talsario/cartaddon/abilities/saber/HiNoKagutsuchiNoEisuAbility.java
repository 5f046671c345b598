/*
 * Runs a charged sword-style ability. A use event checks the caster, then starts a 40-tick charge
 * whose component calls three callbacks in turn. The start callback clears hit tracking. Each
 * charge tick slows the user, damages targets in a race-scaled line when the interval allows,
 * spawns coloured particles, swings the arm and plays a sound. The end callback makes a last sweep
 * and starts the cooldown. The damage interval, colour and particle details are per-instance state
 * kept between ticks, and unlocking needs a player with the matching fighting style and a finished
 * quest.
 */
package net.talsario.cartaddon.abilities.saber;

import java.awt.Color;
import java.util.List;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.network.play.server.SAnimateHandPacket;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraft.world.server.ServerWorld;
import net.talsario.cartaddon.abilities.yoru.BlackBladeWildSlashAbility;
import net.talsario.cartaddon.api.helpers.AbilityLimits;
import net.talsario.cartaddon.init.CartParticleEffects;
import net.talsario.cartaddon.init.CartQuests;
import net.talsario.cartaddon.init.CartValues;
import net.talsario.cartaddon.particles.effects.saber.HiNoKagNoEisuParticleEffect;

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
import xyz.pixelatedw.mineminenomi.api.abilities.components.HitTrackerComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ProjectileComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RangeComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceType;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.api.helpers.HakiHelper;
import xyz.pixelatedw.mineminenomi.api.util.Interval;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.IEntityStats;
import xyz.pixelatedw.mineminenomi.data.entity.quests.IQuestData;
import xyz.pixelatedw.mineminenomi.data.entity.quests.QuestDataCapability;
import xyz.pixelatedw.mineminenomi.init.ModEffects;
import xyz.pixelatedw.mineminenomi.init.ModI18n;
import xyz.pixelatedw.mineminenomi.init.ModSounds;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class HiNoKagutsuchiNoEisuAbility extends Ability {

    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "hi_no_kagutsuchi_no_eisu",
            ImmutablePair.of("The user slashes the air rapidly, dealing damage to targets in front of them. (Fruitless)", null));
    /**
     * This cooldown value feeds both the tooltip and startCooldown at charge end, so the two show
     * the same number.
     */
    private static final float COOLDOWN = 800;
    private static final int CHARGE_TIME = 40;
    private static final float DAMAGE = 10;
    private static final float RANGE = 6;

    /**
     * Kept across charge ticks, so the line attack in duringChargeEvent runs only on ticks this
     * interval allows, not on every tick.
     */
    private final Interval damageInterval = new Interval(5);

    /**
     * The tooltip lines come from the same constants the behaviour uses, except the end sweep,
     * whose length, width and damage are written inline.
     */
    public static final AbilityCore<HiNoKagutsuchiNoEisuAbility> INSTANCE = new AbilityCore.Builder("Hi no Kagutsuchi no Eisu", AbilityCategory.STYLE, HiNoKagutsuchiNoEisuAbility::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, DealDamageComponent.getTooltip(DAMAGE), ChargeComponent.getTooltip(CHARGE_TIME),
                    CooldownComponent.getTooltip(COOLDOWN), RangeComponent.getTooltip(RANGE, RangeComponent.RangeType.LINE))
            .addAdvancedDescriptionLine(ProjectileComponent.getProjectileTooltips())
            .setSourceHakiNature(SourceHakiNature.IMBUING)
            .setSourceType(SourceType.SLASH)
            .setUnlockCheck(HiNoKagutsuchiNoEisuAbility::canUnlock)
            .build();

    /**
     * The callbacks fire in the order start, tick while charging, end, so hits are cleared before
     * the first damage tick.
     */
    private final ChargeComponent chargeComponent = new ChargeComponent(this)
            .addStartEvent(this::startChargeEvent)
            .addTickEvent(this::duringChargeEvent)
            .addEndEvent(this::endChargeEvent);
    private final DealDamageComponent dealDamageComponent = new DealDamageComponent(this);
    private final RangeComponent rangeComponent = new RangeComponent(this);
    private final AnimationComponent animationComponent = new AnimationComponent(this);
    private final HitTrackerComponent hitTrackerComponent = new HitTrackerComponent(this);
    
	//Base Haki overuse limit for this move
	public static int overuse = 1000;
	/**
	 * Starts red. Only players get their haoshoku colour swapped in, so for other entities it
	 * stays red.
	 */
	private Color color = new Color(0xFF0000);
	/**
	 * One details object is reused for every particle spawn, and its colour is overwritten each
	 * tick.
	 */
	private HiNoKagNoEisuParticleEffect.Details particleDetails = new HiNoKagNoEisuParticleEffect.Details();

    /**
     * Adds the components so the framework can drive them, adds use checks for swordsmen and
     * fruitless users, and hooks onUseEvent.
     */
    public HiNoKagutsuchiNoEisuAbility(AbilityCore<BlackBladeWildSlashAbility> core) {
        super(core);
        this.isNew = true;
        this.addComponents(chargeComponent, dealDamageComponent, rangeComponent,
                animationComponent, hitTrackerComponent);
        this.addCanUseCheck(AbilityHelper::canUseSwordsmanAbilities);
        this.addCanUseCheck(AbilityLimits::fruitless);
        this.addUseEvent(this::onUseEvent);
    }

    /**
     * Each failing check returns early, so the charge starts only when the infusion, overuse and
     * sword checks all pass.
     */
    private void onUseEvent(LivingEntity entity, IAbility ability) {
        // Haoshoku infusion check
    	if (!HakiHelper.hasInfusionActive(entity) && entity instanceof PlayerEntity) {
    		// Non-players skip the infusion requirement, because the condition needs both no
    		// infusion and a player entity.
    		entity.func_145747_a(new StringTextComponent("You need to activate Hao Infusion to use this move!"), entity.func_110124_au());
    		return; // stop ability use if not active
    		}
    	
    	// Inside the challenge dimension the overuse limit is skipped entirely.
    	if (!WyHelper.isInChallengeDimension(entity.field_70170_p)) { // Only do Overuse check outside of Challenge Dimension
    		
    	// Overuse check
    	IEntityStats props = EntityStatsCapability.get(entity);
		// Humans get 70 percent of the base limit. With overuse at 1000 their threshold is
		// (int)(1000 * .7) = 700, while other races use the full 1000.
		boolean isOnMaxOveruse = HakiHelper.checkForHakiOveruse(entity, props.isHuman() ? (int)(overuse * .7) : overuse);
		if (isOnMaxOveruse) return; // stop ability use if on max Overuse
    	}
	
        if (!AbilityHelper.canUseSwordsmanAbilities(entity)) {
            entity.func_145747_a(new TranslationTextComponent(ModI18n.ABILITY_MESSAGE_NEED_SWORD), entity.func_110124_au());
            return;
        }

        // From here the charge component drives the flow through the three callbacks.
        this.chargeComponent.startCharging(entity, CHARGE_TIME);
    }

    private void startChargeEvent(LivingEntity entity, IAbility ability) {
        // Resets tracked hits so targets from an earlier cast are not excluded.
        this.hitTrackerComponent.clearHits();
    }

    private void duringChargeEvent(LivingEntity entity, IAbility ability) {
    	// Hao particle color stuff
    	if (entity instanceof PlayerEntity) color = new Color(HakiHelper.getHaoshokuColour(entity));
        // The colour is pushed into the details every tick, before both particle spawns below.
        particleDetails.setColor(color.getRGB());
        
        // The effect lasts 5 ticks at amplifier 1 and is reapplied on each charge tick, so it
        // stays on for the whole charge.
        entity.func_195064_c(new EffectInstance(Effects.field_76421_d, 5, 1, false, false));

        if (this.damageInterval.canTick()) {
        	        	
            List<LivingEntity> targets = this.rangeComponent.getTargetsInLine(entity, 8 * AbilityLimits.raceScaleRange(entity), 6 * AbilityLimits.raceScaleWidth(entity));

            for(LivingEntity target : targets) {
            	// Anti-knockback goes on every target in the line for 10 ticks, whether or not it
            	// is hit.
            	target.func_195064_c(new EffectInstance(ModEffects.ANTI_KNOCKBACK.get(), 10, 0, false, false));
            	if (this.hitTrackerComponent.canHit(target)) {
            		// The 2-tick movement block is applied only when hurtTarget reports that
            		// damage landed.
            		if (this.dealDamageComponent.hurtTarget(entity, target, DAMAGE)) {
            			target.func_195064_c(new EffectInstance(ModEffects.MOVEMENT_BLOCKED.get(), 2, 1, false, false));
            		}
            	}
            	// Clearing after each target leaves the tracker empty when the next interval tick
            	// comes round.
            	this.hitTrackerComponent.clearHits();
            }
        }
        
        // Particles are centred on the ray trace hit point, which lies within 4 times the width
        // factor of the user.
        RayTraceResult mop = WyHelper.rayTraceBlocksAndEntities(entity, 4 * AbilityLimits.raceScaleWidth(entity));
        double x = mop.func_216347_e().field_72450_a + WyHelper.randomDouble() * (2 * AbilityLimits.raceScaleWidth(entity));
        double z = mop.func_216347_e().field_72449_c + WyHelper.randomDouble() * (2 * AbilityLimits.raceScaleWidth(entity));
        double y = mop.func_216347_e().field_72448_b + WyHelper.randomDouble() * (2 * AbilityLimits.raceScaleWidth(entity));

        // The second burst uses twice the random spread of the first, so the two spawns scatter at
        // different radii.
        double x2 = mop.func_216347_e().field_72450_a + WyHelper.randomDouble() * (4 * AbilityLimits.raceScaleWidth(entity));
        double z2 = mop.func_216347_e().field_72449_c + WyHelper.randomDouble() * (4 * AbilityLimits.raceScaleWidth(entity));
        double y2 = mop.func_216347_e().field_72448_b + WyHelper.randomDouble() * (4 * AbilityLimits.raceScaleWidth(entity));

        WyHelper.spawnParticleEffect(CartParticleEffects.HI_NO_KAG_EISU.get(), entity, x, y, z, particleDetails);
        WyHelper.spawnParticleEffect(CartParticleEffects.HI_NO_KAG_EISU.get(), entity, x2, y2, z2, particleDetails);

        // The ServerWorld cast is reached only off the client. The packet lets tracking clients
        // show the arm swing.
        if (!entity.field_70170_p.func_201670_d())
            ((ServerWorld) entity.field_70170_p).func_72863_F().func_217216_a(entity, new SAnimateHandPacket(entity, 0));
        // Played at the user's position on every charge tick, at volume 3 and pitch 0.87.
        entity.field_70170_p.func_184133_a(null, entity.func_233580_cy_(), ModSounds.LIGHTNING_TELEPORT.get(), SoundCategory.PLAYERS, 3.0F, 0.87F);
    }

    private void endChargeEvent(LivingEntity entity, IAbility ability) {
    	if (!entity.field_70170_p.func_201670_d())
    		((ServerWorld) entity.field_70170_p).func_72863_F().func_217216_a(entity, new SAnimateHandPacket(entity, 0));
        // The closing sweep uses a fixed length of 8 and width of 6, without the race scaling used
        // during the charge.
        List<LivingEntity> targets = this.rangeComponent.getTargetsInLine(entity, 8, 6);

        for(LivingEntity target : targets) {
        	target.func_195064_c(new EffectInstance(ModEffects.ANTI_KNOCKBACK.get(), 10, 0, false, false));
        	if (this.hitTrackerComponent.canHit(target)) {
        		// The closing hit deals a flat 15 rather than DAMAGE, so it is stronger than each
        		// charge-tick hit of 10.
        		if (this.dealDamageComponent.hurtTarget(entity, target, 15)) {
        			target.func_195064_c(new EffectInstance(ModEffects.MOVEMENT_BLOCKED.get(), 2, 1, false, false));
        		}
        	}
        	this.hitTrackerComponent.clearHits();
        }
        // Leaves no tracked hits behind for the next cast.
        this.hitTrackerComponent.clearHits();
        // The cooldown starts only once the charge has ended, so it does not count down during the
        // 40 charge ticks.
        this.cooldownComponent.startCooldown(entity, COOLDOWN);
    }

    /**
     * Non-players can never unlock this ability.
     */
    private static boolean canUnlock(LivingEntity entity) {
        if (!(entity instanceof PlayerEntity))
            return false;

        final PlayerEntity player = (PlayerEntity) entity;

        IEntityStats props = EntityStatsCapability.get(player);
        IQuestData questProps = QuestDataCapability.get(player);
        // Both conditions are needed: the SABER fighting style and the finished SABER_TRIAL_07
        // quest.
        return (props.getFightingStyle().equals(CartValues.SABER) && questProps.hasFinishedQuest(CartQuests.SABER_TRIAL_07));
    }

}
