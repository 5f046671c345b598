// Stand-in for net.minecraft.entity.ai.attributes.AttributeModifier (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.entity.ai.attributes;

import java.util.UUID;

public class AttributeModifier
{
    private final double amount;
    private final AttributeModifier.Operation operation;
    private final String name;
    private final UUID id;

    public AttributeModifier(String name, double amount, AttributeModifier.Operation operation)
    {
        // Derives the id from the name's UTF-8 bytes, so two modifiers built with the same name
        // share one id and count as equal; Minecraft gives each such modifier a random UUID.
        this(UUID.nameUUIDFromBytes(name.getBytes(java.nio.charset.StandardCharsets.UTF_8)), name, amount, operation);
    }

    public AttributeModifier(UUID id, String name, double amount, AttributeModifier.Operation operation)
    {
        this.id = id;
        this.name = name;
        this.amount = amount;
        this.operation = operation;
    }

    public UUID func_111167_a()
    {
        return this.id;
    }

    public String func_111166_b()
    {
        return this.name;
    }

    public AttributeModifier.Operation func_220375_c()
    {
        return this.operation;
    }

    public double func_111164_d()
    {
        return this.amount;
    }

    @Override
    public boolean equals(Object o)
    {
        return o instanceof AttributeModifier && ((AttributeModifier) o).id.equals(this.id);
    }

    @Override
    public int hashCode()
    {
        return this.id.hashCode();
    }

    @Override
    public String toString()
    {
        return "AttributeModifier{amount=" + this.amount + ", operation=" + this.operation + ", name='" + this.name + "', id=" + this.id + "}";
    }

    public enum Operation
    {
        ADDITION,
        MULTIPLY_BASE,
        MULTIPLY_TOTAL;
    }
}
