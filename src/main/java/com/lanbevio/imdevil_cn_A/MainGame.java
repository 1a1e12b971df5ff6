/*
 * Splits the game's work into per-frame Update and Render, input callbacks, lifecycle and key
 * hooks, and sound control. The view can therefore drive any implementation through these calls
 * alone.
 */
package com.lanbevio.imdevil_cn_A;

/**
 * What Graphics asks of the game each frame and on each touch, pause and key. cGameCanvas
 * implements it.
 */
public interface MainGame
{
	public void Update();

	public void Render();

	/** Frame period in ms, read into MagicView.mMoveDelay every frame */
	public int GetGameSpeed();

	public void UpdateSound(int volume);

	public void OnBack();

	public void OnPause();

	public void OnResume();

	/** Coordinates are logical units (pixels divided by GlobalClass.cs) */
	public void pointerPressed(int x, int y);

	public void pointerReleased(int x, int y);

	public void pointerMove(int x, int y);

	public void StopAllSound();

	public void onMenu();
}
