/*
 * Most tests run inside asWitcher, which snapshots the player's class and level capabilities,
 * inventory and selected hotbar slot, makes the player a level-50 witcher, runs the body and
 * restores everything in a finally block before one tick. The tests compare item attribute
 * modifiers with the stats readers' values, compare the player's attribute values before and after
 * a tick once gear is held or worn, and measure the health a rooted mob loses to a direct attack.
 * The shackle test skips asWitcher and adds and removes a second server player itself.
 */
package pelvitix.items;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mojang.authlib.GameProfile;
import java.util.Map;
import java.util.UUID;

import net.minecraft.client.main.Main;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.Test;
import pelvitix.TestGame;
import pelvitix.capability.EntityLevelCapability;
import pelvitix.capability.IEntityLevel;
import pelvitix.capability.PlayerClass.IPlayerClass;
import pelvitix.capability.PlayerClass.PlayerClassCapability;
import pelvitix.init.ModAttributes;
import pelvitix.init.ModEntities;
import pelvitix.init.ModItems;
import pelvitix.init.PlayerClassRegistry;
import pelvitix.json.ArmorStatsJsonReader;
import pelvitix.json.WeaponsStatsJsonReader;

// Witcher gear on a witcher: stats from the stats files, the level gate, sockets and the random-stat sword; and
// shackles put on another player. The player's class, level, equipment and inventory are put back after each test.
class WeaponsAndArmourTest {

    /**
     * The IEntityLevel is handed in so that a body can move the level during the test, as the
     * level-gate test does.
     */
    private interface Body {
        void run(Main game, ServerPlayer player, IEntityLevel level);
    }

    /**
     * Everything is serialized before any change, and the finally block restores it even when an
     * assertion fails.
     */
    private static void asWitcher(Body body) {
        Main game = TestGame.get();
        ServerPlayer player = game.player;
        IPlayerClass classes = PlayerClassCapability.getPlayerClass(player).orElseThrow(IllegalStateException::new);
        IEntityLevel level = EntityLevelCapability.getLevel(player).orElseThrow(IllegalStateException::new);
        CompoundTag classesBefore = classes.serializeNBT();
        CompoundTag levelBefore = level.serializeNBT();
        ListTag inventoryBefore = player.m_150109_().m_36026_(new ListTag());
        // The selected slot is kept on its own because bodies set it to 0 to make slot 0 the main
        // hand.
        int selectedBefore = player.m_150109_().f_35977_;
        try {
            classes.setActiveClass(PlayerClassRegistry.WITCHER);
            // Level 50 is only the starting point; bodies set other levels on the same
            // IEntityLevel.
            level.setLevel(50);
            body.run(game, player, level);
        } finally {
            // The carried stack is emptied first, so nothing a click test left on the cursor
            // outlives the test.
            player.f_36096_.m_142503_(ItemStack.f_41583_);
            player.m_150109_().m_36035_(inventoryBefore);
            player.m_150109_().f_35977_ = selectedBefore;
            classes.deserializeNBT(classesBefore);
            level.deserializeNBT(levelBefore);
            // One tick lets the restored state be applied before the next test.
            game.tick();
        }
    }

    private static Item item(String id) {
        return ForgeRegistries.ITEMS.getValue(new ResourceLocation("witcherworld", id));
    }

    /**
     * Resolves the attribute ids listed in the stats files into registered attributes.
     */
    private static Attribute attribute(ResourceLocation id) {
        return ForgeRegistries.ATTRIBUTES.getValue(id);
    }

    // The sword's and the helmet's stats-file attributes are on their stacks, and reach the player once the sword is
    // held and the helmet worn.
    @Test
    void theStatsFilesAttributesReachTheStacksAndTheirWearer() {
        asWitcher((game, player, level) -> {
            ItemStack sword = new ItemStack(item("wolf_silver_sword"));
            ItemStack helmet = new ItemStack(item("feline_helmet"));
            WeaponsStatsJsonReader.WeaponStats swordStats = WeaponsStatsJsonReader.get("wolf_silver_sword");
            // Baselines are read before any gear is placed, so the later checks measure only the
            // gear's bonus.
            double signIntensity = player.m_21133_(ModAttributes.SIGN_INTENSITY.get());
            double elementa = player.m_21133_(ModAttributes.ELEMENTA_RESISTANCE.get());

            // Exact double equality: the stack's damage modifier must carry the stats value
            // unchanged.
            assertTrue(sword.m_41638_(EquipmentSlot.MAINHAND).get(Attributes.f_22281_).stream().anyMatch(m -> m.m_22218_() == swordStats.getDmg()));
            for (WeaponsStatsJsonReader.AttributeStat stat : swordStats.attributes) {
                // Every attribute listed for the sword must have its modifier among the stack's
                // main-hand modifiers; the attribute id becomes the failure message.
                assertTrue(sword.m_41638_(EquipmentSlot.MAINHAND).get(attribute(stat.attributeId)).contains(stat.attributeModifier.getAsModifier()), stat.attributeId.toString());
            }
            for (ArmorStatsJsonReader.AttributeStat stat : ArmorStatsJsonReader.get("feline_helmet").attributes) {
                assertTrue(helmet.m_41638_(EquipmentSlot.HEAD).get(attribute(stat.attributeId)).contains(stat.attributeModifier.getAsModifier()), stat.attributeId.toString());
            }

            // Selecting slot 0 makes the sword placed there the main-hand item.
            player.m_150109_().f_35977_ = 0;
            player.m_150109_().m_6836_(0, sword);
            player.m_8061_(EquipmentSlot.HEAD, helmet);
            // The tick is what applies the held and worn items' modifiers to the player's
            // attributes.
            game.tick();
            // The rises are compared exactly with the fixed amounts expected from this sword and
            // helmet together.
            assertEquals(signIntensity + 5.0D, player.m_21133_(ModAttributes.SIGN_INTENSITY.get()));
            assertEquals(elementa + 3.0D, player.m_21133_(ModAttributes.ELEMENTA_RESISTANCE.get()));
        });
    }

    // Below the sword's required level each blow deals half a point (a silver sword lands two on a monster); at the
    // required level, the sword's full damage.
    @Test
    void aSwordAboveThePlayersLevelHitsForHalfAPoint() {
        asWitcher((game, player, level) -> {
            ItemStack sword = new ItemStack(item("griffin_silver_sword"));
            // The gate is read from the weapon itself, so the test follows whatever level the item
            // requires.
            int required = ((WitcherWeapon) sword.m_41720_()).getReqLvl();
            player.m_21008_(InteractionHand.MAIN_HAND, sword);
            game.tick();
            LivingEntity mob = ModEntities.DROWNED.get().m_20615_(player.m_9236_());
            mob.m_6034_(player.m_20185_(), player.m_20186_(), player.m_20189_() + 2.0D);
            // Rooted, so that it stays out of reach instead of coming at the player
            mob.m_21051_(Attributes.f_22279_).m_22100_(0.0D);
            player.m_9236_().m_7967_(mob);
            try {
                // required - 1 is the highest level still below the gate.
                level.setLevel(required - 1);
                float health = mob.m_21223_();
                player.m_5706_(mob);
                // At most 1.0 allows half a point landed twice, 0.5 × 2 = 1.0.
                assertTrue(health - mob.m_21223_() <= 1.0F, "took " + (health - mob.m_21223_()));

                // Twenty ticks between blows keep the second hit from being weakened or ignored
                // because of the first.
                for (int i = 0; i < 20; i++) game.tick();
                level.setLevel(required);
                health = mob.m_21223_();
                player.m_5706_(mob);
                // More than 2.0 is well clear of the gated 1.0, so full damage is shown.
                assertTrue(health - mob.m_21223_() > 2.0F, "took " + (health - mob.m_21223_()));
            } finally {
                // The mob is discarded even if an assertion fails.
                mob.m_146870_();
            }
        });
    }

    // A rune right-clicked onto a sword and a glyph onto armour, in the inventory, each raise their attribute once
    // the sword is held and the armour worn.
    @Test
    void socketedRunesAndGlyphsRaiseTheirAttributes() {
        asWitcher((game, player, level) -> {
            ItemStack sword = new ItemStack(item("wolf_silver_sword"));
            RunestoneItem rune = (RunestoneItem) item("lesser_veles_runestone");
            WitcherArmor armour = (WitcherArmor) ForgeRegistries.ITEMS.getValues().stream()
                    .filter(item -> item instanceof WitcherArmor a && a.getMaxGlyphs() > 0).findFirst().orElseThrow();
            GlyphItem glyph = (GlyphItem) item("lesser_glyph_quen");
            ItemStack armourStack = new ItemStack(armour);
            // Baselines for the rune's and glyph's attributes, taken before anything is socketed.
            double crit = player.m_21133_(ModAttributes.CRITICAL_CHANCE.get());
            double quen = player.m_21133_(ModAttributes.QUEN_SIGN_INTENSITY.get());

            // inventory slots 9 and 10 are the menu's slots 0 and 1; the hotbar's first two its slots 27 and 28
            player.m_150109_().f_35977_ = 0;
            player.m_150109_().m_6836_(0, sword);
            player.m_150109_().m_6836_(1, armourStack);
            player.m_150109_().m_6836_(9, new ItemStack(rune));
            player.m_150109_().m_6836_(10, new ItemStack(glyph));
            // Each pair picks an item up with a left click (button 0) and right-clicks it (button
            // 1) onto the gear, so socketing goes through the menu's own click handling.
            player.f_36096_.m_150399_(0, 0, ClickType.PICKUP, player);
            player.f_36096_.m_150399_(27, 1, ClickType.PICKUP, player);
            player.f_36096_.m_150399_(1, 0, ClickType.PICKUP, player);
            player.f_36096_.m_150399_(28, 1, ClickType.PICKUP, player);
            // An empty cursor shows that both the rune and the glyph were used up.
            assertTrue(player.f_36096_.m_142621_().m_41619_());

            // The armour is worn in its own equipment slot; the rune's sword is already held
            // through slot 0.
            player.m_8061_(armour.m_40402_(), armourStack);
            game.tick();
            // Expected value = baseline + the rune modifier's amount.
            assertEquals(crit + rune.getRune().getModifier().m_22218_(), player.m_21133_(ModAttributes.CRITICAL_CHANCE.get()));
            // Only the first entry of the glyph's attribute map is checked, and the next line
            // requires it to be Quen sign intensity.
            Map.Entry<Attribute, AttributeModifier> glyphBonus = glyph.getGlyph().attribute.entrySet().iterator().next();
            assertEquals(ModAttributes.QUEN_SIGN_INTENSITY.get(), glyphBonus.getKey());
            assertEquals(quen + glyphBonus.getValue().m_22218_(), player.m_21133_(ModAttributes.QUEN_SIGN_INTENSITY.get()));
        });
    }

    // A random-stat sword is nameless until a player carries it; its first tick rolls a level near the player's,
    // a name and a damage that its attack modifier then carries.
    @Test
    void aRandomStatSwordRollsItsStatsWhenAPlayerFirstCarriesIt() {
        asWitcher((game, player, level) -> {
            // At level 20 the later check accepts item levels 15 to 23, that is 5 below to 3
            // above.
            level.setLevel(20);
            ItemStack sword = new ItemStack(item("random_silver_sword"));
            // Before any tick the stack shows the placeholder name.
            assertEquals("??????", sword.m_41786_().getString());

            // Slot 5 carries the sword; it need not be the selected, held slot.
            player.m_150109_().m_6836_(5, sword);
            // This single tick is the one that must roll the stats.
            game.tick();

            CompoundTag tag = sword.m_41783_();
            assertNotEquals("??????", sword.m_41786_().getString());
            assertTrue(tag.m_128451_("itemLevel") >= 15 && tag.m_128451_("itemLevel") <= 23, "itemLevel " + tag.m_128451_("itemLevel"));
            // The attack modifier must equal the rolled randomDmg value exactly.
            assertTrue(sword.m_41638_(EquipmentSlot.MAINHAND).get(Attributes.f_22281_).stream().anyMatch(m -> m.m_22218_() == tag.m_128459_("randomDmg")));
        });
    }

    // Dimeritium shackles put on another player in a chestplate take his chest slot, and the chestplate falls at his
    // feet rather than being lost.
    @Test
    void shacklesPutOnAPlayerDropTheChestplateTheyReplace() {
        // The player-level setup is not needed here, so this test handles its own cleanup.
        Main game = TestGame.get();
        ServerLevel level = game.server.m_129783_();
        // A random UUID keeps the extra player from clashing with the test's own player.
        ServerPlayer prisoner = new ServerPlayer(game.server, level, new GameProfile(UUID.randomUUID(), "Shackled"));
        prisoner.m_6034_(game.player.m_20185_() + 1, game.player.m_20186_(), game.player.m_20189_());
        game.server.getPlayerList().placeNewPlayer(prisoner, level);
        try {
            prisoner.m_8061_(EquipmentSlot.CHEST, new ItemStack(Items.f_42408_));
            // A fresh shackle stack is used on the prisoner with the test's player as the user.
            ModItems.DIMERITIUM_SHACKLE.get().m_6880_(new ItemStack(ModItems.DIMERITIUM_SHACKLE.get()), game.player, prisoner, InteractionHand.MAIN_HAND);
            assertEquals(ModItems.DIMERITIUM_SHACKLE.get(), prisoner.m_6844_(EquipmentSlot.CHEST).m_41720_());
            // The search box is the prisoner's bounding box grown by one block on each side.
            assertTrue(level.m_45976_(ItemEntity.class, prisoner.m_20191_().m_82400_(1.0D)).stream().anyMatch(item -> item.m_32055_().m_150930_(Items.f_42408_)));
        } finally {
            game.server.getPlayerList().remove(prisoner);
            // The same box is searched again so the dropped chestplate does not linger into later
            // tests.
            level.m_45976_(ItemEntity.class, prisoner.m_20191_().m_82400_(1.0D)).forEach(ItemEntity::m_146870_);
        }
    }
}
