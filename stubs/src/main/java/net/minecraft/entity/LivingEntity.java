// Stand-in for net.minecraft.entity.LivingEntity (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.entity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.annotation.Nullable;

import com.google.common.collect.Multimap;

import net.minecraft.entity.ai.attributes.Attribute;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.AttributeModifierManager;
import net.minecraft.entity.ai.attributes.AttributeModifierMap;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.ai.attributes.GlobalEntityTypeAttributes;
import net.minecraft.entity.ai.attributes.ModifiableAttributeInstance;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ItemStack;
import net.minecraft.loot.LootContext;
import net.minecraft.loot.LootParameterSets;
import net.minecraft.loot.LootParameters;
import net.minecraft.loot.LootTable;
import net.minecraft.potion.Effect;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Hand;
import net.minecraft.util.HandSide;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.RayTraceContext;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingEquipmentChangeEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.living.PotionEvent;
import xyz.pixelatedw.mineminenomi.api.effects.ITransmisibleByProximityEffect;

public abstract class LivingEntity extends Entity
{
    private final AttributeModifierManager attributes;
    private final Map<Effect, EffectInstance> activePotionsMap = new LinkedHashMap<>();
    private final Map<EquipmentSlotType, ItemStack> equipment = new EnumMap<>(EquipmentSlotType.class);
    private final Map<EquipmentSlotType, ItemStack> lastEquipment = new EnumMap<>(EquipmentSlotType.class);
    private final Map<EquipmentSlotType, Multimap<Attribute, AttributeModifier>> equipmentModifiers = new EnumMap<>(EquipmentSlotType.class);
    private float health;
    private float absorption;
    protected boolean field_70729_aU;
    public int field_70725_aQ;
    public int field_70172_ad;
    public int field_70737_aN;
    public int field_70738_aO;
    protected float field_110153_bc;
    public boolean field_82175_bq;
    public Hand field_184622_au = Hand.MAIN_HAND;
    public int field_110158_av;
    public float field_70733_aJ;
    public float field_70702_br;
    public float field_70701_bs;
    public float field_191988_bg;
    public float field_70761_aq;
    public float field_70760_ar;
    public float field_70759_as;
    public float field_70758_at;
    public float renderYawOffset;
    protected boolean field_70703_bu;
    @Nullable
    private LivingEntity revengeTarget;
    private int revengeTimer;
    @Nullable
    private LivingEntity lastAttackedEntity;
    @Nullable
    protected PlayerEntity field_70717_bb;
    @Nullable
    private DamageSource lastDamageSource;
    private Hand activeHand;
    private ItemStack activeItemStack = ItemStack.field_190927_a;
    protected int field_184628_bn;
    private int ticksElytraFlying;
    private boolean onLadder;
    private float aiMoveSpeed;

    protected LivingEntity(EntityType<? extends LivingEntity> type, World world)
    {
        super(type, world);
        AttributeModifierMap map = type != null ? GlobalEntityTypeAttributes.func_233835_a_(type) : null;
        this.attributes = new AttributeModifierManager(map != null ? map : func_233639_cI_().func_233813_a_());
        this.health = this.func_110138_aP();
    }

    public static AttributeModifierMap.MutableAttribute func_233639_cI_()
    {
        return AttributeModifierMap.func_233803_a_().func_233814_a_(Attributes.field_233818_a_).func_233814_a_(Attributes.field_233820_c_).func_233814_a_(Attributes.field_233821_d_).func_233814_a_(Attributes.field_233826_i_).func_233814_a_(Attributes.field_233827_j_).func_233814_a_(net.minecraftforge.common.ForgeMod.SWIM_SPEED.get());
    }

    // ---- attributes ----

    public AttributeModifierManager func_233645_dx_()
    {
        return this.attributes;
    }

    @Nullable
    public ModifiableAttributeInstance func_110148_a(Attribute attribute)
    {
        return this.attributes.func_233779_a_(attribute);
    }

    @Nullable
    public ModifiableAttributeInstance getAttribute(Attribute attribute)
    {
        return this.func_110148_a(attribute);
    }

    public double func_233637_b_(Attribute attribute)
    {
        return this.attributes.func_233795_c_(attribute);
    }

    // ---- health ----

    public float func_110143_aJ()
    {
        return this.health;
    }

    public float getHealth()
    {
        return this.func_110143_aJ();
    }

    public void func_70606_j(float health)
    {
        this.health = Math.max(0.0F, Math.min(health, this.func_110138_aP()));
    }

    public float func_110138_aP()
    {
        ModifiableAttributeInstance max = this.func_110148_a(Attributes.field_233818_a_);
        return max != null ? (float) max.func_111126_e() : 20.0F;
    }

    public float getMaxHealth()
    {
        return this.func_110138_aP();
    }

    public void func_70691_i(float amount)
    {
        // Unlike Forge, no LivingHealEvent is posted, so listeners cannot change or cancel
        // healing.
        if (this.func_110143_aJ() > 0.0F)
            this.func_70606_j(this.func_110143_aJ() + amount);
    }

    public float func_110139_bj()
    {
        return this.absorption;
    }

    public void func_110149_m(float amount)
    {
        this.absorption = Math.max(0.0F, amount);
    }

    @Override
    public boolean func_70089_S()
    {
        return super.func_70089_S() && this.func_110143_aJ() > 0.0F;
    }

    public boolean func_233643_dh_()
    {
        return this.func_110143_aJ() <= 0.0F;
    }

    // ---- hurting and dying ----

    @Override
    public boolean func_70097_a(DamageSource source, float amount)
    {
        if (MinecraftForge.EVENT_BUS.post(new LivingAttackEvent(this, source, amount)))
            return false;
        if (this.func_180431_b(source) || this.field_70170_p.field_72995_K || this.func_233643_dh_())
            return false;
        if (source.func_76347_k() && this.func_70644_a(net.minecraft.potion.Effects.field_76426_n))
            return false;
        // Unlike Minecraft, there is no shield block, no knockback from the attacker and no totem
        // save; within the first 10 of 20 resistance ticks only the excess over the last hit
        // lands, e.g. 6 after 4 deals 2.
        boolean fullHit = true;
        if (this.field_70172_ad > 10)
        {
            if (amount <= this.field_110153_bc)
                return false;
            this.func_70665_d(source, amount - this.field_110153_bc);
            this.field_110153_bc = amount;
            fullHit = false;
        }
        else
        {
            this.field_110153_bc = amount;
            this.field_70172_ad = 20;
            this.func_70665_d(source, amount);
            this.field_70738_aO = 10;
            this.field_70737_aN = this.field_70738_aO;
        }
        Entity attacker = source.func_76346_g();
        if (attacker instanceof LivingEntity)
        {
            this.func_70604_c((LivingEntity) attacker);
            ((LivingEntity) attacker).func_130011_c(this);
        }
        if (attacker instanceof PlayerEntity)
            this.field_70717_bb = (PlayerEntity) attacker;
        if (fullHit)
            this.field_70133_I = true;
        this.lastDamageSource = source;
        if (this.func_233643_dh_())
            this.func_70645_a(source);
        return true;
    }

    // Applies the damage after Forge's hurt event: absorption first, then health.
    protected void func_70665_d(DamageSource source, float amount)
    {
        if (this.func_180431_b(source))
            return;
        LivingHurtEvent event = new LivingHurtEvent(this, source, amount);
        if (MinecraftForge.EVENT_BUS.post(event))
            return;
        amount = event.getAmount();
        if (!source.func_76363_c())
        {
            // Armour takes a share of the hit: up to 80% at 20 points, less the harder the hit against its toughness.
            ModifiableAttributeInstance armorInstance = this.func_110148_a(Attributes.field_233826_i_);
            ModifiableAttributeInstance toughnessInstance = this.func_110148_a(Attributes.field_233827_j_);
            float armor = armorInstance != null ? (float) armorInstance.func_111126_e() : 0.0F;
            float toughness = toughnessInstance != null ? (float) toughnessInstance.func_111126_e() : 0.0F;
            // E.g. armour 10, toughness 0, damage 8: max(2, 10 - 4) = 6 points, so 8 × 0.76 = 6.08
            // gets through.
            float points = Math.min(20.0F, Math.max(armor / 5.0F, armor - amount / (2.0F + toughness / 4.0F)));
            amount *= 1.0F - points / 25.0F;
        }
        // Unlike Minecraft, neither Resistance nor protection enchantments reduce the hit and no
        // LivingDamageEvent is posted; 6 damage on 4 absorption leaves 0 absorption and takes 2
        // health.
        if (amount <= 0.0F)
            return;
        float afterAbsorption = Math.max(amount - this.func_110139_bj(), 0.0F);
        this.func_110149_m(this.func_110139_bj() - (amount - afterAbsorption));
        if (afterAbsorption != 0.0F)
            this.func_70606_j(this.func_110143_aJ() - afterAbsorption);
    }

    public void func_70645_a(DamageSource cause)
    {
        if (MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(this, cause)))
            return;
        if (!this.field_70729_aU)
        {
            this.field_70729_aU = true;
            // Unlike Minecraft, death drops only the loot table, with no experience, equipment
            // drops or LivingDropsEvent, and any earlier player hit counts, not just one within
            // 100 ticks.
            if (!this.field_70170_p.field_72995_K)
                this.func_213354_a(cause, this.field_70717_bb != null);
            this.func_213301_b(Pose.DYING);
        }
    }

    // The mob's loot table: its type's default one unless the mob names another.
    public ResourceLocation func_213346_cF()
    {
        return this.func_200600_R().func_220348_g();
    }

    // Rolls the loot table on death and drops what it gives; a player who hit the mob counts as its killer.
    protected void func_213354_a(DamageSource source, boolean attackedRecently)
    {
        LootTable table = this.field_70170_p.func_73046_m().func_200249_aQ().func_186521_a(this.func_213346_cF());
        LootContext.Builder builder = new LootContext.Builder((ServerWorld) this.field_70170_p).func_216015_a(LootParameters.field_216281_a, this);
        if (attackedRecently && this.field_70717_bb != null)
            builder.func_216015_a(LootParameters.field_216282_b, this.field_70717_bb);
        table.func_216113_a(builder.func_216022_a(LootParameterSets.field_216263_d)).forEach(this::func_199701_a_);
    }

    protected void func_70609_aI()
    {
        this.field_70725_aQ++;
        if (this.field_70725_aQ >= 20 && !this.field_70170_p.field_72995_K)
            this.func_70106_y();
    }

    @Nullable
    public LivingEntity func_70643_av()
    {
        return this.revengeTarget;
    }

    public void func_70604_c(@Nullable LivingEntity target)
    {
        this.revengeTarget = target;
        this.revengeTimer = this.field_70173_aa;
    }

    public int func_142015_aE()
    {
        return this.revengeTimer;
    }

    @Nullable
    public LivingEntity func_110144_aD()
    {
        return this.lastAttackedEntity;
    }

    public void func_130011_c(Entity entity)
    {
        this.lastAttackedEntity = entity instanceof LivingEntity ? (LivingEntity) entity : null;
    }

    public boolean func_70652_k(Entity target)
    {
        this.func_130011_c(target);
        return false;
    }

    public boolean func_213336_c(LivingEntity target)
    {
        return true;
    }

    public void func_233627_a_(float strength, double ratioX, double ratioZ)
    {
        ModifiableAttributeInstance resistance = this.func_110148_a(Attributes.field_233820_c_);
        // Unlike Forge, no LivingKnockBackEvent is posted first; e.g. strength 0.4 against 0.5
        // resistance pushes with 0.2.
        strength = (float) ((double) strength * (1.0D - (resistance != null ? resistance.func_111126_e() : 0.0D)));
        if (strength > 0.0F)
        {
            this.field_70160_al = true;
            Vector3d motion = this.func_213322_ci();
            Vector3d push = new Vector3d(ratioX, 0.0D, ratioZ).func_72432_b().func_186678_a(strength);
            this.func_213293_j(motion.x / 2.0D - push.x, this.func_233570_aj_() ? Math.min(0.4D, motion.y / 2.0D + (double) strength) : motion.y, motion.z / 2.0D - push.z);
        }
    }

    // Seen when no block stands between this one's eyes and the other's eyes.
    public boolean func_70685_l(Entity other)
    {
        if (other.field_70170_p != this.field_70170_p)
            return false;
        Vector3d from = new Vector3d(this.func_226277_ct_(), this.func_226280_cw_(), this.func_226281_cx_());
        Vector3d to = new Vector3d(other.func_226277_ct_(), other.func_226280_cw_(), other.func_226281_cx_());
        return this.field_70170_p.func_217299_a(new RayTraceContext(from, to, RayTraceContext.BlockMode.COLLIDER, RayTraceContext.FluidMode.NONE, this)).func_216346_c() == RayTraceResult.Type.MISS;
    }

    // A living entity stands in the way of projectiles and rays until it is removed.
    @Override
    public boolean func_70067_L()
    {
        return !this.field_70128_L;
    }

    public boolean func_70617_f_()
    {
        // Unlike Minecraft, which checks the block at the entity's position, this reads a flag
        // nothing sets, so it is always false.
        return this.onLadder;
    }

    public boolean func_70648_aU()
    {
        return false;
    }

    public boolean func_230270_dK_()
    {
        return false;
    }

    public boolean func_184613_cA()
    {
        return false;
    }

    public boolean func_204805_cN()
    {
        return false;
    }

    public float func_205015_b(float partialTicks)
    {
        return 0.0F;
    }

    public boolean func_70631_g_()
    {
        return false;
    }

    public boolean func_70613_aW()
    {
        return !this.field_70170_p.field_72995_K;
    }

    @Override
    public void func_181013_g(float yaw)
    {
        this.field_70761_aq = yaw;
    }

    public void func_70659_e(float speed)
    {
        this.aiMoveSpeed = speed;
    }

    public int func_184599_cB()
    {
        return this.ticksElytraFlying;
    }

    // ---- effects ----

    public Collection<EffectInstance> func_70651_bq()
    {
        return this.activePotionsMap.values();
    }

    public boolean func_70644_a(Effect effect)
    {
        return this.activePotionsMap.containsKey(effect);
    }

    @Nullable
    public EffectInstance func_70660_b(Effect effect)
    {
        return this.activePotionsMap.get(effect);
    }

    public boolean func_70687_e(EffectInstance effect)
    {
        // Unlike Minecraft, every effect applies: undead are not spared regeneration or poison and
        // no PotionApplicableEvent is posted.
        return true;
    }

    public boolean func_195064_c(EffectInstance effect)
    {
        if (!this.func_70687_e(effect))
            return false;
        EffectInstance old = this.activePotionsMap.get(effect.func_188419_a());
        MinecraftForge.EVENT_BUS.post(new PotionEvent.PotionAddedEvent(this, old, effect));
        if (old == null)
        {
            this.activePotionsMap.put(effect.func_188419_a(), effect);
            effect.func_188419_a().func_111185_a(this, this.func_233645_dx_(), effect.func_76458_c());
            return true;
        }
        if (old.func_199308_a(effect))
        {
            old.func_188419_a().func_111187_a(this, this.func_233645_dx_(), old.func_76458_c());
            old.func_188419_a().func_111185_a(this, this.func_233645_dx_(), old.func_76458_c());
            return true;
        }
        return false;
    }

    public boolean addPotionEffect(EffectInstance effect)
    {
        return this.func_195064_c(effect);
    }

    public boolean addEffect(EffectInstance effect)
    {
        return this.func_195064_c(effect);
    }

    @Nullable
    public EffectInstance func_184596_c(@Nullable Effect effect)
    {
        EffectInstance removed = this.activePotionsMap.remove(effect);
        if (removed != null)
            removed.func_188419_a().func_111187_a(this, this.func_233645_dx_(), removed.func_76458_c());
        return removed;
    }

    public boolean func_195063_d(Effect effect)
    {
        return this.func_184596_c(effect) != null;
    }

    protected void func_70679_bo()
    {
        Iterator<Effect> it = new ArrayList<>(this.activePotionsMap.keySet()).iterator();
        while (it.hasNext())
        {
            Effect effect = it.next();
            EffectInstance instance = this.activePotionsMap.get(effect);
            if (instance == null)
                continue;
            if (!instance.func_76455_a(this, () -> {}))
            {
                if (!MinecraftForge.EVENT_BUS.post(new PotionEvent.PotionExpiryEvent(this, instance)))
                    this.func_184596_c(effect);
            }
            else if (effect instanceof ITransmisibleByProximityEffect && !this.field_70170_p.field_72995_K)
                this.transmitByProximity(instance);
        }
    }

    // The host's proximity diseases: while it runs, the carrier gives it (as it stands now) to each
    // living entity within the disease's distance that does not have it yet.
    private void transmitByProximity(EffectInstance instance)
    {
        // Minecraft's LivingEntity spreads no effect by proximity; here, with distance 3, the box
        // grows 3 each way and only those within squared distance 9 catch it.
        ITransmisibleByProximityEffect disease = (ITransmisibleByProximityEffect) instance.func_188419_a();
        if (!disease.isTransmisibleByProximity())
            return;
        double distance = disease.poximityTransmisionDistance();
        for (LivingEntity other : this.field_70170_p.func_175647_a(LivingEntity.class, this.func_174813_aQ().func_186662_g(distance),
            e -> e != this && e.func_70089_S() && !e.func_70644_a(instance.func_188419_a()) && e.func_70068_e(this) <= distance * distance))
            other.func_195064_c(new EffectInstance(instance));
    }

    // ---- equipment and hands ----

    public ItemStack func_184582_a(EquipmentSlotType slot)
    {
        ItemStack stack = this.equipment.get(slot);
        return stack != null ? stack : ItemStack.field_190927_a;
    }

    public void func_184201_a(EquipmentSlotType slot, ItemStack stack)
    {
        this.equipment.put(slot, stack);
    }

    public ItemStack func_184586_b(Hand hand)
    {
        return this.func_184582_a(hand == Hand.MAIN_HAND ? EquipmentSlotType.MAINHAND : EquipmentSlotType.OFFHAND);
    }

    public void func_184611_a(Hand hand, ItemStack stack)
    {
        this.func_184201_a(hand == Hand.MAIN_HAND ? EquipmentSlotType.MAINHAND : EquipmentSlotType.OFFHAND, stack);
    }

    public ItemStack func_184614_ca()
    {
        return this.func_184586_b(Hand.MAIN_HAND);
    }

    public ItemStack func_184592_cb()
    {
        return this.func_184586_b(Hand.OFF_HAND);
    }

    public ItemStack getMainHandItem()
    {
        return this.func_184614_ca();
    }

    public ItemStack getHeldItemMainhand()
    {
        return this.func_184614_ca();
    }

    public ItemStack getHeldItemOffhand()
    {
        return this.func_184592_cb();
    }

    public HandSide func_184591_cq()
    {
        return HandSide.RIGHT;
    }

    public HandSide getMainArm()
    {
        return this.func_184591_cq();
    }

    public boolean func_184587_cr()
    {
        return this.activeHand != null;
    }

    public Hand func_184600_cs()
    {
        return this.activeHand != null ? this.activeHand : Hand.MAIN_HAND;
    }

    public ItemStack func_184607_cu()
    {
        return this.activeItemStack;
    }

    public int func_184612_cw()
    {
        return this.func_184587_cr() ? this.activeItemStack.func_77988_m() - this.field_184628_bn : 0;
    }

    public int func_184605_cv()
    {
        return this.field_184628_bn;
    }

    public void func_184598_c(Hand hand)
    {
        ItemStack stack = this.func_184586_b(hand);
        // Unlike Forge, starting and releasing a use post no LivingEntityUseItemEvent, so
        // listeners cannot change the duration or stop the release.
        if (!stack.func_190926_b() && !this.func_184587_cr())
        {
            this.activeHand = hand;
            this.activeItemStack = stack;
            this.field_184628_bn = stack.func_77988_m();
        }
    }

    // The player lets go of a held use: the item's release step (bows and guns fire there), then the use ends.
    public void func_184597_cx()
    {
        if (!this.activeItemStack.func_190926_b())
            this.activeItemStack.func_77973_b().func_77615_a(this.activeItemStack, this.field_70170_p, this, this.func_184605_cv());
        this.func_184602_cy();
    }

    public void func_184602_cy()
    {
        this.activeHand = null;
        this.activeItemStack = ItemStack.field_190927_a;
        this.field_184628_bn = 0;
    }

    public void func_213334_d(Hand hand)
    {
    }

    public void func_213361_c(EquipmentSlotType slot)
    {
    }

    public void sendBreakAnimation(EquipmentSlotType slot)
    {
        this.func_213361_c(slot);
    }

    public void broadcastBreakEvent(EquipmentSlotType slot)
    {
        this.func_213361_c(slot);
    }

    public void swingArm(Hand hand, boolean updateSelf)
    {
        this.func_226292_a_(hand, updateSelf);
    }

    public ItemStack getItemInHand(Hand hand)
    {
        return this.func_184586_b(hand);
    }

    @Override
    public void func_70034_d(float yaw)
    {
        this.field_70759_as = yaw;
    }

    public CreatureAttribute func_70668_bt()
    {
        return CreatureAttribute.field_223222_a_;
    }

    public void func_184609_a(Hand hand)
    {
        this.func_226292_a_(hand, false);
    }

    public void func_226292_a_(Hand hand, boolean updateSelf)
    {
        // Swing length is fixed at 6 ticks here, where Minecraft varies it with Haste and Mining
        // Fatigue, and the held item's swing hook is not asked; a new swing restarts only once the
        // counter reaches 3.
        if (!this.field_82175_bq || this.field_110158_av >= 3 || this.field_110158_av < 0)
        {
            this.field_110158_av = -1;
            this.field_82175_bq = true;
            this.field_184622_au = hand;
        }
    }

    protected void func_82168_bl()
    {
        if (this.field_82175_bq)
        {
            this.field_110158_av++;
            if (this.field_110158_av >= 6)
            {
                this.field_110158_av = 0;
                this.field_82175_bq = false;
            }
        }
        else
            this.field_110158_av = 0;
        this.field_70733_aJ = (float) this.field_110158_av / 6.0F;
    }

    // ---- movement ----

    public void func_70637_d(boolean jumping)
    {
        this.field_70703_bu = jumping;
    }

    public float func_70689_ay()
    {
        // Unlike Minecraft, which returns the speed last passed to func_70659_e, this reads the
        // movement speed attribute.
        return (float) this.func_233637_b_(Attributes.field_233821_d_);
    }

    // Moves by the motion, then slows it; off the ground, gravity pulls it down (0.08 a tick) unless it has none.
    public void func_213352_e(Vector3d travelVector)
    {
        // Unlike Minecraft, the travel vector is ignored, there is no fluid, ladder or
        // slipperiness handling and gravity is a fixed 0.08; e.g. still in air, vertical motion
        // becomes -0.08 × 0.98 = -0.0784.
        this.func_213315_a(MoverType.SELF, this.func_213322_ci());
        double gravity = this.func_233570_aj_() || this.func_189652_ae() ? 0.0D : 0.08D;
        this.func_213317_d(this.func_213322_ci().func_72441_c(0.0D, -gravity, 0.0D).func_216372_d(0.91D, 0.98D, 0.91D));
    }

    // ---- ticking ----

    @Override
    public void func_70071_h_()
    {
        if (MinecraftForge.EVENT_BUS.post(new LivingEvent.LivingUpdateEvent(this)))
            return;
        this.updateEquipment();
        super.func_70071_h_();
        this.func_82168_bl();
        this.func_70636_d();
        this.field_70760_ar = this.field_70761_aq;
        this.field_70758_at = this.field_70759_as;
    }

    @Override
    public void func_70030_z()
    {
        super.func_70030_z();
        if (this.field_70172_ad > 0)
            this.field_70172_ad--;
        if (this.field_70737_aN > 0)
            this.field_70737_aN--;
        if (this.func_233643_dh_())
            this.func_70609_aI();
        this.func_70679_bo();
        this.updateActiveHand();
    }

    // A slot whose stack changed since the last tick posts Forge's equipment change first (listeners may
    // still write to the new stack); then the modifiers the old stack gave come off and the new one's go on.
    private void updateEquipment()
    {
        for (EquipmentSlotType slot : EquipmentSlotType.values())
        {
            ItemStack last = this.lastEquipment.getOrDefault(slot, ItemStack.field_190927_a);
            ItemStack now = this.func_184582_a(slot);
            // Unlike Minecraft, which compares stack contents, this compares identity, so an
            // in-place change goes unseen and an equal new copy counts as a change.
            if (now == last || now.func_190926_b() && last.func_190926_b())
                continue;
            MinecraftForge.EVENT_BUS.post(new LivingEquipmentChangeEvent(this, slot, last, now));
            Multimap<Attribute, AttributeModifier> old = this.equipmentModifiers.remove(slot);
            if (old != null)
                old.forEach((attribute, modifier) ->
                {
                    ModifiableAttributeInstance instance = this.func_110148_a(attribute);
                    if (instance != null)
                        instance.func_111124_b(modifier);
                });
            Multimap<Attribute, AttributeModifier> given = now.func_111283_C(slot);
            given.forEach((attribute, modifier) ->
            {
                ModifiableAttributeInstance instance = this.func_110148_a(attribute);
                if (instance != null)
                {
                    instance.func_111124_b(modifier);
                    instance.func_233767_b_(modifier);
                }
            });
            this.equipmentModifiers.put(slot, given);
            this.lastEquipment.put(slot, now);
        }
    }

    // The use goes on while the hand holds the same stack; at 0 the item finishes its use and its result takes the hand.
    private void updateActiveHand()
    {
        if (!this.func_184587_cr())
            return;
        Hand hand = this.func_184600_cs();
        // Unlike Minecraft, the same object is required, not just an equal item, and the item's
        // use tick and Forge's tick and finish events are skipped; a 32-tick use finishes 32 ticks
        // after it starts.
        if (this.func_184586_b(hand) != this.activeItemStack)
        {
            this.func_184602_cy();
            return;
        }
        if (this.field_184628_bn > 0 && --this.field_184628_bn == 0 && !this.field_70170_p.field_72995_K)
        {
            ItemStack used = this.activeItemStack;
            ItemStack result = used.func_77973_b().func_77654_b(used, this.field_70170_p, this);
            if (result != used)
                this.func_184611_a(hand, result);
            this.func_184602_cy();
        }
    }

    public void func_70636_d()
    {
        // Unlike Minecraft, no AI, jumping or 0.98 input damping runs before travel.
        this.func_213352_e(new Vector3d(this.field_70702_br, this.field_70701_bs, this.field_191988_bg));
    }
}
