/*
 * Defines a swordsman drop-hit ability that launches the user upward and forward, trails a
 * haki-coloured lightning discharge behind them, and resolves an explosion around them on landing.
 * The start event needs Hao infusion (for players), no maximum haki overuse outside challenge
 * dimensions, and a held sword, and it stops the continuity if any of these fails. During
 * continuity each server tick creates the discharge once and then moves it with the user; its size
 * and style come from the user's total haki experience read at creation. onLanding damages and
 * debuffs visible targets within RANGE and spawns a short burst. The discharge field is the shared
 * state, and landing, the end event and touching ground or water all clear it through
 * safelyRemoveDischarge.
 */
package net.talsario.cartaddon.abilities.swordsmanextra;

import java.awt.Color;
import java.util.List;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.network.play.server.SAnimateHandPacket;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraft.world.server.ServerWorld;
import net.talsario.cartaddon.entities.projectiles.swordsmenextra.PandemoniumProjectile;
import net.talsario.cartaddon.particles.effects.ryusoken.GroundCrackParticleEffect;

import org.apache.commons.lang3.tuple.ImmutablePair;
import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.DropHitAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AnimationComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DealDamageComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.PoolComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ProjectileComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RangeComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.AbilityDamageSource;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceElement;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceType;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.api.helpers.HakiHelper;
import xyz.pixelatedw.mineminenomi.data.entity.haki.HakiDataCapability;
import xyz.pixelatedw.mineminenomi.data.entity.haki.IHakiData;
import xyz.pixelatedw.mineminenomi.entities.LightningDischargeEntity;
import xyz.pixelatedw.mineminenomi.init.ModAbilityKeys;
import xyz.pixelatedw.mineminenomi.init.ModAbilityPools;
import xyz.pixelatedw.mineminenomi.init.ModAnimations;
import xyz.pixelatedw.mineminenomi.init.ModDamageSource;
import xyz.pixelatedw.mineminenomi.init.ModEffects;
import xyz.pixelatedw.mineminenomi.init.ModI18n;
import xyz.pixelatedw.mineminenomi.init.ModSounds;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class PandemoniumAbility extends DropHitAbility {
	/**
	 * Static, so one particle effect object is shared by all instances; it is spawned at the
	 * landing point.
	 */
	private static final GroundCrackParticleEffect PARTICLES = new GroundCrackParticleEffect();
	
	/**
	 * Shown in the tooltip as 500 ticks, while endContinuityEvent actually starts COOLDOWN - 260,
	 * which is 240 ticks.
	 */
	private static final int COOLDOWN = 500;
	/**
	 * Radius of the landing area search, also shown in the tooltip as an area range.
	 */
	private static final float RANGE = 4.5F;
	private static final float DAMAGE = 60.0F;
	/**
	 * Public, static and mutable: it is the threshold passed to checkForHakiOveruse, and changing
	 * it affects every instance at once.
	 */
	public static int overuse = 3000;
	
	/**
	 * Null until the first server tick of a run creates it, and set back to null by
	 * safelyRemoveDischarge, so each run builds a fresh entity.
	 */
	private LightningDischargeEntity discharge;
	/**
	 * Java's Color(int) ignores the alpha bits, so this starts as pure red. Only players overwrite
	 * it with their haoshoku colour, and the landing burst also uses it.
	 */
	private Color color = new Color(0x00FF0000);
	/**
	 * radius and haoMastery are recalculated only when a player's discharge is created.
	 */
	private int radius = 0;
	private int haoMastery = 0;
	
	private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "pandemonium", new Pair[] {
					ImmutablePair.of("The user leaps into the air, surrounded by conquering lightning, and crashes down in a violent explosion.", (Object)null) });
	public static final AbilityCore<PandemoniumAbility> INSTANCE = new AbilityCore.Builder<PandemoniumAbility>("Pandemonium", AbilityCategory.STYLE, PandemoniumAbility::new)
			.addDescriptionLine(DESCRIPTION)
			.addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, CooldownComponent.getTooltip(COOLDOWN), DealDamageComponent.getTooltip(DAMAGE), RangeComponent.getTooltip(RANGE, RangeComponent.RangeType.AOE))
			.setSourceHakiNature(SourceHakiNature.IMBUING)
			.setSourceType(SourceType.SLASH)
			.setSourceElement(SourceElement.EXPLOSION)
			.build();
	
	private final DealDamageComponent dealDamageComponent = new DealDamageComponent(this);
	private final RangeComponent rangeComponent = new RangeComponent(this);
	private final AnimationComponent animationComponent = new AnimationComponent(this);
	private final ProjectileComponent projectileComponent = new ProjectileComponent(this, this::createProjectile);
	

	public PandemoniumAbility(AbilityCore<PandemoniumAbility> core) {
		super(core);
		addComponents(this.animationComponent, this.dealDamageComponent, this.rangeComponent, this.projectileComponent);
		// The continuity events and continuousComponent come from the DropHitAbility superclass.
		this.continuousComponent.addStartEvent(100, this::onStartContinuityEvent);
		this.continuousComponent.addTickEvent(100, this::duringContinuity);
        this.continuousComponent.addEndEvent(100, this::endContinuityEvent);
		// The same check is repeated in the start event so that the user gets a message before the
		// continuity is stopped.
		this.addCanUseCheck(AbilityHelper::canUseSwordsmanAbilities);
	}
	
	/**
	 * The leap, sound and animation are applied only after every check below passes. A failed
	 * check stops the continuity.
	 */
	private void onStartContinuityEvent(LivingEntity entity, IAbility ability) {
        // Only players need active infusion; non-player entities skip this check entirely.
        if (!HakiHelper.hasInfusionActive(entity) && entity instanceof PlayerEntity) {
			entity.func_145747_a(new StringTextComponent("You need to activate Hao Infusion to use this move!"), entity.func_110124_au());
			this.continuousComponent.stopContinuity(entity);
			return;
		}
		
		// The overuse limit is not checked in challenge dimensions.
		if (!WyHelper.isInChallengeDimension(entity.field_70170_p)) {
			boolean isOnMaxOveruse = HakiHelper.checkForHakiOveruse(entity, overuse);
			
			if (isOnMaxOveruse) {
				this.continuousComponent.stopContinuity(entity);
				return;
			}
		}
		
		if (!AbilityHelper.canUseSwordsmanAbilities(entity)) {
			entity.func_145747_a(new TranslationTextComponent(ModI18n.ABILITY_MESSAGE_NEED_SWORD), entity.func_110124_au());
			this.continuousComponent.stopContinuity(entity);
        	return;
		}

		Vector3d speed = WyHelper.propulsion(entity, 1.0, 1.0);
		// The horizontal push follows the facing from propulsion, while the vertical speed is
		// fixed at 1.12 whatever the view angle.
		AbilityHelper.setDeltaMovement(entity, speed.field_72450_a, 1.12, speed.field_72449_c);
		entity.field_70170_p.func_184133_a(null, entity.func_233580_cy_(), ModSounds.HAKI_RELEASE_SFX.get(), SoundCategory.PLAYERS, 3F, 1F);
		this.animationComponent.start(entity, ModAnimations.WEAPON_SLAM);
	}


	   /**
	    * Server only, because the discharge is a world entity that is added and removed on the
	    * server.
	    */
	   private void duringContinuity(LivingEntity entity, IAbility ability) {
	        if (entity.field_70170_p.field_72995_K) {
	            return;
	        }
	        
	        // Creation needs both a null field and a player, so non-player users never get a
	        // discharge and the block below does nothing for them.
	        if (this.discharge == null && entity instanceof PlayerEntity) {
	            this.color = new Color(HakiHelper.getHaoshokuColour(entity));
	            IHakiData hakiProps = HakiDataCapability.get(entity);
	            // Total haki experience divided by 100 picks the tier: 100 exp gives 1.0, so
	            // radius 10 and mastery 0; 150 gives 1.5, so 25 and 1; 200 gives 2.0, so 40 and 2.
	            float haoLevel = hakiProps.getTotalHakiExp() / 100.0F;
	            if (haoLevel <= 1.0F) {
	                this.radius = 10;
	                this.haoMastery = 0;
	            } else if (haoLevel <= 1.75F) {
	                this.radius = 25;
	                this.haoMastery = 1;
	            } else {
	                this.radius = 40;
	                this.haoMastery = 2;
	            }
	            
	            this.discharge = new LightningDischargeEntity(entity, entity.func_226277_ct_(), entity.func_226278_cu_() + 1.5, entity.func_226281_cx_(), entity.field_70177_z, entity.field_70125_A);
	            this.discharge.setAliveTicks(-1);
	            this.discharge.setUpdateRate(8);
	            // The length is twice the radius, so 20, 50 or 80 for the three tiers.
	            this.discharge.setLightningLength((float)(this.radius * 2));
	            this.discharge.setColor(new Color(0, 0, 0, 100));
	            this.discharge.setOutlineColor(this.color);
	            this.discharge.setRenderTransparent();
	            this.discharge.setDetails(16);
	            // Mastery 2 doubles the density to 32, while only mastery 0 adds a split.
	            int density = this.haoMastery == 2 ? 32 : 16;
	            this.discharge.setDensity(density);
	            this.discharge.setSize(1.0F);
	            this.discharge.setSkipSegments(1);
	            if (this.haoMastery == 0) {
	                this.discharge.setSplit();
	            }
	            
	            entity.field_70170_p.func_217376_c(this.discharge);
	        }
	        
	        if (this.discharge != null) {
	            // The discharge is removed when the user dies, stands on ground or is in water.
	            // Removal resets the field to null, so a later tick of the same run creates a new
	            // discharge if these conditions no longer hold.
	            if (!entity.func_70089_S() || entity.func_233570_aj_() || entity.func_70090_H()) {
	                this.safelyRemoveDischarge();
	                return;
	            }
	            
	            // The discharge is spawned 1.5 above the feet but then held at 1.0 above them
	            // while it follows.
	            this.discharge.func_70107_b(entity.func_226277_ct_(), entity.func_226278_cu_() + 1.0, entity.func_226281_cx_());
	        }
	        
	    }
	   
	   /**
	    * Collects living entities within RANGE and drops the user from the list, then hits each
	    * remaining target that the hit tracker allows and that the user can see.
	    */
	   public void onLanding(LivingEntity entity) {
		    List<LivingEntity> targets = this.rangeComponent.getTargetsInArea(entity, RANGE);
		    targets.remove(entity);
		    
		    AbilityDamageSource source = (AbilityDamageSource) ModDamageSource.causeAbilityDamage(entity, this.getCore()).setSlash();
		    for(LivingEntity target : targets) {
		        if (this.hitTrackerComponent.canHit(target) && entity.func_70685_l(target)) {
		            // Effects apply only when the damage lands: dizzy for 80 ticks, anti-knockback
		            // for 60 and movement block for 20. For 100 ticks it also disables abilities
		            // whose pool contains TEKKAI_LIKE.
		            if (this.dealDamageComponent.hurtTarget(entity, target, DAMAGE, source)) {
		            	target.func_195064_c(new EffectInstance(ModEffects.DIZZY.get(), 80));
		                target.func_195064_c(new EffectInstance(ModEffects.ANTI_KNOCKBACK.get(), 60));
		                target.func_195064_c(new EffectInstance(ModEffects.MOVEMENT_BLOCKED.get(), 20));
		                AbilityHelper.disableAbilities(target, 100, (abl) -> {
		                    return abl.hasComponent(ModAbilityKeys.POOL) && ((PoolComponent)abl.getComponent(ModAbilityKeys.POOL).get()).containsPool(ModAbilityPools.TEKKAI_LIKE);
		                });
		            }
		        }
		    }
		    

	      if (!entity.field_70170_p.field_72995_K) {
			  
	            // The swing packet depends on the list size after removing the user, so it is sent
	            // even if every target failed the hit or sight checks.
	            if (targets.size() > 0) {
	            	  ((ServerWorld) entity.field_70170_p).func_72863_F().func_217216_a(entity, new SAnimateHandPacket(entity, 0));
	            }

	            PARTICLES.spawn(entity, entity.field_70170_p, entity.func_226277_ct_(), entity.func_226278_cu_(), entity.func_226281_cx_(), 60.0D, -90.0F, 0.0F);
	            entity.field_70170_p.func_184133_a(null, entity.func_233580_cy_(), ModSounds.GENERIC_EXPLOSION.get(), SoundCategory.PLAYERS, 5F, 1F);
	            LightningDischargeEntity burst = new LightningDischargeEntity(entity, entity.func_226277_ct_(), entity.func_226278_cu_() + 1.5, entity.func_226281_cx_(), entity.field_70177_z, entity.field_70125_A);
	            // The burst lives 20 ticks and is longer, denser and larger than the trailing
	            // discharge.
	            burst.setAliveTicks(20);
	            burst.setUpdateRate(5);
	            burst.setLightningLength(50.0F);
	            burst.setColor(new Color(0, 0, 0, 100));
	            burst.setOutlineColor(color);
	            burst.setRenderTransparent();
	            burst.setDetails(16);
	            burst.setDensity(32);
	            burst.setSize(2.0F);
	            burst.setSplit();
	            entity.field_70170_p.func_217376_c(burst);
	        }
		    
		    // Runs on both sides; on the client the field only becomes null, since the removal
		    // itself is limited to the server.
		    this.safelyRemoveDischarge();
		}
	   
	   private void endContinuityEvent(LivingEntity entity, IAbility ability) {
	        this.animationComponent.stop(entity);
	        this.safelyRemoveDischarge();
	        // 500 minus 260 gives a 240 tick cooldown, starting when the continuity ends.
	        this.cooldownComponent.startCooldown(entity, COOLDOWN - 260);
	    }
	   
	   /**
	    * Only a server-side world removes the entity, and any exception from the removal is
	    * swallowed. The field is nulled in every case, so calling this twice, as landing followed
	    * by the end event does, is harmless.
	    */
	   private void safelyRemoveDischarge() {
	        if (this.discharge != null) {
	            if (this.discharge.field_70170_p != null && !this.discharge.field_70170_p.field_72995_K) {
	                try {
	                    this.discharge.func_70106_y();
	                } catch (Exception e) {
	                }
	            }

	            this.discharge = null;
	        }

	    }
	   
	   /**
	    * Factory for projectileComponent; it gives the entity ownership of a new
	    * PandemoniumProjectile in the entity's world.
	    */
	   private PandemoniumProjectile createProjectile(LivingEntity entity) {
	        return new PandemoniumProjectile(entity.field_70170_p, entity);
	    }

}
