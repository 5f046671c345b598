/*
 * Fires a short-lived projectile that passes through blocks and entities and, on each tick it runs
 * on, copies the first solid block found below it into the spot two blocks under its position, so
 * its path leaves a trail. The tick handler joins the parts: findGroundBelow picks the material,
 * the fill places it under GRIEF_RULE, and a before-and-after look at placePos decides whether the
 * position goes to BridgeVanishHandler.schedule with VANISH_DELAY.
 */
package net.talsario.cartaddon.entities.projectiles.choki;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.talsario.cartaddon.events.BridgeVanishHandler;

import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.api.protection.BlockProtectionRule;
import xyz.pixelatedw.mineminenomi.api.protection.block.AirBlockProtectionRule;
import xyz.pixelatedw.mineminenomi.entities.projectiles.AbilityProjectileEntity;

public class ChokiBridgeProjectile extends AbilityProjectileEntity
{

    public ChokiBridgeProjectile(EntityType type, World world)
    {
        super(type, world);
    }

    /**
     * Only this constructor sets the life limit of 30, the pass-through flags and the tick
     * callback; the (type, world) one leaves the defaults.
     */
    public ChokiBridgeProjectile(World world, LivingEntity player)
    {
        super(ChokiProjectiles.CHOKI_BRIDGE.get(), world, player);
        this.setMaxLife(30);
        this.setPhysical();
        this.setPassThroughEntities();
        this.setPassThroughBlocks();
        this.onTickEvent = this::onTickEvent;
    }

    private void onTickEvent()
    {
        // When this returns, nothing is read, placed or scheduled for this tick.
        if (this.field_70170_p.field_72995_K) return;

        BlockState groundState = findGroundBelow();
        // With no solid block in range, the trail simply gets a gap over deep drops.
        if (groundState == null) return;
        Block groundBlock = groundState.func_177230_c();

        // Matches the fill target; a projectile at y 70.4 gives 68.4, which floors to block row
        // 68.
        BlockPos placePos = new BlockPos(this.func_226277_ct_(), this.func_226278_cu_() - 2, this.func_226281_cx_());
        // Read before the fill so the later check can tell a new block from one already there.
        boolean alreadyGround = this.field_70170_p.func_180495_p(placePos).func_177230_c() == groundBlock;

        // Lay a block of the ground material under the projectile's path
        AbilityHelper.createFilledCube(
                this.field_70170_p,
                this.func_226277_ct_(), this.func_226278_cu_() - 2, this.func_226281_cx_(),
                1, 1, 1,
                groundBlock, GRIEF_RULE);

        // This passes only when placePos holds groundBlock after the fill and did not hold it
        // before, so a block that was already there is never scheduled. A fill the rule blocks
        // over a different block schedules nothing.
        if (!alreadyGround && this.field_70170_p.func_180495_p(placePos).func_177230_c() == groundBlock)
        {
            BridgeVanishHandler.schedule(
                    (ServerWorld) this.field_70170_p,
                    placePos,
                    groundBlock,
                    VANISH_DELAY);
        }
    }

    // Looks up to 16 blocks down for the first solid block
    private BlockState findGroundBelow()
    {
        BlockPos.Mutable cursor = new BlockPos.Mutable(
                this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_());
        // The cursor steps down before its first read, so the projectile's own row is never
        // checked; rows y-1 through y-16 are.
        for (int i = 0; i < 16; i++)
        {
            cursor.func_196234_d(0, -1, 0);
            BlockState state = this.field_70170_p.func_180495_p(cursor);
            if (!state.func_196958_f() && state.func_185904_a().func_76220_a())
            {
                return state;
            }
        }
        return null;
    }

    /**
     * Built once from the air rule alone and shared by every projectile's fill.
     */
    private static final BlockProtectionRule GRIEF_RULE =
            new BlockProtectionRule.Builder(AirBlockProtectionRule.INSTANCE).build();

    /**
     * Passed unchanged to the scheduler for each newly placed block.
     */
    private static final int VANISH_DELAY = 600;

}
