// Stand-in for Minecraft's SignBlockEntity (stubs/, see README): four lines of text.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.world.level.block.state.BlockState;

public class SignBlockEntity extends BlockEntity {
    private final Component[] messages = {new TextComponent(""), new TextComponent(""), new TextComponent(""), new TextComponent("")};

    public SignBlockEntity(BlockPos pos, BlockState state) {
        super(BlockEntityType.f_58924_, pos, state);
    }

    public Component m_155706_(int line, boolean filtered) {
        // Ignores filtered; Minecraft then returns the filtered line.
        return messages[line];
    }

    public void m_59732_(int line, Component message) {
        messages[line] = message;
    }

    @Override
    public void m_142466_(CompoundTag tag) {
        super.m_142466_(tag);
        for (int i = 0; i < 4; i++) {
            messages[i] = new TextComponent(tag.m_128461_("Text" + (i + 1)));
        }
    }

    @Override
    protected void m_183515_(CompoundTag tag) {
        super.m_183515_(tag);
        for (int i = 0; i < 4; i++) {
            // Plain text; Minecraft saves each line as component JSON.
            tag.m_128359_("Text" + (i + 1), messages[i].getString());
        }
    }
}
