package cn.valrerix.android.quickaction;

import java.util.ArrayList;
import java.util.List;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import cn.valrerix.android.switches.R;

/**
 * A small popup anchored on a view that shows a horizontal row of
 * {@link ActionItem2}s, each with its icon and title. It opens below the
 * anchor, or above it when there is more room there.
 */
public class QuickAction2 {
	private final View anchor;
	private final Context context;
	private final List<ActionItem2> items = new ArrayList<ActionItem2>();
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
		ImageView arrowUp = (ImageView) root.findViewById(R.id.quickaction2_arrow_up);
		ImageView arrowDown = (ImageView) root.findViewById(R.id.quickaction2_arrow_down);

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

		// Both arrows have the same size: measure with one of them only.
		arrowDown.setVisibility(View.GONE);
		root.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);

		DisplayMetrics metrics = context.getResources().getDisplayMetrics();
		int screenWidth = metrics.widthPixels;
		int screenHeight = metrics.heightPixels;
		int rootWidth = Math.min(root.getMeasuredWidth(), screenWidth);
		int rootHeight = root.getMeasuredHeight();

		int[] location = new int[2];
		anchor.getLocationOnScreen(location);
		int anchorLeft = location[0];
		int anchorTop = location[1];
		int anchorBottom = anchorTop + anchor.getHeight();
		int anchorCenterX = anchorLeft + anchor.getWidth() / 2;

		int x = anchorCenterX - rootWidth / 2;
		x = Math.max(0, Math.min(x, screenWidth - rootWidth));

		int spaceAbove = anchorTop;
		int spaceBelow = screenHeight - anchorBottom;
		boolean below = rootHeight <= spaceBelow || spaceBelow >= spaceAbove;
		int y;
		ImageView arrow;
		if (below) {
			y = anchorBottom;
			arrow = arrowUp;
			arrowUp.setVisibility(View.VISIBLE);
			arrowDown.setVisibility(View.GONE);
		} else {
			y = Math.max(0, anchorTop - rootHeight);
			arrow = arrowDown;
			arrowUp.setVisibility(View.GONE);
			arrowDown.setVisibility(View.VISIBLE);
		}

		int arrowWidth = arrow.getMeasuredWidth();
		if (arrowWidth == 0) {
			arrowWidth = arrowUp.getMeasuredWidth();
		}
		int arrowPos = anchorCenterX - x;
		int arrowMargin = Math.max(0, Math.min(arrowPos - arrowWidth / 2, rootWidth - arrowWidth));
		LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) arrow.getLayoutParams();
		params.leftMargin = arrowMargin;
		arrow.setLayoutParams(params);

		int style;
		if (arrowPos <= rootWidth / 4) {
			style = below ? R.style.Animations_PopDownMenu_Left : R.style.Animations_PopUpMenu_Left;
		} else if (arrowPos >= rootWidth * 3 / 4) {
			style = below ? R.style.Animations_PopDownMenu_Right : R.style.Animations_PopUpMenu_Right;
		} else {
			style = below ? R.style.Animations_PopDownMenu_Center : R.style.Animations_PopUpMenu_Center;
		}

		window = new PopupWindow(context);
		window.setContentView(root);
		window.setWidth(rootWidth < screenWidth ? ViewGroup.LayoutParams.WRAP_CONTENT : screenWidth);
		window.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		window.setTouchable(true);
		window.setFocusable(true);
		window.setOutsideTouchable(true);
		window.setAnimationStyle(style);
		window.showAtLocation(anchor, Gravity.NO_GRAVITY, x, y);
	}

	public void dismiss() {
		if (window != null && window.isShowing()) {
			window.dismiss();
		}
	}
}
