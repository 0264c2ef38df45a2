/*
 * Holds seven values for one skin entry: name, url, package name, preview url, size text, a Bitmap
 * and the int flag isShowInd, each with an unchecked getter and setter. The fields are
 * package-private, so other classes in cn.valrerix.android.mode can read and write them without
 * the accessors.
 */
package cn.valrerix.android.mode;

import android.graphics.Bitmap;

public class ThemePacks {

	String skin_name;
	String skin_url;
	String skin_packagename;
	int isShowInd;
	Bitmap bitmap;
	String preview_Url;
	String packssize;

	public String getPackssize() {
		return packssize;
	}

	public void setPackssize(String packssize) {
		this.packssize = packssize;
	}

	public int getIsShowInd() {
		return isShowInd;
	}

	public void setIsShowInd(int isShowInd) {
		this.isShowInd = isShowInd;
	}

	public String getSkin_name() {
		return skin_name;
	}

	public void setSkin_name(String skin_name) {
		this.skin_name = skin_name;
	}

	public String getSkin_url() {
		return skin_url;
	}

	public void setSkin_url(String skin_url) {
		this.skin_url = skin_url;
	}

	public Bitmap getBitmap() {
		return bitmap;
	}

	public void setBitmap(Bitmap bitmap) {
		this.bitmap = bitmap;
	}

	public String getPreview_Url() {
		return preview_Url;
	}

	public void setPreview_Url(String preview_Url) {
		this.preview_Url = preview_Url;
	}

	public String getSkin_packagename() {
		return skin_packagename;
	}

	public void setSkin_packagename(String skin_packagename) {
		this.skin_packagename = skin_packagename;
	}

}
