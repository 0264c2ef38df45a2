/*
 * Holds one switch entry: a numeric id, a name, introduction text, a normal and a black Bitmap, a
 * Drawable and a widget id, each with a plain getter and setter. Nothing here checks or links the
 * values, so each one is only as consistent as the code that fills it.
 */
package cn.valrerix.android.mode;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

public class SwitchButton {

	/**
	 * The key that getSwitchButtonList matches stored values against; two entries sharing an id
	 * would both be returned for one value.
	 */
	private int buttonId;
	private String buttonName;
	private String buttonIntroduce;
	private Bitmap buttonImage;
	private Bitmap buttonImageBlack;
	private Drawable but_drawable;
	private int widgetid;

	public int getWidgetid() {
		return widgetid;
	}

	public void setWidgetid(int widgetid) {
		this.widgetid = widgetid;
	}

	public int getButtonId() {
		return buttonId;
	}

	public void setButtonId(int buttonId) {
		this.buttonId = buttonId;
	}

	public String getButtonName() {
		return buttonName;
	}

	public void setButtonName(String buttonName) {
		this.buttonName = buttonName;
	}

	public String getButtonIntroduce() {
		return buttonIntroduce;
	}

	public void setButtonIntroduce(String buttonIntroduce) {
		this.buttonIntroduce = buttonIntroduce;
	}

	public Bitmap getButtonImage() {
		return buttonImage;
	}

	public void setButtonImage(Bitmap buttonImage) {
		this.buttonImage = buttonImage;
	}

	public Bitmap getButtonImageBlack() {
		return buttonImageBlack;
	}

	public void setButtonImageBlack(Bitmap buttonImageBlack) {
		this.buttonImageBlack = buttonImageBlack;
	}

	public Drawable getBut_drawable() {
		return but_drawable;
	}

	public void setBut_drawable(Drawable but_drawable) {
		this.but_drawable = but_drawable;
	}

}
