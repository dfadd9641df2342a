/*
 * Fragment transition strategies that set a transaction's four custom animations from AttrIds
 * values; forwardTransition and backwardTransition are the two shared, stateless instances.
 */
package app.transition;

import androidx.fragment.app.FragmentTransaction;

import app.session.AttrIds;

public abstract class Transition {

    public abstract void apply(FragmentTransaction fragmentTransaction);

    public static final Transition forwardTransition = new Transition() {
        @Override
        public void apply(FragmentTransaction transaction) {
            final int animIn = AttrIds.forwardEnter;
            final int animOut = AttrIds.forwardExit;
            // Same pair for the push and the pop, so popping back plays the forward animations
            // again.
            transaction.setCustomAnimations(animIn, animOut, animIn, animOut);
        }
    };

    public static final Transition backwardTransition = new Transition() {
        @Override
        public void apply(FragmentTransaction transaction) {
            final int animIn = AttrIds.backwardPopEnter;
            final int animOut = AttrIds.backwardPopExit;
            // Enter and exit use the backward pair, while pops use the separate backward pop pair.
            transaction.setCustomAnimations(AttrIds.backwardEnter, AttrIds.backwardExit, animIn, animOut);
        }
    };

}
