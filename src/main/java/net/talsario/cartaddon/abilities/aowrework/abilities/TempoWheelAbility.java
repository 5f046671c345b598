/*
 * Bundles six weather sub-spells behind one ability slot: a sneaking use advances the selected
 * mode, and a normal use runs that mode's cast on the server. Every use first passes modeCanUse,
 * which checks the needsClimaTact helper, the shared cooldown and the current mode's weather or
 * stack cost; the cast methods then pay the cost and start the one cooldown all modes share.
 * Cyclone Tempo and Thunder Lance both run through the single continuous component, so
 * activeContinuousMode records which of them started it, and the start, tick and end handlers
 * dispatch on it. Thunder Lance needs two uses, one to mark a spot and start the hold and one to
 * fire. Thunderbolt Tempo instead charges for a fixed time and fires when the charge ends.
 */
package net.talsario.cartaddon.abilities.aowrework.abilities;

import java.awt.Color;
import java.util.List;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ItemStack;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.server.ServerWorld;
import net.talsario.cartaddon.abilities.aowrework.AOWReworkEvents;
import net.talsario.cartaddon.abilities.aowrework.entities.projectiles.WeatherCloudReworkEntity;
import net.talsario.cartaddon.abilities.goroextra.ReworkedElThorAbility;
import net.talsario.cartaddon.entities.NewTornadoEntity;
import net.talsario.cartaddon.init.CartMorphs;
import net.talsario.cartaddon.init.CartQuests;

import org.apache.commons.lang3.tuple.ImmutablePair;
import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.abilities.artofweather.ArtOfWeatherHelper;
import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityUseResult;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AbilityComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AltModeComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ChargeComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DealDamageComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ProjectileComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceElement;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.api.util.Interval;
import xyz.pixelatedw.mineminenomi.config.ClientConfig;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.IEntityStats;
import xyz.pixelatedw.mineminenomi.data.entity.quests.IQuestData;
import xyz.pixelatedw.mineminenomi.data.entity.quests.QuestDataCapability;
import xyz.pixelatedw.mineminenomi.entities.mobs.ability.WaxCloneEntity;
import xyz.pixelatedw.mineminenomi.entities.projectiles.extra.MilkyDialProjectile;
import xyz.pixelatedw.mineminenomi.entities.projectiles.goro.LightningEntity;
import xyz.pixelatedw.mineminenomi.init.ModDamageSource;
import xyz.pixelatedw.mineminenomi.init.ModEntityPredicates;
import xyz.pixelatedw.mineminenomi.init.ModParticleEffects;
import xyz.pixelatedw.mineminenomi.init.ModSounds;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class TempoWheelAbility extends Ability {

	// =========================
	// Mode Enum
	// =========================
	private static final ResourceLocation ICON_GUST_SWORD = new ResourceLocation("cartaddon",
			"textures/abilities/gust_sword.png");
	private static final ResourceLocation ICON_CYCLONE = new ResourceLocation("cartaddon",
			"textures/abilities/cyclone_tempo.png");
	private static final ResourceLocation ICON_MIRAGE = new ResourceLocation("cartaddon",
			"textures/abilities/mirage_tempo.png");
	private static final ResourceLocation ICON_MILKY = new ResourceLocation("cartaddon",
			"textures/abilities/milky_ball.png");
	private static final ResourceLocation ICON_THUNDERBOLT = new ResourceLocation("cartaddon",
			"textures/abilities/thunderbolt_tempo.png");
	private static final ResourceLocation ICON_THUNDER_LANCE = new ResourceLocation("cartaddon",
			"textures/abilities/thunder_lance_tempo.png");

	/**
	 * The order of these constants defines the cycle used by next(), so adding or reordering
	 * constants changes which mode a sneak-use moves to.
	 */
	public enum Mode {
		GUST_SWORD(new StringTextComponent("Gust Sword"), ICON_GUST_SWORD),
		CYCLONE_TEMPO(new StringTextComponent("Cyclone Tempo"), ICON_CYCLONE),
		MIRAGE_TEMPO(new StringTextComponent("Mirage Tempo"), ICON_MIRAGE),
		MILKY_BALL(new StringTextComponent("Milky Ball"), ICON_MILKY), THUNDERBOLT_TEMPO(
				new StringTextComponent("Thunderbolt Tempo"), ICON_THUNDERBOLT), THUNDER_LANCE(
						new StringTextComponent("Thunder Lance"), ICON_THUNDER_LANCE);

		private final ITextComponent displayName;
		private final ResourceLocation icon;

		Mode(ITextComponent displayName, ResourceLocation icon) {
			this.displayName = displayName;
			this.icon = icon;
		}

		public ITextComponent getDisplayName() {
			return this.displayName;
		}

		public ResourceLocation getIcon() {
			return this.icon;
		}

		public TempoWheelAbility.Mode next() {
			TempoWheelAbility.Mode[] vals = TempoWheelAbility.Mode.values();
			// Wraps with modulo: THUNDER_LANCE has ordinal 5, and (5 + 1) % 6 = 0, so the wheel
			// returns to GUST_SWORD.
			return vals[(this.ordinal() + 1) % vals.length];
		}
	}

	// =========================
	// Description
	// =========================
	private static final ITextComponent[] DESCRIPTION = xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper
			.registerDescriptionText("cartaddon", "tempo_wheel",
					new Pair[] { ImmutablePair.of("Gust Sword.", null), ImmutablePair.of("Cyclone Tempo.", null),
							ImmutablePair.of("Thunder Bolt Tempo.", null),
							ImmutablePair.of("Thunder Lance Tempo.", null), ImmutablePair.of("Mirage Tempo.", null),
							ImmutablePair.of("Milky Ball.", null) });

	// =========================
	// Core
	// =========================
	public static final AbilityCore<TempoWheelAbility> INSTANCE = new AbilityCore.Builder("Tempo Wheel",
			AbilityCategory.STYLE, TempoWheelAbility::new)
					.addDescriptionLine(DESCRIPTION)
					.addAdvancedDescriptionLine(new AbilityDescriptionLine.IDescriptionLine[] {
							AbilityDescriptionLine.NEW_LINE })
					.setSourceElement(SourceElement.AIR).setSourceHakiNature(SourceHakiNature.SPECIAL)
					.setUnlockCheck(TempoWheelAbility::canUnlock).build();

	// =========================
	// Components
	// =========================
	private final AltModeComponent<TempoWheelAbility.Mode> altModeComponent = new AltModeComponent<>(this,
			TempoWheelAbility.Mode.class, TempoWheelAbility.Mode.GUST_SWORD)
					.addChangeModeEvent((entity, ability, newMode) -> onAltModeChange(entity, ability, newMode));

	/**
	 * Applies Gust Sword hits through hurtTarget; the other damaging modes deal damage through the
	 * entities they spawn or through a direct damage source.
	 */
	private final DealDamageComponent dealDamageComponent = new DealDamageComponent(this);

	/**
	 * Supplies Milky Ball projectiles from createMilkyProjectile whenever shoot is called.
	 */
	private final ProjectileComponent milkyProjectileComponent = new ProjectileComponent(this,
			this::createMilkyProjectile);

	// Shared continuity component (two different continuous modes)
	private final ContinuousComponent continuousComponent = new ContinuousComponent(this)
			.addStartEvent(this::onContinuousStart).addTickEvent(this::onContinuousTick)
			.addEndEvent(this::onContinuousEnd);

	// Charge component for Thunderbolt Tempo
	private final ChargeComponent thunderboltChargeComponent = new ChargeComponent(this)
			.addStartEvent(this::onThunderboltChargeStart).addTickEvent(this::onThunderboltChargeTick)
			.addEndEvent(this::onThunderboltChargeEnd);

	// =========================
	// State: active continuous mode
	// =========================
	private TempoWheelAbility.Mode activeContinuousMode = null;

	// =========================
	// === CYCLONE TEMPO ===
	// =========================
	private static final int CYCLONE_COOLDOWN = 240;
	/**
	 * Hold length in ticks passed to triggerContinuity for Cyclone Tempo; the hold can also end
	 * early when the tornado stops being alive.
	 */
	private static final int CYCLONE_HOLD_TIME = 100;

	/**
	 * Holds the tornado spawned on the first continuous tick of a Cyclone cast. Null means none
	 * has been spawned yet for the current cast, and both the start and end events reset it.
	 */
	private NewTornadoEntity cycloneProj = null;

	// =========================
	// === GUST SWORD ===
	// =========================
	private static final int GUST_COOLDOWN_TICKS = 100;
	private static final float GUST_DAMAGE = 15f;
	private static final double GUST_RANGE = 10.0;
	/**
	 * A target is hit only when the dot product of the normalized look vector and the direction to
	 * the target is at least 0.75, which is within about 41.4 degrees of the look direction
	 * because acos(0.75) ≈ 41.4.
	 */
	private static final double GUST_CONE_DOT = 0.75; // ~41° cone
	private static final double GUST_KNOCKBACK_FORCE = 2.7;
	/**
	 * Knockback adds look * 2.7 plus 0.35 upward to the target's current motion, so a level look
	 * pushes with a length of about sqrt(2.7² + 0.35²) ≈ 2.72.
	 */
	private static final double GUST_KNOCKBACK_UP = 0.35; // lift
	/**
	 * Number of particle points along the gust line; spaced 0.65 blocks apart, they run from 0.65
	 * to 11.7 blocks ahead.
	 */
	private static final int GUST_PARTICLE_STEPS = 18;

	// =========================
	// === MIRAGE TEMPO ===
	// =========================
	private static final float MIRAGE_COOLDOWN = 200f;

	// =========================
	// === MILKY BALL ===
	// =========================
	private static final int MILKY_COOLDOWN = 120;

	// =========================
	// === THUNDERBOLT TEMPO (Thunder bolts from Goro) ===
	// =========================
	private static final float THUNDERBOLT_RADIUS = 30f;
	/**
	 * Charge time in ticks before onThunderboltChargeEnd may fire the strike.
	 */
	private static final int THUNDERBOLT_CHARGE_TICKS = 40;
	private static final int THUNDERBOLT_COOLDOWN_TICKS = 500;

	// Tuning
	private static final float THUNDERBOLT_DAMAGE = 35.0f;
	private static final float THUNDERBOLT_SIZE = 0.4f;
	/**
	 * Added to the drop distance so each bolt reaches 8 blocks past the target's mid-height.
	 */
	private static final float THUNDERBOLT_EXTRA_TRAVEL = 8.0f;
	private static final int THUNDERBOLT_INNER_LIFE = 24;
	/**
	 * Life of the outer, damaging bolt; the inner core is given 24 directly in fireThunderbolt.
	 */
	private static final int THUNDERBOLT_OUTER_LIFE = 36;

	// =========================
	// === THUNDER LANCE ===
	// =========================
	private static final int LANCE_REQUIRED_HEAT = 1;
	private static final int LANCE_REQUIRED_COOL = 1;
	/**
	 * Thunder Lance is paid in two parts: one heat and one cool stack to mark the cloud, then
	 * three lightning stacks only when it fires.
	 */
	private static final int LANCE_REQUIRED_LIGHTNING = 3;

	/**
	 * Window in ticks between marking the lance cloud and the hold running out.
	 */
	private static final int LANCE_HOLD_TICKS = 600;
	private static final int LANCE_COOLDOWN_TICKS = 260;

	// Lance bolt stats
	private static final float LANCE_BOLT_DAMAGE = 60.0f;
	/**
	 * Width argument passed to the lance LightningEntity constructor.
	 */
	private static final float LANCE_BOLT_WIDTH = 5.0f;

	// Particle interval for the lance cloud
	private final Interval lanceParticleInterval = new Interval(2);

	// Lance state
	private Vector3d lanceCloudPos = null; // captured on cast
	/**
	 * Set only after the release cast spawns the bolt. onContinuousEnd reads it to decide whether
	 * the lance cooldown starts, then clears it.
	 */
	private boolean lanceFired = false;

	public TempoWheelAbility(AbilityCore<TempoWheelAbility> core) {
		super(core);
		this.isNew = true;

		// Registers every component with the ability so the base class drives them; the cooldown
		// component used throughout comes from the superclass and is not created here.
		this.addComponents(new AbilityComponent[] { this.altModeComponent, this.dealDamageComponent,
				this.milkyProjectileComponent, this.continuousComponent, this.thunderboltChargeComponent });

		// The can-use check gates the use event, so every mode's weather and stack requirements
		// are tested before any cast method runs.
		this.addCanUseCheck(this::modeCanUse);
		this.addUseEvent(this::onUseEvent);

		// Show first mode by default
		this.setDisplayName(TempoWheelAbility.Mode.GUST_SWORD.getDisplayName());
		// Matches the alt mode component's default of GUST_SWORD, because onAltModeChange only
		// updates the name and icon when the mode changes.
		this.setDisplayIcon(TempoWheelAbility.Mode.GUST_SWORD.getIcon());
	}

	// =========================
	// CanUse
	// =========================
	private AbilityUseResult modeCanUse(LivingEntity entity, IAbility ability) {
		// Sneaking players always pass, so mode cycling in onUseEvent still works during the
		// cooldown, without the weather tool and without stacks.
		if (entity instanceof PlayerEntity && ((PlayerEntity) entity).func_225608_bj_()) {
			return AbilityUseResult.success();
		}

		// The weather-tool check runs before the cooldown check, so its failure takes precedence.
		AbilityUseResult clima = ArtOfWeatherHelper.needsClimaTact(entity, ability);
		if (clima.isFail())
			return clima;

		// Fails with an empty message, so the shared cooldown blocks every mode.
		if (this.cooldownComponent.isOnCooldown()) {
			return AbilityUseResult.fail(new StringTextComponent(""));
		}

		TempoWheelAbility.Mode mode = this.altModeComponent.getCurrentMode();
		// A missing mode falls back to GUST_SWORD, the same fallback used by onUseEvent and
		// cycleMode.
		if (mode == null)
			mode = TempoWheelAbility.Mode.GUST_SWORD;

		switch (mode) {
		case MILKY_BALL:
			// Only checks for two heat and two cool stacks here; castMilkyBall is what pays them.
			return AOWReworkEvents.requiresStacks(2, 2, 0).canUse(entity, ability);

		case MIRAGE_TEMPO:
			// Mirage Tempo needs the foggy cloud form and no stacks.
			return AOWReworkEvents.requiresWeather(WeatherCloudReworkEntity.CloudForm.FOGGY).canUse(entity, ability);

		case THUNDERBOLT_TEMPO: {
			// Both the Thunderbolt weather and three lightning stacks must be present. The charge
			// tick and the charge end repeat this whole check through canUse.
			AbilityUseResult a = AOWReworkEvents.requiresThunderboltWeather().canUse(entity, ability);
			if (a.isFail())
				return a;
			return AOWReworkEvents.requiresStacks(0, 0, 3).canUse(entity, ability);
		}

		// The same mode asks for different stacks depending on whether a lance hold is already
		// running, matching the two branches of castThunderLance.
		case THUNDER_LANCE:
			// Start cast (enable continuity): HOT/COOL 1-1
			// Release cast (while continuous): Lightning 3
			if (this.continuousComponent.isContinuous() && this.activeContinuousMode == TempoWheelAbility.Mode.THUNDER_LANCE)
				return AOWReworkEvents.requiresStacks(0, 0, LANCE_REQUIRED_LIGHTNING).canUse(entity, ability);
			return AOWReworkEvents.requiresStacks(LANCE_REQUIRED_HEAT, LANCE_REQUIRED_COOL, 0).canUse(entity, ability);

		case CYCLONE_TEMPO: {
			// Cyclone: requires windy weather and being on the ground to begin
			AbilityUseResult ground = AbilityHelper.requiresOnGround(entity, ability);
			// Ground is checked before weather, so a caster in the air gets the ground failure
			// even in windy weather.
			if (ground.isFail())
				return ground;
			return AOWReworkEvents.requiresWeather(WeatherCloudReworkEntity.CloudForm.WINDY).canUse(entity, ability);
		}

		case GUST_SWORD:
		default:
			// Gust Sword, and any mode not listed, needs one cool stack.
			return AOWReworkEvents.requiresStacks(0, 1, 0).canUse(entity, ability);
		}
	}

	// =========================
	// Use event
	// =========================
	private void onUseEvent(LivingEntity entity, IAbility ability) {
		if (!(entity instanceof PlayerEntity)) {
			// Non-player users get no effect, because every cast is reached only through this
			// player path.
			return;
		}

		PlayerEntity player = (PlayerEntity) entity;

		// Sneak + use = cycle mode
		if (player.func_225608_bj_()) {
			this.cycleMode(player);
			return;
		}

		// Global cooldown for sub-abilities
		if (this.cooldownComponent.isOnCooldown()) {
			// A second cooldown guard before dispatch. Together with the sneak branch above, this
			// makes cycling the only action allowed during the cooldown.
			return;
		}

		TempoWheelAbility.Mode mode = this.altModeComponent.getCurrentMode();
		if (mode == null)
			mode = TempoWheelAbility.Mode.GUST_SWORD;

		// Dispatches to the cast for the selected mode. Each cast returns early on the client, so
		// effects and stack payments happen on the server.
		switch (mode) {
		case MILKY_BALL:
			this.castMilkyBall(player);
			break;
		case MIRAGE_TEMPO:
			this.castMirageTempo(player);
			break;
		case THUNDERBOLT_TEMPO:
			this.castThunderboltTempo(player);
			break;
		case THUNDER_LANCE:
			this.castThunderLance(player);
			break;
		case CYCLONE_TEMPO:
			this.castCycloneTempo(player);
			break;
		case GUST_SWORD:
		default:
			this.castGustSword(player);
			break;
		}
	}

	private void cycleMode(PlayerEntity player) {
		// Cycling is blocked while a charge or a continuous hold runs, so handlers that read the
		// current mode or activeContinuousMode cannot see a switch mid-cast.
		if (this.thunderboltChargeComponent.isCharging())
			return;
		if (this.continuousComponent.isContinuous())
			return;

		TempoWheelAbility.Mode cur = this.altModeComponent.getCurrentMode();
		if (cur == null)
			cur = TempoWheelAbility.Mode.GUST_SWORD;
		TempoWheelAbility.Mode next = cur.next();

		// The registered change-mode handler, onAltModeChange, is what keeps the display name and
		// icon in step with the new mode.
		this.altModeComponent.setMode(player, next);
	}

	private void onAltModeChange(LivingEntity entity, IAbility ability, TempoWheelAbility.Mode mode) {
		this.setDisplayName(mode.getDisplayName());
		this.setDisplayIcon(mode.getIcon());
	}

	// =========================
	// === MILKY BALL ===
	// =========================
	private void castMilkyBall(LivingEntity entity) {
		if (entity.field_70170_p.field_72995_K) {
			return;
		}

		// Stacks are paid before shooting. If the caster lacks them, nothing is shot and no
		// cooldown starts.
		if (!AOWReworkEvents.consumeStacks(entity, 2, 2, 0)) {
			return;
		}

		this.milkyProjectileComponent.shoot(entity, 2.0f, 1.0f);
		this.cooldownComponent.startCooldown(entity, (float) MILKY_COOLDOWN);
	}

	private MilkyDialProjectile createMilkyProjectile(LivingEntity entity) {
		return new MilkyDialProjectile(entity.field_70170_p, entity);
	}

	// =========================
	// === MIRAGE TEMPO ===
	// =========================
	private void castMirageTempo(LivingEntity player) {
		if (player.field_70170_p.field_72995_K) {
			return;
		}

		// Spawns seven wax clones around the caster, each offset on X and Z by a random value in
		// the -2 to 2 range converted to int. Offsets are therefore whole blocks, and two clones
		// can land on the same spot.
		for (int i = 0; i < 7; i++) {
			int offsetX = (int) WyHelper.randomWithRange(-2, 2);
			int offsetZ = (int) WyHelper.randomWithRange(-2, 2);
			WaxCloneEntity clone = new WaxCloneEntity(player.field_70170_p);
			// Clones keep the caster's Y and are placed with yaw 180 and pitch 0.
			clone.func_70012_b(player.func_226277_ct_() + offsetX, player.func_226278_cu_(),
					player.func_226281_cx_() + offsetZ, 180F, 0F);
			clone.setOwner(player);
			clone.func_70604_c(player);
			clone.setUseOwnerTexture();

			// Each equipment slot of the caster is mirrored onto the clone using func_77946_l on
			// that slot's stack.
			for (EquipmentSlotType slot : EquipmentSlotType.values()) {
				ItemStack stack = player.func_184582_a(slot);
				clone.func_184201_a(slot, stack.func_77946_l());
			}

			player.field_70170_p.func_217376_c(clone);
		}

		// Mirage Tempo pays no stacks; besides this cooldown, its only requirement is the foggy
		// weather check in modeCanUse.
		this.cooldownComponent.startCooldown(player, MIRAGE_COOLDOWN);
	}

	// =========================
	// === GUST SWORD ===
	// =========================
	private void castGustSword(PlayerEntity player) {
		if (player.field_70170_p.field_72995_K) {
			return;
		}

		// The cool stack is paid before any effect; without it there are no particles, no damage
		// and no cooldown.
		if (!AOWReworkEvents.consumeStacks(player, 0, 1, 0)) {
			return;
		}

		if (player.field_70170_p instanceof ServerWorld) {
			spawnGustParticles((ServerWorld) player.field_70170_p, player);
		}

		Vector3d look = player.func_70040_Z().func_72432_b();
		// Gathers living entities within 10 blocks of the caster, excluding the caster; the cone
		// and line-of-sight tests below narrow the list.
		List<LivingEntity> targets = WyHelper.getNearbyLiving(player.func_213303_ch(), player.field_70170_p,
				GUST_RANGE, t -> t != player);

		for (LivingEntity t : targets) {
			// The direction runs between the two entities' positions, not their eye heights, so a
			// target standing level with the caster gives a horizontal vector.
			Vector3d toTarget = t.func_213303_ch().func_178788_d(player.func_213303_ch());
			Vector3d toNorm = toTarget.func_72432_b();

			// Example with a straight-ahead look: a target 5 blocks ahead and 3 to the side
			// normalizes to about (0.86, 0.51), and its dot of 0.86 passes. A target 5 ahead and 5
			// to the side gives 0.71 and is skipped. A target at exactly the caster's position
			// normalizes to zero and is also skipped.
			if (toNorm.func_72430_b(look) < GUST_CONE_DOT)
				continue;
			// Line-of-sight test, so a target behind blocks is skipped even inside the cone.
			if (!player.func_70685_l(t))
				continue;

			// Hit damage
			this.dealDamageComponent.hurtTarget(player, t, GUST_DAMAGE);

			// Strong knockback (forward)
			Vector3d push = look.func_186678_a(GUST_KNOCKBACK_FORCE).func_72441_c(0.0, GUST_KNOCKBACK_UP, 0.0);
			// Knockback is added to the target's existing motion rather than replacing it. The
			// look vector's vertical part also applies, so looking upward lifts targets by more
			// than the fixed 0.35.
			t.func_213317_d(t.func_213322_ci().func_178787_e(push));
			t.field_70160_al = true;
			// Clears the target's accumulated fall distance as the launch begins.
			t.field_70143_R = 0.0f;
		}

		// The cooldown starts even when no target passed the cone.
		this.cooldownComponent.startCooldown(player, (float) GUST_COOLDOWN_TICKS);
	}

	private void spawnGustParticles(ServerWorld sw, PlayerEntity player) {
		Vector3d look = player.func_70040_Z().func_72432_b();
		// The particle line starts at 70% of the caster's eye height above the feet.
		Vector3d start = player.func_213303_ch().func_72441_c(0.0, player.func_70047_e() * 0.7, 0.0);

		for (int i = 1; i <= GUST_PARTICLE_STEPS; i++) {
			double step = i * 0.65;
			Vector3d p = start.func_178787_e(look.func_186678_a(step));
			// Six particles per point, with a small random spread around it.
			sw.func_195598_a(ParticleTypes.field_197613_f, p.field_72450_a, p.field_72448_b, p.field_72449_c, 6, 0.2,
					0.12, 0.2, 0.02);
		}
	}

	// =========================
	// === CYCLONE TEMPO ===
	// Server owns projectile
	// =========================
	private void castCycloneTempo(LivingEntity entity) {
		if (entity.field_70170_p.field_72995_K)
			return;

		// Set before triggerContinuity, because the start and tick events dispatch on this field
		// and would otherwise see a null mode.
		this.activeContinuousMode = TempoWheelAbility.Mode.CYCLONE_TEMPO;
		// Starts a continuous hold of CYCLONE_HOLD_TIME ticks; tickCyclone creates the tornado
		// itself on the first tick.
		this.continuousComponent.triggerContinuity(entity, (float) CYCLONE_HOLD_TIME);
	}

	// =========================
	// === THUNDER LANCE ===
	// - Cooldown starts ONLY if it fires (release cast)
	// - Bolt goes from above the cloud position down to the user
	// =========================
	private void castThunderLance(PlayerEntity player) {
		if (player.field_70170_p.field_72995_K)
			return;

		// Begin vs release cast
		if (this.continuousComponent.isContinuous() && this.activeContinuousMode == TempoWheelAbility.Mode.THUNDER_LANCE) {
			// With no stored cloud spot, the hold ends without firing; lanceFired stays false, so
			// no cooldown starts.
			if (this.lanceCloudPos == null) {
				this.continuousComponent.stopContinuity(player);
				return;
			}

			// Pay Lightning 3 only when firing
			if (!AOWReworkEvents.consumeStacks(player, 0, 0, LANCE_REQUIRED_LIGHTNING)) {
				return;
			}

			spawnLanceBoltToUser(player, this.lanceCloudPos);
			// Must be set before stopContinuity, because the end event that call triggers reads
			// this flag to start the cooldown.
			this.lanceFired = true;

			// Stop continuity; the end event starts the cooldown
			this.continuousComponent.stopContinuity(player);
			return;
		}

		// Start: pay HOT/COOL 1-1
		if (!AOWReworkEvents.consumeStacks(player, LANCE_REQUIRED_HEAT, LANCE_REQUIRED_COOL, 0)) {
			return;
		}

		// Traces blocks up to 80 along the caster's view; the hit point becomes the cloud spot.
		Vector3d lookPos = getLookPos(player, 80.0);
		if (lookPos == null)
			return;

		// Capture the position being looked at (bolt origin)
		this.lanceCloudPos = lookPos;
		this.lanceFired = false;

		// Enable continuity
		this.activeContinuousMode = TempoWheelAbility.Mode.THUNDER_LANCE;
		this.continuousComponent.triggerContinuity(player, (float) LANCE_HOLD_TICKS);
	}

	/**
	 * Fires a bolt from above the cloud position down to the user.
	 */
	private void spawnLanceBoltToUser(LivingEntity entity, Vector3d cloudPos) {
		// Start above the cloud
		Vector3d start = new Vector3d(cloudPos.field_72450_a, cloudPos.field_72448_b + 6.0, cloudPos.field_72449_c);

		// Aim at where the user is "centered"
		Vector3d target = entity.func_213303_ch().func_72441_c(0.0, entity.func_213302_cg() * 0.5, 0.0);

		// Vector from the bolt start to the user's mid-height, used for both the aim angles and
		// the length.
		Vector3d delta = target.func_178788_d(start);
		double dx = delta.field_72450_a;
		double dy = delta.field_72448_b;
		double dz = delta.field_72449_c;
		double horiz = Math.sqrt(dx * dx + dz * dz);

		// Angles come from atan2 converted to degrees. Example: user at (0, 64, 0) with height 1.8
		// and cloud spot (0, 70, 10) gives start (0, 76, 10), target (0, 64.9, 0) and delta (0,
		// -11.1, -10), so yaw = atan2(-10, 0) in degrees - 90 = -180.
		float yaw = (float) (MathHelper.func_181159_b(dz, dx) * (180.0 / Math.PI)) - 90.0F;
		// Negated so a bolt aimed downward gets a positive pitch, the same sign as the 90 used for
		// straight-down Thunderbolt strikes; in the example, pitch = -atan2(-11.1, 10) ≈ 48.
		float pitch = (float) -(MathHelper.func_181159_b(dy, horiz) * (180.0 / Math.PI));

		// Length to make it reach the user
		float length = (float) delta.func_72433_c() + 1.0f;

		// In the example the length is sqrt(11.1² + 10²) + 1 ≈ 15.9, one block past the user's
		// mid-height.
		LightningEntity bolt = new LightningEntity(entity, start.field_72450_a, start.field_72448_b,
				start.field_72449_c, yaw, pitch, length, LANCE_BOLT_WIDTH, this.getCore());

		// Visuals
		bolt.setAngle(30);
		bolt.setBranches(6);
		bolt.setSegments(15);
		bolt.setColor(new Color(253, 208, 35, 205));
		bolt.setSize(0.05f);

		bolt.setDamage(LANCE_BOLT_DAMAGE);
		bolt.setMaxLife(20);
		// The lance uses explosion 1, while the outer Thunderbolt bolt uses 4.
		bolt.setExplosion(1);

		entity.field_70170_p.func_217376_c(bolt);
	}

	private static Vector3d getLookPos(LivingEntity entity, double distance) {
		// Returns null when the trace helper returns null; otherwise returns the hit location,
		// which castThunderLance stores as the cloud spot.
		RayTraceResult mop = WyHelper.rayTraceBlocks(entity, distance);
		if (mop == null)
			return null;
		return mop.func_216347_e();
	}

	// =========================
	// Continuous component events (Cyclone + Lance)
	// =========================
	private void onContinuousStart(LivingEntity entity, IAbility ability) {
		// Cyclone start only clears the tornado reference, so tickCyclone spawns a fresh one.
		if (this.activeContinuousMode == TempoWheelAbility.Mode.CYCLONE_TEMPO) {
			this.cycloneProj = null;
			return;
		}

		if (this.activeContinuousMode == TempoWheelAbility.Mode.THUNDER_LANCE) {
			// Draws the lance burst only on a server world with a stored cloud spot; client
			// instances and a missing spot draw nothing.
			if (entity.field_70170_p.field_72995_K)
				return;
			if (!(entity.field_70170_p instanceof ServerWorld))
				return;
			if (this.lanceCloudPos == null)
				return;

			// One-time burst: ten cloud particles within ±0.2 blocks horizontally and ±0.05
			// vertically, then twenty-two lightning particles within ±0.525 horizontally and
			// ±0.175 vertically.
			for (int i = 0; i < 10; i++) {
				double ox = (entity.func_70681_au().nextDouble() - 0.5) * 0.4;
				double oy = (entity.func_70681_au().nextDouble() - 0.5) * 0.1;
				double oz = (entity.func_70681_au().nextDouble() - 0.5) * 0.4;
				WyHelper.spawnParticleEffect(ModParticleEffects.WEATHER_CLOUD.get(), entity,
						this.lanceCloudPos.field_72450_a + ox, this.lanceCloudPos.field_72448_b + oy,
						this.lanceCloudPos.field_72449_c + oz);
			}

			// Goro lightning particles (wider spread)
			for (int i = 0; i < 22; i++) {
				double ox = (entity.func_70681_au().nextDouble() - 0.5) * 1.05;
				double oy = (entity.func_70681_au().nextDouble() - 0.5) * 0.35;
				double oz = (entity.func_70681_au().nextDouble() - 0.5) * 1.05;
				WyHelper.spawnParticleEffect(ModParticleEffects.GORO_LOGIA.get(), entity,
						this.lanceCloudPos.field_72450_a + ox, this.lanceCloudPos.field_72448_b + oy,
						this.lanceCloudPos.field_72449_c + oz);
			}
		}
	}

	private void onContinuousTick(LivingEntity entity, IAbility ability) {
		// Dispatches each continuous tick on activeContinuousMode; with no recorded mode, the tick
		// does nothing.
		if (this.activeContinuousMode == TempoWheelAbility.Mode.CYCLONE_TEMPO) {
			tickCyclone(entity);
			return;
		}

		if (this.activeContinuousMode == TempoWheelAbility.Mode.THUNDER_LANCE) {
			tickThunderLanceParticles(entity);
		}
	}

	private void tickCyclone(LivingEntity entity) {

		// ===== Spawn projectile (once) =====
		if (this.cycloneProj == null) {
			// The tornado gets a maximum life of 300, and the hold is 100 ticks. The end event
			// removes the tornado if it is still alive when the hold ends.
			this.cycloneProj = new NewTornadoEntity(entity.field_70170_p, entity);
			this.cycloneProj.setMaxLife(300);
			this.cycloneProj.setSize(10f);
			this.cycloneProj.setSpeed(2f);

			// Spawn tornado in front of player
			Vector3d look = entity.func_70040_Z().func_72432_b();
			// The look is flattened to the horizontal plane and renormalized. Looking straight up
			// or down leaves a zero vector, so the tornado spawns at the caster's feet with no
			// motion.
			Vector3d horizontal = new Vector3d(look.field_72450_a, 0, look.field_72449_c).func_72432_b();

			// The tornado starts 2 blocks ahead at foot height, with a horizontal motion of 1.5
			// per tick.
			Vector3d startPos = entity.func_213303_ch().func_178787_e(horizontal.func_186678_a(2.0));
			this.cycloneProj.func_70107_b(startPos.field_72450_a, startPos.field_72448_b, startPos.field_72449_c);
			this.cycloneProj.func_213317_d(horizontal.func_186678_a(1.5));

			entity.field_70170_p.func_217376_c(this.cycloneProj);
		}

		// ===== Move along its motion while alive =====
		if (this.cycloneProj != null && this.cycloneProj.func_70089_S()) {

			// Each tick the ability shifts the tornado by its current X and Z motion and keeps its
			// Y unchanged.
			Vector3d move = this.cycloneProj.func_213322_ci();

			this.cycloneProj.func_70107_b(this.cycloneProj.func_226277_ct_() + move.field_72450_a,
					this.cycloneProj.func_226278_cu_(), this.cycloneProj.func_226281_cx_() + move.field_72449_c);

			// Every living entity inside the tornado's bounding box, except the caster, takes 15
			// ability damage on each tick the tornado is alive.
			entity.field_70170_p.func_217357_a(LivingEntity.class, this.cycloneProj.func_174813_aQ())
					.forEach(target -> {
						if (target != entity) {
							target.func_70097_a(ModDamageSource.causeAbilityDamage(entity, this), 15f);
						}
					});

		} else {
			// Projectile invalid → stop ability + cooldown
			this.continuousComponent.stopContinuity(entity);
		}
	}

	/**
	 * Repeating particles at the cloud spot during a lance hold, drawn only on the server with a
	 * stored spot.
	 */
	private void tickThunderLanceParticles(LivingEntity entity) {
		// Server does the particle calls
		if (entity.field_70170_p.field_72995_K)
			return;
		if (!(entity.field_70170_p instanceof ServerWorld))
			return;
		if (this.lanceCloudPos == null)
			return;

		// The Interval of 2 limits how often the cloud is redrawn.
		if (!this.lanceParticleInterval.canTick())
			return;

		// Each drawn tick adds four cloud particles within ±0.15 horizontally, then ten lightning
		// particles within ±0.925 horizontally and ±0.65 vertically.
		for (int i = 0; i < 4; i++) {
			double ox = (entity.func_70681_au().nextDouble() - 0.5) * 0.3;
			double oy = (entity.func_70681_au().nextDouble() - 0.5) * 0.05;
			double oz = (entity.func_70681_au().nextDouble() - 0.5) * 0.3;
			WyHelper.spawnParticleEffect(ModParticleEffects.WEATHER_CLOUD.get(), entity,
					this.lanceCloudPos.field_72450_a + ox, this.lanceCloudPos.field_72448_b + oy,
					this.lanceCloudPos.field_72449_c + oz);
		}

		for (int i = 0; i < 10; i++) {
			double ox = (entity.func_70681_au().nextDouble() - 0.5) * 1.85;
			double oy = (entity.func_70681_au().nextDouble() - 0.5) * 1.30;
			double oz = (entity.func_70681_au().nextDouble() - 0.5) * 1.85;
			WyHelper.spawnParticleEffect(ModParticleEffects.GORO_LOGIA.get(), entity,
					this.lanceCloudPos.field_72450_a + ox, this.lanceCloudPos.field_72448_b + oy,
					this.lanceCloudPos.field_72449_c + oz);
		}
	}

	private void onContinuousEnd(LivingEntity entity, IAbility ability) {
		if (this.activeContinuousMode == TempoWheelAbility.Mode.CYCLONE_TEMPO) {
			// The tornado is removed only if still alive, but the reference is always cleared so
			// the next cast spawns a new one.
			if (this.cycloneProj != null && this.cycloneProj.func_70089_S()) {
				this.cycloneProj.func_70106_y();
			}
			this.cycloneProj = null;

			// Cooldown starts when the spell ends.
			this.cooldownComponent.startCooldown(entity, (float) CYCLONE_COOLDOWN);
		}

		// If the hold expires without a release, lanceFired is false and the mode is usable again
		// at once; only the heat and cool stacks were spent.
		if (this.activeContinuousMode == TempoWheelAbility.Mode.THUNDER_LANCE) {
			// Cooldown starts only if it fired
			if (this.lanceFired) {
				this.cooldownComponent.startCooldown(entity, (float) LANCE_COOLDOWN_TICKS);
			}

			// Clearing the spot and the flag means any later release needs a new hold first.
			this.lanceCloudPos = null;
			this.lanceFired = false;
		}

		// Cleared last, so both branches above read the mode that started this hold.
		this.activeContinuousMode = null;
	}

	// =========================
	// === THUNDERBOLT TEMPO (Two bolts: thin core + thicker outer) ===
	// Uses: LightningEntity (second bolt is a new instance, sharing seed)
	// =========================
	private void castThunderboltTempo(LivingEntity caster) {
		if (caster.field_70170_p.field_72995_K)
			return;

		// A second use during a charge is ignored rather than restarting the charge.
		if (this.thunderboltChargeComponent.isCharging())
			return;

		// Starts a 40-tick charge; onThunderboltChargeEnd fires the strike.
		this.thunderboltChargeComponent.startCharging(caster, (float) THUNDERBOLT_CHARGE_TICKS);
	}

	/**
	 * Nothing is set up when charging starts; the checks happen in the tick and end events.
	 */
	private void onThunderboltChargeStart(LivingEntity caster, IAbility ability) {
	}

	private void onThunderboltChargeTick(LivingEntity caster, IAbility ability) {
		if (caster.field_70170_p.field_72995_K)
			return;

		// cancel if not selected / conditions break
		if (this.altModeComponent.getCurrentMode() != TempoWheelAbility.Mode.THUNDERBOLT_TEMPO) {
			// Stops the charge once the selected mode is no longer Thunderbolt Tempo.
			this.thunderboltChargeComponent.stopCharging(caster);
			return;
		}

		// canUse reruns every requirement each tick, including the weather and the three lightning
		// stacks, so losing either one breaks the charge.
		if (this.canUse(caster).isFail()) {
			this.thunderboltChargeComponent.stopCharging(caster);
		}
	}

	private void onThunderboltChargeEnd(LivingEntity caster, IAbility ability) {
		if (caster.field_70170_p.field_72995_K)
			return;

		// Mode and requirements are checked again at the end, so a charge that ends with the wrong
		// mode or missing stacks fires nothing and starts no cooldown.
		if (this.altModeComponent.getCurrentMode() != TempoWheelAbility.Mode.THUNDERBOLT_TEMPO)
			return;

		if (this.canUse(caster).isFail())
			return;

		fireThunderbolt(caster);
		// The 500-tick cooldown starts after fireThunderbolt returns, including when it found no
		// targets and spent no stacks.
		this.cooldownComponent.startCooldown(caster, (float) THUNDERBOLT_COOLDOWN_TICKS);
	}

	private void fireThunderbolt(LivingEntity caster) {
		// Damage multiplier is 1.0, or 1.25 while the VOLT_AMARU morph is active; only the outer
		// bolt's damage uses it.
		float multi = 1.0f;
		if (CartMorphs.VOLT_AMARU.get().isActive(caster)) {
			multi += 0.25f;
		}
		// Targets are living entities within 30 blocks that match the enemy-faction predicate for
		// the caster. The caster is removed from the list in case the predicate included it.
		List<LivingEntity> targets = WyHelper.getNearbyEntities(caster.func_213303_ch(), caster.field_70170_p,
				THUNDERBOLT_RADIUS, ModEntityPredicates.getEnemyFactions(caster), LivingEntity.class);
		targets.remove(caster);

		// With no targets nothing is paid. Otherwise the three lightning stacks are paid once for
		// the whole strike, however many targets are hit.
		if (targets.isEmpty())
			return;
		if (!AOWReworkEvents.consumeStacks(caster, 0, 0, 3))
			return;

		// Chooses the outer bolt colour from the client config's Goro blue setting.
		boolean blue = ClientConfig.INSTANCE.isGoroBlue();

		for (LivingEntity t : targets) {
			// Each bolt starts 96 blocks above its target, capped at two below the value
			// func_217301_I returns. Example: a target at y 64 with height 1.8 and a world value
			// of 256 gives startY = min(254, 160) = 160 and travelLength = 160 - 64.9 + 8 = 103.1.
			int worldTop = caster.field_70170_p.func_217301_I() - 2;
			double startY = Math.min(worldTop, t.func_226278_cu_() + 96.0);

			// The start is jittered by up to 0.75 blocks on X and Z.
			double jitterX = (t.func_70681_au().nextDouble() - 0.5) * 1.5;
			double jitterZ = (t.func_70681_au().nextDouble() - 0.5) * 1.5;

			Vector3d start = new Vector3d(t.func_226277_ct_() + jitterX, startY, t.func_226281_cx_() + jitterZ);

			float travelLength = (float) (startY - (t.func_226278_cu_() + t.func_213302_cg() * 0.5))
					+ THUNDERBOLT_EXTRA_TRAVEL;

			// Both bolts are built from the same start, length and straight-down pitch of 90, then
			// differ only through setThunderboltProps.
			LightningEntity inner = new LightningEntity(caster, start.field_72450_a, start.field_72448_b,
					start.field_72449_c, 0.0f, 90.0f, travelLength, 24, this.getCore());
			LightningEntity outer = new LightningEntity(caster, start.field_72450_a, start.field_72448_b,
					start.field_72449_c, 0.0f, 90.0f, travelLength, 24, this.getCore());

			// Inner white core
			setThunderboltProps(inner, 0.34f, travelLength, 0.0f, 24, false, Color.WHITE, 1.0f);

			// Outer thicker bolt: damage + blue/yellow + explosion
			setThunderboltProps(outer, THUNDERBOLT_SIZE, travelLength, THUNDERBOLT_DAMAGE * multi, THUNDERBOLT_OUTER_LIFE,
					true, blue ? ReworkedElThorAbility.BLUE_THUNDER : ReworkedElThorAbility.YELLOW_THUNDER, 1.0f);

			// Match the two bolts
			outer.seed = inner.seed;

			// Both bolts are spawned after the seed copy, so the outer one enters the world
			// already matching the inner one.
			caster.field_70170_p.func_217376_c(inner);
			caster.field_70170_p.func_217376_c(outer);

			// Plays one thunder sound per target, at that target's block position.
			caster.field_70170_p.func_184133_a(null, t.func_233580_cy_(), ModSounds.EL_THOR_SFX.get(),
					SoundCategory.WEATHER, 2.0F, 1.0F);
		}
	}

	/**
	 * multi scales damage, explosion power and size, but fireThunderbolt always passes 1.0 here,
	 * so the morph bonus reaches only the damage argument. Example with the morph: outer damage is
	 * 35 * 1.25 = 43.75, while explosion stays 4 and size stays 0.4.
	 */
	private void setThunderboltProps(LightningEntity bolt, float size, double length, float damage,
			int timeAlive, boolean explodes, Color color, float multi) {

		int segments = (int) (length * 0.45f);

		bolt.setBlocksAffectedLimit(30000);
		bolt.setMaxLife(timeAlive);
		bolt.setDamage(damage * multi);

		if (explodes) {
			// Exploding bolts get power 4 scaled by multi; the other bolt gets no explosion.
			bolt.setExplosion((int) (4 * multi), true, 0.3f);
		} else {
			bolt.setExplosion(0, false);
		}

		bolt.setSize(size * multi);
		bolt.setBoxSizeDivision(0.2);
		bolt.setColor(color);
		bolt.setAngle(160);
		bolt.setTargetTimeToReset(9999);
		bolt.disableExplosionKnockback();

		// Single branch
		bolt.setBranches(1);

		bolt.setSegments((int) (segments + WyHelper.randomWithRange(-segments / 4, segments / 4)));
	}

	// =========================
	// Unlock check
	// =========================
	private static boolean canUnlock(LivingEntity entity) {
		// Only players can unlock it, and only once they are weather wizards and have finished
		// CartQuests.AOW_TRIAL_02.
		if (!(entity instanceof PlayerEntity))
			return false;

		PlayerEntity player = (PlayerEntity) entity;
		IEntityStats props = EntityStatsCapability.get(player);
		IQuestData questProps = QuestDataCapability.get(player);

		return props.isWeatherWizard() && questProps.hasFinishedQuest(CartQuests.AOW_TRIAL_02);
	}
}
