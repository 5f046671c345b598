/*
 * Fires a repeated volley of SwampGattlingProjectile shots through RepeaterAbility2. The
 * constructor stores the shot count, the ticks between shots and the cooldown in fields, and three
 * getters hand these values out. getProjectileFactory builds one projectile per call.
 */
package net.talsario.cartaddon.abilities.numa;

import net.minecraft.entity.LivingEntity;
import net.minecraft.util.text.ITextComponent;
import net.talsario.cartaddon.entities.projectiles.numa.SwampGattlingProjectile;

import org.apache.commons.lang3.tuple.ImmutablePair;
import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.RepeaterAbility2;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ProjectileComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceElement;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.entities.projectiles.AbilityProjectileEntity;

/**
 * Fires a rapid volley of swamp shots (SwampGattlingProjectile: 10 damage and a second of Swampy
 * on each hit).
 */
public class NumaNumaGattlingAbility extends RepeaterAbility2 {
	private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "numa_numa_gattling",
		new Pair[]{ ImmutablePair.of("The user rapidly fires a barrage of swamp shots at the target.", null) });

	/**
	 * The cooldown is 300 ticks, fifteen seconds. The same constant is shown in the tooltip and
	 * stored in the cooldown field.
	 */
	private static final float COOLDOWN = 300.0f;

	public static final AbilityCore<NumaNumaGattlingAbility> INSTANCE = new AbilityCore.Builder<NumaNumaGattlingAbility>("Numa Numa Gattling", AbilityCategory.DEVIL_FRUITS, NumaNumaGattlingAbility::new)
		.addDescriptionLine(DESCRIPTION)
		.addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, CooldownComponent.getTooltip(COOLDOWN))
		.addAdvancedDescriptionLine(ProjectileComponent.getProjectileTooltips())
		.setSourceElement(SourceElement.SLIME)
		.setSourceHakiNature(SourceHakiNature.SPECIAL)
		.build();

	/**
	 * These are set once in the constructor, and no code here changes them afterwards.
	 */
	private float cooldown;
	private int triggers;
	private int interval;

	public NumaNumaGattlingAbility(AbilityCore<NumaNumaGattlingAbility> core) {
		super(core);

		this.isNew = true;
		this.cooldown = COOLDOWN;
		// 10 shots, 3 ticks apart, so the volley lasts about 30 ticks.
		this.triggers = 10;
		this.interval = 3;
	}

	/**
	 * These return the stored values unchanged: 10 shots, 3 ticks apart, and 300 ticks of
	 * cooldown.
	 */
	public int getMaxTriggers() { return this.triggers; }
	public int getTriggerInterval() { return this.interval; }
	public float getRepeaterCooldown() { return this.cooldown; }

	@Override
	public AbilityProjectileEntity getProjectileFactory(LivingEntity entity) {
		// Each call makes a new projectile in the user's world, with the user as its owner.
		return new SwampGattlingProjectile(entity.field_70170_p, entity);
	}
}
