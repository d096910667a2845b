// Stand-in for Minecraft 1.20.1; not the real library: only what the witcherworld mod uses.
package net.minecraft.client.player;

import com.mojang.authlib.GameProfile;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;

public abstract class AbstractClientPlayer extends Player {
    private static final ResourceLocation STEVE = new ResourceLocation("textures/entity/player/wide/steve.png");
    private static final ResourceLocation ALEX = new ResourceLocation("textures/entity/player/slim/alex.png");

    public AbstractClientPlayer(ClientLevel level, GameProfile profile) {
        super(level, BlockPos.f_121853_, 0.0F, profile);
    }

    // No skin is downloaded: the default skin the game picks from the player's UUID.
    public ResourceLocation m_108560_() {
        return (m_20148_().hashCode() & 1) == 1 ? ALEX : STEVE;
    }

    // The skin's model: slim arms with the default slim skin.
    public String getModelName() {
        return m_108560_() == ALEX ? "slim" : "default";
    }

    // Capes come from the player's online profile, which a local game does not have.
    public ResourceLocation m_108561_() {
        return null;
    }
}
