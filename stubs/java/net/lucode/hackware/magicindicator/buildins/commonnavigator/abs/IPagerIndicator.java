/*
 * Stand-in for IPagerIndicator (net.lucode.hackware.magicindicator), which no registry serves:
 * the view drawn over the tab strip that marks the selected title.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.view.View;

/**
 * Unlike the library's, which receives page positions and scroll offsets.
 */
public interface IPagerIndicator {

    /** The title of the selected page (its bounds are those in the strip). */
    void onSelected(View title);
}
