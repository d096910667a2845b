/*
 * Shows a zoomable, draggable map image inside a framed panel, with a paths overlay, a player
 * marker, structure icons and hover tooltips, and sends a TpPacket for the map point under a right
 * click. The state lives in zoom and the view centre, which is measured in map image pixels.
 * Scrolling and dragging change that state and then call clampViewToBounds, so the visible window
 * stays inside the image. Rendering, the tooltip lookup and the right-click handler all turn
 * screen positions into image pixels the same way: the view centre divided by the image size gives
 * a UV centre, and a window of 1/zoom in UV is stretched over the map area from getMapAreaBounds,
 * while MapManager converts between image pixels and world coordinates. A separate static path,
 * generateMapWithIcons, writes a copy of the map with structure icons stamped onto it to a file,
 * with no open screen needed.
 */
package pelvitix.gui;

import com.mojang.blaze3d.platform.NativeImage;
import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.BufferUploader;
import com.mojang.blaze3d.vertex.DefaultVertexFormat;
import com.mojang.blaze3d.vertex.Tesselator;
import com.mojang.blaze3d.vertex.VertexFormat;

import pelvitix.WitcherWorld;
import pelvitix.network.Networking;
import pelvitix.network.TpPacket;
import pelvitix.test.map.MapBiomeRegistryPool;
import pelvitix.test.map.MapImageBiome;
import pelvitix.test.map.MapLoader;
import pelvitix.test.map.MapManager;
import pelvitix.test.map.WitcherDimensionStructureTracker;

import java.awt.Point;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Path;
import java.util.List;
import java.util.Optional;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.ImageButton;
import net.minecraft.client.gui.components.Tooltip;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.Resource;

/**
 * Holds the view state between frames; each handler rereads MapLoader's image and does nothing, or
 * returns false, while that image is null.
 */
public class WitcherMapScreen extends Screen {


    /**
     * Magnification over the whole image: 1 shows the full image in the map area, 18 shows 1/18 of
     * each axis; the scroll handler keeps it within MIN_ZOOM and MAX_ZOOM.
     */
    private float zoom = 1.0f;

    /**
     * Centre of the visible window in map image pixels, not screen pixels; set to the image middle
     * once an image is loaded.
     */
    private float viewCenterX;

    private float viewCenterY;

    /**
     * Gap between the panel edge and the map area, applied on both sides; with 9 and 8 the map
     * area is 176 - 18 = 158 by 166 - 16 = 150 screen pixels.
     */
    private float mapInsetX = 9.0f;

    private float mapInsetY = 8.0f;

    private static final float MIN_ZOOM = 1.0f;

    private static final float MAX_ZOOM = 18.0f;

    /**
     * Fraction of zoom change per scroll unit: a deltaY of 1 multiplies zoom by 1.25, and a deltaY
     * of -1 multiplies it by 0.75.
     */
    private static final float ZOOM_SENSITIVITY = 0.25f;

    private static final ResourceLocation MAP_BACKGROUND_TEXTURE = new ResourceLocation("witcherworld", "textures/gui/witcher_map_ui.png");

    private static final int BACKGROUND_WIDTH = 176;

    private static final int BACKGROUND_HEIGHT = 166;

    /**
     * Size of the sheet that MAP_BACKGROUND_TEXTURE is sampled from; the same sheet also holds the
     * player and structure icons.
     */
    private static final int TEXTURE_SHEET_WIDTH = 256;

    private static final int TEXTURE_SHEET_HEIGHT = 256;

    public WitcherMapScreen() {
        super(Component.m_237119_());
    }

    /**
     * Button drawn to the left of the panel with a Factions tooltip; a new one is built each time
     * m_7856_ runs.
     */
    ImageButton factions;

    @Override
    protected void m_7856_() {
        super.m_7856_();
        // The map is loaded before the image is read; if the image is still null, the view centre
        // keeps its previous value.
        MapLoader.load();
        NativeImage img = MapLoader.getNativeImage();
        if (img != null) {

            this.viewCenterX = img.m_84982_() / 2.0f;
            this.viewCenterY = img.m_85084_() / 2.0f;
        }


        // Zoom 1 with a centred view shows the whole image, which is also the only centre
        // clampViewToBounds allows at zoom 1.
        this.zoom = 1.0f;

        // Centres the frame on the screen; for an f_96543_ of 480, uiX is (480 - 176) / 2 = 152.
        float uiX = (this.f_96543_ - BACKGROUND_WIDTH) / 2f;
        float uiY = (this.f_96544_ - BACKGROUND_HEIGHT) / 2f;


        // An 18 by 18 button sampled from 0,0 of a 350 by 250 sheet, with 19 passed as the
        // vertical texture offset, placed 20 pixels left of the panel.
        factions = new ImageButton(
                (int)uiX - 20,
                (int)uiY + 2,
                18,
                18,
                0,
                0,
                19,
                new ResourceLocation("witcherworld", "textures/gui/bestiary_ui.png"),
                350,
                250,
                b -> {

                }
        );

        factions.m_257544_(Tooltip.m_257550_(Component.m_237113_("Factions")));
        this.m_7787_(factions);




    }
    private WitcherDimensionStructureTracker.StructureData hoveredStructure = null;
    @Override
    public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        // Set only when the cursor is over a structure icon; a non-null value takes the place of
        // the biome tooltip.
        List<Component> tooltipToShow = null;
        hoveredStructure = null;
        super.m_88315_(guiGraphics, mouseX, mouseY, partialTick);
        this.m_280273_(guiGraphics);
        NativeImage img = MapLoader.getNativeImage();
        ResourceLocation texture = MapLoader.getTexture();
        if (img == null || texture == null) {
            return;
        }
        float uiX = (this.f_96543_ - BACKGROUND_WIDTH) / 2f;
        float uiY = (this.f_96544_ - BACKGROUND_HEIGHT) / 2f;

        factions.m_88315_(guiGraphics, mouseX, mouseY, partialTick);

        RenderSystem.setShaderTexture(0, MAP_BACKGROUND_TEXTURE);
        RenderSystem.enableBlend();
        // The panel frame is drawn at 1:1 from the top-left corner of the 256 by 256 sheet.
        guiGraphics.m_280163_(MAP_BACKGROUND_TEXTURE, (int)uiX, (int)uiY, 0, 0, BACKGROUND_WIDTH, BACKGROUND_HEIGHT, TEXTURE_SHEET_WIDTH, TEXTURE_SHEET_HEIGHT);
        RenderSystem.disableBlend();


        float[] bounds = getMapAreaBounds();
        float mapAreaX = bounds[0];
        float mapAreaY = bounds[1];
        float mapAreaWidth = bounds[2];
        float mapAreaHeight = bounds[3];


        float viewportX = mapAreaX;
        float viewportY = mapAreaY;
        float viewportWidth = mapAreaWidth;
        float viewportHeight = mapAreaHeight;


        // The window covers 1/zoom of the texture on each axis; for example, zoom 2, m_84982_ 1024
        // and viewCenterX 512 give uvCenterX 0.5, u0 0.25 and u1 0.75, so the middle half of the
        // image fills the map area.
        float uvWidth = 1.0f / this.zoom;
        float uvHeight = 1.0f / this.zoom;


        float uvCenterX = this.viewCenterX / img.m_84982_();
        float uvCenterY = this.viewCenterY / img.m_85084_();


        float u0 = uvCenterX - uvWidth / 2f;
        float v0 = uvCenterY - uvHeight / 2f;
        float u1 = u0 + uvWidth;
        float v1 = v0 + uvHeight;

        RenderSystem.setShaderTexture(0, texture);
        RenderSystem.enableBlend();
        RenderSystem.defaultBlendFunc();
        Tesselator tessellator = Tesselator.m_85913_();
        BufferBuilder buffer = tessellator.m_85915_();
        buffer.m_166779_(VertexFormat.Mode.QUADS, DefaultVertexFormat.f_85817_);
        // The bottom-left corner takes (u0, v1) and the top-left takes (u0, v0), so the image's
        // first row appears at the top of the viewport.
        buffer.m_5483_(viewportX, viewportY + viewportHeight, 0).m_7421_(u0, v1).m_5752_();
        buffer.m_5483_(viewportX + viewportWidth, viewportY + viewportHeight, 0).m_7421_(u1, v1).m_5752_();
        buffer.m_5483_(viewportX + viewportWidth, viewportY, 0).m_7421_(u1, v0).m_5752_();
        buffer.m_5483_(viewportX, viewportY, 0).m_7421_(u0, v0).m_5752_();
        BufferUploader.m_231202_(buffer.m_231175_());
        RenderSystem.disableBlend();

        // The second quad uses the same corners and UVs, so the paths texture is cropped and
        // stretched exactly like the map and is blended over it.
        BufferBuilder buffer2 = tessellator.m_85915_();
        buffer2.m_166779_(VertexFormat.Mode.QUADS, DefaultVertexFormat.f_85817_);
        ResourceLocation pathstexture = MapLoader.getPathsTexture();

        RenderSystem.setShaderTexture(0, pathstexture);
        RenderSystem.enableBlend();

        RenderSystem.defaultBlendFunc();
        buffer2.m_5483_(viewportX, viewportY + viewportHeight, 0).m_7421_(u0, v1).m_5752_();
        buffer2.m_5483_(viewportX + viewportWidth, viewportY + viewportHeight, 0).m_7421_(u1, v1).m_5752_();
        buffer2.m_5483_(viewportX + viewportWidth, viewportY, 0).m_7421_(u1, v0).m_5752_();
        buffer2.m_5483_(viewportX, viewportY, 0).m_7421_(u0, v0).m_5752_();
        BufferUploader.m_231202_(buffer2.m_231175_());
        RenderSystem.disableBlend();
        LocalPlayer player = Minecraft.m_91087_().f_91074_;

        if (player == null) {
            return;
        }
        // The player's world X and Z are truncated to ints before MapManager converts them to
        // image pixels.
        Point playerMapPos = MapManager.worldToMapPixel((int)player.m_20185_(), (int)player.m_20189_());
        float playerMapX = playerMapPos.x;
        float playerMapZ = playerMapPos.y;


        // Screen pixels per image pixel at the current zoom; a 158-wide map area, m_84982_ 1024
        // and zoom 4 give about 0.617.
        float scaleX = (viewportWidth * this.zoom) / img.m_84982_();
        float scaleY = (viewportHeight * this.zoom) / img.m_85084_();


        // The offset from the view centre, times that scale, places the marker relative to the
        // viewport centre, which is where viewCenterX and viewCenterY are shown.
        float deltaMapX = playerMapX - this.viewCenterX;
        float deltaMapY = playerMapZ - this.viewCenterY;


        float viewportCenterX = viewportX + viewportWidth / 2f;
        float viewportCenterY = viewportY + viewportHeight / 2f;


        float playerScreenX = viewportCenterX + deltaMapX * scaleX;
        float playerScreenY = viewportCenterY + deltaMapY * scaleY;


        // Keep the player marker on the edge of the map when the player is outside the view
        float clampedScreenX = Math.max(viewportX, Math.min(playerScreenX, viewportX + viewportWidth));
        float clampedScreenY = Math.max(viewportY, Math.min(playerScreenY, viewportY + viewportHeight));

        final int ICON_SIZE = 4;

        // Subtracting half of the 4-pixel icon centres the sprite on the point.
        float playerDrawX = clampedScreenX - ICON_SIZE / 2f;
        float playerDrawY = clampedScreenY - ICON_SIZE / 2f;

        final int ICON_U = 0;

        final int ICON_V = 168;


        RenderSystem.setShaderTexture(0, MAP_BACKGROUND_TEXTURE);
        RenderSystem.enableBlend();


        // Structure icons appear only from zoom 6 upward, and only for entries whose showInMap is
        // true.
        if (this.zoom >= 6.0f) {
            for (WitcherDimensionStructureTracker.StructureData structure : WitcherDimensionStructureTracker.structureData) {


                if (!structure.showInMap()) {
                    continue;
                }


                // The structure's position x and y are used as world X and Z, matching the
                // coordinates shown in its tooltip.
                float structureMapX = MapManager.worldToMapPixel(structure.position().x, structure.position().y).x;
                float structureMapY = MapManager.worldToMapPixel(structure.position().x, structure.position().y).y;
                float deltaSMapX = structureMapX - this.viewCenterX;
                float deltaSMapY = structureMapY - this.viewCenterY;


                float structureScreenX = viewportCenterX + deltaSMapX * scaleX;
                float structureScreenY = viewportCenterY + deltaSMapY * scaleY;


                // Unlike the player marker, a structure outside the viewport is skipped rather
                // than pinned to the edge.
                if (structureScreenX >= viewportX && structureScreenX <= viewportX + viewportWidth &&
                        structureScreenY >= viewportY && structureScreenY <= viewportY + viewportHeight) {
                    float drawX = structureScreenX - ICON_SIZE / 2f;
                    float drawY = structureScreenY - ICON_SIZE / 2f;


                    // The hover test uses the same 4 by 4 box as the drawn icon; where boxes
                    // overlap, the last structure in the list wins because tooltipToShow is
                    // overwritten.
                    boolean isHovered = mouseX >= drawX && mouseX <= drawX + ICON_SIZE &&
                            mouseY >= drawY && mouseY <= drawY + ICON_SIZE;


                    Point baseUV = structure.iconUV();
                    int iconU = baseUV.x;
                    int iconV = baseUV.y;


                    guiGraphics.m_280163_(MAP_BACKGROUND_TEXTURE, (int) drawX, (int) drawY, iconU, iconV,
                            ICON_SIZE, ICON_SIZE, TEXTURE_SHEET_WIDTH, TEXTURE_SHEET_HEIGHT);


                    if (isHovered) {
                        Point worldCoords = structure.position();
                        // Tooltip lines are the name, a styled Locked label, a blank line, then
                        // world coordinates; the label is added for every hovered structure.
                        tooltipToShow = List.of(
                                Component.m_237113_(structure.name()),
                                Component.m_237113_("Locked").m_130938_(style -> style.m_178520_(0xBA0003))
                                        .m_130940_(ChatFormatting.UNDERLINE),
                                Component.m_237119_(),
                                Component.m_237113_(String.format("X: %d, Z: %d", worldCoords.x, worldCoords.y))
                        );
                    }
                }
            }
        }


        // The player marker is drawn after the structure icons so it stays on top; its sprite sits
        // at ICON_U, ICON_V on the panel sheet.
        guiGraphics.m_280163_(MAP_BACKGROUND_TEXTURE, (int) playerDrawX, (int) playerDrawY, ICON_U, ICON_V,
                ICON_SIZE, ICON_SIZE, TEXTURE_SHEET_WIDTH, TEXTURE_SHEET_HEIGHT);

        RenderSystem.disableBlend();

        // The biome tooltip appears only when no structure is hovered and the cursor is inside the
        // viewport, edges included.
        if (tooltipToShow != null) {
            guiGraphics.m_280677_(this.f_96547_, tooltipToShow, Optional.empty(), mouseX, mouseY);
        } else if (mouseX >= viewportX && mouseX <= viewportX + viewportWidth &&
                mouseY >= viewportY && mouseY <= viewportY + viewportHeight) {
            guiGraphics.m_280677_(this.f_96547_, getMapToolTip(mouseX, mouseY), Optional.empty(), mouseX, mouseY);
        }

    }

    /**
     * Returns {x, y, width, height} of the map area in screen pixels, recomputed from the current
     * screen size so that every handler agrees with the drawn panel.
     */
    private float[] getMapAreaBounds() {
        float uiX = (this.f_96543_ - BACKGROUND_WIDTH) / 2f;
        float uiY = (this.f_96544_ - BACKGROUND_HEIGHT) / 2f;
        float mapAreaX = uiX + this.mapInsetX;
        float mapAreaY = uiY + this.mapInsetY;
        float mapAreaWidth = BACKGROUND_WIDTH - 2 * this.mapInsetX;
        float mapAreaHeight = BACKGROUND_HEIGHT - 2 * this.mapInsetY;
        return new float[]{mapAreaX, mapAreaY, mapAreaWidth, mapAreaHeight};
    }

    @Override
    public boolean m_6050_(double mouseX, double mouseY, double deltaY) {
        NativeImage img = MapLoader.getNativeImage();
        if (img == null) return false;

        float[] bounds = getMapAreaBounds();
        float mapAreaX = bounds[0];
        float mapAreaY = bounds[1];
        float mapAreaWidth = bounds[2];
        float mapAreaHeight = bounds[3];

        if (mouseX < mapAreaX || mouseX > mapAreaX + mapAreaWidth || mouseY < mapAreaY || mouseY > mapAreaY + mapAreaHeight) {
            return false;
        }


        float baseScaleX = mapAreaWidth / img.m_84982_();
        float baseScaleY = mapAreaHeight / img.m_85084_();


        float oldZoom = this.zoom;


        float zoomFactor = (float) (deltaY * ZOOM_SENSITIVITY);
        // A multiplicative step, then clamped; a deltaY of -4 or less makes the product zero or
        // negative, which the clamp turns into MIN_ZOOM.
        this.zoom = Math.max(MIN_ZOOM, Math.min(this.zoom * (1.0f + zoomFactor), MAX_ZOOM));


        // When zoom is already at a limit it does not change, so the view stays where it is.
        if (Math.abs(this.zoom - oldZoom) < 1e-5) {
            return true;
        }


        // Example: a base scale of 158 / 1024 ≈ 0.154, zoom going from 1 to 1.25, and the cursor
        // 40 px right of centre give 40 * (1/0.154 - 1/0.193) ≈ 52 image pixels, so the centre
        // moves toward the cursor.
        float oldFinalScaleX = baseScaleX * oldZoom;
        float oldFinalScaleY = baseScaleY * oldZoom;
        float newFinalScaleX = baseScaleX * this.zoom;
        float newFinalScaleY = baseScaleY * this.zoom;


        float mapAreaCenterX = mapAreaX + mapAreaWidth / 2f;
        float mapAreaCenterY = mapAreaY + mapAreaHeight / 2f;


        // Shift the view so the map point under the cursor stays in place while zooming
        this.viewCenterX += (float) ((mouseX - mapAreaCenterX) * (1.0f / oldFinalScaleX - 1.0f / newFinalScaleX));
        this.viewCenterY += (float) ((mouseY - mapAreaCenterY) * (1.0f / oldFinalScaleY - 1.0f / newFinalScaleY));


        // Clamping comes after the shift, since the cursor-based shift can push the window past
        // the image edge.
        clampViewToBounds();

        return true;
    }

    /**
     * Converts a screen point in the map area to an image pixel with the same UV math as
     * rendering. It then reads the biome from that pixel's colour and gets the world coordinates
     * from MapManager.
     */
    private List<Component> getMapToolTip(double mouseX, double mouseY) {
        NativeImage img = MapLoader.getNativeImage();
        if (img == null) {
            return List.of();
        }


        float[] bounds = getMapAreaBounds();
        float mapAreaX = bounds[0];
        float mapAreaY = bounds[1];
        float mapAreaWidth = bounds[2];
        float mapAreaHeight = bounds[3];


        float uvWidth = 1.0f / this.zoom;
        float uvHeight = 1.0f / this.zoom;


        float uvCenterX = this.viewCenterX / img.m_84982_();
        float uvCenterY = this.viewCenterY / img.m_85084_();


        float u0 = uvCenterX - uvWidth / 2f;
        float v0 = uvCenterY - uvHeight / 2f;


        // 0 at the left edge of the map area and 1 at the right; relativeX 0.5 with u0 0.25 and
        // uvWidth 0.5 gives clickedU 0.5, which is pixel 512 of 1024.
        float relativeX = (float) ((mouseX - mapAreaX) / mapAreaWidth);
        float relativeY = (float) ((mouseY - mapAreaY) / mapAreaHeight);


        float clickedU = u0 + relativeX * uvWidth;
        float clickedV = v0 + relativeY * uvHeight;


        int pixelX = (int) (clickedU * img.m_84982_());
        int pixelZ = (int) (clickedV * img.m_85084_());


        // At the right or bottom edge the relative position is 1, so clickedU can reach exactly 1
        // and the pixel would equal the image size; clamping keeps it inside the image.
        pixelX = Math.max(0, Math.min(img.m_84982_() - 1, pixelX));
        pixelZ = Math.max(0, Math.min(img.m_85084_() - 1, pixelZ));


        // The biome comes from MapLoader.getImage() and the coordinates from the NativeImage's
        // pixel grid, both indexed with the same pixel.
        MapImageBiome mapImageBiome = MapBiomeRegistryPool.getByColor(MapLoader.getImage().getRGB(pixelX, pixelZ));
        Point worldCoords = MapManager.mapPixelToWorld(pixelX, pixelZ);



        // The first line is a translation key built as "biome." + m_135827_() + "." + m_135815_()
        // of the biome key's location.
        return List.of(
                Component.m_237115_("biome." + mapImageBiome.getBiomeKey().m_135782_().m_135827_() + "." + mapImageBiome.getBiomeKey().m_135782_().m_135815_()),
                Component.m_237119_(),
                Component.m_237113_(String.format("X: %s - Z: %s", worldCoords.x, worldCoords.y))

        );
    }


    @Override
    public boolean m_7979_(double mouseX, double mouseY, int button, double dragX, double dragY) {
        if (button == 0) {
            NativeImage img = MapLoader.getNativeImage();
            if (img == null) return false;

            float[] bounds = getMapAreaBounds();
            float mapAreaWidth = bounds[2];
            float mapAreaHeight = bounds[3];


            float finalScaleX = (mapAreaWidth / img.m_84982_()) * this.zoom;
            float finalScaleY = (mapAreaHeight / img.m_85084_()) * this.zoom;


            // Dividing by screen pixels per image pixel converts the drag into image pixels, and
            // subtracting makes the map follow the cursor; with a 158 px area, m_84982_ 1024 and
            // zoom 4, a 10 px drag moves about 16 image pixels.
            this.viewCenterX -= dragX / finalScaleX;
            this.viewCenterY -= dragY / finalScaleY;


            clampViewToBounds();
            return true;
        }
        return super.m_7979_(mouseX, mouseY, button, dragX, dragY);
    }

    @Override
    public boolean m_6375_(double mouseX, double mouseY, int button) {

        if (button == 1) {

            NativeImage img = MapLoader.getNativeImage();
            if (img == null) return false;


            float[] bounds = getMapAreaBounds();
            float mapAreaX = bounds[0];
            float mapAreaY = bounds[1];
            float mapAreaWidth = bounds[2];
            float mapAreaHeight = bounds[3];


            float viewportX = mapAreaX;
            float viewportY = mapAreaY;
            float viewportWidth = mapAreaWidth;
            float viewportHeight = mapAreaHeight;


            if (mouseX < viewportX || mouseX > viewportX + viewportWidth ||
                    mouseY < viewportY || mouseY > viewportY + viewportHeight) {
                return super.m_6375_(mouseX, mouseY, button);
            }


            // Uses the same pixel derivation and edge clamp as getMapToolTip, so the teleport
            // target matches the coordinates the tooltip showed.
            float uvWidth = 1.0f / this.zoom;
            float uvHeight = 1.0f / this.zoom;

            float uvCenterX = this.viewCenterX / img.m_84982_();
            float uvCenterY = this.viewCenterY / img.m_85084_();

            float u0 = uvCenterX - uvWidth / 2f;
            float v0 = uvCenterY - uvHeight / 2f;

            float relativeX = (float) ((mouseX - viewportX) / viewportWidth);
            float relativeY = (float) ((mouseY - viewportY) / viewportHeight);


            float clickedU = u0 + relativeX * uvWidth;
            float clickedV = v0 + relativeY * uvHeight;


            int pixelX = (int) (clickedU * img.m_84982_());
            int pixelZ = (int) (clickedV * img.m_85084_());


            pixelX = Math.max(0, Math.min(img.m_84982_() - 1, pixelX));
            pixelZ = Math.max(0, Math.min(img.m_85084_() - 1, pixelZ));


            Point worldCoords = MapManager.mapPixelToWorld(pixelX, pixelZ);


            Networking.sendToServer(new TpPacket(worldCoords.x, worldCoords.y));
            this.m_7379_();

            return true;


        }


        return super.m_6375_(mouseX, mouseY, button);
    }

    /**
     * Keeps the visible window of m_84982_/zoom by m_85084_/zoom image pixels inside the image, so
     * u0..u1 and v0..v1 stay within 0..1. For m_84982_ 1024 at zoom 4 the visible width is 256 and
     * the centre is clamped to 128..896; at zoom 1 both limits are 512.
     */
    private void clampViewToBounds() {
        NativeImage img = MapLoader.getNativeImage();
        if (img == null) return;


        float visibleWidth = img.m_84982_() / this.zoom;
        float visibleHeight = img.m_85084_() / this.zoom;

        float minViewX = visibleWidth / 2f;
        float maxViewX = img.m_84982_() - visibleWidth / 2f;

        float minViewY = visibleHeight / 2f;
        float maxViewY = img.m_85084_() - visibleHeight / 2f;


        this.viewCenterX = Math.max(minViewX, Math.min(this.viewCenterX, maxViewX));
        this.viewCenterY = Math.max(minViewY, Math.min(this.viewCenterY, maxViewY));
    }

    /**
     * Writes a copy of the map to outputPath with the icon of every tracked structure; showInMap
     * and zoom are not consulted here. Failures to load the icon sheet or to write the file are
     * logged, not thrown.
     */
    public static void generateMapWithIcons(Path outputPath) {
        MapLoader.load();
        NativeImage baseMapImage = MapLoader.getNativeImage();

        if (baseMapImage == null) {
            WitcherWorld.LOGGER.error("The base map image could not be loaded for generation.");
            return;
        }

        // Drawing on a copy leaves MapLoader's image unchanged; finally closes the copy and the
        // sheet but not the base image.
        NativeImage finalMapImage = copyImage(baseMapImage);
        NativeImage iconsSpritesheet = null;

        try {

            iconsSpritesheet = loadTextureAsNativeImage(MAP_BACKGROUND_TEXTURE);

            for (WitcherDimensionStructureTracker.StructureData structure : WitcherDimensionStructureTracker.structureData) {


                Point mapPixelPos = MapManager.worldToMapPixel(structure.position().x, structure.position().y);
                // Subtracting 2 centres the 4 by 4 icon on the structure pixel; icons near the
                // border are clipped by blit.
                int drawX = mapPixelPos.x - 2;
                int drawY = mapPixelPos.y - 2;
                Point iconUV = structure.iconUV();

                blit(iconsSpritesheet, finalMapImage, iconUV.x, iconUV.y, drawX, drawY, 4, 4);
            }


            finalMapImage.m_85066_(outputPath);
            WitcherWorld.LOGGER.info("Map with icons successfully generated in: " + outputPath);

        } catch (IOException e) {
            WitcherWorld.LOGGER.error("Map generation with icons failed: ", e);
        } finally {

            if (finalMapImage != null) {
                finalMapImage.close();
            }

            if (iconsSpritesheet != null) {
                iconsSpritesheet.close();
            }
        }
    }

    /**
     * Reads a texture from the resource manager as a new NativeImage that the caller must close; a
     * missing resource becomes an IOException, and try-with-resources closes the stream.
     */
    private static NativeImage loadTextureAsNativeImage(ResourceLocation textureLocation) throws IOException {
        Resource resource = Minecraft.m_91087_().m_91098_()
                .m_213713_(textureLocation)
                .orElseThrow(() -> new IOException("Cant Find: " + textureLocation));

        try (InputStream inputStream = resource.m_215507_()) {
            return NativeImage.m_85058_(inputStream);
        }
    }

    /**
     * Allocates an image with the source's dimensions and fills it from the source through
     * m_85054_; the caller closes the result.
     */
    private static NativeImage copyImage(NativeImage source) {
        NativeImage copy = new NativeImage(source.m_84982_(), source.m_85084_(), false);
        copy.m_85054_(source);
        return copy;
    }

    /**
     * Copies a width by height block pixel by pixel from source into dest at destX, destY,
     * skipping target pixels outside dest so an icon at the map edge is cut off.
     */
    private static void blit(NativeImage source, NativeImage dest, int sourceX, int sourceY, int destX, int destY, int width, int height) {
        for (int x = 0; x < width; x++) {
            for (int y = 0; y < height; y++) {
                int targetX = destX + x;
                int targetY = destY + y;


                if (targetX < 0 || targetX >= dest.m_84982_() || targetY < 0 || targetY >= dest.m_85084_()) {
                    continue;
                }

                // The top byte of the packed colour is tested next; any nonzero value overwrites
                // the dest pixel with no blending.
                int color = source.m_84985_(sourceX + x, sourceY + y);


                // Copy only pixels that are not fully transparent
                if ((color >> 24 & 0xFF) > 0) {
                    dest.m_84988_(targetX, targetY, color);
                }
            }
        }
    }
}
