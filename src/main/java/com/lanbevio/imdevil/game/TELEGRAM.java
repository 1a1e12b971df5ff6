/*
 * Message record: message code, dispatch time, sender, receiver and an optional payload.
 */
package com.lanbevio.imdevil.game;

class TELEGRAM {

    int nMsg;				
    int nDispatchTime;			

    ENTITY nSenderID;			
    ENTITY nReceiverID;			

    TELEGRAM_EXTRAINFO pExtraInfo;

}
