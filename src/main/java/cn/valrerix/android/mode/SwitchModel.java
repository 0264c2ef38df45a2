package cn.valrerix.android.mode;

/**
 * A saved model of switches: its name and the date it was saved.
 */
public class SwitchModel {
	String name;
	String date;
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getDate() {
		return date;
	}
	public void setDate(String date) {
		this.date = date;
	}

}
