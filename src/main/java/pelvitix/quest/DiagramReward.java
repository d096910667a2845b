/*
 * Teaches the player a diagram, named by a string, through the known-diagrams capability, and
 * shows a toast for it on the client side.
 */
package pelvitix.quest;

import com.pelvitix.bjornlib.quest.rewards.Reward;
import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import pelvitix.capability.diagrams.IDiagrams;
import pelvitix.capability.diagrams.KnownDiagramsCapability;
import pelvitix.gui.DiagramToast;

import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

public class DiagramReward extends Reward<DiagramReward> {
    private String diagram = "";

    public static final Codec<DiagramReward> CODEC = RecordCodecBuilder.create(
            instance -> instance.group(Codec.STRING.fieldOf("diagram").forGetter(DiagramReward::getDiagram))
                    .apply(instance, DiagramReward::new)
    );

    public DiagramReward() {}

    public Codec<DiagramReward> codec() {
        return CODEC;
    }

    public DiagramReward(String diagram) {
        this.diagram = diagram;
    }

    public String getDiagram() {
        return diagram;
    }

    public ResourceLocation getRewardType() {
        return new ResourceLocation("witcherworld", "diagram_reward");
    }

    @Override
    public void rewardPlayer(Player player) {
        // A player without the capability gets nothing from this reward.
        IDiagrams diagramAttachment = KnownDiagramsCapability.getKnownDiagrams(player).orElse(null);
        // A diagram the player already knows is not added again and shows no toast.
        if (diagramAttachment != null && !diagramAttachment.knowsDiagram(diagram)) {
            diagramAttachment.addDiagram(diagram);
            // showToast, which is client-only, is reached only when the flag f_46443_ is set.
            if(player.m_9236_().f_46443_) showToast(diagram);
        }
    }

    /**
     * Forge strips OnlyIn(Dist.CLIENT) members from the dedicated server, so this must only be
     * called behind the client-side check above.
     */
    @OnlyIn(Dist.CLIENT)
    public static void showToast(String diagram) {
        Minecraft.m_91087_().m_91300_().m_94922_(new DiagramToast(diagram));
    }
}
