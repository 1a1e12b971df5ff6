/*
 * Keeps five state slots and three begin flags. SET_STATE overwrites only the slots given
 * non-negative values and raises the flag for each of the first three it sets.
 */
package com.lanbevio.imdevil.UI;

import android.util.Log;

public class UI_FSM {
	public int[] STATE =new int[5];
	public boolean[] BeginState =new boolean[3];
	public void SET_STATE(int a,int b,int c,int d, int e) {
		if(a >= 0){
	        // The short cast wraps values above 32767; for example, 40000 is stored as -25536.
	        STATE[0] = (short)a;
	        BeginState[0] = true;
		}
		if(b >= 0){
	        STATE[1] = (short)b;
	        BeginState[1] = true;
		}
		if(c >= 0){
	        STATE[2] = (short)c;
	        BeginState[2] = true;
		}
		if(d >= 0){
	        STATE[3] = (short)d;
		}
		if(e >= 0){
	        STATE[4] = (short)e;
		}
		Log.d("SET_STATE","a "+a+"b "+b+"c "+c+"d "+d+"e "+e);
    }
}
