package pelvitix.entities;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import net.minecraft.client.main.Main;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.npc.VillagerProfession;
import net.minecraft.world.item.trading.MerchantOffer;
import net.minecraft.world.level.block.Blocks;
import org.junit.jupiter.api.Test;
import pelvitix.TestGame;
import pelvitix.init.ModBlocks;
import pelvitix.init.ModItems;
import pelvitix.init.ModVillagerProfession;

// Villagers take the mod's professions from its job-site blocks and their offers from the trades the mod adds.
// Placed blocks and spawned villagers are taken away afterwards.
class VillagerTest {

    private static Villager villagerAt(ServerLevel level, BlockPos pos) {
        Villager villager = EntityType.f_20492_.m_20615_(level);
        villager.m_6034_(pos.m_123341_() + 0.5, pos.m_123342_(), pos.m_123343_() + 0.5);
        return villager;
    }

    @Test
    void anUnemployedVillagerTakesTheProfessionOfAFreeJobSiteNearby() {
        Main game = TestGame.get();
        ServerLevel level = game.server.m_129783_();
        BlockPos rack = game.player.m_20183_().m_7918_(6, 0, 0);
        List<Villager> villagers = List.of(villagerAt(level, rack.m_7918_(2, 0, 0)), villagerAt(level, rack.m_7918_(-2, 0, 0)));
        try {
            level.m_46597_(rack, ModBlocks.DRY_RACK.get().m_49966_());
            villagers.forEach(level::m_7967_);
            game.tick();
            // The rack has room for one herbalist; the other villager stays unemployed
            assertEquals(1, villagers.stream().filter(v -> v.m_7141_().m_35571_() == ModVillagerProfession.HERBALIST.get()).count());
            assertEquals(1, villagers.stream().filter(v -> v.m_7141_().m_35571_() == VillagerProfession.f_35585_).count());
        } finally {
            villagers.forEach(Villager::m_146870_);
            level.m_46597_(rack, Blocks.f_50016_.m_49966_());
        }
    }

    @Test
    void theFarmerSellsTrailRationsAndTheCartographerFindsNoElderRuinsToMap() {
        ServerLevel level = TestGame.get().server.m_129783_();
        Villager farmer = villagerAt(level, BlockPos.f_121853_);
        farmer.m_34375_(farmer.m_7141_().m_35565_(VillagerProfession.f_35590_));
        List<MerchantOffer> offers = farmer.m_6616_();
        assertEquals(1, offers.size());
        assertTrue(offers.get(0).m_45368_().m_150930_(ModItems.TRAIL_RATIONS.get()));
        // At level 2 the cartographer's one listing is the map to the elder ruins: with none found, no offer
        Villager cartographer = villagerAt(level, BlockPos.f_121853_);
        cartographer.m_34375_(cartographer.m_7141_().m_35565_(VillagerProfession.f_35588_).m_35561_(2));
        assertTrue(cartographer.m_6616_().isEmpty());
    }
}
