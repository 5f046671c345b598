/*
 * Runs a short charged slash for players and ends it by firing a MaserSaberProjectile. Use is
 * gated by SoulHelper.hasAllHomiesActive, and onUseEvent starts a CHARGE_TIME charge. At the start
 * of the charge, a hand-matched animation and a sound play, and a LightningDischargeEntity is
 * spawned and stored in discharge. During the charge, the player's movement is blocked while the
 * discharge follows them. At the end, the projectile is fired, the cooldown and sounds start, an
 * effect is applied, and the discharge gets a short remaining lifetime.
 */
package net.talsario.cartaddon.abilities.soru.sword;

import java.awt.Color;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.network.play.server.SAnimateHandPacket;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.HandSide;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.Style;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraft.world.server.ServerWorld;
import net.talsario.cartaddon.abilities.soru.SoulHelper;
import net.talsario.cartaddon.cartapi.CartRegistry;
import net.talsario.cartaddon.entities.projectiles.soru.MaserSaberProjectile;
import net.talsario.cartaddon.init.CartAbilityPools;
import net.talsario.cartaddon.init.CartAnimations;

import org.apache.commons.lang3.tuple.ImmutablePair;
import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AnimationComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ChargeComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DealDamageComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.HitTrackerComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.PoolComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ProjectileComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RangeComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceElement;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceType;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.entities.LightningDischargeEntity;
import xyz.pixelatedw.mineminenomi.init.ModAbilityPools;
import xyz.pixelatedw.mineminenomi.init.ModEffects;
import xyz.pixelatedw.mineminenomi.init.ModSounds;

public class MaserSaberAbility extends Ability {
	private static final TranslationTextComponent AWAKENED = new TranslationTextComponent(CartRegistry.registerName("ability.cartaddon.maser_saber", "Awakened"));
	private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "maser_saber", new Pair[] {
			ImmutablePair.of("Combines the power of both Homies into a single destructive slash of light.", null),
	});
	/**
	 * A float, in the same unit passed to both startCooldown and the cooldown tooltip.
	 */
	private static final float COOLDOWN = 1000.0F;
	/**
	 * Ticks the player stays in the charge before endChargeEvent fires the slash.
	 */
	private static final int CHARGE_TIME = 10;
	private static final double DETECTION_RADIUS = 20.0D;
	
	public static final AbilityCore<MaserSaberAbility> INSTANCE = new AbilityCore.Builder("Maser Saber", AbilityCategory.DEVIL_FRUITS, MaserSaberAbility::new)
			.addAdvancedDescriptionLine((e, a) -> AWAKENED.func_230532_e_().func_230530_a_(Style.field_240709_b_.func_240712_a_(TextFormatting.AQUA)))
			.addAdvancedDescriptionLine((e, a) -> DESCRIPTION[0])
			.addAdvancedDescriptionLine(ChargeComponent.getTooltip((float)CHARGE_TIME))
			.addAdvancedDescriptionLine(CooldownComponent.getTooltip(COOLDOWN))
			.addAdvancedDescriptionLine(ProjectileComponent.getProjectileTooltips())
			.setSourceHakiNature(SourceHakiNature.IMBUING)
			.setSourceType(new SourceType[] {SourceType.SLASH})
			.setSourceElement(SourceElement.LIGHT)
			.build();
	
	private final ChargeComponent chargeComponent = (new ChargeComponent(this)).addStartEvent(this::startChargeEvent).addTickEvent(this::duringChargeEvent).addEndEvent(this::endChargeEvent);
	private final DealDamageComponent dealDamageComponent = new DealDamageComponent(this);
	private final RangeComponent rangeComponent = new RangeComponent(this);
	private final AnimationComponent animationComponent = new AnimationComponent(this);
	private final HitTrackerComponent hitTrackerComponent = new HitTrackerComponent(this);
	private final ProjectileComponent projectileComponent = new ProjectileComponent(this, this::createProjectile);
	/**
	 * The ability belongs to both the grab pool and the soru pool.
	 */
	private final PoolComponent poolComponent = new PoolComponent(this, ModAbilityPools.GRAB_ABILITY, CartAbilityPools.SORU_SORU_NO_MI);
	private LightningDischargeEntity discharge;
	/**
	 * Outline color of the discharge; its fill is a separate translucent dark blue.
	 */
	private Color color = new Color(0, 248, 255);
	/**
	 * Doubled for the discharge's lightning length, 25 * 2 = 50.
	 */
	private int radius = 25;

	public MaserSaberAbility(AbilityCore<MaserSaberAbility> core) {
		super(core);
		this.isNew = true;
		this.addComponents(poolComponent, projectileComponent, chargeComponent, dealDamageComponent, rangeComponent, animationComponent, hitTrackerComponent);
	    // The Homie requirement is checked through SoulHelper.hasAllHomiesActive before the use
	    // event runs.
	    this.addCanUseCheck(SoulHelper::hasAllHomiesActive);
	    this.addUseEvent(this::onUseEvent);
	}
	
	/**
	 * Only players start a charge, so the charge events below always see a player.
	 */
	private void onUseEvent(LivingEntity entity, IAbility ability) {
        if (!(entity instanceof PlayerEntity)) {
        	return;
        }
        chargeComponent.startCharging(entity, CHARGE_TIME);
	}
	
	private void startChargeEvent(LivingEntity entity, IAbility ability) {
		// Hits are cleared at each new charge, so hits from a previous slash are not carried over.
		hitTrackerComponent.clearHits();
		// Only RIGHT and LEFT are matched, choosing the animation for the entity's main arm.
		if (entity.func_184591_cq() == HandSide.RIGHT) {
			animationComponent.start(entity, CartAnimations.DIVINE_DEPARTURE_RIGHT);
		} else if (entity.func_184591_cq() == HandSide.LEFT) {
			animationComponent.start(entity, CartAnimations.DIVINE_DEPARTURE_LEFT);
		}
		// Pitch is 0.5 plus a random float below 1, so it ranges from 0.5 up to just under 1.5.
		entity.field_70170_p.func_184133_a((PlayerEntity)null, entity.func_233580_cy_(), ModSounds.EL_THOR_SFX.get(), SoundCategory.PLAYERS, 3.0F, 0.5F + entity.func_70681_au().nextFloat());
		this.discharge = new LightningDischargeEntity(entity, entity.func_226277_ct_(), entity.func_226278_cu_() + 1.5D, entity.func_226281_cx_(), entity.field_70177_z, entity.field_70125_A);
		// Set to -1 before spawning, then to 40 once the entity is added to the world.
		this.discharge.setAliveTicks(-1);
		this.discharge.setUpdateRate(8);
		this.discharge.setLightningLength(radius*2);
		this.discharge.setColor(new Color(0, 0, 50, 100));
		this.discharge.setOutlineColor(color);
		this.discharge.setRenderTransparent();
		this.discharge.setDetails(16);
		this.discharge.setDensity(20);
		this.discharge.setSize(1F);
		this.discharge.setSkipSegments(1);
		// Only a player gets the discharge added to the world; for others it is created but never
		// spawned.
		if (entity instanceof PlayerEntity) {
			entity.field_70170_p.func_217376_c(discharge);
			this.discharge.setAliveTicks(40);
		}
	}
	private void duringChargeEvent(LivingEntity entity, IAbility ability) {
		// Reapplied on every charge tick with a 5-tick duration, so movement stays blocked without
		// a gap for the whole charge.
		entity.func_195064_c(new EffectInstance(ModEffects.MOVEMENT_BLOCKED.get(), 5, 1, false, false));
		// On every fifth charge tick the discharge is moved back to the player at y plus 1.0,
		// below its spawn height of y plus 1.5.
		if (chargeComponent.getChargeTime() % 5 == 0) {
			this.discharge.func_70107_b(entity.func_226277_ct_(), entity.func_226278_cu_() + 1.0F, entity.func_226281_cx_());
		}
		if (chargeComponent.getChargeTime() % 10 == 0) {
			entity.field_70170_p.func_184133_a((PlayerEntity)null, entity.func_233580_cy_(), ModSounds.CHARGE_CYBORG_BEAM_SFX.get(), SoundCategory.PLAYERS, 3.0F, 0.5F + entity.func_70681_au().nextFloat());
		}
		// If the player dies during the charge, the discharge's lifetime is set to zero.
		if (this.discharge != null && !entity.func_70089_S()) {
			this.discharge.setAliveTicks(0);
		}
	}
	private void endChargeEvent(LivingEntity entity, IAbility ability) {
		// The swing is sent only on the server side; this check is also what makes the ServerWorld
		// cast valid.
		if (!entity.field_70170_p.field_72995_K) {
			((ServerWorld)entity.field_70170_p).func_72863_F().func_217216_a(entity, new SAnimateHandPacket(entity, 0));
		}
		animationComponent.stop(entity);
		// The projectile is built directly here and passed to shoot, rather than through the
		// createProjectile factory.
		MaserSaberProjectile proj = new MaserSaberProjectile(entity.field_70170_p, entity);
		projectileComponent.shoot(proj, entity, 3F, 1.0F);
		super.cooldownComponent.startCooldown(entity, COOLDOWN);
		entity.field_70170_p.func_184133_a((PlayerEntity)null, entity.func_233580_cy_(), ModSounds.PIKA_SFX.get(), SoundCategory.PLAYERS, 1.0F, 1.0F);
		entity.field_70170_p.func_184133_a((PlayerEntity)null, entity.func_233580_cy_(), SoundEvents.field_187752_dd, SoundCategory.PLAYERS, 1.0F, 1.0F);
		// Applies a vanilla effect for 200 ticks at amplifier 1, with ambient and particles both
		// false.
		entity.func_195064_c(new EffectInstance(Effects.field_76438_s, 200, 1, false, false));
		if (this.discharge != null) {
			// The discharge lingers for 30 more ticks after the slash is released.
			this.discharge.setAliveTicks(30);
		}
	}
	/**
	 * The factory registered with ProjectileComponent in the field initializer.
	 */
	private MaserSaberProjectile createProjectile(LivingEntity entity) {
		return new MaserSaberProjectile(entity.field_70170_p, entity);
	}
}
