package cn.valrerix.android.switches;

import android.util.Log;

public class SwitchWidget1 extends SwitchWidget {

	public SwitchWidget1() {
		super();
		// Set after super(), so widget_size 1 replaces the base value.
		this.widget_size = 1;
		Log.i("switch_config", "the switchwidget1  is start");		

	}

}
