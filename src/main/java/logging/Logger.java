/*
 * Forwards every call to Timber without change: the tagged overloads call Timber.tag first, which
 * applies the tag to the next log call only, and Tagged repeats that on each call so its tag never
 * carries over. Several names do the same thing: d and debug, withTag and tag, log and debug,
 * error and exception.
 */
package logging;

import timber.log.Timber;

/**
 * The app's log, written through Timber: plain calls, or calls under a tag.
 */
public final class Logger {

    private Logger() {
    }

    /**
     * Each call makes a new Tagged; tag does exactly the same.
     */
    public static Tagged withTag(String tag) {
        return new Tagged(tag);
    }

    public static Tagged tag(String tag) {
        return new Tagged(tag);
    }

    public static void d(String message) {
        Timber.d(message);
    }

    public static void d(String tag, String message) {
        Timber.tag(tag).d(message);
    }

    public static void e(String message) {
        Timber.e(message);
    }

    public static void e(String tag, String message) {
        Timber.tag(tag).e(message);
    }

    public static void debug(String message) {
        Timber.d(message);
    }

    public static void debug(String tag, String message) {
        Timber.tag(tag).d(message);
    }

    public static void error(Throwable t) {
        Timber.e(t);
    }

    public static void error(Throwable t, String message) {
        Timber.e(t, message);
    }

    /**
     * Log calls under one tag.
     */
    public static final class Tagged {
        private final String tag;

        Tagged(String tag) {
            this.tag = tag;
        }

        public void log(String message) {
            Timber.tag(tag).d(message);
        }

        /**
         * args are format arguments handed to Timber with the message, so a literal percent sign
         * in message needs doubling when args are given.
         */
        public void debug(String message, Object... args) {
            Timber.tag(tag).d(message, args);
        }

        public void info(String message, Object... args) {
            Timber.tag(tag).i(message, args);
        }

        public void warn(String message) {
            Timber.tag(tag).w(message);
        }

        public void error(String message) {
            Timber.tag(tag).e(message);
        }

        public void error(Throwable t) {
            Timber.tag(tag).e(t);
        }

        public void exception(Throwable t) {
            Timber.tag(tag).e(t);
        }
    }
}
