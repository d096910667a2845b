package pelvitix;

import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.RenderType;
import org.junit.jupiter.api.Test;
import pelvitix.capability.PlayerClass.IPlayerClass;
import pelvitix.capability.PlayerClass.PlayerClassCapability;
import pelvitix.races.AbstractPlayerRace;
import pelvitix.races.ElveRace;

// The client draws an elf player with the ear model in the texture of the chosen ears (the layer the mod adds to the
// player renderers). The client player's race is put back.
class ElfEarsLayerTest {

    @Test
    void anElfPlayerIsDrawnWithTheChosenEars() {
        TestGame.get();
        Minecraft mc = Minecraft.m_91087_();
        LocalPlayer player = mc.f_91074_;
        IPlayerClass classes = PlayerClassCapability.getPlayerClass(player).orElseThrow(IllegalStateException::new);
        AbstractPlayerRace race = classes.getSelectedRace();
        ElveRace elf = new ElveRace();
        elf.setEars(ElveRace.ElveEars.BROWN_TYPE_2);
        List<RenderType> drawn = new ArrayList<>();
        BufferBuilder builder = new BufferBuilder(256);
        try {
            classes.setSelectedRace(elf);
            mc.m_91290_().m_114384_(player, 0, 0, 0, 0, 1, new PoseStack(), type -> {
                drawn.add(type);
                return builder;
            }, 0xF000F0);
            assertTrue(drawn.contains(RenderType.m_110458_(ElveRace.ElveEars.BROWN_TYPE_2.texture())), drawn.toString());
        } finally {
            classes.setSelectedRace(race);
        }
    }
}
