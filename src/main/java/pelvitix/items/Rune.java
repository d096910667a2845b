/*
 * Using the rune on a block on the server opens a rift raid at the clicked position for the
 * player, or extends one there, and removes one rune from the stack.
 */
package pelvitix.items;

import pelvitix.raid.rift.IRiftRaid;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.context.UseOnContext;

public class Rune extends Item {

    public Rune(Properties p_41383_) {
        super(p_41383_);
    }

    @Override
    public InteractionResult m_6225_(UseOnContext p_42934_) {
        // Runs only on the server, where the level is cast to IRiftRaid and the player to
        // ServerPlayer.
        if(!p_42934_.m_43725_().f_46443_) {
            ((IRiftRaid) p_42934_.m_43725_()).getRiftRaids().createOrExtendRaid((ServerPlayer) p_42934_.m_43723_(), p_42934_.m_8083_());
            p_42934_.m_43722_().m_41774_(1);
        }
        return super.m_6225_(p_42934_);
    }
}
