package pelvitix.items;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.client.Minecraft;
import net.minecraft.client.OptionInstance;
import net.minecraft.client.main.Main;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.Test;
import pelvitix.TestGame;
import pelvitix.capability.EntityLevelCapability;
import pelvitix.capability.PlayerClass.IPlayerClass;
import pelvitix.capability.PlayerClass.PlayerClassCapability;
import pelvitix.classes.WitcherClass;
import pelvitix.entities.mobs.AbstractIncorporealMonster;
import pelvitix.init.ModEntities;
import pelvitix.init.ModItems;
import pelvitix.init.ModMobEffect;
import pelvitix.init.PlayerClassRegistry;
import pelvitix.network.ConsumePotionToServerPacket;
import pelvitix.network.Networking;

// Potions drunk by a witcher, oils on a silver sword, bombs thrown. Each test makes the player a witcher and puts
// back the player's class (server and client copies), level, effects, hands and inventory, and discards its mobs.
class ConsumablesTest {

    private interface Body {
        void run(Main game, ServerPlayer player, WitcherClass witcher) throws Exception;
    }

    private static void asWitcher(Body body) throws Exception {
        Main game = TestGame.get();
        ServerPlayer player = game.player;
        IPlayerClass classes = PlayerClassCapability.getPlayerClass(player).orElseThrow(IllegalStateException::new);
        IPlayerClass clientClasses = PlayerClassCapability.getPlayerClass(Minecraft.m_91087_().f_91074_).orElseThrow(IllegalStateException::new);
        CompoundTag classesBefore = classes.serializeNBT();
        CompoundTag clientClassesBefore = clientClasses.serializeNBT();
        CompoundTag levelBefore = EntityLevelCapability.getLevel(player).orElseThrow(IllegalStateException::new).serializeNBT();
        ListTag inventoryBefore = player.m_150109_().m_36026_(new ListTag());
        int selectedBefore = player.m_150109_().f_35977_;
        try {
            classes.setActiveClass(PlayerClassRegistry.WITCHER);
            body.run(game, player, (WitcherClass) classes.getActiveClass());
        } finally {
            player.m_21219_();
            player.f_36096_.m_142503_(ItemStack.f_41583_);
            player.m_150109_().m_36035_(inventoryBefore);
            player.m_150109_().f_35977_ = selectedBefore;
            classes.deserializeNBT(classesBefore);
            clientClasses.deserializeNBT(clientClassesBefore);
            EntityLevelCapability.getLevel(player).orElseThrow(IllegalStateException::new).deserializeNBT(levelBefore);
            game.tick();
        }
    }

    // A mob of the type, two blocks in front of the player (who faces +z), rooted there.
    private static LivingEntity spawnInFront(EntityType<? extends LivingEntity> type, ServerPlayer player) {
        player.m_146922_(0.0F);
        player.m_146926_(0.0F);
        LivingEntity mob = type.m_20615_(player.m_9236_());
        mob.m_6034_(player.m_20185_(), player.m_20186_(), player.m_20189_() + 2.0D);
        mob.m_21051_(Attributes.f_22279_).m_22100_(0.0D);
        player.m_9236_().m_7967_(mob);
        return mob;
    }

    private static int uses(ItemStack potion) {
        return ((WitcherPotionItem) potion.m_41720_()).getUses(potion);
    }

    @Test
    void aWitcherDrinkingAPotionGetsItsEffectAndToxicityForOneDose() throws Exception {
        asWitcher((game, player, witcher) -> {
            ItemStack potion = new ItemStack(ModItems.BASIC_SWALLOW_POTION.get());
            player.m_21008_(InteractionHand.MAIN_HAND, potion);

            assertEquals(InteractionResult.CONSUME, potion.m_41720_().m_7203_(player.m_9236_(), player, InteractionHand.MAIN_HAND).m_19089_());
            for (int i = 0; i < 32; i++) game.tick();

            assertTrue(player.m_21023_(ModMobEffect.SWALLOW.get()));
            assertEquals(2, uses(player.m_21205_()));
            // 20 toxicity, less at most one point of decay on the way
            assertEquals(20.0F, witcher.getToxicity(), 1.0F);
        });
    }

    // An enhanced Cat potion drunk lights the player's view up: the client's gamma goes above the player's setting
    // while the effect lasts (2400 ticks, ModItems), and is back at the setting once it has run out on the server.
    @Test
    void theCatPotionRaisesTheGammaUntilItsEffectRunsOut() throws Exception {
        asWitcher((game, player, witcher) -> {
            OptionInstance<Double> gamma = Minecraft.m_91087_().f_91066_.m_231927_();
            double setting = gamma.m_231551_();
            try {
                ItemStack potion = new ItemStack(ModItems.ENHANCED_CAT_POTION.get());
                player.m_21008_(InteractionHand.MAIN_HAND, potion);
                potion.m_41720_().m_7203_(player.m_9236_(), player, InteractionHand.MAIN_HAND);
                for (int i = 0; i < 32; i++) game.tick();
                assertTrue(gamma.m_231551_() > setting, "gamma " + gamma.m_231551_());

                for (int i = 0; i < 2400; i++) game.tick();
                assertFalse(player.m_21023_(ModMobEffect.CAT.get()));
                assertEquals(setting, gamma.m_231551_());
            } finally {
                gamma.m_231514_(setting);
            }
        });
    }

    @Test
    void thePotionSlotsKeyDrinksADoseOfTheSlottedPotion() throws Exception {
        asWitcher((game, player, witcher) -> {
            witcher.setPotionSlot(new ItemStack(ModItems.BASIC_SWALLOW_POTION.get()));

            Networking.INSTANCE.sendToServer(new ConsumePotionToServerPacket(witcher.getPotionSlot()));

            assertTrue(player.m_21023_(ModMobEffect.SWALLOW.get()));
            assertEquals(2, uses(witcher.getPotionSlot()));
            assertEquals(20.0F, witcher.getToxicity());
        });
    }

    @Test
    void aDoseThatWouldPassTheMaximumToxicityIsRefused() throws Exception {
        asWitcher((game, player, witcher) -> {
            witcher.setToxicity(witcher.getMaxToxicity() - 10.0F);
            witcher.setPotionSlot(new ItemStack(ModItems.BASIC_SWALLOW_POTION.get()));

            Networking.INSTANCE.sendToServer(new ConsumePotionToServerPacket(witcher.getPotionSlot()));

            assertFalse(player.m_21023_(ModMobEffect.SWALLOW.get()));
            assertEquals(3, uses(witcher.getPotionSlot()));
            assertEquals(witcher.getMaxToxicity() - 10.0F, witcher.getToxicity());
        });
    }

    // An item of the alcohol tag (data/witcherworld/tags/items/alcohol.json) right-clicked onto a drunk potion in the
    // inventory refills its doses for one item.
    @Test
    void alcoholRightClickedOntoAPotionRefillsItsDoses() throws Exception {
        asWitcher((game, player, witcher) -> {
            ItemStack potion = new ItemStack(ModItems.BASIC_SWALLOW_POTION.get());
            potion.m_41784_().m_128405_("potionUses", 1);
            player.m_150109_().m_6836_(9, potion);
            player.m_150109_().m_6836_(10, new ItemStack(ModItems.DWARVEN_SPIRIT.get(), 2));

            // inventory slots 9 and 10 are the menu's slots 0 and 1
            player.f_36096_.m_150399_(1, 0, ClickType.PICKUP, player);
            player.f_36096_.m_150399_(0, 1, ClickType.PICKUP, player);
            assertEquals(3, uses(player.m_150109_().m_8020_(9)));
            assertEquals(1, player.f_36096_.m_142621_().m_41613_());
        });
    }

    // The oil is picked up in the inventory and right-clicked onto the sword; the oiled sword then hits a necrophage
    // harder than it did bare, and each hit takes one of the oil's uses.
    @Test
    void anOilRightClickedOntoASilverSwordAddsDamageAgainstItsMobType() throws Exception {
        asWitcher((game, player, witcher) -> {
            EntityLevelCapability.getLevel(player).orElseThrow(IllegalStateException::new).setLevel(50);
            ItemStack sword = new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation("witcherworld", "griffin_silver_sword")));
            ItemStack oil = new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation("witcherworld", "necrophage_oil")));
            player.m_150109_().f_35977_ = 0;
            player.m_150109_().m_6836_(0, sword);
            player.m_150109_().m_6836_(9, oil);
            game.tick();
            LivingEntity drowner = spawnInFront(ModEntities.DROWNED.get(), player);
            try {
                float health = drowner.m_21223_();
                player.m_5706_(drowner);
                float bare = health - drowner.m_21223_();
                for (int i = 0; i < 20; i++) game.tick();

                // inventory slot 9 is the menu's slot 0, the hotbar's first slot its slot 27
                player.f_36096_.m_150399_(0, 0, ClickType.PICKUP, player);
                player.f_36096_.m_150399_(27, 1, ClickType.PICKUP, player);
                assertEquals("necrophage", sword.m_41783_().m_128461_("oilEffective"));
                assertEquals(2, player.f_36096_.m_142621_().m_41783_().m_128451_("oilUses"));

                health = drowner.m_21223_();
                player.m_5706_(drowner);
                assertTrue(health - drowner.m_21223_() > bare, "oiled " + (health - drowner.m_21223_()) + " bare " + bare);
                assertEquals(WitcherOils.Oils.NECROPHAGE_OIL.uses - 1, sword.m_41783_().m_128451_("oilUses"));
            } finally {
                drowner.m_146870_();
            }
        });
    }

    // A witcher thrown by another's Aard (its effect on him) whose effects are cleared, as milk clears them, lands his
    // blows again.
    @Test
    void clearingTheAardEffectLetsTheWitcherStrikeAgain() throws Exception {
        asWitcher((game, player, witcher) -> {
            LivingEntity drowner = spawnInFront(ModEntities.DROWNED.get(), player);
            try {
                player.m_7292_(new MobEffectInstance(ModMobEffect.AARD.get(), 200));
                player.m_21219_();
                float health = drowner.m_21223_();
                player.m_5706_(drowner);
                assertTrue(drowner.m_21223_() < health);
            } finally {
                drowner.m_146870_();
            }
        });
    }

    // Each bomb thrown at a mob two blocks ahead: Dancing Star burns and hurts, Devil's Puffball poisons, dimeritium
    // ends a sign on it, moon dust makes a specter corporeal. One bomb of the two held is used each time.
    @Test
    void eachBombThrownAtAMobDoesItsWorkWhereItLands() throws Exception {
        asWitcher((game, player, witcher) -> {
            LivingEntity burnt = throwAt(game, player, ModItems.BASIC_DANCING_STAR.get(), ModEntities.DROWNED.get(), mob -> { });
            LivingEntity poisoned = throwAt(game, player, ModItems.BASIC_DEVILS_PUFFBALL.get(), ModEntities.DROWNED.get(), mob -> { });
            LivingEntity shielded = throwAt(game, player, ModItems.BASIC_DIMERITIUM_BOMB.get(), ModEntities.DROWNED.get(),
                    mob -> mob.m_7292_(new MobEffectInstance(ModMobEffect.QUEN.get(), 400)));
            LivingEntity wraith = throwAt(game, player, ModItems.BASIC_MOON_DUST_BOMB.get(), ModEntities.WRAITH.get(), mob -> { });

            assertTrue(burnt.m_6060_());
            assertTrue(burnt.m_21233_() - burnt.m_21223_() > 4.0F, "Dancing Star took " + (burnt.m_21233_() - burnt.m_21223_()));
            assertTrue(poisoned.m_21023_(ModMobEffect.POISON.get()));
            assertFalse(shielded.m_21023_(ModMobEffect.QUEN.get()));
            assertTrue(((AbstractIncorporealMonster) wraith).isCorporeal());
        });
    }

    private static LivingEntity throwAt(Main game, ServerPlayer player, Item bomb, EntityType<? extends LivingEntity> type,
                                        java.util.function.Consumer<LivingEntity> prepare) {
        LivingEntity mob = spawnInFront(type, player);
        // The player is in creative mode meanwhile, so that the mob leaves it be (a wraith would leap at it)
        boolean creative = player.m_150110_().f_35937_;
        player.m_150110_().f_35937_ = true;
        try {
            prepare.accept(mob);
            ItemStack bombs = new ItemStack(bomb, 2);
            player.m_21008_(InteractionHand.MAIN_HAND, bombs);
            bomb.m_7203_(player.m_9236_(), player, InteractionHand.MAIN_HAND);
            assertEquals(1, bombs.m_41613_());
            for (int i = 0; i < 20; i++) game.tick();
            return mob;
        } finally {
            player.m_150110_().f_35937_ = creative;
            mob.m_146870_();
        }
    }
}
