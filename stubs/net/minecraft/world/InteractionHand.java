// Stand-in for Minecraft's InteractionHand (stubs/, see README).
package net.minecraft.world;

public enum InteractionHand {
    /**
     * Only MAIN_HAND here; Minecraft also has OFF_HAND.
     */
    MAIN_HAND
}
