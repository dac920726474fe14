// Stand-in for Forge's NetworkRegistry (stubs/, see README): makes the mod's message channel.
package net.minecraftforge.network;

import java.util.function.Predicate;
import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.simple.SimpleChannel;

public class NetworkRegistry {
    // The client and the server are the same game here, so they always accept each other's version.
    public static SimpleChannel newSimpleChannel(ResourceLocation name, Supplier<String> networkProtocolVersion, Predicate<String> clientAcceptedVersions, Predicate<String> serverAcceptedVersions) {
        // Ignores the name, which Forge registers.
        return new SimpleChannel();
    }
}
