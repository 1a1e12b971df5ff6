/*
 * Holds a timing size and two time stamps, all of which start at zero.
 */
package com.lanbevio.imdevil.game;

class GAMETIME
{
	int				m_nTimeSize;
	long m_nTime00;
	long				m_nTime01;


	GAMETIME(){
	}
}
