/*
 * Empty base type for telegram payloads; subclasses add the fields.
 */
package com.lanbevio.imdevil.game;

class TELEGRAM_EXTRAINFO {

}
