/*
 * Lightning strike on the spot the user looks at. A use ray-traces up to DISTANCE, spawns a pink
 * bolt falling onto the struck spot, and damages enemy-faction entities within RANGE of that spot,
 * paralysing those it hurts. Players are turned away unless SoulHelper finds their cloud nearby;
 * other entities skip that check. The spawning and damage run only when field_72995_K is false,
 * while the sound and cooldown run on every path that passes the player check.
 */
package net.talsario.cartaddon.abilities.soru.cloud;

import java.awt.Color;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.World;
import net.talsario.cartaddon.abilities.soru.SoulHelper;
import net.talsario.cartaddon.init.CartAbilityPools;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DealDamageComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.PoolComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RangeComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceElement;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.entities.LightningDischargeEntity;
import xyz.pixelatedw.mineminenomi.init.ModEffects;
import xyz.pixelatedw.mineminenomi.init.ModEntityPredicates;
import xyz.pixelatedw.mineminenomi.init.ModSounds;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

/**
 * Calls a great bolt of lightning down on the spot the user looks at, hurting and paralysing every
 * enemy around it. Players need their Cloud Homie nearby, like Indra; the Cloud Homie and Misery
 * mobs cast it through TenmanDaijizaiTenjinWrapperGoal.
 */
public class TenmanDaijizaiTenjinAbility extends Ability {

	private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "tenman_daijizai_tenjin",
			ImmutablePair.of("The user calls down a massive bolt of lightning from the sky onto the targeted area.", null));
	/**
	 * An int, unlike the float constants; it is used for both the tooltip and startCooldown.
	 */
	private static final int COOLDOWN = 400;
	private static final float DAMAGE = 40;
	/**
	 * The radius around the struck spot, not around the user, that is searched for targets.
	 */
	private static final float RANGE = 5.0F;
	/**
	 * Furthest spot, in blocks, that the bolt can strike.
	 */
	private static final double DISTANCE = 32D;

	/**
	 * The tooltip shows the same DAMAGE, COOLDOWN and RANGE constants that onUseEvent uses, so
	 * they stay consistent.
	 */
	public static final AbilityCore<TenmanDaijizaiTenjinAbility> INSTANCE = new AbilityCore.Builder<TenmanDaijizaiTenjinAbility>(
			"Tenman Daijizai Tenjin", AbilityCategory.DEVIL_FRUITS, TenmanDaijizaiTenjinAbility::new)
			.addDescriptionLine(DESCRIPTION)
			.addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, DealDamageComponent.getTooltip(DAMAGE), CooldownComponent.getTooltip(COOLDOWN),
					RangeComponent.getTooltip(RANGE, RangeComponent.RangeType.AOE))
			.setSourceHakiNature(SourceHakiNature.SPECIAL)
			.setSourceElement(SourceElement.LIGHTNING)
			.build();

	private final DealDamageComponent dealDamageComponent = new DealDamageComponent(this);
	/**
	 * Ties the ability to the SORU_SORU_NO_MI pool in CartAbilityPools.
	 */
	private final PoolComponent poolComponent = new PoolComponent(this, CartAbilityPools.SORU_SORU_NO_MI);

	public TenmanDaijizaiTenjinAbility(AbilityCore<TenmanDaijizaiTenjinAbility> core) {
		super(core);
		super.isNew = true;

		super.addComponents(this.dealDamageComponent, this.poolComponent);
		super.addUseEvent(this::onUseEvent);
	}

	private void onUseEvent(LivingEntity entity, IAbility ability) {
		// The check applies only to players; a non-player caster goes straight to the strike.
		if (entity instanceof PlayerEntity && !SoulHelper.isCloudNearby(entity)) {
			entity.func_145747_a(new StringTextComponent("Your Cloud Homie must be nearby to use this!!"), entity.func_110124_au());
			// The method returns before the cooldown line, so a failed attempt costs no cooldown
			// and the player can try again at once.
			return;
		}

		World world = entity.field_70170_p;
		if (!world.field_72995_K) {
			// The trace reaches at most DISTANCE, 32 blocks, and can stop on a block or an entity.
			RayTraceResult mop = WyHelper.rayTraceBlocksAndEntities(entity, DISTANCE);
			Vector3d target = mop.func_216347_e();

			// The bolt comes straight down from 20 blocks above the struck spot.
			@SuppressWarnings("deprecation")
			LightningDischargeEntity bolt = new LightningDischargeEntity(entity, target.field_72450_a, target.field_72448_b + 20, target.field_72449_c, 0.0F, 90.0F);
			// The length of 20 matches the 20-block height offset in the constructor, so the bolt
			// reaches the struck spot.
			bolt.setLightningLength(20f);
			// The remaining settings only shape the bolt's look and lifetime: it lasts 12 ticks
			// and is drawn in pink with a purple outline, transparent and dense.
			bolt.setAliveTicks(12);
			bolt.setColor(new Color(255, 179, 249, 200));
			bolt.setOutlineColor(new Color(209, 104, 239));
			bolt.setRenderTransparent();
			bolt.setDensity(20);
			bolt.setSize(1.2f);
			bolt.setSkipSegments(1);
			world.func_217376_c(bolt);

			// The enemy-faction predicate filters the targets, and the search is centred on
			// target, so the user can be far from the blast.
			for (LivingEntity hit : WyHelper.getNearbyLiving(target, world, RANGE, ModEntityPredicates.getEnemyFactions(entity))) {
				// The user is skipped explicitly. Paralysis is applied only when hurtTarget
				// reports that the hit succeeded.
				if (hit != entity && this.dealDamageComponent.hurtTarget(entity, hit, DAMAGE)) {
					// 40 ticks of paralysis at amplifier 0.
					hit.func_195064_c(new EffectInstance(ModEffects.PARALYSIS.get(), 40, 0));
				}
			}
		}

		// Pitch is 0.3 plus a random float in [0, 1), so it falls between 0.3 and just under 1.3.
		// The sound plays on both client and server.
		world.func_184133_a(null, entity.func_233580_cy_(), ModSounds.LIGHTNING_TELEPORT.get(), SoundCategory.PLAYERS, 2.5f, 0.3f + entity.func_70681_au().nextFloat());
		// Reached on both sides by every use that passes the player check.
		this.cooldownComponent.startCooldown(entity, COOLDOWN);
	}
}
