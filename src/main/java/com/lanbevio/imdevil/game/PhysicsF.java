/*
 * Integer ballistic motion applied in place to PHYSICS records. Physics_Init launches a body with
 * a horizontal step, a jump coefficient and a per-step change to yif. Physics_Fall_Init starts a
 * drop instead. Physics_Move turns each step's change in yif into a vertical displacement.
 * Physics_AddFriction either relaunches the body with less energy or flips its horizontal
 * direction, then stops it once both the step and the coefficient fall below 4.
 */
package com.lanbevio.imdevil.game;

public class PhysicsF
{
	//=======================================================================================
	//定义变量
	//=======================================================================================
	private cGameCanvas g_MainCanvas;
	
	//=======================================================================================
	//构造与析构
	//=======================================================================================
	public PhysicsF( )
	{
		g_MainCanvas = cGameCanvas.g_MainCanvas;
	}
	
	public final int _PHYSICS_GRAVITY = 700;		// default gravity

	public final int _PHYSICS_STATE_NORMAL = 0;
	public final int _PHYSICS_STATE_UP = 1;
	public final int _PHYSICS_STATE_DOWN = 2;

	public final int _PHYSICS_FRICTION_H = 0;		// horizontal friction
	public final int _PHYSICS_FRICTION_V = 1;		// vertical friction

	//=======================================================================================
	//操作数据的默认值
	//=======================================================================================
	public final int default_cy_jump = 0;
	public final int default_kinetic_energy = 65536;
	public static final int default_velocity = 256;
	public final int velocity_regulator = 64;

	//=======================================================================================
	//初始化
	//=======================================================================================
	public void Physics_Init( PHYSICS pPhysics, int nWidth, int nHeight, int nVelocity )
	{
		// yif starts at -256 and grows by nVelocity on each Physics_Move, so the returned
		// displacement is negative until yif passes zero.
		pPhysics.xif = nWidth;
		pPhysics.char_jump = nHeight;
		pPhysics.nVelocity = nVelocity;
		//y轴的速度设为定速度
		pPhysics.yif = -default_velocity;
		pPhysics.oldxif = pPhysics.xif;
		pPhysics.oldyif = pPhysics.yif;
		pPhysics.isFloating = true;
		pPhysics.nState = _PHYSICS_STATE_UP;
	}

	public void Physics_Fall_Init( PHYSICS pPhysics )
	{
		//y轴的速度设为定速度
		pPhysics.yif = velocity_regulator;
		// Starts at yif 64, with step and coefficient also 64, so the first Physics_Move returns
		// 16 - 4 = 12. xif and nState keep their values.
		pPhysics.isFall =  true;
		pPhysics.isFloating = true;
		pPhysics.nVelocity = velocity_regulator;
		pPhysics.char_jump = velocity_regulator;
		pPhysics.oldxif = pPhysics.xif;
		pPhysics.oldyif = pPhysics.yif;
	}

	//摩擦力处理
	public boolean Physics_AddFriction( PHYSICS pPhysics, int nFrictionDir )
	{
		boolean bResult = true;

		switch ( nFrictionDir )
		{
		// The horizontal case relaunches with a third of the step and coefficient and double the
		// rate. Example: 30/15/128 becomes 10/5/256, then 3/1/512, which passes the stop test
		// below.
		case _PHYSICS_FRICTION_H: Physics_Init( pPhysics, ( pPhysics.xif / 3 ), ( pPhysics.char_jump / 3 ), ( pPhysics.nVelocity << 1 ) ); break;
		case _PHYSICS_FRICTION_V: pPhysics.xif = -pPhysics.xif; break;
		}

		// Stop test. Any other nFrictionDir skips both cases and runs only this test. When the
		// body stops, char_jump keeps its value.
		if (  g_MainCanvas.ABS( pPhysics.xif ) < 4 && g_MainCanvas.ABS( pPhysics.char_jump ) < 4 )
		{
			pPhysics.isFloating = false;
			pPhysics.xif = 0;
			pPhysics.yif = 0;
		}
		else
		{
			pPhysics.isFloating = true;
			bResult = false;
		}

		return bResult;
	}

	public boolean Physics_IsFall( PHYSICS pPhysics )
	{
		return pPhysics.isFall;
	}

	public int Physics_Move( PHYSICS pPhysics )
	{
		int result_yif;
		int result_oldyif;
		int result_cy_jump;
		
		// Displacement = (yif after² - yif before²) * char_jump / 65536, with each term truncated
		// separately. Example: yif -256, nVelocity 42 and char_jump 100 give 69 - 100 = -31.
		result_cy_jump = pPhysics.char_jump + default_cy_jump;
		result_oldyif = pPhysics.yif * pPhysics.yif;
		pPhysics.yif += pPhysics.nVelocity;
		result_yif = pPhysics.yif * pPhysics.yif;

		result_oldyif = (result_oldyif * result_cy_jump) / default_kinetic_energy;
		result_yif = (result_yif * result_cy_jump) / default_kinetic_energy;
		
		return ( result_yif - result_oldyif );
	}
}
