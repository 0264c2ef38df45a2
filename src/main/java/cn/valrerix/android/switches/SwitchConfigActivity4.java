/*
 * Sets the inherited widgetSize to 4 after the parent constructor runs, then logs.
 */
package cn.valrerix.android.switches;

import android.util.Log;

public class SwitchConfigActivity4 extends SwitchConfigActivity {

	public SwitchConfigActivity4() {
		super();
		this.widgetSize = 4;
		Log.i("switch_config", "the SwitchConfigActivity4  is start");

	}
}
