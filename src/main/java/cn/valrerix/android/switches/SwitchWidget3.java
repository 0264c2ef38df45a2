package cn.valrerix.android.switches;

import android.util.Log;

public class SwitchWidget3 extends SwitchWidget {

	public SwitchWidget3() {
		super();
		// Set after super(), so widget_size 3 replaces the base value.
		this.widget_size = 3;
		Log.i("switch_config", "the switchwidget3  is start");		

	}

}
