/*
 * Lets an entity that is already in the air jump again. The use event replaces the entity's motion
 * with the x and z of look and a fixed upward 1.0, plays GEPPO_SFX and the GEPPO particles at the
 * entity, and then starts a 20-tick cooldown. Use is gated by requiresInAir, and unlocking is
 * gated by canUnlock, which reads the entity stats capability.
 */
package net.talsario.cartaddon.abilities.rokushikiextra;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;

import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.IEntityStats;
import xyz.pixelatedw.mineminenomi.init.ModParticleEffects;
import xyz.pixelatedw.mineminenomi.init.ModSounds;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

/**
 * Rokushiki Geppo: while in the air, the user kicks the air itself and jumps again.
 */
public class ReworkedGeppoAbility extends Ability
{
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "geppo",
            Pair.of("The user kicks the air to jump again while in the air.", null));

    /**
     * The same value feeds the tooltip and startCooldown, so the shown cooldown matches the real
     * one.
     */
    private static final float COOLDOWN = 20;

    public static final AbilityCore<ReworkedGeppoAbility> INSTANCE = new AbilityCore.Builder<ReworkedGeppoAbility>("Geppo", AbilityCategory.RACIAL, ReworkedGeppoAbility::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, CooldownComponent.getTooltip(COOLDOWN))
            .setUnlockCheck(ReworkedGeppoAbility::canUnlock)
            .build();

    public ReworkedGeppoAbility(AbilityCore<ReworkedGeppoAbility> core)
    {
        super(core);
        this.isNew = true;

        // onUseEvent is reached only after this check, so a use from the ground does nothing.
        this.addCanUseCheck(AbilityHelper::requiresInAir);
        this.addUseEvent(this::onUseEvent);
    }

    private void onUseEvent(LivingEntity entity, IAbility ability)
    {
        // The vertical part of look is never used. Only its x and z steer the jump.
        Vector3d look = entity.func_70040_Z();
        // The y motion is always 1.0, whatever the pitch. For a look of (1, 0, 0) the motion
        // becomes (1, 1.0, 0), and looking straight down gives roughly (0, 1.0, 0), a straight
        // rise.
        AbilityHelper.setDeltaMovement(entity, look.field_72450_a, 1.0, look.field_72449_c);
        entity.field_70143_R = 0;

        entity.field_70170_p.func_184133_a((PlayerEntity) null, entity.func_233580_cy_(), ModSounds.GEPPO_SFX.get(), SoundCategory.PLAYERS, 1.5F, 1.0F);
        WyHelper.spawnParticleEffect(ModParticleEffects.GEPPO.get(), entity, entity.func_226277_ct_(), entity.func_226278_cu_(), entity.func_226281_cx_());

        // The cooldown starts on every use, with no condition.
        this.cooldownComponent.startCooldown(entity, COOLDOWN);
    }

    /**
     * Needs a human with at least 1500 doriki.
     */
    private static boolean canUnlock(LivingEntity entity)
    {
        IEntityStats props = EntityStatsCapability.get(entity);
        // Both checks must pass, and a doriki of exactly 1500 is enough because the comparison is
        // >=.
        return props.isHuman() && props.getDoriki() >= 1500;
    }
}
