/*
 * Links a manager to its parent fragment and host, and gives each manager its own AdsDispatcher
 * built around itself.
 */
package androidx.fragment.app;

import app.ads.core.AdsDispatcher;

public class FragmentManager {

    public Fragment parent;
    public FragmentHost host;
    public final AdsDispatcher dispatcher = new AdsDispatcher(this);
}
