package net.talsario.cartaddon.abilities.horoextra;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.text.ITextComponent;

import org.apache.commons.lang3.tuple.ImmutablePair;
import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.OutOfBodyAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityDataCapability;
import xyz.pixelatedw.mineminenomi.entities.PhysicalBodyEntity;

/**
 * Out-of-body: the user leaves their body behind (a PhysicalBodyEntity where they stood) and roams
 * as an invisible ghost until the ability ends. Hollow Orbit pauses while it is active.
 */
public class ReworkedYutaiRidatsuAbility extends OutOfBodyAbility<PhysicalBodyEntity> {

	private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "reworked_yutai_ridatsu", new Pair[]{
		ImmutablePair.of("The user leaves their body behind and roams freely as an invisible ghost.", null)
	});

	private static final int HOLD_TIME = 1200;

	public static final AbilityCore<ReworkedYutaiRidatsuAbility> INSTANCE = new AbilityCore.Builder<ReworkedYutaiRidatsuAbility>("Yutai Ridatsu", AbilityCategory.DEVIL_FRUITS, ReworkedYutaiRidatsuAbility::new)
			.addDescriptionLine(DESCRIPTION)
			.addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, CooldownComponent.getTooltip(20), ContinuousComponent.getTooltip(HOLD_TIME))
			.build();

	public ReworkedYutaiRidatsuAbility(AbilityCore<ReworkedYutaiRidatsuAbility> core) {
		super(core);
		this.isNew = true;
		// continuousComponent is inherited from OutOfBodyAbility.
		this.continuousComponent.addStartEvent(this::startContinuityEvent).addTickEvent(this::duringContinuityEvent);
	}

	/**
	 * True while the player's equipped Yutai Ridatsu is out of the body; false when it is not
	 * equipped.
	 */
	public static boolean isYutaiActive(PlayerEntity player) {
		ReworkedYutaiRidatsuAbility ability = AbilityDataCapability.get(player).getEquippedAbility(INSTANCE);
		return ability != null && ability.isActive();
	}

	private void startContinuityEvent(LivingEntity entity, IAbility ability) {
		// The body is left where the user stood, facing the same way.
		PhysicalBodyEntity body = new PhysicalBodyEntity(entity.field_70170_p);
		body.func_70012_b(entity.func_226277_ct_(), entity.func_226278_cu_(), entity.func_226281_cx_(), entity.field_70177_z, entity.field_70125_A);
		body.setOwner(entity);
		entity.field_70170_p.func_217376_c(body);
		body.setParentAbility(this);
		this.setOriginalBody(body);
	}

	private void duringContinuityEvent(LivingEntity entity, IAbility ability) {
		// Invisibility is renewed before it runs out, without particles.
		if (!entity.func_70644_a(Effects.field_76441_p) || entity.func_70660_b(Effects.field_76441_p).func_76459_b() <= 20) {
			entity.func_195064_c(new EffectInstance(Effects.field_76441_p, 100, 0, false, false));
		}
	}

	@Override
	public int getHoldTime() {
		return HOLD_TIME;
	}
}
