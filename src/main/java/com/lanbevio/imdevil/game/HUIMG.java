/*
 * Holds one image object and its width and height.
 */
package com.lanbevio.imdevil.game;

import com.lanbevio.imdevil_cn_A.Image;

class 	HUIMG{
	 Image ImageObject;
	int	w, h;
	
	void	init(){
		ImageObject = null;
	}	
	
}
