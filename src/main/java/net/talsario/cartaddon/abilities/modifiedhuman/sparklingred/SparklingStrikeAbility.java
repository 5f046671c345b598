/*
 * Implements a passive punch bonus. The passive raises punch damage by 2 and both reach attributes
 * by 0.3, gated each time by a race, doriki and suit check. A static Forge listener watches every
 * hurt event and, for bare-handed direct punches by a qualifying user, rolls a chance to slow the
 * target and set off a small explosion on it. The passive and the listener share only the unlock
 * and suit checks; the listener does not consult the passive's own state.
 */
package net.talsario.cartaddon.abilities.modifiedhuman.sparklingred;

import java.util.UUID;
import java.util.function.Predicate;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.DamageSource;
import net.minecraft.util.text.ITextComponent;
import net.minecraftforge.common.ForgeMod;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.talsario.cartaddon.abilities.modifiedhuman.ModifiedHumanHelper;
import net.talsario.cartaddon.init.CartParticleEffects;
import net.talsario.cartaddon.init.CartValues;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityAttributeModifier;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityType;
import xyz.pixelatedw.mineminenomi.api.abilities.ExplosionAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.PassiveAbility2;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ChangeStatsComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DealDamageComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceElement;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceType;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.IEntityStats;
import xyz.pixelatedw.mineminenomi.init.ModAttributes;
import xyz.pixelatedw.mineminenomi.particles.effects.CommonExplosionParticleEffect;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class SparklingStrikeAbility extends PassiveAbility2 {
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "sparkling_strike",
            ImmutablePair.of("When punching, has a 55% chance to trigger a small explosion and slow the target.", null));
    
    public static final AbilityCore<SparklingStrikeAbility> INSTANCE = new AbilityCore.Builder<SparklingStrikeAbility>("Sparkling Strike", AbilityCategory.RACIAL, AbilityType.PASSIVE, SparklingStrikeAbility::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(
                    AbilityDescriptionLine.NEW_LINE,
                    DealDamageComponent.getTooltip(SparklingStrikeAbility.EXPLOSION_DAMAGE),
                    ChangeStatsComponent.getTooltip()
            ).setSourceType(SourceType.FIST)
            .setSourceHakiNature(SourceHakiNature.HARDENING)
            .setSourceElement(SourceElement.EXPLOSION)
            .setUnlockCheck(SparklingStrikeAbility::canUnlock)
            .build();

    /**
     * Gate for the stat modifiers: race must be MODIFIED_HUMAN, doriki at least 0 and the suit
     * active; sub-race is not checked here.
     */
    private static final Predicate<LivingEntity> MH_CHECK = user -> {
        IEntityStats props = EntityStatsCapability.get(user);
        boolean race = props.getRace().equals(CartValues.MODIFIED_HUMAN);
        return race && props.getDoriki() >= 0 && ModifiedHumanHelper.hasSuitActive(user);
    };
    /**
     * Out of 100, so nextInt(100) values 0 to 24 trigger: 25 outcomes of 100.
     */
    private static final int PROC_PERCENT = 25;
    private static final int SLOW_TICKS = 60;
    private static final int EXPLOSION_DAMAGE = 35;
    /**
     * Radius passed to the explosion, centred on the target's position.
     */
    private static final float EXPLOSION_RADIUS = 0.5F;

    private final ChangeStatsComponent statsComponent;
    
    /**
     * Both reach attributes share one modifier, so each gets +0.3 under the same UUID.
     */
    public SparklingStrikeAbility(AbilityCore<SparklingStrikeAbility> core) {
        super(core);

        this.statsComponent = new ChangeStatsComponent(this);
        this.statsComponent.addAttributeModifier(ModAttributes.PUNCH_DAMAGE, STRENGTH_MODIFIER);
        this.statsComponent.addAttributeModifier(ForgeMod.REACH_DISTANCE.get(), REACH_MODIFIER);
        this.statsComponent.addAttributeModifier(ModAttributes.ATTACK_RANGE, REACH_MODIFIER);

        super.addComponents(statsComponent);
    }
    
    @Override
    public Predicate<LivingEntity> getCheck() {
        return MH_CHECK;
    }
    
    @Mod.EventBusSubscriber(modid = "cartaddon")
    public static class Events {
        /**
         * Applies to every entity's hurt event, so all filters below must pass before anything
         * happens.
         */
        @SubscribeEvent
        public static void onLivingHurt(LivingHurtEvent event) {
            if (event.getEntityLiving().field_70170_p.field_72995_K)
                return;

            DamageSource src = event.getSource();

            if (!(src.func_76346_g() instanceof LivingEntity))
                return;

            // The cast is safe because the instanceof check above returned on any other kind of
            // entity.
            LivingEntity attacker = (LivingEntity) src.func_76346_g();
            LivingEntity target = event.getEntityLiving();

            // Continues only when both entities the source reports are the same one, the attacker.
            if (src.func_76364_f() != attacker)
                return;

            // Only non-armed punches can proc this
            if (attacker instanceof PlayerEntity && !attacker.func_184614_ca().func_190926_b())
                return;

            if (!canUnlock(attacker))
                return;

            if (!ModifiedHumanHelper.hasSuitActive(attacker))
                return;
            
            // Random chance check
            if (attacker.func_70681_au().nextInt(100) >= PROC_PERCENT)
                return;
            
            // Applies an effect for SLOW_TICKS, 60 ticks, at amplifier 0, before the explosion.
            target.func_195064_c(new EffectInstance(Effects.field_76421_d, SLOW_TICKS, 0));
            WyHelper.spawnParticleEffect(CartParticleEffects.SPARKLING_PUNCH.get(), attacker, target.func_226277_ct_(), target.func_226278_cu_() + target.func_70047_e(), target.func_226281_cx_());
            ExplosionAbility explosion = AbilityHelper.newExplosion(attacker, attacker.field_70170_p, target.func_226277_ct_(), target.func_226278_cu_(), target.func_226281_cx_(), EXPLOSION_RADIUS);
            explosion.setDamageEntities(true);
            explosion.setDestroyBlocks(false);
            // Knockback, fire and block damage are all off, so the explosion deals only the fixed
            // EXPLOSION_DAMAGE of 35.
            explosion.disableExplosionKnockback();
            explosion.setFireAfterExplosion(false);
            explosion.setExplosionSound(true);
            explosion.setStaticDamage(EXPLOSION_DAMAGE);
            explosion.setSmokeParticles(new CommonExplosionParticleEffect(1));
            explosion.doExplosion();
        }
    }
    
    /**
     * Same race and "sparkling_red" sub-race test as the grab ability; the listener also uses it.
     */
    private static boolean canUnlock(LivingEntity user) {
        IEntityStats props = EntityStatsCapability.get(user);
        boolean race = props.getRace().equals(CartValues.MODIFIED_HUMAN);
        return race && props.getSubRace().equals("sparkling_red");
    }

    /**
     * Declared after INSTANCE because static fields initialise in text order; placed above it,
     * these would capture a null INSTANCE. The constructor reads them only when an instance is
     * built, after class initialisation.
     */
    private static final AbilityAttributeModifier STRENGTH_MODIFIER = new AbilityAttributeModifier(
            UUID.fromString("7bd10467-5a28-4788-a215-0f303bf576a6"), INSTANCE,
            "sparklingStrikePunchModifier", 2.0D, AttributeModifier.Operation.ADDITION);
    private static final AbilityAttributeModifier REACH_MODIFIER = new AbilityAttributeModifier(
            UUID.fromString("fdf1e2f5-7f0f-4770-afea-f0d508d04c87"), INSTANCE,
            "sparklingStrikeReachModifier", 0.3D, AttributeModifier.Operation.ADDITION);
}
