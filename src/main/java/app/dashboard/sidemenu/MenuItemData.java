/*
 * Plain holder for a menu entry's index, label and selected flag.
 */
package app.dashboard.sidemenu;

public class MenuItemData {

    public int index;
    public boolean selected;
    public String label;

    public MenuItemData(int index, boolean isUpdated, String label, boolean selected) {
        this.index = index;
        this.label = label;
        this.selected = selected;
    }
}
