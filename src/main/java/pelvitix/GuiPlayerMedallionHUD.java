/*
 * Draws the client player's witcher medallion as a HUD icon, but only when the player's active
 * class is a WitcherClass and the medallion slot holds an item. Each draw scans a box around the
 * player that reaches 28 blocks out horizontally and 4 vertically. It looks for entities whose
 * type id maps in ModMobTypes.AllTypes to data containing "monster". Any such entity makes the
 * icon rock back and forth and can trigger a red warning message. The icon sits over a background
 * texture, and its position comes from the client config.
 */
package pelvitix;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import pelvitix.capability.PlayerClass.IPlayerClass;
import pelvitix.capability.PlayerClass.PlayerClassCapability;
import pelvitix.classes.WitcherClass;
import pelvitix.data.mobTypes.ModMobTypes;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

public class GuiPlayerMedallionHUD {
    @OnlyIn(Dist.CLIENT)
    private static final Minecraft minecraft = Minecraft.m_91087_();

    @OnlyIn(Dist.CLIENT)
    public void drawHUD(GuiGraphics guiGraphics, int screenWidth, int screenHeight) {
        PoseStack ms = guiGraphics.m_280168_();

        // With no class capability on the player there is nothing to show, so the draw ends before
        // any state is touched.
        IPlayerClass witcherCap = PlayerClassCapability.getPlayerClass(minecraft.f_91074_).orElse(null);
        if (witcherCap == null) return;

        if (witcherCap.getActiveClass() instanceof WitcherClass witcherClass) {
            ItemStack medallion = witcherClass.getMedallionSlot();
            if (medallion.m_41619_()) return;

            // The Y position is the configured spell-bar Y plus 40, so the medallion sits below
            // that bar; both values go through WitcherUtil limits with a 20-pixel size.
            int x = WitcherUtil.getScreenWidthLimit(ClientConfig.playerSpellsX.get(), 20);
            int y = WitcherUtil.getScreenHeightLimit(ClientConfig.playerSpellsY.get() + 40, 20);
            float vibration = 0f;
            long gameTime = minecraft.f_91073_.m_46467_();

            List<Entity> nearbyEnemies = minecraft.f_91073_.m_6249_(
                    minecraft.f_91074_, minecraft.f_91074_.m_20191_().m_82377_(28, 4, 28),
                    entity -> ModMobTypes.AllTypes.containsKey(EntityType.m_20613_(entity.m_6095_()).toString()) &&
                            ModMobTypes.AllTypes.get(EntityType.m_20613_(entity.m_6095_()).toString()).getData().contains("monster")
            );

            if (!nearbyEnemies.isEmpty()) {
                // The angle is in degrees and stays within -15 to 15, because sine gives -1 to 1
                // and is scaled by 15; game time rises by one each tick, so the angle changes tick
                // by tick, which reads as shaking.
                vibration = (float) Math.sin(gameTime * 1.2f) * 15;
                // This fires only when the game time is an exact multiple of 200, so the message
                // comes back every 200 ticks while monsters stay near.
                if (gameTime % 200 == 0) {
                    minecraft.f_91074_.m_5661_(Component.m_237113_("There Are Monsters Nearby").m_130940_(ChatFormatting.RED), true);
                }
            }

            RenderSystem.enableBlend();
            // The background starts 2 pixels up and left of the item and is 20 pixels square,
            // framing the 16-pixel item drawn below.
            guiGraphics.m_280411_(new ResourceLocation("witcherworld","textures/icon/bg.png"), x - 2, y - 2, 20, 20, 0, 0, 32, 30, 32, 30);

            // The pose is pushed so the translate and rotate apply only to the medallion; the pop
            // further down undoes them before other overlays draw.
            ms.m_85836_();
            ms.m_252880_(x + 8, y + 8, 0); // Translate para o ponto desejado
            ms.m_252781_(Axis.f_252403_.m_252977_(vibration)); // Aplica a rotação
            ms.m_252880_(-8, -8, 0); // Desloca para o canto do item, girando em torno do centro

            // The item is drawn at 0,0 because the pose already holds the screen offset and the
            // rotation.
            guiGraphics.m_280203_(medallion, 0, 0);

            ms.m_85849_();
            RenderSystem.disableBlend();

        }
    }
}
