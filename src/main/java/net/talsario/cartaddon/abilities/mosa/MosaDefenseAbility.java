/*
 * Implements a toggled defensive stance: using the ability starts a continuous phase lasting at
 * most MAX_DURATION ticks, and using it again ends that phase early. While the phase runs, the
 * user's UUID sits in a static set shared by every instance, and the static hurt handler cuts
 * damage to a quarter for any entity in that set. On the server, each tick reapplies a short
 * movement-blocking effect and clears fall distance. The end callback removes the user from the
 * set, clears the effect and morph, and starts a cooldown proportional to the time held.
 */
package net.talsario.cartaddon.abilities.mosa;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.talsario.cartaddon.init.CartMorphs;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.MorphComponent;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.init.ModEffects;

public class MosaDefenseAbility extends Ability {
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "mosa_defense", 
    ImmutablePair.of("The user surrounds themselves with massive plant tendrils, preventing movement and reducing incoming damage by 75%.", null)
    );

    /**
     * Length of the continuous phase passed to triggerContinuity, and the factor applied to the
     * held time when the cooldown is computed at the end.
     */
    private static final int MAX_DURATION = 200;
    private static final float COOLDOWN_MULTIPLIER = 3.0F;

    public static final AbilityCore<MosaDefenseAbility> INSTANCE = new AbilityCore.Builder(
        "Mosa Defense",
        AbilityCategory.DEVIL_FRUITS,
        MosaDefenseAbility::new
    )
    .addDescriptionLine(DESCRIPTION)
    .addAdvancedDescriptionLine(
        AbilityDescriptionLine.NEW_LINE,
        ContinuousComponent.getTooltip(MAX_DURATION),
        (player, ability) -> new StringTextComponent("Cooldown: 2.5x active duration")
    )
    .build();

    // Users currently protected by the defense, checked by the damage handler
    private static final Set<UUID> ACTIVE_USERS = Collections.synchronizedSet(new HashSet<>());

    /**
     * The start, tick and end callbacks below are attached here, so all stance state changes go
     * through this component rather than through the use event.
     */
    private final ContinuousComponent continuousComponent = new ContinuousComponent(this, true)
        .addStartEvent(this::startContinuityEvent)
        .addTickEvent(this::duringContinuityEvent)
        .addEndEvent(this::endContinuityEvent);

    private final MorphComponent morphComponent = new MorphComponent(this);

    public MosaDefenseAbility(AbilityCore<MosaDefenseAbility> core) {
        super(core);
        this.isNew = true;
        this.addComponents(this.morphComponent, this.continuousComponent);

        this.addUseEvent(this::useEvent);
        this.addCanUseCheck(AbilityHelper::requiresOnGround);
    }

    /**
     * Acts as a toggle: a second use while active stops continuity, which still runs the end
     * callback and its cooldown.
     */
    private void useEvent(LivingEntity entity, IAbility ability) {
        if (this.continuousComponent.isContinuous()) {
            this.continuousComponent.stopContinuity(entity);
            return;
        }

        this.continuousComponent.triggerContinuity(entity, MAX_DURATION);
    }

    private void startContinuityEvent(LivingEntity entity, IAbility ability) {
        // Added on both client and server, so isActive answers on either side.
        ACTIVE_USERS.add(entity.func_110124_au());

        if (!entity.field_70170_p.field_72995_K) {
            this.morphComponent.startMorph(entity, CartMorphs.MOSA_DEFENSE.get());
        }
    }

    private void duringContinuityEvent(LivingEntity entity, IAbility ability) {
        // A dead user is taken out of the stance, and the end event removes its UUID from the
        // shared set.
        if (!entity.func_70089_S()) {
            this.continuousComponent.stopContinuity(entity);
            return;
        }

        if (entity.field_70170_p.field_72995_K) return;

        // The effect lasts only 3 ticks and is renewed every tick, so movement frees up almost as
        // soon as the ticks stop.
        entity.func_195064_c(new EffectInstance(ModEffects.MOVEMENT_BLOCKED.get(), 3, 0, false, false));
        // Fall distance is reset every tick, so a user who started the stance in mid-air takes no
        // fall damage on landing.
        entity.field_70143_R = 0.0F;
    }

    private void endContinuityEvent(LivingEntity entity, IAbility ability) {
        // Removal happens before the client-side return, so both sides' sets are cleared.
        ACTIVE_USERS.remove(entity.func_110124_au());

        if (entity.field_70170_p.field_72995_K) return;

        entity.func_195063_d(ModEffects.MOVEMENT_BLOCKED.get());
        this.morphComponent.stopMorph(entity);

        // Cooldown scales with how long the defense was held
        float activeTime = this.continuousComponent.getContinueTime();
        // Cooldown is the held time multiplied by COOLDOWN_MULTIPLIER; for example, a 100-tick
        // hold gives 300 and a full 200-tick hold gives 600.
        float cooldown = activeTime * COOLDOWN_MULTIPLIER;
        this.cooldownComponent.startCooldown(entity, cooldown);
    }

    public static boolean isActive(LivingEntity entity) {
        // Returns false for a null entity instead of failing on the UUID lookup.
        return entity != null && ACTIVE_USERS.contains(entity.func_110124_au());
    }

    @SubscribeEvent
    public static void onLivingHurt(LivingHurtEvent event) {
        LivingEntity entity = event.getEntityLiving();

        if (entity.field_70170_p.field_72995_K) return;

        if (!ACTIVE_USERS.contains(entity.func_110124_au())) return;

        // Keeps a quarter of the incoming amount; for example, a 20-point hit becomes 5.
        event.setAmount(event.getAmount() * 0.25F);
    }
}
