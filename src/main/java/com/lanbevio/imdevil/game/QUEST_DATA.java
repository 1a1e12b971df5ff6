/*
 * Name and text strings for one quest, filled by QuestF.Quest_Data_Load.
 */
package com.lanbevio.imdevil.game;

class QUEST_DATA
{
	String nTextMemId;
	String cName;
}
