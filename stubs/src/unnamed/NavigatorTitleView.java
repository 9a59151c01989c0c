// Stand-in for MagicIndicator (not served): a title in a CommonNavigator row.
package unnamed;

/**
 * A title of the navigator row. index is the title's position, totalCount the number of titles.
 * While the pager scrolls from page p towards p + 1, title p leaves and title p + 1 enters:
 * leavePercent and enterPercent run from 0 to 1 with the scroll offset.
 */
public interface NavigatorTitleView {

    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);

    void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight);

    void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight);
}
