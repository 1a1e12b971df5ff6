/*
 * Empty abstract base for per-type entity records, letting ENTITY refer to any of them.
 */
package com.lanbevio.imdevil.game;

abstract class ENTITY_EXTRA_DATA
{
}
