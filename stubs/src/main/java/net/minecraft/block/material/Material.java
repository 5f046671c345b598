// Stand-in for net.minecraft.block.material.Material (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.block.material;

public final class Material
{
    public static final Material field_151579_a = new Material(MaterialColor.AIR, false, false, false, true, false);
    public static final Material field_151586_h = new Material(MaterialColor.AIR, true, false, false, true, false);
    public static final Material field_151581_o = new Material(MaterialColor.AIR, false, false, false, true, false);
    public static final Material field_151573_f = solid();
    public static final Material field_151574_g = solid();
    public static final Material field_151575_d = solid();
    public static final Material field_151576_e = solid();
    public static final Material field_151577_b = solid();
    public static final Material field_151578_c = solid();
    public static final Material field_151588_w = solid();
    public static final Material field_151592_s = solid();
    public static final Material field_151594_q = solid();
    public static final Material field_175972_I = solid();

    private final MaterialColor color;
    private final boolean liquid;
    private final boolean solid;
    private final boolean blocksMovement;
    private final boolean replaceable;
    private final boolean opaque;

    public Material(MaterialColor color, boolean liquid, boolean solid, boolean blocksMovement, boolean replaceable, boolean opaque)
    {
        this.color = color;
        this.liquid = liquid;
        this.solid = solid;
        this.blocksMovement = blocksMovement;
        this.replaceable = replaceable;
        this.opaque = opaque;
    }

    private static Material solid()
    {
        // Every predefined material here, these and the three above, has the colour
        // MaterialColor.AIR, unlike Minecraft, where most materials carry their own map colour.
        return new Material(MaterialColor.AIR, false, true, true, false, true);
    }

    public boolean func_76224_d()
    {
        return this.liquid;
    }

    public boolean func_76220_a()
    {
        return this.solid;
    }

    public boolean func_76230_c()
    {
        return this.blocksMovement;
    }

    public boolean func_76222_j()
    {
        return this.replaceable;
    }

    public boolean func_76218_k()
    {
        return this.opaque;
    }

    public static class Builder
    {
        private final MaterialColor color;
        private boolean solid = true;
        private boolean blocksMovement = true;
        private boolean opaque = true;

        public Builder(MaterialColor color)
        {
            this.color = color;
        }

        public Material.Builder func_200502_b()
        {
            this.solid = false;
            this.blocksMovement = false;
            this.opaque = false;
            return this;
        }

        public Material func_200506_i()
        {
            return new Material(this.color, false, this.solid, this.blocksMovement, false, this.opaque);
        }
    }
}
