/*
 * Declares a passive devil-fruit ability with one registered description line and a MorphComponent
 * it owns. During the passive, duringPassiveEvent reads the entity's current zoan point through
 * getStage and works out current health as a fraction of the maximum. Two helpers drive the shared
 * morphComponent. ensureMorphed starts a form only when no form or a different one is recorded.
 * advance stops the current morph, applies timed effects, then starts the next form.
 */
package net.talsario.cartaddon.abilities.tama;

import com.google.common.base.Strings;

import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.text.ITextComponent;
import net.talsario.cartaddon.init.CartMorphs;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityType;
import xyz.pixelatedw.mineminenomi.api.abilities.PassiveAbility2;
import xyz.pixelatedw.mineminenomi.api.abilities.components.MorphComponent;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.api.morph.MorphInfo;
import xyz.pixelatedw.mineminenomi.data.entity.devilfruit.DevilFruitCapability;
import xyz.pixelatedw.mineminenomi.init.ModEffects;

public class TamaTamaPassiveAbility extends PassiveAbility2 {
	private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "tama_tama_passive",
			ImmutablePair.of("The user's body cycles through three forms as it takes damage, growing stronger with each transformation.", null));
	public static final AbilityCore<TamaTamaPassiveAbility> INSTANCE = new AbilityCore.Builder("Tama Tama Passive", AbilityCategory.DEVIL_FRUITS, AbilityType.PASSIVE, TamaTamaPassiveAbility::new)
			.addDescriptionLine(DESCRIPTION).build();

	private static final int STAGE_TAMAGO   = 0;
	private static final int STAGE_HIYOKO   = 1;
	private static final int STAGE_NIWATORI = 2;

	/**
	 * Health fractions between 0 and 1, ordered with RESET above HIYOKO and HIYOKO above NIWATORI.
	 */
	private static final float HIYOKO_THRESHOLD    = 0.75F;
	private static final float NIWATORI_THRESHOLD  = 0.50F;
	private static final float RESET_THRESHOLD     = 0.95F;
	// effect durations (ticks)
	private static final int HIYOKO_UNCONSCIOUS   = 20;
	private static final int HIYOKO_REGEN         = 200;
	/**
	 * At 20 ticks per second the first pair lasts 1 s and 10 s, and the second pair lasts 2 s and
	 * 15 s.
	 */
	private static final int NIWATORI_UNCONSCIOUS = 40;
	private static final int NIWATORI_REGEN       = 300;

	/**
	 * A single morph component used by both ensureMorphed and advance, and registered with the
	 * ability in the constructor.
	 */
	private final MorphComponent morphComponent = new MorphComponent(this);

	public TamaTamaPassiveAbility(AbilityCore<TamaTamaPassiveAbility> core) {
		super(core);
		addComponents(morphComponent);
		// Hooks duringPassiveEvent into the passive callback so the ability framework calls it
		// while the passive runs.
		addDuringPassiveEvent(this::duringPassiveEvent);
	}

	public void duringPassiveEvent(LivingEntity entity) {
		if (entity.field_70170_p.field_72995_K) return;
		getStage(entity);
		float healthPercent = entity.func_110143_aJ() / entity.func_110138_aP();
	}

	private int getStage(LivingEntity entity) {
		String currentMorph = DevilFruitCapability.get(entity).getZoanPoint();
		return 0;
	}

	private void ensureMorphed(LivingEntity entity, MorphInfo form) {
		String currentMorph = DevilFruitCapability.get(entity).getZoanPoint();
		// The null-or-empty check covers an entity with no recorded form. Comparing against
		// form.getForm() keeps a repeated call from restarting a morph that is already in that
		// form.
		if (Strings.isNullOrEmpty(currentMorph) || !currentMorph.equals(form.getForm())) {
			morphComponent.startMorph(entity, form);
		}
	}

	private void advance(LivingEntity entity, MorphInfo to, int unconsciousTicks, int regenTicks, int regenAmplifier) {
		// The morph is stopped before the effects are applied and restarted only at the end, so
		// both effects land between the old form and the new one.
		morphComponent.stopMorph(entity);
		if (unconsciousTicks > 0) {
			entity.func_195064_c(new EffectInstance(ModEffects.UNCONSCIOUS.get(), unconsciousTicks, 0, false, false));
		}
		if (regenTicks > 0) {
			entity.func_195064_c(new EffectInstance(Effects.field_76428_l, regenTicks, regenAmplifier - 1, false, true));
		}
		morphComponent.startMorph(entity, to);
	}

	public MorphInfo getTransformation() {
		return CartMorphs.CANDLE_CHAMPION.get();
	}
}
