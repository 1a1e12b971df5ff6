/*
 * A timer task holding a URL, an action code and a validity flag. Running it prints the current
 * flag and code to standard output, and setValid can change the flag before it runs.
 */
package com.alvelin.task;

import java.util.TimerTask;

public class SendCountTask extends TimerTask {
	
	public static final int ACTION_COUNT_IMP = 1;
	public static final int ACTION_COUNT_CLICK = 17;
	private int actionCode = -1;
	
	private String url;
	boolean isValid;

	public SendCountTask(String url, int actionCode , boolean isValid){
		this.url = url;
		this.actionCode = actionCode;
		this.isValid = isValid;
	}
	public void setValid(boolean valid){
		isValid = valid;
	}
	public int getActionCode(){
		return actionCode;
	}
	@Override
	public void run() {
		System.out.println("This effect is " + isValid + " and action is --> "+actionCode);
	}

}
