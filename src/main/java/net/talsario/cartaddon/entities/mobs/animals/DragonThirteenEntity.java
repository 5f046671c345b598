package net.talsario.cartaddon.entities.mobs.animals;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.ai.attributes.AttributeModifierMap;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.ai.goal.HurtByTargetGoal;
import net.minecraft.entity.ai.goal.LookAtGoal;
import net.minecraft.entity.ai.goal.LookRandomlyGoal;
import net.minecraft.entity.ai.goal.NearestAttackableTargetGoal;
import net.minecraft.entity.ai.goal.SwimGoal;
import net.minecraft.entity.ai.goal.WaterAvoidingRandomWalkingGoal;
import net.minecraft.entity.monster.IMob;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.Hand;
import net.minecraft.world.World;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.talsario.cartaddon.entities.mobs.goals.abilities.dragonthirteen.DragonBashWrapperGoal;
import net.talsario.cartaddon.entities.mobs.goals.abilities.dragonthirteen.DragonBiteWrapperGoal;
import net.talsario.cartaddon.entities.mobs.goals.abilities.dragonthirteen.DragonFireballWrapperGoal;
import net.talsario.cartaddon.entities.mobs.goals.abilities.dragonthirteen.DragonSlamWrapperGoal;
import net.talsario.cartaddon.entities.mobs.goals.abilities.dragonthirteen.DragonTailSpinWrapperGoal;

import xyz.pixelatedw.mineminenomi.entities.mobs.OPEntity;
import xyz.pixelatedw.mineminenomi.entities.mobs.goals.ImprovedMeleeAttackGoal;
import xyz.pixelatedw.mineminenomi.init.ModAttributes;

/**
 * Dragon Number Thirteen, the dragon spawned at the dragon spawn structure. A big hostile melee mob
 * that bites, bashes, slams, spins its tail and breathes fireballs through the dragonthirteen
 * wrapper goals. Like SeaKingEntity it opens its jaw on every swing at a target; the model reads
 * getBiteAnimationProgress for that.
 */
public class DragonThirteenEntity extends OPEntity implements IMob
{

    private int clientBiteTime;

    public DragonThirteenEntity(EntityType type, World world)
    {
        super(type, world);
    }

    /**
     * The goals are set here and not in an initBoss, since the dragon comes from a spawner.
     */
    @Override
    protected void func_184651_r()
    {
        this.field_70714_bg.func_75776_a(0, new SwimGoal(this));
        this.field_70714_bg.func_75776_a(1, new ImprovedMeleeAttackGoal(this, 1.2D, true));
        // The ability goals rank below movement and melee, at priority 3.
        this.field_70714_bg.func_75776_a(3, new DragonBiteWrapperGoal(this));
        this.field_70714_bg.func_75776_a(3, new DragonBashWrapperGoal(this));
        this.field_70714_bg.func_75776_a(3, new DragonSlamWrapperGoal(this));
        this.field_70714_bg.func_75776_a(3, new DragonTailSpinWrapperGoal(this));
        this.field_70714_bg.func_75776_a(3, new DragonFireballWrapperGoal(this));
        this.field_70714_bg.func_75776_a(5, new WaterAvoidingRandomWalkingGoal(this, 0.8D));
        this.field_70714_bg.func_75776_a(6, new LookAtGoal(this, PlayerEntity.class, 16.0F));
        this.field_70714_bg.func_75776_a(7, new LookRandomlyGoal(this));
        this.field_70715_bh.func_75776_a(1, new HurtByTargetGoal(this));
        this.field_70715_bh.func_75776_a(2, new NearestAttackableTargetGoal<PlayerEntity>(this, PlayerEntity.class, true));
    }

    public static AttributeModifierMap.MutableAttribute createAttributes()
    {
        return OPEntity.createAttributes()
                .func_233815_a_(Attributes.field_233819_b_, 64.0D)
                .func_233815_a_(Attributes.field_233821_d_, 0.3D)
                .func_233815_a_(Attributes.field_233823_f_, 30.0D)
                .func_233815_a_(Attributes.field_233818_a_, 900.0D)
                .func_233815_a_(Attributes.field_233826_i_, 20.0D)
                .func_233815_a_(Attributes.field_233820_c_, 1.0D)
                .func_233815_a_(ModAttributes.ATTACK_RANGE.get(), 3.0D);
    }

    @Override
    public void func_70636_d()
    {
        super.func_70636_d();
        if (this.field_70170_p.field_72995_K && this.clientBiteTime > 0)
            this.clientBiteTime--;
    }

    @OnlyIn(Dist.CLIENT)
    @Override
    public void func_70103_a(byte id)
    {
        // 100 must match the byte sent at the swing. It restarts the bite timer at 20.
        if (id == 100)
            this.clientBiteTime = 20;
        else
            super.func_70103_a(id);
    }

    /**
     * 0 right after a bite, reaching 1 when the bite timer has run out.
     */
    @OnlyIn(Dist.CLIENT)
    public float getBiteAnimationProgress(float partialTicks)
    {
        return (20 - this.clientBiteTime + partialTicks) / 20.0F;
    }

    @Override
    public void func_226292_a_(Hand hand, boolean updateSelf)
    {
        // The bite event is only sent while there is a target.
        if (this.func_70638_az() != null)
            this.field_70170_p.func_72960_a(this, (byte) 100);

        super.func_226292_a_(hand, updateSelf);
    }
}
