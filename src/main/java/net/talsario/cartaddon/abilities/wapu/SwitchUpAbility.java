/*
 * Swaps the user with the entity found by a ray trace of up to 80 blocks, moving each to the
 * other's position and facing, and plays a teleport sound at both spots. A miss on a block or on
 * nothing costs only a 10-tick cooldown instead of 200. Each use also arms a one-time fall-damage
 * cancel, which onDamageTaken, reached through the damage-taken component, spends on the next
 * fall.
 */
package net.talsario.cartaddon.abilities.wapu;

import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.DamageSource;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.EntityRayTraceResult;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.text.ITextComponent;

import org.apache.commons.lang3.tuple.ImmutablePair;
import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DamageTakenComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RangeComponent;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.init.ModSounds;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class SwitchUpAbility extends Ability {
	public SwitchUpAbility(AbilityCore<SwitchUpAbility> core) {
		super(core);
		super.isNew = true;
		super.addComponents(this.damageTakenComponent);
		super.addCanUseCheck(AbilityHelper::canUseMomentumAbilities);
		super.addUseEvent(this::useEvent);
	}

    //Switches self with target entity
	private void useEvent(LivingEntity entity, IAbility ability) {
		// Arming happens on every use, even a miss; hasFallDamage starts true, so no fall is
		// cancelled before the first use.
		this.hasFallDamage = false;
		boolean hit = false;
		// Only an entity result leads to a swap; a block hit or no hit skips straight to the short
		// cooldown.
		RayTraceResult result = WyHelper.rayTraceBlocksAndEntities(entity, MAX_TELEPORT_DISTANCE);
        if (result instanceof EntityRayTraceResult){
			EntityRayTraceResult entityRay = (EntityRayTraceResult) result;
			Entity target = entityRay.func_216348_a();
			// The user's position and angles are saved first, because the user is moved before the
			// target and would otherwise send the target back to where it already is.
			float[] storePos = new float[] {(float)entity.func_226277_ct_(), (float)entity.func_226278_cu_(), (float)entity.func_226281_cx_(), entity.field_70177_z, entity.field_70125_A};

			// Each entity is placed with the other's rotation and then teleported to the same
			// coordinates.
			entity.func_70012_b(target.func_226277_ct_(), target.func_226278_cu_(), target.func_226281_cx_(), target.field_70177_z, target.field_70125_A);
			entity.func_225653_b_(target.func_226277_ct_(), target.func_226278_cu_(), target.func_226281_cx_());

			target.func_70012_b(storePos[0], storePos[1], storePos[2], storePos[3], storePos[4]);
			target.func_225653_b_(storePos[0], storePos[1], storePos[2]);

			entity.field_70170_p.func_184133_a(null, entity.func_233580_cy_(), ModSounds.TELEPORT_SFX.get(), SoundCategory.PLAYERS, 2, 1f);
			entity.field_70170_p.func_184133_a(null, target.func_233580_cy_(), ModSounds.TELEPORT_SFX.get(), SoundCategory.PLAYERS, 2, 1f);
			hit = true;
     	}
     	
     	// The cooldown is 200 after a swap and 10 after a miss; COOLDOWN (200) only feeds the
     	// tooltip.
     	super.cooldownComponent.startCooldown(entity, hit ? 200 : 10);
	}

	//Can only have fall damage negated once, after that it will hurt when falling
	private float onDamageTaken(LivingEntity entity, IAbility ability, DamageSource damageSource, float damage) {
		// With the cancel armed, a fall of 6 becomes 0 and sets the flag, so the next fall of 6
		// lands in full; other damage always passes unchanged.
		if(!this.hasFallDamage && damageSource == DamageSource.field_76379_h) {
			this.hasFallDamage = true;
			return 0;
		}
		return damage;
	}

	private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "switch_up",
			new Pair[] { ImmutablePair.of("The user switches places with the entity they are looking at.", null) });
    private static final float MAX_TELEPORT_DISTANCE = 80;
	private static final int COOLDOWN = 200;
	public static final AbilityCore<SwitchUpAbility> INSTANCE = new AbilityCore.Builder<SwitchUpAbility>("Switch Up", AbilityCategory.DEVIL_FRUITS, SwitchUpAbility::new)
			.addDescriptionLine(DESCRIPTION)
			.addAdvancedDescriptionLine(new AbilityDescriptionLine.IDescriptionLine[] {
				AbilityDescriptionLine.NEW_LINE, 
				CooldownComponent.getTooltip(COOLDOWN), 
				RangeComponent.getTooltip(MAX_TELEPORT_DISTANCE, RangeComponent.RangeType.LINE)
			})
			.build();

	private final DamageTakenComponent damageTakenComponent = new DamageTakenComponent(this, this::onDamageTaken, DamageTakenComponent.DamageState.ATTACK);
	private boolean hasFallDamage = true;

}
