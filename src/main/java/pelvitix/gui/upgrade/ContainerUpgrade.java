/*
 * Runs a two-slot upgrade menu that raises a vanilla armor piece or tiered tool one quality tier
 * in exchange for coins. Placing an item in the input slot builds an upgraded copy in the result
 * slot. SetArmorStats or SetWeaponStats writes the new tier name, item level and rewritten
 * attribute modifiers into that copy, and sets the shared price field. A menu button click
 * (m_6366_) checks the coin count, removes the coins through upgrade, clears the input and sets
 * canPickUp so the result can be taken. The master string given at construction decides whether
 * armor ("anvil") or tools ("cauldron") are accepted and which stat path runs.
 */
package pelvitix.gui.upgrade;

import com.google.common.collect.HashMultimap;
import com.google.common.collect.Multimap;

import pelvitix.CommonConfig;
import pelvitix.WitcherUtil;
import pelvitix.init.ModAttributes;
import pelvitix.init.ModContainer;
import pelvitix.init.ModItems;
import pelvitix.items.WitcherArmor;
import pelvitix.items.WitcherWeapon;

import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.Util;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.Container;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TieredItem;

/**
 * Menu slot indices follow the order of the m_38897_ calls in the constructor: 0 is the result
 * slot, 1 the input slot, 2 to 28 the 27 main inventory slots and 29 to 37 the hotbar. The
 * shift-click logic in m_7648_ depends on this order.
 */
public class ContainerUpgrade extends AbstractContainerMenu {

    /**
     * Container slot 0 holds the item to upgrade and container slot 1 holds the upgraded preview.
     * For these two slots the container numbers are the reverse of the menu slot numbers.
     */
    public Container itm = new SimpleContainer(2);

    /**
     * Selects the upgrade path. "anvil" accepts armor and runs SetArmorStats, and "cauldron"
     * accepts tiered tools and runs SetWeaponStats. Any other value makes the input slot refuse
     * every item.
     */
    public String master;
    public Slot resultSlot;
    public Slot itemSlot;

    /**
     * True only between a successful payment in m_6366_ and the result being taken. It gates
     * pickup from the result slot, blocks a second payment for the same preview and decides
     * whether m_6877_ hands the result back on close.
     */
    public boolean canPickUp = false;

    /**
     * Coin cost of the preview in container slot 1. SetArmorStats or SetWeaponStats write it as a
     * side effect, and it is reset to 0 when the input is taken out or the price is paid.
     */
    public int price = 0;

    Inventory inventory;

    /**
     * Upgrade ladder. Each tier's Name is stored under the "witcher_tier" tag key, and the stat
     * switches match those stored strings with literals, so a change to a Name must be mirrored in
     * every case label. GRANDMASTER has no case and is skipped by the input slot, so it is never
     * raised further.
     */
    enum WitcherTier {
        BASIC("Basic"),
        ENHANCED("Enhanced"),
        SUPERIOR("Superior"),
        MASTERCRAFTED("Mastercrafted"),
        GRANDMASTER("Grandmaster");

        public String Name;

        WitcherTier(String name){
            this.Name = name;
        }
    }

    /**
     * Builds the two upgrade slots over the menu's own container itm, then the player inventory
     * slots over inv. Slot coordinates are pixel offsets inside the menu screen.
     */
    public ContainerUpgrade(int windowID, Container items, Inventory inv, String master) {
        super(ModContainer.UPGRADE.get(), windowID);
        this.inventory = inv;
        this.master = master;

        resultSlot = new Slot(this.itm, 1, 106, 25) {
            // Players can never drop items into the result slot; only the input slot's preview
            // code fills it.
            public boolean m_5857_(ItemStack p_75214_1_) { return false;}

            @Override
            public boolean m_8010_(Player pPlayer) {
                // The preview is visible but cannot be taken until m_6366_ has collected the
                // price.
                return canPickUp;
            }

            @Override
            public void m_6654_() {
                super.m_6654_();
            }

            @Override
            public void m_142406_(Player p_150645_1_, ItemStack p_150645_2_) {
                super.m_142406_(p_150645_1_, p_150645_2_);
                // Reset after the take so that the next preview must be paid for again.
                canPickUp = false;
            }
        };

        // Input slot: placing an item here builds the priced preview, and taking the item out
        // cancels that preview.
        itemSlot = new Slot(this.itm, 0, 53, 25) {
            public boolean m_5857_(ItemStack p_75214_1_) {

                // Accepts vanilla armor for "anvil" or tiered tools for "cauldron". Items that are
                // already WitcherArmor or WitcherWeapon are refused, and so is every item when
                // master matches neither string.
                if(master.equals("anvil")){
                    return p_75214_1_.m_41720_() instanceof ArmorItem && !(p_75214_1_.m_41720_() instanceof WitcherArmor);
                }
                else if(master.equals("cauldron")){
                    return p_75214_1_.m_41720_() instanceof TieredItem && !(p_75214_1_.m_41720_() instanceof WitcherWeapon);
                }
                return false;
            }

            @Override
            public void m_6654_() {
                super.m_6654_();
            }

            @Override
            public void m_269060_(ItemStack p_270969_) {
                // The stat methods change only this copy, so the item in the input slot keeps its
                // original tags until payment clears it.
                ItemStack temp = p_270969_.m_41777_();

                // A missing "witcher_tier" key reads as an empty string, so untagged items still
                // get a preview and are treated as Basic. Grandmaster items get no preview, and no
                // price is set for them.
                if(!temp.m_41784_().m_128461_("witcher_tier").equals(WitcherTier.GRANDMASTER.Name)){
                    if(master.equals("anvil")){
                        SetArmorStats(temp);
                    }
                    else if(master.equals("cauldron")){
                        SetWeaponStats(temp);
                    }
                    // The preview is placed in container slot 1 before super stores the input
                    // item.
                    itm.m_6836_(1,temp);
                }
                // Stores the untouched input stack in container slot 0.
                super.m_269060_(p_270969_);
            }

            @Override
            public void m_142406_(Player p_150645_1_, ItemStack p_150645_2_) {
                // Taking the input back cancels the quoted price and its preview.
                price = 0;
                itm.m_6836_(1, ItemStack.f_41583_);
                super.m_142406_(p_150645_1_, p_150645_2_);
            }
        };

        this.m_38897_(resultSlot);
        this.m_38897_(itemSlot);

        int i;
        // Main inventory rows use container indices j + i*9 + 9, which run from 9 to 35, spaced 18
        // pixels apart from (8, 70). For example, i = 1 and j = 2 gives index 20 at (44, 88).
        for(i = 0; i < 3; ++i) {
            for(int j = 0; j < 9; ++j) {
                this.m_38897_(new Slot(inv, j + i * 9 + 9, 8 + j * 18, 70 + i * 18));
            }
        }

        // Hotbar indices 0 to 8 sit in one row at y = 128, below the main inventory.
        for(i = 0; i < 9; ++i) {
            this.m_38897_(new Slot(inv, i, 8 + i * 18, 128));
        }
    }

    /**
     * Network constructor: reads the master string from the buffer, so this side builds the same
     * slot rules as the side that opened the menu.
     */
    public ContainerUpgrade(int x, Inventory playerInventory, FriendlyByteBuf extraData) {
        this(x, null, playerInventory, extraData.m_130277_());
    }

    /**
     * Pays for the current preview. With fewer coins than price it returns false and changes
     * nothing. Coins are taken first, then the result is unlocked and the input is cleared, so the
     * original cannot be kept next to the upgraded copy. Without a preview in container slot 1, or
     * when the current one is already paid for, it returns false and changes nothing.
     */
    @Override
    public boolean m_6366_(Player pPlayer, int pId) {
        if (canPickUp || this.itm.m_8020_(1).m_41619_()) {
            return false;
        }
        // Example: with price 40 and 35 coins counted across the whole inventory, this returns
        // false; with 40 or more coins it proceeds.
        if (pPlayer.m_150109_().m_18947_(ModItems.COINS.get()) < price) {
            return false;
        }
        // upgrade removes the full price; the count check above ensures that many coins are
        // present.
        upgrade(pPlayer.m_150109_(),price);
        canPickUp = true;
        // Setting container slot 0 directly does not run the input slot's onTake hook, so the
        // preview in slot 1 stays in place for pickup.
        itm.m_6836_(0, ItemStack.f_41583_);
        price = 0;
        return true;
    }

    /**
     * Removes price coins from inv stack by stack and stops only once that many have been taken.
     * Callers must first make sure the inventory holds at least price coins, as m_6366_ does.
     */
    public static void upgrade(Inventory inv, int price){
        int total = price;
        while(total > 0) {
            int temp = 0;
            int toRemove = total;
            int u = 0;
            // The slot is looked up again on each pass, because the previous pass may have emptied
            // the slot it found.
            int slot = WitcherUtil.findSlotMatchingItem(inv, new ItemStack(ModItems.COINS.get()));

            temp = inv.m_8020_(slot).m_41613_();

            // All three branches remove min(toRemove, stack size). With total 50 and a first stack
            // of 32, all 32 are removed and total becomes 18; the next pass then takes 18 from the
            // next coin stack found.
            if(toRemove == temp){
                inv.m_7407_(slot,toRemove);
                u = toRemove;
            }else if(toRemove < temp){
                inv.m_7407_(slot,toRemove);
                u = toRemove;
            }else if(toRemove > temp){
                inv.m_7407_(slot,temp);
                u = temp;
            }
            total -= u;
        }
    }

    // Handle shift click from player inventory into specified slots
    public ItemStack m_7648_(Player playerIn, int index) {

        // Returns a copy of the stack that was moved, or an empty stack when nothing could move.
        ItemStack itemstack = ItemStack.f_41583_;
        Slot slot = this.f_38839_.get(index);

        if (slot != null && slot.m_6657_()) {
            ItemStack itemstack1 = slot.m_7993_();
            itemstack = itemstack1.m_41777_();
            // i is the container size, 2, so menu indices below 2 are the upgrade slots and
            // indices from 2 onward are the player inventory.
            int i = this.itm.m_6643_();

            // Upgrade slots into the player inventory
            if (index < i) {
                // Moves the stack into the player inventory. Because the last argument is true,
                // filling starts from the hotbar end.
                if (!this.m_38903_(itemstack1, i, this.f_38839_.size(), true)) {
                    return ItemStack.f_41583_;
                }
                // Runs the slot's take hook, so a shift-click behaves like taking by hand: the
                // input slot clears the price and preview, and the result slot resets canPickUp.
                slot.m_142406_(playerIn, itemstack);
            }

            // Menu slot 1 (the input slot)
            else if (this.m_38853_(1).m_5857_(itemstack1)) {
                // The one-slot range [1, 2) limits the move to the input slot.
                if (!this.m_38903_(itemstack1, 1, 2, false)) {
                    return ItemStack.f_41583_;
                }
            }

            // Player inventory
            else if (i <= 2 || !this.m_38903_(itemstack1, 2, i, false)) {
                // Because i is 2, the i <= 2 test always holds, so every player-inventory item
                // that the input slot refuses lands here. With j = 29 and k = 38, hotbar items (29
                // to 37) move to the main inventory (2 to 28), and main inventory items move to
                // the hotbar.
                int j = i + 27;
                int k = j + 9;

                if (index >= j && index < k) {
                    if (!this.m_38903_(itemstack1, i, j, false)) {
                        return ItemStack.f_41583_;
                    }
                } else if (index >= i && index < j) {
                    if (!this.m_38903_(itemstack1, j, k, false)) {
                        return ItemStack.f_41583_;
                    }
                } else if (!this.m_38903_(itemstack1, j, j, false)) {
                    return ItemStack.f_41583_;
                }
                // Returns an empty stack even after a successful move. This stops the caller from
                // repeating the shift-click on this slot.
                return ItemStack.f_41583_;
            }

            // Reached only from the upgrade-slot and input branches. An emptied source slot is set
            // to empty; otherwise it is marked changed.
            if (itemstack1.m_41619_()) {
                slot.m_5852_(ItemStack.f_41583_);
            } else {
                slot.m_6654_();
            }
        }

        return itemstack;
    }


    @Override
    public boolean m_6875_(Player player) {

        return true;
    }

    /**
     * On close, only the server side hands items back. The input in container slot 0 is always
     * returned, but the result is returned only when it was paid for, so an unpaid preview goes
     * away with the menu.
     */
    @Override
    public void m_6877_(Player p_38940_) {
        super.m_6877_(p_38940_);

        if (p_38940_ instanceof ServerPlayer) {
            ItemStack itemstack = this.itm.m_8020_(0);
            if (!itemstack.m_41619_()) {
                // A living, still-connected player gets the stack placed back into the inventory;
                // otherwise the stack is dropped into the world.
                if(p_38940_.m_6084_() && !((ServerPlayer)p_38940_).m_9232_()) {
                    p_38940_.m_150109_().m_150079_(itemstack);
                } else {
                    p_38940_.m_36176_(itemstack, false);
                }
            }

            // After payment, container slot 0 is already empty, so a paid but untaken result is
            // the only item returned here.
            if (this.canPickUp) {
                ItemStack itemstack2 = this.itm.m_8020_(1);

                if (!itemstack2.m_41619_()) {
                    if (p_38940_.m_6084_() && !((ServerPlayer) p_38940_).m_9232_()) {
                        p_38940_.m_150109_().m_150079_(itemstack2);
                    } else {
                        p_38940_.m_36176_(itemstack2, false);
                    }
                }
            }
        }
    }

    /**
     * Per-armor-type UUIDs serve two purposes: they find the armor piece's own base armor
     * modifier, and they are the id of the raised modifier. Because the ids match, the new value
     * replaces the old one instead of stacking beside it.
     */
    private static final EnumMap<ArmorItem.Type, UUID> BASE_ARMOR_UUID = Util.m_137469_(new EnumMap<>(ArmorItem.Type.class), (map) -> {
        map.put(ArmorItem.Type.BOOTS, UUID.fromString("845DB27C-C624-495F-8C9F-6020A9A58B6B"));
        map.put(ArmorItem.Type.LEGGINGS, UUID.fromString("D8499B04-0E66-4726-AB29-64469D734E0D"));
        map.put(ArmorItem.Type.CHESTPLATE, UUID.fromString("9F3D476D-C118-4544-8365-64846904B48E"));
        map.put(ArmorItem.Type.HELMET, UUID.fromString("2AD3F246-FEE1-4E67-B886-69FD380BB150"));
    });

    /**
     * Works on the preview copy. It moves the copy's tier tag up one step, renames it, sets
     * itemLevel, takes the price from the config row for its armor slot and rebuilds its attribute
     * modifiers.
     */
    private void SetArmorStats(ItemStack stack){

        if(stack.m_41619_()) return;

        CompoundTag itemTag = stack.m_41784_();
        List<Integer[]> values ;

        // Untagged armor starts as Basic, so its first upgrade is to Enhanced.
        if (!itemTag.m_128441_("witcher_tier")) {
            itemTag.m_128359_("witcher_tier", WitcherTier.BASIC.Name);
        }

        ArmorItem item = (ArmorItem)stack.m_41720_();
        // The unmodified armor value of the item type, read from its default modifiers using the
        // BASE_ARMOR_UUID of its armor type. Optional.get throws NoSuchElementException if that
        // modifier is absent.
        double baseArmor = item.m_7167_(item.m_40402_()).get(Attributes.f_22284_).stream().filter(e -> e.m_22209_().equals(BASE_ARMOR_UUID.get(item.m_266204_()))).findFirst().get().m_22218_();

        // Stored only once, so every tier adds its bonus to the original value. For example, base
        // 3 with an Enhanced bonus of 2 gives 5; a later Superior bonus of 4 gives 3 + 4 = 7, not
        // 5 + 4.
        if (!itemTag.m_128441_("witcher_base_armor")) {
            itemTag.m_128347_("witcher_base_armor", baseArmor);
        }

        Multimap<Attribute, AttributeModifier> map = HashMultimap.create();
        Multimap<Attribute, AttributeModifier> toAdd = HashMultimap.create();
        // The stack's current modifiers for its slot. setArmorAttributes copies these forward,
        // minus the ones being replaced.
        map.putAll(stack.m_41638_(item.m_40402_()));

        // Each case raises the tier by one and reads a config table. Its rows are indexed head 0,
        // chest 1, legs 2 and feet 3, and each row holds price, armor bonus, monster resistance
        // and elementa resistance in that order. The table needs four rows of at least four
        // values.
        switch (itemTag.m_128461_("witcher_tier")){
            case "Basic":
                itemTag.m_128359_("witcher_tier", WitcherTier.ENHANCED.Name);
                // The Basic step keeps the current display name, including any custom name, and
                // adds the new tier as a prefix. Italics are turned off so the name is not shown
                // in the italic style used for custom names.
                stack.m_41714_(Component.m_237113_(WitcherTier.ENHANCED.Name + " " + stack.m_41786_().getString()).m_130938_((p_220272_) -> {
                    return p_220272_.m_131155_(false);
                }));
                // itemLevel per tier is 21, 34, 41 and 58 for Enhanced through Grandmaster; the
                // weapon path uses the same numbers.
                stack.m_41784_().m_128405_("itemLevel",21);
                values = CommonConfig.readEnhancedArmorStats();
                switch (item.m_40402_()){
                    case FEET:
                        Integer[] val_f = values.get(3);
                        // The first value of the feet row is the price quoted for boots.
                        price = val_f[0];
                        //set armor modifier
                        toAdd.put(Attributes.f_22284_, new AttributeModifier(BASE_ARMOR_UUID.get(ArmorItem.Type.BOOTS), "Armor modifier", stack.m_41784_().m_128459_("witcher_base_armor") + val_f[1], AttributeModifier.Operation.ADDITION));

                        //set monster res modifier
                        toAdd.put(ModAttributes.MONSTER_RESISTANCE.get(), new AttributeModifier(WitcherArmor.BOOTS_MONSTER_RESISTANCE_UUID, "Armor modifier", val_f[2], AttributeModifier.Operation.ADDITION));

                        //set elementa res modifier
                        toAdd.put(ModAttributes.ELEMENTA_RESISTANCE.get(), new AttributeModifier(WitcherArmor.BOOTS_ELEMENTA_RESISTANCE_UUID, "Armor modifier", val_f[3], AttributeModifier.Operation.ADDITION));
                        break;
                    case LEGS:
                        Integer[] val_l = values.get(2);
                        price = val_l[0];
                        //set armor modifier
                        toAdd.put(Attributes.f_22284_, new AttributeModifier(BASE_ARMOR_UUID.get(ArmorItem.Type.LEGGINGS), "Armor modifier", stack.m_41784_().m_128459_("witcher_base_armor") + val_l[1], AttributeModifier.Operation.ADDITION));

                        //set monster res modifier
                        toAdd.put(ModAttributes.MONSTER_RESISTANCE.get(), new AttributeModifier(WitcherArmor.LEG_MONSTER_RESISTANCE_UUID, "Armor modifier", val_l[2], AttributeModifier.Operation.ADDITION));

                        //set elementa res modifier
                        toAdd.put(ModAttributes.ELEMENTA_RESISTANCE.get(), new AttributeModifier(WitcherArmor.LEG_ELEMENTA_RESISTANCE_UUID, "Armor modifier", val_l[3], AttributeModifier.Operation.ADDITION));
                        break;
                    case CHEST:
                        Integer[] val_c = values.get(1);
                        price = val_c[0];
                        //set armor modifier
                        toAdd.put(Attributes.f_22284_, new AttributeModifier(BASE_ARMOR_UUID.get(ArmorItem.Type.CHESTPLATE), "Armor modifier", stack.m_41784_().m_128459_("witcher_base_armor") + val_c[1], AttributeModifier.Operation.ADDITION));

                        //set monster res modifier
                        toAdd.put(ModAttributes.MONSTER_RESISTANCE.get(), new AttributeModifier(WitcherArmor.CHEST_MONSTER_RESISTANCE_UUID, "Armor modifier", val_c[2], AttributeModifier.Operation.ADDITION));

                        //set elementa res modifier
                        toAdd.put(ModAttributes.ELEMENTA_RESISTANCE.get(), new AttributeModifier(WitcherArmor.CHEST_ELEMENTA_RESISTANCE_UUID, "Armor modifier", val_c[3], AttributeModifier.Operation.ADDITION));
                        break;
                    case HEAD:
                        Integer[] val_h = values.get(0);
                        price = val_h[0];
                        //set armor modifier
                        toAdd.put(Attributes.f_22284_, new AttributeModifier(BASE_ARMOR_UUID.get(ArmorItem.Type.HELMET), "Armor modifier", stack.m_41784_().m_128459_("witcher_base_armor") + val_h[1], AttributeModifier.Operation.ADDITION));

                        //set monster res modifier
                        toAdd.put(ModAttributes.MONSTER_RESISTANCE.get(), new AttributeModifier(WitcherArmor.HELMET_MONSTER_RESISTANCE_UUID, "Armor modifier", val_h[2], AttributeModifier.Operation.ADDITION));

                        //set elementa res modifier
                        toAdd.put(ModAttributes.ELEMENTA_RESISTANCE.get(), new AttributeModifier(WitcherArmor.HELMET_ELEMENTA_RESISTANCE_UUID, "Armor modifier", val_h[3], AttributeModifier.Operation.ADDITION));
                        break;
                }
                break;
            case "Enhanced":
                itemTag.m_128359_("witcher_tier", WitcherTier.SUPERIOR.Name);
                // Later tiers reset the name first, so the new prefix replaces the previous one:
                // "Enhanced Iron Boots" becomes "Superior Iron Boots" rather than "Superior
                // Enhanced Iron Boots". A player's custom name is lost at this step too.
                stack.m_41787_();
                stack.m_41714_(Component.m_237113_(WitcherTier.SUPERIOR.Name + " " + stack.m_41786_().getString()).m_130938_((p_220272_) -> {
                    return p_220272_.m_131155_(false);
                }));
                stack.m_41784_().m_128405_("itemLevel",34);
                // Superior stats come from their own table with the same row and column layout.
                values = CommonConfig.readSuperiorArmorStats();
                switch (item.m_40402_()){
                    case FEET:
                        Integer[] val_f = values.get(3);
                        price = val_f[0];
                        //set armor modifier
                        toAdd.put(Attributes.f_22284_, new AttributeModifier(BASE_ARMOR_UUID.get(ArmorItem.Type.BOOTS), "Armor modifier", stack.m_41784_().m_128459_("witcher_base_armor") + val_f[1], AttributeModifier.Operation.ADDITION));

                        //set monster res modifier
                        toAdd.put(ModAttributes.MONSTER_RESISTANCE.get(), new AttributeModifier(WitcherArmor.BOOTS_MONSTER_RESISTANCE_UUID, "Armor modifier", val_f[2], AttributeModifier.Operation.ADDITION));

                        //set elementa res modifier
                        toAdd.put(ModAttributes.ELEMENTA_RESISTANCE.get(), new AttributeModifier(WitcherArmor.BOOTS_ELEMENTA_RESISTANCE_UUID, "Armor modifier", val_f[3], AttributeModifier.Operation.ADDITION));
                        break;
                    case LEGS:
                        Integer[] val_l = values.get(2);
                        price = val_l[0];
                        //set armor modifier
                        toAdd.put(Attributes.f_22284_, new AttributeModifier(BASE_ARMOR_UUID.get(ArmorItem.Type.LEGGINGS), "Armor modifier", stack.m_41784_().m_128459_("witcher_base_armor") + val_l[1], AttributeModifier.Operation.ADDITION));

                        //set monster res modifier
                        toAdd.put(ModAttributes.MONSTER_RESISTANCE.get(), new AttributeModifier(WitcherArmor.LEG_MONSTER_RESISTANCE_UUID, "Armor modifier", val_l[2], AttributeModifier.Operation.ADDITION));

                        //set elementa res modifier
                        toAdd.put(ModAttributes.ELEMENTA_RESISTANCE.get(), new AttributeModifier(WitcherArmor.LEG_ELEMENTA_RESISTANCE_UUID, "Armor modifier", val_l[3], AttributeModifier.Operation.ADDITION));
                        break;
                    case CHEST:
                        Integer[] val_c = values.get(1);
                        price = val_c[0];
                        //set armor modifier
                        toAdd.put(Attributes.f_22284_, new AttributeModifier(BASE_ARMOR_UUID.get(ArmorItem.Type.CHESTPLATE), "Armor modifier", stack.m_41784_().m_128459_("witcher_base_armor") + val_c[1], AttributeModifier.Operation.ADDITION));

                        //set monster res modifier
                        toAdd.put(ModAttributes.MONSTER_RESISTANCE.get(), new AttributeModifier(WitcherArmor.CHEST_MONSTER_RESISTANCE_UUID, "Armor modifier", val_c[2], AttributeModifier.Operation.ADDITION));

                        //set elementa res modifier
                        toAdd.put(ModAttributes.ELEMENTA_RESISTANCE.get(), new AttributeModifier(WitcherArmor.CHEST_ELEMENTA_RESISTANCE_UUID, "Armor modifier", val_c[3], AttributeModifier.Operation.ADDITION));
                        break;
                    case HEAD:
                        Integer[] val_h = values.get(0);
                        price = val_h[0];
                        //set armor modifier
                        toAdd.put(Attributes.f_22284_, new AttributeModifier(BASE_ARMOR_UUID.get(ArmorItem.Type.HELMET), "Armor modifier", stack.m_41784_().m_128459_("witcher_base_armor") + val_h[1], AttributeModifier.Operation.ADDITION));

                        //set monster res modifier
                        toAdd.put(ModAttributes.MONSTER_RESISTANCE.get(), new AttributeModifier(WitcherArmor.HELMET_MONSTER_RESISTANCE_UUID, "Armor modifier", val_h[2], AttributeModifier.Operation.ADDITION));

                        //set elementa res modifier
                        toAdd.put(ModAttributes.ELEMENTA_RESISTANCE.get(), new AttributeModifier(WitcherArmor.HELMET_ELEMENTA_RESISTANCE_UUID, "Armor modifier", val_h[3], AttributeModifier.Operation.ADDITION));
                        break;
                }
                break;
            case "Superior":
                itemTag.m_128359_("witcher_tier", WitcherTier.MASTERCRAFTED.Name);
                stack.m_41787_();
                stack.m_41714_(Component.m_237113_(WitcherTier.MASTERCRAFTED.Name + " " + stack.m_41786_().getString()).m_130938_((p_220272_) -> {
                    return p_220272_.m_131155_(false);
                }));
                stack.m_41784_().m_128405_("itemLevel",41);
                // Mastercrafted stats come from their own table with the same row and column
                // layout.
                values = CommonConfig.readMasterArmorStats();
                switch (item.m_40402_()){
                    case FEET:
                        Integer[] val_f = values.get(3);
                        price = val_f[0];
                        //set armor modifier
                        toAdd.put(Attributes.f_22284_, new AttributeModifier(BASE_ARMOR_UUID.get(ArmorItem.Type.BOOTS), "Armor modifier", stack.m_41784_().m_128459_("witcher_base_armor") + val_f[1], AttributeModifier.Operation.ADDITION));

                        //set monster res modifier
                        toAdd.put(ModAttributes.MONSTER_RESISTANCE.get(), new AttributeModifier(WitcherArmor.BOOTS_MONSTER_RESISTANCE_UUID, "Armor modifier", val_f[2], AttributeModifier.Operation.ADDITION));

                        //set elementa res modifier
                        toAdd.put(ModAttributes.ELEMENTA_RESISTANCE.get(), new AttributeModifier(WitcherArmor.BOOTS_ELEMENTA_RESISTANCE_UUID, "Armor modifier", val_f[3], AttributeModifier.Operation.ADDITION));
                        break;
                    case LEGS:
                        Integer[] val_l = values.get(2);
                        price = val_l[0];
                        //set armor modifier
                        toAdd.put(Attributes.f_22284_, new AttributeModifier(BASE_ARMOR_UUID.get(ArmorItem.Type.LEGGINGS), "Armor modifier", stack.m_41784_().m_128459_("witcher_base_armor") + val_l[1], AttributeModifier.Operation.ADDITION));

                        //set monster res modifier
                        toAdd.put(ModAttributes.MONSTER_RESISTANCE.get(), new AttributeModifier(WitcherArmor.LEG_MONSTER_RESISTANCE_UUID, "Armor modifier", val_l[2], AttributeModifier.Operation.ADDITION));

                        //set elementa res modifier
                        toAdd.put(ModAttributes.ELEMENTA_RESISTANCE.get(), new AttributeModifier(WitcherArmor.LEG_ELEMENTA_RESISTANCE_UUID, "Armor modifier", val_l[3], AttributeModifier.Operation.ADDITION));
                        break;
                    case CHEST:
                        Integer[] val_c = values.get(1);
                        price = val_c[0];
                        //set armor modifier
                        toAdd.put(Attributes.f_22284_, new AttributeModifier(BASE_ARMOR_UUID.get(ArmorItem.Type.CHESTPLATE), "Armor modifier", stack.m_41784_().m_128459_("witcher_base_armor") + val_c[1], AttributeModifier.Operation.ADDITION));

                        //set monster res modifier
                        toAdd.put(ModAttributes.MONSTER_RESISTANCE.get(), new AttributeModifier(WitcherArmor.CHEST_MONSTER_RESISTANCE_UUID, "Armor modifier", val_c[2], AttributeModifier.Operation.ADDITION));

                        //set elementa res modifier
                        toAdd.put(ModAttributes.ELEMENTA_RESISTANCE.get(), new AttributeModifier(WitcherArmor.CHEST_ELEMENTA_RESISTANCE_UUID, "Armor modifier", val_c[3], AttributeModifier.Operation.ADDITION));
                        break;
                    case HEAD:
                        Integer[] val_h = values.get(0);
                        price = val_h[0];
                        //set armor modifier
                        toAdd.put(Attributes.f_22284_, new AttributeModifier(BASE_ARMOR_UUID.get(ArmorItem.Type.HELMET), "Armor modifier", stack.m_41784_().m_128459_("witcher_base_armor") + val_h[1], AttributeModifier.Operation.ADDITION));

                        //set monster res modifier
                        toAdd.put(ModAttributes.MONSTER_RESISTANCE.get(), new AttributeModifier(WitcherArmor.HELMET_MONSTER_RESISTANCE_UUID, "Armor modifier", val_h[2], AttributeModifier.Operation.ADDITION));

                        //set elementa res modifier
                        toAdd.put(ModAttributes.ELEMENTA_RESISTANCE.get(), new AttributeModifier(WitcherArmor.HELMET_ELEMENTA_RESISTANCE_UUID, "Armor modifier", val_h[3], AttributeModifier.Operation.ADDITION));
                        break;
                }
                break;
            case "Mastercrafted":
                itemTag.m_128359_("witcher_tier", WitcherTier.GRANDMASTER.Name);
                stack.m_41787_();
                stack.m_41714_(Component.m_237113_(WitcherTier.GRANDMASTER.Name + " " + stack.m_41786_().getString()).m_130938_((p_220272_) -> {
                    return p_220272_.m_131155_(false);
                }));
                stack.m_41784_().m_128405_("itemLevel",58);
                values = CommonConfig.readGrandmasterArmorStats();
                switch (item.m_40402_()){
                    case FEET:
                        Integer[] val_f = values.get(3);
                        price = val_f[0];
                        //set armor modifier
                        toAdd.put(Attributes.f_22284_, new AttributeModifier(BASE_ARMOR_UUID.get(ArmorItem.Type.BOOTS), "Armor modifier", stack.m_41784_().m_128459_("witcher_base_armor") + val_f[1], AttributeModifier.Operation.ADDITION));

                        //set monster res modifier
                        toAdd.put(ModAttributes.MONSTER_RESISTANCE.get(), new AttributeModifier(WitcherArmor.BOOTS_MONSTER_RESISTANCE_UUID, "Armor modifier", val_f[2], AttributeModifier.Operation.ADDITION));

                        //set elementa res modifier
                        toAdd.put(ModAttributes.ELEMENTA_RESISTANCE.get(), new AttributeModifier(WitcherArmor.BOOTS_ELEMENTA_RESISTANCE_UUID, "Armor modifier", val_f[3], AttributeModifier.Operation.ADDITION));
                        break;
                    case LEGS:
                        Integer[] val_l = values.get(2);
                        price = val_l[0];
                        //set armor modifier
                        toAdd.put(Attributes.f_22284_, new AttributeModifier(BASE_ARMOR_UUID.get(ArmorItem.Type.LEGGINGS), "Armor modifier", stack.m_41784_().m_128459_("witcher_base_armor") + val_l[1], AttributeModifier.Operation.ADDITION));

                        //set monster res modifier
                        toAdd.put(ModAttributes.MONSTER_RESISTANCE.get(), new AttributeModifier(WitcherArmor.LEG_MONSTER_RESISTANCE_UUID, "Armor modifier", val_l[2], AttributeModifier.Operation.ADDITION));

                        //set elementa res modifier
                        toAdd.put(ModAttributes.ELEMENTA_RESISTANCE.get(), new AttributeModifier(WitcherArmor.LEG_ELEMENTA_RESISTANCE_UUID, "Armor modifier", val_l[3], AttributeModifier.Operation.ADDITION));
                        break;
                    case CHEST:
                        Integer[] val_c = values.get(1);
                        price = val_c[0];
                        //set armor modifier
                        toAdd.put(Attributes.f_22284_, new AttributeModifier(BASE_ARMOR_UUID.get(ArmorItem.Type.CHESTPLATE), "Armor modifier", stack.m_41784_().m_128459_("witcher_base_armor") + val_c[1], AttributeModifier.Operation.ADDITION));

                        //set monster res modifier
                        toAdd.put(ModAttributes.MONSTER_RESISTANCE.get(), new AttributeModifier(WitcherArmor.CHEST_MONSTER_RESISTANCE_UUID, "Armor modifier", val_c[2], AttributeModifier.Operation.ADDITION));

                        //set elementa res modifier
                        toAdd.put(ModAttributes.ELEMENTA_RESISTANCE.get(), new AttributeModifier(WitcherArmor.CHEST_ELEMENTA_RESISTANCE_UUID, "Armor modifier", val_c[3], AttributeModifier.Operation.ADDITION));
                        break;
                    case HEAD:
                        Integer[] val_h = values.get(0);
                        price = val_h[0];
                        //set armor modifier
                        toAdd.put(Attributes.f_22284_, new AttributeModifier(BASE_ARMOR_UUID.get(ArmorItem.Type.HELMET), "Armor modifier", stack.m_41784_().m_128459_("witcher_base_armor") + val_h[1], AttributeModifier.Operation.ADDITION));

                        //set monster res modifier
                        toAdd.put(ModAttributes.MONSTER_RESISTANCE.get(), new AttributeModifier(WitcherArmor.HELMET_MONSTER_RESISTANCE_UUID, "Armor modifier", val_h[2], AttributeModifier.Operation.ADDITION));

                        //set elementa res modifier
                        toAdd.put(ModAttributes.ELEMENTA_RESISTANCE.get(), new AttributeModifier(WitcherArmor.HELMET_ELEMENTA_RESISTANCE_UUID, "Armor modifier", val_h[3], AttributeModifier.Operation.ADDITION));
                        break;
                }
                break;
        }
        // A tier string that matches no case leaves toAdd empty and price unchanged, so only the
        // existing modifiers are rewritten.
        setArmorAttributes(stack,item.m_40402_(), item.m_266204_(), map, toAdd);
    }

    /**
     * Id of the tool's own attack damage modifier in its main-hand defaults. The raised modifier
     * reuses it so that it replaces the original.
     */
    private static final UUID BASE_ATTACK_DAMAGE_UUID = UUID.fromString("CB3F55D3-645C-4F38-A497-9C13A33DB5CF");

    /**
     * Weapon counterpart of SetArmorStats, with the same tier step and the same stored-base rule.
     * It uses one config table indexed by the current tier (0 for Basic through 3 for
     * Mastercrafted), and each row holds the price, then the damage bonus.
     */
    private void SetWeaponStats(ItemStack stack){
        if(stack.m_41619_()) return;

        CompoundTag itemTag = stack.m_41784_();

        if (!itemTag.m_128441_("witcher_tier")) {
            itemTag.m_128359_("witcher_tier", WitcherTier.BASIC.Name);
        }

        TieredItem item = (TieredItem) stack.m_41720_();
        // Optional.get throws NoSuchElementException if the item has no main-hand attack damage
        // modifier with that id.
        double baseDmg = item.m_7167_(EquipmentSlot.MAINHAND).get(Attributes.f_22281_).stream().filter(e->e.m_22209_().equals(BASE_ATTACK_DAMAGE_UUID)).findFirst().get().m_22218_();

        // Kept from the first upgrade. For example, base 5 with bonuses of 1 and then 3 gives 6 at
        // Enhanced and 8 at Superior.
        if (!itemTag.m_128441_("witcher_base_dmg")) {
            itemTag.m_128347_("witcher_base_dmg", baseDmg);
        }

        Multimap<Attribute, AttributeModifier> map = HashMultimap.create();
        Multimap<Attribute, AttributeModifier> toAdd = HashMultimap.create();
        map.putAll(stack.m_41638_(EquipmentSlot.MAINHAND));

        List<Integer[]> values = CommonConfig.readWeaponStats();

        switch (stack.m_41784_().m_128461_("witcher_tier")){
            case "Basic":
                Integer[] stats = values.get(0);
                price = stats[0];
                itemTag.m_128359_("witcher_tier", WitcherTier.ENHANCED.Name);

                // Weapons carry the tier as a suffix instead of a prefix.
                stack.m_41714_(Component.m_237113_(stack.m_41786_().getString() + " " + WitcherTier.ENHANCED.Name).m_130938_((p_220272_) -> {
                    return p_220272_.m_131155_(false);
                }));

                stack.m_41784_().m_128405_("itemLevel",21);
                toAdd.put(Attributes.f_22281_,new AttributeModifier(BASE_ATTACK_DAMAGE_UUID,"Weapon modifier", stack.m_41784_().m_128459_("witcher_base_dmg") + stats[1], AttributeModifier.Operation.ADDITION));
                break;

            case "Enhanced":
                Integer[] stats2 = values.get(1);
                price = stats2[0];
                itemTag.m_128359_("witcher_tier", WitcherTier.SUPERIOR.Name);
                // Resetting the name first stops suffixes from piling up from one tier to the
                // next.
                stack.m_41787_();
                stack.m_41714_(Component.m_237113_(stack.m_41786_().getString() + " " + WitcherTier.SUPERIOR.Name).m_130938_((p_220272_) -> {
                    return p_220272_.m_131155_(false);
                }));
                stack.m_41784_().m_128405_("itemLevel",34);
                toAdd.put(Attributes.f_22281_,new AttributeModifier(BASE_ATTACK_DAMAGE_UUID,"Weapon modifier", stack.m_41784_().m_128459_("witcher_base_dmg") + stats2[1], AttributeModifier.Operation.ADDITION));
                break;

            case "Superior":
                Integer[] stats3 = values.get(2);
                price = stats3[0];
                itemTag.m_128359_("witcher_tier", WitcherTier.MASTERCRAFTED.Name);
                stack.m_41787_();
                stack.m_41714_(Component.m_237113_(stack.m_41786_().getString() + " " + WitcherTier.MASTERCRAFTED.Name).m_130938_((p_220272_) -> {
                    return p_220272_.m_131155_(false);
                }));
                stack.m_41784_().m_128405_("itemLevel",41);
                toAdd.put(Attributes.f_22281_,new AttributeModifier(BASE_ATTACK_DAMAGE_UUID,"Weapon modifier", stack.m_41784_().m_128459_("witcher_base_dmg") + stats3[1], AttributeModifier.Operation.ADDITION));
                break;

            case "Mastercrafted":
                Integer[] stats4 = values.get(3);
                price = stats4[0];
                itemTag.m_128359_("witcher_tier", WitcherTier.GRANDMASTER.Name);
                stack.m_41787_();
                stack.m_41714_(Component.m_237113_(stack.m_41786_().getString() + " " + WitcherTier.GRANDMASTER.Name).m_130938_((p_220272_) -> {
                    return p_220272_.m_131155_(false);
                }));
                stack.m_41784_().m_128405_("itemLevel",58);
                toAdd.put(Attributes.f_22281_,new AttributeModifier(BASE_ATTACK_DAMAGE_UUID,"Weapon modifier", stack.m_41784_().m_128459_("witcher_base_dmg") + stats4[1], AttributeModifier.Operation.ADDITION));
                break;
        }
        // Always written for the main hand, the only slot the weapon path reads.
        setWeaponAttributes(stack, EquipmentSlot.MAINHAND, map, toAdd);
    }

    /**
     * Replaces the stack's "AttributeModifiers" list with the kept old modifiers plus toAdd. Once
     * that list exists in the tag, vanilla reads modifiers from it instead of the item type's
     * defaults.
     */
    private void setArmorAttributes(ItemStack stack, EquipmentSlot slot, ArmorItem.Type t, Multimap<Attribute, AttributeModifier> oldMap, Multimap<Attribute, AttributeModifier> toAdd) {
        stack.m_41784_();

        // Both branches leave a new empty list under the key, so entries from an earlier upgrade
        // never pile up; they come back only through oldMap.
        if (!stack.m_41783_().m_128425_("AttributeModifiers", 9)) {
            stack.m_41783_().m_128365_("AttributeModifiers", new ListTag());
        }
        else {
            stack.m_41783_().m_128473_("AttributeModifiers");
            stack.m_41783_().m_128365_("AttributeModifiers", new ListTag());
        }

        // getList returns the stored empty list itself, so tags added to listtag end up in the
        // stack.
        ListTag listtag = stack.m_41783_().m_128437_("AttributeModifiers", 10);

        for(Map.Entry<Attribute, AttributeModifier> entry : oldMap.entries()) {
            // Entries equal to a toAdd entry are skipped. Vanilla AttributeModifier equality
            // compares only the UUID, so an old modifier with the same attribute and id is dropped
            // in favour of the new one. Modifiers with the WitcherArmor light, medium or heavy ids
            // are left out too.
            if(toAdd.entries().contains(entry)
                    || entry.getValue().m_22209_().equals(WitcherArmor.HELMET_LIGHT_UUID) || entry.getValue().m_22209_().equals(WitcherArmor.CHEST_LIGHT_UUID) || entry.getValue().m_22209_().equals(WitcherArmor.LEG_LIGHT_UUID) || entry.getValue().m_22209_().equals(WitcherArmor.BOOTS_LIGHT_UUID)
                    || entry.getValue().m_22209_().equals(WitcherArmor.HELMET_MEDIUM_UUID) || entry.getValue().m_22209_().equals(WitcherArmor.CHEST_MEDIUM_UUID) || entry.getValue().m_22209_().equals(WitcherArmor.LEG_MEDIUM_UUID) || entry.getValue().m_22209_().equals(WitcherArmor.BOOTS_MEDIUM_UUID)
                    || entry.getValue().m_22209_().equals(WitcherArmor.HELMET_HEAVY_UUID) || entry.getValue().m_22209_().equals(WitcherArmor.CHEST_HEAVY_UUID) || entry.getValue().m_22209_().equals(WitcherArmor.LEG_HEAVY_UUID) || entry.getValue().m_22209_().equals(WitcherArmor.BOOTS_HEAVY_UUID)
            ) continue;

            CompoundTag tag = entry.getValue().m_22219_();
            // Each tag gets the attribute's registry key and, when a slot is given, the slot name,
            // so that each entry can be read back with its attribute and slot.
            tag.m_128359_("AttributeName", BuiltInRegistries.f_256951_.m_7981_(entry.getKey()).toString());

            if (slot != null) tag.m_128359_("Slot", slot.m_20751_());

            listtag.add(tag);
        }

        // Appended after the kept modifiers. For a chestplate this adds the raised armor modifier
        // and both resistance modifiers.
        for(Map.Entry<Attribute, AttributeModifier> entry : toAdd.entries()) {
            CompoundTag tag = entry.getValue().m_22219_();
            tag.m_128359_("AttributeName", BuiltInRegistries.f_256951_.m_7981_(entry.getKey()).toString());

            if (slot != null) tag.m_128359_("Slot", slot.m_20751_());

            listtag.add(tag);
        }
    }

    /**
     * Same list rebuild as setArmorAttributes, except that only old modifiers equal to a toAdd
     * entry (same attribute and UUID) are left out.
     */
    private void setWeaponAttributes(ItemStack stack, EquipmentSlot slot, Multimap<Attribute, AttributeModifier> oldMap, Multimap<Attribute, AttributeModifier> toAdd) {
        stack.m_41784_();

        if (!stack.m_41783_().m_128425_("AttributeModifiers", 9)) {
            stack.m_41783_().m_128365_("AttributeModifiers", new ListTag());
        }
        else {
            stack.m_41783_().m_128473_("AttributeModifiers");
            stack.m_41783_().m_128365_("AttributeModifiers", new ListTag());
        }
        ListTag listtag = stack.m_41783_().m_128437_("AttributeModifiers", 10);

        for(Map.Entry<Attribute, AttributeModifier> entry : oldMap.entries()) {

            // Drops the old attack damage modifier that BASE_ATTACK_DAMAGE_UUID replaces; attack
            // speed and any other modifiers are copied unchanged.
            if(toAdd.entries().contains(entry)) continue;

            CompoundTag tag = entry.getValue().m_22219_();
            tag.m_128359_("AttributeName", BuiltInRegistries.f_256951_.m_7981_(entry.getKey()).toString());
            if (slot != null) tag.m_128359_("Slot", slot.m_20751_());
            listtag.add(tag);
        }

        // The raised attack damage modifier is written last, with the main-hand slot name.
        for(Map.Entry<Attribute, AttributeModifier> entry : toAdd.entries()) {
            CompoundTag tag = entry.getValue().m_22219_();
            tag.m_128359_("AttributeName", BuiltInRegistries.f_256951_.m_7981_(entry.getKey()).toString());
            if (slot != null) tag.m_128359_("Slot", slot.m_20751_());
            listtag.add(tag);
        }
    }

}
