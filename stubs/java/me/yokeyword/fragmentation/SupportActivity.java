/*
 * Stand-in for Fragmentation (me.yokeyword.fragmentation), which no registry serves. Written from
 * this app's callers: an activity that holds one stack of fragments in one container. The back
 * key first asks the top fragment, then pops the stack, and finishes the activity at its root.
 */
package me.yokeyword.fragmentation;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;

import me.yokeyword.fragmentation.anim.FragmentAnimator;

public class SupportActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The animator is requested and dropped. The library animates fragment changes with it.
        onCreateFragmentAnimator();
    }

    public void loadRootFragment(int containerId, SupportFragment toFragment) {
        String tag = toFragment.getClass().getName();
        getSupportFragmentManager().beginTransaction()
                .add(containerId, toFragment, tag)
                .addToBackStack(tag)
                .commit();
    }

    /** Starts a fragment over the top fragment of this activity, in the same container. */
    public void start(SupportFragment toFragment) {
        SupportFragment top = getTopFragment();
        if (top != null) {
            top.start(toFragment);
        }
    }

    SupportFragment getTopFragment() {
        FragmentManager fm = getSupportFragmentManager();
        if (fm.getBackStackEntryCount() == 0) {
            return null;
        }
        Fragment f = fm.findFragmentByTag(fm.getBackStackEntryAt(fm.getBackStackEntryCount() - 1).getName());
        return f instanceof SupportFragment ? (SupportFragment) f : null;
    }

    @Override
    public final void onBackPressed() {
        SupportFragment top = getTopFragment();
        if (top != null && top.onBackPressedSupport()) {
            return;
        }
        onBackPressedSupport();
    }

    public void onBackPressedSupport() {
        if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
            getSupportFragmentManager().popBackStackImmediate();
        } else {
            finish();
        }
    }

    protected FragmentAnimator onCreateFragmentAnimator() {
        return new FragmentAnimator();
    }
}
