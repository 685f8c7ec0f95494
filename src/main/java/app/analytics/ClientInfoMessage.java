/*
 * Holds a client-info record made of an id, several flags, a header, a name and a list of
 * ClientInfoItem. One default instance is built and registered with LiteMessage when the class
 * loads, and newBuilder and dynamicMethod hand out builders, new instances or that default. The
 * changes shown go through static helpers that take the target message. Bits in bitField0 record
 * which optional fields are present and are read by the has-methods. The item list starts as a
 * shared empty list and is copied before the first in-place write.
 */
package app.analytics;

import java.util.List;

public final class ClientInfoMessage extends LiteMessage<ClientInfoMessage, ClientInfoMessageBuilder> implements LiteMessageOrBuilder {
    private static final ClientInfoMessage DEFAULT_INSTANCE;
    /**
     * Bits read here are 1 for id, 2 for name, 8 for header and 0x40 for locked. For example, 0x49
     * makes hasId, hasHeader and hasLocked true and leaves the name bit clear.
     */
    private int bitField0;
    private int id;
    private boolean enabled;
    private ClientInfoHeader header;
    private boolean active;
    private boolean visible;
    private boolean locked;
    private String name;
    /**
     * Starts as LiteMessage.emptyList(), which setItem treats as possibly unmodifiable.
     */
    private LiteList<ClientInfoItem> items;

    static {
        ClientInfoMessage defaultInstance = new ClientInfoMessage();
        DEFAULT_INSTANCE = defaultInstance;
        LiteMessage.registerDefaultInstance(ClientInfoMessage.class, defaultInstance);
    }

    public ClientInfoMessage() {
        this.name = "";
        this.items = LiteMessage.emptyList();
    }

    public static void setItem(ClientInfoMessage message, int index, ClientInfoItem item) {
        // rejects a null item
        item.getClass();
        LiteList<ClientInfoItem> items = message.items;
        // Copy-on-write: an unmodifiable list, such as the initial empty one, is swapped for a
        // mutable copy first, so a list other messages may share is not written through this one.
        if (!items.isModifiable()) {
            message.items = LiteMessage.mutableCopy(items);
        }
        message.items.set(index, item);
    }

    public static ClientInfoMessageBuilder newBuilder() {
        return (ClientInfoMessageBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public final ClientInfoItem getItem(int index) {
        return items.get(index);
    }

    public final ClientInfoHeader getHeader() {
        // Never returns null, because an unset header reads as ClientInfoHeader's default
        // instance; only hasHeader tells an absent header from a default one.
        ClientInfoHeader header = this.header;
        return header == null ? ClientInfoHeader.getDefaultInstance() : header;
    }

    // Dispatches the runtime's requests by ordinal: initialization check, message info, new instance, new builder, default instance.
    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        // The runtime passes a 1-based method number. Ordinal 0 answers with 1, and any ordinal
        // not handled below, including 1, gets null.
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
                    return new ClientInfoMessageBuilder(null);
                }
                return new ClientInfoMessage();
            }
            Object[] objects = {"", "", "", "", ClientInfoItem.class, "", "", "", "", ""};
            return LiteMessage.newMessageInfo(DEFAULT_INSTANCE,
                    "",
                    objects);
        }
        return (byte) 1;
    }

    public final int getItemCount() {
        return items.size();
    }

    public static void setName(ClientInfoMessage message, String name) {
        message.bitField0 |= 2;
        message.name = name;
    }

    public static ClientInfoMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final String getName() {
        return name;
    }

    /**
     * Returns the live list, not a copy, so a reference taken before setItem's first copy keeps
     * pointing at the old list.
     */
    public final List<ClientInfoItem> getItemList() {
        return items;
    }

    public final boolean isActive() {
        return active;
    }

    public final boolean isVisible() {
        return visible;
    }

    public final boolean isLocked() {
        return locked;
    }

    public final boolean hasHeader() {
        return (bitField0 & 8) != 0;
    }

    public final boolean hasId() {
        return (bitField0 & 1) != 0;
    }

    public final boolean hasLocked() {
        return (bitField0 & 0x40) != 0;
    }

    public final int getId() {
        return id;
    }
}
