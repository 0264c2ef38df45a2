package cn.valrerix.android.switches;

import android.util.Log;

public class SwitchWidget4 extends SwitchWidget {

	public SwitchWidget4() {
		super();
		// Set after super(), so widget_size 4 replaces the base value.
		this.widget_size = 4;
		Log.i("switch_config", "the switchwidget4  is start");		

	}

}
