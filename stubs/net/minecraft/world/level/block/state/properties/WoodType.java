// Stand-in for Minecraft's WoodType (stubs/, see README).
package net.minecraft.world.level.block.state.properties;

public class WoodType {
    private WoodType() {
    }

    public static WoodType create(String name) {
        // The name is dropped; Minecraft's WoodType keeps it.
        return new WoodType();
    }

    public static WoodType m_61844_(WoodType type) {
        return type;
    }
}
