/*
 * Defines a charged great-blade sword ability that fires a slash projectile and shows a coloured
 * lightning aura while the user charges. A use request first passes the Hao infusion and
 * haki-overuse checks, then starts charging. The charge start event reads the user's haki
 * experience to pick a radius and mastery tier and builds a LightningDischargeEntity from them.
 * Each charge tick slows the user, moves the aura and plays sounds, and the end event damages the
 * blade, shoots the projectile and starts the cooldown. The aura entity, its colour, radius and
 * tier live in instance fields that these three events share.
 */
package net.talsario.cartaddon.abilities.greatblade;

import java.awt.Color;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ItemStack;
import net.minecraft.network.play.server.SAnimateHandPacket;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.HandSide;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.server.ServerWorld;
import net.talsario.cartaddon.api.helpers.AbilityLimits;
import net.talsario.cartaddon.entities.mobs.marines.SHawkEntity;
import net.talsario.cartaddon.entities.projectiles.swordsmenextra.VoidShatteringSlashProjectile;
import net.talsario.cartaddon.init.CartAnimations;
import net.talsario.cartaddon.init.CartQuests;
import net.talsario.cartaddon.init.CartValues;

import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AnimationComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ChargeComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.PoolComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ProjectileComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceElement;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceType;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.api.helpers.HakiHelper;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.IEntityStats;
import xyz.pixelatedw.mineminenomi.data.entity.haki.HakiDataCapability;
import xyz.pixelatedw.mineminenomi.data.entity.haki.IHakiData;
import xyz.pixelatedw.mineminenomi.data.entity.quests.IQuestData;
import xyz.pixelatedw.mineminenomi.data.entity.quests.QuestDataCapability;
import xyz.pixelatedw.mineminenomi.entities.LightningDischargeEntity;
import xyz.pixelatedw.mineminenomi.init.ModAbilityPools;
import xyz.pixelatedw.mineminenomi.init.ModSounds;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class VoidShatteringSlashAbility extends Ability
{
	/**
	 * Registered under the "cartaddon" namespace and key "void_shattering_slash", so renaming
	 * either changes which translation the tooltip looks up.
	 */
	private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "void_shattering_slash", 
			Pair.of("The user launches a crescent moon-shaped slash, which slices the void itself. (Fruitless)", null));
	
	/**
	 * The same value feeds the advanced tooltip and startCooldown in endChargeEvent, so the shown
	 * cooldown always matches the real one.
	 */
	private static final float COOLDOWN = 800;
	/**
	 * The charge tooltip hardcodes 40, which has to be kept equal to CHARGE_TIME by hand;
	 * unlocking goes through canUnlock.
	 */
	public static final AbilityCore<VoidShatteringSlashAbility> INSTANCE = new AbilityCore.Builder<VoidShatteringSlashAbility>("Void Shattering Slash", AbilityCategory.STYLE, VoidShatteringSlashAbility::new)
    		.addDescriptionLine(DESCRIPTION)
    		.addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, ChargeComponent.getTooltip(40), CooldownComponent.getTooltip(COOLDOWN))
    		.setSourceHakiNature(SourceHakiNature.IMBUING).setSourceType(SourceType.SLASH)
    		.setSourceElement(SourceElement.AIR)
    		.addAdvancedDescriptionLine(ProjectileComponent.getProjectileTooltips())
    		.setUnlockCheck(VoidShatteringSlashAbility::canUnlock)
    		.build();

	private final AnimationComponent animationComponent;
	private final ProjectileComponent projectileComponent;
	private final ChargeComponent chargeComponent;
	
	
	/**
	 * Public, static and mutable, so one value is shared by every instance; onUseEvent reads it as
	 * the overuse threshold on each use.
	 */
	public static int overuse = 750;
	/**
	 * Null until startChargeEvent first runs; tick and end events then reuse the entity from the
	 * latest charge.
	 */
	private LightningDischargeEntity discharge;
	/**
	 * Holds whatever was last assigned, so a colour set during one use carries into the next
	 * unless a later branch overwrites it.
	 */
	private Color color = new Color(0xff0000);	
	/**
	 * Both fields are set only in startChargeEvent and read later in the same method to size and
	 * thicken the aura.
	 */
	private int radius = 0;
	private int haoMastery = 0;
	private final PoolComponent poolComponent;
	 	
	public VoidShatteringSlashAbility(AbilityCore<VoidShatteringSlashAbility> core)
	{
		super(core);
		
		this.animationComponent = new AnimationComponent(this);
        this.projectileComponent = new ProjectileComponent(this, this::createProjectile); 
		// Charging drives the whole ability: start builds the aura, tick animates it, and end
		// fires the projectile.
		this.chargeComponent = new ChargeComponent(this).addStartEvent(this::startChargeEvent).addTickEvent(this::tickChargeEvent).addEndEvent(this::endChargeEvent);
		this.poolComponent = new PoolComponent(this, ModAbilityPools.GRAB_ABILITY);

        this.isNew = true;
        this.addComponents(this.poolComponent, this.chargeComponent, this.animationComponent, this.projectileComponent);
        this.addCanUseCheck(AbilityLimits::requiresGreatBlade);
        this.addCanUseCheck(AbilityLimits::fruitless);
        this.addUseEvent(this::onUseEvent);
     
	}
	

	
	private void onUseEvent(LivingEntity entity, IAbility ability) 
	{	
		// Non-player users skip this requirement and can always proceed.
		if(!HakiHelper.hasInfusionActive(entity) && entity instanceof PlayerEntity) 
		{
			entity.func_145747_a(new StringTextComponent("You need to activate Hao Infusion to use this move!"), entity.func_110124_au());
			return;
		}
		
		// In a challenge dimension the overuse check is skipped entirely, so the ability can go
		// past the limit there.
		if(!WyHelper.isInChallengeDimension(entity.field_70170_p))
		{
			LivingEntity player = entity;
			IEntityStats props = EntityStatsCapability.get(player);
			// Humans hit the overuse limit sooner
			boolean isOnMaxOveruse = HakiHelper.checkForHakiOveruse(entity, props.isHuman() ? (int) (overuse * 0.7) : overuse);
			if(isOnMaxOveruse) return;
		}
		
		// The SHawk colour is overwritten again in startChargeEvent only for players, so for this
		// mob the green colour remains in effect.
		if(entity instanceof SHawkEntity)
		{
			this.color = new Color(0x00db19);
		}
		
		// CHARGE_TIME is a static field, so reading it here before its declaration line is legal.
		this.chargeComponent.startCharging(entity, CHARGE_TIME);
    }
	
    private static final float CHARGE_TIME = 40;
	private void startChargeEvent(LivingEntity entity, IAbility ability)
    {  		
		entity.field_70170_p.func_184133_a(null, entity.func_233580_cy_(), ModSounds.HAKI_RELEASE_SFX.get(), SoundCategory.PLAYERS, 3.0F, 0.5F + entity.func_70681_au().nextFloat());

		IHakiData hakiProps = HakiDataCapability.get(entity);
		// Example: 150 total haki experience gives 1.5, which falls in the middle tier, so radius
		// 25 and mastery 1.
		float haoLevel = hakiProps.getTotalHakiExp() / 100F;
		
		// Tiers: up to 1.0 gives radius 10, up to 1.75 gives 25, and above that gives 40; the
		// three branches cover every float except NaN.
		if (haoLevel <= 1.0F)
		{
			this.radius = 10;
			this.haoMastery = 0;
		}
		else if (haoLevel > 1.0F && haoLevel <= 1.75F)
		{
			this.radius = 25;
			this.haoMastery = 1;
		}
		else if (haoLevel > 1.75F)
		{
			this.radius = 40;
			this.haoMastery = 2;
		}

		if(entity instanceof PlayerEntity)
		{
			// Players get their own haoshoku colour, overriding both the default red and any
			// earlier value.
			color = new Color(HakiHelper.getHaoshokuColour(entity));
		}
		
		// The aura starts 1.5 blocks above the user, while tickChargeEvent later moves it to 1.0
		// above.
		discharge = new LightningDischargeEntity(entity, entity.func_226277_ct_(), entity.func_226278_cu_() + 1.5D, entity.func_226281_cx_(), entity.field_70177_z, entity.field_70125_A);
		discharge.setAliveTicks(-1);
		discharge.setUpdateRate(8);
		// Length scales with the tier, for example radius 40 gives a length of 80.
		discharge.setLightningLength(radius * 2);
		discharge.setColor(new Color(0, 0, 0, 100));
		discharge.setOutlineColor(color);
		discharge.setRenderTransparent();
		discharge.setDetails(16);
		int density = haoMastery == 2 ? 32 : 16;
		discharge.setDensity(density);
		discharge.setSize(1.0F);
		
		discharge.setSkipSegments(1);
		
		// Only the lowest tier gets a split aura.
		if (haoMastery == 0)
		{
			discharge.setSplit();
		}	
		
        // Only players spawn the aura into the world; for other users it is built and configured
        // but never added.
        if(entity instanceof PlayerEntity)
        {
        	entity.field_70170_p.func_217376_c(discharge);
        	
			if (discharge != null)
			{
				discharge.setAliveTicks(40);

			}
        }
    }
    private void tickChargeEvent(LivingEntity entity, IAbility ability)
    {        
        // The swing animation starts once charge passes three quarters, matching the user's main
        // hand side.
        if (this.chargeComponent.getChargePercentage() > 0.75F)
        {
        	if (entity.func_184591_cq() == HandSide.RIGHT)
        		this.animationComponent.start(entity, CartAnimations.STRIKING_SWING_RIGHT);
        	else if(entity.func_184591_cq() == HandSide.LEFT)
        		this.animationComponent.start(entity, CartAnimations.STRIKING_SWING_LEFT);
        }

        // Duration 2 is reapplied every tick, so the effect only lasts while charging continues.
        entity.func_195064_c(new EffectInstance(Effects.field_76421_d, 2, 2, false, false));
		// The aura only follows the user every fifth tick of charge time, so it lags slightly
		// behind movement.
		if (this.chargeComponent.getChargeTime() % 5 == 0)
		{
            discharge.func_70107_b(entity.func_226277_ct_(), entity.func_226278_cu_() + 1.0D, entity.func_226281_cx_());
		  
		}
        
		if (this.chargeComponent.getChargeTime() % 10 == 0)
		{
			entity.field_70170_p.func_184133_a(null, entity.func_233580_cy_(), ModSounds.HAKI_RELEASE_SFX.get(), SoundCategory.PLAYERS, 3.0F, 0.5F + entity.func_70681_au().nextFloat());
	
		}
		// If the user dies mid-charge, the aura's lifetime is cut to 0.
		if(discharge != null && !entity.func_70089_S())
		{
			discharge.setAliveTicks(0);
		}
    }
    private void endChargeEvent(LivingEntity entity, IAbility ability)
    {
    	final ItemStack stack = entity.func_184614_ca();		
		// Costs one point of durability; if the stack breaks, the callback signals that the
		// main-hand item broke.
		stack.func_222118_a(1, entity, (user) ->
		{
			user.func_213361_c(EquipmentSlotType.MAINHAND);
		});
		
    	this.animationComponent.stop(entity);
    	this.projectileComponent.shoot(entity, 3, 1);
    	
    	// The hand-swing packet is built and sent only on the server, where the world can be cast
    	// to ServerWorld.
    	if(!entity.field_70170_p.field_72995_K)
    		((ServerWorld)entity.field_70170_p).func_72863_F().func_217216_a(entity, new SAnimateHandPacket(entity, 0));

		// Shortens the aura's remaining life to 30 once the slash is released.
		if (discharge != null)
		{
			discharge.setAliveTicks(30);
		}	

    	this.cooldownComponent.startCooldown(entity, COOLDOWN);
    }
	/**
	 * Factory handed to ProjectileComponent, which calls it for each projectile it shoots.
	 */
	private VoidShatteringSlashProjectile createProjectile(LivingEntity entity) 
	{
		return new VoidShatteringSlashProjectile(entity.field_70170_p, entity);
	}

    /**
     * Unlocking needs a player whose fighting style is the great blade and who has finished the
     * GREAT_BLADE_06 quest; any other entity returns false.
     */
    private static boolean canUnlock(LivingEntity entity)
	{
		if (!(entity instanceof PlayerEntity))
			return false;

		PlayerEntity player = (PlayerEntity) entity;
		IEntityStats props = EntityStatsCapability.get(player);
		IQuestData questProps = QuestDataCapability.get(player);
		return props.getFightingStyle().equals(CartValues.GREAT_BLADE)
				&& questProps.hasFinishedQuest(CartQuests.GREAT_BLADE_06);
	}
}
