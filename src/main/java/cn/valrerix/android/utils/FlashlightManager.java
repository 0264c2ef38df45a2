package cn.valrerix.android.utils;

import android.hardware.Camera;

/**
 * Turns the camera's lamp on and off through the torch flash mode. The camera stays open while
 * the lamp is on.
 */
public class FlashlightManager {
	private static Camera camera;

	public static void setFlashlight(boolean on) {
		if (on) {
			if (camera == null) {
				camera = Camera.open();
			}
			Camera.Parameters parameters = camera.getParameters();
			parameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
			camera.setParameters(parameters);
			camera.startPreview();
		} else if (camera != null) {
			Camera.Parameters parameters = camera.getParameters();
			parameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
			camera.setParameters(parameters);
			camera.stopPreview();
			camera.release();
			camera = null;
		}
	}
}
