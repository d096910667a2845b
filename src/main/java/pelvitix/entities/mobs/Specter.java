package pelvitix.entities.mobs;

/**
 * Marks the spectral monsters (banshee, noonwraith, wraith); wraiths let only Specters push them.
 */
public interface Specter {
}
