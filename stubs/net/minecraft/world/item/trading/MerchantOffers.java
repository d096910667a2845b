// Stand-in for Minecraft 1.20.1; not the real library: only what the witcherworld mod uses.
package net.minecraft.world.item.trading;

import java.util.ArrayList;

// A merchant's offers, in order.
public class MerchantOffers extends ArrayList<MerchantOffer> {
}
