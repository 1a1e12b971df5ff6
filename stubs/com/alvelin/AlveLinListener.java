package com.alvelin;

/**
 * Stand-in for the ad SDK's listener interface: the callbacks Invoker implements to count ad
 * requests, impressions, clicks and failures.
 */
public interface AlveLinListener
{
	void onRequestAd();

	void onRealClickAd();

	void onReceiveAd();

	void onCloseMogoDialog();

	void onFailedReceiveAd();

	void onClickAd();

	void onCloseAd();
}
