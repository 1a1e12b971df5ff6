package com.alvelin;

/**
 * Stand-in for the ad SDK's settings holder. testMode picks the ad server: 0 production, 1 test
 * (the order of InitActivity's server spinner). The stand-in layout contacts neither.
 */
public class AlveLinManager
{
	public static int testMode = 0;
}
