/*
 * Summons a KuriMochiEntity for one continuity of HOLD_TIME, then removes it and starts the
 * cooldown. A use triggers continuity, and its start event spawns the entity at values read from
 * the user and keeps it in kuriMochiEntity. Each tick, continuity stops if that reference is null,
 * func_70089_S returns false, or Armament is not on. The end event calls func_70106_y on the
 * entity and starts the cooldown, and getKuriMochiEntity gives other code the current reference.
 */
package net.talsario.cartaddon.abilities.mochi2;

import javax.annotation.Nullable;

import net.talsario.cartaddon.entities.mobs.ability.KuriMochiEntity;
import net.talsario.cartaddon.init.CartAbilityPools;
import net.minecraft.entity.LivingEntity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.text.ITextComponent;

import org.apache.commons.lang3.tuple.ImmutablePair;
import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.PoolComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;

public class KuriMochiNewAbility extends Ability {

	/**
	 * 20 * 20 = 400 and 50 * 20 = 1000. HOLD_TIME is both the continuity length and the tooltip
	 * value.
	 */
	private static final int HOLD_TIME = 20 * 20;
	private static final int COOLDOWN = 50 * 20;
	
	private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "kuri_mochi", new Pair[]{
			ImmutablePair.of("The user summons a spiky donut that fires spikes at their opponents. (Requires Armament Haki)", null),
	});
	
	public static final AbilityCore<KuriMochiNewAbility> INSTANCE = 
		new AbilityCore.Builder<KuriMochiNewAbility>("Kuri Mochi", AbilityCategory.DEVIL_FRUITS, KuriMochiNewAbility::new)
		.addDescriptionLine(KuriMochiNewAbility.DESCRIPTION)
		.addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, ContinuousComponent.getTooltip(HOLD_TIME), CooldownComponent.getTooltip(COOLDOWN))
		.setSourceHakiNature(SourceHakiNature.HARDENING)
		.build();
	
	/**
	 * All three events are registered with the value 100, and the constructor flag true is passed
	 * as given.
	 */
	private final ContinuousComponent continuousComponent = new ContinuousComponent(this, true)
			.addStartEvent(100, this::startContinuityEvent)
			.addTickEvent(100, this::onTickEvent)
			.addEndEvent(100, this::stopContinuityEvent);
	private final PoolComponent poolComponent = new PoolComponent(this, CartAbilityPools.MOCHI_ABILITY);

	/**
	 * Holds the most recently spawned entity and stays set after the end event, so callers of
	 * getKuriMochiEntity get the last one spawned.
	 */
	private KuriMochiEntity kuriMochiEntity = null;
	
	public KuriMochiNewAbility(AbilityCore<KuriMochiNewAbility> core) {
		super(core);
		this.isNew = true;
		this.addComponents(continuousComponent, poolComponent);
		this.addCanUseCheck(MochiHelper::hasHaki);
		this.addUseEvent(this::onUseEvent);
	}
	
	private void onUseEvent(LivingEntity entity, IAbility ability) {
		// Every use goes through triggerContinuity with HOLD_TIME; this class has no separate stop
		// path for a use.
		continuousComponent.triggerContinuity(entity, HOLD_TIME);
	}
	
	private void startContinuityEvent(LivingEntity entity, IAbility ability) {
		// Each continuity start creates a new entity and replaces the previous reference.
		kuriMochiEntity = new KuriMochiEntity(entity.field_70170_p, entity);
		kuriMochiEntity.func_70012_b(entity.func_226277_ct_(), entity.func_226278_cu_(), entity.func_226281_cx_(), entity.field_70177_z, entity.field_70125_A);
		entity.field_70170_p.func_217376_c(kuriMochiEntity);
	}

	private void onTickEvent(LivingEntity entity, IAbility ability) {
		// Both checks run every tick, so if both fail, stopContinuity is called twice in one tick.
		if(kuriMochiEntity == null || !kuriMochiEntity.func_70089_S())
			continuousComponent.stopContinuity(entity);
		
		if(!MochiHelper.hasArmamentOn(entity))
			continuousComponent.stopContinuity(entity);
	}
	
	private void stopContinuityEvent(LivingEntity entity, IAbility ability) {
		// The null check covers an end reached before any entity was spawned.
		if(kuriMochiEntity != null)
			kuriMochiEntity.func_70106_y();
		
		cooldownComponent.startCooldown(entity, COOLDOWN);
	}
	
	@Nullable
	public KuriMochiEntity getKuriMochiEntity() {
		return this.kuriMochiEntity;
	}
	
	/**
	 * save and load only delegate to the superclass, so kuriMochiEntity is not written to or read
	 * from NBT.
	 */
	@Override
	public CompoundNBT save(CompoundNBT nbt) {
		nbt = super.save(nbt);
		return nbt;
	}
	
	@Override
	public void load(CompoundNBT nbt) {
		super.load(nbt);
	}
	
}
