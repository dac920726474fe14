// Stand-in for Minecraft's GameEvent (stubs/, see README); game events are not listened to here.
package net.minecraft.world.level.gameevent;

public class GameEvent {
    public static final GameEvent f_157794_ = new GameEvent();
    public static final GameEvent f_157797_ = new GameEvent();
    public static final GameEvent f_157810_ = new GameEvent();
}
