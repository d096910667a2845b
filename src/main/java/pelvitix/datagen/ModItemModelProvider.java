/*
 * Generates item model files in the "witcherworld" namespace during data generation.
 * registerModels walks the armor and weapon lists, a fixed set of alchemy ingredients and every
 * registered OilItem, choosing a builder per kind: flat "item/generated" models for armor and
 * ingredients, "item/handheld" models for plain weapons, fixed display parents for silver and
 * steel swords, and a pair of models for each oil. Several builders strip a tier prefix from the
 * registry path, so each tier keeps its own model name but reuses the base item's texture.
 */
package pelvitix.datagen;

import pelvitix.init.ArmorRegistry;
import pelvitix.init.ModItems;
import pelvitix.init.WeaponRegistry;
import pelvitix.items.AlchemyIngredientItem;
import pelvitix.items.OilItem;
import pelvitix.items.weapons.swords.SilverSword;
import pelvitix.items.weapons.swords.SteelSword;

import java.util.Objects;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.SwordItem;
import net.minecraftforge.client.model.generators.ItemModelBuilder;
import net.minecraftforge.client.model.generators.ItemModelProvider;
import net.minecraftforge.client.model.generators.ModelFile;
import net.minecraftforge.common.data.ExistingFileHelper;
import net.minecraftforge.registries.RegistryObject;

public class ModItemModelProvider extends ItemModelProvider {

    public ModItemModelProvider(PackOutput output, ExistingFileHelper existingFileHelper) {
        // The second argument is the namespace that models are written under; every texture
        // location below uses the same namespace.
        super(output, "witcherworld", existingFileHelper);
    }

    @Override
    protected void registerModels() {

        for (Item item : ArmorRegistry.armorItems) {
            witcherArmorItem(item);
        }

        for (Item item : WeaponRegistry.weaponItems) {

            // SilverSword is tested before SteelSword, so an item that is an instance of both gets
            // the silver display parent.
            if(item instanceof SilverSword) {
                silverSwordItem(item);
            }
            else if(item instanceof SteelSword) {
                steelSwordItem(item);
            }
            else {
                simpleSwordItem(item);
            }
        }

        // These ingredients are listed by hand; an ingredient left out here gets no model from
        // this provider.
        simpleAlchemyItem(ModItems.RAW_DARK_IRON);
        simpleAlchemyItem(ModItems.NAILS);
        simpleAlchemyItem(ModItems.MONSTER_TOOTH);
        simpleAlchemyItem(ModItems.CURED_LEATHER);
        simpleAlchemyItem(ModItems.HARDENED_LEATHER);
        simpleAlchemyItem(ModItems.HARDENED_TIMBER);
        simpleAlchemyItem(ModItems.MONSTER_CLAW);
        simpleAlchemyItem(ModItems.LEATHER_STRAPS);
        simpleAlchemyItem(ModItems.INFUSED_SLYZARD_HIDE);
        simpleAlchemyItem(ModItems.ENRICHED_DIMERITIUM_INGOT);
        simpleAlchemyItem(ModItems.POWDERED_MONSTER_TISSUE);
        simpleAlchemyItem(ModItems.CHITINOUS_SHELL);
        simpleAlchemyItem(ModItems.CURED_DRACONID_LEATHER);
        simpleAlchemyItem(ModItems.INFUSED_DUST);
        simpleAlchemyItem(ModItems.INFUSED_SHARD);
        simpleAlchemyItem(ModItems.INFUSED_CRYSTAL);
        simpleAlchemyItem(ModItems.RAW_DIMERITIUM);
        simpleAlchemyItem(ModItems.RAW_ENRICHED_DIMERITIUM);
        simpleAlchemyItem(ModItems.ACID_EXTRACT);
        simpleAlchemyItem(ModItems.ARACHAS_VENOM);
        simpleAlchemyItem(ModItems.MONSTER_ESSENCE);
        simpleAlchemyItem(ModItems.MONSTER_BLOOD);
        simpleAlchemyItem(ModItems.DARK_STEEL_PLATE);
        simpleAlchemyItem(ModItems.DIMERITIUM_PLATE);
        simpleAlchemyItem(ModItems.ENRICHED_DIMERITIUM_PLATE);
        simpleAlchemyItem(ModItems.METEORITE_SILVER_PLATE);
        simpleAlchemyItem(ModItems.RAW_METEORITE);
        simpleAlchemyItem(ModItems.RAW_SILVER);
        simpleAlchemyItem(ModItems.VERBENA);

        for (Item item : BuiltInRegistries.f_257033_.m_123024_().toList()) {

            // Each oil builds two models, first the "_full" variant and then the item model whose
            // override points at it.
            if (item instanceof OilItem) {
                oilItemFull(item);
                oilItem(item);
            }
        }

    }
    /**
     * The texture path equals the model path, e.g. a registry path foo gives model foo with
     * texture witcherworld:item/foo.
     */
    private ItemModelBuilder simpleItem(RegistryObject<Item> item) {
        return withExistingParent(item.getId().m_135815_(),
                new ResourceLocation("item/generated")).texture("layer0",
                new ResourceLocation("witcherworld", "item/" + item.getId().m_135815_()));
    }

    private ItemModelBuilder simpleSwordItem(Item item) {
        ResourceLocation itemId = Objects.requireNonNull(BuiltInRegistries.f_257033_.m_7981_(item));
        // Prefixes are checked in this order, each removed at most once, so
        // "grandmaster_wolf_sword" keeps that model name but uses texture item/wolf_sword, and
        // "enhanced_superior_x" loses both prefixes.
        String[] prefixes = {"enhanced_", "superior_", "mastercrafted_", "grandmaster_"};
        String word = itemId.m_135815_();

        for (String prefix : prefixes) {
            if (word.startsWith(prefix)) {
                word = word.substring(prefix.length());
            }
        }

        return withExistingParent(itemId.m_135815_(),
                new ResourceLocation("item/handheld")).texture("layer0",
                new ResourceLocation("witcherworld", "item/" + word));
    }

    /**
     * Every dagger passed here gets the single witcherworld:item/dagger texture, whatever its own
     * id.
     */
    private ItemModelBuilder simpleDagger(RegistryObject<SwordItem> item) {
        return withExistingParent(item.getId().m_135815_(),
                new ResourceLocation("item/handheld")).texture("layer0",
                new ResourceLocation("witcherworld", "item/dagger"));
    }

    private ItemModelBuilder oilItemFull(Item item) {

        ResourceLocation itemId = Objects.requireNonNull(BuiltInRegistries.f_257033_.m_7981_(item));
        String[] prefixes = {"enhanced_", "superior_"};
        String word = itemId.m_135815_();

        for (String prefix : prefixes) {
            if (word.startsWith(prefix)) {
                word = word.substring(prefix.length());
            }
        }
        // The model is named from the stripped path, so the base, enhanced_ and superior_ versions
        // of one oil all build the same "<base>_full" model name.
        return withExistingParent(word + "_full", new ResourceLocation("item/handheld"))
                .texture("layer0", new ResourceLocation("witcherworld", "item/" + word));
    }

    private ItemModelBuilder oilItem(Item item) {

        ResourceLocation itemId = Objects.requireNonNull(BuiltInRegistries.f_257033_.m_7981_(item));
        String[] prefixes = {"enhanced_", "superior_"};
        String word = itemId.m_135815_();

        for (String prefix : prefixes) {
            if (word.startsWith(prefix)) {
                word = word.substring(prefix.length());
            }
        }

        // The model keeps the full registry path but its texture uses the stripped name; the
        // overrides choose by the witcherworld:count predicate, giving oil_glass_bottle at 0 and
        // the "<base>_full" model at 1 or more.
        return withExistingParent(itemId.m_135815_(),
                new ResourceLocation("item/handheld"))
                .texture("layer0", new ResourceLocation("witcherworld", "item/" + word))
                .override()
                .predicate(new ResourceLocation("witcherworld:count"), 0)
                .model(new ModelFile(new ResourceLocation("witcherworld:item/oil_glass_bottle")) {
                    // Returning true makes this location count as existing, so it can be
                    // referenced even when no such file is known to ExistingFileHelper.
                    @Override
                    protected boolean exists() {
                        return true;
                    }
                })
                .end()
                .override()
                .predicate(new ResourceLocation("witcherworld:count"), 1)
                .model(new ModelFile(new ResourceLocation("witcherworld", "item/" + word + "_full")) {
                    // Same reason as above: the "_full" model is generated in this same run, so it
                    // may not yet exist on disk.
                    @Override
                    protected boolean exists() {
                        return true;
                    }
                })
                .end();
    }

    private ItemModelBuilder steelSwordItem(Item item) {
        ResourceLocation itemId = Objects.requireNonNull(BuiltInRegistries.f_257033_.m_7981_(item));
        // No texture is set; the whole look comes from the steel sword display parent.
        return withExistingParent(itemId.m_135815_(), new ResourceLocation("witcherworld:item/steel_sword_display"));
    }

    private ItemModelBuilder silverSwordItem(Item item) {
        ResourceLocation itemId = Objects.requireNonNull(BuiltInRegistries.f_257033_.m_7981_(item));
        // Like steelSwordItem, only with the silver sword display parent.
        return withExistingParent(itemId.m_135815_(), new ResourceLocation("witcherworld:item/silver_sword_display"));
    }

    /**
     * Same output as simpleItem, but typed for alchemy ingredient registry objects.
     */
    private ItemModelBuilder simpleAlchemyItem(RegistryObject<AlchemyIngredientItem> item) {
        return withExistingParent(item.getId().m_135815_(),
                new ResourceLocation("item/generated")).texture("layer0",
                new ResourceLocation("witcherworld", "item/" + item.getId().m_135815_()));
    }

    private ItemModelBuilder witcherArmorItem(Item item) {
        ResourceLocation itemId = Objects.requireNonNull(BuiltInRegistries.f_257033_.m_7981_(item));
        // Same prefix stripping as simpleSwordItem, but with the item/generated parent, so armor
        // renders as a flat sprite.
        String[] prefixes = {"enhanced_", "superior_", "mastercrafted_", "grandmaster_"};
        String word = itemId.m_135815_();

        for (String prefix : prefixes) {
            if (word.startsWith(prefix)) {
                word = word.substring(prefix.length());
            }
        }
        return withExistingParent(itemId.m_135815_(),
                new ResourceLocation("item/generated")).texture("layer0",
                new ResourceLocation("witcherworld", "item/" + word));
    }

    private ItemModelBuilder witcherArmorNormalItem(RegistryObject<Item> item) {
        // The texture is the first two underscore-separated words, e.g. a_b_c gives item/a_b; a
        // path with fewer than two words throws.
        String[] words = item.getId().m_135815_().split("_");
        return withExistingParent(item.getId().m_135815_(),
                new ResourceLocation("item/generated")).texture("layer0",
                new ResourceLocation("witcherworld", "item/" + words[0] + "_" + words[1]));
    }

    private ItemModelBuilder witcherArmorItem3Words(RegistryObject<Item> item) {
        // Skips the first word and uses the next three, e.g. x_a_b_c gives item/a_b_c; a path with
        // fewer than four words throws.
        String[] words = item.getId().m_135815_().split("_");
        return withExistingParent(item.getId().m_135815_(),
                new ResourceLocation("item/generated")).texture("layer0",
                new ResourceLocation("witcherworld", "item/" + words[1] + "_" + words[2] + "_" + words[3]));
    }

    private ItemModelBuilder handheldItem(RegistryObject<Item> item) {
        // Like simpleItem but with the handheld parent; the texture path again equals the registry
        // path.
        return withExistingParent(item.getId().m_135815_(),
                new ResourceLocation("item/handheld")).texture("layer0",
                new ResourceLocation("witcherworld", "item/" + item.getId().m_135815_()));
    }
}
