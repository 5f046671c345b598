/*
 * Implements a racial ability with five switchable modes, each a separate attack, all sharing the
 * superclass cooldown and one set of charge, continuity, repeater, grab and damage components. A
 * use press is routed by the current mode. Some modes charge first, the charge end starts
 * continuity, and continuity start launches either a projectile repeater or a movement burst;
 * per-tick handlers then deal damage, and end or stop handlers start the mode's cooldown. lastMode
 * and distance are shared mutable state: lastMode lets end handlers pick a cooldown after a switch
 * to NONE, and distance widens the grab mode's spin. The grab mode chains the most steps: grab and
 * pull, a 40-tick spin charge, then a throw followed until the target lands.
 */
package net.talsario.cartaddon.abilities.modifiedhuman.old;

import java.util.EnumSet;
import java.util.List;
import java.util.Set;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.network.play.server.SPlayerPositionLookPacket;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.DamageSource;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.Style;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.util.text.TranslationTextComponent;
import net.talsario.cartaddon.abilities.modifiedhuman.HoverBootsAbility;
import net.talsario.cartaddon.abilities.modifiedhuman.ModifiedHumanHelper;
import net.talsario.cartaddon.cartapi.CartRegistry;
import net.talsario.cartaddon.entities.projectiles.modifiedhuman.PinkHornetProjectile;
import net.talsario.cartaddon.entities.projectiles.modifiedhuman.SparkingValkyrieProjectile;
import net.talsario.cartaddon.init.CartParticleEffects;
import net.talsario.cartaddon.init.CartValues;

import org.apache.commons.lang3.tuple.ImmutablePair;
import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.ExplosionAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AltModeComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AnimationComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ChargeComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DealDamageComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.GrabEntityComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.GrabEntityComponent.GrabState;
import xyz.pixelatedw.mineminenomi.api.abilities.components.HitTrackerComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.HitTriggerComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.PoolComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ProjectileComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RangeComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RepeaterComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceElement;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.api.helpers.HakiHelper;
import xyz.pixelatedw.mineminenomi.api.util.Interval;
import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityDataCapability;
import xyz.pixelatedw.mineminenomi.data.entity.ability.IAbilityData;
import xyz.pixelatedw.mineminenomi.data.entity.devilfruit.DevilFruitCapability;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.IEntityStats;
import xyz.pixelatedw.mineminenomi.entities.projectiles.AbilityProjectileEntity;
import xyz.pixelatedw.mineminenomi.init.ModAbilityPools;
import xyz.pixelatedw.mineminenomi.init.ModAnimations;
import xyz.pixelatedw.mineminenomi.init.ModDamageSource;
import xyz.pixelatedw.mineminenomi.init.ModEffects;
import xyz.pixelatedw.mineminenomi.init.ModEntityPredicates;
import xyz.pixelatedw.mineminenomi.init.ModParticleEffects;
import xyz.pixelatedw.mineminenomi.init.ModSounds;
import xyz.pixelatedw.mineminenomi.particles.effects.CommonExplosionParticleEffect;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

/**
 * Mode-dependent behaviour lives in the event handlers below; each one reads
 * altModeComponent.getCurrentMode() at call time, so switching mode mid-action changes which
 * branch later ticks take.
 */
public class SuitAbilityFour extends Ability
{

	/**
	 * Description texts are indexed in mode order after NONE: index 0 feeds POISON_PINK's tooltip
	 * block and index 4 feeds WINCH_GREEN's.
	 */
	private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "suit_ability_four", new Pair[] {
			ImmutablePair.of("The user shoots arrows of poison at their enemies.", null),
			ImmutablePair.of("The user fires small sparkling projectiles at their enemies.", null),
			ImmutablePair.of("The user dashes forward, and damages all those within their path.", null),
			ImmutablePair.of("The user gains height and rapidly accelerates down at their enemy, stunning them.", null),
			ImmutablePair.of("The user grabs their target and spins them around, dealing massive damage and disorientating them.", null) });
	
	
	/**
	 * Display names swapped in by onAltModeChange; the first is shown for Mode.NONE and each of
	 * the rest for one mode.
	 */
	private static final TranslationTextComponent SUIT_ABILITY_FOUR =				new TranslationTextComponent(CartRegistry.registerName("ability.cartaddon.suit_ability_four", "Suit Ability Four"));
	private static final TranslationTextComponent PINK_HORNET_NAME = 				new TranslationTextComponent(CartRegistry.registerName("ability.cartaddon.pink_hornet", "Pink Hornet"));
	private static final TranslationTextComponent SPARKLING_VALKYRIE_NAME = 		new TranslationTextComponent(CartRegistry.registerName("ability.cartaddon.sparkling_valkyrie", "Sparkling Valkyrie"));
	private static final TranslationTextComponent SHOCKING_DASH_NAME = 				new TranslationTextComponent(CartRegistry.registerName("ability.cartaddon.shocking_dash", "Shocking Dash"));
	private static final TranslationTextComponent SOBA_KICK_NAME = 					new TranslationTextComponent(CartRegistry.registerName("ability.cartaddon.soba_kick", "Soba Kick"));
	private static final TranslationTextComponent WINCH_DANTON_NAME =				new TranslationTextComponent(CartRegistry.registerName("ability.cartaddon.winch_danton", "Winch Danton"));
	
	/**
	 * Icons paired one-to-one with the names above and always set together with them in
	 * onAltModeChange.
	 */
	private static final ResourceLocation SUIT_ABILITY_ICON	=						new ResourceLocation("cartaddon", "textures/abilities/suit_ability_four.png");
	private static final ResourceLocation PINK_HORNET_ICON =						new ResourceLocation("cartaddon", "textures/abilities/pink_hornet.png");
	private static final ResourceLocation SPARKLING_VALKYRIE_ICON =					new ResourceLocation("cartaddon", "textures/abilities/sparkling_valkyrie.png");
	private static final ResourceLocation SHOCKING_DASH_ICON =						new ResourceLocation("cartaddon", "textures/abilities/shocking_dash.png");
	private static final ResourceLocation SOBA_KICK_ICON =							new ResourceLocation("cartaddon", "textures/abilities/soba_kick.png");
	private static final ResourceLocation WINCH_DANTON_ICON =						new ResourceLocation("cartaddon", "textures/abilities/winch_danton.png");
	
    /**
     * Cooldown lengths in ticks passed to startCooldown; PH_COOLDOWN of 200, for example, is ten
     * seconds at the game's 20 ticks per second.
     */
    private int PH_COOLDOWN = 200;
    private int SV_COOLDOWN = 400;
    private int SD_COOLDOWN = 200;
    private int SD_DAMAGE = 45;
    private int SK_CHARGE_TIME = 10;
    private int SK_COOLDOWN = 800;
    private int SK_DAMAGE = 75;
    private int WD_HOLDTIME = 80;
    private int WD_COOLDOWN = 400;
    private int WD_DAMAGE = 60;
    
	
	/**
	 * NONE is the default given to AltModeComponent and selects no attack; the other five each
	 * select one, and onAltModeChange numbers them 0 to 4 in declaration order for lastMode.
	 */
	public enum Mode
	{
		NONE, POISON_PINK, SPARKLING_RED, ELECTRIC_SHOCK_BLUE, STEALTH_BLACK, WINCH_GREEN
	}

	/**
	 * Tooltip numbers are literals written into the builder, not read from the fields above, so
	 * changing a cooldown or damage field does not change what the tooltip shows. Unlocking is
	 * decided by canUnlock.
	 */
	public static final AbilityCore<SuitAbilityFour> INSTANCE = new AbilityCore.Builder("Suit Ability Four", AbilityCategory.RACIAL, SuitAbilityFour::new)
			.addAdvancedDescriptionLine(new AbilityDescriptionLine.IDescriptionLine[] {
                    (entity, object) -> PINK_HORNET_NAME.func_230532_e_().func_230530_a_(Style.field_240709_b_.func_240712_a_(TextFormatting.LIGHT_PURPLE)),
					(entity, object) -> DESCRIPTION[0],
					ChargeComponent.getTooltip(20),
					CooldownComponent.getTooltip(200) })
			.addAdvancedDescriptionLine(new AbilityDescriptionLine.IDescriptionLine[] {
					AbilityDescriptionLine.NEW_LINE,
                    (entity, object) -> SPARKLING_VALKYRIE_NAME.func_230532_e_().func_230530_a_(Style.field_240709_b_.func_240712_a_(TextFormatting.RED)),
					(entity, object) -> DESCRIPTION[1],
					DealDamageComponent.getTooltip(4),
					CooldownComponent.getTooltip(400) })
			.addAdvancedDescriptionLine(new AbilityDescriptionLine.IDescriptionLine[] {
					AbilityDescriptionLine.NEW_LINE,
                    (entity, object) -> SHOCKING_DASH_NAME.func_230532_e_().func_230530_a_(Style.field_240709_b_.func_240712_a_(TextFormatting.BLUE)),
					(entity, object) -> DESCRIPTION[2],
					DealDamageComponent.getTooltip(45),
					CooldownComponent.getTooltip(200),
					RangeComponent.getTooltip(2, RangeComponent.RangeType.AOE) })
			.addAdvancedDescriptionLine(new AbilityDescriptionLine.IDescriptionLine[] {
					AbilityDescriptionLine.NEW_LINE,
                    (entity, object) -> SOBA_KICK_NAME.func_230532_e_().func_230530_a_(Style.field_240709_b_.func_240712_a_(TextFormatting.YELLOW)),
					(entity, object) -> DESCRIPTION[3],
					DealDamageComponent.getTooltip(85),
					ChargeComponent.getTooltip(10),
					CooldownComponent.getTooltip(800),
					RangeComponent.getTooltip(5, RangeComponent.RangeType.AOE) })
			.addAdvancedDescriptionLine(new AbilityDescriptionLine.IDescriptionLine[] {
					AbilityDescriptionLine.NEW_LINE,
                    (entity, object) -> WINCH_DANTON_NAME.func_230532_e_().func_230530_a_(Style.field_240709_b_.func_240712_a_(TextFormatting.GREEN)),
					(entity, object) -> DESCRIPTION[4],
					DealDamageComponent.getTooltip(65),
					ChargeComponent.getTooltip(40),
					CooldownComponent.getTooltip(400) })
			.setSourceHakiNature(SourceHakiNature.HARDENING).setSourceElement(SourceElement.POISON).setUnlockCheck(SuitAbilityFour::canUnlock)
			.build();

	/**
	 * Created in the constructor, where its change-mode listener is attached.
	 */
	private final AltModeComponent<Mode> altModeComponent;

	/**
	 * Continuity drives the active phase of every mode; its start, tick and end handlers each
	 * branch on the current mode.
	 */
	private final ContinuousComponent continuousComponent = (new ContinuousComponent(this))
			.addStartEvent(this::startContinuityEvent)
			.addTickEvent(this::tickContinuityEvent)
			.addEndEvent(this::endContinuityEvent);

	/**
	 * Charging is a wind-up for POISON_PINK and STEALTH_BLACK and the spin phase of WINCH_GREEN.
	 */
	private final ChargeComponent chargeComponent = 	(new ChargeComponent(this))
			.addStartEvent(this::startChargeEvent)
			.addTickEvent(this::onChargeTick)
			.addEndEvent(this::endChargeEvent);
	
	private final RangeComponent rangeComponent = 		(new RangeComponent(this));
	
	private final DealDamageComponent dealDamageComponent = (new DealDamageComponent(this));
	
	private final HitTrackerComponent hitTrackerComponent = (new HitTrackerComponent(this));
	
	private final AnimationComponent animationComponent = (new AnimationComponent(this));
	
	/**
	 * Pull start extends continuity and pull end hands control over to the spin charge.
	 */
	private final GrabEntityComponent grabComponent = (new GrabEntityComponent(this, true, false, true, 2.0F))
			.addPullStartEvent(this::onPullStart)
			.addPullEndEvent(this::onPullEnd);
	
	/**
	 * Lets WINCH_GREEN catch an entity the user strikes while its continuity runs, through
	 * onHitEvent.
	 */
	private final HitTriggerComponent hitTriggerComponent = (new HitTriggerComponent(this))
			.addOnHitEvent(this::onHitEvent);
	
	private final PoolComponent poolComponent = (new PoolComponent(this, ModAbilityPools.GRAB_ABILITY));
	
	/**
	 * Period of 20 ticks after which the hit tracker is cleared, so an entity struck by the spin
	 * or by the thrown target can be hit again about once a second.
	 */
	private final Interval clearHitsInterval = new Interval(20);

	/**
	 * Fires projectile volleys for the two shooting modes; its stop event ends continuity and
	 * starts their cooldown.
	 */
	private final RepeaterComponent repeaterComponent = (new RepeaterComponent(this)).addTriggerEvent(this::repeaterTriggerEvent)
			.addStopEvent(this::repeaterStopEvent);
	
	/**
	 * Projectiles are built per shot by createProjectile, which picks the entity type from the
	 * current mode.
	 */
	private final ProjectileComponent projectileComponent = new ProjectileComponent(this, this::createProjectile);
	
	/**
	 * Numeric record of the last non-NONE mode (0 POISON_PINK to 4 WINCH_GREEN), written only in
	 * onAltModeChange; -1 until a mode is first chosen, and a switch to NONE leaves it unchanged.
	 */
	private int lastMode = -1;
	/**
	 * Radius in blocks at which WINCH_GREEN holds the spun target in front of the user; starts at
	 * 2, grows during the spin and is reset to 2 when the charge or the continuity ends.
	 */
	private float distance = 2;

	public SuitAbilityFour(AbilityCore<SuitAbilityThree> core)
	{
		super(core);

		this.isNew = true;

		// The listener updates icon, name and lastMode whenever the mode is set.
		this.altModeComponent = (new AltModeComponent<Mode>(this, Mode.class, Mode.NONE, true))
				.addChangeModeEvent((entity, ability, mode) -> this.onAltModeChange(entity, ability, mode));

		this.addComponents(
                this.projectileComponent,
                this.repeaterComponent,
				this.hitTrackerComponent,
                this.grabComponent,
                this.hitTriggerComponent,
				this.poolComponent,
                this.animationComponent,
                this.dealDamageComponent,
                this.rangeComponent,
				this.altModeComponent,
				this.continuousComponent,
				this.chargeComponent);
		// useEvent is the single entry for a use press; all further flow starts from the component
		// calls it makes.
		this.addUseEvent(this::useEvent);
	}

	/**
	 * Dispatches one press by mode. POISON_PINK and STEALTH_BLACK start a wind-up charge,
	 * SPARKLING_RED and ELECTRIC_SHOCK_BLUE go straight to continuity, and WINCH_GREEN acts as a
	 * multi-press control that cancels, releases or grabs depending on state. NONE matches no
	 * branch and does nothing.
	 */
	private void useEvent(LivingEntity entity, IAbility ability)
	{
		if (this.altModeComponent.getCurrentMode() == Mode.POISON_PINK)
		{
			// A 20-tick charge; when it ends, endChargeEvent triggers continuity, whose start
			// launches the projectile repeater.
			this.chargeComponent.startCharging(entity, 20F);
		}
		else if (this.altModeComponent.getCurrentMode() == Mode.SPARKLING_RED)
		{
			// A second press while firing stops the repeater, whose stop event ends continuity and
			// starts the 400-tick cooldown.
			if (this.continuousComponent.isContinuous())
			{
				this.repeaterComponent.stop(entity);
			}
			else
			{
				this.continuousComponent.triggerContinuity(entity);
			}
		}
		else if (this.altModeComponent.getCurrentMode() == Mode.ELECTRIC_SHOCK_BLUE)
		{
			// Ignored while already dashing; otherwise continuity runs for 10 ticks and deals area
			// damage on each.
			if (!this.continuousComponent.isContinuous())
			{
				this.continuousComponent.startContinuity(entity, 10);
			}
		}
		else if (this.altModeComponent.getCurrentMode() == Mode.STEALTH_BLACK)
		{
			// Keeps a repeat press from restarting the 10-tick wind-up.
			if (!this.chargeComponent.isCharging())
			{
				this.chargeComponent.startCharging(entity, 10F);
			}
		}
		else if (this.altModeComponent.getCurrentMode() == Mode.WINCH_GREEN)
		{
			// Pressing during the spin ends it early, which still runs endChargeEvent's damage and
			// throw.
			if (this.chargeComponent.isCharging())
				this.chargeComponent.stopCharging(entity);
			else
			{
				// Restarting the interval gives each new attempt a full 20 ticks before hits are
				// cleared.
				this.clearHitsInterval.restartIntervalToZero();
				// A press while continuity runs with no one caught yet (IDLE) or while pulling
				// cancels the attempt: the grab is released and continuity ends, and
				// endContinuityEvent then starts the cooldown if the grab cannot continue.
				if (this.continuousComponent.isContinuous() && (this.grabComponent.getState() == GrabState.IDLE || this.grabComponent.getState() == GrabState.PULLING))
				{
					this.grabComponent.release(entity);
					this.continuousComponent.stopContinuity(entity);
				}
				else
				{
					// First tries to seize the nearest entity in range and pull it in; if that
					// fails, a 40-tick continuity opens a window in which onHitEvent can catch
					// whoever the user strikes.
					if (this.grabComponent.getState() == GrabState.IDLE && this.grabComponent.grabNearest(entity, 5.5F, 2.5F, false))
						this.grabComponent.triggerPulling(entity);
					else
						this.continuousComponent.startContinuity(entity, 40F);
				}
			}
		}
	}

	/**
	 * Only WINCH_GREEN plays an animation while charging; endChargeEvent stops it.
	 */
	private void startChargeEvent(LivingEntity entity, IAbility ability)
	{
		if (this.altModeComponent.getCurrentMode() == Mode.WINCH_GREEN)
			this.animationComponent.start(entity, ModAnimations.POINT_ARMS);
	}

	/**
	 * Runs every charge tick. The first block reacts to an inactive suit by starting the charging
	 * mode's cooldown, or by throwing a held target, without stopping the charge itself. The rest
	 * applies per-mode effects, with WINCH_GREEN running the spin on the server only.
	 */
	private void onChargeTick(LivingEntity entity, IAbility ability)
	{
		if(!ModifiedHumanHelper.hasSuitActive(entity))
		{
			// lastMode rather than the current mode picks the branch here, using the 0 to 4
			// numbering set in onAltModeChange.
			if(lastMode == 0)
			{
				super.cooldownComponent.startCooldown(entity, PH_COOLDOWN);
			}if(lastMode == 3)
			{
				super.cooldownComponent.startCooldown(entity, SK_COOLDOWN);
			}if(lastMode == 4 )
			{
				// A held target is thrown with the same arguments endChargeEvent uses, and
				// continuity then follows the throw.
				if(grabComponent.hasGrabbedEntity())
				{
					this.grabComponent.throwTarget(entity, 2d, 0.5);
					this.continuousComponent.startContinuity(entity, 40F);
				}
				else
					super.cooldownComponent.startCooldown(entity, WD_COOLDOWN);
			}
		}
		// Particles at the user on each charge tick, for POISON_PINK only.
		if (this.altModeComponent.getCurrentMode() == Mode.POISON_PINK)
		{
			WyHelper.spawnParticleEffect(CartParticleEffects.PINK_HORNET.get(), entity, entity.func_226277_ct_(), entity.func_226278_cu_(), entity.func_226281_cx_());
		}
		else if (this.altModeComponent.getCurrentMode() == Mode.STEALTH_BLACK)
		{
			// hold the user in place while charging
			entity.func_195064_c(new EffectInstance(ModEffects.MOVEMENT_BLOCKED.get(), 2, 0));
		}
		else if (this.altModeComponent.getCurrentMode() == Mode.WINCH_GREEN && !entity.field_70170_p.field_72995_K)
		{
			// The spin goes on only while the ability is usable and the grab holds; otherwise
			// stopping the charge passes control to endChargeEvent, which throws the target or
			// starts the cooldown.
			if (!super.canUse(entity).isFail() && this.grabComponent.canContinueGrab(entity))
			{
				LivingEntity grabbedTarget = this.grabComponent.getGrabbedEntity();
				// Effects of 2 ticks are renewed every tick, so they last only while the spin
				// runs: the user is rooted and the target stays grabbed.
				entity.func_195064_c(new EffectInstance(ModEffects.MOVEMENT_BLOCKED.get(), 2, 1));
				grabbedTarget.func_195064_c(new EffectInstance(ModEffects.GRABBED.get(), 2, 3));
	
				// Unit vector from the user to the target, used below to turn the user toward it.
				Vector3d direction = grabbedTarget.func_213303_ch().func_178788_d(entity.func_213303_ch()).func_72432_b();
	
				// damages blocks
				ExplosionAbility explosion = AbilityHelper.newExplosion(entity, entity.field_70170_p, grabbedTarget.func_226277_ct_(), grabbedTarget.func_226278_cu_(), grabbedTarget.func_226281_cx_(), 1F);
				// Configured to break blocks around the target only: no entity damage, no sound,
				// and the owner spared.
				explosion.setStaticDamage(0F);
				explosion.setDamageEntities(false);
				explosion.setExplosionSound(false);
				explosion.setDamageOwner(false);
				explosion.setDestroyBlocks(true);
				// Block breaking begins only once the charge time passes 10.
				if(chargeComponent.getChargeTime() > 10F)
				explosion.doExplosion();
				//end of block damage
				
				float targetYaw = (float) Math.toDegrees(Math.atan2(direction.field_72449_c, direction.field_72450_a)) - 90F;
				// targetYaw turns the direction into Minecraft yaw, where 0 faces +Z; adding 10
				// degrees faces the user slightly past the target. Example: a target due +Z gives
				// atan2(1, 0) = 90 degrees, so targetYaw 0 and adjustedYaw 10. Since the target is
				// then pulled in front of the new facing, user and target rotate about 10 degrees
				// per tick.
				float adjustedYaw = (targetYaw + 10) % 360;
				// Setting current and previous yaw alike leaves nothing to interpolate, and zero
				// pitch keeps the look vector level.
				entity.field_70177_z = entity.field_70126_B = adjustedYaw % 360F;
				entity.field_70127_C = 0F;
				entity.field_70125_A = 0F;
				// A player's rotation is driven by their client, so the server sends a
				// position-and-look packet; passing the player's own coordinates with X, Y and Z
				// flagged relative leaves the position alone while forcing the new yaw and pitch.
				if (entity instanceof PlayerEntity)
				{
					Set<SPlayerPositionLookPacket.Flags> flags = EnumSet.of(SPlayerPositionLookPacket.Flags.X, SPlayerPositionLookPacket.Flags.Y, SPlayerPositionLookPacket.Flags.Z);
					((ServerPlayerEntity) entity).field_71135_a.func_175089_a(entity.func_226277_ct_(), entity.func_226278_cu_(), entity.func_226281_cx_(), entity.field_70177_z, entity.field_70125_A, flags);
				}
	
				// The hold radius grows by one block whenever the charge time is a multiple of 5,
				// so the target swings wider as the spin goes on; eight such steps take it from 2
				// to 10 blocks.
				if (chargeComponent.getChargeTime() % 5 == 0)
					distance++;
				Vector3d lookVec = entity.func_70040_Z().func_72432_b();
				// Offset from the user's feet: distance blocks along the look vector and 1 block
				// above eye height, since pitch was just set to 0 and so lookVec.y is 0.
				Vector3d pos = new Vector3d(lookVec.field_72450_a * distance, entity.func_70047_e() + 1F + lookVec.field_72448_b * distance, lookVec.field_72449_c * distance);
				// A velocity equal to the gap between the target and the hold point carries the
				// target there over the next tick.
				AbilityHelper.setDeltaMovement(grabbedTarget, entity.func_213303_ch().func_178787_e(pos).func_178788_d(grabbedTarget.func_213303_ch()));
				
				// Bystanders are searched in a box around the user sized by the target's width and
				// height, limited to enemy factions.
				List<LivingEntity> targets = WyHelper.getNearbyLiving(entity.func_213303_ch(), entity.field_70170_p, grabbedTarget.func_213311_cf(), grabbedTarget.func_213302_cg(), grabbedTarget.func_213311_cf(), ModEntityPredicates.getEnemyFactions(entity));
				targets.remove(grabbedTarget);
				// Without active hardening, Logia users are left out of the hits.
				if (!HakiHelper.hasHardeningActive(entity))
					targets.removeIf(f -> DevilFruitCapability.get(f).isLogia());
				Vector3d dir = lookVec.func_186678_a(0.5);
				for (LivingEntity target : targets)
				{
					// The hit tracker keeps one entity from being struck on every tick until the
					// interval clears it; only a hit that lands pushes the victim along the look
					// direction and upward.
					if (this.hitTrackerComponent.canHit(target) && this.dealDamageComponent.hurtTarget(entity, target, 10))
					{
						AbilityHelper.setDeltaMovement(target, dir.field_72450_a, 0.5, dir.field_72449_c);
					}
				}
				if (this.clearHitsInterval.canTick())
					this.hitTrackerComponent.clearHits();
			}
			else
				this.chargeComponent.stopCharging(entity);
		}
	}

	/**
	 * Ends each wind-up: POISON_PINK starts firing, STEALTH_BLACK launches, and WINCH_GREEN
	 * finishes the spin by damaging, disorienting and throwing the target.
	 */
	private void endChargeEvent(LivingEntity entity, IAbility ability)
	{
	
		if (this.altModeComponent.getCurrentMode() == Mode.POISON_PINK)
		{
			this.continuousComponent.triggerContinuity(entity);
		}
		else if (this.altModeComponent.getCurrentMode() == Mode.STEALTH_BLACK)
		{
			// No threshold is given, so this continuity lasts until the tick handler finds the
			// user on the ground.
			this.continuousComponent.startContinuity(entity);
		}
		else if (this.altModeComponent.getCurrentMode() == Mode.WINCH_GREEN)
		{
			// Reset on both sides so the next spin starts at 2 blocks.
			this.distance = 2F;
			if (!entity.field_70170_p.field_72995_K)
			{
				// With no target held there is nothing to throw, and the cooldown starts at once.
				if (this.grabComponent.hasGrabbedEntity())
				{
					LivingEntity grabbedTarget = this.grabComponent.getGrabbedEntity();
					// The 65 damage only leads to the two 60-tick effects if the hit lands; the
					// throw follows either way.
					if (this.dealDamageComponent.hurtTarget(entity, grabbedTarget, 65))
					{
						grabbedTarget.func_195064_c(new EffectInstance(ModEffects.DIZZY.get(), 60, 0));
						grabbedTarget.func_195064_c(new EffectInstance(Effects.field_76440_q, 60, 0));
	
					}
					this.grabComponent.throwTarget(entity, 2d, 0.5);
					// Continuity after the throw lets tickContinuityEvent follow the flying target
					// and hit whatever it passes.
					this.continuousComponent.startContinuity(entity, 40F);
				}
				else
					super.cooldownComponent.startCooldown(entity, WD_COOLDOWN);
				this.animationComponent.stop(entity);
			}
		}
	}

	/**
	 * Starts each mode's active phase once continuity begins.
	 */
	private void startContinuityEvent(LivingEntity entity, IAbility ability)
	{
		if (this.altModeComponent.getCurrentMode() == Mode.POISON_PINK)
		{
				// Each repeater trigger fires one Pink Hornet shot through repeaterTriggerEvent.
				this.repeaterComponent.start(entity, 12, 2);
		}
		else if (this.altModeComponent.getCurrentMode() == Mode.SPARKLING_RED)
		{
			if (!entity.field_70170_p.field_72995_K)
			{
				// Started only on the server, where projectile entities are spawned.
				this.repeaterComponent.start(entity, 30, 3);
			}
		}
		else if (this.altModeComponent.getCurrentMode() == Mode.ELECTRIC_SHOCK_BLUE)
		{
			// The look vector is scaled 4.5 times horizontally with its vertical part zeroed, then
			// given a fixed 0.3 upward, so the dash follows the facing but stays low whatever the
			// pitch.
			Vector3d speed = entity.func_70040_Z().func_216372_d(4.5, 0, 4.5);
			AbilityHelper.setDeltaMovement(entity, speed.field_72450_a, 0.3, speed.field_72449_c);
			entity.field_70170_p.func_184133_a(null, entity.func_233580_cy_(), ModSounds.LIGHTNING_TELEPORT.get(), SoundCategory.PLAYERS, 2F, 2F);
			entity.field_70170_p.func_184133_a(null, entity.func_233580_cy_(), ModSounds.TELEPORT_SFX.get(), SoundCategory.PLAYERS, 2F, 2F);
		}
		else if (this.altModeComponent.getCurrentMode() == Mode.STEALTH_BLACK)
		{
			// Horizontal motion keeps the look direction at scale 1 while a vertical speed of 5
			// throws the user high; the dive comes later from the tick handler.
			Vector3d speed = entity.func_70040_Z().func_216372_d(1, 1, 1);
			AbilityHelper.setDeltaMovement(entity, speed.field_72450_a, 5, speed.field_72449_c);
		}
	}

	/**
	 * Runs every continuity tick. Like onChargeTick it first checks the suit, here ending
	 * continuity when lastMode is 3 or 4, then runs the current mode's per-tick effect.
	 */
	private void tickContinuityEvent(LivingEntity entity, IAbility ability)
	{
		if(!ModifiedHumanHelper.hasSuitActive(entity))
		{
			if(lastMode == 3)
			{
				this.continuousComponent.stopContinuity(entity);
			}if(lastMode == 4 )
			{
				this.continuousComponent.stopContinuity(entity);
					
			}
		}
		if (this.altModeComponent.getCurrentMode() == Mode.SPARKLING_RED)
		{
			// Renewed each tick with hidden particles, so the user hovers in place only while
			// firing.
			entity.func_195064_c(new EffectInstance(ModEffects.MOVEMENT_BLOCKED.get(), 5, 1, false, false));
			AbilityHelper.slowEntityFall(entity);
		}
		else if (this.altModeComponent.getCurrentMode() == Mode.ELECTRIC_SHOCK_BLUE)
		{
			// The alive check keeps a dead user from dealing damage for the rest of the dash.
			if (entity.func_70089_S())
			{
				WyHelper.spawnParticleEffect(CartParticleEffects.SHOCKING_DASH.get(), entity, entity.func_226277_ct_(), entity.func_226278_cu_(), entity.func_226281_cx_());
				// Every entity the range component returns within 2 blocks gets a 45-damage hurt
				// call on each tick of the dash.
				List<LivingEntity> targets = this.rangeComponent.getTargetsInArea(entity, 2F);
				DamageSource source = ModDamageSource.field_180137_b;
				for (LivingEntity target : targets)
				{
					this.dealDamageComponent.hurtTarget(entity, target, 45, source);
				}
			}
		}
		else if (this.altModeComponent.getCurrentMode() == Mode.STEALTH_BLACK)
		{

			// Running hover boots are stopped so they cannot hold the user up during the kick.
			IAbilityData props = AbilityDataCapability.get(entity);
			HoverBootsAbility hoverBootsAbility = (HoverBootsAbility) props.getEquippedAbility(HoverBootsAbility.INSTANCE);

			boolean activeHover = hoverBootsAbility != null && hoverBootsAbility.isContinuous();
			if (activeHover)
				hoverBootsAbility.stop(entity, true);

			// Targets within 5 blocks, minus the user, are gathered every tick but only hit during
			// the dive.
			List<LivingEntity> targets = this.rangeComponent.getTargetsInArea(entity, 5F);
			targets.remove(entity);
			// Continue time splits the kick: below 30 the user rises with a puff every 5 ticks (0,
			// 5, up to 25); above 30 it dives and hits; at exactly 30 neither happens.
			if (this.continuousComponent.getContinueTime() < 30)
			{
				if (this.continuousComponent.getContinueTime() % 5 == 0)
				{
					entity.field_70170_p.func_184133_a(null, entity.func_233580_cy_(), ModSounds.GEPPO_SFX.get(), SoundCategory.PLAYERS, 2F, 1.75F);
					WyHelper.spawnParticleEffect(ModParticleEffects.GEPPO.get(), entity, entity.func_226277_ct_(), entity.func_226278_cu_(), entity.func_226281_cx_());
				}
			}
			else if (this.continuousComponent.getContinueTime() > 30)
			{
				// Downward speed of 5, with horizontal motion along the look at 6.75 times.
				Vector3d speed = entity.func_70040_Z().func_216372_d(6.75, 1, 6.75);
				AbilityHelper.setDeltaMovement(entity, speed.field_72450_a, -5, speed.field_72449_c);
				for (LivingEntity target : targets)
				{
					// On every dive tick each nearby target gets an 85-damage hurt call, a 20-tick
					// root and a 60-tick dizzy, and a power-4 explosion breaks blocks at the user.
					this.dealDamageComponent.hurtTarget(entity, target, 85);
					target.func_195064_c(new EffectInstance(ModEffects.MOVEMENT_BLOCKED.get(), 20, 0, false, false));
					target.func_195064_c(new EffectInstance(ModEffects.DIZZY.get(), 60, 0, false, false));
				}
				ExplosionAbility explosion = AbilityHelper.newExplosion(null, entity.field_70170_p, entity.func_226277_ct_(), entity.func_226278_cu_(), entity.func_226281_cx_(), 4F);
				explosion.setExplosionSound(true);
				explosion.setDamageEntities(false);
				explosion.setDamageOwner(false);
				explosion.setDestroyBlocks(true);
				explosion.setSmokeParticles(new CommonExplosionParticleEffect(3));
				explosion.doExplosion();
			}
			// Landing ends the kick, and endContinuityEvent then starts the 800-tick cooldown.
			if (entity.func_233570_aj_())
				this.continuousComponent.stopContinuity(entity);
		}
		else if (this.altModeComponent.getCurrentMode() == Mode.WINCH_GREEN)
		{
			// While IDLE, which is the wait for a hit to catch someone, nothing happens here; once
			// a grab exists, continuity ends as soon as it can no longer hold.
			if (this.grabComponent.getState() != GrabState.IDLE)
				if (!this.grabComponent.canContinueGrab(entity))
					this.continuousComponent.stopContinuity(entity);
				else if (this.grabComponent.getState() == GrabState.THROWN)
				{
					// Only the THROWN state is followed, and the flight ends when the target
					// touches the ground.
					LivingEntity grabbedTarget = this.grabComponent.getGrabbedEntity();
					if (grabbedTarget.func_233570_aj_())
					{
						this.grabComponent.release(entity);
						this.continuousComponent.stopContinuity(entity);
					}
					else
					{
						// Anything in a target-sized box around the flying target, except the
						// target, is struck for 10 and knocked along the user's look at twice its
						// length; no faction predicate is passed here.
						List<LivingEntity> targets = WyHelper.getNearbyLiving(grabbedTarget.func_213303_ch(), entity.field_70170_p, grabbedTarget.func_213311_cf(), grabbedTarget.func_213302_cg(), grabbedTarget.func_213311_cf(), null);
						targets.remove(grabbedTarget);
						Vector3d dir = entity.func_70040_Z().func_72432_b().func_186678_a(2);
						for (LivingEntity target : targets)
						{
							if (this.hitTrackerComponent.canHit(target) && this.dealDamageComponent.hurtTarget(entity, target, 10))
							{
								AbilityHelper.setDeltaMovement(target, dir.field_72450_a, 0.5, dir.field_72449_c);
							}
						}
						if (this.clearHitsInterval.canTick())
							this.hitTrackerComponent.clearHits();
					}
				}
		}
	}

	/**
	 * Starts the cooldown for the mode that just ended. Each branch also matches on lastMode, so
	 * under NONE the last chosen mode decides. POISON_PINK and SPARKLING_RED have no branch here;
	 * repeaterStopEvent starts their cooldown.
	 */
	private void endContinuityEvent(LivingEntity entity, IAbility ability)
	{
		if (this.altModeComponent.getCurrentMode() == Mode.ELECTRIC_SHOCK_BLUE || lastMode == 2)
		{
			super.cooldownComponent.startCooldown(entity, SD_COOLDOWN);
		}
		else if (this.altModeComponent.getCurrentMode() == Mode.STEALTH_BLACK || lastMode == 3)
		{
			super.cooldownComponent.startCooldown(entity, SK_COOLDOWN);
		}
		else if (this.altModeComponent.getCurrentMode() == Mode.WINCH_GREEN || lastMode == 4)
		{
			this.distance = 2F;
			if (!entity.field_70170_p.field_72995_K)
			{
				// A target still GRABBED is kept, as when onPullEnd ends continuity to hand over
				// to the spin charge; in any other state the grab is released.
				if (this.grabComponent.getState() != GrabState.GRABBED)
					this.grabComponent.release(entity);
				// The cooldown is skipped while the grab can continue, so the pull-to-spin
				// handover does not start it.
				if (!this.grabComponent.canContinueGrab(entity))
					super.cooldownComponent.startCooldown(entity, WD_COOLDOWN);
			}
		}
	}

	/**
	 * Called on each repeater trigger; when the ability can no longer be used the repeater is
	 * stopped, and the mode branch below still runs for this call.
	 */
	private void repeaterTriggerEvent(LivingEntity entity, IAbility ability)
	{
		if (super.canUse(entity).isFail())
			this.repeaterComponent.stop(entity);

		if (this.altModeComponent.getCurrentMode() == Mode.POISON_PINK)
		{
			this.projectileComponent.shoot(entity, 3.5F,4F);
		}
		else if (this.altModeComponent.getCurrentMode() == Mode.SPARKLING_RED)
		{
			// The sound plays with every Sparkling Valkyrie shot.
			this.projectileComponent.shoot(entity, 7F,15F);
			entity.field_70170_p.func_184133_a(null, entity.func_233580_cy_(), ModSounds.PIKA_SFX.get(), SoundCategory.PLAYERS, 2F, 2F);

		}
		else
			this.repeaterComponent.stop(entity);
	}

	/**
	 * Ends continuity first and then starts the cooldown; for the two shooting modes this is where
	 * their cooldown comes from.
	 */
	private void repeaterStopEvent(LivingEntity entity, IAbility ability)
	{
		this.continuousComponent.stopContinuity(entity);

		if (this.altModeComponent.getCurrentMode() == Mode.POISON_PINK || lastMode == 0)
		{
			super.cooldownComponent.startCooldown(entity, PH_COOLDOWN);
		}
		else if (this.altModeComponent.getCurrentMode() == Mode.SPARKLING_RED || lastMode == 1)
		{
			super.cooldownComponent.startCooldown(entity, SV_COOLDOWN);
		}
	}

	private AbilityProjectileEntity createProjectile(LivingEntity entity)
	{
		// Returns null for modes without projectiles; shoot is only called from the two repeater
		// modes.
		AbilityProjectileEntity proj = null;
		if (this.altModeComponent.getCurrentMode() == Mode.POISON_PINK)
		{
			proj = new PinkHornetProjectile(entity.field_70170_p, entity, this);
		}
		else if (this.altModeComponent.getCurrentMode() == Mode.SPARKLING_RED)
		{
			proj = new SparkingValkyrieProjectile(entity.field_70170_p, entity, this);
		}
		return proj;
	}

    /**
     * Catches a struck entity during the WINCH_GREEN grab window: if continuity runs and nothing
     * is held, the target is grabbed and pulled, and it gets anti-knockback for 1 tick even if the
     * grab fails. Returns false only on that path; every other path returns true.
     */
    private boolean onHitEvent(LivingEntity entity, LivingEntity target, ModDamageSource source, IAbility ability) {
        if (this.altModeComponent.getCurrentMode() == Mode.WINCH_GREEN)
            if (this.continuousComponent.isContinuous() && !this.grabComponent.hasGrabbedEntity()) {
                if (this.grabComponent.grabManually(entity, target))
                    this.grabComponent.startPulling(entity);
                target.func_195064_c(new EffectInstance(ModEffects.ANTI_KNOCKBACK.get(), 1));
                return false;
            }
         else
            return true; 
        return true;
    }

    public void onPullStart(LivingEntity entity, IAbility ability) {
        // Raises the continuity limit to 200 ticks so the 40-tick grab window does not run out
        // mid-pull.
        this.continuousComponent.setThresholdTime(entity, 200F);
    }

    public void onPullEnd(LivingEntity entity, IAbility ability) {
        // Ending continuity runs endContinuityEvent, which keeps a GRABBED target and skips the
        // cooldown while the grab can continue; the 40-tick spin charge then begins.
        this.continuousComponent.stopContinuity(entity);
        if (this.grabComponent.canContinueGrab(entity))
            this.chargeComponent.startCharging(entity, 40F); 
    }

	/**
	 * The only place lastMode is written; NONE changes the icon and name but keeps the previous
	 * lastMode.
	 */
	private void onAltModeChange(LivingEntity entity, IAbility ability, Mode mode)
	{
		if (mode == Mode.NONE)
		{
			super.setDisplayIcon(SUIT_ABILITY_ICON);
			super.setDisplayName(SUIT_ABILITY_FOUR);
		}
		else if (mode == Mode.POISON_PINK)
		{
			super.setDisplayIcon(PINK_HORNET_ICON);
			super.setDisplayName(PINK_HORNET_NAME);
			lastMode = 0;
		}
		else if (mode == Mode.SPARKLING_RED)
		{
			super.setDisplayIcon(SPARKLING_VALKYRIE_ICON);
			super.setDisplayName(SPARKLING_VALKYRIE_NAME);
			lastMode = 1;
		}
		else if (mode == Mode.ELECTRIC_SHOCK_BLUE)
		{
			super.setDisplayIcon(SHOCKING_DASH_ICON);
			super.setDisplayName(SHOCKING_DASH_NAME);
			lastMode = 2;
		}
		else if (mode == Mode.STEALTH_BLACK)
		{
			super.setDisplayIcon(SOBA_KICK_ICON);
			super.setDisplayName(SOBA_KICK_NAME);
			lastMode = 3;
		}
		else if (mode == Mode.WINCH_GREEN)
		{
			super.setDisplayIcon(WINCH_DANTON_ICON);
			super.setDisplayName(WINCH_DANTON_NAME);
			lastMode = 4;
		}
	}

	/**
	 * Each mode setter goes through altModeComponent, whose change listener updates icon, name and
	 * lastMode.
	 */
	public void switchNone(LivingEntity entity)
	{
		this.altModeComponent.setMode(entity, Mode.NONE);
	}

	public void switchPoisonPink(LivingEntity entity)
	{
		this.altModeComponent.setMode(entity, Mode.POISON_PINK);
	}

	public void switchSparklingRed(LivingEntity entity)
	{
		this.altModeComponent.setMode(entity, Mode.SPARKLING_RED);
	}

	public void switchShockBlue(LivingEntity entity)
	{
		this.altModeComponent.setMode(entity, Mode.ELECTRIC_SHOCK_BLUE);
	}

	public void switchStealthBlack(LivingEntity entity)
	{
		this.altModeComponent.setMode(entity, Mode.STEALTH_BLACK);
	}

	public void switchWinchGreen(LivingEntity entity)
	{
		this.altModeComponent.setMode(entity, Mode.WINCH_GREEN);
	}

	/**
	 * Unlocks only for the Modified Human race with at least 8000 doriki: 7999 fails, 8000 passes.
	 */
	private static boolean canUnlock(LivingEntity user)
	{
		IEntityStats props = EntityStatsCapability.get(user);
		boolean race = props.getRace().equals(CartValues.MODIFIED_HUMAN);

		return race && props.getDoriki() >= 8000;
	}
}
