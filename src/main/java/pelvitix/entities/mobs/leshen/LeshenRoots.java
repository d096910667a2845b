/*
 * Acts as a timed hazard. On each pass it damages every Player that m_45976_ returns for the
 * one-block box at m_20183_ by 8.0. It plays the roots sound at count 6, and from count 7
 * overwrites those players' movement with Vec3.f_82478_. It removes itself once f_19797_ reaches
 * 120 plus duration. Where f_46443_ is true it sends the spawn animation command each pass, and
 * duration and the optional target UUID round-trip through the saved tag.
 */
package pelvitix.entities.mobs.leshen;

import pelvitix.init.ModEntities;
import pelvitix.init.ModSounds;

import java.util.List;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundAddEntityPacket;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class LeshenRoots extends Entity {

    public final LeshenRootsAnimationDispatcher dispatcher;
    /**
     * Added to 120 for the removal check, so the default removes the entity at 1020.
     */
    private int duration = 900;
    @Nullable
    private UUID targetUUID;

    public LeshenRoots(EntityType<?> entityType, Level level) {
        super(entityType, level);
        this.dispatcher = new LeshenRootsAnimationDispatcher();
    }

    public LeshenRoots(Level level) {
        this(ModEntities.LESHEN_ROOTS.get(), level);
    }

    public void setTarget(UUID uuid) {
        this.targetUUID = uuid;
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        if(m_9236_().f_46443_) {
            dispatcher.spawn(this);
        }
        List<Player> players = this.m_9236_().m_45976_(Player.class, new AABB(this.m_20183_()));
        for (Player player : players) {
            // Checked inside the player loop, so the sound plays once for each player in the box
            // on that pass, and not at all if none is present.
            if (this.f_19797_ == 6) {
                this.m_216990_(ModSounds.LESHEN_ROOTS.get());
            }
            if (this.f_19797_ >= 7) {
                player.m_20256_(Vec3.f_82478_);
            }
            player.m_6469_(player.m_269291_().m_269264_(), 8.0F);
        }
        if (this.f_19797_ >= 120 + this.duration) {
            this.m_146870_();
            return;
        }
    }

    @Override
    protected void m_8097_() {
    }

    @Override
    protected void m_7378_(CompoundTag tag) {
        // Read without a presence check, unlike Target below.
        this.duration = tag.m_128451_("Duration");
        if(tag.m_128403_("Target")) {
            this.targetUUID = tag.m_128342_("Target");
        }
    }

    @Override
    protected void m_7380_(CompoundTag tag) {
        tag.m_128405_("Duration", this.duration);
        // Target is written only when set, and the reader checks for it first, so a missing target
        // stays null after loading.
        if(this.targetUUID != null) {
            tag.m_128362_("Target", this.targetUUID);
        }
    }

    @Override
    public Packet<ClientGamePacketListener> m_5654_() {
        return new ClientboundAddEntityPacket(this);
    }
}
