// Stand-in for xyz.pixelatedw.mineminenomi.blocks.traps.TrapAbilityBlock (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.blocks.traps;

import java.util.function.Supplier;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.DamageSource;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/**
 * A block an ability places that traps the entities inside it: an entity that fails check is
 * slowed, given the potion effect and hurt by the damage dealt.
 */
public class TrapAbilityBlock extends Block
{
    private double horizontalFallSpeed = 1.0D;
    private double verticalFallSpeed = 1.0D;
    private DamageSource damageSource = DamageSource.field_76376_m;
    private int damageDealt;
    private Supplier<EffectInstance> potionEffect;

    public TrapAbilityBlock(AbstractBlock.Properties properties)
    {
        super(properties);
    }

    public Block getBlock()
    {
        return this;
    }

    public void setHorizontalFallSpeed(double speed)
    {
        this.horizontalFallSpeed = speed;
    }

    public void setVerticalFallSpeed(double speed)
    {
        this.verticalFallSpeed = speed;
    }

    public void setDamageSource(DamageSource source)
    {
        this.damageSource = source;
    }

    public void setDamageDealt(int damage)
    {
        this.damageDealt = damage;
    }

    public void setPotionEffect(Supplier<EffectInstance> effect)
    {
        this.potionEffect = effect;
    }

    /**
     * True when the entity is not trapped by this block (by default nobody is spared).
     */
    public boolean check(LivingEntity entity)
    {
        return false;
    }

    @Override
    public void func_196262_a(BlockState state, World world, BlockPos pos, Entity entity)
    {
        if (!(entity instanceof LivingEntity) || this.check((LivingEntity) entity))
            return;
        LivingEntity living = (LivingEntity) entity;
        living.func_213317_d(living.func_213322_ci().func_216372_d(this.horizontalFallSpeed, this.verticalFallSpeed, this.horizontalFallSpeed));
        if (this.potionEffect != null)
            living.func_195064_c(this.potionEffect.get());
        if (this.damageDealt > 0)
            living.func_70097_a(this.damageSource, this.damageDealt);
    }
}
