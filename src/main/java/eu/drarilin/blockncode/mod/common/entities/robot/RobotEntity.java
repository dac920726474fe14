/*
 * Defines a robot mob that carries out one scripted action at a time, driven by RobotControl
 * requests and a code start block. setActionData turns a request into a RobotActionData relative
 * to the robot's current block. m_8119_ then performs that action on a counter throttled by the
 * world's delay multiplier, and queues a wait after every move, place or break. Once that wait
 * ends the robot returns to standby, and standby activates the code block again with the robot's
 * surroundings. Two synchronized positions, the standby code block and the chest used as
 * inventory, are shared by placing, breaking, standby, the menu, saving and loading.
 */
package eu.drarilin.blockncode.mod.common.entities.robot;

import eu.drarilin.blockncode.mod.common.ModItems;
import eu.drarilin.blockncode.mod.common.blocks.code.BlockCodeStart;
import eu.drarilin.blockncode.mod.common.capabilities.WorldCodeCapabilityProvider;
import eu.drarilin.blockncode.mod.common.menus.MenuProviderRobot;
import eu.drarilin.blockncode.mod.common.menus.robot.RobotData;

import java.util.List;
import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.ChestBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.ForgeHooks;
import net.minecraftforge.common.util.BlockSnapshot;
import net.minecraftforge.event.ForgeEventFactory;
import net.minecraftforge.items.CapabilityItemHandler;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.network.NetworkHooks;

import org.jetbrains.annotations.NotNull;

public class RobotEntity extends Mob {

    /**
     * Current action plus its target and number; it is not written by m_7380_ and is reset to
     * standby in m_7378_, so a pending action does not survive a reload.
     */
    private RobotActionData actionData = RobotActionData.standby(RobotAction.standby);
    /**
     * Position of the code start block activated in standby; it and the container position default
     * to BlockPos.f_121853_ in m_8097_ and are written into the synchronized entity data so both
     * sides see them.
     */
    private static final EntityDataAccessor<BlockPos> robotStandByPos = SynchedEntityData.m_135353_(RobotEntity.class, EntityDataSerializers.f_135038_);
    /**
     * Position of the chest that supplies blocks for placing, and receives drops and the tool for
     * breaking.
     */
    private static final EntityDataAccessor<BlockPos> robotContainerPos = SynchedEntityData.m_135353_(RobotEntity.class, EntityDataSerializers.f_135038_);
    public RobotEntity(EntityType<? extends Mob> entityType, Level level) {
        super(entityType, level);
    }

    /**
     * Centers the robot on the block by adding 0.5 on x and z while keeping y; the cast to
     * ServerLevel means it must only run server side, which m_8119_ checks before calling it.
     */
    private void teleport(BlockPos blockPos) {
        super.m_6021_(blockPos.m_123341_() + 0.5D, blockPos.m_123342_(), blockPos.m_123343_() + 0.5D);
        m_5496_(SoundEvents.f_11852_, 1.0F, 1.0F);
        ((ServerLevel)this.f_19853_).m_8767_(ParticleTypes.f_123777_, this.f_19854_, this.f_19855_, this.f_19856_, 0, this.f_19854_, this.f_19855_, this.f_19856_,0);
    }

    /**
     * Translates a control request into the next action, keeping previousAction so that the later
     * standby can report it; a standby request leaves the current action untouched.
     */
    public void setActionData(RobotControl robotControl) {
        final RobotAction previousAction = actionData.previousAction();
        final int maxTeleportRange = WorldCodeCapabilityProvider.getRobotTeleportRange(f_19853_);
        switch (robotControl.action()){
            case standby:
                break;
            case waiting:
                // Waits are clamped to one tick period of the robot; with a multiplier of 1.5 the
                // minimum is 30, so a request of 10 waits until counter + 30 while a request of 50
                // waits until counter + 50.
                final int minimumDelay = (int)(20 * WorldCodeCapabilityProvider.getRobotDelayMultiplier(f_19853_));
                if(robotControl.data() < minimumDelay){
                    this.actionData = RobotActionData.waiting(f_19797_ + minimumDelay,  previousAction);
                } else {
                    this.actionData = RobotActionData.waiting(f_19797_ + robotControl.data(),  previousAction);
                }
                break;
            case moving:
                // The distance is clamped to 0..range; with a range of 16, a request of 50 moves
                // 16 blocks and a request of -3 gives 0, which targets the robot's own block.
                this.actionData = RobotActionData.moving(new BlockPos(m_20182_()).m_5484_(robotControl.direction(), Math.max(Math.min(robotControl.data(),maxTeleportRange),0)));
                break;
            case placing:
                // The target is the single neighbouring block in the requested direction, and the
                // data is the chest slot to take from.
                this.actionData = RobotActionData.placing(new BlockPos(m_20182_()).m_142300_(robotControl.direction()), robotControl.data());
                break;
            case breaking:
                // Breaking targets the neighbouring block in the requested direction.
                this.actionData = RobotActionData.breaking(new BlockPos(m_20182_()).m_142300_(robotControl.direction()), robotControl.data());
                break;
            case disassemble:
                this.actionData = RobotActionData.disassemble();
                break;
        }
    }

    /**
     * Runs the current action once every delay ticks on the server; each move, place or break ends
     * by scheduling a wait of one delay period, after which the robot is back in standby and
     * reactivates its code block.
     */
    @Override
    public void m_8119_() {
        super.m_8119_();
        // A multiplier of 0.02 gives 20 * 0.02 = 0.4, which truncates to 0, so the delay is raised
        // to 1 to keep the modulo below from dividing by zero.
        int delay = (int)(20 * WorldCodeCapabilityProvider.getRobotDelayMultiplier(f_19853_));
        if(delay <= 0) {
            delay = 1;
        }
        // With a delay of 20 the actions step only at counter values 0, 20, 40 and so on, so a
        // wait's end is checked at those points only.
        if(f_19797_ % delay == 0) {
            // Client side never runs the actions; the later branches rely on serverLevel.
            if(!(this.f_19853_ instanceof ServerLevel serverLevel)) {
                return;
            }
            if(m_21224_()) {
                return;
            }
            // Captured before the switch so the following waiting record stores the action just
            // done as its previousAction.
            final RobotAction action = this.actionData.action();
            switch (this.actionData.action()){
                case waiting:
                    // The data of a waiting record is an absolute counter value, not a remaining
                    // duration.
                    if(this.f_19797_ >= this.actionData.data())
                        this.actionData = RobotActionData.standby(this.actionData.previousAction());
                    break;
                case moving:
                    // The robot only teleports when the target position passes m_46749_ and its
                    // block state passes m_60795_; otherwise it stays put but still waits.
                    if(f_19853_.m_46749_(this.actionData.pos())) {
                        if(f_19853_.m_8055_(actionData.pos()).m_60795_()) {
                            teleport(actionData.pos());
                        }
                    }
                    // Queued whether or not the move happened, so a blocked move costs the same
                    // time as a successful one.
                    this.actionData = RobotActionData.waiting(this.f_19797_+delay,  action);
                    break;
                case placing:
                    // The chest position is read from synchronized data each time, so a change
                    // made through setRobotContainer applies to the next placement.
                    final BlockPos chestPos = this.f_19804_.m_135370_(robotContainerPos);
                    if(f_19853_.m_46749_(this.actionData.pos()) && f_19853_.m_46749_(chestPos)) {
                        if(f_19853_.m_8055_(actionData.pos()).m_60795_()) {
                            // Only a ChestBlockEntity exposing the item handler capability is
                            // used; any other block at the container position makes placing do
                            // nothing.
                            if(f_19853_.m_7702_(chestPos) instanceof ChestBlockEntity chest) {
                                final int slot = this.actionData.data();
                                Optional<IItemHandler> capability = chest.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY).resolve();
                                if(capability.isPresent()) {
                                    IItemHandler itemHandler = capability.get();
                                    final int maxSlots = itemHandler.getSlots();
                                    // An out-of-range slot means: use the first slot holding a block
                                    if(slot < 0 || slot >= maxSlots) {
                                        // Scans slots in order and stops at the first stack
                                        // holding a BlockItem, even when the placement event is
                                        // canceled, so later slots are never tried.
                                        for(int i = 0; i < maxSlots; i++) {
                                            final ItemStack stack = itemHandler.getStackInSlot(i);
                                            if(!stack.m_41619_()) {
                                                if(stack.m_41720_() instanceof BlockItem blockItem) {
                                                    // Placement proceeds only when the Forge place event
                                                    // is not canceled; one item is then extracted and
                                                    // the block's default state is set with flag 3.
                                                    if (!ForgeEventFactory.onBlockPlace(this, BlockSnapshot.create(serverLevel.m_46472_(), serverLevel, this.actionData.pos()), Direction.UP)) {
                                                        itemHandler.extractItem(i, 1,false);
                                                        serverLevel.m_7731_(actionData.pos(), blockItem.m_40614_().m_49966_(), 3);
                                                        serverLevel.m_142346_(this, GameEvent.f_157797_, this.actionData.pos());
                                                    }
                                                    break;
                                                }
                                            }
                                        }
                                    } else {
                                        // An explicit slot is used as is; if slot 2 is empty or
                                        // holds a non-block item, nothing is placed and there is
                                        // no fallback to other slots.
                                        final ItemStack stack = itemHandler.getStackInSlot(slot);
                                        if(!stack.m_41619_()) {
                                            if(stack.m_41720_() instanceof BlockItem blockItem) {
                                                if (!ForgeEventFactory.onBlockPlace(this, BlockSnapshot.create(serverLevel.m_46472_(), serverLevel, this.actionData.pos()), Direction.UP)) {
                                                    itemHandler.extractItem(slot, 1, false);
                                                    serverLevel.m_7731_(actionData.pos(), blockItem.m_40614_().m_49966_(), 3);
                                                    serverLevel.m_142346_(this, GameEvent.f_157797_, this.actionData.pos());
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // Queued after every placing attempt, successful or not.
                    this.actionData = RobotActionData.waiting(this.f_19797_+delay,  action);
                    break;
                case breaking:
                    final BlockPos containerPos = this.f_19804_.m_135370_(robotContainerPos);
                    if(f_19853_.m_46749_(this.actionData.pos()) && f_19853_.m_46749_(containerPos)) {
                        final BlockState toBreak = f_19853_.m_8055_(actionData.pos());
                        // Empty positions and blocks whose destroy value is -1 are skipped.
                        if(!toBreak.m_60795_() && toBreak.m_60800_(f_19853_, actionData.pos()) != -1) {
                            if(f_19853_.m_7702_(containerPos) instanceof ChestBlockEntity chest) {
                                Optional<IItemHandler> capability = chest.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY).resolve();
                                if(capability.isPresent()) {
                                    IItemHandler itemHandler = capability.get();

                                    // The first slot of the container holds the tool
                                    final ItemStack tool = itemHandler.getStackInSlot(0);
                                    // Drops are computed for the robot as the entity, the block's
                                    // integer coordinates as a Vec3 and the slot 0 tool, using the
                                    // robot's random source.
                                    final LootContext.Builder lootContextBuilder = new LootContext.Builder(serverLevel)
                                            .m_78977_(f_19796_)
                                            .m_78972_(LootContextParams.f_81455_, this)
                                            .m_78972_(LootContextParams.f_81460_, new Vec3(this.actionData.pos().m_123341_(), this.actionData.pos().m_123342_(), this.actionData.pos().m_123343_()))
                                            .m_78972_(LootContextParams.f_81463_, tool);

                                    List<ItemStack> lootItem = toBreak.m_60724_(lootContextBuilder);
                                    final int maxSlots = itemHandler.getSlots();
                                    // Per-slot plan of what to insert, filled by simulated inserts
                                    // only, so the chest is untouched until the destroy event
                                    // allows the break.
                                    final ItemStack[] toInsert = new ItemStack[maxSlots];
                                    // For each slot the first drop that fits fully is planned
                                    // whole and removed from the list; a partial fit splits off
                                    // what fits. With 10 drops and 4 left over, 6 are split into
                                    // the plan and 4 stay in the drop.
                                    for(int i = 0; i < maxSlots; i++) {
                                        ItemStack toRemove = null;
                                        for (ItemStack drop : lootItem) {
                                            ItemStack remain = itemHandler.insertItem(i, drop, true);
                                            if (remain.m_41619_()) {
                                                toInsert[i] = drop.m_41777_();
                                                toRemove = drop;
                                                break;
                                            }
                                            // m_41620_ takes the fitting amount out of the drop
                                            // itself, so the remainder left in the list is what
                                            // later falls to the ground.
                                            if (remain.m_41613_() != drop.m_41613_()) {
                                                toInsert[i] = drop.m_41620_(drop.m_41613_() - remain.m_41613_());
                                                break;
                                            }
                                        }
                                        if(toRemove != null) {
                                           lootItem.remove(toRemove);
                                        }
                                    }
                                    // Nothing is broken, damaged or inserted when the destroy
                                    // event refuses the break.
                                    if(ForgeEventFactory.onEntityDestroyBlock(this, actionData.pos(), toBreak)) {
                                        // When m_41629_ reports true for one point of damage, one
                                        // item is extracted from slot 0.
                                        if(tool.m_41629_(1, f_19796_, null)) {
                                            itemHandler.extractItem(0, 1, false);
                                        }
                                        serverLevel.m_7740_(this.actionData.pos(), false, this,512);
                                        serverLevel.m_142346_(this, GameEvent.f_157794_, this.actionData.pos());

                                        // Planned stacks go into the same slots they were
                                        // simulated against, after the block is removed.
                                        for(int i=0; i < toInsert.length; i++) {
                                            if(toInsert[i] != null) {
                                                itemHandler.insertItem(i, toInsert[i], false);
                                            }
                                        }
                                        // Whatever could not be planned into the chest is dropped
                                        // at the robot via m_19983_.
                                        for(ItemStack itemStack : lootItem){
                                            m_19983_(itemStack);
                                        }

                                        serverLevel.m_8767_(ParticleTypes.f_123813_, this.f_19854_, this.f_19855_, this.f_19856_, 0, this.f_19854_, this.f_19855_, this.f_19856_,0);
                                    }
                                }

                            }
                        }
                    }
                    this.actionData = RobotActionData.waiting(this.f_19797_+delay,  action);
                    break;
                case disassemble:
                    // Health is set to -1 before m_6667_ so the robot counts as dead and the
                    // tick's m_21224_ check stops further actions.
                    m_21153_(-1);
                    m_6667_(DamageSource.f_19318_);
                    serverLevel.m_8767_(ParticleTypes.f_123792_, this.f_19854_, this.f_19855_, this.f_19856_, 0, this.f_19854_, this.f_19855_, this.f_19856_,0);
                    break;
                case standby:
                    // Rebuilt from the synchronized standby position; if that block is not a
                    // BlockCodeStart nothing happens, and the robot simply checks again on the
                    // next step.
                    final BlockPos pos = new BlockPos(this.f_19804_.m_135370_(robotStandByPos).m_123341_(), this.f_19804_.m_135370_(robotStandByPos).m_123342_(), this.f_19804_.m_135370_(robotStandByPos).m_123343_());
                    if(f_19853_.m_46749_(pos)) {
                        final BlockState blockState = f_19853_.m_8055_(pos);
                        if (blockState.m_60734_() instanceof BlockCodeStart blockCodeStart) {
                            // The code block receives the robot's block position, the action
                            // completed before this standby, the block states from m_7494_ and
                            // m_7495_ of that position, and the robot itself.
                            blockCodeStart.activate(pos, f_19853_, new RuntimeRobotData(new BlockPos(m_20182_()), this.actionData.previousAction(), f_19853_.m_8055_(new BlockPos(m_20182_()).m_7494_()),f_19853_.m_8055_(new BlockPos(m_20182_()).m_7495_()), this));
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Drops a robot bottle whose EntityTag holds both positions in the layout written by
     * addRobotTag.
     */
    private void drop() {
        ItemStack item = ModItems.robotBottle.get().m_7968_();
        final CompoundTag tag = new CompoundTag();
        addRobotTag(tag,this.f_19804_.m_135370_(robotStandByPos), this.f_19804_.m_135370_(robotContainerPos));
        item.m_41700_("EntityTag", tag);
        m_19983_(item);
    }

    /**
     * If the Forge death hook cancels, nothing happens; otherwise the bottle is dropped, a sound
     * plays, and a wait until Integer.MAX_VALUE keeps the tick in its waiting branch instead of
     * returning to standby, before status byte 3 is broadcast.
     */
    @Override
    public void m_6667_(@NotNull DamageSource source) {
        if (ForgeHooks.onLivingDeath(this, source)) {
            return;
        }
        drop();
        m_5496_(SoundEvents.f_12009_, 1.0F, 1.0F);
        actionData = RobotActionData.waiting(Integer.MAX_VALUE, actionData.action());
        f_19853_.m_7605_(this, (byte)3);
    }


    /**
     * Only damage whose source entity is a ServerPlayer counts, and it kills at once regardless of
     * amount; a hit from a mob or the environment returns false with no effect, as does any hit on
     * the client or on an already dead robot.
     */
    @Override
    public boolean m_6469_(@NotNull DamageSource source, float damages) {
        if (!f_19853_.f_46443_ && !m_21224_()) {
            if(source.m_7639_() instanceof ServerPlayer) {
                m_21153_(-1);
                m_6667_(source);
                return true;
            }
        }
        return false;
    }

    /**
     * Registers both synchronized positions with their default before any read of them.
     */
    @Override
    protected void m_8097_() {
        super.m_8097_();
        f_19804_.m_135372_(robotStandByPos, BlockPos.f_121853_);
        f_19804_.m_135372_(robotContainerPos, BlockPos.f_121853_);
    }

    /**
     * Sneaking opens the menu for the standby code position, otherwise for the container position;
     * the chosen position also anchors the opened menu.
     */
    @Override
    protected @NotNull InteractionResult m_6071_(@NotNull Player player, @NotNull InteractionHand hand) {
        if (!f_19853_.f_46443_) {
            if(player instanceof ServerPlayer serverPlayer) {
                final boolean isShifting = serverPlayer.m_6144_();
                final RobotData robotData = new RobotData(this.f_19804_.m_135370_(isShifting ? robotStandByPos : robotContainerPos));
                NetworkHooks.openGui(serverPlayer, new MenuProviderRobot(robotData, this, isShifting), robotData.pos());
                return InteractionResult.SUCCESS;
            }
        }
        return InteractionResult.PASS;
    }

    /**
     * Builds on Mob's attributes, adding the two listed attributes with their defaults.
     */
    public static AttributeSupplier.Builder createLivingAttributes() {
        return Mob.m_21552_().m_22266_(Attributes.f_22276_).m_22266_(Attributes.f_22277_);
    }


    /**
     * Resets to standby and restores each position only if its tag exists and is a CompoundTag; a
     * missing tag leaves the current synchronized value.
     */
    @Override
    public void m_7378_(@NotNull CompoundTag tag) {
        super.m_7378_(tag);
        actionData = RobotActionData.standby(RobotAction.standby);
        if(tag.m_128441_("RobotCodeData") && tag.m_128423_("RobotCodeData") instanceof CompoundTag tagCode) {
            this.f_19804_.m_135381_(robotStandByPos, new BlockPos(tagCode.m_128451_("x"), tagCode.m_128451_("y"), tagCode.m_128451_("z")));
        }
        if(tag.m_128441_("RobotContainerData") && tag.m_128423_("RobotContainerData") instanceof CompoundTag tagContainer) {
            this.f_19804_.m_135381_(robotContainerPos, new BlockPos(tagContainer.m_128451_("x"), tagContainer.m_128451_("y"), tagContainer.m_128451_("z")));
        }
    }

    public boolean m_20068_() {
        return true;
    }

    /**
     * Writes both positions in the layout m_7378_ reads back.
     */
    @Override
    public void m_7380_(@NotNull CompoundTag tag) {
        super.m_7380_(tag);
        addRobotTag(tag, this.f_19804_.m_135370_(robotStandByPos), this.f_19804_.m_135370_(robotContainerPos));
    }

    /**
     * Stores each position as its own CompoundTag with int keys x, y and z, under RobotCodeData
     * and RobotContainerData; shared by saving and the bottle drop.
     */
    public static void addRobotTag(CompoundTag tag, BlockPos posStandBy, BlockPos posContainer) {
        final CompoundTag tagCode = new CompoundTag();
        tagCode.m_128405_("x", posStandBy.m_123341_());
        tagCode.m_128405_("y", posStandBy.m_123342_());
        tagCode.m_128405_("z", posStandBy.m_123343_());
        tag.m_128365_("RobotCodeData", tagCode);

        final CompoundTag tagContainer = new CompoundTag();
        tagContainer.m_128405_("x", posContainer.m_123341_());
        tagContainer.m_128405_("y", posContainer.m_123342_());
        tagContainer.m_128405_("z", posContainer.m_123343_());
        tag.m_128365_("RobotContainerData", tagContainer);

    }

    public boolean m_6094_() {
        return true;
    }
    public boolean m_5829_() {
        return true;
    }

    /**
     * Depends on m_6084_ of this robot rather than on the other entity.
     */
    public boolean m_7337_(@NotNull Entity entity) {
        return m_6084_();
    }
    public boolean m_6097_() {
        return true;
    }
    public boolean m_6052_() {
        return false;
    }
    public boolean m_6051_() {
        return false;
    }


    /**
     * A box one block wide and tall, centered on the robot's x and z and starting at its y.
     */
    @NotNull
    protected AABB m_142242_() {
        return new AABB(
                super.m_20182_().f_82479_ - 0.5D,
                super.m_20182_().f_82480_,
                super.m_20182_().f_82481_ - 0.5D,
                super.m_20182_().f_82479_ + 0.5D,
                super.m_20182_().f_82480_ + 1.0D,
                super.m_20182_().f_82481_ + 0.5D);
    }

    protected boolean m_7341_(@NotNull Entity pEntity) {
        return false;
    }

    /**
     * Positions failing the m_46749_ check are ignored, so the previous standby position stays in
     * effect.
     */
    public void setRobotStandByPos(int x, int y, int z){
        final BlockPos pos = new BlockPos(x,y,z);
        if(f_19853_.m_46749_(pos)) {
            this.f_19804_.m_135381_(robotStandByPos, pos);
        }
    }

    /**
     * Same guard as the standby setter; a rejected position keeps the old container.
     */
    public void setRobotContainer(int x, int y, int z){
        final BlockPos pos = new BlockPos(x,y,z);
        if(f_19853_.m_46749_(pos)) {
            this.f_19804_.m_135381_(robotContainerPos, pos);
        }
    }

}
