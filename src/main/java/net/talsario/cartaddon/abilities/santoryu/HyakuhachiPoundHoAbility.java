/*
 * A three-sword style ability that fires three air-slash projectiles at once. The main one comes
 * from the projectile component through createProjectile, and two side slashes go out 3 degrees
 * left and right of the user's yaw. An alt-mode component switches between STANDARD and
 * SENHACHIJU_POUND_HO. The mode change swaps the display name and icon in onAltModeChange, and in
 * the alt mode createProjectile makes the main slash stronger and longer-lived. Each use wears a
 * player's two held swords, scales all three projectiles' life by race, and starts a 260-tick
 * cooldown.
 */
package net.talsario.cartaddon.abilities.santoryu;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ItemStack;
import net.minecraft.network.play.server.SAnimateHandPacket;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraft.world.server.ServerWorld;
import net.talsario.cartaddon.api.helpers.AbilityLimits;
import net.talsario.cartaddon.cartapi.CartRegistry;
import net.talsario.cartaddon.entities.projectiles.santoryu.HyakuhachiProjectile;
import net.talsario.cartaddon.entities.projectiles.santoryu.HyakuhachiTwoProjectile;
import net.talsario.cartaddon.init.CartQuests;
import net.talsario.cartaddon.init.CartValues;

import org.apache.commons.lang3.tuple.ImmutablePair;
import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AbilityComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AltModeComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AnimationComponent;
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
import xyz.pixelatedw.mineminenomi.init.ModAnimations;

public class HyakuhachiPoundHoAbility extends Ability
{
	private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "hyakuhachi_pound_ho", 
	  														new Pair[] 
	  														{ 
	  															ImmutablePair.of("The user fires three air slashes at their opponent.", null),
	  														});
	
    private static final int COOLDOWN = 260;
    
    /**
     * Assigned in the static block below, which runs after DESCRIPTION and COOLDOWN have been
     * initialised because static initialisers run in textual order.
     */
    public static final AbilityCore<HyakuhachiPoundHoAbility> INSTANCE;
    
    private final AnimationComponent animationComponent = new AnimationComponent(this);
    
    /**
     * getNewProjectile builds the main slash through createProjectile, so the current mode is read
     * each time the ability fires.
     */
    private final ProjectileComponent projectileComponent = new ProjectileComponent(this, this::createProjectile);
    
    /**
     * Created in the constructor with STANDARD as the starting mode; its change event drives
     * onAltModeChange.
     */
    public AltModeComponent<Mode> altModeComponent;
    
    private static final ResourceLocation DEFAULT_ICON = new ResourceLocation("cartaddon", "textures/abilities/hyakuhachi_pound_ho.png");
    private static final ResourceLocation ALT_ICON = new ResourceLocation("cartaddon", "textures/abilities/senhachiju_pound_ho.png");
    
    /**
     * The names are registered with CartRegistry and wrapped as translatable text for the mode
     * switch.
     */
    private static final TranslationTextComponent DEFAULT = new TranslationTextComponent(CartRegistry.registerName("ability.cartaddon.hyakuhachi_pound_ho", "Hyakuhachi Pound Ho"));
    private static final TranslationTextComponent ALT = new TranslationTextComponent(CartRegistry.registerName("ability.cartaddon.senhachiju_pound_ho", "Senhachiju Pound Ho"));
    
    static
    {
        INSTANCE = new AbilityCore.Builder<HyakuhachiPoundHoAbility>("Hyakuhachi Pound Ho", AbilityCategory.STYLE, HyakuhachiPoundHoAbility::new)
                .addDescriptionLine(DESCRIPTION)
                .addAdvancedDescriptionLine(new AbilityDescriptionLine.IDescriptionLine[] { 
                		AbilityDescriptionLine.NEW_LINE, 
                		CooldownComponent.getTooltip(COOLDOWN),
                		})
                .addAdvancedDescriptionLine(ProjectileComponent.getProjectileTooltips())
                .setSourceHakiNature(SourceHakiNature.IMBUING)
                .setSourceType(SourceType.SLASH)
                .setSourceElement(SourceElement.AIR)
                .setUnlockCheck(HyakuhachiPoundHoAbility::canUnlock)
                .build();
    }

	public HyakuhachiPoundHoAbility(AbilityCore<HyakuhachiPoundHoAbility> core) 
	{
		super(core);
		
        super.isNew = true;
        
        altModeComponent = new AltModeComponent<>(this, HyakuhachiPoundHoAbility.Mode.class, HyakuhachiPoundHoAbility.Mode.STANDARD, true).addChangeModeEvent(
                (entity, ability, mode) -> onAltModeChange(entity, ability, mode));
                
		this.addComponents(animationComponent, projectileComponent, altModeComponent);
		
		// Only the santoryu check gates use here; unlike GazamiDoriAbility's useEvent, onUseEvent
		// does not check again or send a message.
		this.addCanUseCheck(AbilityLimits::requiresSantoryu);
		
        this.addUseEvent(this::onUseEvent);
	}

	private void onUseEvent(LivingEntity entity, IAbility ability)
	{		
        // Started and stopped within this same call.
        this.animationComponent.start(entity, ModAnimations.RAISE_ARMS);
        
        if (entity instanceof PlayerEntity)
        {
        	PlayerEntity player = (PlayerEntity) entity;
        	
        	ItemStack stack = player.getHeldItemMainhand();
            // Only the main-hand and off-hand swords are worn, and only for players; hotbar slot 0
            // is untouched.
            stack.damageItem(1, entity, (user) -> {user.sendBreakAnimation(EquipmentSlotType.MAINHAND);});
            
            stack = player.getHeldItemOffhand();
            stack.damageItem(1, entity, (user) -> {user.sendBreakAnimation(EquipmentSlotType.OFFHAND);});
        }
        
        // The cast relies on createProjectile returning a HyakuhachiProjectile.
        HyakuhachiProjectile proj = (HyakuhachiProjectile) this.projectileComponent.getNewProjectile(entity);
        
		// The side slashes bypass createProjectile, so they keep their defaults in both modes.
		HyakuhachiTwoProjectile proj2 = new HyakuhachiTwoProjectile(entity.world, entity);
		entity.world.addEntity(proj2);
		// Yaw is offset by -3 degrees, with velocity 3.0 and inaccuracy 0.75; proj3 mirrors this
		// at +3 degrees.
		proj2.shoot(entity, entity.rotationPitch, entity.rotationYaw - 3.0F, 0.0F, 3.0F, 0.75F);
		
		HyakuhachiTwoProjectile proj3 = new HyakuhachiTwoProjectile(entity.world, entity);
		entity.world.addEntity(proj3);
		proj3.shoot(entity, entity.rotationPitch, entity.rotationYaw + 3.0F, 0.0F, 3.0F, 0.75F);
		
        // The main slash flies straight along the user's view at velocity 3.0 with inaccuracy 1.0.
        this.projectileComponent.shoot(proj, entity, 3.0F, 1.0F);
        
        // Sends a main-hand swing animation to the clients tracking the user.
        if (!entity.world.isRemote)
        {
            ((ServerWorld) entity.world).getChunkProvider().sendToAllTracking(entity, new SAnimateHandPacket(entity, 0));
        }
        
        // Skipped at scale 1. Otherwise, a max life of 40 scaled by 1.5 gives a life of 60, and
        // the int cast truncates fractions.
        if (AbilityLimits.raceScaleProjectileLife(entity) != 1.0F)
        {
            proj.setLife((int) (proj.getMaxLife() * AbilityLimits.raceScaleProjectileLife(entity)));
            proj2.setLife((int) (proj2.getMaxLife() * AbilityLimits.raceScaleProjectileLife(entity)));
            proj3.setLife((int) (proj3.getMaxLife() * AbilityLimits.raceScaleProjectileLife(entity)));
        }
        
        this.cooldownComponent.startCooldown(entity, COOLDOWN);
        
        this.animationComponent.stop(entity);
	}
	
	private HyakuhachiProjectile createProjectile(LivingEntity entity)
	{
		HyakuhachiProjectile proj = new HyakuhachiProjectile(entity.world, entity);
		
		// The alt mode sets damage 60, max life 40 and a 2048 block limit on the main slash.
		// Because the max life is set here, the race scaling in onUseEvent applies to 40.
		if (this.altModeComponent.isMode(Mode.SENHACHIJU_POUND_HO))
		{
			proj.setDamage(60);
			proj.setMaxLife(40);
			proj.setBlocksAffectedLimit(2048);
		}
		
		return proj;
	}
	
    /**
     * Only the name and icon change here; the projectile's stats are picked when createProjectile
     * runs.
     */
    private void onAltModeChange(LivingEntity entity, IAbility ability, Mode mode)
    {
        if (mode == Mode.STANDARD)
        {
            super.setDisplayName(DEFAULT);
            super.setDisplayIcon(DEFAULT_ICON);
        }
        else if (mode == Mode.SENHACHIJU_POUND_HO)
        {
            super.setDisplayName(ALT);
            super.setDisplayIcon(ALT_ICON);
        }
    }
	
    /**
     * Unlocks only for players whose fighting style is Santoryu and who have finished trial 03.
     */
    private static boolean canUnlock(LivingEntity entity)
    {
        if (!(entity instanceof PlayerEntity))
            return false;

        PlayerEntity player = (PlayerEntity) entity;
        IEntityStats props = EntityStatsCapability.get(player);
        IQuestData questProps = QuestDataCapability.get(player);

        return props.getFightingStyle().equals(CartValues.SANTORYU) && questProps.hasFinishedQuest(CartQuests.SANTORYU_TRIAL_03);
    }

	public enum Mode
	{
		STANDARD,
		SENHACHIJU_POUND_HO;
	}
}
