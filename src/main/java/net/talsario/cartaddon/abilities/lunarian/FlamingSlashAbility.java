/*
 * Fire-slash racial ability that, when used, spends one Flame On usage, plays a slash animation,
 * fires a FlamingSlashProjectile through its ProjectileComponent, shows the user's arm swing on
 * the server and then starts a fixed cooldown. Use is gated by two checks added in the
 * constructor: the user must be dry and must have Flame On usage available. Unlocking is a
 * separate static check on race and doriki, wired into the AbilityCore builder.
 */
package net.talsario.cartaddon.abilities.lunarian;

import net.minecraft.entity.LivingEntity;
import net.minecraft.network.play.server.SAnimateHandPacket;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.server.ServerWorld;
import net.talsario.cartaddon.api.helpers.AbilityLimits;
import net.talsario.cartaddon.entities.projectiles.lunarian.FlamingSlashProjectile;
import net.talsario.cartaddon.init.CartValues;

import org.apache.commons.lang3.tuple.ImmutablePair;
import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AnimationComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ProjectileComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceElement;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceType;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityDataCapability;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.IEntityStats;
import xyz.pixelatedw.mineminenomi.init.ModAnimations;

public class FlamingSlashAbility extends Ability
{
    /**
     * Math.round(19.999998F) gives 20, so the argument renders as a green "20%".
     */
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText
            (
        		"cartaddon", "flaming_slash", new Pair[]
        		{
        			ImmutablePair.of
        			(
        				"The user creates a air slash of fire from their weapon, inflicting fire damage. (Increases distance and damage with \u00a7aFlame On\u00a7r)", 
        				new Object[] { "\u00a7a" + Math.round(19.999998F) + "%\u00a7r" }
        			)
        		}
    		);

    /**
     * Shared by the advanced tooltip and onUseEvent, so the cooldown the player reads and the one
     * actually started stay the same 200 ticks.
     */
    private static final float COOLDOWN = 200;
    private static final float DAMAGE = 40.0F;

    /**
     * The builder tags the ability's damage as an imbuing-haki slash of fire element and attaches
     * canUnlock, so the unlock rule lives in this class rather than in the registry.
     */
    public static final AbilityCore<FlamingSlashAbility> INSTANCE = new AbilityCore.Builder<FlamingSlashAbility>("Flaming Slash", AbilityCategory.RACIAL, FlamingSlashAbility::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine
            (
                AbilityDescriptionLine.NEW_LINE, 
                CooldownComponent.getTooltip(COOLDOWN)
            )
            .addAdvancedDescriptionLine(ProjectileComponent.getProjectileTooltips())
            .setSourceHakiNature(SourceHakiNature.IMBUING)
            .setSourceType(SourceType.SLASH)
            .setSourceElement(SourceElement.FIRE)
            .setUnlockCheck(FlamingSlashAbility::canUnlock)
            .build();

    /**
     * Both components are kept as fields because onUseEvent drives them directly after they are
     * registered.
     */
    private final AnimationComponent animationComponent;
    private final ProjectileComponent projectileComponent;

    public FlamingSlashAbility(AbilityCore<FlamingSlashAbility> core)
    {
        super(core);
        this.isNew = true;

        this.animationComponent = new AnimationComponent(this);
        // The component is handed the createProjectile factory, so every shoot call builds a fresh
        // projectile from the current user.
        this.projectileComponent = new ProjectileComponent(this, this::createProjectile);

        // The components must be registered here, before any use event runs, or start and shoot
        // would act on components the ability does not own.
        this.addComponents(this.animationComponent, this.projectileComponent);
        // Checks run before the use event, so a wet user never reaches the Flame On spend below.
        this.addCanUseCheck(AbilityLimits::requiresDryUser);
        // Needs 1 Flame On usage; onUseEvent spends that same amount.
        this.addCanUseCheck(LunarianHelper.requireFlameOn(1));
        // Usage cost, animation, projectile, swing packet and cooldown all happen in this one
        // event, in the order written there.
        this.addUseEvent(this::onUseEvent);
    }

    private void onUseEvent(LivingEntity entity, IAbility ability)
    {
        // Flame On may not be equipped, in which case no usage is spent.
        FlameOnAbility flameOnAbility = AbilityDataCapability.get(entity).getEquippedAbility(FlameOnAbility.INSTANCE);
        if (flameOnAbility != null)
            flameOnAbility.reduceUsage(entity, 1);

        // The animation starts before the projectile is fired.
        this.animationComponent.start(entity, ModAnimations.CANNON_SLASH, 7);
        // The projectile is created on demand through createProjectile and launched from the user.
        this.projectileComponent.shoot(entity);
        // The cast to ServerWorld only runs on the non-client branch; the packet shows the user's
        // arm swing to tracking clients.
        if (!entity.field_70170_p.field_72995_K)
            ((ServerWorld)entity.field_70170_p).func_72863_F().func_217216_a(entity, new SAnimateHandPacket(entity, 0));
        // The flat 200-tick cooldown starts only after the shot has been fired.
        this.cooldownComponent.startCooldown(entity, COOLDOWN);
    }

    /**
     * Called by the ProjectileComponent to build each projectile it shoots.
     */
    private FlamingSlashProjectile createProjectile(LivingEntity entity)
    {
        // The projectile gets the user's world, the user as owner and this ability, so it can read
        // the source settings configured on the core.
        return new FlamingSlashProjectile(entity.field_70170_p, entity, this);
    }

    private static boolean canUnlock(LivingEntity entity)
    {
    	// Requires the Lunarian race and at least 4500 doriki.
    	IEntityStats props = EntityStatsCapability.get(entity);
    	boolean race = props.getRace().equals(CartValues.LUNARIAN);
    	return race && props.getDoriki() >= 4500;
    }
}
