/*
 * One tutorial entry: a name and the text string that TutorialF loads into it.
 */
package com.lanbevio.imdevil.game;

class TUTORIAL_DATA {
	String cName;
	String nTextMemId;
	
	TUTORIAL_DATA() {
		cName = null;		
	}
}
