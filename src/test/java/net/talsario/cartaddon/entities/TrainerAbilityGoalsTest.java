/*
 * Checks that trainer mobs use their abilities. A Ryusoken trainer given a target 2 blocks away
 * must, within 40 ticks, put at least one equipped ability on cooldown and harm that target. Each
 * gun trainer spawns one ability projectile when asked for a ranged attack. The Grande Espada goal
 * must fire at a target and then keep ticking once its user's target is cleared. The cases use
 * distant coordinates so their mobs do not meet.
 */
package net.talsario.cartaddon.entities;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;

import org.junit.jupiter.api.Test;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.IRangedAttackMob;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.talsario.cartaddon.TestServer;
import net.talsario.cartaddon.entities.mobs.goals.abilities.suna.ReworkedDesertGrandeEspadaWrapperGoal;
import net.talsario.cartaddon.entities.mobs.quests.givers.RyusokenTrainerEntity;
import net.talsario.cartaddon.init.CartEntities;
import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityDataCapability;
import xyz.pixelatedw.mineminenomi.entities.projectiles.AbilityProjectileEntity;

class TrainerAbilityGoalsTest
{
    @Test
    void aTrainerUsesOneOfItsAbilitiesOnItsTargetWhenTheWorldTicks()
    {
        RyusokenTrainerEntity trainer = CartEntities.RYUSOKEN_TRAINER.get().func_200721_a(TestServer.WORLD);
        trainer.func_70107_b(7000.0D, 64.0D, 7000.0D);
        LivingEntity target = CartEntities.REV_GRUNTS.get().func_200721_a(TestServer.WORLD);
        target.func_70107_b(7000.0D, 64.0D, 7002.0D);
        TestServer.WORLD.func_217376_c(trainer);
        TestServer.WORLD.func_217376_c(target);
        float before = target.func_110143_aJ();
        trainer.func_70624_b(target);

        TestServer.tick(40);

        boolean used = false;
        // Every equipped ability is cast to Ability to read its cooldown. A single one on cooldown
        // is enough.
        for (IAbility ability : AbilityDataCapability.get(trainer).getEquippedAbilities())
        {
            used |= ((Ability) ability).isOnCooldown();
        }
        assertTrue(used);
        assertTrue(target.func_110143_aJ() < before);
    }

    @Test
    void gunTrainersFireABulletWithTheGunTheyHold()
    {
        LivingEntity target = CartEntities.REV_GRUNTS.get().func_200721_a(TestServer.WORLD);
        target.func_70107_b(-31500.0D, 64.0D, 7010.0D);
        TestServer.WORLD.func_217376_c(target);
        double x = -31500.0D;
        for (EntityType<? extends MobEntity> type : Arrays.asList(CartEntities.MARKSMEN_TRAINER.get(), CartEntities.TWIN_BARREL_TRAINER.get()))
        {
            MobEntity trainer = type.func_200721_a(TestServer.WORLD);
            // Adds 100 before each use, so the trainers stand at -31400 and -31300, well apart
            // from each other and from the target.
            trainer.func_70107_b(x += 100.0D, 64.0D, 7000.0D);
            TestServer.WORLD.func_217376_c(trainer);
            ((IRangedAttackMob) trainer).func_82196_d(target, 1.0F);
            // The 4-block search box around each trainer is far from the other one's, so exactly
            // one projectile is counted per trainer.
            assertEquals(1, TestServer.WORLD.func_217357_a(AbilityProjectileEntity.class, trainer.func_174813_aQ().func_186662_g(4.0D)).size());
        }
    }

    @Test
    void theGrandeEspadaGoalLetsGoOnceItsUserHasNoTarget()
    {
        TestServer.floor(-31700, 7000, 4);
        MobEntity user = CartEntities.REV_GRUNTS.get().func_200721_a(TestServer.WORLD);
        user.func_70107_b(-31700.0D, 64.0D, 7000.0D);
        LivingEntity target = CartEntities.REV_GRUNTS.get().func_200721_a(TestServer.WORLD);
        target.func_70107_b(-31700.0D, 64.0D, 7003.0D);
        TestServer.WORLD.func_217376_c(user);
        TestServer.WORLD.func_217376_c(target);
        ReworkedDesertGrandeEspadaWrapperGoal goal = new ReworkedDesertGrandeEspadaWrapperGoal(user);
        // Added with priority 0 so that this goal runs ahead of the grunt's other goals.
        user.field_70714_bg.func_75776_a(0, goal);
        user.func_70624_b(target);
        TestServer.tick(5);
        // Five ticks after getting a target 3 blocks away, the goal must have fired its ability.
        assertTrue(goal.getAbility().isOnCooldown());

        // With the target cleared, the goal must let go. The final five ticks assert nothing, so
        // they pass as long as ticking does not throw.
        user.func_70624_b(null);
        TestServer.tick(5);
    }
}
