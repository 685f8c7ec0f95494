/*
 * Builds ValueProvider instances: wrap returns an already wrapped provider unchanged and wraps any
 * other, while of returns a provider for one fixed value.
 */
package app.analytics;

import java.io.Serializable;

public final class ValueProviders {
    public static <T> ValueProvider<T> wrap(ValueProvider<T> provider) {
        if ((provider instanceof WrappedProvider) || (provider instanceof SerializableWrappedProvider)) {
            return provider;
        }
        // Serializable providers get a different wrapper class from the others.
        if (provider instanceof Serializable) {
            return new SerializableWrappedProvider<>(provider);
        }
        return new WrappedProvider<>(provider);
    }

    public static <T> ValueProvider<T> of(T value) {
        return new FixedProvider<>(value);
    }

}
