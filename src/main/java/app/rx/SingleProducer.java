/*
 * Hands its stored value to a stored child at most once, on the first call to a with a positive
 * count, using the inherited AtomicBoolean as the delivered flag. c() is checked before and after
 * g, and b runs last.
 */
package app.rx;

import java.util.concurrent.atomic.AtomicBoolean;

import wg.e_2;
import wg.h_2;

public final class SingleProducer<T> extends AtomicBoolean implements e_2 {

    public final h_2<? super T> child;
    public final T value;

    public SingleProducer(h_2<? super T> child, T value) {
        this.child = child;
        this.value = value;
    }

    @Override
    public void a(long n) {
        if (n < 0) {
            throw new IllegalArgumentException("n >= 0 required");
        } else if (n == 0) {
            // nothing to do
            return;
        }
        // deliver the single value only once
        if (compareAndSet(false, true)) {
            h_2<? super T> c = child;
            if (c.c()) {
                return;
            }
            T v = value;

            try {
                c.g(v);
            } catch (Throwable e) {
                // A throwable from g goes to zg.a_2.f with the child and value, and b is then
                // skipped.
                zg.a_2.f(e, c, v);
                return;
            }

            if (c.c()) {
                return;
            }
            c.b();
        }
    }
}
