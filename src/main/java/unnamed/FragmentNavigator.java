package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import com.evralio.launcher_reloaded.R;

import java.util.List;

/**
 * Shows fragments in the host layout's fragment_container, each on the back stack under its tag.
 */
public class FragmentNavigator {

    public static void showFragment(FragmentActivity activity, Fragment fragment, String tag) {
        activity.getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, fragment, tag)
                .addToBackStack(tag)
                .commitAllowingStateLoss();
    }

    public static void replaceFragment(FragmentActivity activity, Fragment fragment, String tag) {
        showFragment(activity, fragment, tag);
    }

    /** Each in turn, so the last is shown and Back goes through the others. */
    public static void showFragments(FragmentActivity activity, List<Fragment> fragments, List<String> tags) {
        for (int i = 0; i < fragments.size(); i++) {
            FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.fragment_container, fragments.get(i), tags.get(i)).addToBackStack(tags.get(i));
            transaction.commitAllowingStateLoss();
        }
    }
}
