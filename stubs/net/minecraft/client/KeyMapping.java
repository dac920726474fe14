// Stand-in for Minecraft's KeyMapping (stubs/, see README): a key binding.
package net.minecraft.client;

import com.mojang.blaze3d.platform.InputConstants;

public class KeyMapping {
    private final InputConstants.Key key;

    public KeyMapping(InputConstants.Key key) {
        this.key = key;
    }

    public boolean isActiveAndMatches(InputConstants.Key keyCode) {
        // The key conflict context and modifiers are not checked here, unlike in Forge's.
        return !InputConstants.UNKNOWN.equals(keyCode) && keyCode.equals(this.key);
    }
}
