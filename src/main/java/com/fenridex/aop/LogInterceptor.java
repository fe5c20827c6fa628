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
        String string = jp.getTarget().getClass().getName();
        logger.info(currentDate().toLocaleString() + ":" + string + ":"
                + methodName + " before");
    }

    /**
     * Method after.
     * 
     * @param jp
     */
    public void after(JoinPoint jp) {
        String methodName = jp.getSignature().getName();
        String string = jp.getTarget().getClass().getName();
        logger.info(currentDate().toLocaleString() + ":" + string + ":"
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
        String string = pjp.getTarget().getClass().getName();

        Long l1 = Calendar.getInstance().getTimeInMillis();
        Object result = pjp.proceed();
        Long l2 = Calendar.getInstance().getTimeInMillis();

        logger.info("Time " + string + ":" + methodName + ":" + (l2 - l1));
        return result;
    }

    private Date currentDate() {
        return Calendar.getInstance().getTime();
    }

}
