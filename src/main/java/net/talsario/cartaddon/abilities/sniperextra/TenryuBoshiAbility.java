/*
 * Defines a bow-fired lightning ability with an arm-then-fire cycle. Using the ability arms it
 * through the continuous component, and the bow trigger then calls shoot, which fires only while
 * armed. Each shot picks hit-scan or normal flight, builds one projectile through
 * createProjectile, disarms and starts the cooldown. Unlocking needs a player with the sniper flag
 * and a finished quest, and each use must also pass the fruitless check.
 */
package net.talsario.cartaddon.abilities.sniperextra;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.text.ITextComponent;
import net.talsario.cartaddon.api.helpers.AbilityLimits;
import net.talsario.cartaddon.entities.projectiles.sniperextra.TenryuBoshiProjectile;
import net.talsario.cartaddon.init.CartQuests;

import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.BowTriggerComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ProjectileComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceElement;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceType;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.IEntityStats;
import xyz.pixelatedw.mineminenomi.data.entity.quests.IQuestData;
import xyz.pixelatedw.mineminenomi.data.entity.quests.QuestDataCapability;

@SuppressWarnings("deprecation")
public class TenryuBoshiAbility extends Ability {
	
	private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "tenryu_boshi",
			Pair.of("The user fires a dragon in the shape of lighting, which moves quickly and does devastating damage. (Fruitless)", null));
	
	private static final float COOLDOWN = 500;
	
	/**
	 * The advanced tooltip shows a 400-tick cooldown, the same value shoot passes to
	 * startCooldown, so changing one without the other makes the tooltip wrong.
	 */
	public static final AbilityCore<TenryuBoshiAbility> INSTANCE = new AbilityCore.Builder<TenryuBoshiAbility>("Tenryu Boshi", AbilityCategory.STYLE, TenryuBoshiAbility::new)
			.addDescriptionLine(DESCRIPTION)
			.addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, CooldownComponent.getTooltip(400), ContinuousComponent.getTooltip())
			.addAdvancedDescriptionLine(ProjectileComponent.getProjectileTooltips())
			.setSourceHakiNature(SourceHakiNature.IMBUING)
			.setSourceType(SourceType.BULLET)
			.setSourceElement(SourceElement.LIGHTNING)
			.setUnlockCheck(TenryuBoshiAbility::canUnlock)
			.build();
	
	/**
	 * Holds the armed state. onUseEvent sets it, and shoot reads it and clears it.
	 */
	private final ContinuousComponent continuousComponent = new ContinuousComponent(this);
	/**
	 * The bow calls shoot on release. Its boolean result reports whether this ability took the
	 * shot.
	 */
	private final BowTriggerComponent bowTriggerComponent = new BowTriggerComponent(this).addShootEvent(this::shoot);
	/**
	 * Builds each projectile on demand through createProjectile, so every shot gets a new
	 * projectile.
	 */
	private final ProjectileComponent projectileComponent = new ProjectileComponent(this, this::createProjectile);
	
	public TenryuBoshiAbility(AbilityCore<TenryuBoshiAbility> core) 
	{
		super(core);

		this.isNew =  true ;
		
		// Only components registered here take part in the ability's lifecycle, so all three must
		// be added before use.
		this.addComponents(this.continuousComponent, this.bowTriggerComponent, this.projectileComponent);
		// Each use must pass this check before onUseEvent runs.
		this.addCanUseCheck(AbilityLimits::fruitless);
		this.addUseEvent(this::onUseEvent);
	}

	public void onUseEvent(LivingEntity entity, IAbility ability) {
		
		// Using the ability does not fire anything. It only arms it, and the shot happens later
		// from the bow trigger.
		this.continuousComponent.triggerContinuity(entity);
	}
	
	/**
	 * Shoot event for the bow. It returns true only when armed, after firing, disarming and
	 * starting a 400-tick cooldown. It returns false when not armed.
	 */
	public boolean shoot(LivingEntity entity, IAbility ability)
	{
		if (continuousComponent.isContinuous())
		{
			// Hit-scan mode comes from ReworkedHissatsuAbility's check for this entity. It is
			// re-evaluated on every shot, so it can differ between uses.
			boolean isHitScan = ReworkedHissatsuAbility.checkHitScan(entity);
			// The mode must be set before shoot on the next line, because the component applies it
			// to this shot.
			this.projectileComponent.setHitScan(isHitScan);
			this.projectileComponent.shoot(entity, 7, 0.5F);
			
			// Disarming straight after the shot means one arming gives exactly one projectile. Any
			// further bow shots return false until the ability is used again.
			this.continuousComponent.stopContinuity(entity);
			
			this.cooldownComponent.startCooldown(entity, 400);
			
			return true;
		}
		else
		{
			return false;
		}
	}
	
	public TenryuBoshiProjectile createProjectile(LivingEntity entity)
	{
		// The projectile is made from the shooter entity and its world, and the projectile
		// component launches it.
		return new TenryuBoshiProjectile(entity.field_70170_p, entity);
	}

	/**
	 * Non-players never unlock it. A player needs both the sniper flag and the finished quest.
	 */
	private static boolean canUnlock(LivingEntity entity)
	{
		if (!(entity instanceof PlayerEntity))
		{
			return false;
		}
		
		PlayerEntity player = (PlayerEntity) entity;
		// Both capabilities are read from the same player. The sniper flag comes from the stats,
		// and quest progress comes from the quest data.
		IEntityStats props = EntityStatsCapability.get(player);
		IQuestData questProps = QuestDataCapability.get(player);
		
		// Both must hold. For example, a sniper who has not finished SNIPER_TRIAL_04 gets false.
		return props.isSniper() && questProps.hasFinishedQuest(CartQuests.SNIPER_TRIAL_04);
	}
	
}
