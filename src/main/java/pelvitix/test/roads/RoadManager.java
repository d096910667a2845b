package pelvitix.test.roads;

import java.util.List;

/**
 * Decides per block column whether it lies on a road by measuring against every segment. The cost
 * is linear in the segment count.
 */
public class RoadManager {

    // Ancho de la carretera
    public static final int ROAD_WIDTH = 7;

    /**
     * Comprueba si unas coordenadas X, Z del mundo del juego quedan cerca de alguna carretera.
     */
    public static boolean isRoadBlock(int worldX, int worldZ) {
        List<RoadGeometry.Segment> roadSegments = RoadGeometry.getSegments();
        if (roadSegments.isEmpty()) return false;

        // 1. Convertimos el bloque de Minecraft a un píxel del mapa.
        RoadGeometry.Point currentPoint = new RoadGeometry.Point(worldX / 333.3333333333333, worldZ / 333.3333333333333);


        // One map pixel spans 333.33 blocks, so block x = 1000 maps to pixel coordinate 3.0. With
        // ROAD_WIDTH 7, points up to 3.5 blocks from a centre line count as road.
        double minPixelDistSq = Double.MAX_VALUE;
        for (RoadGeometry.Segment segment : roadSegments) {
            double distSq = getDistToSegmentSq(currentPoint, segment.start(), segment.end());
            if (distSq < minPixelDistSq) {
                minPixelDistSq = distSq;
            }
        }

        // 2. Calculamos la distancia real en bloques.
        // La distancia actual está en "píxeles del mapa", la multiplicamos por el factor de conversión.
        double distanceInBlocks = Math.sqrt(minPixelDistSq) * 333.3333333333333;

        // 3. Comprobamos si la distancia en bloques es menor que la mitad del ancho de la carretera.
        return distanceInBlocks <= ROAD_WIDTH / 2.0;
    }

    /**
     * Returns the squared distance from c to the nearest point of segment ab. t is clamped to
     * [0,1], so beyond either end the distance is measured to that endpoint. A zero-length segment
     * is measured to a.
     */
    public static double getDistToSegmentSq(RoadGeometry.Point c, RoadGeometry.Point a, RoadGeometry.Point b) {
        double segmentLengthSq = (a.x() - b.x()) * (a.x() - b.x()) + (a.y() - b.y()) * (a.y() - b.y());
        if (segmentLengthSq == 0) return (c.x() - a.x()) * (c.x() - a.x()) + (c.y() - a.y()) * (c.y() - a.y());
        double t = ((c.x() - a.x()) * (b.x() - a.x()) + (c.y() - a.y()) * (b.y() - a.y())) / segmentLengthSq;
        t = Math.max(0, Math.min(1, t));
        double projX = a.x() + t * (b.x() - a.x());
        double projY = a.y() + t * (b.y() - a.y());
        return (c.x() - projX) * (c.x() - projX) + (c.y() - projY) * (c.y() - projY);
    }
}
