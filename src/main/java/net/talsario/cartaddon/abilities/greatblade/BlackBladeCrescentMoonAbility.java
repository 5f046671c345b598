/*
 * Gives the great blade fighting style a two-shot air-slash ability that players unlock through
 * their stats and quests. A StackComponent holding 2 stacks tracks which shot comes next. Each use
 * fires CrescentMoonProjectile while two stacks remain and CrescentMoon2Projectile on the last
 * stack. After the first shot there is a 10-tick wait; after the second, the stacks reset and the
 * full COOLDOWN starts. createProjectile applies the same choice for the ProjectileComponent and
 * also scales projectile life by race.
 */
package net.talsario.cartaddon.abilities.greatblade;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ItemStack;
import net.minecraft.network.play.server.SAnimateHandPacket;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.server.ServerWorld;
import net.talsario.cartaddon.api.helpers.AbilityLimits;
import net.talsario.cartaddon.entities.projectiles.greatblade.CrescentMoon2Projectile;
import net.talsario.cartaddon.entities.projectiles.greatblade.CrescentMoonProjectile;
import net.talsario.cartaddon.init.CartQuests;
import net.talsario.cartaddon.init.CartValues;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AnimationComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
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
import xyz.pixelatedw.mineminenomi.entities.projectiles.AbilityProjectileEntity;

public class BlackBladeCrescentMoonAbility extends Ability
{
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "black_blade_crescent_moon", ImmutablePair.of("The user fires two air slashes at their opponent, the second being stronger than the first.", null));

    /**
     * Full cooldown, used for the tooltip, on equip and after the second shot of a volley.
     */
    private static final int COOLDOWN = 240;

    /**
     * The StackComponent tooltip shows 2 to match the stack count given in the constructor, and
     * canUnlock decides who may learn the ability.
     */
    public static final AbilityCore<BlackBladeCrescentMoonAbility> INSTANCE = new AbilityCore.Builder<BlackBladeCrescentMoonAbility>("Black Blade Crescent Moon", AbilityCategory.STYLE, BlackBladeCrescentMoonAbility::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, StackComponent.getTooltip(2),CooldownComponent.getTooltip(COOLDOWN))
            .addAdvancedDescriptionLine(ProjectileComponent.getProjectileTooltips())
            .setSourceHakiNature(SourceHakiNature.IMBUING)
            .setSourceType(SourceType.SLASH)
            .setSourceElement(SourceElement.AIR)
            .setUnlockCheck(BlackBladeCrescentMoonAbility::canUnlock)
            .build();

    private final ProjectileComponent projectileComponent;
    private final AnimationComponent animationComponent;
    private final StackComponent stackComponent;

    
    
    public BlackBladeCrescentMoonAbility(AbilityCore<BlackBladeCrescentMoonAbility> core)
    {
        super(core);

        super.isNew = true;
        // createProjectile is handed over as the factory, so the component builds the same
        // projectile the use event would.
        this.projectileComponent = new ProjectileComponent(this, this::createProjectile);
        this.animationComponent = new AnimationComponent(this);
        this.stackComponent = new StackComponent(this, 2);
        this.addComponents(this.animationComponent, this.projectileComponent, this.stackComponent);
        this.addUseEvent(this::onUseEvent);
        // The ability can only be used while the AbilityLimits great blade check passes.
        this.addCanUseCheck(AbilityLimits::requiresGreatBlade);
        this.addEquipEvent(this::equipEvent);
        
    }
    
    

    /**
     * Starting the full cooldown on equip stops the ability from firing right after it is slotted.
     */
    public void equipEvent(LivingEntity entity, Ability ability)
    {
    	this.cooldownComponent.startCooldown(entity, COOLDOWN);
    }
    
    private void onUseEvent(LivingEntity entity, IAbility ability)
    {

        // Each shot costs the main-hand item one point through func_222118_a, with a callback that
        // passes the main-hand slot to func_213361_c.
        ItemStack stack = entity.func_184614_ca();
        stack.func_222118_a(1, entity, (user) -> {
            user.func_213361_c(EquipmentSlotType.MAINHAND);
          });
        
        
        // The cast to ServerWorld below is only valid on the server side, so the hand animation
        // packet is sent only there.
        if (!entity.field_70170_p.field_72995_K)
        {
            ((ServerWorld) entity.field_70170_p).func_72863_F().func_217216_a(entity, new SAnimateHandPacket(entity, 0));
        }

        //Projectile
        AbilityProjectileEntity proj = new CrescentMoonProjectile(entity.field_70170_p, entity);
        // One stack left means this is the second shot of the volley, which uses the stronger
        // projectile.
        if(stackComponent.getStacks() == 1)
        	proj = new CrescentMoon2Projectile(entity.field_70170_p, entity);
        entity.field_70170_p.func_217376_c(proj);

		proj.func_234612_a_(entity, entity.field_70125_A, entity.field_70177_z, 0.0F, 3F, 0.75F);

        // Trace: the first use reads 2 stacks, fires the first projectile and drops to 1, so only
        // a 10-tick wait starts. The second use reads 1, fires CrescentMoon2Projectile and drops
        // to 0, which takes the else branch.
        stackComponent.addStacks(entity, this, -1);
        if(stackComponent.getStacks() > 0)
		{
			this.cooldownComponent.startCooldown(entity, 10);
		}
        else
		{
			// Stacks are reverted before the long cooldown so the next volley starts again from
			// the first projectile.
			this.stackComponent.revertStacksToDefault(entity, this);
            cooldownComponent.startCooldown(entity, COOLDOWN);
		}
        
    }

    /**
     * Picks the projectile by stack count in the same way as onUseEvent, then adjusts its life for
     * the user's race.
     */
    private AbilityProjectileEntity createProjectile(LivingEntity entity)
    {	
    	
    	AbilityProjectileEntity proj = new CrescentMoonProjectile(entity.field_70170_p, entity);

        if(stackComponent.getStacks() == 1)
        {
        	proj = new CrescentMoon2Projectile(entity.field_70170_p, entity);
        }
        
        // A factor of 1 leaves life untouched; for example, with a max life of 40 and a factor of
        // 0.5, life becomes 20 after truncation to int.
        if (AbilityLimits.raceScaleProjectileLife(entity) != 1)
        {
            proj.setLife((int) (proj.getMaxLife() * AbilityLimits.raceScaleProjectileLife(entity)));
        }
       
        return proj;
    }
    
    /**
     * Only players whose fighting style is GREAT_BLADE and who have finished GREAT_BLADE_03 can
     * unlock this; any other entity returns false.
     */
    private static boolean canUnlock(LivingEntity entity)
    {
        if (!(entity instanceof PlayerEntity))
            return false;
        PlayerEntity player = (PlayerEntity) entity;
        IEntityStats props = EntityStatsCapability.get(player);
        IQuestData questProps = QuestDataCapability.get(player);
        return props.getFightingStyle().equals(CartValues.GREAT_BLADE) && questProps.hasFinishedQuest(CartQuests.GREAT_BLADE_03);
    }
}
