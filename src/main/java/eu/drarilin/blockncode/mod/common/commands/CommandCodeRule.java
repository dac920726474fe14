/*
 * Builds the "backend" command tree for a Brigadier dispatcher and implements its handlers. The
 * set-rule subcommands pass an integer or double argument to a WorldCodeCapabilityProvider setter
 * for the level returned by the source's m_81372_, and get-rule reads all four values back.
 * get-sources, clear-all and clear-with-uuid list or remove the CodeRuntime entries held by
 * TickRuntimeHandler.instance. Every handler returns 0.
 */
package eu.drarilin.blockncode.mod.common.commands;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.DoubleArgumentType;
import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;

import eu.drarilin.blockncode.mod.common.TickRuntimeHandler;
import eu.drarilin.blockncode.mod.common.capabilities.WorldCodeCapabilityProvider;
import eu.drarilin.blockncode.runtime.CodeRuntime;

import java.util.HashMap;
import java.util.UUID;

import net.minecraft.ChatFormatting;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.ClickEvent;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.HoverEvent;
import net.minecraft.network.chat.Style;
import net.minecraft.network.chat.TextComponent;

public class CommandCodeRule {
    /**
     * Constructing an instance is what registers the commands; the object keeps no state of its
     * own.
     */
    public CommandCodeRule(CommandDispatcher<CommandSourceStack> dispatcher) {
        // The m_6761_(2) requirement sits on the root literal, so it gates every subcommand
        // beneath it.
        LiteralArgumentBuilder<CommandSourceStack> literalArgumentBuilder = Commands.m_82127_("backend").requires(source -> source.m_6761_(2));
        literalArgumentBuilder
                .then(Commands.m_82127_("set-rule")
                        .then(Commands.m_82127_("codeLength")
                                .then(Commands.m_82129_("value", IntegerArgumentType.integer())
                                        .executes(context -> setMaxCodeLength(context.getSource(), IntegerArgumentType.getInteger(context, "value")))
                                )
                        )
                        .then(Commands.m_82127_("codePerTick")
                                .then(Commands.m_82129_("value", DoubleArgumentType.doubleArg())
                                        .executes(context -> setMaxCodePerTick(context.getSource(), DoubleArgumentType.getDouble(context, "value")))
                                )
                        )
                        .then(Commands.m_82127_("robotRange")
                                .then(Commands.m_82129_("value", IntegerArgumentType.integer())
                                        .executes(context -> setRobotTeleportRange(context.getSource(), IntegerArgumentType.getInteger(context, "value")))
                                )
                        )
                        .then(Commands.m_82127_("robotDelay")
                                .then(Commands.m_82129_("value", DoubleArgumentType.doubleArg())
                                        .executes(context -> setRobotDelayMultiplier(context.getSource(), DoubleArgumentType.getDouble(context, "value")))
                                )
                        )
                ).then(Commands.m_82127_("get-rule")
                        .executes(context -> getRules(context.getSource()))
                ).then(Commands.m_82127_("get-sources")
                        .executes(context -> getSources(context.getSource()))
                ).then(Commands.m_82127_("clear-all")
                        .executes(context -> clearAll(context.getSource()))
                ).then(Commands.m_82127_("clear-with-uuid")
                        .then(Commands.m_82129_("UUID", StringArgumentType.word())
                                .executes(context -> clearWithUUID(context.getSource(), StringArgumentType.getString(context, "UUID")))
                        )
                );
        // Registration happens once the whole tree is built, so every branch is attached when the
        // dispatcher sees the root.
        dispatcher.register(literalArgumentBuilder);
    }

    private int getSources(CommandSourceStack source) {
        // Lines are appended to this empty root component; with no runtimes the message sent is
        // empty.
        TextComponent builder = new TextComponent("");
        HashMap<UUID, CodeRuntime> runtimes = TickRuntimeHandler.instance.getRuntimes();
        // The arrow is built once and appended to every line.
        Component arrow = new TextComponent(" -> ").m_6270_(Style.f_131099_.m_131140_(ChatFormatting.GREEN).m_131136_(true));
        // HashMap iteration order is unspecified, so the listing order can vary between calls.
        for (UUID uuid : runtimes.keySet()) {
            CodeRuntime runtime = runtimes.get(uuid);
            BlockPos starterPos = runtime.getStarterPos();
            // Clicking the bracketed starter position runs a /teleport to its three components,
            // and clicking the UUID copies it for use with clear-with-uuid.
            Component coordinateComponent = new TextComponent("[" + starterPos.m_123341_() + " ," + starterPos.m_123342_() + " ," + starterPos.m_123343_() + "]").m_6270_(Style.f_131099_.m_131144_(new HoverEvent(HoverEvent.Action.f_130831_, new TextComponent("Click to teleport"))).m_131142_(new ClickEvent(ClickEvent.Action.RUN_COMMAND, "/teleport @s " + starterPos.m_123341_() + " " + starterPos.m_123342_() + " " + starterPos.m_123343_())).m_131140_(ChatFormatting.AQUA));
            Component copyComponent = new TextComponent("[" + uuid.toString() + "]").m_6270_(Style.f_131099_.m_131144_(new HoverEvent(HoverEvent.Action.f_130831_, new TextComponent("Click to copy UUID"))).m_131142_(new ClickEvent(ClickEvent.Action.COPY_TO_CLIPBOARD, uuid.toString())).m_131140_(ChatFormatting.AQUA).m_131136_(true));
            builder.m_7220_(coordinateComponent).m_7220_(arrow).m_7220_(copyComponent).m_130946_("\n");
        }
        // The listing and get-rule pass false to m_81354_, while the set and clear confirmations
        // pass true.
        source.m_81354_(builder, false);
        return 0;
    }

    private int clearAll(CommandSourceStack source) {
        // The count comes from clearRuntimes and is echoed straight back in the message.
        int count = TickRuntimeHandler.instance.clearRuntimes();
        source.m_81354_(new TextComponent(count + " runtime(s) were cleared"), true);
        return 0;
    }

    private int clearWithUUID(CommandSourceStack source, String uuid) {
        try {
            // UUID.fromString throws IllegalArgumentException on a malformed string; that is
            // caught below, so the confirmation is only sent once parsing succeeds.
            TickRuntimeHandler.instance.removeRuntime(UUID.fromString(uuid));
        } catch (IllegalArgumentException e) {
            // The parse failure is sent through m_81352_ and the handler returns without touching
            // any runtime.
            source.m_81352_(new TextComponent(uuid + " is not a UUID"));
            return 0;
        }
        source.m_81354_(new TextComponent("runtime with UUID " + uuid + " was cleared"), true);
        return 0;
    }

    private int getRules(CommandSourceStack source) {
        // The four values are each read for the source's m_81372_ level, and getDimName is
        // recomputed for each line of the message.
        source.m_81354_(new TextComponent(
                "Max backend length for DIM " + getDimName(source) + " : " + WorldCodeCapabilityProvider.getMaxCodeLength(source.m_81372_())
                        + "\nMax backend per tick for DIM " + getDimName(source) + " : " + WorldCodeCapabilityProvider.getMaxCodePerTick(source.m_81372_())
                        + "\nMax robot teleportation range for DIM " + getDimName(source) + " : " + WorldCodeCapabilityProvider.getRobotTeleportRange(source.m_81372_())
                        + "\nRobot delay multiplier for DIM " + getDimName(source) + " : " + WorldCodeCapabilityProvider.getRobotDelayMultiplier(source.m_81372_())
        ), false);
        return 0;
    }

    private int setMaxCodeLength(CommandSourceStack source, int value) {
        // The confirmation is sent before the setter runs, so it has already gone out if the
        // setter fails; the three setters below follow the same order.
        source.m_81354_(new TextComponent("Max backend length for DIM " + getDimName(source) + " set to " + value), true);
        WorldCodeCapabilityProvider.setMaxCodeLength(source.m_81372_(), value);
        return 0;
    }

    private int setMaxCodePerTick(CommandSourceStack source, double value) {
        source.m_81354_(new TextComponent("Max backend per tick for DIM " + getDimName(source) + " set to " + value), true);
        WorldCodeCapabilityProvider.setMaxCodePerTick(source.m_81372_(), value);
        return 0;
    }

    private int setRobotTeleportRange(CommandSourceStack source, int value) {
        source.m_81354_(new TextComponent("Max robot teleport range for DIM " + getDimName(source) + " set to " + value), true);
        WorldCodeCapabilityProvider.setRobotTeleportRange(source.m_81372_(), value);
        return 0;
    }

    private int setRobotDelayMultiplier(CommandSourceStack source, double value) {
        source.m_81354_(new TextComponent("Robot delay multiplier for DIM " + getDimName(source) + " set to " + value), true);
        WorldCodeCapabilityProvider.setRobotDelayMultiplier(source.m_81372_(), value);
        return 0;
    }

    private String getDimName(CommandSourceStack source) {
        // Provides the text shown after "DIM" in every rule message, built from the source's
        // m_81372_ level through m_46472_ and m_135782_.
        return source.m_81372_().m_46472_().m_135782_().toString();
    }
}
