/*
 * A passive ability for modified humans of the winch_green sub-race that adds flat bonuses through
 * a ChangeStatsComponent: +2 punch damage, and +1.5 to both reach distance and attack range.
 * getCheck returns MH_CHECK, which looks only at race and doriki and not at the sub-race.
 * Separately, the nested Events class receives every LivingHurtEvent on the server. It spawns a
 * punch particle at the target's head when the damage comes directly from a bare-handed attacker
 * that passes canUnlock.
 */
package net.talsario.cartaddon.abilities.modifiedhuman.winchgreen;

import java.util.UUID;
import java.util.function.Predicate;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.DamageSource;
import net.minecraft.util.text.ITextComponent;
import net.minecraftforge.common.ForgeMod;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.talsario.cartaddon.init.CartParticleEffects;
import net.talsario.cartaddon.init.CartValues;

import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityAttributeModifier;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityType;
import xyz.pixelatedw.mineminenomi.api.abilities.PassiveAbility2;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ChangeStatsComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceType;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.IEntityStats;
import xyz.pixelatedw.mineminenomi.init.ModAttributes;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class WinchStrikeAbility extends PassiveAbility2
{

    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "winch_strike",
            Pair.of("Passively increases punch and reach while in Winch Green, and spawns particles on hit.", null));

    public static final AbilityCore<WinchStrikeAbility> INSTANCE = new AbilityCore.Builder<WinchStrikeAbility>("Winch Strike",
            AbilityCategory.RACIAL, AbilityType.PASSIVE, WinchStrikeAbility::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, ChangeStatsComponent.getTooltip())
            .setSourceType(SourceType.FIST)
            .setSourceHakiNature(SourceHakiNature.HARDENING)
            .setUnlockCheck(WinchStrikeAbility::canUnlock)
            .build();

    /**
     * Accepts any modified human whose doriki is zero or more; unlike canUnlock, it does not test
     * the sub-race.
     */
    private static final Predicate<LivingEntity> MH_CHECK = (entity) ->
    {
        IEntityStats props = EntityStatsCapability.get(entity);
        boolean race = props.getRace().equals(CartValues.MODIFIED_HUMAN);
        return race && props.getDoriki() >= 0;
    };
    private final ChangeStatsComponent statsComponent = new ChangeStatsComponent(this);

    /**
     * The fixed UUIDs let the same modifiers be found and removed again. ADDITION adds the value
     * to the attribute's base, so punch damage rises by 2.
     */
    private static final AbilityAttributeModifier STRENGTH_MODIFIER = new AbilityAttributeModifier(UUID.fromString("59318c8f-c8b4-453c-8fbe-f4f3feea1257"), INSTANCE, "winchStrikePunchModifier", 2, AttributeModifier.Operation.ADDITION);
    /**
     * This one modifier object is added to both reach distance and attack range below, so each
     * grows by 1.5.
     */
    private static final AbilityAttributeModifier REACH_MODIFIER = new AbilityAttributeModifier(UUID.fromString("aaab2aea-ff8b-4385-adb4-e512b19b5c89"), INSTANCE, "winchStrikeReachModifier", 1.5, AttributeModifier.Operation.ADDITION);

    public WinchStrikeAbility(AbilityCore<WinchStrikeAbility> core)
    {
        super(core);

        this.statsComponent.addAttributeModifier(ModAttributes.PUNCH_DAMAGE, STRENGTH_MODIFIER);
        this.statsComponent.addAttributeModifier(ForgeMod.REACH_DISTANCE.get(), REACH_MODIFIER);
        this.statsComponent.addAttributeModifier(ModAttributes.ATTACK_RANGE, REACH_MODIFIER);
        this.addComponents(this.statsComponent);
    }

    @Override
    public Predicate<LivingEntity> getCheck()
    {
        return MH_CHECK;
    }

    /**
     * The same race and sub-race test that WinchGrabAbility uses. Events also reuses it to decide
     * which attackers get the punch particles.
     */
    private static boolean canUnlock(LivingEntity user)
    {
        IEntityStats props = EntityStatsCapability.get(user);
        boolean race = props.getRace().equals(CartValues.MODIFIED_HUMAN);
        return race && props.getSubRace().equals("winch_green");
    }

    /**
     * Because of this annotation, Forge registers the static handler on the event bus for the
     * cartaddon mod id, so onLivingHurt runs for every LivingHurtEvent.
     */
    @Mod.EventBusSubscriber(modid = "cartaddon")
    public static class Events
    {

        @SubscribeEvent
        public static void onLivingHurt(LivingHurtEvent event)
        {
            // Particles are spawned from the server side only.
            if (event.getEntityLiving().level.isClientSide)
                return;

            DamageSource src = event.getSource();

            // Damage that has no living source entity is skipped.
            if (!(src.getEntity() instanceof LivingEntity))
                return;

            LivingEntity attacker = (LivingEntity) src.getEntity();
            LivingEntity target = event.getEntityLiving();

            // Requiring the direct entity to be the attacker rules out projectiles and other
            // indirect damage, which leaves hits made in person.
            if (src.getDirectEntity() != attacker)
                return;

            // Players must hit bare-handed, while non-player attackers pass this check whatever
            // they hold.
            if (attacker instanceof PlayerEntity && !attacker.getMainHandItem().isEmpty())
                return;

            // Only race and sub-race are tested here; neither the morph nor whether this passive
            // is active is checked.
            if (!canUnlock(attacker))
                return;

            // The height is the target's Y plus its eye height, which places the particle at about
            // head level.
            WyHelper.spawnParticleEffect(CartParticleEffects.WINCH_PUNCH.get(), attacker, target.getX(), target.getY() + target.getEyeHeight(), target.getZ());
        }
    }
}
