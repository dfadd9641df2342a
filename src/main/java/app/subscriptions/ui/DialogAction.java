/*
 * Dialog action type whose only shown variant is the stateless Dismiss singleton. Its equals
 * checks only the type, so any Dismiss equals INSTANCE.
 */
package app.subscriptions.ui;

public interface DialogAction {

    final class Dismiss implements DialogAction {
        public static final DialogAction.Dismiss INSTANCE = new DialogAction.Dismiss();

        private Dismiss() {}

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof DialogAction.Dismiss)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // The constant hash matches the type-only equals, since every Dismiss is equal.
            return -879244268;
        }

        @Override
        public String toString() {
            return "Dismiss";
        }
    }
}
