/*
 * Collects structure descriptions in a shared static list. Each add call appends one StructureData
 * record without checking for duplicates. The record holds a name, position, map-visibility flag,
 * icon coordinates, main piece and a range. The list is a plain public ArrayList that any caller
 * can change.
 */
package pelvitix.test.map;

import java.awt.Point;
import java.util.ArrayList;

import net.minecraft.resources.ResourceLocation;

public class WitcherDimensionStructureTracker {
    public static final Point VILLAGE = new Point(5, 168);
    public static final Point CITY = new Point(10, 168);
    public static final Point BLUE = new Point(15, 168);
    public static final Point GREEN = new Point(20, 168);
    public static ArrayList<StructureData> structureData = new ArrayList<>();

    public static void init() {

    }
    public static void add(String name, Point position, boolean showInMap, Point iconUV, ResourceLocation mainPiece, float rangeWithoutStructures) {
        structureData.add(new StructureData(name, position, showInMap, iconUV, mainPiece, rangeWithoutStructures));
    }


    public record StructureData(String name, Point position, boolean showInMap, Point iconUV,
                                ResourceLocation mainPiece, float rangeWithoutStructures){}
}
