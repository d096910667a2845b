/*
 * A client-to-server crafting request that names a result stack and its ingredient stacks. The
 * server crafts only when that exact pairing matches a recipe in ModRecipes.AllRecipes and the
 * sender holds enough of every ingredient. On success the handler removes each ingredient slot by
 * slot from the sender's inventory, then adds the result, dropping it in the world if the
 * inventory does not take it. encode and decode share one layout: the result, an int, then that
 * many ingredient stacks.
 */
package pelvitix.network;

import pelvitix.WitcherUtil;
import pelvitix.data.crafting.ModRecipes;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Supplier;
import java.util.stream.IntStream;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkEvent;

public class CustomCraftingPacket {

    ItemStack craftedItem;
    /**
     * encode writes this value as the ingredient count that decode uses to read the stacks, so it
     * must equal reqItems.length or the stream falls out of step.
     */
    int totalItems;
    ItemStack[] reqItems;


    public CustomCraftingPacket(ItemStack crafted, int total, ItemStack... req) {
        this.craftedItem = crafted;
        this.totalItems = total;
        this.reqItems = req;
    }

    public static void encode(CustomCraftingPacket msg, FriendlyByteBuf buffer) {
       buffer.m_130055_(msg.craftedItem); // write an ItemStack to the buffer
       buffer.writeInt(msg.totalItems); // write an int to the buffer
        for(int i=0; i<msg.reqItems.length; i++) {
          buffer.m_130055_(msg.reqItems[i]); // write each required ItemStack to the buffer
        }
    }

    public static CustomCraftingPacket decode(FriendlyByteBuf buffer) {
        ItemStack crafted = buffer.m_130267_();
        int count = buffer.readInt();
        List<ItemStack> itms = new ArrayList<>();
        for(int i=0; i<count; i++) {
            itms.add(buffer.m_130267_());
        }
        // decode sets totalItems from the count it read, so on the receiving side it always equals
        // the array length.
        ItemStack[] req = itms.toArray(ItemStack[]::new);
        return new CustomCraftingPacket(crafted, count, req);
    }

    public static void handle(CustomCraftingPacket msg, Supplier<NetworkEvent.Context> supplier) {
        supplier.get().enqueueWork(() -> {
            assert supplier.get().getDirection() == NetworkDirection.PLAY_TO_SERVER; // it should definitely come from the client!
            ServerPlayer spe = supplier.get().getSender();// the client that sent the packet
            // Only a known recipe's result for that recipe's ingredients, and only when the player holds them all.
            if (ModRecipes.AllRecipes.stream().noneMatch(recipe -> recipe.getItem().m_150930_(msg.craftedItem.m_41720_()) && recipe.getItem().m_41613_() == msg.craftedItem.m_41613_()
                    && recipe.getIngredients().size() == msg.reqItems.length && IntStream.range(0, msg.reqItems.length).allMatch(i -> recipe.getIngredients().get(i).m_150930_(msg.reqItems[i].m_41720_()) && recipe.getIngredients().get(i).m_41613_() == msg.reqItems[i].m_41613_()))
                    || Arrays.stream(msg.reqItems).anyMatch(req -> spe.m_150109_().m_18947_(req.m_41720_()) < req.m_41613_())) {
                // Matching is positional: the i-th requested stack is compared with the recipe's
                // i-th ingredient, so the same ingredients listed in another order are rejected. A
                // request that fails returns here before anything is removed.
                return;
            }
            int temp = 0;
            int u = 0;
            // For each ingredient, the required amount is drained from successive matching slots,
            // and each pass takes the smaller of what remains and what the found slot holds. The
            // loop stops only when total reaches zero, so it relies on the check above having
            // confirmed enough is held.
            for(int i=0; i<msg.reqItems.length; i++) {
                int total = msg.reqItems[i].m_41613_();
               while(total > 0) {
                   temp = 0;
                   int toRemove = total;
                   u = 0;
                   int slot = WitcherUtil.findSlotMatchingItem(spe.m_150109_(), msg.reqItems[i]);
                   temp = spe.m_150109_().m_8020_(slot).m_41613_();
                   // Both the equal case and the smaller case remove the whole remainder from the
                   // slot. Only the larger case empties the slot and leaves the rest for another
                   // pass; e.g. needing 5 from slots of 3 and 4 removes 3, then 2.
                   if (toRemove == temp) {
                       spe.m_150109_().m_7407_(slot, toRemove);
                       u = toRemove;
                   } else if (toRemove < temp) {
                       spe.m_150109_().m_7407_(slot, toRemove);
                       u = toRemove;
                   } else if (toRemove > temp) {
                       spe.m_150109_().m_7407_(slot, temp);
                       u = temp;
                   }
                   total -= u;
               }
            }

            // When this call returns false, the result is spawned as an item entity in the
            // sender's level at the sender's coordinates, so the crafted stack is not lost.
            if (!spe.m_150109_().m_36054_(msg.craftedItem)) {
                ItemEntity itm = new ItemEntity(spe.m_9236_(), spe.m_20185_(), spe.m_20186_(), spe.m_20189_(), msg.craftedItem);
                spe.m_9236_().m_7967_(itm);
            }

        });
        supplier.get().setPacketHandled(true);
    }

}
