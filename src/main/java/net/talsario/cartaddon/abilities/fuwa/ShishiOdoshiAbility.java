/*
 * Defines a ground-only held ability that sends one large tornado forward for up to 100 ticks. The
 * ContinuousComponent drives it: the start event clears proj, the first tick spawns the tornado,
 * and every tick moves it and damages living entities inside its box. proj is the state these
 * events share. When the tornado dies, the tick ends the hold, and the end event removes any live
 * tornado and starts the 320-tick cooldown.
 */
package net.talsario.cartaddon.abilities.fuwa;

import net.minecraft.entity.LivingEntity;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;

import org.apache.commons.lang3.tuple.ImmutablePair;
import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.entities.TornadoEntity;
import xyz.pixelatedw.mineminenomi.init.ModDamageSource;

public class ShishiOdoshiAbility extends Ability {

    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "shi_shi_odoshi", 
    new Pair[]{ImmutablePair.of("The user launches a compressed sandstorm at the opponent, which sends them flying.", null)}); 
    
    private static final int COOLDOWN = 320;
    private static final int HOLD_TIME = 100;
    /**
     * The hold tooltip is given HOLD_TIME + 20, which is 120 ticks, while useEvent triggers the
     * hold for HOLD_TIME.
     */
    public static final AbilityCore<ShishiOdoshiAbility> INSTANCE = new AbilityCore.Builder<ShishiOdoshiAbility>("Shi Shi Odoshi", AbilityCategory.DEVIL_FRUITS, ShishiOdoshiAbility::new)
    .addDescriptionLine(DESCRIPTION)
    .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE
    , CooldownComponent.getTooltip(COOLDOWN),ContinuousComponent.getTooltip(HOLD_TIME + 20))
    .build();
    
    



    /**
     * Set on the first continuity tick and read on every later tick, so each use drives a single
     * tornado.
     */
    private TornadoEntity proj = null;

    private final ContinuousComponent continuityComponent = new ContinuousComponent(this)
        .addStartEvent(this::startContinuityEvent)
        .addTickEvent(this::duringContinuityEvent)
        .addEndEvent(this::endContinuityEvent);


    public ShishiOdoshiAbility(AbilityCore<ShishiOdoshiAbility> core) {
        super(core);
        this.isNew = true;
        this.addCanUseCheck(AbilityHelper::requiresOnGround);
        this.addComponents(this.continuityComponent);
        this.addUseEvent(this::useEvent);
    }

    private void useEvent(LivingEntity entity, IAbility ability) {
        this.continuityComponent.triggerContinuity(entity, HOLD_TIME);
    }
    private void startContinuityEvent(LivingEntity entity, IAbility ability) {
        // Clearing proj here makes the next tick spawn a fresh tornado instead of reusing one from
        // an earlier use.
        proj = null;
    }

    private void duringContinuityEvent(LivingEntity entity, IAbility ability) {
       
        if (proj == null) {
            proj = new TornadoEntity(entity.field_70170_p, entity);
            proj.setMaxLife(300);
            proj.setSize(10);
            proj.setSpeed(2);
            Vector3d look = entity.func_70040_Z().func_72432_b();
            // Dropping the y component and renormalizing keeps the launch flat. Example: a look
            // vector of (0.6, -0.8, 0) becomes (1, 0, 0), so the tornado starts 2 blocks ahead
            // along x with motion 1.5.
            Vector3d horizontal = new Vector3d(look.field_72450_a, 0, look.field_72449_c).func_72432_b();
            Vector3d startPos = entity.func_213303_ch().func_178787_e(horizontal.func_186678_a(2.0));
            proj.func_70107_b(startPos.field_72450_a, startPos.field_72448_b, startPos.field_72449_c);
            proj.func_213317_d(horizontal.func_186678_a(1.5));
            entity.field_70170_p.func_217376_c(proj);
        }
        // Each tick the position is advanced by the motion's x and z only, keeping the height.
        // Then every LivingEntity in the bounding box other than the caster takes 15 damage.
        if (proj != null && proj.func_70089_S()) {
            Vector3d move = proj.func_213322_ci();
            proj.func_70107_b(proj.func_226277_ct_() + move.field_72450_a, proj.func_226278_cu_(), proj.func_226281_cx_() + move.field_72449_c);
            entity.field_70170_p.func_217357_a(LivingEntity.class, proj.func_174813_aQ()).forEach(target -> {
                if (target != entity) {target.func_70097_a(ModDamageSource.causeAbilityDamage(entity, this), 15);}
            });
        } else {
            // Once the tornado is no longer alive, the hold is ended early instead of running out
            // its timer.
            this.continuityComponent.stopContinuity(entity);
        }
    }

    private void endContinuityEvent(LivingEntity entity, IAbility ability) {
        // Only a still-alive tornado is removed. proj stays set until the next start event clears
        // it.
        if (proj != null && proj.func_70089_S()) 
        {
            proj.func_70106_y();
        }this.cooldownComponent.startCooldown(entity, COOLDOWN);
    }

    
}
