/*
 * Telegram payload carrying hit size, velocity, HP damage and collision attribute.
 */
package com.lanbevio.imdevil.game;

class TELEGRAM_DAMEGE extends TELEGRAM_EXTRAINFO {
	int nHeight;
	int nWidth;
	int nVelocity;
	int nDemegeHP; 
	short nCollisionAtt;
}
