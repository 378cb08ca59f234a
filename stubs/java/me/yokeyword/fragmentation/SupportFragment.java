/*
 * Stand-in for Fragmentation (me.yokeyword.fragmentation), which no registry serves. Written from
 * this app's callers: a fragment that starts others over itself in its container, pops itself,
 * runs onLazyInitView once when it is first visible (for ViewPager pages, when their page is
 * first shown), then onEnterAnimationEnd once (no animation runs here), and shows or hides the
 * soft keyboard.
 */
package me.yokeyword.fragmentation;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class SupportFragment extends Fragment {

    protected SupportActivity _mActivity;

    private boolean lazyInitDone;
    private boolean enterAnimationEndDone;
    private Bundle savedState;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        _mActivity = (SupportActivity) getActivity();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        savedState = savedInstanceState;
        if (!isHidden() && getUserVisibleHint()) {
            lazyInit();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && isResumed()) {
            lazyInit();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isHidden() && getUserVisibleHint()) {
            lazyInit();
        }
    }

    private void lazyInit() {
        if (lazyInitDone) {
            return;
        }
        lazyInitDone = true;
        onLazyInitView(savedState);
        // With no animation run, onEnterAnimationEnd comes on the next turn of the main loop after
        // onLazyInitView; in Fragmentation it waits for the enter transition to end.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!enterAnimationEndDone && isAdded()) {
                enterAnimationEndDone = true;
                onEnterAnimationEnd(savedState);
            }
        });
    }

    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
    }

    protected void onEnterAnimationEnd(Bundle savedInstanceState) {
    }

    /** Back key: return true when this fragment handled it. */
    public boolean onBackPressedSupport() {
        return false;
    }

    public void start(SupportFragment toFragment) {
        String tag = toFragment.getClass().getName();
        getFragmentManager().beginTransaction()
                .hide(this)
                .add(getId(), toFragment, tag)
                .addToBackStack(tag)
                .commit();
    }

    /** Replaces this fragment on the stack with another one. */
    public void startWithPop(SupportFragment toFragment) {
        int containerId = getId();
        android.support.v4.app.FragmentManager fm = getFragmentManager();
        // Pops this fragment before adding the new one, so the one beneath is shown again until
        // the hide below commits. Fragmentation instead adds the new fragment first and then pops
        // this one.
        fm.popBackStackImmediate();
        String tag = toFragment.getClass().getName();
        Fragment top = fm.getBackStackEntryCount() == 0 ? null
                : fm.findFragmentByTag(fm.getBackStackEntryAt(fm.getBackStackEntryCount() - 1).getName());
        android.support.v4.app.FragmentTransaction t = fm.beginTransaction();
        if (top != null) {
            t.hide(top);
        }
        t.add(containerId, toFragment, tag).addToBackStack(tag).commit();
    }

    public void pop() {
        getFragmentManager().popBackStackImmediate();
    }

    protected void hideSoftInput() {
        View view = getView() != null ? getView() : _mActivity.getWindow().getDecorView();
        InputMethodManager imm = (InputMethodManager) _mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    protected void showSoftInput(final View view) {
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) _mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
        view.postDelayed(() -> imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT), 200);
    }
}
