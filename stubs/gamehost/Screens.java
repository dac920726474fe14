// Stand-in's own part (stubs/, see README): the player's side of screens, as the example and the tests drive it.
//   Screen current()                                 the open screen, or null
//   <W extends AbstractWidget> W widget(Class<W> type, int index)    the index-th widget of that type on the open screen
//   <W extends AbstractWidget> W widget(Class<W> type, String text)  the widget of that type whose message reads text, e.g.
//                                                    widget(Button.class, "gui.done") (Done/Cancel read "gui.done"/"gui.cancel")
//   void type(EditBox box, String text)              select all and delete (Ctrl+A, Backspace), then type text char by char
//   void press(AbstractButton button)                press a Button, or move a CycleButton to its next value
//   void click(int slot), shiftClick(int slot)       click or shift-click a slot of the open menu (the carried stack moves)
package gamehost;

import java.util.stream.Stream;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.AbstractButton;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.inventory.ClickType;

public final class Screens {
    private Screens() {
    }

    public static Screen current() {
        return Minecraft.m_91087_().f_91080_;
    }

    public static <W extends AbstractWidget> W widget(Class<W> type, int index) {
        return widgets(type).skip(index).findFirst().orElseThrow(() -> new IllegalStateException("No " + type.getSimpleName() + " " + index + " on " + current()));
    }

    public static <W extends AbstractWidget> W widget(Class<W> type, String text) {
        return widgets(type).filter(widget -> widget.m_6035_().getString().equals(text)).findFirst()
                .orElseThrow(() -> new IllegalStateException("No " + type.getSimpleName() + " '" + text + "' on " + current()));
    }

    private static <W extends AbstractWidget> Stream<W> widgets(Class<W> type) {
        return current().m_6702_().stream().filter(type::isInstance).map(type::cast);
    }

    public static void type(EditBox box, String text) {
        box.m_7933_(65, 0, 2);
        box.m_7933_(259, 0, 0);
        text.chars().forEach(c -> box.m_5534_((char) c, 0));
    }

    public static void press(AbstractButton button) {
        button.m_5691_();
    }

    public static void click(int slot) {
        clickSlot(slot, ClickType.PICKUP);
    }

    public static void shiftClick(int slot) {
        clickSlot(slot, ClickType.QUICK_MOVE);
    }

    // what the server does with the client's click: the player's open menu handles it
    private static void clickSlot(int slot, ClickType clickType) {
        // This goes straight to the server player's menu, while the game first applies the click
        // to the client's menu and sends it in a packet.
        ServerPlayer player = Minecraft.m_91087_().f_91074_.serverPlayer;
        player.f_36096_.m_150399_(slot, 0, clickType, player);
    }
}
