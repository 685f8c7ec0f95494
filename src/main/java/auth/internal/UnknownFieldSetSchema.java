/*
 * Adapts UnknownFieldSet to the operations a message schema needs while parsing, merging, sizing
 * and writing. Both the builder form and the finished form are an UnknownFieldSet, kept in a
 * message's unknownFields field. Each add method stores its value under a protobuf tag built from
 * the field number shifted left by three, with the wire type in the low bits.
 */
package auth.internal;

import java.io.IOException;

public final class UnknownFieldSetSchema extends UnknownFieldSchema {
    @Override
    public final void writeTo(Object obj, OutputWriter writer) throws IOException {
        ((UnknownFieldSet) obj).writeTo(writer);
    }

    /**
     * Same effect as setToMessage, because the builder and the finished set are the same type.
     */
    @Override
    public final void setBuilderToMessage(Object obj, Object fields) {
        ((GeneratedMessageLite) obj).unknownFields = (UnknownFieldSet) fields;
    }

    @Override
    public final Object merge(Object obj, Object other) {
        // Merging with the empty default returns obj itself; otherwise mutableCopyOf combines the
        // two sets.
        UnknownFieldSet otherFields = (UnknownFieldSet) other;
        return otherFields.equals(UnknownFieldSet.getDefaultInstance()) ? obj : UnknownFieldSet.mutableCopyOf((UnknownFieldSet) obj, otherFields);
    }

    /**
     * Wire type 5; for example, field 3 gives tag (3<<3)|5 = 29.
     */
    @Override
    public final void addFixed32(Object obj, int fieldNumber, int value) {
        ((UnknownFieldSet) obj).storeField((fieldNumber << 3) | 5, Integer.valueOf(value));
    }

    /**
     * Wire type 0, so the tag is just the shifted number; for example, field 3 gives 24.
     */
    @Override
    public final void addVarint(Object obj, int fieldNumber, long value) {
        ((UnknownFieldSet) obj).storeField(fieldNumber << 3, Long.valueOf(value));
    }

    /**
     * Wire type 2; for example, field 3 gives 26.
     */
    @Override
    public final void addLengthDelimited(Object obj, int fieldNumber, ByteSequence value) {
        ((UnknownFieldSet) obj).storeField((fieldNumber << 3) | 2, value);
    }

    @Override
    public final Object toImmutable(Object obj) {
        // Freezes the set in place and returns the same object, not a copy.
        UnknownFieldSet fields = (UnknownFieldSet) obj;
        fields.makeImmutable();
        return fields;
    }

    @Override
    public final int getSerializedSizeAsMessageSet(Object obj) {
        return ((UnknownFieldSet) obj).getSerializedSizeAsMessageSet();
    }

    @Override
    public final int getSerializedSize(Object obj) {
        return ((UnknownFieldSet) obj).getSerializedSize();
    }

    @Override
    public final Object getFromMessage(Object obj) {
        return ((GeneratedMessageLite) obj).unknownFields;
    }

    @Override
    public final void setToMessage(Object obj, Object fields) {
        ((GeneratedMessageLite) obj).unknownFields = (UnknownFieldSet) fields;
    }

    @Override
    public final Object getBuilderFromMessage(Object obj) {
        GeneratedMessageLite message = (GeneratedMessageLite) obj;
        UnknownFieldSet fields = message.unknownFields;
        // the shared default instance is replaced by a fresh one before it can be modified
        if (fields != UnknownFieldSet.getDefaultInstance()) {
            return fields;
        }
        UnknownFieldSet created = (UnknownFieldSet) UnknownFieldSet.newInstance();
        message.unknownFields = created;
        return created;
    }

    @Override
    public final void makeImmutable(Object obj) {
        ((GeneratedMessageLite) obj).unknownFields.makeImmutable();
    }

    /**
     * Wire type 1; for example, field 2 gives 17.
     */
    @Override
    public final void addFixed64(Object obj, int fieldNumber, long value) {
        ((UnknownFieldSet) obj).storeField((fieldNumber << 3) | 1, Long.valueOf(value));
    }

    @Override
    public final Object newBuilder() {
        return (UnknownFieldSet) UnknownFieldSet.newInstance();
    }

    /**
     * Wire type 3, the start-group tag; for example, field 1 gives 11.
     */
    @Override
    public final void addGroup(Object obj, int fieldNumber, Object group) {
        ((UnknownFieldSet) obj).storeField((fieldNumber << 3) | 3, group);
    }

    /**
     * Always false, so reading keeps every unknown field it meets.
     */
    @Override
    public final boolean shouldDiscardUnknownFields(FieldReader reader) {
        return false;
    }
}
