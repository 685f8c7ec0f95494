/*
 * Null-tolerant equality, hashing and toString helpers. On API 19 and above equal defers to
 * java.util.Objects; below it, two nulls or the same reference are equal, otherwise a's equals
 * decides.
 */
package app.util;

import android.os.Build;

import java.util.Arrays;
import java.util.Objects;

public class ObjectUtils {

    public static boolean equal(Object a, Object b) {
        if (Build.VERSION.SDK_INT >= 19) {
            return Objects.equals(a, b);
        } else {
            return (a == b) || (a != null && a.equals(b));
        }
    }

    public static int hash(Object... objects) {
        if (Build.VERSION.SDK_INT >= 19) {
            return Arrays.hashCode(objects);
        } else {
            return Arrays.hashCode(objects);
        }
    }

    public static String toStringOrDefault(Object obj, String def) {
        return obj != null ? obj.toString() : def;
    }
}
