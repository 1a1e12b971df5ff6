/*
 * Builds and delivers messages between entities. MessageType_SetDamegeMsg fills a damage payload
 * from a fixed table keyed by collision attribute. MessageDispatcher_DispatchMsg wraps sender,
 * receiver, message code and payload in a new TELEGRAM through Telegram_Set and hands it straight
 * to EntityF.Entity_OnMessage. The canvas reference is taken when the object is constructed, but
 * the entity manager is fetched only in init. So init must run after the canvas holds its
 * g_Entity, and before any dispatch.
 */
package com.lanbevio.imdevil.game;

public class MessageF
{
	//=======================================================================================
	//定义变量
	//=======================================================================================
	private cGameCanvas g_MainCanvas = cGameCanvas.g_MainCanvas;
	private EntityF g_Entity;
	
	//=======================================================================================
	//构造与析构
	//=======================================================================================
	public void init( )
	{
		g_Entity = g_MainCanvas.g_Entity;
	}

	/**
	 * Message codes 0 to 14, meant for the nMsg argument of MessageDispatcher_DispatchMsg.
	 */
	public static final int _MESSAGE_TYPE_ATTACK = 0;
	public static final int _MESSAGE_TYPE_KEYCTR = 1;
	public static final int _MESSAGE_TYPE_KEYREPEAT = 2;
	public static final int _MESSAGE_TYPE_MOVE = 3;
	public static final int _MESSAGE_TYPE_ARRIVE = 4;
	public static final int _MESSAGE_TYPE_PUSH = 5;
	public static final int _MESSAGE_TYPE_CONTROL = 6;
	public static final int _MESSAGE_TYPE_PULL = 7;
	public static final int _MESSAGE_TYPE_ATTACK_DIE = 8;
	public static final int _MESSAGE_TYPE_KEYUP = 9;
	public static final int _MESSAGE_TYPE_GRIP = 10;
	public static final int _MESSAGE_TYPE_WATER = 11;
	public static final int _MESSAGE_TYPE_SETACTION = 12;
	public static final int _MESSAGE_TYPE_ATTACK_ALRAM = 13;
	public static final int _MESSAGE_TYPE_ATTACK_BUFF = 14;
	
	//=======================================================================================
	//SetDamege
	//=======================================================================================
	public void MessageType_SetDamegeMsg( TELEGRAM_DAMEGE pDamege, int nCollisionAtt, int nDemegeHP, boolean isRight )
	{
		// Attributes without a case get zero width, height and velocity. Example: attribute 11
		// with isRight false gives width -30, height 15 and velocity 128.
		switch ( nCollisionAtt )
		{
		case 10: pDamege.nWidth = 4; pDamege.nHeight = 5; pDamege.nVelocity = 256; break;
		case 11: pDamege.nWidth = 30; pDamege.nHeight = 15; pDamege.nVelocity = 128;break;
		case 12: pDamege.nWidth = 0; pDamege.nHeight = 100; pDamege.nVelocity = 42;break;
		case 19: pDamege.nWidth = 10; pDamege.nHeight = 30; pDamege.nVelocity = 64;break;
		default: pDamege.nWidth = 0; pDamege.nHeight = 0; pDamege.nVelocity = 0;
		}
		
		// The attribute is narrowed to short, so values outside the short range are truncated.
		pDamege.nCollisionAtt = (short)nCollisionAtt;
		pDamege.nDemegeHP = nDemegeHP;
		
		// Only the width is mirrored for a left-facing hit; height and velocity keep their sign.
		if ( !isRight )
			pDamege.nWidth = -pDamege.nWidth;
	}
		
	//=======================================================================================
	//散发
	//=======================================================================================
	public boolean MessageDispatcher_DispatchMsg( ENTITY nSenderMemID, ENTITY nReceiverMemID, int nMsg, TELEGRAM_EXTRAINFO pExtraInfo )
	{
		// Each call gets a fresh telegram object, but the payload is stored by reference and
		// shared with the caller.
		TELEGRAM stTelegram = new TELEGRAM( );
		
		//建立电报
		//指定散发时间为0立即散发
		Telegram_Set( stTelegram, 0, nSenderMemID, nReceiverMemID, nMsg, pExtraInfo );
		
		//接受散发信息
		return g_Entity.Entity_OnMessage( nReceiverMemID, stTelegram);
	}
	
	//=======================================================================================
	//电报设置
	//=======================================================================================
	public void Telegram_Set( TELEGRAM pTelegram, int nDispatchTime, ENTITY nSenderID, ENTITY nReceiverID, int nMsg, TELEGRAM_EXTRAINFO pExtraInfo )
	{
		// These are plain field assignments; nDispatchTime is stored, but nothing in this class
		// delays delivery.
		pTelegram.nDispatchTime = nDispatchTime;
		pTelegram.nSenderID = nSenderID;
		pTelegram.nReceiverID = nReceiverID;
		pTelegram.nMsg = nMsg;
		pTelegram.pExtraInfo = pExtraInfo;
	}
}
