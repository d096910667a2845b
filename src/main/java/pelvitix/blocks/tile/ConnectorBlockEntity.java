/*
 * Holds the settings of a connector block: the id of the next structure piece, a block position, a
 * size and a rotation. All of these are written to and read back from the block entity's saved
 * tag. The same tag is sent to clients as the update tag and data packet, and loading it there
 * refills the fields. On the client the entity also keeps a map of vertex buffers per render type,
 * which is closed and cleared when the entity is removed or its chunk unloads. CODEC encodes
 * structure block entries by position, state and optional tag.
 */
package pelvitix.blocks.tile;

import com.mojang.blaze3d.vertex.VertexBuffer;
import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import pelvitix.init.ModTileEntity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.renderer.RenderType;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Vec3i;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.Connection;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplate;

public class ConnectorBlockEntity extends BlockEntity {

    private ResourceLocation nextPiece;
    /**
     * These defaults are one block up, zero size and no rotation, and they hold only until a tag
     * is loaded. Loading always replaces pos and size with whatever integers the tag holds.
     */
    private BlockPos pos = new BlockPos(0,1,0);
    private Vec3i size = Vec3i.f_123288_;
    private Rotation rotation = Rotation.NONE;

    /**
     * Filled only on the client. These buffers are closed and cleared when the block entity is
     * removed or its chunk unloads.
     */
    private Map<RenderType, VertexBuffer> bakedModel = new HashMap<>();

    /**
     * Codec for a structure block entry under the keys blockpos, blockstate and nbt. The nbt key
     * is optional and decodes to a new empty tag when absent.
     */
    public static final Codec<StructureTemplate.StructureBlockInfo> CODEC = RecordCodecBuilder.create((instance) -> {
        return instance.group(BlockPos.f_121852_.fieldOf("blockpos").forGetter(StructureTemplate.StructureBlockInfo::f_74675_), BlockState.f_61039_.fieldOf("blockstate").forGetter(StructureTemplate.StructureBlockInfo::f_74676_), CompoundTag.f_128325_.optionalFieldOf("nbt", new CompoundTag()).forGetter(StructureTemplate.StructureBlockInfo::f_74677_)).apply(instance, (blockPos, blockState, nbt) -> {
            return new StructureTemplate.StructureBlockInfo((BlockPos) blockPos, (BlockState) blockState, (CompoundTag) nbt);
        });
    });

    public ConnectorBlockEntity(BlockPos pos, BlockState state) {
        super(ModTileEntity.CONNECTOR.get(), pos, state);
    }

    /**
     * Also marks the block entity changed so the new piece gets saved; the position, size and
     * rotation setters below do not do this.
     */
    public void setNextPiece(ResourceLocation rl) {
        nextPiece = rl;
        this.m_6596_();
    }

    public ResourceLocation getNextPiece() {
        return nextPiece;
    }

    public BlockPos getPos() {
        return pos;
    }

    public Vec3i getSize() {
        return size;
    }

    public void setPos(BlockPos posIn) {
        this.pos = posIn;
    }

    public void setSize(Vec3i sizeIn) {
        this.size = sizeIn;
    }

    public void setRotation(Rotation rot) {
        this.rotation = rot;
    }

    public Rotation getRotation() {
        return this.rotation;
    }

    protected void m_183515_(CompoundTag tags) {
        super.m_183515_(tags);
        // A null next piece writes no key, and on load the missing key leaves nextPiece as it was.
        if (this.nextPiece != null) {
            tags.m_128359_("NextPiece", nextPiece.toString());
        }
        tags.m_128405_("posX", this.pos.m_123341_());
        tags.m_128405_("posY", this.pos.m_123342_());
        tags.m_128405_("posZ", this.pos.m_123343_());
        tags.m_128405_("sizeX", this.size.m_123341_());
        tags.m_128405_("sizeY", this.size.m_123342_());
        tags.m_128405_("sizeZ", this.size.m_123343_());
        // The rotation is stored as its enum constant name so that valueOf can turn it back into
        // the constant.
        tags.m_128359_("rotation", this.rotation.toString());
    }

    public void m_142466_(CompoundTag tag) {
        super.m_142466_(tag);
        if (tag.m_128441_("NextPiece")) {
            this.nextPiece = new ResourceLocation(tag.m_128461_("NextPiece"));
        }
        int px = tag.m_128451_("posX");
        int py = tag.m_128451_("posY");
        int pz = tag.m_128451_("posZ");
        this.pos = new BlockPos(px, py, pz);
        int sx = tag.m_128451_("sizeX");
        int sy = tag.m_128451_("sizeY");
        int sz = tag.m_128451_("sizeZ");
        this.size = new Vec3i(sx, sy, sz);

        // An absent or unknown rotation name makes valueOf throw, and the rotation then falls back
        // to NONE instead of failing the whole load.
        try {
            this.rotation = Rotation.valueOf(tag.m_128461_("rotation"));
        } catch (IllegalArgumentException e) {
            this.rotation = Rotation.NONE;
        }
    }

    /**
     * The client packet carries the update tag, which here is the complete saved data.
     */
    public ClientboundBlockEntityDataPacket getUpdatePacket() {
        return ClientboundBlockEntityDataPacket.m_195642_(this, BlockEntity::m_5995_);
    }

    public void onDataPacket(Connection connection, ClientboundBlockEntityDataPacket packet) {
        super.onDataPacket(connection, packet);
        // Applies the packet's tag through handleUpdateTag so the client copy ends up with the
        // server's fields.
        this.handleUpdateTag(packet.m_131708_());
    }

    /**
     * Builds the update tag with the same save routine, so every saved field reaches the client.
     */
    public CompoundTag m_5995_() {
        CompoundTag compoundtag = new CompoundTag();
        this.m_183515_(compoundtag);
        return compoundtag;
    }

    /**
     * Returns the live map, not a copy, and the removal and unload hooks below close and clear
     * this same map.
     */
    public Map<RenderType, VertexBuffer> getBakedModel() {
        return this.bakedModel;
    }

    public void m_7651_() {
        super.m_7651_();
        // Free the client-side vertex buffers of the baked preview
        if (this.f_58857_ != null && this.f_58857_.f_46443_) {
            this.bakedModel.values().forEach(VertexBuffer::close);
            this.bakedModel.clear();
        }
    }

    public void onChunkUnloaded() {
        super.onChunkUnloaded();
        if (this.f_58857_ != null && this.f_58857_.f_46443_) {
            this.bakedModel.values().forEach(VertexBuffer::close);
            this.bakedModel.clear();
        }
    }

    @Override
    public Packet m_58483_() {
        return this.getUpdatePacket();
    }
}
