/*
 * Has no interface: it passes itself to SwitchUtils.Lock and finishes straight away.
 */
package cn.valrerix.android.utils;

import android.app.Activity;
import android.os.Bundle;

public class StartLockScreenActivity extends Activity {
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// 锁屏
		SwitchUtils.Lock(StartLockScreenActivity.this);
		
		this.finish();
	}
}
