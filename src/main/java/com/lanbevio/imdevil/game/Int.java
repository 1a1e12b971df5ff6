/*
 * Wraps one int so it can travel as TELEGRAM_EXTRAINFO data.
 */
package com.lanbevio.imdevil.game;

public class Int extends TELEGRAM_EXTRAINFO {
    public int value;
    public Int(int _v)
    {
        value=_v;
    }
};
