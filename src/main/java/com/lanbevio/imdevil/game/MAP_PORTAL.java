/*
 * List entry for a portal: its position, target map and index, and its own index.
 */
package com.lanbevio.imdevil.game;

class MAP_PORTAL extends ArrayList_AppendData
{
    int		nX;
    int		nY;
    short		nPortalMap;
    short		nPortalMapIndex;
    short		nMyIndex;
}
