/*
 * Invisible trampoline activity that toggles the always-on-screen setting through SwitchUtils each
 * time it resumes and then closes itself.
 */
package cn.valrerix.android.utils;

import android.app.Activity;
import android.os.Bundle;

public class AlwayScreenBrightAcyivity extends Activity{
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	
	@Override
	protected void onResume() {
		// Runs on every resume, before finish, so the toggle happens once per launch of this
		// activity.
		SwitchUtils.ToggleAlwaySon(AlwayScreenBrightAcyivity.this);
		finish();
		super.onResume();
	}
}
