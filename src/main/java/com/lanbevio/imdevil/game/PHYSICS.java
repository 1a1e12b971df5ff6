/*
 * Mutable motion state that PhysicsF's methods set, advance and test in place.
 */
package com.lanbevio.imdevil.game;

class PHYSICS
{
	int xif;
	int yif;
	int char_jump;	//斜率
	boolean isFall;
	boolean isFloating;
	int nVelocity;
	int oldxif;
	int oldyif;
	boolean isJump;
	byte nState;
};
