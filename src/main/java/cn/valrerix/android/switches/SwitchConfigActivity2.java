/*
 * Sets the inherited widgetSize to 2 after the parent constructor runs, then logs.
 */
package cn.valrerix.android.switches;

import android.util.Log;

public class SwitchConfigActivity2 extends SwitchConfigActivity {

	public SwitchConfigActivity2() {
		super();
		this.widgetSize = 2;
		Log.i("switch_config", "the SwitchConfigActivity2  is start");

	}

}
