package net.talsario.cartaddon.abilities.deka;

import java.util.List;

import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.EffectInstance;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.PassiveAbility2;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DealDamageComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RangeComponent;
import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityDataCapability;
import xyz.pixelatedw.mineminenomi.init.ModEffects;

/**
 * Passive of a giant form: while the form's ability is active and the user runs on the ground,
 * entities around the user's feet are trampled, hurt and made dizzy.
 */
public abstract class GiantTrampleAbility extends PassiveAbility2 {

    /**
     * Ticks between two trample hits, so a target standing under the user is not hurt every tick.
     */
    private static final int HIT_INTERVAL = 10;

    private final RangeComponent rangeComponent = new RangeComponent(this);
    private final DealDamageComponent dealDamageComponent = new DealDamageComponent(this);
    private final AbilityCore<?> form;
    private final float area;
    private final float damage;
    private int hitTimer = 0;

    protected GiantTrampleAbility(AbilityCore<?> core, AbilityCore<?> form, float area, float damage) {
        super(core);
        this.form = form;
        this.area = area;
        this.damage = damage;
        this.addComponents(this.rangeComponent, this.dealDamageComponent);
        this.addDuringPassiveEvent(this::duringPassiveEvent);
    }

    private void duringPassiveEvent(LivingEntity entity) {
        if (entity.field_70170_p.field_72995_K)
            return;
        if (this.hitTimer > 0)
            this.hitTimer--;

        // Tramples only while the giant form is on and the user runs on the ground.
        IAbility form = AbilityDataCapability.get(entity).getEquippedAbility(this.form);
        if (form == null || !form.isContinuous() || !entity.func_233570_aj_() || !entity.func_70051_ag() || this.hitTimer > 0)
            return;

        List<LivingEntity> targets = this.rangeComponent.getTargetsInArea(entity, entity.func_233580_cy_(), this.area);
        targets.remove(entity);
        for (LivingEntity target : targets) {
            if (this.dealDamageComponent.hurtTarget(entity, target, this.damage)) {
                target.func_195064_c(new EffectInstance(ModEffects.DIZZY.get(), 20, 0, false, false));
            }
        }
        if (!targets.isEmpty())
            this.hitTimer = HIT_INTERVAL;
    }

}
