package cn.valrerix.android.switches;

import android.util.Log;

public class SwitchWidget2 extends SwitchWidget {

	public SwitchWidget2() {
		super();
		// Set after super(), so widget_size 2 replaces the base value.
		this.widget_size = 2;
		Log.i("switch_config", "the switchwidget2  is start");		

	}

}
