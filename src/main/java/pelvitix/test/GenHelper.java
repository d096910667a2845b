package pelvitix.test;

import pelvitix.test.map.MapManager;
import pelvitix.test.montains.MountainShapeManager;

import java.awt.Color;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.phys.Vec2;

public class GenHelper {

    /**
     * Entries are never removed. The key is the full position, including y, and does not include
     * the biome list.
     */
    private static final ConcurrentMap<BlockPos, CompletableFuture<Integer>> rawHeightFutureMap = new ConcurrentHashMap<>();
    public static final double MOUNTAIN_SHAPE_EXPONENT = 0.7;

    /**
     * Асинхронно вычисляет "сырую" высоту земли в любой мировой точке (x, z).
     * Учитывает базовый ландшафт и горы. Использует потокобезопасный кэш.
     *
     * @param pos BlockPos для запроса.
     * @param availableBiomes Список биомов, доступных для текущей генерации.
     * @return CompletableFuture с результатом в виде высоты.
     */
    public static CompletableFuture<Integer> getOrComputeRawHeightAsync(BlockPos pos, List<Holder<Biome>> availableBiomes) {

        // computeIfAbsent keeps a single future per position even with concurrent callers. Later
        // callers get the first future, whatever biome list they pass.
        return rawHeightFutureMap.computeIfAbsent(pos, currentPos ->
                CompletableFuture.supplyAsync(() -> computeRawHeight(currentPos.m_123341_(), currentPos.m_123343_(), availableBiomes), WitcherBiomeSource.threadPool)
        );
    }

    /**
     * Считает сырую высоту по карте высот, форме гор и FBM-рельефу.
     */
    public static int computeRawHeight(int x, int z, List<Holder<Biome>> availableBiomes) {
        Vec2 warped = WitcherWorldChunkGenerator.getWarpedCoords(x, z);
        // Warped coordinates are scaled by 1000/3, so 1000 blocks gives 3.0.
        float u = (float) (warped.f_82470_ / 333.3333333333333);
        float v = (float) (warped.f_82471_ / 333.3333333333333);

        // Считываем цвет карты высот в ОДНОЙ точке, чтобы управлять параметрами ландшафта.
        Color color = MapManager.getHeightMapColor((int)warped.f_82470_, (int)warped.f_82471_);
        float r1 = color.getGreen() / 255.0f;       // r1: Амплитуда (разброс) для шума heightmap_rel
        float s1 = color.getBlue() / 255.0f; // s1: Полоса самих кочек

        // --- Строим реальную карту высот игры ---
        double baseWorldHeight = 60.0;
        // Red maps linearly to an offset of -100 to 300, so the base spans -40 to 360. Red 128
        // gives about 160.8.
        float baseOffset = -100.0F + (color.getRed() / 255.0F) * 400.0F;
        baseWorldHeight += baseOffset;

        // --- ВЫЧИСЛЕНИЕ РЕЛЬЕФА ГОР И ПОЛЬЗЕРАТЕЛЬСКОГО РЕЛЬЕФА ---
        double finalHeight = baseWorldHeight;

        float mountainAlpha = MountainShapeManager.getMountainAlpha(u, v);
        if (mountainAlpha > 0) {
            // Ужимаем значения альфы, чтобы плавно зависали большие склоны
            float shapedAlpha = (float) Math.pow(mountainAlpha, MOUNTAIN_SHAPE_EXPONENT);
            float smoothedAlpha = smoothstep(shapedAlpha); // Плавное "запекание" пика
            double peakHeight = MountainShapeManager.getInterpolatedPeakHeight(u, v);
            double mountainContribution = (peakHeight - baseWorldHeight) * smoothedAlpha;
            // Mountains only raise terrain. A peak below the base height adds nothing.
            if (mountainContribution > 0) {
                finalHeight += mountainContribution;
            }
        }


        // Green sets a relief amplitude of 0 to 300, and blue a value of 0 to 0.1.
        float hR1 = r1 * 300.0f;
        double sS1 = s1 * 0.1;
        double relief = WitcherWorldChunkGenerator.calculateFBMRelief(x, z, hR1, sS1);

        // floor rounds negative heights down, so -0.5 becomes -1.
        return (int) Math.floor(finalHeight + relief);
    }
    /**
     * Input is not clamped. 0 and 1 map to themselves, and 0.5 stays 0.5.
     */
    private static float smoothstep(float x) {
        return x * x * (3.0f - 2.0f * x);
    }
}
