/*
 * Passes the first pending entry in the listener's store to the owner, if there is one.
 */
package auth.internal;

import authmodel.PendingEntry;

public final class NotifyRunnable implements Runnable {
    public final HandlerRegistration listener;
    public final EntryHandler owner;

    public NotifyRunnable(HandlerRegistration listener, EntryHandler owner) {
        this.listener = listener;
        this.owner = owner;
    }

    @Override
    public final void run() {
        // The list stays locked for the whole handle call, so other code synchronizing on it
        // waits; an empty list does nothing.
        synchronized (this.listener.store.entries) {
            if (!this.listener.store.entries.isEmpty()) {
                this.owner.handle((PendingEntry) this.listener.store.entries.get(0));
            }
        }
    }
}
