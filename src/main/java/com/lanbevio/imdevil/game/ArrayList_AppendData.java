package com.lanbevio.imdevil.game;

/**
 * Empty abstract base for values stored in ArrayList nodes, extended by Command and ENTITY.
 */
abstract class ArrayList_AppendData
{
}
