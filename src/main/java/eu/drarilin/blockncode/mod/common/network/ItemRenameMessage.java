/*
 * Carries a new variable name, which the consumer writes into the tag of the VariableItemBase that
 * the sender holds in EquipmentSlot.MAINHAND.
 */
package eu.drarilin.blockncode.mod.common.network;

import eu.drarilin.blockncode.mod.common.items.VariableItemBase;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.network.NetworkEvent;

public class ItemRenameMessage {
    private final String name;

    public ItemRenameMessage(String name) {
        this.name = name;
    }

    public static ItemRenameMessage decode(FriendlyByteBuf buf) {
        return new ItemRenameMessage(buf.m_130277_());
    }

    public void encode(FriendlyByteBuf buf) {
        buf.m_130070_(name);
    }

    public static void messageConsumer(ItemRenameMessage msg, Supplier<NetworkEvent.Context> ctx) {
        // Deferred with enqueueWork so the stack is changed on the main thread rather than the
        // network thread.
        ctx.get().enqueueWork(() -> {
            ServerPlayer sender = ctx.get().getSender();
            // A null sender means there is no player to act for, and the message is then ignored.
            if (sender != null) {
                ItemStack itemStack = sender.m_6844_(EquipmentSlot.MAINHAND);
                // Any other held item is left unchanged.
                if (itemStack.m_41720_() instanceof VariableItemBase) {
                    // The name goes under the key variable_name in the compound that m_41784_
                    // returns.
                    itemStack.m_41784_().m_128359_("variable_name", msg.name);
                }
            }
        });
        ctx.get().setPacketHandled(true);
    }
}
