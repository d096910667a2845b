package pelvitix.test.montains;

import pelvitix.test.map.MapBiomeRegistryPool;
import pelvitix.test.map.MapImageBiome;

import java.awt.image.BufferedImage;
import java.util.ArrayDeque;
import java.util.Queue;

/**
 * All state is static and built once from a single biome map. The getters interpolate between the
 * per-pixel values stored here.
 */
public class MountainShapeManager {

	// These grids store the pre-calculated results for each pixel.
	private static float[][] mountainAlphaGrid;
	private static float[][] closestPeakHeightGrid;
	private static int width, height;
	private static boolean initialized = false;


	// 8-directional movement arrays.
	private static final int[] DX_8 = {0, 0, 1, -1, 1, 1, -1, -1};
	private static final int[] DY_8 = {1, -1, 0, 0, 1, -1, 1, -1};
	/**
	 * These are step costs: 1 for a straight neighbour and 2 for a diagonal one. The grids hold
	 * the sum of these costs along a path, and the combine step takes its square root.
	 */
	private static final float[] DIST_SQ_8 = {1, 1, 1, 1, 2, 2, 2, 2};


	public static void initialize(BufferedImage biomeMap) {
		// Later calls are ignored, even with a different image, so the first map stays in use.
		if (initialized) return;

		width = biomeMap.getWidth();
		height = biomeMap.getHeight();

		float[][] distanceToPeak = new float[height][width];
		closestPeakHeightGrid = new float[height][width];

		float[][] distanceToBase = new float[height][width];

		mountainAlphaGrid = new float[height][width];

		Queue<int[]> queue = new ArrayDeque<>();

		// --- BFS #1: Distance to Peak ---

		// Seed with all pixels that are peak sources (isHeightPillar).
		// Their initial distance is 0.


		for (int y = 0; y < height; y++) {
			for (int x = 0; x < width; x++) {
				MapImageBiome currentBiome = MapBiomeRegistryPool
						.getByColor(biomeMap.getRGB(x, y));

				if (currentBiome.isHeightPillar) {
					distanceToPeak[y][x] = 0;
					// Peak height is 60 plus the biome's pillarHeight. Other pixels take the
					// height of the peak that reaches them at the lowest cost, or keep 0 if the
					// map has no peak.
					closestPeakHeightGrid[y][x] = 60.0F + currentBiome.pillarHeight;
					queue.add(new int[]{x, y});
				} else {
					distanceToPeak[y][x] = Float.POSITIVE_INFINITY; // Start with infinite distance
					closestPeakHeightGrid[y][x] = 0;
				}

			}
		}


		// This drains the queue, so it is empty again before the second pass seeds it.
		bfsForPeakData(queue, distanceToPeak, closestPeakHeightGrid);

		// --- BFS #2: Distance to Base ---

		// Seed with all pixels that are NOT mountain biomes. Their distance is 0.
		for (int y = 0; y < height; y++) {
			for (int x = 0; x < width; x++) {
				if (!MapBiomeRegistryPool.getByColor(biomeMap.getRGB(x, y)).isMountain) {
					distanceToBase[y][x] = 0;
					queue.add(new int[]{x, y});
				} else {
					distanceToBase[y][x] = Float.POSITIVE_INFINITY; // Start with infinite distance for mountains
				}
			}
		}

		// Run the BFS from all base pixels outward to find the distance for all mountain pixels.
		bfs(queue, distanceToBase);

		// --- Combine Results ---
		// Now that we have both distance maps, calculate the final alpha for each pixel.
		for (int y = 0; y < height; y++) {
			for (int x = 0; x < width; x++) {
				// Base pixels have a distanceToBase of 0, resulting in an alpha of 0.

				// For a peak pixel, this distance is 0.
				float distP = (float) Math.sqrt(distanceToPeak[y][x]); // Convert from squared distance

				// For a mountain pixel, this value will be >= 1.
				float distB = (float) Math.sqrt(distanceToBase[y][x]); // Convert from squared distance

				// The total distance is the sum of the two calculated distances.
				float totalDist = distP + distB;

				// The final alpha is the ratio of the distance to the base over the total distance.
				// A total distance of 0 gives an alpha of 0.
				mountainAlphaGrid[y][x] = totalDist > 0 ? (distB / totalDist) : 0;
			}
		}

		initialized = true;
	}

	/**
	 * A cell is re-queued each time a cheaper path reaches it, so it may be processed more than
	 * once. The loop ends because values only decrease. Seeds at 0 never change.
	 */
	private static void bfs(Queue<int[]> queue, float[][] grid) {
		while (!queue.isEmpty()) {
			int[] c = queue.poll();
			int x1 = c[0], y1 = c[1];

			for (int i = 0; i < 8; i++) {
				int x2 = x1 + DX_8[i];
				int y2 = y1 + DY_8[i];

				if (x2 < 0 || x2 >= width || y2 < 0 || y2 >= height) continue;

				float newDist = grid[y1][x1] + DIST_SQ_8[i];

				if (newDist < grid[y2][x2]) {
					grid[y2][x2] = newDist;
					queue.add(new int[]{x2, y2});
				}
			}
		}
	}

	private static void bfsForPeakData(Queue<int[]> queue, float[][] distGrid, float[][] heightGrid) {
		while (!queue.isEmpty()) {
			int[] current = queue.poll();
			int x1 = current[0], y1 = current[1];

			for (int i = 0; i < 8; i++) {
				int x2 = x1 + DX_8[i];
				int y2 = y1 + DY_8[i];

				if (x2 < 0 || x2 >= width || y2 < 0 || y2 >= height) continue;

				float newDist = distGrid[y1][x1] + DIST_SQ_8[i];
				if (newDist < distGrid[y2][x2]) {
					// The height follows whichever neighbour gave the cheaper cost. On equal cost,
					// the first writer keeps its height.
					float propagatedHeight = heightGrid[y1][x1];
					distGrid[y2][x2] = newDist;
					heightGrid[y2][x2] = (propagatedHeight);
					queue.add(new int[]{x2, y2});
				}
			}
		}
	}

	public static float getMountainAlpha(float mapX, float mapY) {
		if (!initialized) return 0;
		return getBilinearInterpolated(mapX, mapY, mountainAlphaGrid);
	}

	private static float getBilinearInterpolated(float mapX, float mapY, float grid[][]) {

		// Clamping to size minus 1.001 keeps x0 + 1 and y0 + 1 inside the grid. For width 512,
		// mapX tops out at 510.999, so x0 = 510 and x1 = 511.
		mapX = Math.max(0, Math.min((float) width - 1.001f, mapX));
		mapY = Math.max(0, Math.min((float) height - 1.001f, mapY));

		int x0 = (int) mapX, y0 = (int) mapY;
		int x1 = x0 + 1, y1 = y0 + 1;
		float tx = mapX - x0, ty = mapY - y0;
		float val00 = grid[y0][x0], val10 = grid[y0][x1];
		float val01 = grid[y1][x0], val11 = grid[y1][x1];
		float valA = val00 * (1 - tx) + val10 * tx;
		float valB = val01 * (1 - tx) + val11 * tx;
		return valA * (1 - ty) + valB * ty;
	}

	public static float getInterpolatedPeakHeight(float mapX, float mapY){
		// 60 is the same base that is added to every peak height.
		if (!initialized) return 60.0F;

		return getBilinearInterpolated(mapX, mapY, closestPeakHeightGrid);

	}
}
