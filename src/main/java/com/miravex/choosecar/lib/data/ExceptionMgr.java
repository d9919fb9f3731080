/*
 * Checked exception that tags a failure with one of four integer categories (network, JSON,
 * database, server), read back through getExceptType; every constructor sets the category, with an
 * optional message or cause.
 */
package com.miravex.choosecar.lib.data;

public class ExceptionMgr extends Exception {
	
	public static final int NETWORK_ERROR = 1;
	public static final int JSON_ERROR = 2;
	public static final int DB_ERROR = 3;
	public static final int SERVER_ERROR = 4;
	
	private int mExceptType = 0;
    
    public ExceptionMgr(int type) {
        super();
        mExceptType = type;
    }
    
    public ExceptionMgr(int type, String detailMessage) {
        super(detailMessage);
        mExceptType = type;
    }
    
    public ExceptionMgr(int type, Throwable throwable) {
        super(throwable);
        mExceptType = type;
    }
    
    public int getExceptType() {
        return mExceptType;
    }
}
