package com.lanbevio.imdevil_cn_A;

/**
 * Font handle of the Java ME style drawing interface. Graphics draws every string with its one
 * paint, so a font carries nothing.
 */
public class Font
{
}
