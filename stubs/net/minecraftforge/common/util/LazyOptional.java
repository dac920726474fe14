// Stand-in for Forge's LazyOptional (stubs/, see README): a value made on first use, until invalidated.
package net.minecraftforge.common.util;

import java.util.Optional;
import java.util.function.Consumer;
import java.util.function.Supplier;

public class LazyOptional<T> {
    private static final LazyOptional<Void> EMPTY = new LazyOptional<>(null);
    private Supplier<T> supplier;
    private T value;

    private LazyOptional(Supplier<T> supplier) {
        this.supplier = supplier;
    }

    public static <T> LazyOptional<T> of(Supplier<T> supplier) {
        return supplier == null ? empty() : new LazyOptional<>(supplier);
    }

    public static <T> LazyOptional<T> empty() {
        return EMPTY.cast();
    }

    @SuppressWarnings("unchecked")
    public <X> LazyOptional<X> cast() {
        return (LazyOptional<X>) this;
    }

    public boolean isPresent() {
        return supplier != null;
    }

    public Optional<T> resolve() {
        if (supplier != null && value == null) {
            value = supplier.get();
        }
        return supplier == null ? Optional.empty() : Optional.ofNullable(value);
    }

    public void ifPresent(Consumer<? super T> consumer) {
        resolve().ifPresent(consumer);
    }

    public T orElseGet(Supplier<? extends T> other) {
        return resolve().orElseGet(other);
    }

    /**
     * Forge's invalidate also notifies listeners added through addListener; this stub keeps none.
     */
    public void invalidate() {
        supplier = null;
        value = null;
    }
}
