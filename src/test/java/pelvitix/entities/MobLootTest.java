/*
 * Kills mobs one at a time next to the player and gathers the item entities that land around each
 * body, checking for equipment drops and for the mod's parts. Chance-based parts are looked for
 * over many kills, and the loop stops at the first success. Every mob and every drop it leaves is
 * discarded after each kill, so a kill's search never sees items from an earlier one.
 */
package pelvitix.entities;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Set;
import net.minecraft.client.main.Main;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import org.junit.jupiter.api.Test;
import pelvitix.TestGame;
import pelvitix.entities.mobs.bandits.BanditEntity;
import pelvitix.init.ModEntities;
import pelvitix.init.ModItems;

// A mob the player kills drops what the global loot modifiers make of its loot table, and its equipment by its chances.
class MobLootTest {

    @Test
    void aKilledBanditDropsItsSwordAndSometimesMonsterParts() {
        Main game = TestGame.get();
        ServerLevel level = (ServerLevel) game.player.m_9236_();
        // Any of these eight items counts as a monster part for the assertion.
        Set<Item> monsterLoot = Set.of(ModItems.POWDERED_MONSTER_TISSUE.get(), ModItems.MONSTER_BLOOD.get(), ModItems.MONSTER_ESSENCE.get(),
                ModItems.MONSTER_CLAW.get(), ModItems.MONSTER_TOOTH.get(), ModItems.LESSER_BLUE_MUTAGEN.get(), ModItems.LESSER_GREEN_MUTAGEN.get(),
                ModItems.LESSER_RED_MUTAGEN.get());
        boolean monsterPart = false;
        // About one kill in four brings a monster part or a mutagen: 60 kills all miss once in 10^8 runs.
        for (int kills = 0; kills < 60 && !monsterPart; kills++) {
            BanditEntity bandit = ModEntities.BANDIT.get().m_20615_(level);
            bandit.m_6034_(game.player.m_20185_() + 2, game.player.m_20186_(), game.player.m_20189_());
            // The bandit is finalised as a command spawn before joining the level, so it gets its
            // equipment.
            bandit.m_6518_(level, level.m_6436_(bandit.m_20183_()), MobSpawnType.COMMAND, null, null);
            // A drop chance of 1.0 on the main hand makes the sword drop certain, so its assertion
            // must hold on every kill.
            bandit.m_21409_(EquipmentSlot.MAINHAND, 1.0F);
            level.m_7967_(bandit);
            List<ItemEntity> drops = List.of();
            try {
                bandit.m_21153_(0.1F);
                game.player.m_5706_(bandit);
                // Drops are searched in the bandit's box grown by 1 block on each side.
                drops = level.m_45976_(ItemEntity.class, bandit.m_20191_().m_82400_(1.0));
                assertTrue(drops.stream().anyMatch(drop -> drop.m_32055_().m_150930_(Items.f_42383_)), "the bandit's sword");
                // Overwritten on each kill; the loop stops once it is true.
                monsterPart = drops.stream().anyMatch(drop -> monsterLoot.contains(drop.m_32055_().m_41720_()));
            } finally {
                // Runs even on failure, so no bandit or dropped item is left near the player.
                bandit.m_146870_();
                drops.forEach(ItemEntity::m_146870_);
            }
        }
        assertTrue(monsterPart);
    }

    // The drowner brain and the dog tallow come from the modifiers of the vanilla drowned's and wolf's tables.
    @Test
    void vanillaDrownedAndWolvesDropTheModsParts() {
        assertTrue(dropsWithin(60, EntityType.f_20562_, ModItems.DROWNER_BRAIN.get()), "a drowner brain");
        assertTrue(dropsWithin(60, EntityType.f_20499_, ModItems.DOG_TALLOW.get()), "dog tallow");
    }

    /**
     * Returns true at the first kill, out of at most kills, whose drops hold part; false when
     * every kill misses.
     */
    private static boolean dropsWithin(int kills, EntityType<? extends LivingEntity> type, Item part) {
        Main game = TestGame.get();
        ServerLevel level = (ServerLevel) game.player.m_9236_();
        for (int i = 0; i < kills; i++) {
            LivingEntity mob = type.m_20615_(level);
            mob.m_6034_(game.player.m_20185_() + 2, game.player.m_20186_(), game.player.m_20189_());
            level.m_7967_(mob);
            mob.m_21153_(0.1F);
            game.player.m_5706_(mob);
            // The mob is discarded before its drops are gathered; the search still uses its last
            // bounding box.
            mob.m_146870_();
            List<ItemEntity> drops = level.m_45976_(ItemEntity.class, mob.m_20191_().m_82400_(1.0));
            // All drops are removed before the check, so they cannot be counted again on the next
            // kill.
            drops.forEach(ItemEntity::m_146870_);
            if (drops.stream().anyMatch(drop -> drop.m_32055_().m_150930_(part))) return true;
        }
        return false;
    }
}
