package com.lanbevio.imdevil.game;

/**
 * Holds one ArrayList_AppendData reference, set by the constructor.
 */
class ArrayList_AppendData_Pointer {
	ArrayList_AppendData data;
	
	public ArrayList_AppendData_Pointer(ArrayList_AppendData _d) {
		data = _d;
	}
}
