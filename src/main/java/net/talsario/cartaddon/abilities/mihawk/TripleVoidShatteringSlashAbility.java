/*
 * Charges a sword technique and, when the charge ends, fires three void slash projectiles. The use
 * event starts the charge component. Its start event raises the arm on the entity's hand side,
 * plays a sound, and reads the user's total haki experience to set the radius and mastery that
 * size a lightning discharge effect. The tick event reapplies a short potion effect and keeps the
 * discharge following the user. The end event fires the slashes, shortens the discharge's life and
 * starts the cooldown, while discharge, color, radius and haoMastery live on the ability instance
 * and carry state from one charge event to the next.
 */
package net.talsario.cartaddon.abilities.mihawk;

import java.awt.Color;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ItemStack;
import net.minecraft.network.play.server.SAnimateHandPacket;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.HandSide;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.server.ServerWorld;
import net.talsario.cartaddon.api.helpers.AbilityLimits;
import net.talsario.cartaddon.entities.projectiles.swordsmenextra.VoidShatteringSlashProjectile;

import org.apache.commons.lang3.tuple.ImmutablePair;
import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AnimationComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ChargeComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.PoolComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ProjectileComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceElement;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceType;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.api.helpers.HakiHelper;
import xyz.pixelatedw.mineminenomi.data.entity.haki.HakiDataCapability;
import xyz.pixelatedw.mineminenomi.data.entity.haki.IHakiData;
import xyz.pixelatedw.mineminenomi.entities.LightningDischargeEntity;
import xyz.pixelatedw.mineminenomi.init.ModAbilityPools;
import xyz.pixelatedw.mineminenomi.init.ModAnimations;
import xyz.pixelatedw.mineminenomi.init.ModSounds;

public class TripleVoidShatteringSlashAbility extends Ability {

	private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "triple_void_shattering_slash",
			new Pair[] {
					ImmutablePair.of(
							"The user launches three crescent moon-shaped slash, which slices the void itself. (Fruitless)",
							null) });
	/**
	 * Cooldown length, used both for the tooltip and for startCooldown once the slashes are fired.
	 */
	private static final float COOLDOWN = 800;

	public static final AbilityCore<TripleVoidShatteringSlashAbility> INSTANCE = new AbilityCore.Builder<TripleVoidShatteringSlashAbility>("Triple Void Shattering Slash", AbilityCategory.STYLE,
			TripleVoidShatteringSlashAbility::new).addDescriptionLine(DESCRIPTION).addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, ChargeComponent.getTooltip(60), CooldownComponent.getTooltip(COOLDOWN))
			.setSourceHakiNature(SourceHakiNature.IMBUING).setSourceType(SourceType.SLASH)
			.setSourceElement(SourceElement.AIR).addAdvancedDescriptionLine(ProjectileComponent.getProjectileTooltips()).build();

	private final AnimationComponent animationComponent = new AnimationComponent(this);
	private final ProjectileComponent projectileComponent = new ProjectileComponent(this, this::createProjectile);
	/**
	 * Charge hooks run in the order start, tick, end; the attack itself only happens in
	 * endChargeEvent.
	 */
	private final ChargeComponent chargeComponent = new ChargeComponent(this).addStartEvent(this::startChargeEvent).addTickEvent(this::tickChargeEvent).addEndEvent(this::endChargeEvent);
	
	/**
	 * Created by startChargeEvent and read by the tick and end events; it is added to the world
	 * only when the user is a player.
	 */
	private LightningDischargeEntity discharge;
	private Color color = new Color(0xDB19);
	/**
	 * Set together with haoMastery by startChargeEvent; doubled, it becomes the discharge's
	 * lightning length, so radius 25 gives a length of 50.
	 */
	private int radius = 0;
	/**
	 * Chooses the discharge density (32 at mastery 2, otherwise 16) and whether it splits (only at
	 * mastery 0).
	 */
	private int haoMastery = 0;

	private final PoolComponent poolComponent = new PoolComponent(this, ModAbilityPools.GRAB_ABILITY);
	
	public TripleVoidShatteringSlashAbility(AbilityCore<TripleVoidShatteringSlashAbility> core) {
		super(core);

		this.isNew = true;
		this.addComponents(this.poolComponent, this.chargeComponent, this.animationComponent, this.projectileComponent);

		// Both checks must pass before use: the user must be allowed swordsman abilities and must
		// meet the fruitless limit.
		this.addCanUseCheck(AbilityHelper::canUseSwordsmanAbilities);
		this.addCanUseCheck(AbilityLimits::fruitless);
		this.addUseEvent(this::onUseEvent);
	}

	private void onUseEvent(LivingEntity entity, IAbility ability) {
		// Starts a charge time of 60, the same value shown in the tooltip.
		this.chargeComponent.startCharging(entity, 60);
	}

	private void startChargeEvent(LivingEntity entity, IAbility ability) {
		if (entity.func_184591_cq() == HandSide.RIGHT)
			this.animationComponent.start(entity, ModAnimations.RAISE_RIGHT_ARM);
		else if (entity.func_184591_cq() == HandSide.LEFT)
			this.animationComponent.start(entity, ModAnimations.RAISE_LEFT_ARM);

		entity.field_70170_p.func_184133_a((PlayerEntity) null, entity.func_233580_cy_(), ModSounds.HAKI_RELEASE_SFX.get(), SoundCategory.PLAYERS, 3.0F, 0.5F + entity.func_70681_au().nextFloat());
		
		IHakiData hakiProps = HakiDataCapability.get(entity);
		
		// Total haki experience divided by 100; for example, 150 experience gives 1.5, which falls
		// in the middle band: radius 25 and mastery 1.
		float haoLevel = hakiProps.getTotalHakiExp() / 100F;
		
		// A value of exactly 1.0 still counts as the lowest band and 1.75 as the middle band; only
		// values above 1.75 reach radius 40 and mastery 2.
		if(haoLevel <= 1.0F) {
			this.radius = 10;
			this.haoMastery = 0;
		} else if(haoLevel > 1.0F && haoLevel <= 1.75F) {
			this.radius = 25;
			this.haoMastery = 1;
		} else if(haoLevel > 1.75F) {
			this.radius = 40;
			this.haoMastery = 2;
		}
		
		if(entity instanceof PlayerEntity) {
			// Only players take their haoshoku colour; any other user keeps whatever value the
			// color field already holds.
			this.color = new Color(HakiHelper.getHaoshokuColour(entity));
		}
		
		this.discharge = new LightningDischargeEntity(entity, entity.func_226277_ct_(), entity.func_226278_cu_() + 1.5, entity.func_226281_cx_(), entity.field_70177_z, entity.field_70125_A);
		// Starts with -1 alive ticks; a player's discharge is given 60 right after it spawns,
		// matching the charge time.
		this.discharge.setAliveTicks(-1);
		this.discharge.setUpdateRate(8);
		this.discharge.setLightningLength(this.radius * 2);
		this.discharge.setColor(new Color(0, 0, 0, 100));
		this.discharge.setOutlineColor(this.color);
		this.discharge.setRenderTransparent();
		this.discharge.setDetails(8 * 2);
		
		// Mastery 2 doubles the density from 16 to 32.
		int density = this.haoMastery == 2 ? 32 : 16;
		
		this.discharge.setDensity(density);
		this.discharge.setSize(1);
		this.discharge.setSkipSegments(1);
		
		if(this.haoMastery == 0)
			this.discharge.setSplit();
		if(entity instanceof PlayerEntity) {
			entity.field_70170_p.func_217376_c(this.discharge);
	
			if (this.discharge != null) {
				this.discharge.setAliveTicks(60);
			}
		}
	}

	private void tickChargeEvent(LivingEntity entity, IAbility ability) {
		// Reapplied on every charge tick with duration 2 and amplifier 2, neither ambient nor
		// visible, so it lapses soon after charging stops.
		entity.func_195064_c(new EffectInstance(Effects.field_76421_d, 2, 2, false, false));

		// Every fifth charge tick the discharge is given the user's coordinates raised by 1.0, so
		// it trails the user while they move.
		if (this.chargeComponent.getChargeTime() % 5 == 0) {
			this.discharge.func_70107_b(entity.func_226277_ct_(), entity.func_226278_cu_() + 1.0, entity.func_226281_cx_());
		}
		
		// Every tenth charge tick the release sound repeats, with the same random pitch from 0.5
		// up to 1.5 as at the start.
		if (this.chargeComponent.getChargeTime() % 10 == 0) {
			entity.field_70170_p.func_184133_a((PlayerEntity) null, entity.func_233580_cy_(), ModSounds.HAKI_RELEASE_SFX.get(), SoundCategory.PLAYERS, 3.0F, 0.5F + entity.func_70681_au().nextFloat());
		}
		
		// Setting alive ticks to 0 ends the discharge at once when this check on the user fails,
		// instead of waiting out its 60.
		if(this.discharge != null && !entity.func_70089_S()) {
			this.discharge.setAliveTicks(0);
		}
	}

	private void endChargeEvent(LivingEntity entity, IAbility ability) {
		ItemStack stack = entity.func_184614_ca();
		// The held stack is charged an amount of 1, with a callback that passes the main-hand slot
		// back to the user.
		stack.func_222118_a(1, entity, (user) -> {
			user.func_213361_c(EquipmentSlotType.MAINHAND);
		});

		this.animationComponent.stop(entity);
		
		// The main slash comes from createProjectile through the projectile component, while the
		// two side slashes below are built directly.
		this.projectileComponent.shoot(entity, 3, 1);
		
		// Two extra slashes fanned out to either side of the main one
		VoidShatteringSlashProjectile proj = new VoidShatteringSlashProjectile(entity.field_70170_p, entity);
	    entity.field_70170_p.func_217376_c(proj);
	    // Each side slash is spawned before it is aimed, using the same 3.0 and 1.0 values as the
	    // main shot, with the yaw shifted by 6 in opposite directions.
	    proj.func_234612_a_(entity, entity.field_70125_A, entity.field_70177_z - 6, 0.0F, 3.0F, 1.0F);
	    
	    VoidShatteringSlashProjectile proj2 = new VoidShatteringSlashProjectile(entity.field_70170_p, entity);
	    entity.field_70170_p.func_217376_c(proj2);
	    proj2.func_234612_a_(entity, entity.field_70125_A, entity.field_70177_z + 6, 0.0F, 3.0F, 1.0F);
	    
		// The hand animation packet goes out only from the server side, where the world can be
		// cast to ServerWorld.
		if (!entity.field_70170_p.field_72995_K) {
			((ServerWorld) entity.field_70170_p).func_72863_F().func_217216_a(entity, new SAnimateHandPacket(entity, 0));
		}
		if(this.discharge != null) {
			// Cuts the discharge's remaining life to 30 so the effect lingers briefly after the
			// slashes are released.
			this.discharge.setAliveTicks(30);
		}
		this.cooldownComponent.startCooldown(entity, COOLDOWN);
	}

	/**
	 * Factory the projectile component calls for the main slash, giving each slash damage 100 and
	 * max life 140.
	 */
	private VoidShatteringSlashProjectile createProjectile(LivingEntity entity) {
		VoidShatteringSlashProjectile proj = new VoidShatteringSlashProjectile(entity.field_70170_p, entity);
		proj.setDamage(100);
		proj.setMaxLife(140);
		return proj;
	}
}
