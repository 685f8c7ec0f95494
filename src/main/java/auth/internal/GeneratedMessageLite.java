/*
 * Base for lite protocol-buffer message classes. Each subclass answers integer codes in
 * dynamicMethod, and this class turns them into default instances, builders and new instances to
 * parse into. Parsing, serialization, equality, hashing and initialization checks go to the schema
 * that SchemaRegistry returns for the concrete class. Serialized size and hash code are memoized
 * on the instance, with -1 and 0 meaning not yet computed. A shared map caches one default
 * instance per class.
 */
package auth.internal;

import com.google.android.gms.internal.firebase_auth_api.zzaae;
import com.google.android.gms.internal.firebase_auth_api.zzaby;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public abstract class GeneratedMessageLite<MessageType extends GeneratedMessageLite<MessageType, BuilderType>, BuilderType extends MessageBuilder<MessageType, BuilderType>> extends MessageBase<MessageType, BuilderType> {
    /**
     * Keyed by message class; ConcurrentHashMap lets registration and lookup run on different
     * threads without extra locking.
     */
    private static final Map<Object, GeneratedMessageLite<?, ?>> defaultInstanceMap = new ConcurrentHashMap();
    /**
     * Starts as the shared default set; UnknownFieldSetSchema swaps in a fresh set before anything
     * is added, so the default is never modified.
     */
    public UnknownFieldSet unknownFields = UnknownFieldSet.getDefaultInstance();
    /**
     * -1 marks the size as not yet computed; getSerializedSize fills it in on first use.
     */
    public int memoizedSerializedSize = -1;

    /**
     * In the shown code, code 1 yields a cached Byte and code 2 stores it, code 4 gives the
     * message to parse into, code 5 a builder and code 6 the default instance.
     */
    public abstract Object dynamicMethod(int method, Object arg0, Object arg1);

    public static <T extends GeneratedMessageLite> void registerDefaultInstance(Class<T> cls, T defaultInstance) {
        defaultInstanceMap.put(cls, defaultInstance);
    }

    /**
     * Null passes through unchanged; a non-null message that fails isInitialized raises zzaae
     * built from a zzaby message, after h is called with that message.
     */
    public static <T extends GeneratedMessageLite<T, ?>> T checkInitialized(T message) throws zzaae {
        if (message != null && !message.isInitialized()) {
            zzaae exception = new zzaae(new zzaby(message).getMessage());
            exception.h(message);
            throw exception;
        }
        return message;
    }

    @Override
    public final ProtoMessage getDefaultInstanceForType() {
        return (GeneratedMessageLite) dynamicMethod(6, null, null);
    }

    @Override
    public final ProtoMessageBuilder newMessageBuilder() {
        return (MessageBuilder) dynamicMethod(5, null, null);
    }

    /**
     * Code 1 holds a cached Byte: 1 means initialized and 0 means not. Any other value makes the
     * schema check the message, and the outcome is then cached through code 2.
     */
    public final boolean isInitialized() {
        boolean z;
        byte byteValue = ((Byte) dynamicMethod(1, null, null)).byteValue();
        if (byteValue == 1) {
            return true;
        }
        if (byteValue == 0) {
            return false;
        }
        boolean initialized = SchemaRegistry.getInstance().schemaFor(getClass()).isInitialized(this);
        // caches the result: the message itself when initialized, null otherwise
        dynamicMethod(2, true != initialized ? null : this, null);
        return initialized;
    }

    @Override
    public final int getMemoizedSerializedSize() {
        return this.memoizedSerializedSize;
    }

    @Override
    final void setMemoizedSerializedSize(int size) {
        this.memoizedSerializedSize = size;
    }

    @Override
    public final int getSerializedSize() {
        // Computed once by the schema; later calls return the stored number, so a message changed
        // after the first call would report a stale size.
        if (this.memoizedSerializedSize == -1) {
            this.memoizedSerializedSize = SchemaRegistry.getInstance().schemaFor(getClass()).getSerializedSize(this);
        }
        return this.memoizedSerializedSize;
    }

    @Override
    public final int hashCode() {
        // 0 doubles as the not-yet-computed marker, so a message whose schema hash really is 0 has
        // it recomputed on every call.
        int hash = this.memoizedHashCode;
        if (hash != 0) {
            return hash;
        }
        this.memoizedHashCode = SchemaRegistry.getInstance().schemaFor(getClass()).hashCodeOf(this);
        return this.memoizedHashCode;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        // Messages of different concrete classes are never equal even when their fields match;
        // same-class pairs are compared by the schema.
        if (getClass() != obj.getClass()) {
            return false;
        }
        return SchemaRegistry.getInstance().schemaFor(getClass()).isEqual(this, (GeneratedMessageLite) obj);
    }

    @Override
    public final String toString() {
        return MessagePrinter.print(this, super.toString());
    }

    /**
     * Unlike toBuilder, the builder from code 5 is returned without merging this message into it.
     */
    public final <MessageType extends GeneratedMessageLite<MessageType, BuilderType>, BuilderType extends MessageBuilder<MessageType, BuilderType>> BuilderType newBuilder() {
        return (BuilderType) ((MessageBuilder) dynamicMethod(5, null, null));
    }

    /**
     * The builder from code 5 is seeded with this message through mergeFrom, so edits on it start
     * from the current values.
     */
    public final BuilderType toBuilder() {
        MessageBuilder builder = (MessageBuilder) dynamicMethod(5, null, null);
        builder.mergeFrom(this);
        return (BuilderType) builder;
    }

    public static Object newMessageInfo(ProtoMessage defaultInstance, String info, Object[] objects) {
        return new RawMessageInfo(defaultInstance, info, objects);
    }

    @Override
    public final void writeTo(CodedOutput output) throws IOException {
        SchemaRegistry.getInstance().schemaFor(getClass()).writeTo(this, OutputWriter.forCodedOutput(output));
    }

    /**
     * Capacity doubles: an empty list gets 10 and a list of size 4 gets 8.
     */
    public static <E> ProtoList<E> ensureCapacity(ProtoList<E> list) {
        int size = list.size();
        return list.mutableCopyWithCapacity(size == 0 ? 10 : size + size);
    }

    /**
     * Reflection failures come back unchecked. An access error is wrapped. An exception thrown
     * inside the invoked method is rethrown as is when it is a RuntimeException or Error, and
     * wrapped otherwise.
     */
    public static Object invokeAccessor(Method method, Object obj, Object... args) {
        try {
            return method.invoke(obj, args);
        } catch (IllegalAccessException e) {
            throw new RuntimeException("Couldn't use Java reflection to implement protocol message reflection.", e);
        } catch (InvocationTargetException e2) {
            Throwable cause = e2.getCause();
            if (cause instanceof RuntimeException) {
                throw ((RuntimeException) cause);
            } else if (cause instanceof Error) {
                throw ((Error) cause);
            } else {
                throw new RuntimeException("Unexpected exception thrown by generated accessor method.", cause);
            }
        }
    }

    /**
     * Merges the input into the instance from code 4, makes it immutable, then requires that the
     * last tag read was 0. Each failure calls h with the partly built message. IOException or
     * RuntimeException with a zzaae cause are unwrapped to that cause. The result must finally
     * pass checkInitialized.
     */
    public static <T extends GeneratedMessageLite<T, ?>> T parsePartialFrom(T defaultInstance, ByteSequence input, ExtensionRegistry registry) throws zzaae {
        T message;
        try {
            CodedInput codedInput = input.newCodedInput();
            message = (T) ((GeneratedMessageLite) defaultInstance.dynamicMethod(4, null, null));
            try {
                MessageSchema schema = SchemaRegistry.getInstance().schemaFor(message.getClass());
                schema.mergeFrom(message, InputReader.forCodedInput(codedInput), registry);
                schema.makeImmutable(message);
            } catch (zzaae e2) {
                e2.h(message);
                throw e2;
            } catch (IOException e3) {
                if (e3.getCause() instanceof zzaae) {
                    throw ((zzaae) e3.getCause());
                }
                zzaae wrapped = new zzaae(e3);
                wrapped.h(message);
                throw wrapped;
            } catch (RuntimeException e4) {
                if (e4.getCause() instanceof zzaae) {
                    throw ((zzaae) e4.getCause());
                }
                throw e4;
            }
            try {
                codedInput.checkLastTagWas(0);
            } catch (zzaae e) {
                e.h(message);
                throw e;
            }
        } catch (zzaae e5) {
            throw e5;
        }
        checkInitialized(message);
        return message;
    }

    /**
     * Parses the whole array, then rejects a non-null message that is not initialized, using the
     * same kind of exception that checkInitialized raises.
     */
    public static <T extends GeneratedMessageLite<T, ?>> T parseFrom(T defaultInstance, byte[] bytes, ExtensionRegistry registry) throws zzaae {
        T message = (T) parsePartialFromBytes(defaultInstance, bytes, 0, bytes.length, registry);
        if (message == null || message.isInitialized()) {
            return message;
        }
        zzaae exception = new zzaae(new zzaby(message).getMessage());
        exception.h(message);
        throw exception;
    }

    /**
     * The schema is given offset and offset+length as bounds, so offset 5 and length 10 cover
     * bytes 5 through 14. Running past the data surfaces as IndexOutOfBoundsException, which
     * becomes the exception from zzaae.i().
     */
    public static <T extends GeneratedMessageLite<T, ?>> T parsePartialFromBytes(T defaultInstance, byte[] bytes, int offset, int length, ExtensionRegistry registry) throws zzaae {
        T message;
        try {
            message = (T) ((GeneratedMessageLite) defaultInstance.dynamicMethod(4, null, null));
            try {
                MessageSchema schema = SchemaRegistry.getInstance().schemaFor(message.getClass());
                schema.mergeFromBytes(message, bytes, offset, offset + length, new ParseRegisters(registry));
                schema.makeImmutable(message);
                if (message.memoizedHashCode == 0) {
                    return message;
                }
                throw new RuntimeException();
            } catch (zzaae e) {
                e.h(message);
                throw e;
            } catch (IOException e2) {
                if (e2.getCause() instanceof zzaae) {
                    throw ((zzaae) e2.getCause());
                }
                zzaae wrapped = new zzaae(e2);
                wrapped.h(message);
                throw wrapped;
            } catch (IndexOutOfBoundsException e3) {
                zzaae truncated = zzaae.i();
                truncated.h(message);
                throw truncated;
            }
        } catch (zzaae e4) {
            throw e4;
        }
    }

    public static <E> ProtoList<E> emptyProtobufList() {
        return ProtobufArrayList.emptyList();
    }

    @Override
    public final ProtoMessageBuilder toMessageBuilder() {
        // Same as toBuilder, typed for the ProtoMessageBuilder interface.
        MessageBuilder builder = (MessageBuilder) dynamicMethod(5, null, null);
        builder.mergeFrom(this);
        return builder;
    }

    /**
     * On a cache miss, cls is forced through class initialization and looked up again, so a
     * registerDefaultInstance call made during that initialization is found. As a last resort, the
     * instance from g_2.j(cls) is asked for code 6 and its result is cached; a null result throws
     * IllegalStateException.
     */
    public static <T extends GeneratedMessageLite> T getDefaultInstance(Class<T> cls) {
        T instance = (T) ((GeneratedMessageLite) defaultInstanceMap.get(cls));
        if (instance == null) {
            try {
                Class.forName(cls.getName(), true, cls.getClassLoader());
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException("Class initialization cannot fail.", e);
            }
            instance = (T) ((GeneratedMessageLite) defaultInstanceMap.get(cls));
        }
        if (instance == null) {
            T created = (T) ((GeneratedMessageLite) com.google.android.gms.internal.firebase_auth_api.g_2.j(cls).dynamicMethod(6, null, null));
            if (created != null) {
                defaultInstanceMap.put(cls, created);
                return created;
            }
            throw new IllegalStateException();
        }
        return instance;
    }
}
