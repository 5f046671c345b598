package net.talsario.cartaddon.abilities.skyfolk;

import java.util.List;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;
import net.talsario.cartaddon.init.CartValues;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DealDamageComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RangeComponent;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.IEntityStats;
import xyz.pixelatedw.mineminenomi.init.ModParticleEffects;
import xyz.pixelatedw.mineminenomi.init.ModSounds;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

/**
 * The Sky Folk beats its wings once with all its strength: it shoots up and forward, and the
 * gust hurts and blows away the opponents around it.
 */
public class WingedBurstAbility extends Ability {
	private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "winged_burst",
			ImmutablePair.of("The user beats their wings with all their strength, launching themselves and blowing away nearby opponents.", null));

	private static final float COOLDOWN = 240;
	private static final float RANGE = 4;
	private static final float DAMAGE = 10;

	public static final AbilityCore<WingedBurstAbility> INSTANCE = new AbilityCore.Builder<WingedBurstAbility>("Winged Burst", AbilityCategory.RACIAL, WingedBurstAbility::new)
			.addDescriptionLine(DESCRIPTION)
			.addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, CooldownComponent.getTooltip(COOLDOWN),
					RangeComponent.getTooltip(RANGE, RangeComponent.RangeType.AOE), DealDamageComponent.getTooltip(DAMAGE))
			.setUnlockCheck(WingedBurstAbility::canUnlock)
			.build();

	private final DealDamageComponent dealDamageComponent = new DealDamageComponent(this);
	private final RangeComponent rangeComponent = new RangeComponent(this);

	public WingedBurstAbility(AbilityCore<WingedBurstAbility> core) {
		super(core);
		this.isNew = true;

		this.addComponents(this.dealDamageComponent, this.rangeComponent);
		this.addUseEvent(this::onUseEvent);
	}

	private void onUseEvent(LivingEntity entity, IAbility ability) {
		List<LivingEntity> targets = this.rangeComponent.getTargetsInArea(entity, RANGE);
		for (LivingEntity target : targets) {
			if (this.dealDamageComponent.hurtTarget(entity, target, DAMAGE)) {
				Vector3d dir = target.func_213303_ch().func_178788_d(entity.func_213303_ch()).func_72432_b();
				AbilityHelper.setDeltaMovement(target, dir.field_72450_a * 2, 0.5, dir.field_72449_c * 2);
			}
		}

		Vector3d look = entity.func_70040_Z();
		AbilityHelper.setDeltaMovement(entity, look.field_72450_a * 1.5, 1.2, look.field_72449_c * 1.5);
		entity.field_70143_R = 0;

		entity.field_70170_p.func_184133_a((PlayerEntity) null, entity.func_233580_cy_(), ModSounds.GEPPO_SFX.get(), SoundCategory.PLAYERS, 1.5F, 0.8F);
		WyHelper.spawnParticleEffect(ModParticleEffects.GEPPO.get(), entity, entity.func_226277_ct_(), entity.func_226278_cu_(), entity.func_226281_cx_());

		this.cooldownComponent.startCooldown(entity, COOLDOWN);
	}

	/**
	 * Requires the Sky Folk race and at least 2000 doriki.
	 */
	private static boolean canUnlock(LivingEntity entity) {
		IEntityStats props = EntityStatsCapability.get(entity);
		return props.getRace().equals(CartValues.SKY_FOLK) && props.getDoriki() >= 2000.0;
	}
}
