package com.exchange.Public;

/**
 * Stand-in for the exchange-banner SDK's settings.
 */
public class ExchangeConstants {

	public static boolean blur_switcher = false;
}
