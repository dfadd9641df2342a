/*
 * Declares one accessor for objects that can hand out an androidx Fragment.
 */
package app.help;

import androidx.fragment.app.Fragment;

public interface FragmentProvider {
    Fragment getFragment();
}
