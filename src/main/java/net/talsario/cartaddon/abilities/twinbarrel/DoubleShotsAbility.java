/*
 * A twin-barrel fighting-style ability fires a two-shot volley on each repeater trigger, running
 * for as long as continuity lasts. Using it starts continuity. That starts the repeater and the
 * animation, and each tick checks the twin-barrel limit and looks for ammunition. When the
 * repeater stops, continuity ends, which stops the animation and repeater and starts the cooldown.
 * bulletStack is shared state: findNewStack fills it, createProjectile reads its item to pick the
 * bullet type, and triggerRepeaterEvent shrinks it.
 */
package net.talsario.cartaddon.abilities.twinbarrel;

import java.util.List;

import net.talsario.cartaddon.api.helpers.AbilityLimits;
import net.talsario.cartaddon.init.CartQuests;
import net.talsario.cartaddon.init.CartValues;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ItemStack;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.text.ITextComponent;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AnimationComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ProjectileComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RepeaterComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceType;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.api.helpers.ItemsHelper;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.IEntityStats;
import xyz.pixelatedw.mineminenomi.data.entity.quests.IQuestData;
import xyz.pixelatedw.mineminenomi.data.entity.quests.QuestDataCapability;
import xyz.pixelatedw.mineminenomi.entities.projectiles.AbilityProjectileEntity;
import xyz.pixelatedw.mineminenomi.entities.projectiles.extra.KairosekiBulletProjectile;
import xyz.pixelatedw.mineminenomi.entities.projectiles.extra.NormalBulletProjectile;
import xyz.pixelatedw.mineminenomi.init.ModAnimations;
import xyz.pixelatedw.mineminenomi.init.ModItems;
import xyz.pixelatedw.mineminenomi.init.ModSounds;
import xyz.pixelatedw.mineminenomi.items.weapons.ModGunItem;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class DoubleShotsAbility extends Ability {
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "double_shots",
            ImmutablePair.of("The user fires two shots at a time, consuming bullets. (Bullets are consumed \u00A7a30%%\u00A7r of the time!)",
                    new Object[] { "\u00A7a" + Math.round(20 * 0.9999f) + "%\u00A7r" })
            );
	
	/**
	 * Passed both to the tooltip line and to startCooldown in endContinuityEvent, so the shown and
	 * applied cooldowns stay equal.
	 */
	private static final int COOLDOWN = 120;
	
	/**
	 * Unlocking is gated by canUnlock, so only players with the right style and finished quest can
	 * obtain the ability.
	 */
	public static final AbilityCore<DoubleShotsAbility> INSTANCE = new AbilityCore.Builder<DoubleShotsAbility>("Double Shots", AbilityCategory.STYLE, DoubleShotsAbility::new)
	.addDescriptionLine(DESCRIPTION)
	.addAdvancedDescriptionLine(
			AbilityDescriptionLine.NEW_LINE, 
			CooldownComponent.getTooltip(COOLDOWN)
			)
	.setSourceHakiNature(SourceHakiNature.IMBUING)
	.setSourceType(SourceType.BULLET)
	.setUnlockCheck(DoubleShotsAbility::canUnlock)
	.build();
	
	private final ContinuousComponent continuousComponent;
	private final RepeaterComponent repeaterComponent;
	private final ProjectileComponent projectileComponent;
	private final AnimationComponent animationComponent;
	
	/**
	 * Starts as ItemStack.field_190927_a; duringContinuityEvent calls findNewStack whenever
	 * func_190926_b reports true for it.
	 */
	private ItemStack bulletStack = ItemStack.field_190927_a;

    public DoubleShotsAbility(AbilityCore<DoubleShotsAbility> core) {
        super(core);
        
		this.continuousComponent = new ContinuousComponent(this, true)
				.addStartEvent(this::startContinuityEvent)
				.addTickEvent(this::duringContinuityEvent)
				.addEndEvent(this::endContinuityEvent);
		this.repeaterComponent = new RepeaterComponent(this)
				.addTriggerEvent(this::triggerRepeaterEvent)
				.addStopEvent(this::stopRepeaterEvent);
		this.projectileComponent = new ProjectileComponent(this, this::createProjectile);
        this.animationComponent = new AnimationComponent(this);
				
        this.isNew = true;
        
 		// The cooldownComponent used in endContinuityEvent is not registered here; it is the one
 		// inherited from Ability.
 		this.addComponents(
 				animationComponent,
 				continuousComponent,
 				repeaterComponent,
 				projectileComponent
 				);
 		
		// Checked before useEvent runs, while duringContinuityEvent re-checks
		// AbilityLimits.canUseTwinBarrel every tick to cut an active use short.
		this.addCanUseCheck(AbilityLimits::requiresTwinBarrel);
 		
		this.addUseEvent(this::useEvent);
    }

	private void useEvent(LivingEntity entity, IAbility ability) {
		this.continuousComponent.triggerContinuity(entity);
	}
	
	private void startContinuityEvent(LivingEntity entity, IAbility ability) {
		// Begins the volleys before anything else, so stopRepeaterEvent can later end continuity.
		this.repeaterComponent.start(entity, 10, 4);
		ItemStack stack = entity.func_184614_ca();
		// Each held stack gets func_222118_a with amount 1 once per use, not per shot; the
		// callback names the matching slot so func_213361_c is told which hand.
		stack.func_222118_a(1, entity, (user) -> user.func_213361_c(EquipmentSlotType.MAINHAND));
		stack = entity.func_184592_cb();
		stack.func_222118_a(1, entity, (user) -> user.func_213361_c(EquipmentSlotType.OFFHAND));
        this.animationComponent.start(entity, ModAnimations.POINT_ARMS);
	}
	
	private void duringContinuityEvent(LivingEntity entity, IAbility ability) {
		// This check does not return, so the ammunition search below still runs on the same tick.
		if(!AbilityLimits.canUseTwinBarrel(entity)) this.continuousComponent.stopContinuity(entity);
		if(bulletStack.func_190926_b()) {
			findNewStack(entity);
			// Only players stop when no stack with at least 4 ammo is found; other entities keep
			// firing with an empty bulletStack.
			if(entity instanceof PlayerEntity) if(bulletStack.func_190926_b()) this.continuousComponent.stopContinuity(entity);
		}
	}

	private void endContinuityEvent(LivingEntity entity, IAbility ability) {
		this.animationComponent.stop(entity);
		this.repeaterComponent.stop(entity);
		this.cooldownComponent.startCooldown(entity, COOLDOWN);
	}
	
	private void triggerRepeaterEvent(LivingEntity entity, IAbility ability) {
		float innacuracy = 0.1f;
		// Later checks overwrite earlier ones: with both flags true the result is 0.0f, because
		// the func_213453_ef check runs last.
		if(entity.func_70051_ag()) innacuracy = 0.15f;
		if(entity.func_213453_ef()) innacuracy = 0.0f;
		
		// Each call builds a fresh projectile through createProjectile, so both shots of a volley
		// read the same bulletStack item.
		this.projectileComponent.shoot(entity, 6.0F, innacuracy);
	    // Pitch is 0.75 plus up to a third, giving roughly 0.75 to 1.08 per shot.
	    entity.field_70170_p.func_184133_a(null, entity.func_233580_cy_(), ModSounds.PISTOL_SHOOT.get(), SoundCategory.PLAYERS, 2.0F, 0.75F + entity.func_70681_au().nextFloat() / 3F);

		this.projectileComponent.shoot(entity, 6.0F, innacuracy);
	    entity.field_70170_p.func_184133_a(null, entity.func_233580_cy_(), ModSounds.PISTOL_SHOOT.get(), SoundCategory.PLAYERS, 2.0F, 0.75F + entity.func_70681_au().nextFloat() / 3F);
	    
	    // Players have a 30% chance to use up a bullet per volley
	    double ran = Math.random() * 100;
		// Math.random()*100 lies in [0, 100), so ran < 30 consumes one bullet on about 30% of
		// volleys, e.g. ran = 29.9 consumes and ran = 30.0 does not; non-players never consume.
		if(entity instanceof PlayerEntity) if(ran < 30) bulletStack.func_190918_g(1);
	}
	
	private void stopRepeaterEvent(LivingEntity entity, IAbility ability) {
		// Ending the repeater is what ends continuity, and with it the cooldown start in
		// endContinuityEvent.
		this.continuousComponent.stopContinuity(entity);
	}
	
	private AbilityProjectileEntity createProjectile(LivingEntity entity) {
		AbilityProjectileEntity proj = null;
		// Any item other than KAIROSEKI_BULLET, including whatever the current bulletStack holds,
		// falls through to the normal bullet.
		if(this.bulletStack.func_77973_b() == ModItems.KAIROSEKI_BULLET.get()) {
			proj = new KairosekiBulletProjectile(entity.field_70170_p, entity);
            proj.setEntityCollisionSize(0.85D);
            proj.setDamage(13.0f);
            proj.setMaxLife(80);
		} else {
			proj = new NormalBulletProjectile(entity.field_70170_p, entity);
            proj.setEntityCollisionSize(0.9D);
            proj.setDamage(12.0F);
            proj.setMaxLife(75);
		}
		
		// Spawn points are scattered on x and z by WyHelper random offsets and lifted on y by half
		// a randomDouble, so the two shots of a volley leave from different spots around the
		// entity.
		double x = entity.func_226277_ct_() + WyHelper.randomWithRange(-1, 1) + WyHelper.randomDouble();
		double y = entity.func_226280_cw_() + (WyHelper.randomDouble()/2);
		double z = entity.func_226281_cx_() + WyHelper.randomWithRange(-1, 1) + WyHelper.randomDouble();
		proj.func_70012_b(x, y, z, 0, 0);
		return proj;
	}
	
	private void findNewStack(LivingEntity entity) {
		List<ItemStack> inventory = ItemsHelper.getAllInventoryItems(entity);
		for(int i = 0; i < inventory.size(); i++) {
			ItemStack stack = inventory.get(i);
			// Takes the first ammo stack in list order with func_190916_E of at least 4; smaller
			// stacks are skipped even when nothing else matches, and bulletStack is then left
			// unchanged.
			if(stack != null && !stack.func_190926_b() && ModGunItem.GUN_AMMO.test(stack) && stack.func_190916_E() >= 4) {
				this.bulletStack = stack;
				break;
			}
		}
	}
	
	private static boolean canUnlock(LivingEntity entity) {
		// Non-players never unlock it; players need both the TWIN_BARREL fighting style and the
		// finished TWIN_BARREL_TRIAL_04 quest.
		if(!(entity instanceof PlayerEntity)) return false;
		PlayerEntity player = (PlayerEntity) entity;
		IEntityStats props = EntityStatsCapability.get(player);
		IQuestData questProps = QuestDataCapability.get(player);
		return props.getFightingStyle().equals(CartValues.TWIN_BARREL) && questProps.hasFinishedQuest(CartQuests.TWIN_BARREL_TRIAL_04);
	}

}
