package net.talsario.cartaddon.entities;

import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import net.minecraft.entity.LivingEntity;
import net.talsario.cartaddon.TestServer;
import net.talsario.cartaddon.entities.mobs.quests.givers.RyusokenTrainerEntity;
import net.talsario.cartaddon.init.CartEntities;
import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityDataCapability;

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
        for (IAbility ability : AbilityDataCapability.get(trainer).getEquippedAbilities())
        {
            used |= ((Ability) ability).isOnCooldown();
        }
        assertTrue(used);
        assertTrue(target.func_110143_aJ() < before);
    }
}
