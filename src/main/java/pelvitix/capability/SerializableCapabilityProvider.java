package pelvitix.capability;

import javax.annotation.Nullable;

import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilitySerializable;
import net.minecraftforge.common.util.INBTSerializable;
import net.minecraftforge.common.util.LazyOptional;

/**
 * Hands out one capability instance for one capability and saves it with its holder, through the
 * instance's own serializeNBT / deserializeNBT.
 */
public class SerializableCapabilityProvider<T extends INBTSerializable<CompoundTag>> implements ICapabilitySerializable<CompoundTag> {
   private final Capability<T> capability;
   private final T instance;
   private final LazyOptional<T> lazyOptional;

   public SerializableCapabilityProvider(Capability<T> capability, @Nullable Direction facing, T instance) {
      this.capability = capability;
      this.instance = instance;
      this.lazyOptional = LazyOptional.of(() -> this.instance);
   }

   /**
    * Every caller attaches with a null facing, so the instance is served on every side.
    */
   @Override
   public <R> LazyOptional<R> getCapability(Capability<R> cap, @Nullable Direction side) {
      return this.capability.orEmpty(cap, this.lazyOptional);
   }

   @Override
   public CompoundTag serializeNBT() {
      return this.instance.serializeNBT();
   }

   @Override
   public void deserializeNBT(CompoundTag nbt) {
      this.instance.deserializeNBT(nbt);
   }
}
