// Small stand-in for the MagicIndicator library (not served by Maven Central):
// a strip of clickable titles that follows the pager.
package net.lucode.hackware.magicindicator;

/** A title in a {@link TitleNavigator} strip; implementations are Views. */
public interface TitleView {

    void onSelected(int index, int count);

    void onDeselected(int index, int count);

    /** Called as the title moves towards selected; fraction 1 means fully selected. */
    void onEnter(int index, int count, float fraction, boolean leftToRight);

    /** Called as the title moves away from selected; fraction 1 means fully deselected. */
    void onLeave(int index, int count, float fraction, boolean leftToRight);
}
