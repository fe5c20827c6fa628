/*
 * Captures what the LogInterceptor logger writes during service calls and checks that each call
 * logs a before line, a timing line and an after line.
 */
package com.fenridex.aop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.fenridex.ContextTestBase;
import com.fenridex.service.finance.initcfg.AccountSetMgrService;
import com.fenridex.service.finance.initcfg.ActrateMgrService;

import java.io.StringWriter;

import org.apache.log4j.Logger;
import org.apache.log4j.PatternLayout;
import org.apache.log4j.WriterAppender;
import org.junit.Test;
import org.operamasks.org.json.simple.JSONArray;

public class LogInterceptorTest extends ContextTestBase {

	/**
	 * Attaches a message-only appender for the duration of call and removes it in finally, so
	 * later tests do not write into a stale writer; returns all text captured meanwhile.
	 */
	private String logged(Runnable call) {
		StringWriter out = new StringWriter();
		WriterAppender appender = new WriterAppender(new PatternLayout("%m%n"), out);
		Logger logger = Logger.getLogger(LogInterceptor.class);
		logger.addAppender(appender);
		try {
			call.run();
		} finally {
			logger.removeAppender(appender);
		}
		return out.toString();
	}

	@Test
	public void logsBeforeAndAfterEveryServiceCallAndTimesIt() {
		final ActrateMgrService rates = bean("actrateMgrService");
		final String[] result = new String[1];
		String log = logged(new Runnable() {
			public void run() {
				result[0] = rates.getNewRateString(new JSONArray());
			}
		});
		// An empty JSONArray gives an empty string.
		assertEquals("", result[0]);
		String name = ActrateMgrService.class.getName() + ":getNewRateString";
		// (?s) lets .* cross lines; the pattern needs a line ending ":<class>:getNewRateString
		// before", then "Time <class>:getNewRateString:<digits>", then a final line ending "
		// after".
		assertTrue(log, log.matches("(?s).*:" + name + " before\n.*Time " + name + ":\\d+\n.*:" + name + " after\n"));

		final AccountSetMgrService sets = bean("accountSetMgrService");
		log = logged(new Runnable() {
			public void run() {
				// -1L is passed only to produce log lines; the assertions look at the log, not at
				// any data change.
				sets.removeDatedel(-1L);
			}
		});
		assertTrue(log, log.contains("Time " + AccountSetMgrService.class.getName() + ":removeDatedel:"));
		assertTrue(log, log.contains(":removeDatedel before") && log.contains(":removeDatedel after"));
	}
}
