// Stand-in for Minecraft's Options (stubs/, see README): the key bindings the screens read.
package net.minecraft.client;

import com.mojang.blaze3d.platform.InputConstants;

public class Options {
    public final KeyMapping f_92092_ = new KeyMapping(InputConstants.m_84827_(69, 0));
    public final KeyMapping f_92094_ = new KeyMapping(InputConstants.m_84827_(81, 0));
    public final KeyMapping f_92097_ = new KeyMapping(InputConstants.UNKNOWN);
}
