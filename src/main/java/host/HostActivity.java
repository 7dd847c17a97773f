/*
 * Activity subclass that adds nothing; FragmentHost refers to it.
 */
package host;

import android.app.Activity;

public class HostActivity extends Activity {
}
