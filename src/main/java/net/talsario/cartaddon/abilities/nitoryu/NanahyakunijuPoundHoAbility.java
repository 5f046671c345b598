/*
 * Fires an air-slash projectile from the user on each use, with two charges that share one
 * cooldown cycle. A use first checks the two-sword and swordsman requirements, then wears down
 * both held swords, broadcasts an arm swing from the server, and spawns and launches the
 * projectile. The StackComponent counts the charges: spending the first charge starts a short
 * cooldown, and spending the last resets the charges and starts the full COOLDOWN. Equipping the
 * ability also starts the full cooldown, and canUnlock decides which players may obtain it.
 */
package net.talsario.cartaddon.abilities.nitoryu;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ItemStack;
import net.minecraft.network.play.server.SAnimateHandPacket;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.server.ServerWorld;
import net.talsario.cartaddon.api.helpers.AbilityLimits;
import net.talsario.cartaddon.entities.projectiles.nitoryu.NanahyakunijuPoundHoProjectile;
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
import xyz.pixelatedw.mineminenomi.api.abilities.components.AnimationComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ProjectileComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.StackComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceElement;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceType;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.IEntityStats;
import xyz.pixelatedw.mineminenomi.data.entity.quests.IQuestData;
import xyz.pixelatedw.mineminenomi.data.entity.quests.QuestDataCapability;

public class NanahyakunijuPoundHoAbility extends Ability 
{
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "nanahyakuniju_pound_ho", new Pair[]{ImmutablePair.of("The user fires two air slashes at their opponent.", (Object)null)});
    /**
     * Full cooldown in ticks, applied both on equip and after the second charge is spent.
     */
    private static final int COOLDOWN = 200;
    
    public static final AbilityCore<NanahyakunijuPoundHoAbility> INSTANCE = new AbilityCore.Builder("Nanahyakuniju Pound Ho", AbilityCategory.STYLE, NanahyakunijuPoundHoAbility::new)
    		.addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(new AbilityDescriptionLine.IDescriptionLine[] {AbilityDescriptionLine.NEW_LINE, StackComponent.getTooltip(2), AbilityHelper.createShortLongCooldownStat(10, 100)})
            .addAdvancedDescriptionLine(ProjectileComponent.getProjectileTooltips())
            .setSourceHakiNature(SourceHakiNature.IMBUING)
            .setSourceType(SourceType.SLASH)
            .setSourceElement(SourceElement.AIR)
            .setUnlockCheck(NanahyakunijuPoundHoAbility::canUnlock)
            .build();
     
	/**
	 * Registered with createProjectile as its factory, but onUseEvent builds and launches its own
	 * projectile directly rather than going through this component.
	 */
	private final ProjectileComponent projectileComponent;
    private final AnimationComponent animationComponent;
    private final StackComponent stackComponent;
    
    public NanahyakunijuPoundHoAbility(AbilityCore<NanahyakunijuPoundHoAbility> core) {
        super(core);
        super.isNew = true;
        projectileComponent = new ProjectileComponent(this, this::createProjectile);
        animationComponent = new AnimationComponent(this);
        // Two charges; onUseEvent spends one per use and restores both after the last one.
        stackComponent = new StackComponent(this, 2);
        addComponents(new AbilityComponent[]{animationComponent, projectileComponent, stackComponent});
        addUseEvent(this::onUseEvent);
        addCanUseCheck(AbilityHelper::canUseSwordsmanAbilities);
        addEquipEvent(this::equipEvent);
    }
    
    /**
     * Starts the full cooldown as soon as the ability is equipped, so it cannot be fired straight
     * after being slotted in.
     */
    public void equipEvent (LivingEntity entity, Ability ab) {
    	cooldownComponent.startCooldown(entity, COOLDOWN);
    }
    
    private void onUseEvent(LivingEntity entity, IAbility ability) 
    {
    	// Evaluated as (player and not canUseNitoryu) or not canUseSwordsmanAbilities, so
    	// non-player users are only held to the swordsman check. On failure nothing is spent and
    	// no charge or cooldown changes.
    	if(entity instanceof PlayerEntity && !AbilityLimits.canUseNitoryu((PlayerEntity)entity) || !AbilityHelper.canUseSwordsmanAbilities(entity)) 
    	{
    		entity.func_145747_a(new StringTextComponent("You must be holding a sword in both hands to use this move!"), entity.func_110124_au());
    		return;
    	}
		
    	// Damage both held swords
    	if(entity instanceof PlayerEntity) {
    	     // Each sword takes 1 point of wear per use, not per charge pair; the callback passes
    	     // its own slot so the break event matches the hand that broke.
    	     ItemStack stack = entity.func_184614_ca();
            stack.func_222118_a(1 , entity, (user) -> {
                user.func_213361_c(EquipmentSlotType.MAINHAND);
            });
            stack = entity.func_184592_cb();
            stack.func_222118_a(1 , entity, (user) -> {
                user.func_213361_c(EquipmentSlotType.OFFHAND);
            });
    	}
    	
    	// Send an arm swing animation to tracking players
    	if(!entity.field_70170_p.field_72995_K)
    			((ServerWorld)entity.field_70170_p).func_72863_F().func_217216_a(entity, new SAnimateHandPacket(entity, 0));
    	
    	NanahyakunijuPoundHoProjectile proj = new NanahyakunijuPoundHoProjectile(entity.field_70170_p, entity);
        // The projectile is added to the world before it is aimed from the user's pitch and yaw.
        entity.field_70170_p.func_217376_c(proj);
        proj.func_234612_a_(entity, entity.field_70125_A, entity.field_70177_z, 0.0F, 3F, .75F);
        // Only a race factor other than 1 rescales the lifetime. For example, a max life of 20
        // with a factor of 0.75 gives 15, and the int cast truncates any fraction.
        if (AbilityLimits.raceScaleProjectileLife(entity) != 1)
        	proj.setLife((int)(proj.getMaxLife() * AbilityLimits.raceScaleProjectileLife(entity)));
    	
    	// Trace from 2 charges: the first use leaves 1, so only a 10-tick cooldown follows. The
    	// second use leaves 0, so the charges go back to 2 and the 200-tick cooldown starts.
    	stackComponent.addStacks(entity, this, -1);
    	if(stackComponent.getStacks() > 0)
    		cooldownComponent.startCooldown(entity, 10);
    	else {
    		stackComponent.revertStacksToDefault(entity, this);
    		cooldownComponent.startCooldown(entity, COOLDOWN);
    	}
    	
    }

    /**
     * Factory handed to the ProjectileComponent; it creates the projectile with the user's world
     * and the user as owner.
     */
    private NanahyakunijuPoundHoProjectile createProjectile(LivingEntity entity) {
        return new NanahyakunijuPoundHoProjectile(entity.field_70170_p, entity);
    }
    
    /**
     * Only players can unlock this. They need the NITORYU fighting style and a finished
     * NITORYU_TRIAL_03 quest.
     */
    private static boolean canUnlock(LivingEntity entity) 
	{
        if(!(entity instanceof PlayerEntity))
            return false;
        PlayerEntity player = (PlayerEntity) entity;
        IEntityStats props = EntityStatsCapability.get(player);
        IQuestData questProps = QuestDataCapability.get(player);
        return props.getFightingStyle().equals(CartValues.NITORYU) && questProps.hasFinishedQuest(CartQuests.NITORYU_TRIAL_03);
	}
}
