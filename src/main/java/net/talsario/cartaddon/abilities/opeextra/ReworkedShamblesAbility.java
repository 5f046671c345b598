/*
 * Defines a teleport that works only while a ROOM is active. On the server it casts a ray from the
 * user through blocks and entities, out to the ROOM's diameter. If the ray hits a living entity
 * inside the ROOM, the user and that entity trade positions. Otherwise the user moves to the hit
 * point if that point lies in the ROOM. When the target is outside the ROOM, the ability returns
 * before teleporting or starting the cooldown.
 */
package net.talsario.cartaddon.abilities.opeextra;

import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.EntityRayTraceResult;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityDataCapability;
import xyz.pixelatedw.mineminenomi.init.ModSounds;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

/**
 * Swaps places with the entity the user looks at, as long as both are inside the user's ROOM. With
 * no entity in sight the user moves to the block looked at instead.
 */
public class ReworkedShamblesAbility extends Ability {

    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "shambles",
            ImmutablePair.of("The user swaps places with the target they are looking at within their ROOM.", null));

    /**
     * This cooldown is started only at the end of a successful move; the early returns skip it.
     */
    private static final float COOLDOWN = 100;

    public static final AbilityCore<ReworkedShamblesAbility> INSTANCE = new AbilityCore.Builder<ReworkedShamblesAbility>("Shambles", AbilityCategory.DEVIL_FRUITS, ReworkedShamblesAbility::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, CooldownComponent.getTooltip(COOLDOWN))
            .setSourceHakiNature(SourceHakiNature.SPECIAL)
            .build();

    public ReworkedShamblesAbility(AbilityCore<ReworkedShamblesAbility> core) {
        super(core);
        this.isNew = true;
        // The ROOM check here is what lets useEvent read the equipped ROOM's centre and size.
        this.addCanUseCheck(ReworkedOpeHelper::hasRoomActive);
        this.addUseEvent(this::useEvent);
    }

    private void useEvent(LivingEntity entity, IAbility ability) {
        // Teleports happen only on the server; on the client this returns before any cooldown is
        // started.
        if (entity.field_70170_p.field_72995_K)
            return;

        // The user's own equipped Room instance supplies both the ray length and the centre used
        // by the membership checks below.
        ReworkedRoomAbility room = AbilityDataCapability.get(entity).getEquippedAbility(ReworkedRoomAbility.INSTANCE);
        // Twice the radius is 60 blocks, the ROOM's diameter, so a ray from anywhere inside the
        // sphere is long enough to reach any point of it.
        RayTraceResult hit = WyHelper.rayTraceBlocksAndEntities(entity, room.getROOMSize() * 2);
        // The position is saved before either teleport, so the target still lands where the user
        // stood even though the user has moved by then.
        Vector3d userPos = entity.func_213303_ch();

        // Only living entities swap places; a hit on any other entity falls through to the else
        // branch and is treated as a point to move to.
        if (hit instanceof EntityRayTraceResult && ((EntityRayTraceResult) hit).func_216348_a() instanceof LivingEntity) {
            Entity target = ((EntityRayTraceResult) hit).func_216348_a();
            // Only the target's block is tested against the ROOM; a target outside it makes the
            // use end without a teleport or a cooldown.
            if (!room.isPositionInRoom(target.func_233580_cy_()))
                return;
            Vector3d targetPos = target.func_213303_ch();
            // The user moves first, then the target goes to the saved userPos, so the two end up
            // with each other's exact former coordinates.
            entity.func_70634_a(targetPos.field_72450_a, targetPos.field_72448_b, targetPos.field_72449_c);
            target.func_70634_a(userPos.field_72450_a, userPos.field_72448_b, userPos.field_72449_c);
        }
        else {
            // This branch uses whatever location the ray result reports, for a block hit or a
            // non-living entity alike.
            Vector3d pos = hit.func_216347_e();
            // BlockPos built from the point floors its coordinates, and the ROOM test then
            // measures from that block's centre.
            if (!room.isPositionInRoom(new BlockPos(pos)))
                return;
            entity.func_70634_a(pos.field_72450_a, pos.field_72448_b, pos.field_72449_c);
        }

        // Resetting the fall distance after the move keeps a teleport out of a fall from causing
        // fall damage on landing.
        entity.field_70143_R = 0;
        entity.field_70170_p.func_184133_a((PlayerEntity) null, entity.func_233580_cy_(), ModSounds.TELEPORT_SFX.get(), SoundCategory.PLAYERS, 1.0F, 1.0F);
        // Only the paths that actually moved the user reach the sound and the cooldown.
        this.cooldownComponent.startCooldown(entity, COOLDOWN);
    }
}
