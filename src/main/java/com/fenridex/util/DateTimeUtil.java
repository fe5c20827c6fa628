/*
 * Formats dates as "yyyy-MM-dd HH:mm:ss" in a chosen time zone, builds first-day and last-day
 * strings for month ranges, and counts weeks in a year. The formatting and month methods each
 * create their own SimpleDateFormat and Calendar. Their only shared input is the JVM default time
 * zone, which setCNTimeZone replaces and which Calendar.getInstance and zone-less formatters read.
 * A month's last day is found by moving to day 1 of the next month and stepping back one day.
 */
package com.fenridex.util;

import java.text.Format;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

import org.apache.commons.lang.StringUtils;

public class DateTimeUtil {

	private static Format dateFormat=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

   //遍历系统属性
   public static void printSysProperties(){
	   for(Iterator it=System.getProperties().keySet().iterator();it.hasNext();){
		    String key=(String)it.next(); 
	   }
   }

	/**
	 * Offsets from -12 to 13 hours are kept and anything else becomes 0. For example, 8 becomes
	 * 28800000 ms; the first ID with that raw offset only names a SimpleTimeZone fixed at that
	 * offset with no daylight rule. If no ID matches, the default zone is used.
	 */
	public String getFormatedDateString(int timezoneOffset, Date date) {
		 if(timezoneOffset<=13 && timezoneOffset>=-12){
				
			}else{
				timezoneOffset = 0;
			}
			String[] availableIDs = TimeZone.getAvailableIDs(timezoneOffset * 60 * 60 * 1000);
			TimeZone customTimeZone = null;
			if (availableIDs.length == 0) {
				//没有匹配该偏移量的时区，采用默认时区
				customTimeZone=TimeZone.getDefault();
			}
			else {
				customTimeZone =new SimpleTimeZone(timezoneOffset * 60 * 60 * 1000,availableIDs[0]);
			}
			SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			dateFormat.setTimeZone(customTimeZone);
			 return dateFormat.format(date);
	}
	/**
	 * A null or empty zoneId selects the default zone; TimeZone.getTimeZone falls back to GMT for
	 * an ID it does not recognise.
	 */
	public static String getFormatedDateString(String zoneId, Date date) {
		TimeZone customTimeZone =null;
		if(StringUtils.isEmpty(zoneId)){
			customTimeZone =TimeZone.getDefault();
		}else{
			customTimeZone =TimeZone.getTimeZone(zoneId);
		}
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		dateFormat.setTimeZone(customTimeZone);
		return dateFormat.format(date);
	}

	/**
	 * Changes the default for the whole JVM, so later Calendar.getInstance calls and formatters
	 * without an explicit zone follow it.
	 */
	public static void setCNTimeZone(){
		TimeZone.setDefault(TimeZone.getTimeZone("GMT+8"));
	}


	/**
	 * Returns "first" and "last" for the month before date. For example, 2016-09-02 steps to
	 * 2016-08-02 and gives "2016-08-01 00:00:00"; moving forward to 2016-09-01 and back one day
	 * gives "2016-08-31 23:59:59".
	 */
	public static Map<String, String> getFirstday_Lastday_Month(Date date) {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd"); 
		
	    Calendar calendar = Calendar.getInstance();
	    calendar.setTime(date);
	    //把日期设置为上个月第一天 
	    calendar.add(Calendar.MONTH, -1);
	    Date theDate = calendar.getTime(); 
	    // The cast assumes the default locale yields a GregorianCalendar.
	    GregorianCalendar gcLast = (GregorianCalendar) Calendar.getInstance();
	    gcLast.setTime(theDate);
	    gcLast.set(Calendar.DAY_OF_MONTH, 1);
	    String day_first = sdf.format(gcLast.getTime());
	    //补上时分秒
	    String firstDay = new StringBuffer().append(day_first).append(" 00:00:00").toString();

	    //把日期设置为上个月最后一天 
	    calendar.add(Calendar.MONTH, 1);
	    calendar.set(Calendar.DATE, 1);
	    calendar.add(Calendar.DATE, -1);
	    String day_last = sdf.format(calendar.getTime());
	    //补上时分秒
	    String lastDay = new StringBuffer().append(day_last).append(" 23:59:59").toString();

	    Map map =new HashMap();
	    map.put("first", firstDay);
	    map.put("last", lastDay);
	    return map;
	}
	
	/**
	 * Works from the current time and returns dates without a time part; on 2016-09-02 it gives
	 * first "2016-07-01" and last "2016-09-30", covering three whole months.
	 */
	public static Map<String, String> getFirstday_Lastday_3Month(){
	 SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd"); 
		
	    Calendar calendar = Calendar.getInstance();
	    calendar.setTime(calendar.getTime());
	    //把日期设置为两个月前的第一天 
	    calendar.add(Calendar.MONTH, -2);
	    Date theDate = calendar.getTime(); 
	    GregorianCalendar gcLast = (GregorianCalendar) Calendar.getInstance();
	    gcLast.setTime(theDate);
	    gcLast.set(Calendar.DAY_OF_MONTH, 1);
	    String day_first = sdf.format(gcLast.getTime());
	    String firstDay = new StringBuffer().append(day_first).toString();
	    
	    Calendar calendarLast = Calendar.getInstance();
	    //把日期设置为当月最后一天 
	    calendarLast.add(Calendar.MONTH, 1);
	    calendarLast.set(Calendar.DATE, 1);
	    calendarLast.add(Calendar.DATE, -1);
	    String day_last = sdf.format(calendarLast.getTime());
	    String lastDay = new StringBuffer().append(day_last).toString();

	    Map map =new HashMap();
	    map.put("first", firstDay);
	    map.put("last", lastDay);
	    return map;
	}
	
	/**
	 * First day of the current month with "00:00:00" appended.
	 */
	public static String getFirstDay() {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd"); 
		
	    GregorianCalendar gcLast = (GregorianCalendar) Calendar.getInstance();
	    Calendar calendar = Calendar.getInstance();
	    Date theDate = calendar.getTime(); 
	    gcLast.setTime(theDate);
	    gcLast.set(Calendar.DAY_OF_MONTH, 1);
	    String day_first = sdf.format(gcLast.getTime());
	    //补上时分秒
	    String firstDay = new StringBuffer().append(day_first).append(" 00:00:00").toString();
	    return firstDay;
	}
	
	/**
	 * In February 2016 this yields "2016-02-29 23:59:59", because 1 March minus one day lands on
	 * the leap day.
	 */
	public static String getLastDay() {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd"); 
		
	    Calendar calendar = Calendar.getInstance();
		//把日期设置为当月最后一天
	    calendar.add(Calendar.MONTH, 1);
	    calendar.set(Calendar.DATE, 1);
	    calendar.add(Calendar.DATE, -1);
	    String day_last = sdf.format(calendar.getTime());
	    //补上时分秒
	    String lastDay = new StringBuffer().append(day_last).append(" 23:59:59").toString();
		return lastDay;
	}
	
	
	
	public static void main(String[] args) throws ParseException {
		SimpleDateFormat sdf  = new SimpleDateFormat("yyyy-MM-dd");
		Date date = sdf.parse("2016-09-02");
		// The printed range is computed from the current time.
		Map<String, String> firstday_Lastday_3Month = getFirstday_Lastday_3Month();
		String onemonth_first = firstday_Lastday_3Month.get("first");
		String onemonth_last = firstday_Lastday_3Month.get("last");
	    System.out.println("一个月前第一天："+onemonth_first);
	    System.out.println("一个月前最后一天："+onemonth_last);
		
	}
	
	/**
	 * 返回输入年份的周数
	 * @param year
	 * @return
	 */
	public static int getWeeks(int year){
		int d = 365;
		// Gregorian leap rule: 2000 is a leap year, 1900 is not.
		if(year % 400 == 0 || (year % 4 == 0 && year % 100 != 0)){
		    d = 366;
		}
		// Rounds days/7 up: 365 gives 52 remainder 1 and 366 gives 52 remainder 2, so the result
		// is 53 in both cases.
		int j = d%7;
		int f = d/7;
		return j>0?++f:f;
	}
   
}
