package com.exchange.Controller;

import android.content.Context;

/**
 * Stand-in for the exchange-banner SDK's data service: it fetches nothing and answers at once
 * with its one entry, the stand-in panel of ExchangeViewManager.
 */
public class ExchangeDataService {

	public static void requestDataAsyn(Context context, ExchangeDataRequestListener listener) {
		listener.dataReceived(1);
	}
}
