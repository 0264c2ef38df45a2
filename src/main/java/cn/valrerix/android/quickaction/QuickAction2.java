/*
 * Entries are collected through addActionItem before show. Each call to show inflates a fresh
 * popup layout and one row view per entry, in the order the entries were added. Each row's tap is
 * wired to that entry's listener. The window built by show is kept in a field so dismiss can close
 * it. Entries added after show appear only on the next show.
 */
package cn.valrerix.android.quickaction;

import java.util.ArrayList;
import java.util.List;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import cn.valrerix.android.switches.R;

/**
 * A small popup anchored on a view that shows a horizontal row of
 * {@link ActionItem2}s, each with its icon and title, just under the anchor.
 */
public class QuickAction2 {
	private final View anchor;
	private final Context context;
	private final List<ActionItem2> items = new ArrayList<ActionItem2>();
	/**
	 * Null until the first show; every show replaces it with a new window.
	 */
	private PopupWindow window;

	public QuickAction2(View anchor) {
		this.anchor = anchor;
		this.context = anchor.getContext();
	}

	public void addActionItem(ActionItem2 item) {
		items.add(item);
	}

	public void show() {
		LayoutInflater inflater = LayoutInflater.from(context);
		View root = inflater.inflate(R.layout.quickaction2_popup, null);
		ViewGroup tracks = (ViewGroup) root.findViewById(R.id.quickaction2_tracks);

		// The icon and title are read here, so changing them after show has no effect until the
		// next show. The click wrapper reads the listener only at tap time.
		for (final ActionItem2 item : items) {
			View view = inflater.inflate(R.layout.quickaction2_item, tracks, false);
			ImageView icon = (ImageView) view.findViewById(R.id.quickaction2_icon);
			TextView title = (TextView) view.findViewById(R.id.quickaction2_title);
			if (item.icon != null) {
				icon.setImageDrawable(item.icon);
			} else {
				icon.setVisibility(View.GONE);
			}
			if (item.title != null) {
				title.setText(item.title);
			} else {
				title.setVisibility(View.GONE);
			}
			view.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					if (item.listener != null) {
						item.listener.onClick(v);
					}
				}
			});
			tracks.addView(view);
		}

		window = new PopupWindow(context);
		window.setContentView(root);
		window.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
		window.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		// The background, together with the focusable and outside-touchable flags below, lets a
		// tap outside the popup or the back key close it. Because the background is transparent,
		// only the inflated layout is seen.
		window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		window.setFocusable(true);
		window.setOutsideTouchable(true);
		window.showAsDropDown(anchor);
	}

	public void dismiss() {
		if (window != null && window.isShowing()) {
			window.dismiss();
		}
	}
}
