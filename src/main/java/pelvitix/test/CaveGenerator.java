package pelvitix.test;

public class CaveGenerator {

    // --- Параметры для дока ---
    private static final float CAVE_STRETCH_H = 62f; // Горизонтальный масштаб
    private static final float SPAGHETTI_CAVE_STRETCH_H = 88f;
    private static final float CAVE_STRETCH_V = 52f; // Вертикальный масштаб
    private static final float NOISE_THRESHOLD_1 = 0.38f; //Порог для первого типа пещер
    private static final float NOISE_THRESHOLD_2 = 0.73f; // Порог для второго шума (безопасный)
    private static final float SPAGHETTI_THRESHOLD = 0.095f;


    // --- Называем все константы ---
    private static final float SURFACE_PROTECTION_DEPTH = 5f;
    private static final float SURFACE_FADE_RANGE = 15f;
    private static final float BOTTOM_FADE_START_Y = -50f;
    private static final float BOTTOM_FADE_END_Y = -64f;
    private static final float DEEP_CAVE_START_Y = 0;
    private static final float DEEP_CAVE_BOTTOM_Y = -58;
    private static final float DEEP_CAVE_WIDTH_MULTIPLIER = 2.6f;

    /**
     * Определяет, является ли блок твердым (true) или это пустота пещеры (false)
     *
     * @param x координата X
     * @param y координата Y
     * @param z координата Z
     * @param topY высота поверхности в этой точке (для +- защиты от пещер на поверхности)
     * @return true, если блок твердый, false, если он - пустота
     */
    public boolean isSolidBlock(int x, int y, int z, int topY) {
        // Безопасная зона под поверхностью
        if (y >= topY - SURFACE_PROTECTION_DEPTH) {
            // Everything from 5 blocks below topY and up stays solid. For topY 70, that means y >=
            // 65.
            return true;
        }

        // The factor is 0 at y <= -64 and near the surface, so those blocks are solid without any
        // noise sampling.
        float boundaryFactor = getBoundaryFadeFactor(y, topY);
        if (boundaryFactor <= 0) {
            return true; // Принудительно делаем все твердым
        }

        // --- ШУМ 1: Высокочастотный для мелких деталей ---
        float noise1 = (float) CaveSimplexNoise.noise(x / CAVE_STRETCH_H, y / CAVE_STRETCH_V, z / CAVE_STRETCH_H);
        // The second octave is weighted 0.45, and dividing by 1.45 keeps the sum in the range of
        // one octave.
        noise1 += 0.45f * (float) CaveSimplexNoise.noise(x / (CAVE_STRETCH_H * 0.55f), y / (CAVE_STRETCH_V * 0.55f), z / (CAVE_STRETCH_H * 0.55f));
        noise1 /= 1.45f;

        // --- ШУМ 2: Низкочастотный для основной структуры ---
        float noise2 = (float) CaveSimplexNoise.noise(x / 92.0f, y / 58.0f, z / 92.0f);

        // -----------Пещеры типа спагетти
        float cave1_noise = Math.abs((float) CaveSimplexNoise.noise(x / (SPAGHETTI_CAVE_STRETCH_H * 1.4f), y / CAVE_STRETCH_V, z / (SPAGHETTI_CAVE_STRETCH_H * 1.4f), 57142));
        float cave2_noise = Math.abs((float) CaveSimplexNoise.noise((98153 + z) / SPAGHETTI_CAVE_STRETCH_H, y / CAVE_STRETCH_V, x / SPAGHETTI_CAVE_STRETCH_H, 0));
        float cave3_noise = Math.abs((float) CaveSimplexNoise.noise((1243624 + z) / (SPAGHETTI_CAVE_STRETCH_H * 0.60f), y / CAVE_STRETCH_V, x / (SPAGHETTI_CAVE_STRETCH_H * 0.60f), 0));
        float cave_spagetti_noise = (cave1_noise + cave2_noise + cave3_noise) / 3f;

        // As boundaryFactor drops toward 0, both noises are pushed toward 1, above their
        // thresholds. This makes caves pinch shut near the surface and the bottom.
        noise1 = lerp(noise1, 1, 1 - boundaryFactor);
        noise2 = lerp(noise2, 1, 1 - boundaryFactor);

        float depthFactor = 1f;
        if (y < 0){
            // Caves widen with depth below 0. At y = -29, progress is 0.5 and depthFactor is 1.8.
            float progress = (DEEP_CAVE_START_Y - y) / -DEEP_CAVE_BOTTOM_Y;
            depthFactor = lerp(1f, DEEP_CAVE_WIDTH_MULTIPLIER, Math.max(0, Math.min(1, progress)));
        }
        if (y < DEEP_CAVE_BOTTOM_Y){
            // Below -58 this overrides the value above and shrinks back to 1 at -64. At y = -61,
            // progress is 0.5 and the factor is again 1.8.
            float progress = (y - BOTTOM_FADE_END_Y) / (DEEP_CAVE_BOTTOM_Y - BOTTOM_FADE_END_Y);
            depthFactor = lerp(1f, DEEP_CAVE_WIDTH_MULTIPLIER, Math.max(0, Math.min(1, progress)));
        }
        // All three tests must pass for air. The spaghetti threshold is not scaled by depth.
        if (noise1 < NOISE_THRESHOLD_1 * depthFactor && noise2 < NOISE_THRESHOLD_2 * depthFactor && cave_spagetti_noise < SPAGHETTI_THRESHOLD) {
            return false; // False - воздух
        }

        return true; // True - твердый блок
    }


    /**
     * Returns 0 to 1 as the minimum of both fades. For topY 70, the top fade starts at 50 and
     * reaches 0 at 65. The bottom fade runs from 0 at -64 to 1 at -50.
     */
    private float getBoundaryFadeFactor(float y, float topY) {
        // Рассчитываем фактор для верхней границы
        float topBoundaryStart = topY - SURFACE_PROTECTION_DEPTH - SURFACE_FADE_RANGE;
        float topFadeFactor = 1.0f; // По умолчанию 1, если ниже начала затухания
        if (y > topBoundaryStart) {
            float progress = (y - topBoundaryStart) / SURFACE_FADE_RANGE;
            topFadeFactor = 1.0f - Math.max(0, Math.min(1, progress));
        }

        // Рассчитываем фактор для нижней границы
        float bottomBoundaryEnd = BOTTOM_FADE_END_Y; // -64
        float bottomBoundaryStart = BOTTOM_FADE_START_Y; // -50
        float bottomFadeFactor = 1.0f; // По умолчанию 1, если выше начала затухания
        if (y < bottomBoundaryStart) { // Если ниже -50
            float progress = (y - bottomBoundaryEnd) / (bottomBoundaryStart - bottomBoundaryEnd);
            bottomFadeFactor = Math.max(0, Math.min(1, progress)); // (y-(-64))/(-50-(-64)) = (y+64)/14
        }

        // Итоговый фактор - это минимум из двух
        return Math.min(topFadeFactor, bottomFadeFactor);
    }

    // Простая линейная интерполяция для вспомогательных вычислений
    private float lerp(float a, float b, float t) {
        return a + t * (b - a);
    }
}
