/*
 * Carries three coordinates sent as ints. messageConsumer checks the sender's open menu on the
 * main thread, then lets the subclass's setPosition decide which robot field receives them.
 */
package eu.drarilin.blockncode.mod.common.network;

import eu.drarilin.blockncode.mod.common.menus.MenuRobotBase;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;

/**
 * Base of the robot screens' messages: a position set on the robot whose menu the sender has open.
 */
public abstract class RobotPositionMessage {
    protected final int x;
    protected final int y;
    protected final int z;

    protected RobotPositionMessage(int x, int y, int z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    protected abstract void setPosition(MenuRobotBase menu);

    public void encode(FriendlyByteBuf buf) {
        buf.writeInt(x);
        buf.writeInt(y);
        buf.writeInt(z);
    }

    public static void messageConsumer(RobotPositionMessage msg, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            ServerPlayer sender = ctx.get().getSender();
            // The open menu f_36096_ must be a MenuRobotBase with a robot attached. Menus built
            // from a buffer have no robot, so they are skipped.
            if (sender != null && sender.f_36096_ instanceof MenuRobotBase menu && menu.getRobot() != null) {
                // The m_82554_ value between the two m_20182_ results must be at most 10. For
                // example, 10 passes and 10.01 does not.
                if (sender.m_20182_().m_82554_(menu.getRobot().m_20182_()) <= 10) {
                    msg.setPosition(menu);
                }
            }
        });
        // Marked handled whether or not the checks pass.
        ctx.get().setPacketHandled(true);
    }
}
