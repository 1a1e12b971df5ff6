/*
 * List item holding a subscript number, a parameter count, an int parameter array and a string;
 * init resets them all.
 */
package com.lanbevio.imdevil.game;

class Command extends ArrayList_AppendData {
	int m_SubScript;
	int m_ParameterNumber;
	int m_pParameterID[];
	String m_pStringID;
	void init() {
		m_SubScript = 0;
		m_ParameterNumber = 0;
		m_pParameterID = null;
		m_pStringID = null;
	}
}
