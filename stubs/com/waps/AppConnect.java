package com.waps;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the offer-wall / points service the game calls (getInstance, showOffers, getPoints,
 * spendPoints). There is no offer wall here and nothing is sent anywhere: the balance starts at 0
 * and is reported as it is, so the game's "insufficient points" paths run. Only a test's own call
 * to setBalanceForTest gives it a balance; spending takes from that balance.
 */
public class AppConnect
{
	/** The caller's points callback, told the balance after every getPoints and spendPoints. */
	public interface PointsNotifier
	{
		void onPoints(int total);
	}

	private static AppConnect instance;
	private int balance = 0;

	public static synchronized AppConnect getInstance(Context context)
	{
		if (instance == null)
			instance = new AppConnect();
		return instance;
	}

	/** No offer wall exists, so no points can be earned through it. */
	public void showOffers(Context context)
	{
		Log.d("AppConnect", "showOffers: no offer wall in this build");
	}

	public void getPoints(PointsNotifier notifier)
	{
		notifier.onPoints(balance);
	}

	/** Takes amount from the balance when it covers it; otherwise the balance stays as it was. */
	public void spendPoints(int amount, PointsNotifier notifier)
	{
		if (amount > 0 && amount <= balance)
			balance -= amount;
		notifier.onPoints(balance);
	}

	/** For tests only: the game never calls this, so a player's balance stays 0. */
	public void setBalanceForTest(int points)
	{
		balance = points;
	}
}
