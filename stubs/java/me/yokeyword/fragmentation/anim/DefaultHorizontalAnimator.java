/*
 * Stand-in for Fragmentation (me.yokeyword.fragmentation), which no registry serves: the
 * horizontal slide that activities ask for (run without animation here).
 */
package me.yokeyword.fragmentation.anim;

public class DefaultHorizontalAnimator extends FragmentAnimator {
}
