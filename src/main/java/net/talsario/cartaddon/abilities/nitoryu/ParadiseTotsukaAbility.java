/*
 * Defines a charged sword dash. Using it first checks Haki infusion, Haki overuse and the
 * two-sword rule, then starts a 25-tick charge. The charge start event spawns a coloured lightning
 * discharge sized by the user's Haki experience. The tick event holds the user in place and keeps
 * the discharge with them. The end event dashes up to 50 blocks along the look direction, stopping
 * short at the first projectile on the path. It strikes every living entity in that line once,
 * teleports the user to the end point and starts the cooldown. The discharge, colour, radius and
 * mastery fields carry state from the start event to the later two.
 */
package net.talsario.cartaddon.abilities.nitoryu;

import java.awt.Color;
import java.util.Iterator;
import java.util.List;
import java.util.function.Predicate;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.projectile.ProjectileEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ItemStack;
import net.minecraft.network.play.server.SAnimateHandPacket;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.server.ServerWorld;
import net.talsario.cartaddon.api.helpers.AbilityLimits;
import net.talsario.cartaddon.init.CartAnimations;
import net.talsario.cartaddon.init.CartParticleEffects;
import net.talsario.cartaddon.init.CartQuests;
import net.talsario.cartaddon.init.CartValues;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityPool2;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AbilityComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AnimationComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ChargeComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DealDamageComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.HitTrackerComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.PoolComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RangeComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.AbilityDamageSource;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceType;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.api.helpers.HakiHelper;
import xyz.pixelatedw.mineminenomi.api.helpers.TargetHelper;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.IEntityStats;
import xyz.pixelatedw.mineminenomi.data.entity.haki.HakiDataCapability;
import xyz.pixelatedw.mineminenomi.data.entity.haki.IHakiData;
import xyz.pixelatedw.mineminenomi.data.entity.quests.IQuestData;
import xyz.pixelatedw.mineminenomi.data.entity.quests.QuestDataCapability;
import xyz.pixelatedw.mineminenomi.entities.LightningDischargeEntity;
import xyz.pixelatedw.mineminenomi.init.ModAbilityPools;
import xyz.pixelatedw.mineminenomi.init.ModDamageSource;
import xyz.pixelatedw.mineminenomi.init.ModEffects;
import xyz.pixelatedw.mineminenomi.init.ModSounds;
import xyz.pixelatedw.mineminenomi.particles.effects.ParticleEffect;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class ParadiseTotsukaAbility extends Ability {

	 private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "paradise_totsuka",
	    ImmutablePair.of("The user charges and cuts down any that oppose them. Damage scales on health of the target. Base damage of 50 + "
	    		+ "percent health of the opponent above 50% for a max of 100 damage. (Fruitless)", null));
	    /**
	     * Cooldown started at the end of the dash, and also shown in the advanced tooltip.
	     */
	    private static final float COOLDOWN = 1100.0F;
	    private static final int CHARGE_TIME = 60;
	    private static final float DAMAGE = 60.0F;
	    /**
	     * Half-width of the hit line before scaling by the user's race width.
	     */
	    private static final float RANGE = 2.5F;
	    private static final float MAX_TELEPORT_DISTANCE = 50.0F;
	    public static final AbilityCore<ParadiseTotsukaAbility> INSTANCE;
	    private final ChargeComponent chargeComponent;
	    private final DealDamageComponent dealDamageComponent;
	    private final RangeComponent rangeComponent;
	    private final AnimationComponent animationComponent;
	    private final HitTrackerComponent hitTrackerComponent;
	    /**
	     * Overuse threshold passed to the Haki overuse check. Humans get 70% of it, so 1400 with
	     * the default 2000.
	     */
	    public static int overuse = 2000;
		/**
		 * Created in the start event and reused by the tick and end events to move it and set its
		 * lifetime.
		 */
		private LightningDischargeEntity discharge;
		/**
		 * Red outline used when the user is not a player, since only players get their Haoshoku
		 * colour.
		 */
		private Color color = new Color(0xFF0000);
		private int radius = 0;
		private int haoMastery = 0;

	    /**
	     * Places the ability in the grab pool with no extra pools.
	     */
	    private final PoolComponent poolComponent = new PoolComponent(this, ModAbilityPools.GRAB_ABILITY, new AbilityPool2[0]);
	    
	    public ParadiseTotsukaAbility(AbilityCore<ParadiseTotsukaAbility> core) {
	        super(core);
	        // Links the charge phases to the three event methods below. The start event runs once,
	        // the tick event runs each charge tick, and the end event runs when the charge
	        // completes.
	        this.chargeComponent = (new ChargeComponent(this)).addStartEvent(this::startChargeEvent).addTickEvent(this::duringChargeEvent).addEndEvent(this::endChargeEvent);
	        this.dealDamageComponent = new DealDamageComponent(this);
	        this.rangeComponent = new RangeComponent(this);
	        this.animationComponent = new AnimationComponent(this);
	        this.hitTrackerComponent = new HitTrackerComponent(this);
	        this.isNew = true;
	        this.addComponents(new AbilityComponent[]{this.poolComponent, this.chargeComponent, this.dealDamageComponent, this.rangeComponent, this.animationComponent, this.hitTrackerComponent});
	        // All three checks must pass before the use event runs.
	        this.addCanUseCheck(AbilityHelper::canUseMomentumAbilities);
	        this.addCanUseCheck(AbilityHelper::canUseSwordsmanAbilities);
	        this.addCanUseCheck(AbilityLimits::fruitless);
	        this.addUseEvent(this::onUseEvent);
	    }
	    
	    /**
	     * Each failed check returns before charging, so no charge, animation or cooldown starts.
	     * Non-player users skip the infusion message check, because the condition needs both
	     * missing infusion and a player.
	     */
	    private void onUseEvent(LivingEntity entity, IAbility ability) {
	    	if(!HakiHelper.hasInfusionActive(entity) && entity instanceof PlayerEntity) {
	    		entity.func_145747_a(new StringTextComponent("You need to activate Hao Infusion to use this move!"), entity.func_110124_au());
	    		return;
	    	}
	    	// Overuse is not checked inside a challenge dimension.
	    	if(!WyHelper.isInChallengeDimension(entity.field_70170_p)) {
	    	    IEntityStats props = EntityStatsCapability.get(entity);
	        	boolean isOnMaxOveruse = HakiHelper.checkForHakiOveruse(entity, props.isHuman() ? (int) (overuse * .70) : overuse);
	        	if(isOnMaxOveruse) return;
	    	}
	    	// The swordsman check is repeated here so the user gets a message, and players must
	    	// also meet the two-sword rule.
	    	if((entity instanceof PlayerEntity && !AbilityLimits.canUseNitoryu((PlayerEntity)entity)) || !AbilityHelper.canUseSwordsmanAbilities(entity)) {
	    		entity.func_145747_a(new StringTextComponent("You must be holding a sword in both hands to use this move!"), entity.func_110124_au());
	    		return;
	    	}
	        // Starting the charge again while it is already running is skipped, so a second use
	        // mid-charge does nothing.
	        if (!this.chargeComponent.isCharging()) {
	            this.chargeComponent.startCharging(entity, 25.0F);
	        }
	    }

	    private void startChargeEvent(LivingEntity entity, IAbility ability) {
	        // Clears earlier hits so each target can be struck once in this new dash.
	        this.hitTrackerComponent.clearHits();
	        this.animationComponent.start(entity, CartAnimations.PARADISE_TOTSUKA);
			entity.field_70170_p.func_184133_a((PlayerEntity) null, entity.func_233580_cy_(), ModSounds.HAKI_RELEASE_SFX.get(), SoundCategory.PLAYERS, 3.0F,
					0.5F + entity.func_70681_au().nextFloat());
			IHakiData hakiProps = HakiDataCapability.get(entity);
			// Total Haki experience divided by 100. For example, 150 experience gives 1.5, which
			// falls in the middle band: radius 25 and mastery 1.
			float haoLevel = (float) hakiProps.getTotalHakiExp() / 100;

			// Haki experience decides the size and look of the discharge
			if (haoLevel <= 1.0F) {
				radius = 10;
				haoMastery = 0;
			} else if (haoLevel > 1.0F && haoLevel <= 1.75F) {
				radius = 25;
				haoMastery = 1;
			} else if (haoLevel > 1.75F) {
				radius = 40;
				haoMastery = 2;
			}
			if (entity instanceof PlayerEntity) {
				this.color = new Color(HakiHelper.getHaoshokuColour(entity));
			}
			
			// Spawned 1.5 blocks above the user's feet, facing their yaw and pitch. The tick event
			// later keeps it at 1.0 above.
			discharge = new LightningDischargeEntity(entity, entity.func_226277_ct_(), entity.func_226278_cu_() + 1.5, entity.func_226281_cx_(), entity.field_70177_z, entity.field_70125_A);
			discharge.setAliveTicks(-1);
			discharge.setUpdateRate(8);
			// Lightning length is twice the radius, so 20, 50 or 80 across the three mastery
			// bands.
			discharge.setLightningLength(radius * 2);
			discharge.setColor(new Color(0, 0, 0, 100));
			discharge.setOutlineColor(color);
			discharge.setRenderTransparent();
			discharge.setDetails(16);
			// Only the top mastery band doubles the density to 32. Only the lowest band gets the
			// split look.
			int density = haoMastery == 2 ? 32 : 16;
			discharge.setDensity(density);
			discharge.setSize(1.0F);
			discharge.setSkipSegments(1);
			if (haoMastery == 0)
				discharge.setSplit();

			// The discharge is added to the world only for players. For other users it exists as
			// an object but is never spawned.
			if (entity instanceof PlayerEntity) {
				entity.field_70170_p.func_217376_c(discharge);
				if (discharge != null) {
					// The discharge is built with a lifetime of -1, and its lifetime is set to 40
					// ticks once it is spawned.
					discharge.setAliveTicks(40);
				}
			}
			
	    }

	    private void duringChargeEvent(LivingEntity entity, IAbility ability) {
	        AbilityHelper.slowEntityFall(entity);
	        // Zeroing motion and applying movement blocked for 5 ticks every tick keeps the user
	        // in place during the whole charge.
	        AbilityHelper.setDeltaMovement(entity, 0.0D, 0.0D, 0.0D);
	        entity.func_195064_c(new EffectInstance(ModEffects.MOVEMENT_BLOCKED.get(), 5, 1, false, false));
	        // Moves the discharge every 5 charge ticks rather than every tick.
	        if (this.chargeComponent.getChargeTime() % 5.0F == 0.0F) {
				discharge.func_70107_b(entity.func_226277_ct_(), entity.func_226278_cu_() + 1.0, entity.func_226281_cx_());
	        }
	        
	        if (this.chargeComponent.getChargeTime() % 10.0F == 0.0F) {
				entity.field_70170_p.func_184133_a((PlayerEntity) null, entity.func_233580_cy_(), ModSounds.HAKI_RELEASE_SFX.get(), SoundCategory.PLAYERS, 3.0F,
						0.5F + entity.func_70681_au().nextFloat());
	        }
	        // If the user dies mid-charge, the discharge's lifetime is set to 0.
	        if (discharge != null && !entity.func_70089_S()) {
				discharge.setAliveTicks(0);
	        }
	        
	    }

	    private void endChargeEvent(LivingEntity entity, IAbility ability) {
	        if (entity instanceof PlayerEntity)
			{
				// Each held item in the main hand and off hand takes one point of durability. The
				// callback sends the break event for the right slot.
				ItemStack stack = entity.func_184614_ca();
				stack.func_222118_a(1, entity, (user) -> {
					user.func_213361_c(EquipmentSlotType.MAINHAND);
				});

				stack = entity.func_184592_cb();
				stack.func_222118_a(1, entity, (user) -> {
					user.func_213361_c(EquipmentSlotType.OFFHAND);
				});
			}
	        // First guess at the dash end point, at most 50 blocks away, later recalculated if a
	        // projectile is found.
	        BlockPos blockpos = WyHelper.rayTraceBlockSafe(entity, MAX_TELEPORT_DISTANCE);
	        AbilityDamageSource source = (AbilityDamageSource) ((ModDamageSource)this.dealDamageComponent.getDamageSource(entity)).setSlash();
	        Vector3d startPos = entity.func_213303_ch();
	        float actualTeleportDistance = MAX_TELEPORT_DISTANCE;

	        // Shorten the dash to the first projectile found along the path
	        List projectiles;
	        // Samples the straight line from the start to the end block at fractions 0, 0.13, …
	        // 0.91, which is eight points. At each point it looks for projectiles in a box the
	        // size of the user.
	        for(double progress = 0.0D; progress < 1.0D; progress += 0.13D) {
	            double x = MathHelper.func_219803_d(progress, startPos.func_82615_a(), (double)blockpos.func_177958_n());
	            double y = MathHelper.func_219803_d(progress, startPos.func_82617_b(), (double)blockpos.func_177956_o());
	            double z = MathHelper.func_219803_d(progress, startPos.func_82616_c(), (double)blockpos.func_177952_p());
	            Vector3d pos = new Vector3d(x, y, z);
	            projectiles = WyHelper.getNearbyEntities(pos, entity.field_70170_p, entity.func_213311_cf(), entity.func_213302_cg(), entity.func_213311_cf(), (Predicate)null, new Class[]{ProjectileEntity.class});
	            if (!projectiles.isEmpty()) {
	                projectiles.sort(TargetHelper.closestComparator(startPos));
	                // The new distance runs from the start position to the projectile closest to
	                // the start, not to the sample point. For example, a projectile found 12
	                // blocks away cuts the dash to 12.
	                actualTeleportDistance = MathHelper.func_76133_a(((ProjectileEntity)projectiles.get(0)).func_195048_a(startPos));
	                break;
	            }
	        }

	        // Recalculated so the teleport end point matches the shortened distance.
	        blockpos = WyHelper.rayTraceBlockSafe(entity, actualTeleportDistance);
	        // Targets are gathered along the same shortened line. With a race width scale of 1,
	        // the line half-width is 2.5.
	        List<LivingEntity> targets = this.rangeComponent.getTargetsInLine(entity, actualTeleportDistance, RANGE * AbilityLimits.raceScaleWidth(entity));
	        Iterator targetIterator = targets.iterator();

	        while(targetIterator.hasNext()) {
	            LivingEntity target = (LivingEntity)targetIterator.next();
	            // The hit tracker stops a target being struck twice in one dash.
	            if (this.hitTrackerComponent.canHit(target)) {
	               
	                // Damage is 50 plus the target's health percent above 50%, so 100 at most: a
	                // target at 80% health takes 80, one at half health or below takes 50.
	                float dmg = 50.0F + Math.max(0.0F, target.func_110143_aJ() / target.func_110138_aP() * 100.0F - 50.0F);
	               
	                // The same source object is reused for every target, so each one gets the
	                // slash type and 0.75 piercing.
	                source.setPiercing(0.75f);
	                boolean hurt = this.dealDamageComponent.hurtTarget(entity, target, dmg, source);
	                  // The particle effect appears only when damage landed, and only on the
	                  // server.
	                  if (hurt && !entity.field_70170_p.field_72995_K) {
	                    WyHelper.spawnParticleEffect((ParticleEffect) CartParticleEffects.PARADISE_TOTSUKA.get(), entity, target.func_226277_ct_(), target.func_226280_cw_(), target.func_226281_cx_());
	                } 
	            }
	        }

	        // Dismounts the user before teleporting, so a ridden entity is not carried along or
	        // left mismatched.
	        entity.func_184210_p();
	        entity.func_223102_j((double)blockpos.func_177958_n(), (double)blockpos.func_177956_o(), (double)blockpos.func_177952_p());
	        // Sends a main-hand swing animation to clients tracking the user.
	        if (!entity.field_70170_p.field_72995_K) {
	            ((ServerWorld)entity.field_70170_p).func_72863_F().func_217216_a(entity, new SAnimateHandPacket(entity, 0));
	        }

	        // Played after the teleport, so the swoosh sounds at the arrival point.
	        entity.field_70170_p.func_184133_a((PlayerEntity)null, entity.func_233580_cy_(), ModSounds.DASH_ABILITY_SWOOSH_SFX.get(), SoundCategory.PLAYERS, 2.0F, 1.0F);
			if (discharge != null) {
				// The discharge's lifetime is set to 30 ticks, even when it was never spawned.
				discharge.setAliveTicks(30);
			}
	        this.animationComponent.stop(entity);
	        // The cooldown starts only when a charge completes. Uses rejected in the use event
	        // never reach it.
	        this.cooldownComponent.startCooldown(entity, COOLDOWN);
	    }

	    /**
	     * Only players can unlock the ability, and only with the Nitoryu fighting style and the
	     * sixth Nitoryu trial quest finished.
	     */
	    private static boolean canUnlock(LivingEntity entity) {
	       if(!(entity instanceof PlayerEntity)) return false;
	       PlayerEntity player = (PlayerEntity)entity;
	       IEntityStats props = EntityStatsCapability.get(player);
	       IQuestData questProps = QuestDataCapability.get(player);
           return props.getFightingStyle().equals(CartValues.NITORYU) && questProps.hasFinishedQuest(CartQuests.NITORYU_TRIAL_06);
	    }

	    static {
	        // The advanced tooltip shows 50 to 100 damage, a 25-tick charge, the cooldown and a
	        // 50-block line range. These are the values the code uses, not the unused damage and
	        // charge constants.
	        INSTANCE = (new AbilityCore.Builder("Paradise Totsuka", AbilityCategory.STYLE, ParadiseTotsukaAbility::new)).addDescriptionLine(DESCRIPTION).addAdvancedDescriptionLine(new AbilityDescriptionLine.IDescriptionLine[]{AbilityDescriptionLine.NEW_LINE, DealDamageComponent.getTooltip(50.0F, 100.0F), ChargeComponent.getTooltip(25.0F), CooldownComponent.getTooltip(COOLDOWN), RangeComponent.getTooltip(MAX_TELEPORT_DISTANCE, RangeComponent.RangeType.LINE)}).setSourceHakiNature(SourceHakiNature.IMBUING).setSourceType(new SourceType[]{SourceType.SLASH}).setUnlockCheck(ParadiseTotsukaAbility::canUnlock).build();
	    }
}
