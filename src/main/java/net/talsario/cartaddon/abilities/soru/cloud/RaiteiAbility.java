/*
 * Defines a lightning punch ability for players, gated by SoulHelper.requiresCloudHomie. On use,
 * onUseEvent spawns a small discharge at the player and plays a sound. onHitEffect handles a
 * struck target: it spawns a larger discharge there, launches a RaitaiProjectile from the shared
 * projectileComponent and applies paralysis. canActivate also requires the continuous state and an
 * empty main hand or the sword, and PUNCH_DMG and COOLDOWN feed both the tooltips and the punch
 * getters.
 */
package net.talsario.cartaddon.abilities.soru.cloud;

import java.awt.Color;
import java.util.function.Predicate;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.World;
import net.talsario.cartaddon.abilities.soru.SoulHelper;
import net.talsario.cartaddon.entities.projectiles.soru.RaitaiProjectile;
import net.talsario.cartaddon.init.CartWeapons;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.PunchAbility2;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DealDamageComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ProjectileComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceElement;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceType;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.entities.LightningDischargeEntity;
import xyz.pixelatedw.mineminenomi.init.ModDamageSource;
import xyz.pixelatedw.mineminenomi.init.ModEffects;
import xyz.pixelatedw.mineminenomi.init.ModSounds;

public class RaiteiAbility extends PunchAbility2 {

	// Basic Variables
	private final static ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "raitei",
			ImmutablePair.of("The user channels their Cloud Homie's power to unleash divine lightning.", null));
	/**
	 * Read by both the cooldown tooltip and getPunchCooldown, so changing it here keeps the two in
	 * step.
	 */
	private final static float COOLDOWN = 400;
	private final static double DETECTION_RADIUS = 20D;
	/**
	 * Read by both the damage tooltip and getPunchDamage, so one edit updates the shown and the
	 * applied damage.
	 */
	private final static float PUNCH_DMG = 40;

	/**
	 * Registers the ability with its constructor reference, so every RaiteiAbility is built
	 * through this core. The advanced tooltip lines come from the same constants the getters
	 * return.
	 */
	public static final AbilityCore<RaiteiAbility> INSTANCE = new AbilityCore.Builder<RaiteiAbility>("Raitei",
			AbilityCategory.DEVIL_FRUITS, RaiteiAbility::new).addDescriptionLine(DESCRIPTION)
			.addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE,
					DealDamageComponent.getTooltip(PUNCH_DMG), CooldownComponent.getTooltip(COOLDOWN))
			.addAdvancedDescriptionLine(ProjectileComponent.getProjectileTooltips())
			.setSourceHakiNature(SourceHakiNature.SPECIAL).setSourceElement(SourceElement.LIGHTNING)
			.setSourceType(SourceType.FIST).build();
	/**
	 * Built with createProjectile as its factory, so getNewProjectile in onHitEffect always yields
	 * a RaitaiProjectile, which makes the cast there hold.
	 */
	private final ProjectileComponent projectileComponent = new ProjectileComponent(this, this::createProjectile);

	/*
	 * Abilities Constructor
	 */
	public RaiteiAbility(AbilityCore<RaiteiAbility> core) {
		super(core);
		
		// Components
        this.addComponents(this.projectileComponent);

        // Checks and Events
        this.addCanUseCheck(SoulHelper::requiresCloudHomie);
        this.addUseEvent(this::onUseEvent);
	}
	
	/*
	 * Spawns a lightning discharge around the user and plays the lightning sound
	 */
	private void onUseEvent(LivingEntity entity, IAbility ability) {
        // Non-players return here, so they get neither the discharge nor the sound.
        if (!(entity instanceof PlayerEntity)) return;
        PlayerEntity player = (PlayerEntity)entity;

        World world = player.field_70170_p;
        // Only the discharge depends on field_72995_K being false. The sound call after this block
        // runs either way.
        if (!world.field_72995_K) {
        	@SuppressWarnings("deprecation") // Lightning discharge starting just above the user's feet
            LightningDischargeEntity discharge = new LightningDischargeEntity(
                player, player.func_226277_ct_(), player.func_226278_cu_()+1, player.func_226281_cx_(),
                player.field_70177_z, player.field_70125_A
            );
            // These settings give a smaller, shorter burst than the hit strike in onHitEffect:
            // length 6 vs 10, 10 vs 12 alive ticks, density 14 vs 20, size 0.7 vs 0.8.
            discharge.setLightningLength(6f);
            discharge.setAliveTicks(10);
            discharge.setColor(new Color(255, 179, 249, 200));
            discharge.setOutlineColor(new Color(209, 104, 239)); //D1 68 EF
            discharge.setRenderTransparent();
            discharge.setDensity(14);
            discharge.setSize(0.7f);
            discharge.setSkipSegments(1);
            world.func_217376_c(discharge);
        }        
        
        // Volume is fixed at 2.5, and pitch is 0.3 plus nextFloat(). For example, a draw of 0.5
        // gives a pitch of 0.8.
        world.func_184133_a(null, entity.func_233580_cy_(), ModSounds.LIGHTNING_TELEPORT.get(), SoundCategory.PLAYERS, 2.5f, 0.3f + entity.func_70681_au().nextFloat());
	}

	/*
	 * Spawns additional lightning on the target, fires a projectile and paralyses the target
	 */
	public boolean onHitEffect(LivingEntity entity, LivingEntity target, ModDamageSource source) {
        // A non-player attacker returns false before any strike, projectile or paralysis is
        // applied.
        if (!(entity instanceof PlayerEntity)) return false;
        PlayerEntity player = (PlayerEntity)entity;
        
        World world = player.field_70170_p;
        if (!world.field_72995_K) {
        	// The strike is placed at the target's position but oriented with the attacker's
        	// field_70177_z and field_70125_A.
        	@SuppressWarnings("deprecation") // Add lightning right above target
			LightningDischargeEntity strike = new LightningDischargeEntity(
                entity, target.func_226277_ct_(), target.func_226278_cu_()+1, target.func_226281_cx_(),
                entity.field_70177_z, entity.field_70125_A
            );
			strike.setLightningLength(10f);
			strike.setAliveTicks(12);
			strike.setColor(new Color(255, 179, 249, 200));
			strike.setOutlineColor(new Color(209, 104, 239)); //D1 68 EF
			strike.setRenderTransparent();
			strike.setDensity(20);
			strike.setSize(0.8f);
			strike.setSkipSegments(1);
            world.func_217376_c(strike);
        }
        
		// The projectile is created and added outside the field_72995_K check, so this happens
		// whenever the attacker is a player.
		RaitaiProjectile proj = (RaitaiProjectile) projectileComponent.getNewProjectile(entity); // Spawn the main projectile
		world.func_217376_c(proj);
		// Aimed with the attacker's own field_70125_A and field_70177_z, with 2.5f and 0.8f as the
		// final arguments.
		proj.func_234612_a_(entity, entity.field_70125_A, entity.field_70177_z, 0.0f, 2.5f, 0.8f);

		// Duration 100 ticks with amplifier 0. At the standard 20 ticks per second, that is five
		// seconds of level-one paralysis.
		target.func_195064_c(new EffectInstance(ModEffects.PARALYSIS.get(), 100, 0)); // Target gets paralysed
		
		return true;
	}
	
	/*
	 * Needs an empty main hand or the Special Homie Sword while continuous
	 */
	@Override
	public Predicate<LivingEntity> canActivate() {
		// The predicate reads the held item each time it is tested, so the result follows the
		// current main hand rather than the state at construction.
		return (entity) -> (this.continuousComponent.isContinuous() && (entity.func_184614_ca().func_190926_b()
				|| entity.func_184614_ca().func_77973_b().equals(CartWeapons.SPECIAL_HOMIE_SWORD.get())));
	}
	
	/*
	 * Use limit
	 */
    @Override
    public int getUseLimit() {
        return 1;
    }

	/*
	 * Getters for Punch variables
	 */
    @Override
    public float getPunchDamage() {
        return PUNCH_DMG;
    }
    @Override
    public float getPunchCooldown() {
        return COOLDOWN;
    }

	/*
	 * Creates the projectile
	 */
	private RaitaiProjectile createProjectile(LivingEntity entity) {
		// Each call makes a fresh projectile in the shooter's world, owned by that entity and
		// linked back to this ability.
		return new RaitaiProjectile(entity.field_70170_p, entity, this);
	}

}
