/*
 * Short-lived activity that advances the screen brightness to the next step in a cycle of
 * automatic, fairly, light and dim, using the step that SwitchUtils reports and the three levels
 * stored by SwitchConfigActivity. Each branch writes the system setting, refreshes the widgets
 * through SwitchWidget and closes the activity after a 300 ms delay.
 */
package cn.valrerix.android.utils;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.os.Bundle;
import android.provider.Settings;
import android.view.Window;
import android.view.WindowManager;

import cn.valrerix.android.switches.SwitchConfigActivity;
import cn.valrerix.android.switches.SwitchWidget;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 循环切换亮度
 * 
 */
public class BrightnessSettingsActivity extends Activity {
	/**
	 * Assigned in onCreate before any branch runs, because both the auto branch and setBrightness
	 * pass it to SwitchWidget.updateWidget.
	 */
	private AppWidgetManager appWidgetManager;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		int step = SwitchUtils.getBrightness(this);
		int dim = SwitchConfigActivity.getBrightnessDim(this);
		int fairly = SwitchConfigActivity.getBrightnessFairly(this);
		int light = SwitchConfigActivity.getBrightnessLight(this);
		appWidgetManager = AppWidgetManager.getInstance(this);

		// A step outside 0 to 3 matches no case, so nothing is written and the activity is not
		// finished.
		switch (step) {
		// The only branch that bypasses setBrightness, so it refreshes the widget and schedules
		// finishing itself.
		case 0: // 切换为系统自动
			startAutoBrightness();
			SwitchWidget.updateWidget(this, appWidgetManager);
			finishActivity();
			break;
		case 1: // 切换为一般
			// Cases 1 and 2 do not touch the brightness mode; they only write a level.
			setBrightness(fairly);
			break;
		case 2: // 切换为明亮
			setBrightness(light);
			break;
		case 3: // 切换为黑暗
			// Switches to manual mode before writing the dim level, so the stored value is not
			// left under automatic mode.
			stopAutoBrightness();
			setBrightness(dim);
			break;
		}
	}

	/**
	 * 返回屏幕亮度，若获取失败，返回0
	 * 
	 * @return
	 */
	public int getBrightness() {
		int nowBrightnessValue = 0;
		try {
			// Reads the global system setting, not this window's override.
			nowBrightnessValue = android.provider.Settings.System.getInt(
					this.getContentResolver(),
					android.provider.Settings.System.SCREEN_BRIGHTNESS);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return nowBrightnessValue;
	}

	/**
	 * 设置亮度
	 * 
	 * @param brightness
	 */
	private void setBrightness(int brightness) {
		// 根据当前的情景模式（上下文），查询数据库改变当前屏幕的亮度值
		Settings.System.putInt(getContentResolver(),
				Settings.System.SCREEN_BRIGHTNESS, brightness);
		Window window = getWindow();
		WindowManager.LayoutParams lp = window.getAttributes();
		// Maps the 0 to 255 setting range onto the window's 0.0 to 1.0 range; for example 128
		// becomes about 0.502.
		lp.screenBrightness = (brightness / 255.0f);
		window.setAttributes(lp);
		// Refreshes the widgets after the new level is stored, then schedules closing.
		SwitchWidget.updateWidget(this, appWidgetManager);
		finishActivity();
	}

	private void finishActivity() {
		// The 300 ms delay keeps the activity alive briefly after the brightness change;
		// cancelling inside run ends the timer's background thread after its single task.
		Timer timer = new Timer();
		timer.schedule(new TimerTask() {
			@Override
			public void run() {
				finish();
				timer.cancel();
			}
		}, 300);

	}

	/**
	 * 是否自动亮度
	 * 
	 * @return
	 */
	public boolean getIsAuto() {
		try {
			int mode = Settings.System.getInt(getContentResolver(),
					Settings.System.SCREEN_BRIGHTNESS_MODE);
			// Any mode other than automatic, or a missing setting, yields false.
			if (mode == Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC)
				return true;
		} catch (Settings.SettingNotFoundException e) {
			e.printStackTrace();
		}
		return false;
	}

	/*
	 * 
	 * 停止自动亮度调节
	 */
	public void stopAutoBrightness() {
		try {
			// Failures here are ignored, whereas startAutoBrightness lets exceptions propagate to
			// onCreate.
			Settings.System.putInt(getContentResolver(),
					Settings.System.SCREEN_BRIGHTNESS_MODE,
					Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL);
		} catch (Exception e) {
		}
	}

	/*
	 * 
	 * 打开自动亮度调节
	 */
	public void startAutoBrightness() {
		Settings.System.putInt(getContentResolver(),
				Settings.System.SCREEN_BRIGHTNESS_MODE,
				Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC);
	}

}
