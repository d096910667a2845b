/*
 * Turns a road mask image into straight line segments kept in a static list. initialize finds node
 * pixels, traces the pixel chains between them and simplifies each chain with Douglas-Peucker at
 * tolerance 1.5. It then stores consecutive points as segments in pixel coordinates and also
 * writes a debug image that marks the nodes. getSegments hands out that same list, so readers see
 * whatever the latest initialize produced.
 */
package pelvitix.test.roads;

import pelvitix.test.map.MapLoader;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.imageio.ImageIO;

public class RoadGeometry {

    public record IntPoint(int x, int y) {
    }

    public record Point(double x, double y) {
    }

    public record Segment(Point start, Point end) {
    }

    public record Intersection(IntPoint location) {
    }

    /**
     * getSegments returns this list itself, not a copy, so a change made through it reaches every
     * reader.
     */
    private static final List<Segment> finalRoadSegments = new ArrayList<>();
    /**
     * Measured in image pixels: interior points more than 1.5 pixels from the simplified line are
     * kept.
     */
    private static final double SIMPLIFICATION_TOLERANCE = 1.5;

    public static List<Segment> getSegments() {
        return finalRoadSegments;
    }

    public static void initialize(BufferedImage roadMapImage) {
        // A null image returns before the clear, leaving the previous segments in place.
        if (roadMapImage == null) {
            return;
        }
        finalRoadSegments.clear();

        // --- PASO 1: ENCONTRAR INTERSECCIONES Y FINALES ---
        System.out.println("Step 1: Searching for intersections...");
        Map<IntPoint, Intersection> intersections = findIntersections(roadMapImage);
        System.out.println("Found  " + intersections.size() + " intersections/line endings.");
        // Written on every call before tracing. A write failure is only logged, and tracing still
        // runs.
        createDebugImage(roadMapImage, intersections);

        // --- PASO 2: TRAZAR CAMINOS ENTRE INTERSECCIONES ---
        System.out.println("Step 2: Drawing paths between intersections...");
        List<List<IntPoint>> allPolylines = tracePaths(roadMapImage, intersections);
        System.out.println("Traced " + allPolylines.size() + " path segments.");

        // --- PASO 3: SIMPLIFICAR LA GEOMETRÍA ---
        System.out.println("Step 3: Simplifying geometry...");
        for (List<IntPoint> polyline : allPolylines) {
            if (polyline.size() < 2) continue;
            List<IntPoint> simplifiedPolyline = simplifyPath(polyline, SIMPLIFICATION_TOLERANCE);
            for (int i = 0; i < simplifiedPolyline.size() - 1; i++) {
                // Adding 0.5 moves each point to its pixel centre, so pixel (3, 7) becomes (3.5,
                // 7.5), and n points give n - 1 segments.
                Point start = new Point(simplifiedPolyline.get(i).x + 0.5, simplifiedPolyline.get(i).y + 0.5);
                Point end = new Point(simplifiedPolyline.get(i + 1).x + 0.5, simplifiedPolyline.get(i + 1).y + 0.5);
                finalRoadSegments.add(new Segment(start, end));
            }
        }
        System.out.println("Path geometry initialized. End segments: " + finalRoadSegments.size());
    }

    private static Map<IntPoint, Intersection> findIntersections(BufferedImage image) {
        Map<IntPoint, Intersection> intersections = new HashMap<>();
        for (int y = 0; y < image.getHeight(); y++) {
            for (int x = 0; x < image.getWidth(); x++) {
                if (isPathPixel(image, x, y)) {
                    IntPoint currentPoint = new IntPoint(x, y);
                    int neighbors = countPathNeighbors(image, currentPoint);
                    // Only the four side neighbours count, so nodes are isolated pixels (0), line
                    // ends (1) and junctions (3 or 4). A closed loop whose pixels all have two
                    // neighbours yields no node and no path.
                    if (neighbors != 2) {
                        intersections.put(currentPoint, new Intersection(currentPoint));
                    }
                }
            }
        }
        return intersections;
    }

    /**
     * Every pixel reached after a start node is marked as visited. A branch whose first non-node
     * pixel is already marked was traced from its other end and is skipped. A direct link between
     * two adjacent nodes is traced once, from the node that comes first in row order.
     */
    private static List<List<IntPoint>> tracePaths(BufferedImage image, Map<IntPoint, Intersection> intersections) {
        List<List<IntPoint>> allPaths = new ArrayList<>();
        Set<IntPoint> visitedPixels = new HashSet<>();

        for (Intersection intersection : intersections.values()) {
            IntPoint startNode = intersection.location();

            for (IntPoint neighbor : getPathNeighbors(image, startNode)) {
                boolean nodeLink = intersections.containsKey(neighbor);
                // For example, touching nodes (5, 3) and (5, 4) are traced only from (5, 3),
                // because a start with smaller y, or equal y and smaller x, comes first.
                if (nodeLink ? (startNode.y > neighbor.y || (startNode.y == neighbor.y && startNode.x > neighbor.x))
                        : visitedPixels.contains(neighbor)) continue;

                List<IntPoint> currentPath = new ArrayList<>();
                currentPath.add(startNode);

                IntPoint previous = startNode;
                IntPoint current = neighbor;

                while (true) {
                    visitedPixels.add(current);
                    currentPath.add(current);

                    // The chain ends on the first node it reaches and includes it, so each path
                    // runs from node to node.
                    if (intersections.containsKey(current)) {
                        break;
                    }

                    IntPoint next = getNextPixelInTrace(image, current, previous);
                    // Null means the current pixel has no road neighbour besides the previous one,
                    // so the chain ends there.
                    if (next == null) {
                        break;
                    }
                    previous = current;
                    current = next;
                }
                allPaths.add(currentPath);
            }
        }
        return allPaths;
    }

    private static int countPathNeighbors(BufferedImage image, IntPoint p) {
        int count = 0;
        int[][] neighbors = {{0, -1}, {1, 0}, {0, 1}, {-1, 0}};
        for (int[] offset : neighbors) {
            if (isPathPixel(image, p.x + offset[0], p.y + offset[1])) {
                count++;
            }
        }
        return count;
    }

    private static List<IntPoint> getPathNeighbors(BufferedImage image, IntPoint p) {
        List<IntPoint> neighbors = new ArrayList<>();
        int[][] offsets = {{0, -1}, {1, 0}, {0, 1}, {-1, 0}};
        for (int[] offset : offsets) {
            IntPoint neighbor = new IntPoint(p.x + offset[0], p.y + offset[1]);
            if (isPathPixel(image, neighbor.x, neighbor.y)) {
                neighbors.add(neighbor);
            }
        }
        return neighbors;
    }

    /**
     * Neighbours are tried up, right, down, left. For a pixel with exactly two neighbours, this
     * returns the one that was not just left.
     */
    private static IntPoint getNextPixelInTrace(BufferedImage image, IntPoint current, IntPoint previous) {
        for (IntPoint neighbor : getPathNeighbors(image, current)) {
            if (!neighbor.equals(previous)) {
                return neighbor;
            }
        }
        return null;
    }

    private static boolean isPathPixel(BufferedImage image, int x, int y) {
        if (x < 0 || x >= image.getWidth() || y < 0 || y >= image.getHeight()) return false;
        // Only the alpha byte decides, so any colour with alpha above 20 counts. Positions outside
        // the image are never road, which gives edge pixels fewer neighbours.
        return ((image.getRGB(x, y) >> 24) & 0xff) > 20;
    }

    private static List<IntPoint> simplifyPath(List<IntPoint> points, double epsilon) {
        if (points.size() < 3) return new ArrayList<>(points);
        List<IntPoint> simplified = new ArrayList<>();
        simplified.add(points.get(0));
        douglasPeucker(points, 0, points.size() - 1, epsilon, simplified);
        simplified.add(points.get(points.size() - 1));
        return simplified;
    }

    /**
     * Adds the farthest interior point between its two recursive calls, so out stays in path
     * order, while simplifyPath adds the endpoints. For example, (0, 0), (1, 2), (2, 0) with
     * epsilon 1.5 keeps (1, 2), whose distance is 2. Ties keep the first index because the test is
     * strict.
     */
    private static void douglasPeucker(List<IntPoint> points, int firstIndex, int lastIndex, double epsilon, List<IntPoint> out) {
        double maxDist = 0;
        int index = 0;
        for (int i = firstIndex + 1; i < lastIndex; i++) {
            double dist = perpendicularDistance(points.get(i), points.get(firstIndex), points.get(lastIndex));
            if (dist > maxDist) {
                maxDist = dist;
                index = i;
            }
        }
        if (maxDist > epsilon) {
            douglasPeucker(points, firstIndex, index, epsilon, out);
            out.add(points.get(index));
            douglasPeucker(points, index, lastIndex, epsilon, out);
        }
    }

    private static double perpendicularDistance(IntPoint p, IntPoint lineStart, IntPoint lineEnd) {
        double dx = lineEnd.x - lineStart.x;
        double dy = lineEnd.y - lineStart.y;
        // A zero-length base, as when a chain starts and ends on the same node, falls back to
        // plain point distance.
        if (dx == 0 && dy == 0) {
            return Math.sqrt(Math.pow(p.x - lineStart.x, 2) + Math.pow(p.y - lineStart.y, 2));
        }
        // For base (0, 0)-(2, 0) and point (1, 2), the numerator is |0 - 4 + 0 - 0| = 4 and the
        // denominator is 2, giving 2.
        double num = Math.abs(dy * p.x - dx * p.y + lineEnd.x * lineStart.y - lineEnd.y * lineStart.x);
        double den = Math.sqrt(dy * dy + dx * dx);
        return num / den;
    }

    private static void createDebugImage(BufferedImage originalImage, Map<IntPoint, Intersection> intersections) {
        // The original is drawn into an ARGB copy, so node pixels are painted red without touching
        // the source image.
        BufferedImage debugImage = new BufferedImage(originalImage.getWidth(), originalImage.getHeight(), BufferedImage.TYPE_INT_ARGB);
        debugImage.getGraphics().drawImage(originalImage, 0, 0, null);
        int redColor = Color.RED.getRGB();
        for (Intersection intersection : intersections.values()) {
            IntPoint p = intersection.location();
            debugImage.setRGB(p.x, p.y, redColor);
        }
        try {
            // Written under a fixed name in MapLoader.DATA_FOLDER, replacing the previous debug
            // image on each run.
            File outputFile = new File(MapLoader.DATA_FOLDER + "/debug_intersections.png");
            ImageIO.write(debugImage, "png", outputFile);
            System.out.println("Debug image saved in: " + outputFile.getAbsolutePath());
        } catch (IOException e) {
            System.err.println("Error saving debug image: " + e.getMessage());
        }
    }
}
