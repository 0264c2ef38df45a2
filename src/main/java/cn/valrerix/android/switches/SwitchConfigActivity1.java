/*
 * Sets the inherited widgetSize to 1 after the parent constructor runs, then logs.
 */
package cn.valrerix.android.switches;

import android.util.Log;

public class SwitchConfigActivity1 extends SwitchConfigActivity {

	public SwitchConfigActivity1() {
		super();
		this.widgetSize = 1;
		Log.i("switch_config", "the SwitchConfigActivity1  is start");

	}
}
