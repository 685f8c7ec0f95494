/*
 * Wraps a PrimitiveSet into one WrappedAead, with AeadPrimitive as both the input and the output
 * primitive class, and exposes a class-wide java.util.logging Logger.
 */
package auth.internal;

import java.util.logging.Logger;

public final class LoggerProvider implements PrimitiveWrapper {
    public static final Logger LOGGER = Logger.getLogger(LoggerProvider.class.getName());

    @Override
    public final Class<AeadPrimitive> getPrimitiveClass() {
        return AeadPrimitive.class;
    }

    @Override
    public final Class<AeadPrimitive> getInputPrimitiveClass() {
        return AeadPrimitive.class;
    }

    @Override
    public final Object wrap(PrimitiveSet primitives) {
        return new WrappedAead(primitives, null);
    }

    public static Logger getLogger() {
        return LOGGER;
    }
}
