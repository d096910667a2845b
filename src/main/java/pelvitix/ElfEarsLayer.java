/*
 * Client render layer that draws an ear model on players whose selected race, read from
 * PlayerClassCapability, is an ElveRace with ears set. It keeps CapeLayer's constructor but
 * replaces its m_6494_ body entirely, so it draws only the ears. The shared
 * PlayerRaceRegistry.elfModel supplies both the geometry and the render type, and the ears'
 * texture() picks the texture.
 */
package pelvitix;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import pelvitix.capability.PlayerClass.IPlayerClass;
import pelvitix.capability.PlayerClass.PlayerClassCapability;
import pelvitix.init.PlayerRaceRegistry;
import pelvitix.races.ElveRace;

import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.CapeLayer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class ElfEarsLayer<T extends Player, M extends PlayerModel<T>> extends CapeLayer {
	public ElfEarsLayer(RenderLayerParent<AbstractClientPlayer, PlayerModel<AbstractClientPlayer>> renderer) {
		super(renderer);
	}

	@Override
	public void m_6494_(PoseStack poseStack, MultiBufferSource buffer, int packedLight, AbstractClientPlayer player, float limbSwing, float limbSwingAmount, float partialTick, float ageInTicks, float netHeadYaw, float headPitch) {
		if(player.m_20145_())return;
		// orElse(null) lets a player without the capability reach the null check and draw nothing.
		IPlayerClass race = PlayerClassCapability.getPlayerClass(player).orElse(null);
		if (race != null && race.getSelectedRace() instanceof ElveRace elveRace) {
			// With no ears set, the method returns before touching poseStack, so the m_85836_ and
			// m_85849_ calls stay paired.
			if(elveRace.getEars() != null){
				poseStack.m_85836_();
				final VertexConsumer vertexConsumer = buffer.m_6299_(PlayerRaceRegistry.elfModel.m_103119_(elveRace.getEars().texture()));
				// The parent model's m_5585_ part transform is applied first, and the fixed 1.55
				// offset on the second axis only then, so the offset is taken in that part's
				// frame.
				this.m_117386_().m_5585_().m_104299_(poseStack);
				poseStack.m_85837_(0.0, 1.55, 0.0);
				PlayerRaceRegistry.elfModel.m_7695_(poseStack, vertexConsumer, packedLight, OverlayTexture.f_118083_, 1f, 1f, 1f, 1f);
				poseStack.m_85849_();
			}
		}
	}
}
