// Stand-in for Minecraft's CommonComponents (stubs/, see README).
package net.minecraft.network.chat;

public class CommonComponents {
    public static final Component f_130655_ = new TranslatableComponent("gui.done");
    public static final Component f_130656_ = new TranslatableComponent("gui.cancel");
}
