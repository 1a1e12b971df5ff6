/*
 * Shared constants for the UI: workspace and game-area sizes, draw-effect ids, input-method key
 * codes, touch event ids and click thresholds. Classes reach them by implementing the interface or
 * by qualified name.
 */
package com.lanbevio.imdevil.UI;

public interface FinalMember {
 	//////////////////////////////////////基本显示部分
	public final static int WORKSPACEW = 1440;
	public final static int WORKSPACEH = 800;
	public final static int GAMESPACEW = 1120;
	public final static int GAMESPACEH = 800;
	public final static int EFFECT_NORMAL = 0;
	public final static int EFFECT_LIGHTING = 1;
	public final static int EFFECT_GRAY = 2;
	/**
	 * Interface fields are implicitly static and final, so this is a constant true even without
	 * the final keyword.
	 */
	public static boolean m_ShowCenter = true;
	//输入法接收按键的ASCII码
	public final static int VK_ENTER = 10;
	public final static int VK_BACK_SPACE = 8;
	//输入法软键盘响应的ASCII码
	public final static int KEY_LEFT = 37;
	public final static int KEY_UP = 38;
	public final static int KEY_RIGHT = 39;
	public final static int KEY_DOWN = 40;
	public final static int KEY_PAGEUP = 33;
	public final static int KEY_PAGEDOWN = 34;
	public final static int KEY_SHIFT = 16;
	public final static int KEY_HIDE = 72;
	public final static int KEY_NUM0 = 96;
	/**
	 * Numeric-keypad digits follow on from KEY_NUM0, so digit n is 96 + n; KEY_NUM7 is 103.
	 */
	public final static int KEY_NUM1 = 96 + 1;
	public final static int KEY_NUM2 = 96 + 2;
	public final static int KEY_NUM3 = 96 + 3;
	public final static int KEY_NUM4 = 96 + 4;
	public final static int KEY_NUM5 = 96 + 5;
	public final static int KEY_NUM6 = 96 + 6;
	public final static int KEY_NUM7 = 96 + 7;
	public final static int KEY_NUM8 = 96 + 8;
	public final static int KEY_NUM9 = 96 + 9;
	public final static int KEY_POINT = 110;
	
	
	
	/**
	 * Touch event kinds are numbered 1 to 5, and no two share a value.
	 */
	public final static int TOUCH_DOWN = 1;
	public final static int TOUCH_UP = 2;
	public final static int TOUCH_MOVE = 3;
	public final static int TOUCH_DRAG = 4;
	public final static int TOUCH_CLICK = 5;
	public final static int CLICKSIZE = 20;
	public final static int LONGCLICK = 750;
}
