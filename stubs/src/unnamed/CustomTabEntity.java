// Stand-in for FlycoTabLayout (not served): what one tab shows.
package unnamed;

/**
 * One tab of a tab bar: its title and the icons for the selected and unselected states.
 */
public interface CustomTabEntity {

    String getTabTitle();

    int getTabSelectedIcon();

    int getTabUnselectedIcon();
}
