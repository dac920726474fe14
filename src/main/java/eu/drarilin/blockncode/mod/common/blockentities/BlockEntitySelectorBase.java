/*
 * Block entity that holds one enum constant chosen through a selector menu and keeps it in saved
 * and synced tag data. The constructor fixes the starting constant, the menu type and a
 * BlockEntitySelectorType. The menu built in m_7208_ receives the menu type and the selector type.
 * The load method uses the selector type to pick which enum class parses the stored name.
 * setEnumValue replaces the constant and then calls m_6596_ and m_7260_ on f_58857_, and the
 * constant is written by toString under a single key both when saving and in m_5995_.
 */
package eu.drarilin.blockncode.mod.common.blockentities;

import eu.drarilin.blockncode.backend.condition.ConditionStringType;
import eu.drarilin.blockncode.mod.client.screens.buttontypes.ButtonType;
import eu.drarilin.blockncode.mod.client.screens.buttontypes.ConditionBinaryBooleanType;
import eu.drarilin.blockncode.mod.client.screens.buttontypes.ConditionMathBooleanType;
import eu.drarilin.blockncode.mod.client.screens.buttontypes.ConditionParseStringType;
import eu.drarilin.blockncode.mod.client.screens.buttontypes.ConditionUnaryBooleanType;
import eu.drarilin.blockncode.mod.client.screens.buttontypes.DirectionType;
import eu.drarilin.blockncode.mod.client.screens.buttontypes.ExpressionBinaryMathType;
import eu.drarilin.blockncode.mod.client.screens.buttontypes.ExpressionParseStringType;
import eu.drarilin.blockncode.mod.client.screens.buttontypes.ExpressionUnaryMathType;
import eu.drarilin.blockncode.mod.client.screens.buttontypes.ModificationParseBooleanType;
import eu.drarilin.blockncode.mod.client.screens.buttontypes.ModificationParseNumberType;
import eu.drarilin.blockncode.mod.client.screens.buttontypes.ModificationStringType;
import eu.drarilin.blockncode.mod.common.entities.robot.RobotAction;
import eu.drarilin.blockncode.mod.common.menus.MenuSelectorBase;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class BlockEntitySelectorBase<E extends Enum<E>, F extends Enum<F> & ButtonType> extends BlockEntityValueProvider {
    /**
     * Single key under which the constant's text is saved, loaded and sent in m_5995_.
     */
    private final String tagName = "type_tag";
    /**
     * Must not be null when saving or building m_5995_'s tag, since both call toString on it.
     */
    private E enumValue;
    private final MenuType<MenuSelectorBase<F, BlockEntitySelectorBase<E, F>>> menuType;
    /**
     * Must name the same enum as E: the load method casts the parsed constant to E without a
     * check, so a mismatch is not caught there.
     */
    private final BlockEntitySelectorType selectorType;

    public BlockEntitySelectorBase(BlockPos pos, BlockState state, E baseValue, BlockEntityType<?> blockEntityType,
                                   MenuType<MenuSelectorBase<F, BlockEntitySelectorBase<E, F>>> menuType, BlockEntitySelectorType selectorType) {
        super(blockEntityType, pos, state);
        this.enumValue = baseValue;
        this.menuType = menuType;
        this.selectorType = selectorType;
    }

    public E getEnumValue() {
        return enumValue;
    }
    public BlockEntitySelectorType getSelectorType() {
        return selectorType;
    }

    @Nullable
    @Override
    public AbstractContainerMenu m_7208_(int id, Inventory inventory, Player player) {
        return new MenuSelectorBase<>(id, inventory, this.m_58899_(), menuType, this.selectorType);
    }

    public void setEnumValue(E enumValue) {
        this.enumValue = enumValue;
        this.m_6596_();
        // f_58857_ is used here without a check, so the entity has to have it set when this runs;
        // the current state is passed as both old and new, with flag 2.
        this.f_58857_.m_7260_(this.m_58899_(), this.f_58857_.m_8055_(this.m_58899_()), this.f_58857_.m_8055_(this.m_58899_()), 2);
    }

    @Override
    public void onLoad() {
        super.onLoad();
    }

    @Override
    public void invalidateCaps() {
        super.invalidateCaps();
    }

    @Override
    protected void m_183515_(@NotNull CompoundTag tag) {
        // The constant's text is written before the superclass adds its data, and is read back
        // through Enum.valueOf on load.
        tag.m_128359_(tagName, enumValue.toString());
        super.m_183515_(tag);
    }

    @Override
    public void m_142466_(@NotNull CompoundTag nbt) {
        super.m_142466_(nbt);
        // Each case parses the stored text with Enum.valueOf of one enum class, which throws
        // IllegalArgumentException when the text matches no constant of that class; for example a
        // direction selector reads type_tag as a DirectionType name. A selector type with no case
        // here leaves enumValue at the value it already had, such as the constructor's baseValue.
        switch(this.selectorType) {
            case unaryBoolean -> enumValue = (E) Enum.valueOf(ConditionUnaryBooleanType.class, nbt.m_128461_(tagName));
            case binaryBoolean -> enumValue = (E) Enum.valueOf(ConditionBinaryBooleanType.class, nbt.m_128461_(tagName));
            case mathBoolean -> enumValue = (E) Enum.valueOf(ConditionMathBooleanType.class, nbt.m_128461_(tagName));
            case unaryMath -> enumValue = (E) Enum.valueOf(ExpressionUnaryMathType.class, nbt.m_128461_(tagName));
            case binaryMath -> enumValue = (E) Enum.valueOf(ExpressionBinaryMathType.class, nbt.m_128461_(tagName));
            case binaryString -> enumValue = (E) Enum.valueOf(ModificationStringType.class, nbt.m_128461_(tagName));
            case numberToString -> enumValue = (E) Enum.valueOf(ModificationParseNumberType.class, nbt.m_128461_(tagName));
            case booleanToString -> enumValue = (E) Enum.valueOf(ModificationParseBooleanType.class, nbt.m_128461_(tagName));
            case stringToBoolean -> enumValue = (E) Enum.valueOf(ConditionParseStringType.class, nbt.m_128461_(tagName));
            case stringToNumber -> enumValue = (E) Enum.valueOf(ExpressionParseStringType.class, nbt.m_128461_(tagName));
            case stringBoolean -> enumValue = (E) Enum.valueOf(ConditionStringType.class, nbt.m_128461_(tagName));
            case robotInstruction -> enumValue = (E) Enum.valueOf(RobotAction.class, nbt.m_128461_(tagName));
            case direction -> enumValue = (E) Enum.valueOf(DirectionType.class, nbt.m_128461_(tagName));
        }
    }

    @NotNull
    @Override
    public CompoundTag m_5995_() {
        // Starts from an empty tag without calling the superclass, so the synced data is just
        // type_tag.
        CompoundTag tag = new CompoundTag();
        tag.m_128359_(tagName, enumValue.toString());
        return tag;
    }

    @Override
    public Packet<ClientGamePacketListener> m_183216_() {
        return ClientboundBlockEntityDataPacket.m_195640_(this);
    }
}
