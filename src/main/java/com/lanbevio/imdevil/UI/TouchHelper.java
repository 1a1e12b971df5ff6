/*
 * Callback set: cancel or confirm with an integer result, plus a pick-up event.
 */
package com.lanbevio.imdevil.UI;

public interface TouchHelper{
	void OnCancel(int nResult);
	void OnOk(int nResult);
	void OnPickUp();
}
