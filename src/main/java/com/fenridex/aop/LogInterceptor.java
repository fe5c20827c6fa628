/*
 * Logs service-layer calls through AspectJ join points. before and after write a line with the
 * local time, the target class and the method name, and aroundMethod measures how long the advised
 * call takes. The three methods share only the logger and need no call order. Each reads the class
 * from the target object at call time, so the runtime class is logged rather than a declared
 * interface.
 */
package com.fenridex.aop;

import java.util.Calendar;
import java.util.Date;

import org.apache.log4j.Logger;
import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;

/**
 * 
 * 记录后台Service层调用日志记录
 * 
 */
public class LogInterceptor {

    /**
     * 日志记录
     * 
     */
    private Logger logger = Logger.getLogger(LogInterceptor.class);

    /**
     * Method before.
     * 
     * @param jp
     */
    public void before(JoinPoint jp) {
        String methodName = jp.getSignature().getName();
        String className = jp.getTarget().getClass().getName();
        logger.info(currentDate().toLocaleString() + ":" + className + ":"
                + methodName + " before");
    }

    /**
     * Method after.
     * 
     * @param jp
     */
    public void after(JoinPoint jp) {
        String methodName = jp.getSignature().getName();
        String className = jp.getTarget().getClass().getName();
        logger.info(currentDate().toLocaleString() + ":" + className + ":"
                + methodName + " after");
    }

    /**
     * Method aroundMethod.
     * 
     * @param pjp
     * @return the result of the advised method
     * @throws Throwable
     */
    public Object aroundMethod(ProceedingJoinPoint pjp) throws Throwable {
        String methodName = pjp.getSignature().getName();
        String className = pjp.getTarget().getClass().getName();

        // Times are taken right around proceed, so the logged figure is wall-clock milliseconds.
        // If proceed throws, nothing is logged and the exception passes through.
        Long begin = Calendar.getInstance().getTimeInMillis();
        Object result = pjp.proceed();
        Long end = Calendar.getInstance().getTimeInMillis();

        logger.info("Time " + className + ":" + methodName + ":" + (end - begin));
        return result;
    }

    private Date currentDate() {
        return Calendar.getInstance().getTime();
    }

}
