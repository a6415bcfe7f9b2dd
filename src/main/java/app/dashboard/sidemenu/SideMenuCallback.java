/*
 * Lets the side menu tell its host that a menu item was clicked.
 */
package app.dashboard.sidemenu;

public interface SideMenuCallback {
	void onMenuItemClicked();
}
