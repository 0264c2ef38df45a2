/*
 * Sets the inherited widgetSize to 3 after the parent constructor runs, then logs.
 */
package cn.valrerix.android.switches;

import android.util.Log;

public class SwitchConfigActivity3 extends SwitchConfigActivity {

	public SwitchConfigActivity3() {
		super();
		this.widgetSize = 3;
		Log.i("switch_config", "the SwitchConfigActivity3  is start");

	}
}
