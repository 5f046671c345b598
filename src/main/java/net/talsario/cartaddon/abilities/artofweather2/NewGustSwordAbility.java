/*
 * Implements a Clima-Tact weapon ability that, in its default mode, fires a short burst of gust
 * projectiles and otherwise spends stored weather-ball stacks on one of six tempo effects.
 * altModeHandler reads the heat, cool and thunder stack counts plus the tempo passives the user
 * owns and picks a Mode; useEvent then branches on that Mode. Standard mode runs continuity, which
 * starts the repeater; each repeater trigger shoots a projectile, and the repeater's stop ends
 * continuity. Thunder lance mode starts a charge whose ticks store the aimed point in pos and
 * whose end fires the bolt and deals damage along the line. Each tempo branch shown resets the
 * mode to STANDARD, starts a cooldown and clears all stacks.
 */
package net.talsario.cartaddon.abilities.artofweather2;

import java.awt.Color;
import java.util.ArrayList;
import java.util.List;

import net.talsario.cartaddon.abilities.artofweather2.tempos.NewCycloneTempo;
import net.talsario.cartaddon.abilities.artofweather2.tempos.NewFogTempo;
import net.talsario.cartaddon.abilities.artofweather2.tempos.NewHeatEggTempo;
import net.talsario.cartaddon.abilities.artofweather2.tempos.NewMirageTempo;
import net.talsario.cartaddon.abilities.artofweather2.tempos.NewThunderLanceTempo;
import net.talsario.cartaddon.abilities.artofweather2.tempos.StaticTempo;
import net.talsario.cartaddon.init.CartQuests;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ItemStack;
import net.minecraft.network.IPacket;
import net.minecraft.network.play.server.SAnimateHandPacket;
import net.minecraft.potion.Effect;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.server.ServerWorld;

import org.apache.commons.lang3.tuple.ImmutablePair;
import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.abilities.artofweather.ArtOfWeatherHelper;
import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AbilityComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AltModeComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ChargeComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DealDamageComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.HitTrackerComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ProjectileComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RepeaterComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceElement;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.api.util.Interval;
import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityDataCapability;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.IEntityStats;
import xyz.pixelatedw.mineminenomi.data.entity.quests.IQuestData;
import xyz.pixelatedw.mineminenomi.data.entity.quests.QuestDataCapability;
import xyz.pixelatedw.mineminenomi.entities.mobs.ability.MirageCloneEntity;
import xyz.pixelatedw.mineminenomi.entities.projectiles.artofweather.GustSwordProjectile;
import xyz.pixelatedw.mineminenomi.entities.projectiles.artofweather.MirageTempoCloudEntity;
import xyz.pixelatedw.mineminenomi.entities.projectiles.goro.LightningEntity;
import xyz.pixelatedw.mineminenomi.init.ModDamageSource;
import xyz.pixelatedw.mineminenomi.init.ModEffects;
import xyz.pixelatedw.mineminenomi.init.ModEntityPredicates;
import xyz.pixelatedw.mineminenomi.init.ModParticleEffects;
import xyz.pixelatedw.mineminenomi.items.weapons.ClimaTactItem;
import xyz.pixelatedw.mineminenomi.particles.effects.ParticleEffect;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class NewGustSwordAbility extends Ability {
	
	   /**
	    * Registered under the "cartaddon" namespace with the key "gust_sword"; the pair's second
	    * element is null, so the line has no extra argument.
	    */
	   private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "gust_sword", new Pair[]{ImmutablePair.of("Fires a concentrated wind blast forward, knocking back all enemies that it comes in contact with. Is also used as a trigger for tempos.", (Object)null)});
	    private static final float COOLDOWN = 10.0F;
	    /**
	     * Unlock is decided by canUnlock, and the advanced tooltip shows a cooldown of 10 and the
	     * projectile stats. setSourceHakiNature is called twice in this chain and each call runs
	     * in order.
	     */
	    public static final AbilityCore<NewGustSwordAbility> INSTANCE = new AbilityCore.Builder("Gust Sword", AbilityCategory.STYLE, NewGustSwordAbility::new).addDescriptionLine(DESCRIPTION).addAdvancedDescriptionLine(new AbilityDescriptionLine.IDescriptionLine[]{AbilityDescriptionLine.NEW_LINE, CooldownComponent.getTooltip(10.0F)}).addAdvancedDescriptionLine(ProjectileComponent.getProjectileTooltips()).setSourceHakiNature(SourceHakiNature.SPECIAL).setSourceElement(SourceElement.AIR).setSourceHakiNature(SourceHakiNature.IMBUING).setUnlockCheck(NewGustSwordAbility::canUnlock).build();
	    /**
	     * The repeater and continuity are wired as a loop: the continuity start event starts the
	     * repeater, each repeater trigger shoots, and the repeater's stop event stops continuity,
	     * whose end event stops the repeater and applies the cooldown.
	     */
	    private final RepeaterComponent repeaterComponent = (new RepeaterComponent(this)).addTriggerEvent(this::triggerRepeaterEvent).addStopEvent(this::endRepeaterEvent);
	    private final ContinuousComponent continuousComponent = (new ContinuousComponent(this)).addStartEvent(100, this::startContinuousEvent).addEndEvent(100, this::endContinuousEvent);
	    private final ProjectileComponent projectileComponent = new ProjectileComponent(this, this::createProjectile);
	    /**
	     * Neither Interval is reset in the code shown; damageInterval gates every static tempo hit
	     * through canTick, with 20 as its constructor value.
	     */
	    private final Interval clearHitsInterval = new Interval(20);
	    private final Interval damageInterval = new Interval(20);
	    private final HitTrackerComponent hitTrackerComponent = new HitTrackerComponent(this);
	    private final DealDamageComponent dealDamageComponent = new DealDamageComponent(this);
	    private final AltModeComponent<NewGustSwordAbility.Mode> altModeComponent;
	    /**
	     * Used only by the thunder lance tempo: ticks aim and show particles, and the end event
	     * resolves the strike.
	     */
	    private final ChargeComponent chargeComponent = (new ChargeComponent(this)).addTickEvent(100, this::duringChargeEvent).addEndEvent(100, this::endChargeEvent);
	    /**
	     * Aimed block hit point written on every charge tick and read by endChargeEvent as the far
	     * end of the lance, so the charge must have ticked at least once before it ends.
	     */
	    private Vector3d pos;

	    public NewGustSwordAbility(AbilityCore<NewGustSwordAbility> core) {
	        super(core);
	        this.isNew = true;
	        // Built here rather than at the field because it needs the Mode enum class; STANDARD
	        // is the starting mode.
	        this.altModeComponent = new AltModeComponent(this, NewGustSwordAbility.Mode.class, NewGustSwordAbility.Mode.STANDARD, true);
	        this.addComponents(new AbilityComponent[]{this.repeaterComponent, this.projectileComponent, this.continuousComponent, this.altModeComponent, this.dealDamageComponent, this.hitTrackerComponent, this.chargeComponent});
	        // Use is blocked unless ArtOfWeatherHelper.needsClimaTact passes, which is why the
	        // thunder lance branch casts the held item to ClimaTactItem.
	        this.addCanUseCheck(ArtOfWeatherHelper::needsClimaTact);
	        this.addUseEvent(this::useEvent);
	    }
	    
	    /**
	     * Picks the mode from the first matching rule: the two-element combos are checked before
	     * the single-element rules, and every rule also needs the matching tempo passive. Example:
	     * heat 1, cool 2 with the mirage passive gives MIRAGE_TEMPO; without it, thunder lance and
	     * heat egg fail because cool is above 0 and cyclone fails because heat is above 0, so the
	     * mode falls to STANDARD.
	     */
	    public void altModeHandler(LivingEntity player) {
	    	
	    	NewHeatBallAbility heatball = (NewHeatBallAbility)AbilityDataCapability.get(player).getEquippedAbility(NewHeatBallAbility.INSTANCE);
		    NewThunderBallAbility thunderball = (NewThunderBallAbility)AbilityDataCapability.get(player).getEquippedAbility(NewThunderBallAbility.INSTANCE);
		    NewCoolBallAbility coolball = (NewCoolBallAbility)AbilityDataCapability.get(player).getEquippedAbility(NewCoolBallAbility.INSTANCE);
		    // Stacks are read per equipped ball ability; any of these lookups may return an
		    // ability that is not equipped, and getStacks receives it as is.
		    int thunderStacks = ArtofWeatherHelper.getStacks(player, thunderball);
		    int coolStacks = ArtofWeatherHelper.getStacks(player, coolball);
		    int heatStacks = ArtofWeatherHelper.getStacks(player, heatball);
		    
	    	if(heatStacks == 1 && coolStacks ==2 && AbilityDataCapability.get(player).hasPassiveAbility(NewMirageTempo.INSTANCE)) {
	    		this.altModeComponent.setMode(player, Mode.MIRAGE_TEMPO);
	    	}
	    	else if(heatStacks == 2 && coolStacks ==1 && AbilityDataCapability.get(player).hasPassiveAbility(NewFogTempo.INSTANCE)) {
	    		this.altModeComponent.setMode(player, Mode.FOG_TEMPO);
	    	}
	    	else if(coolStacks == 1 && thunderStacks == 2 && AbilityDataCapability.get(player).hasPassiveAbility(StaticTempo.INSTANCE)) {
	    		this.altModeComponent.setMode(player, Mode.STATIC_TEMPO);
	    	}
	    	else if(thunderStacks >= 0 && coolStacks <= 0 && heatStacks <= 0 && AbilityDataCapability.get(player).hasPassiveAbility(NewThunderLanceTempo.INSTANCE)) {
	    		this.altModeComponent.setMode(player, Mode.THUNDER_LANCE_TEMPO);
	    	}
	    	else if(thunderStacks <= 0 && coolStacks >= 0 && heatStacks <= 0 && AbilityDataCapability.get(player).hasPassiveAbility(NewCycloneTempo.INSTANCE)) {
	    		this.altModeComponent.setMode(player, Mode.CYCLONE_TEMPO);
	    	}
	    	else if(thunderStacks <= 0 && coolStacks <= 0 && heatStacks >= 0 && AbilityDataCapability.get(player).hasPassiveAbility(NewHeatEggTempo.INSTANCE)) {
	    		this.altModeComponent.setMode(player, Mode.HEAT_EGG_TEMPO);
	    	}
	    	else
	    	this.altModeComponent.setMode(player, Mode.STANDARD);
	    	
	    }
	    
	    /**
	     * Dispatches on the mode altModeHandler last set; only standard mode fires gust
	     * projectiles, and every other branch spends the stacks instead.
	     */
	    private void useEvent(LivingEntity player, IAbility ability) {
	    	if (this.altModeComponent.isMode(Mode.STANDARD)) {
	            this.continuousComponent.triggerContinuity(player);
	        }
	    	else if (this.altModeComponent.isMode(Mode.MIRAGE_TEMPO)) {
		        
		    	// The mirage cloud lasts 50, far shorter than the 300 given to the clones, so the
		    	// clones outlive the cover that hides their spawn.
		    	MirageTempoCloudEntity smokeCloud = new MirageTempoCloudEntity(player.field_70170_p);
				smokeCloud.setLife(50);
				smokeCloud.func_70012_b(player.func_226277_ct_(), player.func_226278_cu_() + 1, player.func_226281_cx_(), 0, 0);
				AbilityHelper.setDeltaMovement((Entity)smokeCloud, 0, 0, 0);
				smokeCloud.setThrower((Entity)player);
				player.field_70170_p.func_217376_c((Entity)smokeCloud);
				
				// Spawns five clones at the player's position, each owned by the player and given
				// a copy of the stack from every equipment slot so it looks identical.
				for(int cloneAmount = 0; cloneAmount < 5; cloneAmount++) {

					MirageCloneEntity mirageClone = new MirageCloneEntity(player.field_70170_p);
			        mirageClone.func_70012_b(player.func_226277_ct_(), player.func_226278_cu_(), player.func_226281_cx_(), 180, 0);
			        mirageClone.setOwner((Entity)player);
			        mirageClone.func_70604_c(player);
			        mirageClone.setMaxAliveTicks(300);
			        
			        for (EquipmentSlotType slot : EquipmentSlotType.values()) {
			            ItemStack stack = player.func_184582_a(slot);
			            mirageClone.func_184201_a(slot, stack.func_77946_l());
			        }
			        
			        	player.field_70170_p.func_217376_c((Entity)mirageClone);
			      }
				// Mirage and fog reset to STANDARD, start a cooldown of 60 and clear stacks; fog
				// also reruns altModeHandler right away on the cleared counts.
				this.altModeComponent.setMode(player, Mode.STANDARD);
				this.cooldownComponent.startCooldown(player, 60);
			    ArtofWeatherHelper.clearAllStacks(player);
	        }
		    else if (this.altModeComponent.isMode(Mode.FOG_TEMPO)) {
		        MirageTempoCloudEntity smokeCloud = new MirageTempoCloudEntity(player.field_70170_p);
				smokeCloud.setLife(300);
				smokeCloud.func_70012_b(player.func_226277_ct_(), player.func_226278_cu_() + 1, player.func_226281_cx_(), 0, 0);
				AbilityHelper.setDeltaMovement((Entity)smokeCloud, 0, 0, 0);
				smokeCloud.setThrower((Entity)player);
				player.field_70170_p.func_217376_c((Entity)smokeCloud);
				
				// Only entities passing the enemy-faction predicate within 10 of the player are
				// affected; each gets the effect for 200 at amplifier 1.
				for (LivingEntity target : WyHelper.getNearbyLiving(player.func_213303_ch(), player.field_70170_p, (double)10, ModEntityPredicates.getEnemyFactions(player)))
					target.func_195064_c(new EffectInstance(Effects.field_76440_q, 200, 1));
				this.altModeComponent.setMode(player, Mode.STANDARD);
				this.cooldownComponent.startCooldown(player, 60);
			    ArtofWeatherHelper.clearAllStacks(player);
			    altModeHandler(player);
		        }
		    else if (this.altModeComponent.isMode(Mode.STATIC_TEMPO)) {
		        MirageTempoCloudEntity smokeCloud = new MirageTempoCloudEntity(player.field_70170_p);
				smokeCloud.setLife(300);
				smokeCloud.func_70012_b(player.func_226277_ct_(), player.func_226278_cu_() + 1, player.func_226281_cx_(), 0, 0);
				AbilityHelper.setDeltaMovement((Entity)smokeCloud, 0, 0, 0);
				smokeCloud.setThrower((Entity)player);
				player.field_70170_p.func_217376_c((Entity)smokeCloud);
				
				for (LivingEntity target : WyHelper.getNearbyLiving(player.func_213303_ch(), player.field_70170_p, (double)10, ModEntityPredicates.getEnemyFactions(player))){
					// The conditions short-circuit left to right, so the hit tracker and damage
					// are only consulted when damageInterval allows a tick, and dizziness and
					// particles follow only if hurtTarget reports success with 10 damage.
					if (this.damageInterval.canTick() && this.hitTrackerComponent.canHit(target) && this.dealDamageComponent.hurtTarget(player, target, 10))
			             {
			                target.func_195064_c(new EffectInstance(ModEffects.DIZZY.get(), 40, 1, false, false));
			                WyHelper.spawnParticleEffect(ModParticleEffects.GORO_LOGIA.get(), target, target.func_226277_ct_(), (target.func_226278_cu_()), target.func_226281_cx_());
			             }
					}
				this.altModeComponent.setMode(player, Mode.STANDARD);
				// Static tempo uses a longer cooldown, 80, than mirage and fog.
				this.cooldownComponent.startCooldown(player, 80);
			    ArtofWeatherHelper.clearAllStacks(player);
		        }
		    else if (this.altModeComponent.isMode(Mode.THUNDER_LANCE_TEMPO)) {
		    	NewThunderBallAbility thunderball = (NewThunderBallAbility)AbilityDataCapability.get(player).getEquippedAbility(NewThunderBallAbility.INSTANCE);
			    int thunderStacks = ArtofWeatherHelper.getStacks(player, thunderball);
			    // Thunder lance does not fire immediately: it only starts a charge, so pressing
			    // again while charging does nothing, and the mode stays THUNDER_LANCE_TEMPO until
			    // endChargeEvent.
			    if (!player.func_184614_ca().func_190926_b() && !this.chargeComponent.isCharging()) {
			        ClimaTactItem climaTact = (ClimaTactItem)(player.func_184614_ca().func_77973_b());
			        // Higher Clima-Tact levels and fewer stacks shorten the charge; for example
			        // level 1 with 2 thunder stacks gives (4 - 1) * 2 * 20 = 120, and 0 stacks
			        // gives 0.
			        int chargeTime = (4 - climaTact.getLevel()) * thunderStacks * 20;
			        this.chargeComponent.startCharging(player, chargeTime);
		        }
		        }
		    else if (this.altModeComponent.isMode(Mode.CYCLONE_TEMPO)) {
	        	NewCoolBallAbility coolBall = (NewCoolBallAbility)AbilityDataCapability.get(player).getEquippedAbility(NewCoolBallAbility.INSTANCE);
	        	int coolstacks = ArtofWeatherHelper.getStacks(player, coolBall);
	        	// Effect length scales with cool stacks at amplifier 0; for example 3 stacks give
	        	// 300.
	        	player.func_195064_c(new EffectInstance(ModEffects.CYCLONE_TEMPO.get(), 100*coolstacks, 0));
	        	this.altModeComponent.setMode(player, Mode.STANDARD);
				this.cooldownComponent.startCooldown(player, 10);
			    ArtofWeatherHelper.clearAllStacks(player);
	        }
		    else if (this.altModeComponent.isMode(Mode.HEAT_EGG_TEMPO)) {
	        	NewHeatBallAbility heatBall = (NewHeatBallAbility)AbilityDataCapability.get(player).getEquippedAbility(NewHeatBallAbility.INSTANCE);
	        	int heatStacks = ArtofWeatherHelper.getStacks(player, heatBall);
	        	// Both length and amplifier scale with heat stacks; 2 stacks give length 200 at
	        	// amplifier 2, which createProjectile later turns into 15 projectile damage.
	        	player.func_195064_c(new EffectInstance(ModEffects.HEAT_EGG_TEMPO.get(), 100*heatStacks, 1*heatStacks));
	        	this.altModeComponent.setMode(player, Mode.STANDARD);
				this.cooldownComponent.startCooldown(player, 10);
			    ArtofWeatherHelper.clearAllStacks(player);
	        }
	    }
	    
	    private void duringChargeEvent(LivingEntity player, IAbility ability) {
	        // Traces up to 80 blocks each tick so the stored point follows the player's aim until
	        // the charge ends.
	        RayTraceResult rayTrace = WyHelper.rayTraceBlocks(player, 80.0D);
	        this.pos = rayTrace.func_216347_e();
	        double hitX = this.pos.field_72450_a;
	        double hitY = this.pos.field_72448_b;
	        double hitZ = this.pos.field_72449_c;
	        // Particles appear only on even values of the entity's tick counter, which halves the
	        // spawn rate.
	        if (player.field_70173_aa % 2 == 0) {
	            WyHelper.spawnParticleEffect((ParticleEffect)ModParticleEffects.THUNDER_LANCE.get(), player, hitX, hitY, hitZ);
	        }
	    }

	    private void endChargeEvent(LivingEntity player, IAbility ability) {
	        // Sends an SAnimateHandPacket with action 0 for the player, guarded by the world-side
	        // check so the cast to ServerWorld never sees a client world.
	        if (!player.field_70170_p.field_72995_K) {
	            ((ServerWorld)player.field_70170_p).func_72863_F().func_217216_a(player, new SAnimateHandPacket(player, 0));
	        }

	        NewThunderBallAbility thunderball = (NewThunderBallAbility)AbilityDataCapability.get(player).getEquippedAbility(NewThunderBallAbility.INSTANCE);
	        int thunderStacks = ArtofWeatherHelper.getStacks(player, thunderball);
	        int beamLength = 2;
	        // Length argument is beamLength + 100, which is 102, and the second argument is 3.0 *
	        // 2.0, which is 6.0.
	        LightningEntity bolt = new LightningEntity(player, beamLength + 100, 3.0F * 2.0F, INSTANCE);
	        bolt.setMaxLife(10);
	        bolt.setTargetTimeToReset(20);
	        // The bolt itself deals no damage and only serves as the visual; all damage comes from
	        // the sampling loop below.
	        bolt.setDamage(0.0F);
	        bolt.setLightningMimic(false);
	        bolt.disableExplosionKnockback();
	        bolt.setColor(new Color(253, 208, 35, 205));
	        bolt.setExplosion(1, false, 1.0F);
	        bolt.setBoxSizeDivision(0.22499999403953552D);
	        bolt.setAngle(20);
	        bolt.setBranches(2);
	        int segments = 5;
	        // The segment count is 5 plus a random offset between -2 and 2, because -5 / 2 and 5 /
	        // 2 are integer divisions giving -2 and 2.
	        bolt.setSegments((int)((float)segments + WyHelper.randomWithRange(-segments / 2, segments / 2)));
	        player.field_70170_p.func_217376_c(bolt);
	        // Tracks who was already struck so that overlapping 3-block sample spheres damage a
	        // target only once per lance.
	        List<Entity> hurt = new ArrayList();

	        // Sample points along the line to the charged target and hurt each enemy near it once
	        for(float progress = 0.0F; progress < 1.0F; progress += 0.13D) {
	            // The float progress steps by 0.13 through 0, 0.13, … 0.91, giving eight samples;
	            // the stored point itself is never sampled because the loop stops below 1. The
	            // local pos shadows the field, so the far end is read through this.pos explicitly.
	            double x = MathHelper.func_219803_d(progress, player.func_213303_ch().func_82615_a(), this.pos.func_82615_a());
	            double y = MathHelper.func_219803_d(progress, player.func_213303_ch().func_82617_b(), this.pos.func_82617_b());
	            double z = MathHelper.func_219803_d(progress, player.func_213303_ch().func_82616_c(), this.pos.func_82616_c());
	            Vector3d pos = new Vector3d(x, y, z);

	            for (LivingEntity target : WyHelper.getNearbyLiving(pos, player.field_70170_p, 3.0D, ModEntityPredicates.getEnemyFactions(player))) {
	                // The line-of-sight check keeps targets behind walls from being struck even if
	                // they lie within 3 blocks of a sample point.
	                if (player.func_70685_l(target) && !hurt.contains(target)) {
	                    ModDamageSource source = (ModDamageSource)this.dealDamageComponent.getDamageSource(player);
	                    // A fresh source is fetched per target, then marked to bypass logia and
	                    // given 0.75 piercing before it is used.
	                    source.bypassLogia().setPiercing(0.75F);
	                    // Damage scales with the thunder stacks read before the loop; for example
	                    // 2 stacks give 40 per target.
	                    this.dealDamageComponent.hurtTarget(player, target, 20.0F * thunderStacks, source);
	                    hurt.add(target);
	                }
	            }
	        }

	        this.altModeComponent.setMode(player, Mode.STANDARD);
	        // The cooldown also scales with stacks, 40 per thunder stack, so 2 stacks give 80, and
	        // the stacks are cleared only after both values were computed from them.
	        this.cooldownComponent.startCooldown(player, 40.0F * (float)thunderStacks);
	        ArtofWeatherHelper.clearAllStacks(player);
	    }

	    private void startContinuousEvent(LivingEntity player, IAbility ability) {
	        // Starts the repeater with the values 6 and 3; its stop event is what later ends
	        // continuity.
	        this.repeaterComponent.start(player, 6, 3);
	    }

	    /**
	     * Reached when continuity stops, including through endRepeaterEvent; stopping the repeater
	     * again here is the second half of that loop.
	     */
	    private void endContinuousEvent(LivingEntity player, IAbility ability) {
	        this.repeaterComponent.stop(player);
	        this.cooldownComponent.startCooldown(player, 20.0F);
	        ArtofWeatherHelper.clearAllStacks(player);
	    }

	    private void triggerRepeaterEvent(LivingEntity player, IAbility ability) {
	        // Each repeater trigger fires one projectile built by createProjectile, with shoot
	        // values 2.0 and 3.0.
	        this.projectileComponent.shoot(player, 2.0F, 3.0F);
	    }

	    private void endRepeaterEvent(LivingEntity player, IAbility ability) {
	        this.continuousComponent.stopContinuity(player);
	    }

	    /**
	     * The heat egg tempo boosts gust damage to 5 times its amplifier plus one; for example
	     * amplifier 2 gives 15, and without the effect the projectile's own default damage stays.
	     */
	    private GustSwordProjectile createProjectile(LivingEntity entity) {
	        GustSwordProjectile proj = new GustSwordProjectile(entity.field_70170_p, entity);
	        if (entity.func_70644_a((Effect) (Object)ModEffects.HEAT_EGG_TEMPO.get())) {
	            EffectInstance instance = entity.func_70660_b((Effect) (Object)ModEffects.HEAT_EGG_TEMPO.get());
	            int amplifier = instance.func_76458_c() + 1;
	            proj.setDamage(5.0F * (float)amplifier);
	        }

	        return proj;
	    }

	    /**
	     * Only players qualify, and both the weather wizard flag and the finished
	     * CartQuests.AOW_TRIAL_01 quest are required.
	     */
	    private static boolean canUnlock(LivingEntity entity) {
	        if (!(entity instanceof PlayerEntity)) {
	            return false;
	        } else {
	            PlayerEntity player = (PlayerEntity)entity;
	            IEntityStats props = (IEntityStats)EntityStatsCapability.get(player);
	            IQuestData questProps = (IQuestData)QuestDataCapability.get(player);
	            return props.isWeatherWizard() && questProps.hasFinishedQuest(CartQuests.AOW_TRIAL_01);
	        }
	    }

	    /**
	     * STANDARD is both the initial mode and the mode every tempo returns to after firing.
	     */
	    public static enum Mode {
	        STANDARD,
	        CYCLONE_TEMPO,
	        HEAT_EGG_TEMPO,
	        THUNDER_LANCE_TEMPO,
	        MIRAGE_TEMPO,
	        FOG_TEMPO,
	        STATIC_TEMPO;
	    }
}
