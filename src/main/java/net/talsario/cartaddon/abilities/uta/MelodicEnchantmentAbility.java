/*
 * Gives a two-mode ability whose mode is switched through AltModeComponent, which also swaps the
 * shown name and icon. In ENCHANTMENT mode a use checks the held stack against the item-tag
 * presets, then falls back to the armor-slot presets. It raises each listed enchantment by one
 * level up to the preset's level and starts the fixed cooldown only if the stack changed. In
 * ARIA_AEGIS mode a use starts a continuous phase of 100 or 140. Each tick of that phase applies a
 * GUARDING effect and may spawn particles, and its end sets a cooldown that grows with the
 * continue time. The static block fills both preset maps and the names before building INSTANCE
 * with its tooltip lines.
 */
package net.talsario.cartaddon.abilities.uta;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.enchantment.Enchantments;
import net.minecraft.entity.LivingEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ArmorItem;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.EffectInstance;
import net.minecraft.tags.ITag;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.util.text.Style;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.util.text.TranslationTextComponent;
import net.talsario.cartaddon.cartapi.CartRegistry;
import net.talsario.cartaddon.init.CartParticleEffects;
import net.talsario.cartaddon.init.CartTags;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AltModeComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AnimationComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.PoolComponent;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.init.ModAbilityPools;
import xyz.pixelatedw.mineminenomi.init.ModAnimations;
import xyz.pixelatedw.mineminenomi.init.ModEffects;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

/**
 * The constructor wires the components and use event. useEvent then sends control to
 * incrementEnchantments or to the continuity events, depending on the current mode.
 */
public class MelodicEnchantmentAbility extends Ability {

    /**
     * Index 0 describes the ENCHANTMENT mode and index 1 the ARIA_AEGIS mode. The tooltip blocks
     * in the static initializer read them in that order.
     */
    private static final ITextComponent[] DESCRIPTION =
        AbilityHelper.registerDescriptionText("cartaddon", "melodic_enchantment",
            ImmutablePair.of("The user uses the song of enchantment to imbue enchants to an item.", null),
            ImmutablePair.of("The user blocks all incoming damage with their shield.", null));
    /**
     * Fixed cooldown for ENCHANTMENT mode, used both by useEvent and by the first tooltip block.
     */
    private static final float COOLDOWN = 1200.0F;
    /**
     * Built once at the end of the static block with MelodicEnchantmentAbility::new as its
     * factory, so each instance made from it gets this core in the constructor.
     */
    public static final AbilityCore<MelodicEnchantmentAbility> INSTANCE;

    // hardcoded enchantment presets per item tag / armor slot
    public static final Map<ITag<Item>, Map<Enchantment, Integer>> PRESETS = new HashMap<>();
    /**
     * Only HEAD, CHEST, LEGS and FEET get entries in the static block. Like PRESETS, each value
     * maps an enchantment to the highest level that incrementEnchantments will raise it to.
     */
    public static final Map<EquipmentSlotType, Map<Enchantment, Integer>> ARMOR_PRESETS = new HashMap<>();

    /**
     * Starts in ENCHANTMENT. Every mode change goes through onAltModeChange, which keeps the shown
     * name and icon in step with the mode.
     */
    private final AltModeComponent<MelodicEnchantmentAbility.Mode> altModeComponent = 
    		(new 
    			AltModeComponent(this, 
    			MelodicEnchantmentAbility.Mode.class, 
    			MelodicEnchantmentAbility.Mode.ENCHANTMENT, 
    			true))
    			.addChangeModeEvent((entity, ability, mode) -> {
    				// The component is built without type arguments, so the listener's mode
    				// arrives untyped and is cast back to Mode here.
    				this.onAltModeChange(entity, ability, (Mode) mode);});
    
	/**
	 * Shown while in ENCHANTMENT mode. onAltModeChange sets it together with DEFAULT_NAME.
	 */
	private static final ResourceLocation DEFAULT_ICON = 
			new ResourceLocation("cartaddon", "textures/abilities/melodic_enchantment.png");
	/**
	 * Shown while in ARIA_AEGIS mode, set together with ALT_NAME.
	 */
	private static final ResourceLocation ALT_ICON = 
			new ResourceLocation("cartaddon", "textures/abilities/aria_aegis.png");
	/**
	 * Assigned in the static block from the key returned by CartRegistry.registerName. It is used
	 * both as the ENCHANTMENT display name and in the first tooltip block.
	 */
	private static final TranslationTextComponent DEFAULT_NAME;
	private static final TranslationTextComponent ALT_NAME;
    
    /**
     * The cooldown after ARIA_AEGIS is MIN_COOLDOWN plus twice the continue time. If
     * getContinueTime reads 100 (HOLD) at the end, that gives 200 + 100 * 2 = 400, which equals
     * MAX_COOLDOWN.
     */
    private static final float MIN_COOLDOWN = 200.0f;
    private static final float MAX_COOLDOWN = 400.0f;
    /**
     * Default length of the ARIA_AEGIS phase, and the first value passed to the continuous
     * tooltip.
     */
    private static final float HOLD = 100.0f;
    /**
     * Phase length used instead of HOLD when UtaHelper.tryHarmony returns true.
     */
    private static final float BONUS = 140.0f;
    /**
     * Created in the constructor, like the next two fields. It drives the ARIA_AEGIS start, tick
     * and end events.
     */
    private final ContinuousComponent continuousComponent;
    private final PoolComponent poolComponent;
    private final AnimationComponent animationComponent;

    
    static {
    	/* ========================================================== *\
    	 * Enchantment Mode Parameters
    	\* ========================================================== */
        Map<Enchantment, Integer> swordSet = new HashMap<>();
        // Each use raises every entry below its cap by one. For swordSet, uses one to three raise
        // both entries, uses four and five raise only the level-5 entry, and later uses change
        // nothing apart from the bonus roll.
        swordSet.put(Enchantments.field_185302_k, 5);
        swordSet.put(Enchantments.field_185307_s, 3);
        // Keys are item tags, so a second put with the same tag would replace this set.
        PRESETS.put(CartTags.Items.SWORD, swordSet);

        Map<Enchantment, Integer> axeSet = new HashMap<>();
        axeSet.put(Enchantments.field_185302_k, 5);
        // Axes get a third entry on top of the two that swords have.
        axeSet.put(Enchantments.field_185305_q, 5);
        axeSet.put(Enchantments.field_185307_s, 3);
        PRESETS.put(CartTags.Items.AXE, axeSet);
        
        Map<Enchantment, Integer> bluntSet = new HashMap<>();
        bluntSet.put(Enchantments.field_185302_k, 5);
        bluntSet.put(Enchantments.field_185307_s, 3);
        PRESETS.put(CartTags.Items.BLUNT, bluntSet);
        
        Map<Enchantment, Integer> spearSet = new HashMap<>();
        spearSet.put(Enchantments.field_185302_k, 5);
        spearSet.put(Enchantments.field_203193_C, 3);
        spearSet.put(Enchantments.field_185307_s, 3);
        PRESETS.put(CartTags.Items.SPEAR, spearSet);

        Map<Enchantment, Integer> greatBladeSet = new HashMap<>();
        greatBladeSet.put(Enchantments.field_185302_k, 5);
        greatBladeSet.put(Enchantments.field_185307_s, 3); 
        greatBladeSet.put(Enchantments.field_191530_r, 3); 
        PRESETS.put(CartTags.Items.GREATSWORD, greatBladeSet);

        
        Map<Enchantment, Integer> daggerSet = new HashMap<>();
        daggerSet.put(Enchantments.field_185302_k, 5);
        daggerSet.put(Enchantments.field_185307_s, 3);
        PRESETS.put(CartTags.Items.DAGGER, daggerSet);
        
        Map<Enchantment, Integer> bowSet = new HashMap<>();
        // Bows, guns and slingshots hold the same three entries, but each tag gets its own map
        // instance.
        bowSet.put(Enchantments.field_185309_u, 5);
        bowSet.put(Enchantments.field_185312_x, 1);
        bowSet.put(Enchantments.field_185307_s, 3);
        PRESETS.put(CartTags.Items.BOW, bowSet);

        Map<Enchantment, Integer> gunSet = new HashMap<>();
        gunSet.put(Enchantments.field_185309_u, 5);
        gunSet.put(Enchantments.field_185312_x, 1);
        gunSet.put(Enchantments.field_185307_s, 3);
        PRESETS.put(CartTags.Items.GUN, gunSet);

        Map<Enchantment, Integer> slingshotSet = new HashMap<>();
        slingshotSet.put(Enchantments.field_185309_u, 5);
        slingshotSet.put(Enchantments.field_185312_x, 1);
        slingshotSet.put(Enchantments.field_185307_s, 3);
        PRESETS.put(CartTags.Items.SLINGSHOT, slingshotSet);
        
        Map<Enchantment, Integer> crossBowSet = new HashMap<>();
        crossBowSet.put(Enchantments.field_222193_H, 3);
        crossBowSet.put(Enchantments.field_185307_s, 3);
        PRESETS.put(CartTags.Items.CROSSBOW, crossBowSet);
        
        Map<Enchantment, Integer> pickaxeSet = new HashMap<>();
        pickaxeSet.put(Enchantments.field_185305_q, 5);
        pickaxeSet.put(Enchantments.field_185307_s, 3);
        PRESETS.put(CartTags.Items.PICKAXE, pickaxeSet);

        Map<Enchantment, Integer> shovelSet = new HashMap<>();
        shovelSet.put(Enchantments.field_185305_q, 5);
        shovelSet.put(Enchantments.field_185307_s, 3);
        PRESETS.put(CartTags.Items.SHOVEL, shovelSet);

        Map<Enchantment, Integer> hoeSet = new HashMap<>();
        hoeSet.put(Enchantments.field_185305_q, 5);
        hoeSet.put(Enchantments.field_185307_s, 3);
        PRESETS.put(CartTags.Items.HOE, hoeSet);

        // Shields get a single entry, so one use can raise at most that entry plus the bonus roll.
        Map<Enchantment, Integer> shieldSet = new HashMap<>();
        shieldSet.put(Enchantments.field_185307_s, 3);
        PRESETS.put(CartTags.Items.SHIELD, shieldSet);

        Map<Enchantment, Integer> helmetSet = new HashMap<>();
        helmetSet.put(Enchantments.field_180310_c, 4);
        helmetSet.put(Enchantments.field_185298_f, 3);
        helmetSet.put(Enchantments.field_185299_g, 1);
        helmetSet.put(Enchantments.field_185307_s, 3);
        // From here on, sets are keyed by equipment slot instead of by tag. They are reached only
        // through the ArmorItem branch in useEvent.
        ARMOR_PRESETS.put(EquipmentSlotType.HEAD, helmetSet);

        Map<Enchantment, Integer> chestSet = new HashMap<>();
        chestSet.put(Enchantments.field_180310_c, 4);
        chestSet.put(Enchantments.field_185307_s, 3);
        ARMOR_PRESETS.put(EquipmentSlotType.CHEST, chestSet);

        Map<Enchantment, Integer> legSet = new HashMap<>();
        legSet.put(Enchantments.field_180310_c, 4);
        legSet.put(Enchantments.field_185307_s, 3);
        ARMOR_PRESETS.put(EquipmentSlotType.LEGS, legSet);

        Map<Enchantment, Integer> bootsSet = new HashMap<>();
        bootsSet.put(Enchantments.field_180310_c, 4);
        bootsSet.put(Enchantments.field_180309_e, 4);
        bootsSet.put(Enchantments.field_185307_s, 3);
        ARMOR_PRESETS.put(EquipmentSlotType.FEET, bootsSet);
        
		DEFAULT_NAME = new TranslationTextComponent(
				CartRegistry.registerName("ability.cartaddon.melodic_enchantment", "Melodic Enchantment"));
		ALT_NAME = new TranslationTextComponent(
				CartRegistry.registerName("ability.cartaddon.aria_aegis", "Aria Aegis"));

        // Two description blocks are added. The first holds the ENCHANTMENT name, text and 1200
        // cooldown. The second starts with NEW_LINE, then the ARIA_AEGIS name, text, the 100/140
        // duration tooltip and the 200 to 400 cooldown range.
        INSTANCE = new AbilityCore.Builder<>("Melodic Enchantment", AbilityCategory.DEVIL_FRUITS, MelodicEnchantmentAbility::new)
        		.addAdvancedDescriptionLine(new AbilityDescriptionLine.IDescriptionLine[]
                    	{
                            (entity, ability) -> DEFAULT_NAME.func_230532_e_().func_230530_a_(Style.field_240709_b_.func_240712_a_(TextFormatting.GREEN)), 
                            (entity, ability) -> DESCRIPTION[0], 
                            CooldownComponent.getTooltip(COOLDOWN)
                    	})
        		.addAdvancedDescriptionLine(new AbilityDescriptionLine.IDescriptionLine[] 
                		{
                            AbilityDescriptionLine.NEW_LINE, 
                        	(entity, ability) -> ALT_NAME.func_230532_e_().func_230530_a_(Style.field_240709_b_.func_240712_a_(TextFormatting.GREEN)), 
                            (entity, ability) -> DESCRIPTION[1],
                            ContinuousComponent.getTooltip(HOLD, BONUS),
                            CooldownComponent.getTooltip(MIN_COOLDOWN, MAX_COOLDOWN)})
        		.build();
    }
    
    public MelodicEnchantmentAbility(AbilityCore<MelodicEnchantmentAbility> core) {
        super(core);
        // The start, tick and end events tie the ARIA_AEGIS phase to the animation, the GUARDING
        // effect and particles, and the scaled cooldown.
        this.continuousComponent = new ContinuousComponent(this, true)
        		.addStartEvent(100, this::onContinuityStart)
        		.addTickEvent(this::onContinuityTick)
        		.addEndEvent(this::onContinuityEnd);
        this.poolComponent = new PoolComponent(this, ModAbilityPools.TEKKAI_LIKE);
        this.animationComponent = new AnimationComponent(this);
        super.isNew = true;
        // altModeComponent is a field initializer, so it already exists here. Java runs field
        // initializers after super(core) and before the rest of the constructor body.
        addComponents(altModeComponent, continuousComponent, poolComponent,animationComponent);
        // Every use of the ability enters through useEvent.
        addUseEvent(this::useEvent);
    }
    
    private void useEvent(LivingEntity entity, IAbility ability) {
        // No branch below runs while field_72995_K is set, so no cooldown is started then either.
        if (!entity.field_70170_p.field_72995_K) {
            // The mode is read at the moment of use, so switching modes changes which branch the
            // next use takes.
            if (this.altModeComponent.getCurrentMode() == Mode.ENCHANTMENT) {
                ItemStack stack = entity.func_184614_ca();
                // An empty hand sends a message and returns without a cooldown.
                if (stack.func_190926_b()) {
                    entity.func_145747_a(new StringTextComponent("No item in hand!"), entity.func_110124_au());
                    return;
                }

                // Stays false unless incrementEnchantments reports a change, and it picks the
                // message or cooldown at the end.
                boolean applied = false;
                // The loop stops at the first matching tag even when nothing could be raised. An
                // ArmorItem that failed here still gets the slot presets below.
                for (Map.Entry<ITag<Item>, Map<Enchantment, Integer>> entry : PRESETS.entrySet()) {
                    // PRESETS is a HashMap, so the order in which tags are checked is not fixed.
                    // An item in two tags gets whichever matching preset the iteration reaches
                    // first.
                    if (stack.func_77973_b().func_206844_a(entry.getKey())) {
                        applied = incrementEnchantments(stack, entry.getValue(), entity);
                        break;
                    }
                }

                // Armor is looked up by slot. The null check covers any slot that has no entry in
                // ARMOR_PRESETS.
                if (!applied && stack.func_77973_b() instanceof ArmorItem) {
                    ArmorItem armor = (ArmorItem) stack.func_77973_b();
                    // The slot comes from the armor item itself, so for example a helmet-slot item
                    // looks up the HEAD set.
                    Map<Enchantment, Integer> enchants = ARMOR_PRESETS.get(armor.func_185083_B_());
                    if (enchants != null) applied = incrementEnchantments(stack, enchants, entity);
                }

                // The cooldown starts only when the stack actually changed. An item that is
                // already fully raised can be tried again at once.
                if (!applied) {
                    entity.func_145747_a(new StringTextComponent("This item doesn't resonate with the song."), entity.func_110124_au());
                } else {
                    // The sound plays at the entity's position at volume 25 and pitch 1. Passing
                    // null as the first argument does not leave out any player.
                    entity.field_70170_p.func_184133_a(null, entity.func_233580_cy_(), SoundEvents.field_190021_aL, SoundCategory.PLAYERS, 25.0f, 1.0f);
                    // The cooldown is the same 1200 whatever was raised, including a change made
                    // only by the bonus roll.
                    this.cooldownComponent.startCooldown(entity, COOLDOWN);
                }

            } else {
                // The duration is BONUS (140) when UtaHelper.tryHarmony returns true, otherwise
                // HOLD (100).
                this.continuousComponent.startContinuity(entity, UtaHelper.tryHarmony(entity) ?  BONUS : HOLD);
            }
        }
    }
    
    /**
     * The POINT_ARMS animation started here runs until onContinuityEnd stops it.
     */
    private void onContinuityStart(LivingEntity entity, IAbility ability) {			
		this.animationComponent.start(entity, ModAnimations.POINT_ARMS);
    }
    /**
     * The GUARDING effect is given a duration of 2 and amplifier 5, and it is reapplied every
     * tick, so it lapses shortly after the ticks stop. Particles spawn only when getContinueTime
     * is even, and they sit 0.25 above the entity's position plus the scaled look vector.
     */
    private void onContinuityTick(LivingEntity entity, IAbility ability) {
    	// The look vector is normalized and then scaled, so particles always appear 2 blocks ahead
    	// of the entity whatever its pitch.
    	Vector3d look = entity.func_70040_Z().func_72432_b().func_186678_a(2.0D);
    	/* ========================================================== *\
    	 * Shield			
    	\* ========================================================== */
        entity.func_195064_c(new EffectInstance(ModEffects.GUARDING.get(), 2, 5, false, false));
    	/* ========================================================== *\
    	 * Particle Effect			
    	\* ========================================================== */
		if((this.continuousComponent.getContinueTime() % 2) == 0)
			WyHelper.spawnParticleEffect(CartParticleEffects.ARIA_AEGIS.get(), entity, 
					entity.func_226277_ct_() + look.field_72450_a,
					entity.func_226278_cu_() + 0.25D + look.field_72448_b,
					entity.func_226281_cx_() + look.field_72449_c);
    }
    /**
     * Runs when the phase ends. It stops the animation first, then sets the cooldown from the
     * final continue time.
     */
    private void onContinuityEnd(LivingEntity entity, IAbility ability) {
		this.animationComponent.stop(entity);
        // The cooldown grows with how long the shield was held. For example, 50 held gives 200 +
        // 100 = 300.
        super.cooldownComponent.startCooldown(entity, MIN_COOLDOWN + (continuousComponent.getContinueTime() * 2));
    }
    
    /**
     * Any mode other than these two leaves the name and icon unchanged.
     */
    private void onAltModeChange(LivingEntity entity, IAbility ability, Mode mode) {
		// Both the name and the icon change together, so the shown label and picture always
		// describe the same mode.
		if (mode == Mode.ENCHANTMENT) {
			super.setDisplayName(DEFAULT_NAME);
			super.setDisplayIcon(DEFAULT_ICON);
		}
		else if (mode == Mode.ARIA_AEGIS) {
			super.setDisplayName(ALT_NAME);
			super.setDisplayIcon(ALT_ICON);
		}
			
    }
    
    /**
     * Returns true only if at least one level was added, and only then writes the map back to the
     * stack. An unchanged stack is left untouched.
     */
    private static boolean incrementEnchantments(ItemStack stack, Map<Enchantment, Integer> allowed, LivingEntity entity) {
        // The stack's current enchantments are read into a map, edited in place, and written back
        // only at the end.
        Map<Enchantment, Integer> current = EnchantmentHelper.func_82781_a(stack);
        boolean changed = false;
        // Levels already at or above the preset level stay as they are; the loop never lowers a level.
        for (Enchantment enchant : allowed.keySet()) {
            // An enchantment the stack lacks counts as level 0, so its first raise adds it at
            // level 1.
            int level = current.getOrDefault(enchant, 0);
            int max = allowed.get(enchant);
            // With a cap of 3, levels 0, 1 and 2 go up by one, while level 3 or any higher level
            // is skipped.
            if (level < max) {
                current.put(enchant, level + 1);
                changed = true;
            }
        }
        // small chance to add a bonus enchantment the item doesn't have yet
        if (!current.containsKey(Enchantments.field_185296_A) && entity.func_70681_au().nextInt(100) < 3) {
            // nextInt(100) < 3 is true for 0, 1 or 2, a 3-in-100 chance per call. This can make a
            // fully raised item count as changed.
            current.put(Enchantments.field_185296_A, 1);
            changed = true;
        }

        if (changed) {
            // The whole map is written back, so the stack ends up with every existing enchantment
            // plus the raised and added ones.
            EnchantmentHelper.func_82782_a(current, stack);
        }
        // useEvent uses this result to choose between the failure message and the sound plus
        // cooldown.
        return changed;
    }
    
    /**
     * The constants are passed to AltModeComponent as the set of modes. ENCHANTMENT is the
     * starting mode.
     */
    public static enum Mode
    {
        /**
         * Starting mode. A use in this mode edits the held stack's enchantments.
         */
        ENCHANTMENT, 
        /**
         * A use in this mode starts the timed shield phase instead of touching the held item.
         */
        ARIA_AEGIS;
    }
}
