// Stand-in for blaze3d's InputConstants (stubs/, see README): keys by key code.
package com.mojang.blaze3d.platform;

public class InputConstants {
    public static final Key UNKNOWN = new Key(-1);

    public static Key m_84827_(int keyCode, int scanCode) {
        return new Key(keyCode == -1 ? scanCode : keyCode);
    }

    public record Key(int value) {
    }
}
