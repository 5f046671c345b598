/*
 * Fires a single shot. Each use plays a pistol sound, fires one MochiHadanProjectile from
 * createProjectile, plays an aiming animation, sends an arm-swing packet from the server and
 * starts a 30-tick cooldown. Four can-use checks block it while the Yaki Mochi morph, either Zan
 * Giri Mochi morph or the Kuri Mochi morph is active. The Kaku Mochi morph is not among them.
 * There is no continuity or repeater, so everything happens within the one use event.
 */
package net.talsario.cartaddon.abilities.mochi;

import net.talsario.cartaddon.abilities.mochi2.YakiMochiAbility;
import net.talsario.cartaddon.abilities.mochi2.ZanGiriMochiAbility;
import net.talsario.cartaddon.entities.projectiles.mochi.MochiHadanProjectile;
import net.talsario.cartaddon.init.CartMorphs;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.network.IPacket;
import net.minecraft.network.play.server.SAnimateHandPacket;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraft.world.server.ServerWorld;

import org.apache.commons.lang3.tuple.ImmutablePair;
import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityUseResult;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AbilityComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AnimationComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ProjectileComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.api.morph.MorphInfo;
import xyz.pixelatedw.mineminenomi.init.ModAnimations;
import xyz.pixelatedw.mineminenomi.init.ModI18n;
import xyz.pixelatedw.mineminenomi.init.ModSounds;

public class MochiHadanAbility extends Ability {

	private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "mochi_hadan", new Pair[] {ImmutablePair.of("The user shoots a small amount of mochi, acting like a bullet.", (Object)null)});
	/**
	 * The tooltip and useEvent both use a 30.0F literal instead of reading this constant, so
	 * changing the cooldown means updating all three places.
	 */
	private static final float COOLDOWN = 30;
	
	public static final AbilityCore<MochiHadanAbility> INSTANCE = (new AbilityCore.Builder("Mochi Hadan", AbilityCategory.DEVIL_FRUITS, MochiHadanAbility::new)).addDescriptionLine(DESCRIPTION)
			.addAdvancedDescriptionLine(new AbilityDescriptionLine.IDescriptionLine[] {AbilityDescriptionLine.NEW_LINE, CooldownComponent.getTooltip(30.0F)})
			.addAdvancedDescriptionLine(ProjectileComponent.getProjectileTooltips())
			.setSourceHakiNature(SourceHakiNature.HARDENING)
			.build();

	private final ProjectileComponent projectileComponent = new ProjectileComponent(this, this::createProjectile);
	private final AnimationComponent animationComponent = new AnimationComponent(this);
	/**
	 * Each can-use check overwrites this with its own message before its morph test runs.
	 */
	TranslationTextComponent text;
	
	public MochiHadanAbility(AbilityCore<MochiHadanAbility> core) {
		super(core);
		// Each check builds its message first and fails only if its morph is active on the entity
		// passed in.
		this.addCanUseCheck((entity, ability) -> {
			text = new TranslationTextComponent(ModI18n.ABILITY_MESSAGE_CANNOT_USE_TOGETHER,
			new Object[] { this.getDisplayName().getString(), YakiMochiAbility.INSTANCE.getUnlocalizedName()});
			return ((MorphInfo) CartMorphs.YAKI_MOCHI.get()).isActive(entity) ? AbilityUseResult.fail(text) : AbilityUseResult.success();
		});
		this.addCanUseCheck((entity, ability) -> {
			text = new TranslationTextComponent(ModI18n.ABILITY_MESSAGE_CANNOT_USE_TOGETHER,
			new Object[] { this.getDisplayName().getString(), ZanGiriMochiAbility.INSTANCE.getUnlocalizedName()});
			return ((MorphInfo) CartMorphs.ZAN_GIRI_MOCHI.get()).isActive(entity) ? AbilityUseResult.fail(text) : AbilityUseResult.success();
		});
		// ZAN_GIRI_MOCHI2 gets its own check but reports the ZanGiriMochiAbility name, the same as
		// the check above.
		this.addCanUseCheck((entity, ability) -> {
			text = new TranslationTextComponent(ModI18n.ABILITY_MESSAGE_CANNOT_USE_TOGETHER,
			new Object[] { this.getDisplayName().getString(), ZanGiriMochiAbility.INSTANCE.getUnlocalizedName()});
			return ((MorphInfo) CartMorphs.ZAN_GIRI_MOCHI2.get()).isActive(entity) ? AbilityUseResult.fail(text) : AbilityUseResult.success();
		});
		// Blocks firing while the Kuri Mochi morph, which that ability holds during its barrage,
		// is active.
		this.addCanUseCheck((entity, ability) -> {
			text = new TranslationTextComponent(ModI18n.ABILITY_MESSAGE_CANNOT_USE_TOGETHER,
			new Object[] { this.getDisplayName().getString(), KuriMochiAbility.INSTANCE.getUnlocalizedName()});
			return ((MorphInfo) CartMorphs.KURI_MOCHI.get()).isActive(entity) ? AbilityUseResult.fail(text) : AbilityUseResult.success();
		});
		this.isNew = true;
		this.addComponents(new AbilityComponent[] { this.projectileComponent, this.animationComponent });
		this.addUseEvent(this::useEvent);
	}
	
	/**
	 * Runs the whole shot in one call, in this order: sound, projectile, animation, swing packet,
	 * cooldown. Only the packet send is limited to the server; the other steps run wherever the
	 * use event runs.
	 */
	private void useEvent(LivingEntity entity, IAbility ability) {
		entity.field_70170_p.func_184133_a((PlayerEntity)null, entity.func_233580_cy_(), (SoundEvent)ModSounds.PISTOL_SHOOT.get(), SoundCategory.PLAYERS, 2.0F, 1.0F);
		// Passes 4.0 and 1.2 here, while each Kuri Mochi shot passes 2.2 and 7.
		projectileComponent.shoot(entity, 4.0F, 1.2F);
		// Starts AIM_SNIPER with a duration argument of 7.
		this.animationComponent.start(entity, ModAnimations.AIM_SNIPER, 7);
		// The cast to ServerWorld is reached only when field_72995_K is false. The packet with
		// action 0 makes clients show the user's main-arm swing.
		if (!entity.field_70170_p.field_72995_K) {
			((ServerWorld)entity.field_70170_p).func_72863_F().func_217216_a(entity, (IPacket)(new SAnimateHandPacket(entity, 0)));
		}
		// The 30-tick cooldown starts last, after the shot has been fired.
		cooldownComponent.startCooldown(entity, 30.0F);
	}
	
	/**
	 * Factory passed to projectileComponent; each shot builds a fresh projectile owned by the user
	 * and tied to this ability.
	 */
	private MochiHadanProjectile createProjectile(LivingEntity entity) {
		MochiHadanProjectile proj = new MochiHadanProjectile(entity.field_70170_p, entity, this);
		return proj;
	}
}
