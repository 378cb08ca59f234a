/*
 * Stand-in for Fragmentation (me.yokeyword.fragmentation), which no registry serves: the
 * transition an activity asks for its fragments. The stand-in runs its fragment changes without
 * animation.
 */
package me.yokeyword.fragmentation.anim;

public class FragmentAnimator {
}
