/*
 * Builds sample accounting periods and exchange rates in memory, with no database access. It keeps
 * the latest lists in two fields and serves them whole or by page. The period list is refilled
 * only by initPreiod and findAllPeriod, so period paging and counts see whatever those left, while
 * getTotalCountXrate rebuilds the rate list on every call.
 */
package com.fenridex.service.finance.initcfg;

import com.fenridex.vo.Period;
import com.fenridex.vo.Xrate;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.springframework.stereotype.Component;

/**账期，汇率初始化
 * @ClassName: PeriodXrateService
 */
@Component
public class PeriodXrateService {

	/**
	 * These lists live on the component instance; each init call replaces their content.
	 */
	private List<Period> period = new ArrayList<Period>();
	private List<Xrate> xrate = new ArrayList<Xrate>();

	/**
	 * 账期初始化
	 */
	public List<Period> initPreiod() {
		period.clear();
		period.addAll(Arrays.asList(initPer(new Date())));
		return period;
	}

	public Period[] initPer(Date date) {
		Period[] periods = new Period[12];
		for (int month = 0; month < 12; month++) {
			periods[month] = new Period(month + 1, 2014, month + 1, new Date(),
					new Date());
		}
		return periods;
	}

	public List<Period> findAllPeriod() {
		initPreiod();
		return period;
	}

	public List<Period> getPageDataPeriod(int start, int limit) {
		List<Period> pageData = new ArrayList<Period>();
		int k = 0;
		// At most limit entries are copied from index start on: with 12 periods, start 10 and
		// limit 5 yield indexes 10 and 11, and a start past the end yields an empty list.
		while (k < limit && start < getTotalCountPeroid()) {
			pageData.add(this.period.get(start++));
			k++;
		}
		return pageData;
	}

	public int getTotalCountPeroid() {
		return period.size();
	}

	/**
	 * 汇率初始化
	 */
	public List<Xrate> initXrate() {
		xrate.clear();
		xrate.addAll(Arrays.asList(initXra()));
		return xrate;
	}

	public Xrate[] initXra() {
		Xrate[] xrates = new Xrate[12];
		int k = 0;
		// The inner loop writes the same slot three times, so each month keeps only its last
		// Xrate, whose first argument is 3*month+2: 2 for month 0 and 35 for month 11.
		for (int month = 0; month < 12; month++) {
			for (int i = 0; i < 3; i++) {
				xrates[month] = new Xrate(k, month + 1, "USD", "*",
						Double.valueOf(month));
				k++;
			}
		}
		return xrates;
	}

	public List<Xrate> findAllXrate() {
		initXrate();
		return xrate;
	}

	public List<Xrate> getPageDataXrate(int start, int limit) {
		List<Xrate> pageData = new ArrayList<Xrate>();
		int k = 0;
		while (k < limit && start < getTotalCountXrate()) {
			pageData.add(this.xrate.get(start++));
			k++;
		}
		return pageData;
	}

	public int getTotalCountXrate() {
		initXrate();
		return xrate.size();
	}

	/**
	 * 根据账期
	 * 
	 * @param peroid
	 * @return
	 */

	public List<Xrate> findByPeroid(int peroid) {
		List<Xrate> result = new ArrayList<Xrate>();
		// Filters a freshly built array, leaving the xrate field untouched.
		for (Xrate x : initXra()) {
			if (x.getPeriodid() == peroid) {
				result.add(x);
			}
		}
		return result;
	}
}
