/*
 * Implements an equipment ability that charges while a Burn Bazooka is held, then fires a beam and
 * damages and ignites entities along the user's line of sight. useEvent checks the held item and
 * starts the charge. The charge component then calls startChargingEvent, then tickChargingEvent on
 * each tick, then endChargingEvent, which fires and starts the cooldown. The stopped flag is
 * shared by these three handlers: it records a cancelled charge so that the end event skips the
 * blast. Unlocking only needs the bazooka somewhere in the entity's inventory.
 */
package net.talsario.cartaddon.abilities;

import java.util.List;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.HandSide;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.World;
import net.talsario.cartaddon.ModMain;
import net.talsario.cartaddon.init.CartParticleEffects;
import net.talsario.cartaddon.init.CartValues;
import net.talsario.cartaddon.init.CartWeapons;

import org.apache.commons.lang3.tuple.ImmutablePair;
import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AnimationComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ChargeComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DealDamageComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RangeComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceElement;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.api.helpers.ItemsHelper;
import xyz.pixelatedw.mineminenomi.api.math.VectorHelper;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.IEntityStats;
import xyz.pixelatedw.mineminenomi.entities.projectiles.goro.LightningEntity;
import xyz.pixelatedw.mineminenomi.init.ModAnimations;
import xyz.pixelatedw.mineminenomi.init.ModSounds;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class BazookaBurnBlastAbility extends Ability {

	private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText(ModMain.MOD_ID, "bazooka_burn_blast",
			new Pair[]{ImmutablePair.of("The user charges their Burn Bazooka, unleashing a devastating blast that deals damage and lights opponents on fire.", null)});

	private static final int CHARGE_TIME = 60;


	private static final int COOLDOWN = 240;

	/**
	 * The advanced tooltip shows damage 20 to 55, matching endChargingEvent: a base of 20, plus 25
	 * for snipers and 10 for the sky folk race, so 55 when both apply. The cooldown tooltip shows
	 * COOLDOWN - 40, that is 200, while startCooldown is passed the full 240.
	 */
	public static final AbilityCore<BazookaBurnBlastAbility> INSTANCE = new AbilityCore.Builder<BazookaBurnBlastAbility>
	("Bazooka Burn Blast", AbilityCategory.EQUIPMENT, BazookaBurnBlastAbility::new)

	.addDescriptionLine(DESCRIPTION)
	.addAdvancedDescriptionLine(new AbilityDescriptionLine.IDescriptionLine[]
			{AbilityDescriptionLine.NEW_LINE,
			DealDamageComponent.getTooltip(20F, 55F),
			ChargeComponent.getTooltip(CHARGE_TIME),
			CooldownComponent.getTooltip(COOLDOWN - 40.0F)})
	.setSourceHakiNature(SourceHakiNature.SPECIAL)
	.setUnlockCheck(BazookaBurnBlastAbility::canUnlock)
	.setSourceElement(SourceElement.FIRE)
	.build();

	private final ChargeComponent chargeComponent;
	private final DealDamageComponent dealDamageComponent;
	private final RangeComponent rangeComponent;
	private final AnimationComponent animationComponent;

	/**
	 * Set when a charge is cancelled because the bazooka left the hand. startChargingEvent resets
	 * it, so each new charge begins uncancelled.
	 */
	private boolean stopped = false;

	public BazookaBurnBlastAbility(AbilityCore<BazookaBurnBlastAbility> core) {
		super(core);

		super.isNew = true;

		this.dealDamageComponent = new DealDamageComponent(this);
		this.rangeComponent = new RangeComponent(this);
		this.animationComponent = new AnimationComponent(this);
		this.chargeComponent = new ChargeComponent(this)
				.addStartEvent(100, this::startChargingEvent)
				.addTickEvent(100, this::tickChargingEvent)
				.addEndEvent(100, this::endChargingEvent);



		// cooldownComponent is not created here; it comes from the parent Ability and is used by
		// equipEvent and endChargingEvent.
		this.addComponents(animationComponent, chargeComponent, dealDamageComponent, rangeComponent);

		super.addUseEvent(this::useEvent);
		super.addEquipEvent(this::equipEvent);

	}

	private void useEvent(LivingEntity entity, IAbility ability) {
		// Only the held stack's item is checked, so a bazooka elsewhere in the inventory is enough
		// to unlock the ability but not to use it.
		if(!entity.func_184614_ca().func_77973_b().equals(CartWeapons.BURN_BAZOOKA.get())){
			entity.func_145747_a(new StringTextComponent("You must be holding a Burn Bazooka to use this move!"), entity.func_110124_au());
			return;	
		}

		chargeComponent.startCharging(entity, CHARGE_TIME);

	}

	public void equipEvent(LivingEntity entity, Ability ability) {

		// Starting the full cooldown on equip means the ability cannot fire straight after being
		// equipped.
		cooldownComponent.startCooldown(entity, COOLDOWN);
	}

	private void startChargingEvent(LivingEntity entity, IAbility ability) {
		// Picks the pointing animation for whichever HandSide the entity reports; the two checks
		// cover both values.
		if (entity.func_184591_cq() == HandSide.RIGHT) {
			this.animationComponent.start(entity, ModAnimations.POINT_RIGHT_ARM);
		}
		if (entity.func_184591_cq() == HandSide.LEFT) {
			this.animationComponent.start(entity, ModAnimations.POINT_LEFT_ARM);
		}

		stopped = false;

		entity.field_70170_p.func_184133_a((PlayerEntity)null, entity.func_233580_cy_(), ModSounds.CHARGE_CYBORG_BEAM_SFX.get(), SoundCategory.PLAYERS, 2.0F, 1.0F);
	}

	private void tickChargingEvent(LivingEntity entity, IAbility ability){

		// The pre-fire sound plays only on the tick where getChargeTime returns 39.
		if (chargeComponent.getChargeTime() == 39) {
			entity.field_70170_p.func_184133_a((PlayerEntity)null, entity.func_233580_cy_(), ModSounds.PRE_CYBORG_BEAM_SFX.get(), SoundCategory.PLAYERS, 2.0F, 1.0F);
		}

		WyHelper.spawnParticleEffect(CartParticleEffects.BURN_BAZOOKA.get(), entity, entity.func_226277_ct_(), entity.func_226278_cu_(), entity.func_226281_cx_());

		// Cancel the charge once if the bazooka is no longer held
		if (!entity.func_184614_ca().func_77973_b().equals(CartWeapons.BURN_BAZOOKA.get()) && !stopped){
			entity.func_145747_a(new StringTextComponent("You must be holding a Burn Bazooka to use this move!"), entity.func_110124_au());
			// Setting stopped before stopCharging does two things. It keeps the message and the
			// stop from repeating on later ticks, and it tells endChargingEvent to skip the blast.
			stopped = true;
			chargeComponent.stopCharging(entity);
		}
	}

	private void endChargingEvent(LivingEntity entity, IAbility ability) {
		World world = entity.field_70170_p;

		if(!stopped){

			world.func_184133_a((PlayerEntity)null, entity.func_233580_cy_(), ModSounds.CYBORG_BEAM_SFX.get(), SoundCategory.PLAYERS, 3.0F, 1.0F);
			// The ray trace reaches up to 64 blocks, and the hit position's distance from the
			// entity sets how long the beam entity is.
			RayTraceResult mop = WyHelper.rayTraceBlocks(entity, 64);
			double beamDistance = Math.sqrt(entity.func_70092_e(mop.func_216347_e().field_72450_a, mop.func_216347_e().field_72448_b, mop.func_216347_e().field_72449_c));
			float radius = 0.25F;
			float maxHeight = 50;
			Vector3d pos = VectorHelper.calculateRotationBasedOffsetPosition(entity.func_213303_ch(), entity.field_70761_aq, 0.5D,1.15D,0.8D);
			// The beam length is maxHeight plus the distance to the hit; for example, a block 30
			// away gives 50 + 30 = 80.
			LightningEntity bolt = new LightningEntity(entity, pos.field_72450_a, pos.field_72448_b, pos.field_72449_c, entity.field_70177_z, entity.field_70125_A, maxHeight + (float)beamDistance, 10F, this.getCore());
			bolt.setBlocksAffectedLimit(4000);
			bolt.setMaxLife(40);
			// The bolt deals no damage itself; all damage comes from the line scan below.
			bolt.setDamage(0F);

			bolt.setExplosion(4, true);
			bolt.setSize(radius);
			bolt.setBoxSizeDivision(1.0);
			bolt.setColor(WyHelper.hexToRGB("#2dcbc8"));
			bolt.setAngle(100);
			bolt.setTargetTimeToReset(60);
			bolt.disableExplosionKnockback();
			bolt.setBranches(1);
			bolt.setSegments(1);

			world.func_217376_c(bolt);

			// Example: a sniper of the sky folk race deals 20 + 25 + 10 = 55, and an entity with
			// neither deals 20.
			float dmg = 20F;
			IEntityStats props = EntityStatsCapability.get(entity);
			if(props.isSniper()) {
				dmg += 25;
			}

			if(CartValues.SKY_FOLK.equals(props.getRace())){
				dmg += 10F;
			}

			List<LivingEntity> list = rangeComponent.getTargetsInLine(entity, 64.0F, 2.5F);
			for(LivingEntity target : list){
				target.func_70015_d(3);
				dealDamageComponent.hurtTarget(entity, target, dmg);
			}
		}

		// These run even when stopped is set, so a cancelled charge still ends the animation and
		// costs the full cooldown.
		animationComponent.stop(entity);
		cooldownComponent.startCooldown(entity, COOLDOWN);
	}

	private static boolean canUnlock(LivingEntity entity){
		if(hasItem(entity))
			return true;
		return false;
	}

	private static boolean hasItem(LivingEntity entity){
		// Returns true on the first bazooka stack found, and false when none matches or the list
		// is empty.
		List<ItemStack> items = ItemsHelper.getAllInventoryItems(entity);
		for(ItemStack itemStack : items){
			if(itemStack.func_77973_b().equals(CartWeapons.BURN_BAZOOKA.get()))
				return true;
		}
		return false;
	}
}
