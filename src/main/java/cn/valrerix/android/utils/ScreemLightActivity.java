/*
 * The full-brightness and keep-screen-on settings are set on this activity's window only. They end
 * when the activity finishes.
 */
package cn.valrerix.android.utils;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

/**
 * A white screen at full brightness, used as a light; a touch closes it.
 */
public class ScreemLightActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		View view = new View(this);
		view.setBackgroundColor(Color.WHITE);
		setContentView(view);
		WindowManager.LayoutParams lp = getWindow().getAttributes();
		// 1.0f is the top of the 0 to 1 range, and it applies only while this window is shown.
		lp.screenBrightness = 1.0f;
		getWindow().setAttributes(lp);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// The activity closes on the lift rather than the press. Returning true keeps it receiving
		// the rest of the gesture.
		if (event.getAction() == MotionEvent.ACTION_UP) {
			finish();
		}
		return true;
	}
}
