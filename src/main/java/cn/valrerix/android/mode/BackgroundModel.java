/*
 * Pairs a name string with a Drawable through plain getters and setters; both package-private
 * fields start null.
 */
package cn.valrerix.android.mode;

import android.graphics.drawable.Drawable;

public class BackgroundModel {
	String backName;
	Drawable backImage;
	public String getBackName() {
		return backName;
	}
	public void setBackName(String backName) {
		this.backName = backName;
	}
	public Drawable getBackImage() {
		return backImage;
	}
	public void setBackImage(Drawable backImage) {
		this.backImage = backImage;
	}
	
	

}
