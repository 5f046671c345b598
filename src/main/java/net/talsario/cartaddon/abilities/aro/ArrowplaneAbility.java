/*
 * Toggles a rideable ArrowplaneEntity for players. On start the server spawns the plane slightly
 * above the player and mounts the player on it. A per-tick hook keeps a live reference to the
 * plane and ends the ability when none can be found. Ending removes every plane the player owns
 * within 128 blocks, plus the tracked one, and starts the cooldown. The plane reference is the
 * only state the hooks share, and when it is lost it is recovered by searching for the owner's
 * UUID. isPlaneActive reports whether the continuous state is running, not whether a plane exists.
 */
package net.talsario.cartaddon.abilities.aro;

import java.util.List;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.text.ITextComponent;
import net.talsario.cartaddon.entities.mobs.ability.ArrowplaneEntity;

import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;

public class ArrowplaneAbility extends Ability
{
    private static final float COOLDOWN = 40.0F;
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "arrowplane", Pair.of("The user summons an Arrowplane that can be ridden and controlled through the air.", null));
    public static final AbilityCore<ArrowplaneAbility> INSTANCE = new AbilityCore.Builder<>("Arrowplane", AbilityCategory.DEVIL_FRUITS, ArrowplaneAbility::new).addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, ContinuousComponent.getTooltip(), CooldownComponent.getTooltip(COOLDOWN)).build();

    private final ContinuousComponent continuousComponent = new ContinuousComponent(this, true).addStartEvent(this::onStart).addEndEvent(this::onEnd);
    private ArrowplaneEntity plane;

    public ArrowplaneAbility(AbilityCore<ArrowplaneAbility> core)
    {
        super(core);

        this.isNew = true;
        this.addComponents(this.continuousComponent);
        this.addUseEvent(this::onUse);
        // A plain ability tick hook rather than a continuous one, so onTick itself returns unless
        // the ability is running.
        this.addTickEvent((entity, ability) -> this.onTick(entity, ability));
    }

    private void onUse(LivingEntity entity, IAbility ability)
    {
        if (!(entity instanceof PlayerEntity))
            return;

        // A use while running ends the ride, which runs onEnd and its cooldown.
        if (this.continuousComponent.isContinuous())
        {
            this.continuousComponent.stopContinuity(entity);
            return;
        }

        // Passes -1 in place of a fixed time; the ride then ends through onUse or when onTick
        // finds no live plane.
        this.continuousComponent.triggerContinuity(entity, -1.0F);
    }

    private void onStart(LivingEntity entity, IAbility ability)
    {
        // On the client the start only flips the continuous state; planes are created only on the
        // server.
        if (entity.field_70170_p.field_72995_K || !(entity instanceof PlayerEntity))
            return;

        PlayerEntity player = (PlayerEntity) entity;
        this.plane = new ArrowplaneEntity(entity.field_70170_p, player);
        // Placed 0.25 above the player, facing the player's yaw with zero pitch.
        this.plane.func_70012_b(player.func_226277_ct_(), player.func_226278_cu_() + 0.25D, player.func_226281_cx_(), player.field_70177_z, 0.0F);
        // If the world refuses the spawn, the reference is cleared and the ability ends instead of
        // running without a plane.
        if (entity.field_70170_p.func_217376_c(this.plane))
            player.func_184205_a(this.plane, true);
        else
        {
            this.plane = null;
            this.continuousComponent.stopContinuity(entity);
        }
    }

    private void onTick(LivingEntity entity, IAbility ability)
    {
        if (entity.field_70170_p.field_72995_K || !this.continuousComponent.isContinuous())
            return;

        // Re-acquire the owned plane if the reference was lost
        if (this.plane == null || !this.plane.func_70089_S())
        {
            // Searches the player's box grown by 128 in every direction for planes owned by this
            // player's UUID; with several matches, the first in the list is kept.
            List<ArrowplaneEntity> found = entity.field_70170_p.func_175647_a(ArrowplaneEntity.class, entity.func_174813_aQ().func_186662_g(128.0D),
                    p -> entity.func_110124_au().equals(p.getOwnerId()));
            this.plane = found.isEmpty() ? null : found.get(0);
        }

        // Ends when neither the stored reference nor the search yields a live plane, e.g. after
        // the plane was destroyed or once it is more than 128 blocks away.
        if (this.plane == null || !this.plane.func_70089_S())
            this.continuousComponent.stopContinuity(entity);
    }

    private void onEnd(LivingEntity entity, IAbility ability)
    {
        if (!entity.field_70170_p.field_72995_K)
        {
            // Removes every owned plane in range, not just the tracked one.
            List<ArrowplaneEntity> found = entity.field_70170_p.func_175647_a(ArrowplaneEntity.class, entity.func_174813_aQ().func_186662_g(128.0D),
                    p -> entity.func_110124_au().equals(p.getOwnerId()));
            for (ArrowplaneEntity p : found)
                p.func_70106_y();

            // The tracked plane is also removed, even when it lies outside the search box.
            if (this.plane != null && this.plane.func_70089_S())
                this.plane.func_70106_y();

            this.plane = null;
        }

        // Cooldown starts on every end, on both sides.
        this.cooldownComponent.startCooldown(entity, COOLDOWN);
    }

    public boolean isPlaneActive() { return this.continuousComponent.isContinuous(); }
}
