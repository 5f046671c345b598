/*
 * Keeps a voltage stack count from 0 to 4 for one ability, shows it as lightning sparks around the
 * user, and shows it as a number on a client-side gauge. Stacks rise in three ways: manual use,
 * periodic server-side regeneration, and automatic charging while the Volt Amaru morph is active.
 * A charging Raigo blocks manual use and regeneration. Other abilities read the stacks through
 * needVoltage, maxVoltage and getMultiplier, and removing the ability clears them. addEnergy
 * pushes the ability's data to the owning player by packet, and save and load carry the count in
 * NBT.
 */
package net.talsario.cartaddon.abilities.goroextra;

import com.mojang.blaze3d.matrix.MatrixStack;

import java.awt.Color;
import java.text.DecimalFormat;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.talsario.cartaddon.init.CartI18n;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.abilities.goro.ElThorAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityUseResult;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.GaugeComponent;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.api.helpers.RendererHelper;
import xyz.pixelatedw.mineminenomi.api.math.VectorHelper;
import xyz.pixelatedw.mineminenomi.api.util.Interval;
import xyz.pixelatedw.mineminenomi.config.ClientConfig;
import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityDataCapability;
import xyz.pixelatedw.mineminenomi.entities.LightningDischargeEntity;
import xyz.pixelatedw.mineminenomi.init.ModMorphs;
import xyz.pixelatedw.mineminenomi.init.ModResources;
import xyz.pixelatedw.mineminenomi.packets.server.ability.SUpdatePassiveAbilityDataPacket;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;
import xyz.pixelatedw.mineminenomi.wypi.WyNetwork;

/**
 * Voltage is kept in the field energy of each user's own instance, capped at MAX_ENERGY (4), and
 * saved with the ability's data for the client gauge.
 */
public class VoltageUpAbility extends Ability {

	private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "volt_up", 
		ImmutablePair.of("Releases a Cool Ball, stacking up to 3 combined Weather Balls.", null));
	
	private static final ResourceLocation DEFAULT_ICON = new ResourceLocation("mineminenomi", "textures/abilities/volt_up.png");
	private static final ResourceLocation ALT_ICON = new ResourceLocation("mineminenomi", "textures/abilities/alts/volt_up.png");

	/**
	 * Registered core whose factory builds a fresh instance per user, so every stack, interval and
	 * cooldown below belongs to one entity.
	 */
	public static final AbilityCore<VoltageUpAbility> INSTANCE = new AbilityCore.Builder<VoltageUpAbility>("Volt Up", AbilityCategory.DEVIL_FRUITS, VoltageUpAbility::new)
			.addDescriptionLine(DESCRIPTION)
			.addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE)
			.build();
	/**
	 * Ticker for the spark effect; each time it fires, one discharge is spawned per full stack.
	 */
	private final Interval dischargeInterval;
	public float energy = 0F;
	private final float MAX_ENERGY = 4F;
	/**
	 * Ticker for the automatic stack gain that only runs while the Volt Amaru morph is active.
	 */
	private final Interval rechargeInterval;

	public final CooldownComponent cooldownComponent = new CooldownComponent(this);
	
	/**
	 * Static, so every instance shares it; renderGauge reassigns it on each draw before use, so no
	 * stale value carries over.
	 */
	private static ResourceLocation displayIcon;
	
	/**
	 * Ticker for passive regeneration, which is slower and separate from the morph-driven
	 * recharge.
	 */
	private Interval energyRegenerationInterval = new Interval(100);

	
	public VoltageUpAbility(AbilityCore<VoltageUpAbility> core) {
		super(core);
		this.setDisplayIcon(DEFAULT_ICON);
		if (ClientConfig.INSTANCE.isGoroBlue()) {
			this.setDisplayIcon(ALT_ICON);
		}
		
        // The gauge is attached only on the client side; the server instance never has a renderer.
        if (super.isClientSide()) {
            GaugeComponent gaugeComponent = new GaugeComponent(this, (player, matrixStack, posX, posY, ability) -> {
                renderGauge(player, matrixStack, posX, posY, (VoltageUpAbility) ability);
            });
            this.addComponents(gaugeComponent);
        }
		
		this.isNew = true;
		
		this.dischargeInterval = new Interval(4);
		this.rechargeInterval = new Interval(20);

		// The cooldown component must be registered so that voltUp's startCooldown calls take
		// effect and isOnCooldown can gate onUseEvent.
		this.addComponents(this.cooldownComponent);

		this.addUseEvent(this::onUseEvent);
		this.addTickEvent((entity, ability) -> this.onTickEvent(entity, ability));
		this.addRemoveEvent(this::onRemove);

	}
	
    /**
     * Manual activation, checked in order: a charging Raigo refuses with a chat message, a full
     * count refuses with another message, and a running cooldown silently does nothing.
     */
    private void onUseEvent(LivingEntity entity, IAbility ability)
    {
    	if (this.isRaigoActive(entity)) { 		
    		entity.func_145747_a(new StringTextComponent("This ability cannot be used when Raigo is active!"), entity.func_110124_au());
    		return;
    	}
		
		// Exact float comparison works because addEnergy, voltUp and the tick clamp all hold
		// energy at or below 4, so a full count is stored as exactly 4.
		if (energy == MAX_ENERGY) {
			entity.func_145747_a(new StringTextComponent("You already have max voltage!"), entity.func_110124_au());
			return;
		}
        if (!cooldownComponent.isOnCooldown())
        {
            voltUp(entity,this);
        }
    }
    
    /**
     * Runs every tick on both sides, in this order: regenerate stacks, clamp, draw sparks, then
     * apply the morph recharge.
     */
    private void onTickEvent(LivingEntity entity, IAbility ability) {
		
		// Stacks Regen
		if (!entity.field_70170_p.field_72995_K && energyRegenerationInterval.canTick()) {
			if (!this.isRaigoActive(entity)) {
				addEnergy(entity, 1D);
			}
		}
		
    	// Safety clamp for values raised above the cap by means other than addEnergy, such as a
    	// loaded NBT value.
    	if (energy >= MAX_ENERGY) {
    		energy = MAX_ENERGY;
    	}
    	
    	// Each threshold adds a spark at its own body offset, so the spark count equals the whole
    	// stack count. For example, 2.5 stacks gives two sparks: one at the near right shoulder
    	// and one higher up on the right. The third and fourth sparks mirror these on the left
    	// through negative sideways offsets.
    	if (dischargeInterval.canTick()) {
    		if (energy >= 1F) {
    			float multi = 1F;
            	Vector3d pos = VectorHelper.calculateRotationBasedOffsetPosition(entity.func_213303_ch(),entity.field_70761_aq,0.55,1.6,-0.15);
            	// While the morph is active, multi becomes 1.25, so length grows from 0.1 to 0.125
            	// and size from 0.2 to 0.25.
            	if (ModMorphs.VOLT_AMARU.get().isActive(entity)) {
            		multi = multi + 0.25F;
            	}
            	LightningDischargeEntity discharge = new LightningDischargeEntity(entity, pos.field_72450_a,pos.field_72448_b,pos.field_72449_c,entity.field_70177_z,entity.field_70125_A);
                discharge.setAliveTicks(5);
                discharge.setLightningLength(0.1F * multi);
                discharge.setColor(Color.WHITE);
                discharge.setOutlineColor(ClientConfig.INSTANCE.isGoroBlue() ? ElThorAbility.BLUE_THUNDER : ElThorAbility.YELLOW_THUNDER);
                discharge.setRenderTransparent();
                discharge.setDetails(20);
                discharge.setDensity(30);
                discharge.setSize(0.2F * multi);
                discharge.setSkipSegments(1);
                entity.field_70170_p.func_217376_c(discharge);
    		}
			
    		if (energy >= 2F) {
            	Vector3d pos = VectorHelper.calculateRotationBasedOffsetPosition(entity.func_213303_ch(),entity.field_70761_aq,0.35,2.1,-0.15);
            	float multi = 1F;
            	if (ModMorphs.VOLT_AMARU.get().isActive(entity)) {
            		multi = multi + 0.25F;
            	}
            	LightningDischargeEntity discharge = new LightningDischargeEntity(entity, pos.field_72450_a,pos.field_72448_b,pos.field_72449_c,entity.field_70177_z,entity.field_70125_A);
                discharge.setAliveTicks(5);
                discharge.setLightningLength(0.1F * multi);
                discharge.setColor(Color.WHITE);
                discharge.setOutlineColor(ClientConfig.INSTANCE.isGoroBlue() ? ElThorAbility.BLUE_THUNDER : ElThorAbility.YELLOW_THUNDER);
                discharge.setRenderTransparent();
                discharge.setDetails(20);
                discharge.setDensity(30);
                discharge.setSize(0.2F * multi);
                discharge.setSkipSegments(1);
                entity.field_70170_p.func_217376_c(discharge);
            }
			if (energy >= 3F) {
            	Vector3d pos = VectorHelper.calculateRotationBasedOffsetPosition(entity.func_213303_ch(),entity.field_70761_aq,-0.35,2.1,-0.15);
            	float multi = 1F;
            	if (ModMorphs.VOLT_AMARU.get().isActive(entity)) {
            		multi = multi + 0.25F;
            	}
            	LightningDischargeEntity discharge = new LightningDischargeEntity(entity, pos.field_72450_a,pos.field_72448_b,pos.field_72449_c,entity.field_70177_z,entity.field_70125_A);
                discharge.setAliveTicks(5);
                discharge.setLightningLength(0.1F * multi);
                discharge.setColor(Color.WHITE);
                discharge.setOutlineColor(ClientConfig.INSTANCE.isGoroBlue() ? ElThorAbility.BLUE_THUNDER : ElThorAbility.YELLOW_THUNDER);
                discharge.setRenderTransparent();
                discharge.setDetails(20);
                discharge.setDensity(30);
                discharge.setSize(0.2F * multi);
                discharge.setSkipSegments(1);
                entity.field_70170_p.func_217376_c(discharge);
            }
			if (energy >= 4F) {
				Vector3d pos = VectorHelper.calculateRotationBasedOffsetPosition(entity.func_213303_ch(),entity.field_70761_aq,-0.55,1.6,-0.15);
            	float multi = 1F;
            	if (ModMorphs.VOLT_AMARU.get().isActive(entity)) {
            		multi = multi + 0.25F;
            	}
            	LightningDischargeEntity discharge = new LightningDischargeEntity(entity, pos.field_72450_a,pos.field_72448_b,pos.field_72449_c,entity.field_70177_z,entity.field_70125_A);
                discharge.setAliveTicks(5);
                discharge.setLightningLength(0.1F * multi);
                discharge.setColor(Color.WHITE);
                discharge.setOutlineColor(ClientConfig.INSTANCE.isGoroBlue() ? ElThorAbility.BLUE_THUNDER : ElThorAbility.YELLOW_THUNDER);
                discharge.setRenderTransparent();
                discharge.setDetails(20);
                discharge.setDensity(30);
                discharge.setSize(0.2F * multi);
                discharge.setSkipSegments(1);
                entity.field_70170_p.func_217376_c(discharge);
			}
		}

        // While the morph is active, each recharge tick grants a stack through voltUp. That
        // bypasses the Raigo check and the cooldown gate used by manual use, although voltUp still
        // restarts the 10-tick cooldown.
        if (ModMorphs.VOLT_AMARU.get().isActive(entity) && rechargeInterval.canTick()) {
            voltUp(entity,this);
        }
	}

    
    /**
     * Adds exactly one stack and starts a 10-tick cooldown. At the cap it only re-clamps, so no
     * cooldown starts. Example: 3 becomes 4 with a cooldown, then 4 stays 4 without one. No sync
     * packet is sent here.
     */
    public void voltUp(final LivingEntity entity, IAbility ability) {
        if(energy >= MAX_ENERGY) {
            energy = MAX_ENERGY;
            return;
        }
        
        energy = energy + 1;
        cooldownComponent.startCooldown(entity, 10);
    }
    
	/**
	 * Clamps the sum into 0 to 4, so negative amounts can drain stacks without going below zero.
	 * Example: 3.5 + 1 gives 4, and 1 - 2 gives 0. Only players receive the data packet, since the
	 * packet targets a PlayerEntity.
	 */
	public void addEnergy(final LivingEntity entity, double amount) {
		this.energy = (float) MathHelper.func_151237_a(energy + amount, 0D, MAX_ENERGY);
		if (entity instanceof PlayerEntity) {
			WyNetwork.sendTo(new SUpdatePassiveAbilityDataPacket(entity, this), ((PlayerEntity) entity));
		}
	}
	
	/**
	 * Zeroes the stacks and starts a 30-tick cooldown, which blocks manual use right after a
	 * reset.
	 */
	public void clearStacks(final LivingEntity entity, IAbility ability) {
		energy = 0;
		ReworkedVariAbility variAbility = AbilityDataCapability.get(entity).getEquippedAbility(ReworkedVariAbility.INSTANCE);
		cooldownComponent.startCooldown(entity, 30);
	}
    
    /**
     * Shared precondition for other abilities. It fails when this ability isn't equipped or holds
     * less than one stack, and the failure message names the ability that asked.
     */
    public static AbilityUseResult needVoltage(LivingEntity entity, IAbility ability)
    {
        VoltageUpAbility voltUp = AbilityDataCapability.get(entity).getEquippedAbility(INSTANCE);
        if(voltUp != null && voltUp.energy >= 1F)
            return AbilityUseResult.success();
        return AbilityUseResult.fail(new TranslationTextComponent(CartI18n.ABILITY_MESSAGE_NEED_VOLTAGE, ability.getDisplayName()));
    }
    
    /**
     * Same as needVoltage, but it requires the full four stacks.
     */
    public static AbilityUseResult maxVoltage(LivingEntity entity, IAbility ability)
    {
        VoltageUpAbility voltUp = AbilityDataCapability.get(entity).getEquippedAbility(INSTANCE);
        if(voltUp != null && voltUp.energy >= 4F)
            return AbilityUseResult.success();
        return AbilityUseResult.fail(new TranslationTextComponent(CartI18n.ABILITY_MESSAGE_NEED_MAX_VOLTAGE, ability.getDisplayName()));
    }
    
	@Override
	public CompoundNBT save(CompoundNBT nbt) {
		// The parent data is written first and the energy key is added to the same compound, so
		// both travel together.
		nbt = super.save(nbt);
		nbt.func_74776_a("energy", this.energy);
		return nbt;
	}

	@Override
	public void load(CompoundNBT nbt) {
		super.load(nbt);
		// If the key is missing, getFloat returns 0, so old or empty data starts with no stacks.
		this.energy = nbt.func_74760_g("energy");
	}

	private void onRemove(LivingEntity entity, IAbility ability) {
		this.clearStacks(entity, this);
	}
	
    /**
     * Draws a 32 by 32 icon 38 pixels above the given position, then centres the stack count on
     * the icon by subtracting half the text width from posX + 15.
     */
    @OnlyIn(Dist.CLIENT)
    private void renderGauge(PlayerEntity player, MatrixStack matrixStack, int posX, int posY, final VoltageUpAbility ability)
    {
        Minecraft mc = Minecraft.func_71410_x();
        mc.func_110434_K().func_110577_a(ModResources.WIDGETS);
        
		displayIcon = DEFAULT_ICON;
		if (ClientConfig.INSTANCE.isGoroBlue()) {
			displayIcon = ALT_ICON;
		}
		
        RendererHelper.drawIcon(displayIcon, matrixStack, posX, posY - 38, 0, 32, 32);
        
        // The pattern drops the fraction and rounds half-even, so 2.5 displays as 2 and 3.5 as 4.
        DecimalFormat energyFormat = new DecimalFormat("#0");
        String energy = energyFormat.format(ability.energy);
        WyHelper.drawStringWithBorder(mc.field_71466_p, matrixStack, energy, posX + 15 - mc.field_71466_p.func_78256_a(energy) / 2, posY - 25, Color.WHITE.getRGB());

    }
    
    /**
     * Maps whole stack counts to quarter steps of the full effect. Any other value, including
     * fractions such as 1.5, falls through to 1.0.
     */
    public float getMultiplier() {   	
    	if (energy == 0) { return 0.0F; }
    	if (energy == 1) { return 0.25F; }
    	if (energy == 2) { return 0.5F; }
    	if (energy == 3) { return 0.75F; }
    	else {
    		return 1.0F;
    	}
    } 
    
    /**
     * Counts as active only when the Raigo ability is equipped and currently charging; merely
     * having it equipped doesn't block anything.
     */
    private boolean isRaigoActive(LivingEntity entity) {
    	ReworkedRaigoAbility raigoAbility = AbilityDataCapability.get(entity).getEquippedAbility(ReworkedRaigoAbility.INSTANCE);
    	return (raigoAbility != null && raigoAbility.isCharging());
    }
	
}
