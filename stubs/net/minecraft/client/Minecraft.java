// Stand-in for Minecraft's client (stubs/, see README): the one client with its player and current screen.
package net.minecraft.client;

import javax.annotation.Nullable;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.player.LocalPlayer;

public class Minecraft {
    private static final Minecraft instance = new Minecraft();

    public final Options f_91066_ = new Options();
    public final KeyboardHandler f_91068_ = new KeyboardHandler();
    public final Font f_91062_ = new Font();
    @Nullable
    public LocalPlayer f_91074_;
    @Nullable
    public Screen f_91080_;

    public static Minecraft m_91087_() {
        return instance;
    }

    public void m_91152_(@Nullable Screen screen) {
        this.f_91080_ = screen;
        if (screen != null) {
            // The size is always 427 by 240 here, where the game passes the window's scaled size.
            screen.m_6575_(this, 427, 240);
        }
    }
}
