package cn.valrerix.android.mode;

/**
 * Plain holder pairing a colour with its display name.
 */
public class ColorModel {
	int color;
	String colorName;
	public int getColor() {
		return color;
	}
	public void setColor(int color) {
		this.color = color;
	}
	public String getColorName() {
		return colorName;
	}
	public void setColorName(String colorName) {
		this.colorName = colorName;
	}

}
