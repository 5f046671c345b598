/*
 * Runs a morph ability that takes MATERIAL_COST worth of material out of the player's Gasha
 * storage, transforms the user, applies a set of stat modifiers and switches an equipped
 * ScrapGunAbility into its Union Armada mode. A can-use check refuses activation when storage
 * lacks enough material, and the start event rolls everything back if the value actually taken
 * falls short. The taken stacks are held in consumedMaterials, persisted through save and load,
 * and handed back by returnMaterials when the morph ends or a start fails. While continuous, a
 * damage hook reduces incoming damage.
 */
package net.talsario.cartaddon.abilities.gasha;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.ListNBT;
import net.minecraft.util.DamageSource;
import net.minecraft.util.text.ITextComponent;
import net.minecraftforge.common.ForgeMod;
import net.talsario.cartaddon.init.CartMorphs;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityAttributeModifier;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityUseResult;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.MorphAbility2;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ChangeStatsComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DamageTakenComponent;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.api.helpers.AttributeHelper;
import xyz.pixelatedw.mineminenomi.api.morph.MorphInfo;
import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityDataCapability;
import xyz.pixelatedw.mineminenomi.data.entity.ability.IAbilityData;
import xyz.pixelatedw.mineminenomi.init.ModAttributes;
import xyz.pixelatedw.mineminenomi.init.ModI18n;

public class UnionArmadaAbility extends MorphAbility2
{
	private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "union_armada",
    		ImmutablePair.of("Transforms the user into a giant scrap war machine using materials from Gasha Storage. Scrap Gun becomes Cannon Militia while transformed.", null));
    /**
     * MIN_COOLDOWN is declared below, but the qualified name allows the forward reference, and as
     * a compile-time constant it already holds 100 here.
     */
    public static final AbilityCore<UnionArmadaAbility> INSTANCE = new AbilityCore.Builder<UnionArmadaAbility>("Union Armada", AbilityCategory.DEVIL_FRUITS, UnionArmadaAbility::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, CooldownComponent.getTooltip(UnionArmadaAbility.MIN_COOLDOWN), ChangeStatsComponent.getTooltip())
    		.build();

    /**
     * Cooldown length in ticks, returned by getCooldownTicks; at 20 ticks per second this is 5
     * seconds.
     */
    private static final float MIN_COOLDOWN = 100F;
    /**
     * Material value required by the can-use check and taken from storage when the morph starts.
     */
    private static final float MATERIAL_COST = 5000.F;
    
    /**
     * These modifiers pass INSTANCE, so they must stay declared after it to receive a built core.
     * With MULTIPLY_BASE, -0.22 adds -22% of the base value, e.g. a base speed of 0.1 becomes 0.1
     * - 0.022 = 0.078.
     */
    private static final AbilityAttributeModifier SPEED_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_MOVEMENT_SPEED_UUID, INSTANCE, "Union Armada Speed Modifier", -0.22D, AttributeModifier.Operation.MULTIPLY_BASE);
    private static final AbilityAttributeModifier ARMOR_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_ARMOR_UUID, INSTANCE, "Union Armada Armor Modifier", 20D, AttributeModifier.Operation.ADDITION);
    private static final AbilityAttributeModifier STRENGTH_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_STRENGTH_UUID, INSTANCE, "Union Armada Strength Modifier", 15D, AttributeModifier.Operation.ADDITION);
    private static final AbilityAttributeModifier ATTACK_SPEED_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_ATTACK_SPEED_UUID, INSTANCE, "Union Armada Attack Speed Modifier", -0.10D, AttributeModifier.Operation.ADDITION);
    private static final AbilityAttributeModifier JUMP_BOOST_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_JUMP_BOOST_UUID, INSTANCE, "Union Armada Jump Modifier", 1.D, AttributeModifier.Operation.ADDITION);
    /**
     * Reused for two attributes in the constructor, so both rise by 8.
     */
    private static final AbilityAttributeModifier REACH_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_ATTACK_REACH_UUID, INSTANCE, "Union Armada Reach Modifier", 8D, AttributeModifier.Operation.ADDITION);
    private static final AbilityAttributeModifier ARMOR_TOUGHNESS_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_ARMOR_TOUGHNESS_UUID, INSTANCE, "Union Armada Armor Toughness Modifier", 6D, AttributeModifier.Operation.ADDITION);
    private static final AbilityAttributeModifier TOUGHNESS_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_TOUGHNESS_UUID, INSTANCE, "Union Armada Toughness Modifier", 6D, AttributeModifier.Operation.ADDITION);
    /**
     * MULTIPLY_TOTAL scales the final value by 1 + 28, making fall resistance 29 times its
     * pre-multiplier total.
     */
    private static final AbilityAttributeModifier FALL_RESISTANCE_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_FALL_RESISTANCE_UUID, INSTANCE, "Union Armada Fall Resistance Modifier", 28D, AttributeModifier.Operation.MULTIPLY_TOTAL);
    private static final AbilityAttributeModifier STEP_ASSIST_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_STEP_HEIGHT_UUID, INSTANCE, "Union Armada Step Assist Modifier", 5D, AttributeModifier.Operation.ADDITION);
    private static final AbilityAttributeModifier MAX_HEALTH_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_HEALTH_UUID, INSTANCE, "Union Armada Max Health Modifier", 50.0D, AttributeModifier.Operation.ADDITION);

    /**
     * Stacks taken at start and not yet returned; emptied by returnMaterials and written out by
     * save so they survive a reload.
     */
    private final List<ItemStack> consumedMaterials = new ArrayList<>();
    private final DamageTakenComponent damageTakenComponent;

    public UnionArmadaAbility(AbilityCore<UnionArmadaAbility> core)
    {
        super(core);

        // Every stat modifier below is gated on this predicate, so the stats change only while the
        // morph is in place.
        Predicate<LivingEntity> isActive = (entity) -> this.morphComponent.isMorphed();

        this.damageTakenComponent = new DamageTakenComponent(this, this::onDamageTaken, DamageTakenComponent.DamageState.ATTACK);
        this.addComponents(this.damageTakenComponent);

        // Only checks that enough material exists; nothing is taken until startContinuityEvent.
        this.addCanUseCheck((player, ability) ->
        {
            if (!GashaHelper.hasEnoughMaterial(player, MATERIAL_COST))
            {
                return AbilityUseResult.fail(ModI18n.ABILITY_MESSAGE_NOT_ENOUGH_MATERIALS);
            }
            return AbilityUseResult.success();
        });
        
        this.statsComponent.addAttributeModifier(Attributes.field_233821_d_, SPEED_MODIFIER, isActive);
        this.statsComponent.addAttributeModifier(Attributes.field_233826_i_, ARMOR_MODIFIER, isActive);
        this.statsComponent.addAttributeModifier(ModAttributes.PUNCH_DAMAGE, STRENGTH_MODIFIER, isActive);
        this.statsComponent.addAttributeModifier(Attributes.field_233825_h_, ATTACK_SPEED_MODIFIER, isActive);
        this.statsComponent.addAttributeModifier(ModAttributes.JUMP_HEIGHT, JUMP_BOOST_MODIFIER, isActive);
        this.statsComponent.addAttributeModifier(ForgeMod.REACH_DISTANCE, REACH_MODIFIER, isActive);
        this.statsComponent.addAttributeModifier(ModAttributes.ATTACK_RANGE, REACH_MODIFIER, isActive);
        this.statsComponent.addAttributeModifier(Attributes.field_233827_j_, ARMOR_TOUGHNESS_MODIFIER, isActive);
        this.statsComponent.addAttributeModifier(ModAttributes.TOUGHNESS, TOUGHNESS_MODIFIER, isActive);
        this.statsComponent.addAttributeModifier(ModAttributes.FALL_RESISTANCE, FALL_RESISTANCE_MODIFIER, isActive);
    	this.statsComponent.addAttributeModifier(ModAttributes.STEP_HEIGHT, STEP_ASSIST_MODIFIER, isActive);
    	this.statsComponent.addAttributeModifier(Attributes.field_233818_a_, MAX_HEALTH_MODIFIER, isActive);
        
        this.continuousComponent.addStartEvent(this::startContinuityEvent)
                .addEndEvent(this::stopContinuityEvent);
    }

    private void startContinuityEvent(LivingEntity entity, IAbility ability)
    {
        // Material handling runs only when field_72995_K is false; otherwise the method goes
        // straight to morphing.
        if (!entity.field_70170_p.field_72995_K)
        {
            // Each activation starts from an empty list, so only stacks taken in this run are
            // tracked.
            this.consumedMaterials.clear();
            // Only players have Gasha storage here, so any other entity stops at once without
            // morphing.
            if (!(entity instanceof PlayerEntity))
            {
                this.continuousComponent.stopContinuity(entity);
                return;
            }
            PlayerEntity player = (PlayerEntity) entity;

            List<ItemStack> taken = GashaHelper.takeMaterialItemsFromStorage(player, MATERIAL_COST);
            this.consumedMaterials.addAll(taken);

            // Small tolerance for float rounding of the material values
            float takenValue = GashaHelper.getMaterialValueOfStacks(entity, this.consumedMaterials);
            // The 0.01 slack absorbs float error: 4999.995 + 0.01 = 5000.005 passes, while 4999.98
            // + 0.01 = 4999.99 is below 5000 and fails.
            if (takenValue + 0.01F < MATERIAL_COST)
            {
                // Rollback puts the partial stacks back, clears modifiers and ends continuity
                // before any morph or modifier is applied.
                this.returnMaterials(entity);
                this.statsComponent.removeModifiers(entity);
                this.continuousComponent.stopContinuity(entity);
                return;
            }
        }

        // The morph starts before the modifiers are applied, so the isActive predicate already
        // reports true when applyModifiers checks it.
        this.morphComponent.startMorph(entity, this.getTransformation());
        this.statsComponent.applyModifiers(entity);
        
		IAbilityData props = AbilityDataCapability.get(entity);

        // Only an equipped Scrap Gun is switched; null means none is equipped and the switch is
        // skipped.
        ScrapGunAbility scrapGunAbility = props.getEquippedAbility(ScrapGunAbility.INSTANCE);
		if (scrapGunAbility != null)
		{
			scrapGunAbility.switchUnionArmada(entity);
		}
		
    }

    private void stopContinuityEvent(LivingEntity entity, IAbility ability)
    {
        // Teardown mirrors the start in reverse: morph and modifiers first, then the Scrap Gun,
        // then materials, and finally the cooldown.
        this.morphComponent.stopMorph(entity);
        this.statsComponent.removeModifiers(entity);

        IAbilityData props = AbilityDataCapability.get(entity);

        ScrapGunAbility scrapGunAbility = props.getEquippedAbility(ScrapGunAbility.INSTANCE);
		if (scrapGunAbility != null)
		{
			scrapGunAbility.switchNormal(entity);
		}
		
        // Materials are returned under the same field_72995_K condition under which they were
        // taken.
        if (!entity.field_70170_p.field_72995_K)
        {
            this.returnMaterials(entity);
        }

        // The cooldown starts on every end, whether the morph ran its course or was cut short.
        this.cooldownComponent.startCooldown(entity, this.getCooldownTicks());
    }

    public MorphInfo getTransformation()
    {
        return CartMorphs.UNION_ARMADA.get();
    }

    @Override
    public float getCooldownTicks()
    {
        return MIN_COOLDOWN;
    }

    /**
     * Damage hook registered with the DamageTakenComponent; its return value is the damage to
     * apply.
     */
    private float onDamageTaken(LivingEntity entity, IAbility ability, DamageSource damageSource, float damage)
    {
        // A dodging entity gets no reduction at all, even while transformed.
        if (AbilityHelper.isDodging(entity))
        {
            return damage;
        }

        if (this.continuousComponent.isContinuous())
        {
        	// While continuous, damage from field_76379_h is cancelled entirely.
        	if (damageSource == DamageSource.field_76379_h)
        	{
        		return 0.F;
        	}
        	// Any other source is cut by 20%, e.g. 10 damage becomes 8.
        	return damage * 0.8F;
        }

        return damage;
    }

    private void returnMaterials(LivingEntity entity)
    {
        // Calling with nothing taken, or a second time after a return, does nothing.
        if (this.consumedMaterials.isEmpty())
        {
            return;
        }

        if (entity instanceof PlayerEntity)
        {
            PlayerEntity player = (PlayerEntity) entity;
            for (ItemStack stack : this.consumedMaterials)
            {
                if (stack == null || stack.func_190926_b())
                {
                    continue;
                }
                // A stack that cannot go back into storage is handed to func_71019_a on the player
                // instead, so it is not silently discarded.
                if (!GashaHelper.addItemToStorage(player, stack))
                {
                    player.func_71019_a(stack, false);
                }
            }
            GashaHelper.getGashaStorage(player).func_70296_d();
        }
        else
        {
            for (ItemStack stack : this.consumedMaterials)
            {
                if (stack == null || stack.func_190926_b())
                {
                    continue;
                }
                // Non-player entities have no storage, so each stack goes through func_70099_a at
                // a 0.0F offset.
                entity.func_70099_a(stack, 0.0F);
            }
        }

        // Clearing after the return keeps a later stop or rollback from giving the same stacks
        // back twice.
        this.consumedMaterials.clear();
    }

    @Override
    public CompoundNBT save(CompoundNBT nbt)
    {
        nbt = super.save(nbt);
        ListNBT list = new ListNBT();
        // Stacks for which func_190926_b is true are not written, so the saved list may be shorter
        // than consumedMaterials.
        for (ItemStack stack : this.consumedMaterials)
        {
            if (stack == null || stack.func_190926_b())
            {
                continue;
            }
            CompoundNBT savedStack = new CompoundNBT();
            stack.func_77955_b(savedStack);
            list.add(savedStack);
        }
        // The list is always written, empty or not, under the key that load reads.
        nbt.func_218657_a("consumedMaterials", list);
        return nbt;
    }

    @Override
    public void load(CompoundNBT nbt)
    {
        super.load(nbt);
        // Cleared first so a load replaces the tracked stacks rather than appending to them.
        this.consumedMaterials.clear();
        if (nbt.func_74764_b("consumedMaterials"))
        {
            // 10 is the NBT tag type for compounds, so only compound entries are read from the
            // list.
            ListNBT list = nbt.func_150295_c("consumedMaterials", 10);
            for (int i = 0; i < list.size(); i++)
            {
                CompoundNBT savedStack = list.func_150305_b(i);
                ItemStack stack = ItemStack.func_199557_a(savedStack);
                // Stacks that read back empty are dropped, so only real items are tracked after
                // loading.
                if (!stack.func_190926_b())
                {
                    this.consumedMaterials.add(stack);
                }
            }
        }
    }
}
