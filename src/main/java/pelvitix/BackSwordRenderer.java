/*
 * Draws up to two swords on the player's model: one steel-kind sword and one silver-kind sword,
 * taken from the mod's own inventory capability and not the vanilla inventory. It only draws for
 * players whose active class id matches PlayerClassRegistry.WITCHER. Each call clears the chosen
 * stacks, then scans the capability list once to choose a slot of each kind. Any sword that
 * matches one of two stacks read from the player is dropped from the choice. Each chosen sword is
 * then rendered against the model part f_102810_ with its own offset, scale and rotation. The slot
 * fields keep their values between calls, while the stack fields start empty on every call.
 */
package pelvitix;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import pelvitix.capability.PlayerClass.IPlayerClass;
import pelvitix.capability.PlayerClass.PlayerClassCapability;
import pelvitix.capability.items.IPlayerInventory;
import pelvitix.capability.items.PlayerInvetoryCapability;
import pelvitix.init.ModSwords;
import pelvitix.init.PlayerClassRegistry;
import pelvitix.items.weapons.swords.SilverSword;
import pelvitix.items.weapons.swords.SteelSword;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.ItemInHandRenderer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.CapeLayer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.player.PlayerModelPart;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;

public class BackSwordRenderer<T extends Player, M extends PlayerModel<T>> extends CapeLayer {

    /**
     * Silver stack chosen for the current call; it is reset to empty at the start of every call,
     * so a pick from the previous call never leaks into this one.
     */
    public ItemStack silver = ItemStack.f_41583_;
    /**
     * Index of the chosen silver sword in the capability list, or -1 for none; it is not reset per
     * call, so the empty-slot check before the scan reads the previous call's value.
     */
    public int silverSlot = 0;

    public ItemStack steel = ItemStack.f_41583_;
    /**
     * Steel counterpart of silverSlot, with the same -1 convention and the same carry-over between
     * calls.
     */
    public int steelSlot = 0;

    public BackSwordRenderer(RenderLayerParent<T, M> renderer, ItemInHandRenderer itemInHandRenderer) {
        super((RenderLayerParent) renderer);
    }

    @Override
    public void m_6494_(PoseStack pStack, MultiBufferSource pBuffer, int pPackedLight, AbstractClientPlayer pLivingEntity, float pLimbSwing, float pLimbSwingAmount, float pPartialTicks, float pAgeInTicks, float pNetHeadYaw, float pHeadPitch) {
        steel = ItemStack.f_41583_;
        silver = ItemStack.f_41583_;

        // A player without the class capability gets nothing drawn.
        IPlayerClass cap = PlayerClassCapability.getPlayerClass(pLivingEntity).orElse(null);
        if(cap == null) return;

        // Classes are compared by id, so any other active class, or none matching WITCHER, skips
        // all drawing.
        if(!cap.getActiveClass().getId().equals(PlayerClassRegistry.WITCHER.getId())) return;

        if (pLivingEntity != null) {
            // Swords are drawn only when no cape is rendered and the player is visible and awake
            if ((pLivingEntity.m_36170_(PlayerModelPart.CAPE) && pLivingEntity.m_108561_() != null) || pLivingEntity.m_20145_() || pLivingEntity.m_5803_())
                return;

            // If the inventory capability is absent the lambda never runs and no swords appear.
            pLivingEntity.getCapability(PlayerInvetoryCapability.INVENTORY_CAPABILITY).ifPresent(cap2 -> {
                IPlayerInventory playerStats = (IPlayerInventory) cap2;
                if(playerStats.getItems() == null) return;

                // A remembered slot whose stack now tests empty (m_41619_) is forgotten; the -1
                // guard keeps the marker from being used as a list index.
                if(silverSlot > -1)
                if(playerStats.getItems().get(silverSlot).m_41619_()) {
                    silver = ItemStack.f_41583_;
                    silverSlot = -1;
                 }

                if(steelSlot > -1)
                if(playerStats.getItems().get(steelSlot).m_41619_()) {
                    steel = ItemStack.f_41583_;
                    steelSlot = -1;
                }

                // Slots are scanned in order and later matches overwrite earlier ones. With silver
                // swords at slot 0 and slot 3, where slot 3 matches a player stack, silverSlot
                // ends at -1 and no silver sword is drawn. If instead slot 0 matches, silverSlot
                // ends at 3.
                for (int i = 0; i < playerStats.getItems().size(); i++) {
                    if (playerStats.getItems().get(i).m_41720_() instanceof SilverSword) {

                        // A silver sword equal by m_41656_ to either stack read from the player is
                        // dropped from the choice, so the same sword is not drawn here as well.
                        if (ItemStack.m_41656_(pLivingEntity.m_21205_(), playerStats.getItems().get(i)) || ItemStack.m_41656_(pLivingEntity.m_21206_(), playerStats.getItems().get(i))) {
                            silverSlot = -1;
                            silver = ItemStack.f_41583_;

                        } else {
                            if (playerStats.getItems().get(i).m_41720_() instanceof SilverSword) {
                                silverSlot = i;
                                silver = playerStats.getItems().get(i);

                            }
                        }
                    } else if (playerStats.getItems().get(i).m_41720_() instanceof SteelSword) {

                        // Same rule for steel: a match with either player stack clears the steel
                        // choice.
                        if (ItemStack.m_41656_(pLivingEntity.m_21205_(), playerStats.getItems().get(i)) || ItemStack.m_41656_(pLivingEntity.m_21206_(), playerStats.getItems().get(i))) {
                            steelSlot = -1;
                            steel = ItemStack.f_41583_;

                        } else {
                            if (playerStats.getItems().get(i).m_41720_() instanceof SteelSword) {
                                steelSlot = i;
                                steel = playerStats.getItems().get(i);

                            }
                        }
                    }

                }

                pStack.m_85836_();

                // RANDOM_STEEL_SWORD gets its own placement: a z offset of 0.05 instead of 0.12, a
                // scale of 0.8 instead of 0.7, and a rotation of -60 instead of 166.
                if(!steel.m_150930_(ModSwords.RANDOM_STEEL_SWORD.get())) {

                    m_117386_().f_102810_.m_104299_(pStack);
                    // The two translations add up: (0, 0.25, 0.181875) plus (0, -0.05, 0.12) gives
                    // (0, 0.2, 0.301875), applied before the 0.7 scale.
                    pStack.m_252880_(0.0F, 0.25F, 0.18187499F);
                    pStack.m_252880_(0.0F, -0.05F, 0.12F);
                    pStack.m_85841_(0.7F, 0.7F, 0.7F);

                    pStack.m_252781_(Axis.f_252403_.m_252977_(166));
                    // When steelSlot is -1 an empty stack is passed in place of steel, in the
                    // FIXED display context with the caller's packed light.
                    Minecraft.m_91087_().m_91291_().m_269128_(steelSlot == -1 ? ItemStack.f_41583_ : steel, ItemDisplayContext.FIXED, pPackedLight, OverlayTexture.f_118083_, pStack, pBuffer, pLivingEntity.m_9236_(), 0);
                }else{

                    m_117386_().f_102810_.m_104299_(pStack);
                    pStack.m_252880_(0.0F, 0.25F, 0.18187499F);
                    pStack.m_252880_(0.0F, -0.05F, 0.05F);
                    pStack.m_85841_(0.8F, 0.8F, 0.8F);

                   pStack.m_252781_(Axis.f_252403_.m_252977_(-60));
                    Minecraft.m_91087_().m_91291_().m_269128_(steelSlot == -1 ? ItemStack.f_41583_ : steel, ItemDisplayContext.FIXED, pPackedLight, OverlayTexture.f_118083_, pStack, pBuffer, pLivingEntity.m_9236_(), 0);
                }
                pStack.m_85849_();
                pStack.m_85836_();

                // Silver mirrors steel but is shifted on x. The usual case is x -0.14, scale 0.6
                // and rotation 155. RANDOM_SILVER_SWORD uses x -0.18, scale 0.8 and rotation -70.
                if(!silver.m_150930_(ModSwords.RANDOM_SILVER_SWORD.get())) {

                    m_117386_().f_102810_.m_104299_(pStack);
                    pStack.m_252880_(0.0F, 0.25F, 0.18187499F);
                    // Combined offset before scaling: (-0.14, 0.2, 0.361875).
                    pStack.m_252880_(-0.14F, -0.05F, 0.18F);
                    pStack.m_85841_(0.6F, 0.6F, 0.6F);

                    pStack.m_252781_(Axis.f_252403_.m_252977_(155));
                    Minecraft.m_91087_().m_91291_().m_269128_(silverSlot == -1 ? ItemStack.f_41583_ : silver, ItemDisplayContext.FIXED, pPackedLight, OverlayTexture.f_118083_, pStack, pBuffer, pLivingEntity.m_9236_(), 0);
                }else{

                    m_117386_().f_102810_.m_104299_(pStack);
                    pStack.m_252880_(0.0F, 0.25F, 0.18187499F);
                    pStack.m_252880_(-0.18F, -0.05F, 0.09F);
                    pStack.m_85841_(0.8F, 0.8F, 0.8F);

                    pStack.m_252781_(Axis.f_252403_.m_252977_(-70));
                    Minecraft.m_91087_().m_91291_().m_269128_(silverSlot == -1 ? ItemStack.f_41583_ : silver, ItemDisplayContext.FIXED, pPackedLight, OverlayTexture.f_118083_, pStack, pBuffer, pLivingEntity.m_9236_(), 0);
                }
                pStack.m_85849_();
            });

        }
    }
}
