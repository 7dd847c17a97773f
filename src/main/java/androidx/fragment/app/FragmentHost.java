/*
 * Holds the HostActivity that a fragment host belongs to, in a public field.
 */
package androidx.fragment.app;

import host.HostActivity;

public class FragmentHost {

    public HostActivity activity;
}
