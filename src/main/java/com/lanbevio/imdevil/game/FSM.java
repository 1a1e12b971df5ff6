/*
 * Holds an owning entity and its global, previous and current state numbers.
 */
package com.lanbevio.imdevil.game;

class FSM {
	ENTITY nOwner;
	short nGlobalState, nPreviousState, nCurrentState;
}
