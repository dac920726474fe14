// Stand-in for Minecraft's Attributes (stubs/, see README).
package net.minecraft.world.entity.ai.attributes;

public class Attributes {
    public static final Attribute f_22276_ = new Attribute(20.0D);
    public static final Attribute f_22277_ = new Attribute(32.0D);
}
