/*
 * A quest step that is finished by travelling to a structure of a given registry id. Its location
 * starts as the placeholder BlockPos.f_121853_. Server-side tick searches for the structure once,
 * stores the position it finds and sends the player's quest data to that client. Later ticks
 * complete the step once the player is within 5 horizontal blocks. Client code draws the step text
 * (showing coordinates and the current distance) and a camera-facing marker quad at the structure.
 */
package pelvitix.quest;

import com.pelvitix.bjornlib.quest.steps.QuestStep;
import com.pelvitix.bjornlib.quest.types.Quest;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.datafixers.util.Pair;
import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import pelvitix.capability.quest.IQuests;
import pelvitix.capability.quest.PlayerQuestsCapability;
import pelvitix.init.ModRenderTypes;
import pelvitix.network.Networking;
import pelvitix.network.UpdatePlayerQuestsPacket;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.HolderSet;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.FormattedCharSequence;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.minecraft.world.level.levelgen.structure.StructureType;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import org.joml.Quaternionf;
import org.joml.Vector3f;

public class StructureStep extends QuestStep<StructureStep> {

    /**
     * Registry id of the Structure to search for; it is passed into the Structure registry lookup
     * on the server.
     */
    private ResourceLocation structure;
    /**
     * Stays equal to the placeholder until a search succeeds; reset() restores it, and the codec
     * uses the same default when "location" is absent.
     */
    private BlockPos location = BlockPos.f_121853_;

    public StructureStep() {
    }

    public StructureStep(String descriptionKey, ResourceLocation structure) {
        super(descriptionKey);
        this.structure = structure;
    }

    public StructureStep(String descriptionKey, ResourceLocation structure, BlockPos location, boolean completed, boolean unlocksNextStep) {
        super(descriptionKey, completed, unlocksNextStep);
        this.structure = structure;
        this.location = location;
    }

    @Override
    public boolean tick(Player player) {
        // While no position is known, the tick only searches and never completes, so completion
        // can come on a later tick at the earliest.
        if (this.location.m_123344_().equals(BlockPos.f_121853_.m_123344_())) {
            if (player.m_9236_() instanceof ServerLevel serverLevel) {
                StructureType<?> structureType = BuiltInRegistries.f_256763_.m_7745_(this.structure);
                Registry<Structure> registry = serverLevel.m_9598_().m_175515_(Registries.f_256944_);
                // The key is resolved in the level's Structure registry, and orElseThrow throws if
                // the id names no registered structure.
                HolderSet<Structure> holderset = HolderSet.m_205809_(registry.m_203636_(ResourceKey.m_135785_(Registries.f_256944_, this.structure)).orElseThrow());
                // Searches around the player's m_20097_ position with the arguments 100 and true;
                // a null result leaves the location at the placeholder, so the next tick searches
                // again.
                Pair<BlockPos, Holder<Structure>> pair = serverLevel.m_7726_().m_8481_().m_223037_(
                        serverLevel,
                        holderset,
                        player.m_20097_(),
                        100,
                        true);
                if (pair != null) {
                    this.location = pair.getFirst();
                }
                // The quest data is sent only when a position was actually found; this lets the
                // client-side render methods show coordinates rather than the unknown text.
                if (!this.location.m_123344_().equals(BlockPos.f_121853_.m_123344_())) {
                    IQuests questAttachment = PlayerQuestsCapability.getQuests(player).orElse(null);
                    if (questAttachment != null) {
                        Networking.sendTo(new UpdatePlayerQuestsPacket(player.m_20148_(), questAttachment.serializeNBT()), (ServerPlayer) player);
                    }
                }
            }
            return false;
        }

        // distanceXZ is compared with 5. For example, the player at x 103, z 204 and the structure
        // at 100, 200 gives dx 3 and dz 4, a distance of exactly 5, which completes the step.
        if (!this.location.m_123344_().equals(BlockPos.f_121853_.m_123344_()) && distanceXZ(player, this.location.m_123341_(), this.location.m_123343_()) <= 5) {
            this.complete();
            return true;
        }
        return false;
    }

    @Override
    public void reset() {
        super.reset();
        this.location = BlockPos.f_121853_;
    }

    public ResourceLocation getStepType() {
        return new ResourceLocation("witcherworld", "structure_step");
    }

    public BlockPos getLocation() {
        return this.location;
    }

    public ResourceLocation getStructure() {
        return this.structure;
    }

    public void setLocation(BlockPos location) {
        this.location = location;
    }

    public void setStructure(ResourceLocation structure) {
        this.structure = structure;
    }

    public Codec<StructureStep> codec() {
        return CODEC;
    }

    /**
     * "location" defaults to the placeholder and "completed" defaults to false, while "unlockNext"
     * must be present. A step decoded without a location therefore searches again on its first
     * server tick.
     */
    public static final Codec<StructureStep> CODEC = RecordCodecBuilder.create((instance) -> (instance.group(Codec.STRING.fieldOf("description").forGetter(QuestStep::getDescriptionKey), ResourceLocation.f_135803_.fieldOf("structure").forGetter(StructureStep::getStructure), BlockPos.f_121852_.optionalFieldOf("location", BlockPos.f_121853_).forGetter(StructureStep::getLocation), Codec.BOOL.optionalFieldOf("completed", false).forGetter(QuestStep::isCompleted), Codec.BOOL.fieldOf("unlockNext").forGetter(QuestStep::doesUnlockNextStep))).apply(instance, (descriptionKey, structure, location, completed, unlockNextStep) -> new StructureStep(descriptionKey, structure, location, completed, unlockNextStep)));


    @Override
    @OnlyIn(Dist.CLIENT)
    public int renderStep(GuiGraphics guiGraphics, float x, float y, int color, boolean hasShadow) {
        // When no position is known, only the unknown-location text is drawn. The returned value
        // is what the font's m_92852_ gives for that same component.
        if (this.location == BlockPos.f_121853_) {
            guiGraphics.m_280614_(Minecraft.m_91087_().f_91062_, Component.m_237115_("step.witcherworld.structure_unknown_step"), (int) x, (int) y, color, hasShadow);

            return Minecraft.m_91087_().f_91062_.m_92852_(Component.m_237115_("step.witcherworld.structure_unknown_step"));
        }
        // The text is rebuilt identically for the return value, with the distance formatted to two
        // decimals. It is measured from the client's own player, so the number changes every frame
        // as the player moves.
        guiGraphics.m_280614_(Minecraft.m_91087_().f_91062_, Component.m_237110_("step.witcherworld.structure_step", this.location.m_123344_(), String.format("%.2f",distanceXZ(Minecraft.m_91087_().f_91074_, this.location.m_123341_(), this.location.m_123343_()))), (int) x, (int) y, color, hasShadow);

        return Minecraft.m_91087_().f_91062_.m_92852_(Component.m_237110_("step.witcherworld.structure_step", this.location.m_123344_(), String.format("%.2f",distanceXZ(Minecraft.m_91087_().f_91074_, this.location.m_123341_(), this.location.m_123343_()))));
    }

    @OnlyIn(Dist.CLIENT)
    public static void renderIcon(Quest quest, StructureStep structureStep, MultiBufferSource buffers) {

        RenderType renderType = ModRenderTypes.getMarkerTexture(quest.getQuestCategory().getIconTexture());
        VertexConsumer vertexBuilder = buffers.m_6299_(renderType);
        renderRotatedQuad(vertexBuilder, Minecraft.m_91087_().f_91063_.m_109153_().m_253121_(), structureStep.location.m_123341_(), structureStep.location.m_123343_(), quest.getQuestCategory().getColor(), 1);
    }

    @OnlyIn(Dist.CLIENT)
    private static void renderRotatedQuad(VertexConsumer buffer, Quaternionf quaternion, float x, float z, int color, float size) {

        Vec3 vec3 = Minecraft.m_91087_().f_91063_.m_109153_().m_90583_();
        // The marker height is taken from the client level's WORLD_SURFACE_WG heightmap at the
        // structure column.
        float y = Minecraft.m_91087_().f_91073_.m_5452_(Heightmap.Types.WORLD_SURFACE_WG, BlockPos.m_274561_(x, 0, z)).m_123342_();
        Vec3 renderPos = new Vec3(x, y, z);
        // When the structure is more than 100 blocks away horizontally, the marker is drawn at the
        // player's position plus 100 times the x and z parts of direction, and its size is
        // doubled.
        if (distanceXZ(Minecraft.m_91087_().f_91074_, x, z) > 100) {
            Vec3 direction = new Vec3(x, y, z).m_82546_(Minecraft.m_91087_().f_91074_.m_20182_()).m_82541_();
            size *= 2;
            renderPos = new Vec3(Minecraft.m_91087_().f_91074_.m_20182_().f_82479_ + direction.f_82479_ * 100, y, Minecraft.m_91087_().f_91074_.m_20182_().f_82481_ + direction.f_82481_ * 100);
        }

        // A surface height under -10 is replaced by 60. This happens after renderPos is built, but
        // the replaced y is still the one used below, so the fallback takes effect.
        if (y < -10) {
            y = 60f;
        }

        // Positions are made relative to the camera position vec3 before the vertices are written
        // to the buffer.
        x = (float) (renderPos.f_82479_ - vec3.f_82479_);
        y = (float) (y - vec3.f_82480_);
        z = (float) (renderPos.f_82481_ - vec3.f_82481_);
        // The corners take offsets of ±1 with UVs running from 0 to 1, so the texture covers the
        // whole quad, which spans two units times size.
        renderVertex(buffer, quaternion, x, y, z, 1f, -1f, size, 1f, 1f, color);
        renderVertex(buffer, quaternion, x, y, z, 1f, 1f, size, 1f, 0f, color);
        renderVertex(buffer, quaternion, x, y, z, -1f, 1f, size, 0f, 0f, color);
        renderVertex(buffer, quaternion, x, y, z, -1f, -1f, size, 0f, 1f, color);
    }

    @OnlyIn(Dist.CLIENT)
    private static void renderVertex(VertexConsumer buffer, Quaternionf quaternion, float x, float y, float z, float xOffset, float yOffset, float quadSize, float u, float v, int color) {
        // Each corner offset is turned by the quaternion, then scaled, then shifted to the quad
        // centre. Scaling after the rotation keeps the quad facing the same way at any size.
        Vector3f vector3f = new Vector3f(xOffset, yOffset, 0.0F).rotate(quaternion).mul(quadSize).add(x, y, z);
        buffer
                .m_5483_(vector3f.x(), vector3f.y(), vector3f.z())
                .m_193479_(color)
                .m_7421_(u, v)
                .m_86008_(OverlayTexture.f_118083_)
                .m_85969_(15728880)
                .m_5601_(1.0F, 1.0F, 1.0F)
                .m_5752_();
    }

    /**
     * Only the player's m_20185_ and m_20189_ values are compared with x and z, so height
     * differences never count toward the distance.
     */
    public static double distanceXZ(Player player, double x, double z) {
        double dx = player.m_20185_() - x;
        double dz = player.m_20189_() - z;
        return Math.sqrt(dx * dx + dz * dz);
    }


    @Override
    @OnlyIn(Dist.CLIENT)
    public float renderStepWithMargin(GuiGraphics guiGraphics, float x, float y, int color, boolean hasShadow, int maxWidth, float stepSpacing) {
        guiGraphics.m_280168_().m_85836_();

        // The wrap width is divided by stepSpacing because the text is drawn scaled by
        // stepSpacing. For maxWidth 180 and spacing 0.5, lines wrap at 360 unscaled pixels.
        int adjustedMaxWidth = (int) (maxWidth / stepSpacing);
        List<FormattedCharSequence> cachedPageComponents = Minecraft.m_91087_().f_91062_.m_92923_(
                this.location.equals(BlockPos.f_121853_) ? Component.m_237115_("step.witcherworld.structure_unknown_step") : Component.m_237110_("step.witcherworld.structure_step", this.location.m_123344_(), String.format("%.2f", distanceXZ(Minecraft.m_91087_().f_91074_, this.location.m_123341_(), this.location.m_123343_()))),
                adjustedMaxWidth
        );


        int lineSpacing = 9;
        // The line count is capped at maxWidth divided by 9. With maxWidth 180 that allows at most
        // 20 lines, and any further wrapped lines are dropped.
        int maxLines = Math.min(maxWidth / lineSpacing, cachedPageComponents.size());

        guiGraphics.m_280168_().m_85841_(stepSpacing, stepSpacing, stepSpacing);
        // y is converted into scaled space. Each line is drawn by translating to x and y, drawing
        // at the origin, and translating back.
        y /= stepSpacing;

        for (int i = 0; i < maxLines; i++) {
            FormattedCharSequence formattedcharsequence = cachedPageComponents.get(i);
            guiGraphics.m_280168_().m_252880_(x / stepSpacing, y, 0);
            guiGraphics.m_280649_(Minecraft.m_91087_().f_91062_, formattedcharsequence, 0, 0, 0, false);
            guiGraphics.m_280168_().m_252880_(-x / stepSpacing, -y, 0);
            y += 14 * stepSpacing;
        }
        guiGraphics.m_280168_().m_85849_();

        // The result is in scaled units. Starting at y 20 with spacing 0.5 and two lines gives 40
        // + 7 + 7 = 54.
        return y;
    }
}
