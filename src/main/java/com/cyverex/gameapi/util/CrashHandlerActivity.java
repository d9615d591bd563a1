/*
 * Application subclass that installs a process-wide uncaught exception handler on creation. The
 * handler ends the process for any non-null throwable. A null throwable goes to the previous
 * default handler if one existed, and otherwise also ends the process.
 */
package com.cyverex.gameapi.util;

import android.app.Application;

public class CrashHandlerActivity extends Application{
	
	@Override
	public void onCreate() {
		CrashHandler crashHandler = new CrashHandler();
        crashHandler.init();
	}

	private class CrashHandler implements Thread.UncaughtExceptionHandler 
    {
		
        private Thread.UncaughtExceptionHandler defaultHandler;
        
        public void init() 
        {
            // The previous default must be read before this handler replaces it; otherwise
            // getDefaultUncaughtExceptionHandler would return this handler, and delegation would
            // call itself.
            defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
            Thread.setDefaultUncaughtExceptionHandler(this);
        }
      
        /**
         * 当有未处理直接的异常的时候，程序会调用这个函数
         */
        @Override
        public void uncaughtException(Thread thread, Throwable throwable) 
        {
            if (!handleException(throwable) && defaultHandler != null) 
            {
                defaultHandler.uncaughtException(thread, throwable);
            } 
            else 
            {
                android.os.Process.killProcess(android.os.Process.myPid());
                System.exit(1);
            }
        }
      
        private Boolean handleException(Throwable throwable) 
        {

            if (throwable == null) 
            {
                return false;
            }

            return true;
        }
        
    }
}
