package cn.valrerix.android.quickaction;

import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * One entry of a {@link QuickAction2} popup: an icon, a title and the
 * listener called when the entry is tapped.
 */
public class ActionItem2 {
	String title;
	Drawable icon;
	View.OnClickListener listener;

	public ActionItem2() {
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setIcon(Drawable icon) {
		this.icon = icon;
	}

	public void setOnClickListener(View.OnClickListener listener) {
		this.listener = listener;
	}
}
