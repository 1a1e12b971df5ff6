/*
 * Fixed-point math helpers where 256 stands for 1.0 and a full turn of angle is 256 units.
 * WookMath_Sin reads a half-wave table and mirrors it for the second half, WookMath_Cos shifts the
 * angle by a quarter turn, and WookMath_sqrt, WookMath_Mul and WookMath_Div keep results in the
 * same 256 scale.
 */
package com.lanbevio.imdevil.game;

public class WookMathF {
	public final int WOOKMATH_MAX_VALUE = 8388607;
	public final int WOOKMATH_MIN_VALUE = -8388607;
	/**
	 * 128 is half of the 256-unit turn that WookMath_Sin wraps on.
	 */
	public final int WOOKMATH_PI = 128;
	public final int WOOKMATH_GRAVITY = 25470;
	public final int WOOKMATH_NAN = Integer.MAX_VALUE;
	public final int[] g_WookMath_Sin = new int[] {
		0,
		6,
		12,
		18,
		25,
		31,
		37,
		43,
		49,
		56,
		62,
		68,
		74,
		80,
		86,
		92,
		97,
		103,
		109,
		115,
		120,
		126,
		131,
		136,
		142,
		147,
		152,
		157,
		162,
		167,
		171,
		176,
		181,
		185,
		189,
		193,
		197,
		201,
		205,
		209,
		212,
		216,
		219,
		222,
		225,
		228,
		231,
		234,
		236,
		238,
		241,
		243,
		244,
		246,
		248,
		249,
		251,
		252,
		253,
		254,
		254,
		255,
		255,
		255,
		255,
		255,
		255,
		255,
		254,
		254,
		253,
		252,
		251,
		249,
		248,
		246,
		244,
		243,
		241,
		238,
		236,
		234,
		231,
		228,
		225,
		222,
		219,
		216,
		212,
		209,
		205,
		201,
		197,
		193,
		189,
		185,
		181,
		176,
		171,
		167,
		162,
		157,
		152,
		147,
		142,
		136,
		131,
		126,
		120,
		115,
		109,
		103,
		97,
		92,
		86,
		80,
		74,
		68,
		62,
		56,
		49,
		43,
		37,
		31,
		25,
		18,
		12,
		6,
		0
	};
	
	// angle unit: 256 per full turn, result scaled by 256
	public int WookMath_Sin(int x) {
        // Masking wraps any angle, negative too, into 0..255; for example -64 becomes 192.
        int sin_index = x & 255;
        // Angles above 128 mirror the first half with a minus sign, so 192 gives 192 & 127 = 64
        // and returns -255.
        if (sin_index > 128) {
            return -this.g_WookMath_Sin[sin_index & 127];
        }
        return this.g_WookMath_Sin[sin_index];
    }
	public int WookMath_Cos(int x){
		// A quarter turn is 64 units, so x = 0 reads sin(64) = 255.
		return WookMath_Sin(64-x);
	}
	
	public int WookMath_sqrt(int num, int max_Loop, int cur_value)
	{	
		int pre_value;	

		if(num > 0)
		{
			pre_value = cur_value;		

			for(int loop=0; loop < max_Loop; loop++)
			{
				// Newton step toward sqrt(num * 256), which is the square root in 256 scale; num =
				// 1024 (4.0) from a guess of 256 goes 640, 524, 512, then repeats 512 (2.0) and
				// returns.
				cur_value = ((num << 8) / cur_value + cur_value) >> 1;
				if(pre_value == cur_value)
				{
					return cur_value;
				}
				
				pre_value = cur_value;
			}		
		}
		else
		{
			// Zero or negative input skips the loop and gives 0.
			cur_value = 0;//이 값은 0 밖에 되지 않는다
		}	

		// Reached when max_Loop steps pass without two equal estimates; the last estimate is
		// returned.
		return cur_value;
	}	
	
	public int WookMath_Mul(int x, int y) {
        // The raw product must fit in an int before the shift; 512 * 384 >> 8 gives 768, that is
        // 2.0 * 1.5 = 3.0.
        return (x * y) >> 8;
    }
	
	public int WookMath_Div(int x, int y) {
		// 768 / 512 gives (768 << 8) / 512 = 384, that is 1.5; y = 0 throws ArithmeticException.
		return (x << 8) / y;
	}
}
