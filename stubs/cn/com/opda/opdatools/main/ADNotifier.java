package cn.com.opda.opdatools.main;

/**
 * Stand-in for the maker's update and ad SDK's callback.
 */
public interface ADNotifier {

	void onShowAD(int i);
}
