/*
 * Telegram payload giving a move speed and a direction flag.
 */
package com.lanbevio.imdevil.game;

class TELEGRAM_PUSH extends TELEGRAM_EXTRAINFO{
    byte nMoveSpeed;
	boolean bPushDir;
}
