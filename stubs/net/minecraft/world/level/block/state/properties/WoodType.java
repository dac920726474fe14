// Stand-in for Minecraft's WoodType (stubs/, see README).
package net.minecraft.world.level.block.state.properties;

public class WoodType {
    private final String name;

    private WoodType(String name) {
        this.name = name;
    }

    public static WoodType create(String name) {
        return new WoodType(name);
    }

    public static WoodType m_61844_(WoodType type) {
        return type;
    }

    public String m_61846_() {
        return name;
    }
}
