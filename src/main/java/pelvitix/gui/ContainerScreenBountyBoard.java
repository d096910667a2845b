/*
 * Builds a bounty board screen with up to six contract buttons at fixed spots over a centred
 * background texture. The constructor copies each slot's stored difficulty from the container's
 * tile. m_7856_ then handles each slot whose Contracts entry is 1: it rolls a difficulty from 1 to
 * 3 if the stored value is 0, and adds an ImageButton whose texture file is picked by that
 * difficulty. Once all six slots are handled, it sends all six difficulties to the server.
 * Clicking a button picks a random contract id that matches the difficulty and the player's
 * dimension, and sends it to the server with the slot index and the board position.
 */
package pelvitix.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import pelvitix.CommonConfig;
import pelvitix.contracts.AbstractContract;
import pelvitix.data.quests.contracts.ModContracts;
import pelvitix.init.ModItems;
import pelvitix.network.BountyDifficultyPacket;
import pelvitix.network.GiveContractPacket;
import pelvitix.network.Networking;

import it.unimi.dsi.fastutil.ints.IntArrayList;
import it.unimi.dsi.fastutil.ints.IntList;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.ImageButton;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;

//spotless:on
// the basic screen, notice it has a friendlier type signature
public class ContainerScreenBountyBoard extends WitcherScreen<ContainerBountyBoard> {
    /**
     * Player from the opening inventory; every click handler passes it to giveContract as the
     * contract receiver.
     */
    Player player;
    //spotless:off
    Button but1;

    /**
     * Precondition: the tile's diffContracts must hold at least six entries, because indices 0 to
     * 5 are read unconditionally.
     */
    public ContainerScreenBountyBoard(ContainerBountyBoard cont, Inventory inv, Component title) {
        super(cont, title);
        // contract and cont refer to the same container; m_7856_ reads tile state through
        // contract, while the click handlers go through cont.
        this.contract = cont;
        // These sizes drive the centring math in both m_7856_ and m_88315_.
        this.imageWidth  = 256;
        this.imageHeight = 234;
        player = inv.f_35978_;
        this.cont = cont;

        // A stored 0 means no difficulty has been chosen for that slot yet, and m_7856_ rolls one.
        this.but1_type = cont.tile.diffContracts.get(0);
        this.but2_type = cont.tile.diffContracts.get(1);
        this.but3_type = cont.tile.diffContracts.get(2);
        this.but4_type = cont.tile.diffContracts.get(3);
        this.but5_type = cont.tile.diffContracts.get(4);
        this.but6_type = cont.tile.diffContracts.get(5);
    }

    /**
     * Field initializers run before the constructor body, so this 0 is overwritten by the
     * constructor's copy even though it is declared later.
     */
    int but1_type = 0;
    Button but2;
    int but2_type = 0;
    Button but3;
    int but3_type = 0;
    Button but4;
    int but4_type = 0;
    Button but5;
    int but5_type = 0;
    Button but6;
    int but6_type = 0;

    ContainerBountyBoard cont;

    @Override
    protected void m_7856_() {
        // Centres the image, e.g. a screen width of 480 gives (480 - 256) / 2 = 112.
        int edgeSpacingX = (this.f_96543_ - this.imageWidth) / 2;
        int edgeSpacingY = (this.f_96544_ - this.imageHeight) / 2;


        // A Contracts value of 1 means the slot gets a button; for any other value no button is
        // made and the slot keeps the type copied from the tile.
        if(contract.tile.Contracts.get(0) == 1){
            if (contract.tile.diffContracts.get(0) == 0) {
                // Cascaded roll: QuestType3 percent chance of 3, otherwise QuestType2 percent
                // chance of 2, otherwise 1; with 10 and 30 this gives 10% for 3, 0.9 × 30 = 27%
                // for 2 and 63% for 1.
                if(probably(CommonConfig.QuestType3.get()))
                    but1_type = 3;
                else if(probably(CommonConfig.QuestType2.get()))
                    but1_type = 2;
                else
                    but1_type = 1;
            }

            // A 51x73 button taken from the texture at u 0, v 0, with a vertical offset of 74 for
            // its second state; the texture file suffix is the slot's difficulty.
            but1 = new ImageButton(edgeSpacingX + 20,
                    edgeSpacingY + 13,
                    51, 73, 0, 0, 74,
                    new ResourceLocation("witcherworld", "textures/gui/contract_types_" + but1_type + ".png"),
                    (button) -> {
                        // Clears the button's f_93624_ flag, then asks for a contract for slot 0
                        // at the board's position with this slot's difficulty.
                        but1.f_93624_ = false;
                        giveContract(player, 0, cont.tile.m_58899_(), but1_type);
                    }
            );
            // The button is registered only after its type is settled, because the texture path is
            // built from the type when the button is created.
            this.m_142416_(but1);

        }
        if(contract.tile.Contracts.get(1) == 1){
            if (contract.tile.diffContracts.get(1) == 0) {
                if(probably(CommonConfig.QuestType3.get()))
                    but2_type = 3;
                else if(probably(CommonConfig.QuestType2.get()))
                    but2_type = 2;
                else
                    but2_type = 1;
            }

            // The second slot uses an 85x44 region at u 54 with offset 46, unlike the tall slots.
            but2 = new ImageButton(edgeSpacingX + 83,
                    edgeSpacingY + 20,
                    85, 44, 54, 0, 46,
                    new ResourceLocation("witcherworld", "textures/gui/contract_types_" + but2_type + ".png"),
                    (button) -> {
                        but2.f_93624_ = false;
                        giveContract(player, 1, cont.tile.m_58899_(), but2_type);
                    }
            );
            this.m_142416_(but2);
        }
        if(contract.tile.Contracts.get(2) == 1){
            if (contract.tile.diffContracts.get(2) == 0) {
                if(probably(CommonConfig.QuestType3.get()))
                    but3_type = 3;
                else if(probably(CommonConfig.QuestType2.get()))
                    but3_type = 2;
                else
                    but3_type = 1;
            }

            // The third slot reuses the tall 51x73 region of the first slot.
            but3 = new ImageButton(edgeSpacingX + 195,
                    edgeSpacingY + 40,
                    51, 73, 0, 0, 74,
                    new ResourceLocation("witcherworld", "textures/gui/contract_types_" + but3_type + ".png"),
                    (button) -> {
                        but3.f_93624_ = false;
                        giveContract(player, 2, cont.tile.m_58899_(), but3_type);
                    }
            );
            this.m_142416_(but3);
        }
        if(contract.tile.Contracts.get(3) == 1){
            if (contract.tile.diffContracts.get(3) == 0) {
                if(probably(CommonConfig.QuestType3.get()))
                    but4_type = 3;
                else if(probably(CommonConfig.QuestType2.get()))
                    but4_type = 2;
                else
                    but4_type = 1;
            }

            // The fourth slot uses the small 51x36 region at u 145 with offset 38, the same as
            // slot six.
            but4 = new ImageButton(edgeSpacingX + 13,
                    edgeSpacingY + 95,
                    51, 36, 145, 0, 38,
                    new ResourceLocation("witcherworld", "textures/gui/contract_types_" + but4_type + ".png"),
                    (button) -> {
                        but4.f_93624_ = false;
                        giveContract(player, 3, cont.tile.m_58899_(), but4_type);
                    }
            );
            this.m_142416_(but4);
        }
        if(contract.tile.Contracts.get(4) == 1){
            if (contract.tile.diffContracts.get(4) == 0) {
                if(probably(CommonConfig.QuestType3.get()))
                    but5_type = 3;
                else if(probably(CommonConfig.QuestType2.get()))
                    but5_type = 2;
                else
                    but5_type = 1;
            }

            // The fifth slot reuses the tall 51x73 region.
            but5 = new ImageButton(edgeSpacingX + 77,
                    edgeSpacingY + 68,
                    51, 73, 0, 0, 74,
                    new ResourceLocation("witcherworld", "textures/gui/contract_types_" + but5_type + ".png"),
                    (button) -> {
                        but5.f_93624_ = false;
                        giveContract(player, 4, cont.tile.m_58899_(), but5_type);
                    }
            );
            this.m_142416_(but5);
        }
        if(contract.tile.Contracts.get(5) == 1){
            if (contract.tile.diffContracts.get(5) == 0) {
                if(probably(CommonConfig.QuestType3.get()))
                    but6_type = 3;
                else if(probably(CommonConfig.QuestType2.get()))
                    but6_type = 2;
                else
                    but6_type = 1;
            }

            // The sixth slot reuses the small 51x36 region.
            but6 = new ImageButton(edgeSpacingX + 136,
                    edgeSpacingY + 80,
                    51, 36, 145, 0, 38,
                    new ResourceLocation("witcherworld", "textures/gui/contract_types_" + but6_type + ".png"),
                    (button) -> {
                        but6.f_93624_ = false;
                        giveContract(player, 5, cont.tile.m_58899_(), but6_type);
                    }
            );
            this.m_142416_(but6);
        }
        // The list order matches slot indices 0 to 5; slots without a button send back the tile's
        // own value unchanged.
        IntList list = new IntArrayList(Arrays.asList(but1_type, but2_type, but3_type, but4_type, but5_type, but6_type));
        // Sent on every m_7856_ call, so freshly rolled difficulties reach the server along with
        // the unchanged ones.
        this.setContractDifficulty(cont.tile.m_58899_(), list);
        // The superclass runs only after the buttons have been added.
        super.m_7856_();
    }

    /**
     * Math.random() × 100 lies in [0, 100), so a percentage of 0 is never true, 100 or more is
     * always true, and 25 is true for draws under 0.25.
     */
    private static boolean probably(int percentage){
        double zeroToOne = Math.random();
        double multiple = zeroToOne * 100;
        return multiple < percentage;
    }

    public void setContractDifficulty(BlockPos pos, IntList diff){
        Networking.INSTANCE.sendToServer(new BountyDifficultyPacket(diff, pos));
    }

    /**
     * Narrows the contracts first by difficulty, then by the dimension id string of the player's
     * level; an empty result sends an empty stack with the flag true, otherwise a contract item
     * tagged with a random key.
     */
    public void giveContract(Player pl, int butPos, BlockPos blockPos, int diff){
        Map<String, AbstractContract> prov2 = ModContracts.getDifficultyPool(diff);
        Map<String, AbstractContract> prov = ModContracts.getDimensionPool(prov2, pl.m_9236_().m_46472_().m_135782_().toString());
        Set<String> keySet = prov.keySet();
        List<String> contracts = new ArrayList<>(keySet);
        int size = contracts.size();
        // No contract matches this difficulty and dimension, so only the slot and board position
        // carry meaning in the packet.
        if(size == 0)
            Networking.INSTANCE.sendToServer(new GiveContractPacket(ItemStack.f_41583_, butPos, blockPos, diff, true));
        else {
            // nextInt(size) gives 0 to size-1, and size is at least 1 in this branch.
            int randIdx = new Random().nextInt(size);
            ItemStack itm = new ItemStack(ModItems.ITEM_CONTRACT.get());
            // The item carries the chosen key as the string QuestId and the difficulty as the int
            // Difficulty, both stored in the stack's tag.
            itm.m_41784_().m_128359_("QuestId", contracts.get(randIdx));
            itm.m_41784_().m_128405_("Difficulty", diff);
            Networking.INSTANCE.sendToServer(new GiveContractPacket(itm, butPos, blockPos, diff, false));
        }
    }
    //spotless:on

    private static final ResourceLocation TEXTURE =
            new ResourceLocation("witcherworld", "textures/gui/bounty_board.png");
    private static final ResourceLocation TEXTURE_CONTRACTS =
            new ResourceLocation("witcherworld", "textures/gui/contract_types.png");
    /**
     * Assigned in the constructor to the same container as cont.
     */
    private ContainerBountyBoard contract;

    /**
     * Draws the m_280273_ layer, then the board texture, then the superclass content on top.
     */
    @Override
    public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
        this.m_280273_(guiGraphics);

        RenderSystem.setShader(GameRenderer::m_172817_);
        // A white, fully opaque shader colour so the board texture is drawn untinted.
        RenderSystem.setShaderColor(1.0F, 1.0F, 1.0F, 1.0F);
        RenderSystem.setShaderTexture(0, TEXTURE);

        int edgeSpacingX = (this.f_96543_ - this.imageWidth) / 2;
        int edgeSpacingY = (this.f_96544_ - this.imageHeight) / 2;

        // Draws the full 256x234 board from texture origin 0,0 at the centred position computed
        // above.
        guiGraphics.m_280218_(TEXTURE, edgeSpacingX, edgeSpacingY, 0, 0, imageWidth, imageHeight);

        // Called last, so the buttons drawn by the superclass appear over the board.
        super.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
    }

}
