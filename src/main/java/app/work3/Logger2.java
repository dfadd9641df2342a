package app.work3;

import android.util.Log;

/**
 * App-wide base class for logging to surface developers information about work.
 *
 */
public abstract class Logger2 {
    /**
     * Guards every read and write of sInstance, so the lazy default is created at most once.
     */
    private static final Object LOCK = new Object();
    
    /**
     * Caps the class-name part of a tag. With the three-character "WM-" prefix, a tag is never
     * longer than 23 characters.
     */
    private static final int MAX_LOG_LENGTH = 20;
    
    /**
     * Returns the installed logger. If none was set, it creates a NoOpLogger at DEBUG level on
     * first use. Later callers get that same instance until setLogger replaces it.
     */
    public static Logger2 getLogger() {
        synchronized (LOCK) {
            // Checked inside the lock, so two threads can never both install a default.
            if (sInstance == null) {
                // Set the NoOpLogger by default.
                sInstance = new NoOpLogger(Log.DEBUG);
            }
            return sInstance;
        }
    }
    
    /**
     * Replaces the shared logger for all later getLogger calls. Passing null makes the next
     * getLogger call install a fresh NoOpLogger.
     */
    public static void setLogger(Logger2 logger) {
        synchronized (LOCK) {
            sInstance = logger;
        }
    }
    
    /**
     * Creates a logging tag from a class name.
     *
     * @param className The class name.
     * @return A sanitized logging tag.
     */
    public static String makeLogTag(String className) {
        // A null className throws NullPointerException here. Example: a 25-character name keeps
        // its first 20 characters and gives a 23-character tag. A 12-character name is kept whole
        // and gives a 15-character tag.
        int length = className.length();
        // The capacity covers the prefix plus the longest kept name, so the builder never has to
        // grow.
        StringBuilder tag = new StringBuilder(MAX_LOG_LENGTH + 3);
        tag.append("WM-");
        // Because the test uses >=, a name of exactly 20 characters takes the substring path and
        // comes out unchanged.
        if (length >= MAX_LOG_LENGTH) {
            tag.append(className.substring(0, MAX_LOG_LENGTH));
        } else {
            tag.append(className);
        }
        return tag.toString();
    }

    /**
     * Every read and write of this field in this class happens while holding LOCK.
     */
    private static volatile Logger2 sInstance;
    
    public Logger2(int loggingLevel) {
    }
    
    /**
     * Sends a {@link Log#VERBOSE} to the log.
     *
     * @param tag     Used to identify the source of a log message.  It usually identifies the class or
     *                activity where the log call occurs.
     * @param message The message you would like logged.
     */
    public abstract void verbose(String tag, String message);
    
    /**
     * Sends a {@link Log#VERBOSE} to the log with a {@link Throwable}.
     *
     * @param tag     Used to identify the source of a log message.  It usually identifies the class or
     *                activity where the log call occurs.
     * @param message The message you would like logged.
     * @param t       An exception to log.
     */
    public abstract void verbose(
            String tag,
            String message,
            Throwable t);
    
    /**
     * Sends a {@link Log#DEBUG} to the log.
     *
     * @param tag     Used to identify the source of a log message.  It usually identifies the class or
     *                activity where the log call occurs.
     * @param message The message you would like logged.
     */
    public abstract void debug(String tag, String message);
    
    /**
     * Sends a {@link Log#DEBUG} to the log with a {@link Throwable}.
     *
     * @param tag     Used to identify the source of a log message.  It usually identifies the class or
     *                activity where the log call occurs.
     * @param message The message you would like logged.
     * @param t       An exception to log.
     */
    public abstract void debug(String tag, String message, Throwable t);
    
    /**
     * Sends a {@link Log#INFO} to the log.
     *
     * @param tag     Used to identify the source of a log message.  It usually identifies the class or
     *                activity where the log call occurs.
     * @param message The message you would like logged.
     */
    public abstract void info(String tag, String message);
    
    /**
     * Sends a {@link Log#INFO} to the log with a {@link Throwable}.
     *
     * @param tag     Used to identify the source of a log message.  It usually identifies the class or
     *                activity where the log call occurs.
     * @param message The message you would like logged.
     * @param t       An exception to log.
     */
    public abstract void info(String tag, String message, Throwable t);
    
    /**
     * Sends a {@link Log#WARN} to the log.
     *
     * @param tag     Used to identify the source of a log message.  It usually identifies the class or
     *                activity where the log call occurs.
     * @param message The message you would like logged.
     */
    public abstract void warning(String tag, String message);
    
    /**
     * Sends a {@link Log#WARN} to the log with a {@link Throwable}.
     *
     * @param tag     Used to identify the source of a log message.  It usually identifies the class or
     *                activity where the log call occurs.
     * @param message The message you would like logged.
     * @param t       An exception to log.
     */
    public abstract void warning(String tag, String message, Throwable t);
    
    /**
     * Sends a {@link Log#ERROR} to the log.
     *
     * @param tag     Used to identify the source of a log message.  It usually identifies the class or
     *                activity where the log call occurs.
     * @param message The message you would like logged.
     */
    public abstract void error(String tag, String message);
    
    /**
     * Discards every message at every level, with or without a throwable. getLogger installs it
     * when no logger has been set.
     */
    public static class NoOpLogger extends Logger2 {
        private final int loggingLevel;
        
        /**
         * Programmatic constructor.
         *
         * @param loggingLevel The logging level; for instance, {@link Log#DEBUG}.
         */
        public NoOpLogger(int loggingLevel) {
            super(loggingLevel);
            this.loggingLevel = loggingLevel;
        }
        
        /**
         * Implementation of verbose.
         *
         * @param tag     Used to identify the source of a log message.  It usually identifies the class or
         *                activity where the log call occurs.
         * @param message The message you would like logged.
         */
        @Override
        public void verbose(String tag, String message) {}
        
        /**
         * Implementation of verbose with a {@link Throwable}.
         *
         * @param tag     Used to identify the source of a log message.  It usually identifies the class or
         *                activity where the log call occurs.
         * @param message The message you would like logged.
         * @param t       An exception to log.
         */
        @Override
        public void verbose(String tag, String message, Throwable t) {}
        
        /**
         * Implementation of debug.
         *
         * @param tag     Used to identify the source of a log message.  It usually identifies the class or
         *                activity where the log call occurs.
         * @param message The message you would like logged.
         */
        @Override
        public void debug(String tag, String message) {}
        
        /**
         * Implementation of debug with a {@link Throwable}.
         *
         * @param tag     Used to identify the source of a log message.  It usually identifies the class or
         *                activity where the log call occurs.
         * @param message The message you would like logged.
         * @param t       An exception to log.
         */
        @Override
        public void debug(String tag, String message, Throwable t) {}
        
        /**
         * Implementation of info.
         *
         * @param tag     Used to identify the source of a log message.  It usually identifies the class or
         *                activity where the log call occurs.
         * @param message The message you would like logged.
         */
        @Override
        public void info(String tag, String message) {}
        
        /**
         * Implementation of info with a {@link Throwable}.
         *
         * @param tag     Used to identify the source of a log message.  It usually identifies the class or
         *                activity where the log call occurs.
         * @param message The message you would like logged.
         * @param t       An exception to log.
         */
        @Override
        public void info(String tag, String message, Throwable t) {}
        
        /**
         * Implementation of warn.
         *
         * @param tag     Used to identify the source of a log message.  It usually identifies the class or
         *                activity where the log call occurs.
         * @param message The message you would like logged.
         */
        @Override
        public void warning(String tag, String message) {}
        
        /**
         * Implementation of error.
         *
         * @param tag     Used to identify the source of a log message.  It usually identifies the class or
         *                activity where the log call occurs.
         * @param message The message you would like logged.
         */
        @Override
        public void error(String tag, String message) {}
        
        /**
         * Implementation of warn with a {@link Throwable}.
         *
         * @param tag     Used to identify the source of a log message.  It usually identifies the class or
         *                activity where the log call occurs.
         * @param message The message you would like logged.
         * @param t       An exception to log.
         */
        @Override
        public void warning(String tag, String message, Throwable t) {}
    }
}
