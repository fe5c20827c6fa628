/*
 * Builds the Spring context from applicationContext.xml and puts the same instance into the static
 * applicationContext fields of both ApplicationUtilBase and AppUtilBase. Static bean lookups such
 * as ConfigUtils depend on these fields being set, so this step must run first.
 */
package com.fenridex;

import com.fenridex.util.AppUtilBase;
import com.fenridex.util.ApplicationUtilBase;

import org.apache.log4j.Logger;
import org.springframework.context.ApplicationContext;
import org.springframework.context.support.ClassPathXmlApplicationContext;

/**
 * 后台启动: 加载Spring容器, 定时任务使其保持运行
 */
public class Main {

	private static final Logger logger = Logger.getLogger(Main.class);

	public static void main(String[] args) {
		ApplicationContext context = new ClassPathXmlApplicationContext("applicationContext.xml");
		ApplicationUtilBase.applicationContext = context;
		AppUtilBase.applicationContext = context;
		logger.info("fenridex finance back end started");
	}
}
