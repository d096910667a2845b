// Stand-in for DataFixerUpper's serialization (codecs); not the real library: only what the witcherworld mod uses.
package com.mojang.serialization;

import java.util.Optional;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Supplier;

// Either a value, or an error message with an optional partial value.
public final class DataResult<R> {
    private final R value;
    private final String message;

    private DataResult(R value, String message) {
        this.value = value;
        this.message = message;
    }

    public static <R> DataResult<R> success(R value) {
        return new DataResult<>(value, null);
    }

    public static <R> DataResult<R> error(Supplier<String> message) {
        // The message supplier is called at once here, while the library keeps it and calls it
        // only when the message is asked for.
        return new DataResult<>(null, message.get());
    }

    public static <R> DataResult<R> error(Supplier<String> message, R partial) {
        return new DataResult<>(partial, message.get());
    }

    public Optional<R> result() {
        return message == null ? Optional.ofNullable(value) : Optional.empty();
    }

    public Optional<PartialResult<R>> error() {
        return message == null ? Optional.empty() : Optional.of(new PartialResult<>(message, Optional.ofNullable(value)));
    }

    public Optional<R> resultOrPartial(Consumer<String> onError) {
        if (message != null) onError.accept(message);
        return Optional.ofNullable(value);
    }

    public R getOrThrow(boolean allowPartial, Consumer<String> onError) {
        if (message == null) return value;
        onError.accept(message);
        if (allowPartial && value != null) return value;
        throw new RuntimeException(message);
    }

    public <T> DataResult<T> map(Function<? super R, ? extends T> function) {
        return new DataResult<>(message == null || value != null ? function.apply(value) : null, message);
    }

    public <T> DataResult<T> flatMap(Function<? super R, ? extends DataResult<T>> function) {
        if (message != null && value == null) return new DataResult<>(null, message);
        DataResult<T> next = function.apply(value);
        if (message == null) return next;
        return new DataResult<>(next.value, next.message == null ? message : message + "; " + next.message);
    }

    @Override
    public String toString() {
        return message == null ? "DataResult.Success[" + value + "]" : "DataResult.Error['" + message + "'" + (value == null ? "" : ": " + value) + "]";
    }

    public record PartialResult<R>(String message, Optional<R> partialResult) {
    }
}
