/*
 * Wraps one integer system setting, named at construction, as a boolean: setEnable writes 1 or 0,
 * and isEnable passes a missing-setting exception on to the caller.
 */
package cn.valrerix.android.utils;

import android.content.Context;
import android.provider.Settings;

/**
 * 系统属性（可配置项）开关设置
 */
public class SystemPropertySettingHandler {
	private final String mPropertyName;
	public Context context;

	public SystemPropertySettingHandler(Context context, String propertyName) {
		this.mPropertyName = propertyName;
		this.context = context;
	}

	/**
	 * 
	 * @param isSwitched true writes 1, false writes 0
	 */
	public void setEnable(Context context, boolean isSwitched) {
		Settings.System.putInt(context.getContentResolver(), mPropertyName,
				isSwitched ? 1 : 0);
	}

	public boolean isEnable(Context context) throws Settings.SettingNotFoundException {
		final int state = Settings.System.getInt(context.getContentResolver(), mPropertyName);
		// Only an exact 1 counts as enabled; 2, for example, reads as false.
		return state == 1;
	}
}
