package com.exchange.Controller;

/**
 * Stand-in for the exchange-banner SDK's data callback.
 */
public interface ExchangeDataRequestListener {

	void dataReceived(int adcount);
}
