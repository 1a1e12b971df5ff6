/*
 * Extra entity data with one visibility flag.
 */
package com.lanbevio.imdevil.game;

class MINE extends ENTITY_EXTRA_DATA
{
    boolean		isShow;
};
