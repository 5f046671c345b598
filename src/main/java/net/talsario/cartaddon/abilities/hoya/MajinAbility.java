/*
 * Keeps a summoned MajinEntity in the world while this toggled ability stays active. Using the
 * ability triggers continuity. The start event spawns the entity at the user's position and
 * facing, and each tick ends continuity once that entity is missing or no longer alive. The end
 * event removes the entity and starts a cooldown scaled by how long the run lasted. The majin
 * field is the state these events share, and use is refused while the Majin Control morph is
 * active.
 */
package net.talsario.cartaddon.abilities.hoya;

import javax.annotation.Nullable;

import net.talsario.cartaddon.entities.mobs.ability.MajinEntity;
import net.talsario.cartaddon.init.CartMorphs;
import net.minecraft.entity.LivingEntity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TranslationTextComponent;

import org.apache.commons.lang3.tuple.ImmutablePair;
import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityUseResult;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AbilityComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.StackComponent;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.init.ModI18n;

public class MajinAbility extends Ability
{
	
	private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "majin",
    new Pair[] {ImmutablePair.of("The user summons a genie that fights for them.", null)});
	/**
	 * HOLD_TIME is not read below. The cooldown bounds come from MIN_COOLDOWN
	 * and MAX_COOLDOWN.
	 */
	private static final int HOLD_TIME = 12000;
	private static final int MIN_COOLDOWN = 40;
	private static final int MAX_COOLDOWN = 3000;
	
	/**
	 * The advanced tooltip's cooldown range comes from the same two constants that clamp the real
	 * cooldown in stopContinuityEvent, so the two stay in step.
	 */
	public static final AbilityCore<MajinAbility> INSTANCE = new AbilityCore.Builder("Majin",
			AbilityCategory.DEVIL_FRUITS, MajinAbility::new)
					.addDescriptionLine(DESCRIPTION)
	                .addAdvancedDescriptionLine(new AbilityDescriptionLine.IDescriptionLine[] {AbilityDescriptionLine.NEW_LINE,
								ContinuousComponent.getTooltip(),
								CooldownComponent.getTooltip((float) MIN_COOLDOWN, (float) MAX_COOLDOWN)})
					.build();
	private final ContinuousComponent continuousComponent;
	private final StackComponent stackComponent;
	/**
	 * Replaced at each start of continuity and not cleared when it ends, so after a run it still
	 * points at the removed entity; getMajin returns null only before the first use.
	 */
	private MajinEntity majin;
	
	public MajinAbility(final AbilityCore<MajinAbility> core)
	{
		super(core);
		
		// The three hooks form the lifecycle: start spawns the majin, each tick checks that it
		// still lives, and end removes it and sets the cooldown.
		this.continuousComponent = new ContinuousComponent((IAbility) this, true)
				.addStartEvent(100, this::startContinuityEvent)
				.addTickEvent(100, this::onTickEvent)
				.addEndEvent(100, this::stopContinuityEvent);
		this.stackComponent = new StackComponent(this);
		
		// Cannot be used while the Majin Control morph is active
		this.addCanUseCheck((entity, instance) ->
        {
            // The message names both abilities; it is built on every check but returned only when
            // the check fails.
            TranslationTextComponent eyeTrans = new TranslationTextComponent(ModI18n.ABILITY_MESSAGE_CANNOT_USE_TOGETHER,
                    this.getDisplayName().getString(),
                    MajinControlAbility.INSTANCE.getUnlocalizedName());
            if (CartMorphs.MAJIN_CONTROL.get().isActive(entity))
            {
                return AbilityUseResult.fail(eyeTrans);
            }
            return AbilityUseResult.success();
        });
		
		this.isNew = true;
		this.addComponents(new AbilityComponent<?>[] {this.continuousComponent, this.stackComponent});
		this.addUseEvent(this::onUseEvent);
	}
	
	private void onUseEvent(final LivingEntity entity, final IAbility ability)
	{
		// Using the ability only triggers continuity; spawning and removal happen in the
		// continuity events below.
		this.continuousComponent.triggerContinuity(entity);
	}
	
	private void startContinuityEvent(final LivingEntity entity, final IAbility ability)
	{
		// A fresh entity is made on each start and given the user, then placed at the user's
		// coordinates, yaw and pitch before it is added to the user's world.
		this.majin = new MajinEntity(entity.field_70170_p, entity);
		this.majin.func_70012_b(entity.func_226277_ct_(), entity.func_226278_cu_(), entity.func_226281_cx_(), entity.field_70177_z, entity.field_70125_A);
        entity.field_70170_p.func_217376_c(majin);
	}
	
	private void onTickEvent(final LivingEntity entity, final IAbility ability) 
	{
		// Continuity ends on its own if the majin was never set or has died or been removed, so
		// losing the genie also starts the cooldown.
		if (this.majin == null || !this.majin.func_70089_S()	)
		{
			this.continuousComponent.stopContinuity(entity);
		}
	}
	
	private void stopContinuityEvent(final LivingEntity entity, final IAbility ability)
	{
		if (this.majin != null)
		{
			// Removal here covers both a manual stop and the tick-driven stop; in the latter case
			// the entity may already be gone.
			this.majin.func_70106_y();
		}
		
		// The cooldown is derived from how long continuity lasted, with MIN_COOLDOWN and MAX_COOLDOWN as the
		// same bounds the tooltip shows.
		final float cooldown = MathHelper.func_76131_a(this.continuousComponent.getContinueTime(), (float) MIN_COOLDOWN, (float) MAX_COOLDOWN);
		this.cooldownComponent.startCooldown(entity, cooldown);
	}
	
	@Nullable
	public MajinEntity getMajin() {
		return this.majin;
	}
	
	@Override
	public CompoundNBT save(CompoundNBT nbt) {
		// Only the parent's data is written; the majin reference is neither saved here nor
		// restored in load.
		nbt = super.save(nbt);
		return nbt;
	}
	
	@Override
	public void load(CompoundNBT nbt) {
		super.load(nbt);
	}
}
