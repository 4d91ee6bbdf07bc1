// Stand-in for the jc.sky framework, written from the app's calls.
package jc.sky;

import java.io.PrintWriter;
import java.io.StringWriter;

import jc.sky.common.model.SKYExceptionData;

/** Uncaught-exception handler base: fills mExceptionData; subclasses report it. */
public class SKYHandler implements Thread.UncaughtExceptionHandler {
    protected SKYExceptionData mExceptionData;

    @Override
    public void uncaughtException(Thread t, Throwable e) {
        StringWriter trace = new StringWriter();
        e.printStackTrace(new PrintWriter(trace));
        mExceptionData = new SKYExceptionData(e.getClass().getName(), trace.toString());
    }
}
