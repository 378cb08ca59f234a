/*
 * Stand-in for IPagerTitleView (net.lucode.hackware.magicindicator), which no registry serves:
 * a title view of the tab strip, told when its page is selected or not.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

/**
 * The library's version also has onEnter and onLeave for swipe progress.
 */
public interface IPagerTitleView {

    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);
}
