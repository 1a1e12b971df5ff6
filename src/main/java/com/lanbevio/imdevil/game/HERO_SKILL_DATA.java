/*
 * Plain record in which nAtt, nPer, nCool, nMp and nTime each hold three entries.
 */
package com.lanbevio.imdevil.game;

class HERO_SKILL_DATA
{
  short nKind;
  short[] nAtt = new short[3];
  short[] nPer = new short[3];
  int[] nCool = new int[3];
  int[] nMp = new int[3];
  int[] nTime = new int[3];
  String cName;
  String nErrorMemId;
  boolean isJumpingSkill;
  byte nSkillAddFrame;
  String nTextMemId;
}
