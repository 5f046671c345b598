/*
 * Defines a racial ability that only cyborgs can unlock and that fires one bullet projectile per
 * use, paid for with one bullet item from the user's inventory. The builder puts the description,
 * the cooldown and projectile tooltips and the unlock check into the shared core. The constructor
 * wires a projectile component, which uses createProjectile as its factory, and an animation
 * component to the use event. Each use scans the inventory for a bullet stack. Only if one is
 * found does it shoot, take one bullet, play the animation, sound and hand packet, and start the
 * cooldown. Otherwise it sends the user a message, and the projectile's damage depends on the
 * user's sniper flag.
 */
package net.talsario.cartaddon.abilities.cyborgextra;

import net.minecraft.entity.LivingEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.network.play.server.SAnimateHandPacket;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.server.ServerWorld;

import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AnimationComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ProjectileComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.api.helpers.ItemsHelper;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.IEntityStats;
import xyz.pixelatedw.mineminenomi.entities.projectiles.extra.NormalBulletProjectile;
import xyz.pixelatedw.mineminenomi.init.ModAnimations;
import xyz.pixelatedw.mineminenomi.init.ModItems;
import xyz.pixelatedw.mineminenomi.init.ModSounds;

public class WeaponsLeftAbility extends Ability
{ 
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "weapons_left", 
    		Pair.of("The user shoots bullets from their left hand.", null));
    /**
     * Shared by the cooldown tooltip in the builder and the startCooldown call in useEvent, so the
     * shown and the real cooldown stay equal.
     */
    private static final float COOLDOWN = 25.0F;
	/**
	 * Core that registers the ability; WeaponsLeftAbility::new is the factory each user's instance
	 * is built from, and canUnlock decides who may unlock it.
	 */
	public static final AbilityCore<WeaponsLeftAbility> INSTANCE = new AbilityCore.Builder<WeaponsLeftAbility>(
	                                                            "Weapons Left",
	                                                            AbilityCategory.RACIAL,
	                                                            WeaponsLeftAbility::new)
	        .addDescriptionLine(DESCRIPTION)
	        .addAdvancedDescriptionLine(
	                AbilityDescriptionLine.NEW_LINE,
	                CooldownComponent.getTooltip(COOLDOWN))
	        .addAdvancedDescriptionLine(ProjectileComponent.getProjectileTooltips())
	        .setSourceHakiNature(SourceHakiNature.IMBUING)
	        .setUnlockCheck(WeaponsLeftAbility::canUnlock)
	        .build();

    private final ProjectileComponent projectileComponent;
    private final AnimationComponent animationComponent;
    /**
     * Inventory stack chosen on the latest use; it is reset at the start of every use and stays
     * null when no bullet stack is found.
     */
    private ItemStack bullets;

    public WeaponsLeftAbility(AbilityCore<WeaponsLeftAbility> core)
    {
        super(core);
        // The projectile component calls createProjectile to build each shot, so damage is decided
        // there rather than in useEvent.
        this.projectileComponent = new ProjectileComponent(this, this::createProjectile);
        this.animationComponent = new AnimationComponent(this);
        this.isNew = true;
        this.bullets = null;
        this.addComponents(this.projectileComponent, this.animationComponent);
        this.addUseEvent(this::useEvent);
    }

    private void useEvent(LivingEntity entity, IAbility ability)
    {
        // Cleared first so a stack found on an earlier use never counts as ammo for this one.
        this.bullets = null;
        // Only the first stack of the bullet item is used, because the loop breaks on it.
        for (ItemStack itemStack : ItemsHelper.getAllInventoryItems(entity)) 
        {
            if (itemStack.func_77973_b().equals(ModItems.BULLET.get())) 
            {
                this.bullets = itemStack;
                break; 
            }
        }

        // Shooting happens only when a bullet stack was found and func_190916_E on it is not zero;
        // otherwise the user gets a message and no cooldown starts, so they may try again at once.
        if (this.bullets != null && this.bullets.func_190916_E() != 0) 
        {
            this.projectileComponent.shoot(entity, 4.0F, 1.2F);
            // One bullet is taken from the stack found above, after the shot is made.
            this.bullets.func_190918_g(1);
            this.animationComponent.start(entity, ModAnimations.AIM_SNIPER, 7);
            // The last argument ranges from 0.5 to just under 0.7, since nextFloat is below 1 and
            // is divided by 5.
            entity.field_70170_p.func_184133_a(
                    null,
                    entity.func_233580_cy_(),
                    ModSounds.PISTOL_SHOOT.get(),
                    SoundCategory.PLAYERS,
                    2.0F,
                    0.5F + entity.func_70681_au().nextFloat() / 5.0F);

            // The packet is sent only when this flag is false, which is the case the ServerWorld
            // cast needs.
            if (!entity.field_70170_p.field_72995_K)
            {
                ((ServerWorld) entity.field_70170_p).func_72863_F().func_217216_a(entity, new SAnimateHandPacket(entity, 0));
            }
            // The cooldown starts only after a successful shot.
            this.cooldownComponent.startCooldown(entity, COOLDOWN);

        } else {
            entity.func_145747_a(new StringTextComponent("You need bullets to fire!"), entity.func_110124_au());
        }
    }
	/**
	 * Called by the projectile component for each shot; users with the sniper flag get 16 damage
	 * and all others get 10.
	 */
	private NormalBulletProjectile createProjectile(LivingEntity entity) {
        NormalBulletProjectile proj = new NormalBulletProjectile(entity.field_70170_p, entity);
        IEntityStats props = EntityStatsCapability.get(entity);
        if (props.isSniper())
        {
            proj.setDamage(16);
        } else {
            proj.setDamage(10);
        }
        return proj;
    }

	/**
	 * Unlocking needs only the cyborg flag in the user's stats.
	 */
	private static boolean canUnlock(LivingEntity user)
	{
		IEntityStats props = EntityStatsCapability.get(user);
		
		return props.isCyborg();
	}
}
