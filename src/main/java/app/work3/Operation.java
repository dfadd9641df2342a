package app.work3;

/**
 * An in-progress operation.
 *
 */
public interface Operation {
    /**
     * A {@link State} operation that represents a successful completion.
     */
    State.Success SUCCESS = new State.Success();

    /**
     * A {@link State} operation that represents work that is in progress.
     */
    State.InProgress IN_PROGRESS = new State.InProgress();

    /**
     * The class representing the possible operation states.
     */
    abstract class State {
        /**
         * The constructor is package-private, so only classes in app.work3 can subclass State.
         * Outside code cannot add new states.
         */
        State() {
        }

        /**
         * A {@link State} that represents a partial or complete in-progress operation.
         */
        public static final class InProgress extends State {
            /**
             * The constructor is private, so Operation.IN_PROGRESS is the only instance and
             * comparing by identity works.
             */
            private InProgress() {
            }

            @Override
            public String toString() {
                return "IN_PROGRESS";
            }
        }

        /**
         * A {@link State} that represents a successful operation.
         */
        public static final class Success extends State {
            /**
             * The constructor is private, so Operation.SUCCESS is the only instance and comparing
             * by identity works.
             */
            private Success() {
            }

            @Override
            public String toString() {
                return "SUCCESS";
            }
        }

        /**
         * A {@link State} that represents an unsuccessful operation.
         */
        public static final class Failure extends State {
            private final Throwable mThrowable;

            /**
             * Creates a new {@link Failure} state.
             *
             * @param throwable The underlying {@link Throwable} that caused this {@link Failure}.
             */
            public Failure(Throwable throwable) {
                mThrowable = throwable;
            }

            /**
             * @return The underlying {@link Throwable} that caused this {@link Failure}.
             */
            public Throwable getThrowable() {
                return mThrowable;
            }

            @Override
            public String toString() {
                // A throwable with no message prints as "FAILURE (null)".
                return "FAILURE (" + mThrowable.getMessage() + ")";
            }
        }
    }
}
