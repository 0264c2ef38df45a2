/*
 * Shows a dialog of six radio buttons for the system screen-off timeout. The current setting is
 * pre-checked. A tap writes the chosen milliseconds to Settings.System, closes the activity and
 * asks SwitchWidget to redraw so the widget shows the new value.
 */
package cn.valrerix.android.utils;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.RadioButton;

import cn.valrerix.android.switches.R;
import cn.valrerix.android.switches.SwitchWidget;

public class ScreenTimeOutActivity extends Activity implements View.OnClickListener {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle(R.string.switch_button_name_screen_time_out);
		setContentView(getLayoutInflater().inflate(R.layout.screen_time_out_selector, null));
		RadioButton s15 = (RadioButton) findViewById(R.id.time_15sec);
		RadioButton s30 = (RadioButton) findViewById(R.id.time_30sec);
		RadioButton m1 = (RadioButton) findViewById(R.id.time_1min);
		RadioButton m2 = (RadioButton) findViewById(R.id.time_2min);
		RadioButton m10 = (RadioButton) findViewById(R.id.time_10min);
		RadioButton m30 = (RadioButton) findViewById(R.id.time_30min);
		s15.setOnClickListener(this);
		s30.setOnClickListener(this);
		m1.setOnClickListener(this);
		m2.setOnClickListener(this);
		m10.setOnClickListener(this);
		m30.setOnClickListener(this);
		// If the setting has no stored value, 30000 ms is assumed, so the 30 s button is checked.
		int time = Settings.System.getInt(getContentResolver(),
				Settings.System.SCREEN_OFF_TIMEOUT, 30000);
		// A stored value other than these six leaves no button checked.
		switch (time) {
		case 15000:
			s15.setChecked(true);
			break;
		case 30000:
			s30.setChecked(true);
			break;
		case 60000:
			m1.setChecked(true);
			break;
		case 120000:
			m2.setChecked(true);
			break;
		case 600000:
			m10.setChecked(true);
			break;
		case 1800000:
			m30.setChecked(true);
			break;
		}
	}

	@Override
	public void onClick(View v) {
		// finish() only schedules the activity to close and does not return from this method, so
		// the widget update below still runs after each case.
		switch (v.getId()) {
		case R.id.time_15sec:
			setScreenTimeout(15000);
			finish();
			break;
		case R.id.time_30sec:
			setScreenTimeout(30000);
			finish();
			break;
		case R.id.time_1min:
			setScreenTimeout(60000);
			finish();
			break;
		case R.id.time_2min:
			setScreenTimeout(120000);
			finish();
			break;
		case R.id.time_10min:
			setScreenTimeout(600000);
			finish();
			break;
		case R.id.time_30min:
			setScreenTimeout(1800000);
			finish();
			break;
		}
		// Runs after every click, including clicks from a view that matches no case.
		AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(this);
		SwitchWidget.updateWidget(this,appWidgetManager);
	}

	/**
	 * The timeout is in milliseconds, e.g. 60000 for one minute.
	 * Writing it needs the WRITE_SETTINGS permission.
	 */
	public void setScreenTimeout(int timeout) {
		Settings.System.putInt(getContentResolver(),
				Settings.System.SCREEN_OFF_TIMEOUT, timeout);
	}

}
