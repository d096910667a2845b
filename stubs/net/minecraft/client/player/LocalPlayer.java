// Stand-in for Minecraft 1.20.1; not the real library: only what the witcherworld mod uses.
package net.minecraft.client.player;

import com.mojang.authlib.GameProfile;

import javax.annotation.Nullable;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.server.ServerLifecycleHooks;

// The client's own player.
public class LocalPlayer extends AbstractClientPlayer {
    // Where its server copy stood when this player last took its place from it.
    @Nullable private Vec3 serverPosition;
    private float serverYRot, serverXRot;

    public LocalPlayer(ClientLevel level, GameProfile profile) {
        super(level, profile);
    }

    // closeContainer, with the close message delivered in-process: the server copy of this player closes its menu too.
    @Override
    public void m_6915_() {
        MinecraftServer server = ServerLifecycleHooks.getCurrentServer();
        if (server != null) {
            for (ServerPlayer player : server.m_6846_().m_11314_()) {
                if (player.m_20148_().equals(m_20148_())) player.m_6915_();
            }
        }
        super.m_6915_();
    }

    // The host's packets to this player from its server copy, delivered in-process after each server tick by the
    // server's entity tracking (ChunkMap): a new level when the server's is another dimension (respawn packet), the
    // synced attributes that changed, health, absorption and food, the active effects, the changed synced data, and
    // the place and rotation when the server has moved it (teleport). There is no movement of the client's own to
    // report back, so its motion stays its own.
    public void followServerCopy(ServerPlayer source) {
        if (!source.m_9236_().m_46472_().equals(m_9236_().m_46472_())) {
            ClientLevel level = new ClientLevel(source.m_9236_().m_46472_(), m_9236_().m_9598_());
            setLevel(level);
            Minecraft.m_91087_().setClientWorld(level, this);
            serverPosition = null;
        }
        for (AttributeInstance changed : source.m_21204_().m_22145_()) {
            AttributeInstance own = m_21051_(changed.m_22099_());
            if (own != null) own.m_22102_(changed);
        }
        source.m_21204_().m_22145_().clear();
        m_21153_(source.m_21223_());
        m_7911_(source.m_6103_());
        m_36324_().m_38705_(source.m_36324_().m_38702_());
        m_36324_().m_38717_(source.m_36324_().m_38722_());
        m_21221_().clear();
        for (MobEffectInstance effect : source.m_21221_().values()) m_21221_().put(effect.m_19544_(), new MobEffectInstance(effect));
        m_20088_().assignValues(source.m_20088_().packDirty());
        if (!source.m_20182_().equals(serverPosition) || source.m_146908_() != serverYRot || source.m_146909_() != serverXRot) {
            serverPosition = source.m_20182_();
            serverYRot = source.m_146908_();
            serverXRot = source.m_146909_();
            m_7678_(serverPosition.f_82479_, serverPosition.f_82480_, serverPosition.f_82481_, serverYRot, serverXRot);
        }
    }

    // The host's inventory packets to this player, delivered in-process at the start of its server copy's tick, before
    // that copy's PlayerTickEvent (ServerPlayer.tick): every inventory slot and the selected one, and the open menu's
    // slots and carried stack when both sides have the same window open (broadcastChanges).
    public void followServerInventory(ServerPlayer source) {
        Inventory from = source.m_150109_(), to = m_150109_();
        for (int i = 0; i < from.m_6643_(); i++) {
            if (!same(from.m_8020_(i), to.m_8020_(i))) to.m_6836_(i, from.m_8020_(i).m_41777_());
        }
        to.f_35977_ = from.f_35977_;
        for (AbstractContainerMenu menu : new AbstractContainerMenu[]{source.f_36095_, source.f_36096_}) {
            AbstractContainerMenu own = menu.f_38840_ == f_36096_.f_38840_ ? f_36096_ : menu.f_38840_ == 0 ? f_36095_ : null;
            if (own == null) continue;
            for (int i = 0; i < Math.min(menu.f_38839_.size(), own.f_38839_.size()); i++) {
                ItemStack stack = menu.m_38853_(i).m_7993_();
                if (!same(stack, own.m_38853_(i).m_7993_())) own.m_38853_(i).m_5852_(stack.m_41777_());
            }
            if (!same(menu.m_142621_(), own.m_142621_())) own.m_142503_(menu.m_142621_().m_41777_());
        }
    }

    private static boolean same(ItemStack a, ItemStack b) {
        return a.m_41619_() && b.m_41619_() || ItemStack.m_150942_(a, b) && a.m_41613_() == b.m_41613_();
    }
}
