/*
 * Gives a morph ability a form that subclasses choose each interval, instead of one the player
 * toggles. The constructor registers a tick hook and a remove hook. The tick hook counts ticks
 * and, every getPassiveMorphUpdateInterval ticks, asks getPassiveTransformation for a morph: null
 * stops any active morph, while a new form swaps to it. currentPassiveMorph and currentPassiveForm
 * remember the applied form, so an unchanged form is skipped. Each start or stop keeps the
 * entity's health ratio and sends an update to players.
 */
package net.talsario.cartaddon.api.abilities;

import com.google.common.base.Strings;

import javax.annotation.Nullable;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.MorphAbility2;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AbilityComponentKey;
import xyz.pixelatedw.mineminenomi.api.morph.MorphInfo;
import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityDataCapability;
import xyz.pixelatedw.mineminenomi.data.entity.devilfruit.DevilFruitCapability;
import xyz.pixelatedw.mineminenomi.init.ModAbilityKeys;
import xyz.pixelatedw.mineminenomi.packets.server.ability.SUpdateEquippedAbilityPacket;
import xyz.pixelatedw.mineminenomi.wypi.WyNetwork;

public abstract class PassiveMorphAbility2 extends MorphAbility2
{
    @Nullable
    private MorphInfo currentPassiveMorph;
    /**
     * An empty string means no passive form; a null form from MorphInfo is turned into "" so the
     * equals check works.
     */
    private String currentPassiveForm = "";
    /**
     * Never reset, so updates run on a fixed cadence from construction, not from the last morph
     * change.
     */
    private int passiveTickTimer = 0;

    public PassiveMorphAbility2(AbilityCore core)
    {
        super(core);
        this.addTickEvent((e, a) -> this.tickPassiveMorph(e, a));
        this.addRemoveEvent((e, a) -> this.removePassiveMorph(e, a));
    }

    private void tickPassiveMorph(LivingEntity entity, IAbility ability)
    {
        this.passiveTickTimer++;
        // With the default interval of 20, updates run on ticks 20, 40, 60 and so on.
        if (this.passiveTickTimer % this.getPassiveMorphUpdateInterval() != 0) {
            return;
        }
        this.forcePassiveMorphUpdate(entity);
    }

    /**
     * Public so callers can apply the morph at once instead of waiting for the next interval; the
     * update hook sees the morph, even null, before anything changes.
     */
    public void forcePassiveMorphUpdate(LivingEntity entity)
    {
        MorphInfo morph = this.getPassiveTransformation(entity);
        this.onPassiveMorphUpdate(entity, morph);

        if (morph == null) {
            this.stopPassiveMorph(entity);
            return;
        }
        this.startOrSwapPassiveMorph(entity, morph);
    }

    private void startOrSwapPassiveMorph(LivingEntity entity, MorphInfo morph)
    {
        String form = morph.getForm();
        if (form == null) {
            form = "";
        }

        // Being already morphed into the same form returns early, so stats and health are not
        // reapplied every interval.
        if (this.morphComponent.isMorphed() && form.equals(this.currentPassiveForm)) {
            return;
        }

        if (!entity.field_70170_p.field_72995_K) {
            this.stopOtherMorphAbilities(entity, morph);
        }

        // The old morph is stopped first so its modifiers are removed before the new ones are
        // applied, rather than stacked.
        if (this.morphComponent.isMorphed()) {
            this.stopCurrentMorph(entity);
        }
        this.currentPassiveMorph = morph;
        this.currentPassiveForm = form;

        // Keep the same health ratio across the change in max health
        float healthPercent = this.getHealthPercent(entity);
        this.morphComponent.startMorph(entity, morph);
        this.statsComponent.applyModifiers(entity);
        // With 20 of 40 health at 50%, a new maximum of 60 gives 30.
        this.restoreHealthPercent(entity, healthPercent);
        entity.func_213323_x_();
        this.syncAbility(entity);
    }

    private void stopCurrentMorph(LivingEntity entity)
    {
        float healthPercent = this.getHealthPercent(entity);
        this.morphComponent.stopMorph(entity);
        this.statsComponent.removeModifiers(entity);
        this.restoreHealthPercent(entity, healthPercent);
        entity.func_213323_x_();
        this.syncAbility(entity);
    }

    private void stopOtherMorphAbilities(LivingEntity entity, MorphInfo morph)
    {
        try
        {
            String currentMorph = DevilFruitCapability.get(entity).getZoanPoint();
            // The sweep is skipped when getZoanPoint is null, empty or already this form; any
            // exception from the lookup is swallowed and the sweep runs.
            if (Strings.isNullOrEmpty(currentMorph) || currentMorph.equals(morph.getForm())) {
                return;
            }
        } catch (Throwable e) {}

        // Stops continuity on every other equipped ability that has both morph and continuous
        // components.
        for (IAbility ability : AbilityDataCapability.get(entity).getEquippedAbilitiesWith(new AbilityComponentKey[] { ModAbilityKeys.MORPH, ModAbilityKeys.CONTINUOUS }))
        {
            if (ability == this) {
                continue;
            }

            ability.getComponent(ModAbilityKeys.CONTINUOUS).ifPresent(component -> component.stopContinuity(entity));
        }
    }

    /**
     * The remembered form is cleared first, so the next non-null morph always counts as a change.
     */
    private void stopPassiveMorph(LivingEntity entity)
    {
        this.currentPassiveMorph = null;
        this.currentPassiveForm = "";

        if (this.morphComponent.isMorphed()) {
            this.stopCurrentMorph(entity);
        }
    }

    /**
     * Clears the remembered form and syncs, but does not call stopCurrentMorph.
     */
    private void removePassiveMorph(LivingEntity entity, IAbility ability)
    {
        this.currentPassiveMorph = null;
        this.currentPassiveForm = "";
        this.onPassiveMorphRemoved(entity);
        this.syncAbility(entity);
    }

    private float getHealthPercent(LivingEntity entity)
    {
        // A non-positive maximum returns 1 to avoid dividing by zero.
        if (entity.func_110138_aP() <= 0.0F) {
            return 1.0F;
        }
        return entity.func_110143_aJ() / entity.func_110138_aP();
    }

    private void restoreHealthPercent(LivingEntity entity, float healthPercent)
    {
        float health = entity.func_110138_aP() * healthPercent;
        // Floors health at 1 so a ratio of 0 never sets it to zero, then caps it at the maximum.
        if (health <= 0.0F) {
            health = 1.0F;
        }
        if (health > entity.func_110138_aP()) {
            health = entity.func_110138_aP();
        }
        entity.func_70606_j(health);
    }

    private void syncAbility(LivingEntity entity)
    {
        if (entity.field_70170_p.field_72995_K) {
            return;
        }

        // Only players get a packet, which is sent to everyone tracking them and to the player.
        if (entity instanceof PlayerEntity) {
            WyNetwork.sendToAllTrackingAndSelf(new SUpdateEquippedAbilityPacket((PlayerEntity) entity, this), (PlayerEntity) entity);
        }
    }

    /**
     * Falls back to the default while no passive morph is set, so callers always get a form.
     */
    public MorphInfo getTransformation()
    {
        if (this.currentPassiveMorph != null) {
            return this.currentPassiveMorph;
        }
        return this.getDefaultPassiveTransformation();
    }

    public float getContinuityHoldTime()
    {
        return -1.0F;
    }

    @Override
    public float getCooldownTicks()
    {
        return 0.0F;
    }

    /**
     * Subclasses override this to change how often getPassiveTransformation runs.
     */
    protected int getPassiveMorphUpdateInterval()
    {
        return 20;
    }

    /**
     * Called once per interval or forced update; returning null drops the morph.
     */
    @Nullable
    protected abstract MorphInfo getPassiveTransformation(LivingEntity entity);

    protected abstract MorphInfo getDefaultPassiveTransformation();

    protected void onPassiveMorphUpdate(LivingEntity entity, @Nullable MorphInfo morph)
    {
    }

    protected void onPassiveMorphRemoved(LivingEntity entity)
    {
    }
}
