/*
 * Sprite collision box: an HU_RECT area paired with an attack value.
 */
package com.lanbevio.imdevil.game;

class WOOKSPR_COLLISIONBOX {
	HU_RECT				rectCollisionBox	= new HU_RECT();
	short				nAtt;
}
