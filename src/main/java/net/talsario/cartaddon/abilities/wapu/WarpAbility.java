/*
 * Teleports the user to a block picked by ray tracing along their view, plays a sound at both ends
 * of the move, and gives a longer cooldown the lower the user's health is. useEvent does the move
 * and clears hasFallDamage. onDamageTaken is registered through damageTakenComponent; it cancels
 * the next matching damage source once, then sets the flag back. So the two methods share that
 * flag, and only a warp can arm it.
 */
package net.talsario.cartaddon.abilities.wapu;

import net.minecraft.entity.LivingEntity;
import net.minecraft.util.DamageSource;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.text.ITextComponent;
import net.talsario.cartaddon.init.CartSounds;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DamageTakenComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RangeComponent;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class WarpAbility extends Ability {
	
	private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "warp", ImmutablePair.of("The user warps wherever they are looking.", null));
	private static final float MAX_TELEPORT_DISTANCE = 96;
	private static final int COOLDOWN = 60;

	public WarpAbility(AbilityCore<WarpAbility> core) {
		super(core);
		this.isNew = true;
		
		this.addComponents(this.damageTakenComponent);
		this.addCanUseCheck(AbilityHelper::canUseMomentumAbilities);
		this.addUseEvent(this::useEvent);
	}

	private void useEvent(LivingEntity entity, IAbility ability) {
		
		// current health as a percentage of max health
		float percentHp = entity.func_110143_aJ() * 100 / entity.func_110138_aP();
		BlockPos blockpos;
		// A hit within 55 blocks is turned into a clear standing spot next to the hit block. A
		// miss or a null result falls back to the safe ray trace at MAX_TELEPORT_DISTANCE (96).
		BlockRayTraceResult mop = WyHelper.rayTraceBlocks(entity, 55);
		
		if (mop != null && mop.func_216346_c() != RayTraceResult.Type.MISS) {
			blockpos = WyHelper.getClearPositionForPlayer(entity, mop.func_216350_a());
		} else {
			blockpos = WyHelper.rayTraceBlockSafe(entity, MAX_TELEPORT_DISTANCE);
		}
		
		// If the clear-position lookup returned null, the same 96-block safe trace is used
		// instead; blockpos is dereferenced below with no further check.
		if (blockpos == null) {
			blockpos = WyHelper.rayTraceBlockSafe(entity, MAX_TELEPORT_DISTANCE);
		}
		// The same sound call runs before and after the move, so each reads the entity's position
		// at that moment: first the origin, then the destination.
		entity.field_70170_p.func_184133_a(null, entity.func_233580_cy_(), CartSounds.WAPU_SFX.get(), SoundCategory.PLAYERS, 2.0F, 1.0F);
		entity.func_184210_p();
		entity.func_223102_j((double) blockpos.func_177958_n(), (double) blockpos.func_177956_o(), (double) blockpos.func_177952_p());
		entity.field_70170_p.func_184133_a(null, entity.func_233580_cy_(), CartSounds.WAPU_SFX.get(), SoundCategory.PLAYERS, 2.0F, 1.0F);
		// Arms onDamageTaken to cancel the next matching damage after this warp.
		this.hasFallDamage = false;
		// lower health means a longer cooldown
		this.cooldownComponent.startCooldown(entity, ((100 + (100 - percentHp))));
		
	}
	/**
	 * Zeroes damage only when a warp has armed the flag and the source is the same DamageSource
	 * instance, compared by reference. The first such hit resets the flag, so later ones pass
	 * through at full value. Any other source returns damage unchanged.
	 */
	private float onDamageTaken(LivingEntity entity, IAbility ability, DamageSource damageSource, float damage) {
		if (!this.hasFallDamage){
			if (damageSource == DamageSource.field_76379_h) {
				this.hasFallDamage = true;
				return 0;
			}
		}
		return damage;
	}
	
	
	public static final AbilityCore<WarpAbility> INSTANCE = new AbilityCore.Builder<WarpAbility>("Warp", AbilityCategory.DEVIL_FRUITS, WarpAbility::new)
			.addDescriptionLine(DESCRIPTION)
			.addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, CooldownComponent.getTooltip(100, 200), RangeComponent.getTooltip(55, RangeComponent.RangeType.LINE))
			.build();

	/**
	 * Instance fields are initialised after super(core) returns and before the rest of the
	 * constructor body runs, so this component already exists when addComponents uses it.
	 */
	private final DamageTakenComponent damageTakenComponent = new DamageTakenComponent(this, this::onDamageTaken, DamageTakenComponent.DamageState.ATTACK);
	/**
	 * Starts true, so nothing is cancelled before the first warp.
	 */
	private boolean hasFallDamage = true;

}
