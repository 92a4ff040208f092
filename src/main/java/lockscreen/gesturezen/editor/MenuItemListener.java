package lockscreen.gesturezen.editor;

import android.view.MenuItem;
import android.widget.PopupMenu;

/**
 * Hands the popup menu's items to the activity's menu handling.
 */
final class MenuItemListener implements PopupMenu.OnMenuItemClickListener {

	final EditorActivity activity;

	MenuItemListener(EditorActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onMenuItemClick(MenuItem item) {
		// Uses the same path as the options menu, so an item acts alike from either menu; the
		// activity's result is returned unchanged.
		return activity.onOptionsItemSelected(item);
	}
}
