/*
 * Item whose m_7203_ builds a DimeritiumBomb (the projectile class) from the held stack when
 * level.f_46443_ is false. It then calls m_41524_ on player.m_36335_() with 200 for this item,
 * unless the full WolfArmor set is equipped. Next it calls m_41774_(1) on the held stack. When the
 * player has DwarfAgileHands, a second call sets a reduced value in place of that one.
 */
package pelvitix.items.bombs;

import com.pelvitix.bjornlib.capability.IPlayerAbilities;

import pelvitix.capability.PlayerClass.PlayerClassCapability;
import pelvitix.entities.projectiles.bombs.DimeritiumBomb;
import pelvitix.events.PlayerEvents;
import pelvitix.items.armor.cat_school.WolfArmor;
import pelvitix.skills.dwarves.bombs.DwarfAgileHands;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class DimeriteBomb extends Item {
    public DimeriteBomb(Properties p_41383_) {
        super(p_41383_);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand usedHand) {
        if (!level.f_46443_) {
            DimeritiumBomb projectile2 = new DimeritiumBomb(level,player);
            projectile2.m_37446_(player.m_21120_(usedHand));
            projectile2.m_37251_(player, player.m_146909_(), player.m_146908_(), -10F, 0.7F, 1F);
            level.m_7967_(projectile2);
        }
        if (!WolfArmor.AllSetEquipped(player)) {
            player.m_36335_().m_41524_(this, 200);
        }

        // orElse(null) maps an absent capability to null; the null check guards the ability
        // lookup.
        IPlayerAbilities abs = PlayerClassCapability.getPlayerClass(player).orElse(null);
        if(abs != null) {
            if (!abs.getAbility(DwarfAgileHands.INSTANCE).isEmpty()) {
                // This is called after the armor check, so it decides the value whenever the
                // ability exists. Example: if percentDamage returns 37.5, 200 - 37.5 = 162.5,
                // which the int cast truncates to 162.
                player.m_36335_().m_41524_(this, (int) (200 - PlayerEvents.percentDamage(DwarfAgileHands.getPercentPerLevel(abs.getAbility(DwarfAgileHands.INSTANCE).get().level),200)));
            }
        }

        // This is outside the f_46443_ branch, so the held stack changes in both cases.
        player.m_21120_(usedHand).m_41774_(1);
        return InteractionResultHolder.m_19096_(player.m_21120_(usedHand));
    }
}
