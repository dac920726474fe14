// Stand-in for Forge's Event (stubs/, see README).
package net.minecraftforge.eventbus.api;

public class Event {
}
