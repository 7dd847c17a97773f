/*
 * Fragment that exposes the FragmentManager held in its public field.
 */
package androidx.fragment.app;

public class Fragment {

    public FragmentManager manager;

    public FragmentManager getManager() {
        return manager;
    }
}
