/*
 * Defines an equipment punch ability for cyborgs who carry the nikyu upgrade item. While the
 * ability is in its continuous state and the user's main hand is empty, a punch launches the
 * target far away instead of hurting it. The constructor gates use on canUseUpgrade and a 40-cola
 * check, and canUnlock backs both that gate and the unlock check in INSTANCE. onHitEffect picks a
 * random horizontal push, applies the launched effect, plays a sound, ends the continuous state
 * and then takes 75 cola.
 */
package net.talsario.cartaddon.abilities.cyborgextra.uprades.nikyu;

import java.util.function.Predicate;

import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.text.ITextComponent;
import net.talsario.cartaddon.api.helpers.CartItemsHelper;
import net.talsario.cartaddon.init.CartItems;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.abilities.cyborg.CyborgHelper;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityUseResult;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.PunchAbility2;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ChangeStatsComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceType;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.IEntityStats;
import xyz.pixelatedw.mineminenomi.init.ModDamageSource;
import xyz.pixelatedw.mineminenomi.init.ModEffects;
import xyz.pixelatedw.mineminenomi.init.ModSounds;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class ArtificialHanpatsuAbility extends PunchAbility2 {

	private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("mineminenomi", "hanpatsu",
			ImmutablePair.of("Anyone the user punches gets sent flying far into the air", null));

	private static final int COOLDOWN = 120;

	public ArtificialHanpatsuAbility(AbilityCore<ArtificialHanpatsuAbility> core) {
		super(core);
		// Use checks run in this order: the upgrade must be present, then the user must have at
		// least 40 cola.
		this.addCanUseCheck(ArtificialHanpatsuAbility::canUseUpgrade);
		this.addCanUseCheck(CyborgHelper.hasEnoughCola(40));
	}

	@Override
	public float getPunchDamage() {
		// The punch deals zero damage, so its whole effect is the launch done in onHitEffect.
		return 0F;
	}

	@Override
	public boolean onHitEffect(LivingEntity entity, LivingEntity target, ModDamageSource source) 
	{
		// Stats are read before the activation test because the cola below is taken whether or not
		// the launch runs.
		IEntityStats props = EntityStatsCapability.get(entity);

		if(this.canActivate().test(entity)) {

			// Horizontal push keeps its random sign but is at least 200 in magnitude
			double xPower = WyHelper.randomDouble() * 400.0;

			// Zero counts as positive. Clamping turns 150 into 200 and -50 into -200, while 320
			// stays 320.
			if (xPower >= 0)
			{
				xPower = MathHelper.func_151237_a(xPower, 200, 400);
			} 
			else
			{
				xPower = MathHelper.func_151237_a(xPower, -400, -200);
			}

			double zPower = WyHelper.randomDouble() * 400.0;

			if (zPower >= 0)
			{

				zPower = MathHelper.func_151237_a(zPower, 200, 400);
			} 
			else
			{
				zPower = MathHelper.func_151237_a(zPower, -400, -200);
			}

			// The launched effect lasts 1200 ticks at amplifier 0.
			target.func_195064_c(new EffectInstance(ModEffects.LAUNCHED.get(), 1200, 0));

			// Vertical speed is fixed at 10, while each horizontal axis gets between 200 and 400
			// in either direction.
			AbilityHelper.setDeltaMovement(target, xPower, 10.0, zPower);
			// Fall distance is zeroed at the moment of launch, so any fall built up before the hit
			// is not carried into the flight.
			target.field_70143_R = 0;

			entity.field_70170_p.func_184133_a(null, entity.func_233580_cy_(),
					ModSounds.PAD_HO_SFX.get(), SoundCategory.PLAYERS, 2.0F, 0.75F);

			// Ending the continuous state makes canActivate false, so later punches launch nobody
			// until the ability is used again.
			this.continuousComponent.stopContinuity(entity);

		}

		// This runs on every call, including calls where canActivate failed.
		props.alterCola(-75);

		return true;
	}

	@Override
	public Predicate<LivingEntity> canActivate()
	{
		// Both conditions are checked each time the predicate is tested, not once when it is
		// created.
		return (entity) -> this.continuousComponent.isContinuous() && entity.func_184614_ca().func_190926_b();
	}

	@Override
	public int getUseLimit()
	{
		return 1;
	}

	@Override
	public float getPunchCooldown() {
		return COOLDOWN;
	}

	private static AbilityUseResult canUseUpgrade(LivingEntity user, IAbility ability)
	{
		// Failure carries a null message.
		return canUnlock(user) ? AbilityUseResult.success() : AbilityUseResult.fail(null);
	}

	private static boolean canUnlock(LivingEntity user)
	{	
		IEntityStats props = EntityStatsCapability.get(user);

		// The same rule is used for the use check and for unlocking.
		return props.isCyborg() && CartItemsHelper.hasItemInSlot(user,  CartItems.NIKYU_UPGRADE.get());
	}	
	/**
	 * The tooltip shows COOLDOWN = 120 ticks, the same value getPunchCooldown returns.
	 */
	public static final AbilityCore<ArtificialHanpatsuAbility> INSTANCE = new AbilityCore.Builder<>("Artificial Hanpatsu",
			AbilityCategory.EQUIPMENT, ArtificialHanpatsuAbility::new).addDescriptionLine(DESCRIPTION)
			.addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, CooldownComponent.getTooltip(COOLDOWN),
					ContinuousComponent.getTooltip(), ChangeStatsComponent.getTooltip())
			.setSourceHakiNature(SourceHakiNature.SPECIAL).setSourceType(SourceType.FIST)
			.setUnlockCheck(ArtificialHanpatsuAbility::canUnlock).build();

}
