package com.exchange.View;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for the exchange-banner SDK's panel: a plain banner view added to the given group; a
 * tap on it opens or closes the panel.
 */
public class ExchangeViewManager {

	private boolean open = false;

	public void addView(Context context, ViewGroup group, int index) {
		View banner = new View(context);
		banner.setMinimumHeight(48);
		banner.setBackgroundColor(0xff336699);
		banner.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				toggle();
			}
		});
		group.addView(banner, index);
	}

	public boolean isOpen() {
		return open;
	}

	public void toggle() {
		open = !open;
	}
}
