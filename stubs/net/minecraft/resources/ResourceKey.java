// Stand-in for Minecraft's ResourceKey (stubs/, see README).
package net.minecraft.resources;

public class ResourceKey<T> {
    private final ResourceLocation registryName;
    private final ResourceLocation location;

    private ResourceKey(ResourceLocation registryName, ResourceLocation location) {
        this.registryName = registryName;
        this.location = location;
    }

    public static <T> ResourceKey<T> m_135785_(ResourceKey<?> registry, ResourceLocation location) {
        // Keys are not interned here as they are in the game, so two keys with equal names are
        // still unequal.
        return new ResourceKey<>(registry.location, location);
    }

    public static <T> ResourceKey<T> m_135788_(ResourceLocation registryName) {
        return new ResourceKey<>(new ResourceLocation("root"), registryName);
    }

    public ResourceLocation m_135782_() {
        return location;
    }

    @Override
    public String toString() {
        return "ResourceKey[" + registryName + " / " + location + "]";
    }
}
