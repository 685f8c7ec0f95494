/*
 * Holds one analytics event made of a name, a timestamp and typed values (string, long, float,
 * double), with bits in bitField0 marking which optional values are present. Each static helper
 * takes the target message and writes a field together with its bit, so a has-check and the stored
 * value change in the same call. Clear helpers also put the field back to its default. The default
 * instance is created and registered at class load, and newBuilder and dynamicMethod hand out
 * builders, fresh instances or that default.
 */
package app.analytics;

public final class EventMessage extends LiteMessage<EventMessage, EventMessageBuilder> implements LiteMessageOrBuilder {
    private static final EventMessage DEFAULT_INSTANCE;
    /**
     * Bits are 1 for timestamp, 2 for name, 4 for stringValue, 8 for longValue and 0x20 for
     * doubleValue. For example, setLongValue then setDoubleValue on a fresh message gives 0x28,
     * and clearLongValue then drops it to 0x20.
     */
    private int bitField0;
    private long timestamp;
    private long longValue;
    private float floatValue;
    private double doubleValue;
    private String name;
    private String stringValue;

    static {
        EventMessage defaultInstance = new EventMessage();
        DEFAULT_INSTANCE = defaultInstance;
        LiteMessage.registerDefaultInstance(EventMessage.class, defaultInstance);
    }

    /**
     * Both strings start empty rather than null, so their getters never return null on a fresh
     * message.
     */
    public EventMessage() {
        this.name = "";
        this.stringValue = "";
    }

    public static void setName(EventMessage message, String name) {
        // rejects a null name
        name.getClass();
        // The bit is set only after the null check above, so a rejected call leaves the message
        // unchanged.
        message.bitField0 |= 2;
        message.name = name;
    }

    public static void setStringValue(EventMessage message, String stringValue) {
        // rejects a null value
        stringValue.getClass();
        message.bitField0 |= 4;
        message.stringValue = stringValue;
    }

    public static EventMessageBuilder newBuilder() {
        return (EventMessageBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    // Dispatches the runtime's requests by ordinal: initialization check, message info, new instance, new builder, default instance.
    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        // The method number is 1-based. Ordinal 0 yields 1, and any unhandled ordinal, including
        // 1, returns null.
        int ordinal = method - 1;
        if (ordinal != 0) {
            if (ordinal != 2) {
                if (ordinal != 3) {
                    if (ordinal != 4) {
                        if (ordinal != 5) {
                            return null;
                        }
                        return DEFAULT_INSTANCE;
                    }
                    return new EventMessageBuilder(null);
                }
                return new EventMessage();
            }
            Object[] objects = {"", "", "", "", "", "", ""};
            return LiteMessage.newMessageInfo(DEFAULT_INSTANCE,
                    "",
                    objects);
        }
        return (byte) 1;
    }

    public static EventMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void setTimestamp(EventMessage message, long timestamp) {
        message.bitField0 |= 1;
        message.timestamp = timestamp;
    }

    public static void clearStringValue(EventMessage message) {
        message.bitField0 &= ~4;
        // Copies the default instance's value, which its constructor set to the empty string,
        // after dropping bit 4 so hasStringValue turns false.
        message.stringValue = DEFAULT_INSTANCE.stringValue;
    }

    public static void setLongValue(EventMessage message, long longValue) {
        message.bitField0 |= 8;
        message.longValue = longValue;
    }

    public static void clearLongValue(EventMessage message) {
        message.bitField0 &= ~8;
        // Zeroes the value as well as the bit, so getLongValue then reads 0 rather than the old
        // number.
        message.longValue = 0L;
    }

    public static void setDoubleValue(EventMessage message, double doubleValue) {
        message.bitField0 |= 0x20;
        message.doubleValue = doubleValue;
    }

    public static void clearDoubleValue(EventMessage message) {
        message.bitField0 &= ~0x20;
        message.doubleValue = 0.0;
    }

    public final String getName() {
        return name;
    }

    public final String getStringValue() {
        return stringValue;
    }

    public final boolean hasDoubleValue() {
        return (bitField0 & 0x20) != 0;
    }

    public final boolean hasLongValue() {
        return (bitField0 & 8) != 0;
    }

    public final boolean hasTimestamp() {
        return (bitField0 & 1) != 0;
    }

    public final boolean hasStringValue() {
        return (bitField0 & 4) != 0;
    }

    /**
     * Returns the stored value whether or not hasDoubleValue is true; after clearDoubleValue it
     * reads 0.0.
     */
    public final double getDoubleValue() {
        return doubleValue;
    }

    public final long getLongValue() {
        return longValue;
    }

    public final long getTimestamp() {
        return timestamp;
    }
}
