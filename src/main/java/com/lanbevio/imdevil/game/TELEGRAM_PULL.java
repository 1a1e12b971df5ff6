/*
 * Telegram payload giving a move speed and a direction flag.
 */
package com.lanbevio.imdevil.game;

class TELEGRAM_PULL extends TELEGRAM_EXTRAINFO{
    byte nMoveSpeed;
	boolean bPushDir;
}
