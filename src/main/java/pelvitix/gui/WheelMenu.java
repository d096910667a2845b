/*
 * Shows a radial menu of class abilities and lets the user pick one as the selected ability. The
 * constructor keeps the active class in a static field and the capability in cl, and m_7856_ then
 * builds the ability list from them. Each frame, renderWheel splits a full circle evenly among the
 * listed abilities, drawing a ring segment for each one through drawSegment and then icons, costs
 * and the hovered ability's name. When the spell_wheel key code reaches m_7920_, selectSpell maps
 * the cursor onto the same segment layout, stores the hit ability on a freshly fetched capability,
 * sends it to the server and ends the menu.
 */
package pelvitix.gui;

import com.pelvitix.bjornlib.ability.Ability;
import com.pelvitix.bjornlib.ability.AbilityType;
import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.BufferUploader;
import com.mojang.blaze3d.vertex.DefaultVertexFormat;
import com.mojang.blaze3d.vertex.Tesselator;
import com.mojang.blaze3d.vertex.VertexFormat;

import pelvitix.capability.PlayerClass.IPlayerClass;
import pelvitix.capability.PlayerClass.PlayerClassCapability;
import pelvitix.classes.AbstractPlayerClass;
import pelvitix.classes.EmptyClass;
import pelvitix.init.KeyRegistry;
import pelvitix.network.Networking;
import pelvitix.network.UpdatePlayerClassPacket;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.FastColor;
import net.minecraft.util.Mth;

import org.joml.Matrix4f;

public class WheelMenu extends Screen
{

    /**
     * Scale factor for the ring radius: renderWheel divides it by the per-segment angle, so the
     * radius grows in proportion to the number of abilities.
     */
    static final float DIAGONAL_SPELL = Mth.f_13994_ * 32;

    /**
     * Static, so every instance shares it and each constructor call overwrites it;
     * getActiveAbilities reads it.
     */
    private static AbstractPlayerClass playerClass;
    /**
     * Order here is the segment order: entry i is centred at i times the segment angle minus half
     * pi. The list is rebuilt by getActiveAbilities and emptied by m_7379_.
     */
    private List<AbilityType> abilities = new ArrayList<>();
    private IPlayerClass cl;


    public WheelMenu(IPlayerClass cl)
    {

        super(Component.m_237115_("witcherworld.spell_wheel"));
        playerClass = cl.getActiveClass();
        this.cl = cl;
    }

    /**
     * Ends the menu at once when no ability qualifies, so an empty wheel is never drawn.
     */
    @Override
    protected void m_7856_()
    {
        // getActiveAbilities replaces the list, so running this again (on a resize) lists each
        // entry once.
        getActiveAbilities();
        if(abilities == null || abilities.isEmpty())
            m_7379_();
    }

    /**
     * Abilities that need no unlock are always listed by their own type; the others are listed
     * only when cl returns an Ability for that type, and the type is then taken from the returned
     * Ability.
     */
    private void getActiveAbilities()
    {
        List<AbilityType> temp = new ArrayList<>();
        for (pelvitix.classes.IPlayerClass.ClassAbility ability : playerClass.classAbilities()) {
            if (!ability.needToUnlock()) {
                temp.add(ability.getAbilityType());
            } else {
                Optional<Ability> ab = cl.getAbility(ability.getAbilityType());
                if(ab.isPresent())
                    temp.add(ab.get().type);
            }
        }
        abilities = temp;
    }

    @Override
    public boolean m_7043_()
    {
        return false;
    }

    /**
     * Clearing the list first means any later render or selection pass finds no segments, whether
     * or not the super call runs.
     */
    @Override
    public void m_7379_()
    {
        abilities.clear();
        if(Minecraft.m_91087_() != null)
            super.m_7379_();
    }

    @Override
    public void m_86600_() {
        if (f_96541_ == null || f_96541_.f_91074_ == null) { // Check if the player has exited the world
            this.m_7379_(); // Close the screen
        }
    }

    @Override
    public boolean m_7933_(int p_96552_, int p_96553_, int p_96554_) {

        return super.m_7933_(p_96552_, p_96553_, p_96554_);
    }
    @Override
    public boolean m_7920_(int p_96552_, int p_96553_, int p_96554_)
    {
        if(p_96552_ == KeyRegistry.spell_wheel.getKey().m_84873_())
        {
            // Each raw cursor reading is scaled by a ratio of two window dimensions, so it can be
            // compared with half of f_96543_ and f_96544_ in selectSpell.
            int mouseX = (int)(f_96541_.f_91067_.m_91589_() * (double)f_96541_.m_91268_().m_85445_() / (double)f_96541_.m_91268_().m_85443_());
            int mouseY = (int)(f_96541_.f_91067_.m_91594_() * (double)f_96541_.m_91268_().m_85446_() / (double)f_96541_.m_91268_().m_85444_());
            selectSpell(mouseX, mouseY);
        }
        return super.m_7920_(p_96552_, p_96553_, p_96554_);
    }

    /**
     * Returns false on every path and ends the menu on every path, whether an ability was hit or
     * not.
     */
    public boolean selectSpell(double mouseX, double mouseY)
    {
        int segments = 0;

        segments = abilities.size();


        // With 4 abilities, angle is pi/2, top is 2pi - pi/2 + pi/4 = 7pi/4 and bottom is -pi/2 -
        // pi/4 = -3pi/4, so segment 0 spans -3pi/4 to -pi/4 and segment 3 ends at 5pi/4.
        float angle = ((float)Math.PI * 2F) / (float)segments;
        float x = (float)(this.f_96543_ / 2);
        float y = (float)(this.f_96544_ / 2);
        float top = (float)segments * angle - ((float)Math.PI / 2F) + angle / 2F;
        float bottom = -((float)Math.PI / 2F) - angle / 2F;
        float mouseAngle = (float)Mth.m_14136_(mouseY - y, mouseX - x);

        // These two shifts by a full turn move the cursor angle into the range the segments cover,
        // so the last segment and segment 0, which straddle the start angle, can both be hit.
        if (mouseAngle > top)
        {
            mouseAngle -= ((float)Math.PI * 2F);
        }

        if (mouseAngle < bottom)
        {
            mouseAngle += ((float)Math.PI * 2F);
        }

        int i = 0;

        // A cursor exactly on the centre has no meaningful angle, so nothing is selected there.
        if (mouseX != x || mouseY != y)
        {
            for (AbilityType abilityType : abilities)
            {
                float currentAngle = (float)i * angle - ((float)Math.PI / 2F);
                boolean hovering = mouseAngle >= currentAngle - angle / 2F && mouseAngle < currentAngle + angle / 2F;

                if (!hovering)
                {
                    ++i;
                }
                else
                {

                    // The capability is looked up again here rather than using cl, and the menu
                    // ends without selecting if none is found.
                    IPlayerClass cl = PlayerClassCapability.getPlayerClass(Minecraft.m_91087_().f_91074_).orElse(null);
                    if(cl == null)
                    {
                        m_7379_();
                        return false;
                    }

                    cl.setSelectedAbility(abilityType);
                    // The change is made on the client copy first and then sent in full, together
                    // with the m_20148_ value of the same object.
                    Networking.sendToServer(new UpdatePlayerClassPacket(cl, Minecraft.m_91087_().f_91074_.m_20148_()));
                    break;
                }
            }

            this.m_7379_();
            return false;
        }
        else
        {
            this.m_7379_();
            return false;
        }
    }

    @Override
    public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks)
    {

        renderWheel(guiGraphics, mouseX, mouseY);
    }


    private void renderWheel(GuiGraphics guiGraphics, int mouseX, int mouseY)
    {
        int segments = 0;

        segments = (int)abilities.size();

        float angle = ((float)Math.PI * 2F) / (float)segments;
        float x = (float)(this.f_96543_ / 2);
        float y = (float)(this.f_96544_ / 2);
        // Example: doubling the ability count halves angle and so doubles the value passed to
        // Mth.m_14143_.
        int radius = Mth.m_14143_(DIAGONAL_SPELL / angle);
        float top = (float)segments * angle - ((float)Math.PI / 2F) + angle / 2F;
        float bottom = -((float)Math.PI / 2F) - angle / 2F;
        float mouseAngle = (float)Mth.m_14136_((float)mouseY - y, (float)mouseX - x);

        if (mouseAngle > top)
        {
            mouseAngle -= ((float)Math.PI * 2F);
        }

        if (mouseAngle < bottom)
        {
            mouseAngle += ((float)Math.PI * 2F);
        }

        AbilityType currentAbility = null;

        int i = 0;
        IPlayerClass plcl = PlayerClassCapability.getPlayerClass(Minecraft.m_91087_().f_91074_).orElse(null);

        if(plcl == null)
        {
            m_7379_();
            return;
        }
        // No return follows, but m_7379_ has just cleared the list, so both loops below draw
        // nothing.
        if(plcl.getActiveClass() instanceof EmptyClass)
        {
            m_7379_();
        }

        // Segments are drawn in a pass of their own before any icon, so no later segment can cover
        // an icon.
        for (AbilityType abilityType : abilities) {
            float currentAngle = (float) i * angle - ((float) Math.PI / 2F);
            boolean hovering = (mouseX != x || mouseY != y) && mouseAngle >= currentAngle - angle / 2F && mouseAngle < currentAngle + angle / 2F;

            int color = hovering ? -89807451 : -528449408;
            // Each segment is split at its centre angle, so each quad spans only half the arc and
            // its straight outer edge stays closer to the circle.
            drawSegment(guiGraphics, x, y, (float) radius, currentAngle - angle / 2F, currentAngle, color);
            drawSegment(guiGraphics, x, y, (float) radius, currentAngle, currentAngle + angle / 2F, color);

            ++i;
        }

        i = 0;

        for (AbilityType ab : abilities)
        {
            float currentAngle = (float)i * angle - ((float)Math.PI / 2F);
            boolean hovering = (mouseX != x || mouseY != y) && mouseAngle >= currentAngle - angle / 2F && mouseAngle < currentAngle + angle / 2F;
            // The icon sits at the ring radius along the segment's centre angle, inside the band
            // that drawSegment draws.
            float iconX = x + ((float)radius * Mth.m_14089_(currentAngle));
            float iconY = y + ((float)radius * Mth.m_14031_(currentAngle));

            // For a class id whose m_135815_ is "a" and an ability id whose m_135815_ is "b", the
            // path is "textures/icon/a/b.png" under the ability id's m_135827_; the 16 by 16 image
            // is centred by offsetting 8 each way.
            guiGraphics.m_280411_(new ResourceLocation(ab.getId().m_135827_(), "textures/icon/" + plcl.getActiveClass().getId().m_135815_() + "/" + ab.getId().m_135815_() + ".png"), Mth.m_14143_(iconX - 8F), Mth.m_14143_(iconY - 8F), 16, 16, 0, 0, 32, 30, 32, 30);
            // The cost is drawn just below the icon and only when it is positive.
            if (ab.getCost() > 0)
                guiGraphics.m_280137_(this.f_96547_, String.valueOf(Mth.m_14143_(ab.getCost())), Mth.m_14143_(iconX + 1), Mth.m_14143_(iconY + 9), FastColor.ARGB32.m_13660_(255, 255, 0, 12));
            if (hovering)
            {
                currentAbility = ab;
            }

            ++i;
        }

        // The name of the ability hovered in the second loop is drawn at the cursor with
        // ChatFormatting.RED.
        if (currentAbility != null)
        {
            Component text = currentAbility.getName().m_6881_().m_130940_(ChatFormatting.RED);
            guiGraphics.m_280557_(f_96547_, text, mouseX, mouseY);
        }
    }
    /**
     * Draws one quad covering the angles start to end, from 14 units inside the radius to 16 units
     * outside it.
     */
    public void drawSegment(GuiGraphics guiGraphics, float x, float y, float radius, float start, float end, int rgb)
    {
        // The m_85836_ call here is paired with m_85849_ at the end, so the two calls stay
        // balanced on each draw.
        guiGraphics.m_280168_().m_85836_();
        Matrix4f matrix4f = guiGraphics.m_280168_().m_85850_().m_252922_();

        // Blending stays on only for this draw, so the alpha part of rgb applies to the quad and
        // not to later drawing.
        RenderSystem.enableBlend();
        RenderSystem.defaultBlendFunc();

        RenderSystem.setShader(GameRenderer::m_172811_);

        var tessellator = Tesselator.m_85913_();
        var bufferBuilder = tessellator.m_85915_();

        bufferBuilder.m_166779_(VertexFormat.Mode.QUADS, DefaultVertexFormat.f_85815_);

        // Example: radius 10 gives inner 0 and outer 26, with the clamp keeping the inner edge
        // from crossing the centre; radius 40 gives 26 and 56.
        float innerRadius = Math.max(radius - 14F, 0F);
        float outerRadius = radius + 16F;
        float x1 = x + innerRadius * Mth.m_14089_(start);
        float y1 = y + innerRadius * Mth.m_14031_(start);
        float x2 = x + innerRadius * Mth.m_14089_(end);
        float y2 = y + innerRadius * Mth.m_14031_(end);
        float x3 = x + outerRadius * Mth.m_14089_(end);
        float y3 = y + outerRadius * Mth.m_14031_(end);
        float x4 = x + outerRadius * Mth.m_14089_(start);
        float y4 = y + outerRadius * Mth.m_14031_(start);

        // The corners go inner-start, inner-end, outer-end, outer-start, tracing the edge in order
        // so the quad does not cross itself.
        bufferBuilder.m_252986_(matrix4f, x1, y1, 0).m_193479_(rgb).m_5752_();
        bufferBuilder.m_252986_(matrix4f, x2, y2, 0).m_193479_(rgb).m_5752_();
        bufferBuilder.m_252986_(matrix4f, x3, y3, 0).m_193479_(rgb).m_5752_();
        bufferBuilder.m_252986_(matrix4f, x4, y4, 0).m_193479_(rgb).m_5752_();

        // Upload happens per call, so each half-segment is a separate draw.
        BufferUploader.m_231202_(bufferBuilder.m_231175_());

        RenderSystem.disableBlend();
        guiGraphics.m_280168_().m_85849_();
    }
}
