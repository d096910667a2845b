/*
 * Picks a terrain block from a slope angle in degrees. addSlopeInfo builds a list of thresholds in
 * strictly rising order within 0..90, and resolveBlock walks that list from the lowest threshold.
 */
package pelvitix.test.map;

import java.util.ArrayList;
import java.util.NoSuchElementException;

import net.minecraft.world.level.block.Block;

public class MapSurfaceRules {
    public ArrayList<SlopeInfo> SlopeInfos;

    /**
     * The copy gets its own list but shares the SlopeInfo objects, so adding to the copy leaves
     * the original list alone.
     */
    public MapSurfaceRules(MapSurfaceRules mapSurfaceRules){
        this.SlopeInfos = new ArrayList<>(mapSurfaceRules.SlopeInfos);
    }

    public MapSurfaceRules(){
        SlopeInfos = new ArrayList<>();
    }

    /**
     * Throws ArithmeticException for a threshold outside 0..90 or not above the previous one, so
     * equal thresholds are rejected. Returns this for chaining.
     */
    public MapSurfaceRules addSlopeInfo(float thresholdAngle, Block terrainBlock){
        if(thresholdAngle < 0 || thresholdAngle > 90) {
            throw new ArithmeticException("Gradient threshold must be between 0 and 90 degrees");
        }
        if(!SlopeInfos.isEmpty()){
            float lastAngle = getLast(SlopeInfos).threshold;
            if(lastAngle >= thresholdAngle){
                throw new ArithmeticException("Invalid gradient: " + lastAngle + " >= " + thresholdAngle);
            }
        }
        SlopeInfos.add(new SlopeInfo(thresholdAngle, terrainBlock));
        return this;
    }

    /**
     * With entries (30, A) and (60, B): 20 and 30 give A, 45 gives B, and 75 throws. On an empty
     * list, getLast throws NoSuchElementException while the message is being built. A NaN angle
     * matches no entry.
     */
    public Block resolveBlock(float inputAngle){
        for(SlopeInfo entry : SlopeInfos){
            if(inputAngle <= entry.threshold){
                return entry.block;
            }
        }
        throw new RuntimeException("Angle exceeds limit: " + getLast(SlopeInfos).threshold + " degrees");
    }



    public class SlopeInfo{
        public float threshold;
        public Block block;
        public SlopeInfo(float thresholdAngle, Block terrainBloc){
            threshold = thresholdAngle;
            block = terrainBloc;
        }
    }

    public SlopeInfo getLast(ArrayList<SlopeInfo> slopeInfos) {
        int last = slopeInfos.size() - 1;
        if (last < 0) throw new NoSuchElementException();
        return slopeInfos.get(last);
    }



}
