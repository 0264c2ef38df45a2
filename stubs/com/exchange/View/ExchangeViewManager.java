package com.exchange.View;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for the exchange-banner SDK's panel: a plain banner, screen wide and 50dp high, added
 * at the top of the given group; a tap on it opens or closes the panel.
 */
public class ExchangeViewManager {

	private boolean open = false;

	public void addView(Context context, ViewGroup group, int index) {
		View banner = new View(context);
		banner.setBackgroundColor(0xff336699);
		banner.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				toggle();
			}
		});
		int height = (int) (50 * context.getResources().getDisplayMetrics().density + 0.5f);
		group.addView(banner, index, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
	}

	public boolean isOpen() {
		return open;
	}

	public void toggle() {
		open = !open;
	}
}
