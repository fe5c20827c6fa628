/*
 * Static helpers for a JSF web application. They resolve Spring beans from a shared static
 * context, find the web application folder, add months to today, and open browser windows by
 * sending generated JavaScript through Browser.execClientScript. They also stamp audit properties
 * on entities in AspectJ advice and read licence values from encrypted system settings. The
 * applicationContext field must be set before getBeanFromSpringIoc or checkSysModule is used, and
 * isReadOnlyDB makes each aop method throw before touching the entity. The two- and three-argument
 * openWindow calls delegate down to the form taking bRefresh and bChaos, which by default renames
 * the window and appends a random udid query parameter.
 */
package com.fenridex.util;

import com.hx.common.encrypt.Decrypt;
import com.fenridex.dao.DaoIbatisTemplate;
import com.fenridex.exception.ReadOnlyDBException;

import java.beans.BeanInfo;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.io.File;
import java.io.Serializable;
import java.lang.reflect.Method;
import java.net.URI;
import java.net.URL;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.UUID;

import javax.faces.application.Application;

import org.aspectj.lang.JoinPoint;
import org.operamasks.faces.user.util.Browser;
import org.springframework.context.ApplicationContext;

/***
 * 类名称:com.fenridex.util.ApplicationUtilBase <br>
 * 内容摘要:[内部包含了大量的工具函数,当你无法确定应该将你的函数放到那里去时
 *          请优先考虑放到此类中]
 * */
public abstract class ApplicationUtilBase implements Serializable {
	
	/***
	 * 获取是否使用调试模式
	 */
	public static boolean isDebug = false;
	
	/**
	 * 是否只读
	 */
	public static boolean isReadOnlyDB = false;

	
	/**
	 * 是否自动填充批次号
	 */
	public static boolean isAutoFillLs = false;
	
	/***
	 * Spring IOC容器ApplicationContext
	 * */
	public static ApplicationContext applicationContext;
	
	/**
	 * 使用IOC容器获取bean实例;<br>
	 * 要求:
	 * 1. 应用程序必须使用spring框架;<br>
	 * 2. 构建IOC容器ApplicationContext;<br>
	 * 3. 初始化全局对象applicationContext;<br>
	 * */
	public static Object getBeanFromSpringIoc(String service){
		// Looks up by bean name; throws NullPointerException while applicationContext is still
		// unset.
		return applicationContext.getBean(service);
	}

	
	/**
	 * 获得应用程序WEB路径
	 * @return	路径
	 * */
    public static String getWebApplicationPath() throws Exception{
		// The class-path root seen by the Application class's loader is turned into a File and
		// searched via FileOperationUtil for a folder named bin; the parent of that folder is
		// returned, and a null result becomes an exception naming the folder.
		URL url = Application.class.getResource("/");
		URI location = url.toURI();
		
		File f = new File(location);
		
		String bin = "bin";
		f = FileOperationUtil.findPathByFolderName(f.getPath(), bin, true);
		if(f==null) throw new Exception("Can not find folder:'" + bin + "'");
		return f.getParent();
	}

	/**
	 * 返回当前时间加上指定月数后的日期
	 * @param months
	 * @return 日期
	 *  */
	public static Date getDataAfterToday(int months){
		// Calendar month arithmetic keeps the time of day and clamps overflowing days, e.g. one
		// month after 31 January yields the last day of February; negative counts go back.
		GregorianCalendar calendar =  new GregorianCalendar();
		Date d = new Date();
		calendar.setTime(d);
		calendar.add(GregorianCalendar.MONTH , months);
		d = calendar.getTime();
		return d;
	}
	
	/***
	 * 打开新窗口
	 * @param windowName
	 * 			窗口名称
	 * @param url
	 * 			url地址
	 * */
	public static void openWindow(String windowName , String url){
		// Passes TRUE for bRefresh, so the windowName argument is always replaced by the current
		// time and each call opens a new window; bChaos then defaults to TRUE as well.
		openWindow(Boolean.TRUE, windowName, url);
	}
	
	/***
	 * 打开新窗口
	 * @param bRefresh
	 * 			是否总是以新的窗口名称打开
	 * @param windowName
	 * 			窗口名称
	 * @param url
	 * 			url地址
	 * */
	public static void openWindow(Boolean bRefresh, String windowName , String url){
		// Defaults bChaos to TRUE, so the url gains a random udid parameter.
		openWindow(bRefresh, windowName, url, Boolean.TRUE);
	}
	
	/***
	 * 打开新窗口
	 * @param bRefresh
	 * 			是否总是以新的窗口名称打开
	 * @param windowName
	 * 			窗口名称
	 * @param url
	 * 			url地址
	 * @param bChaos
	 * 			是否在url后追加随机参数
	 * */
	public static void openWindow(Boolean bRefresh, String windowName , String url, Boolean bChaos){
		if (StrUtils.isNull(url)) return;
		
		// Both Boolean flags are unboxed, so a null flag throws NullPointerException; the url is
		// extended before the window name is chosen.
		if(bChaos){
			url = chaosUrlArs(url);
		}
		
		if (StrUtils.isNull(windowName)) windowName = String.valueOf(System.currentTimeMillis());
		
		// A true bRefresh replaces any given name with the current millisecond time, so a supplied
		// name is honoured only when bRefresh is false.
		if(bRefresh) windowName = String.valueOf(System.currentTimeMillis());
		
		StringBuilder sb = new StringBuilder();
		sb.append("");
		sb.append("window.open('");
		sb.append(url);
		sb.append("','"+windowName+"',");
		// The height leaves 100 pixels of the available screen height free, computed in the
		// browser, and the status bar is enabled; no moveTo or focus call follows in this form.
		sb.append("'width='+screen.availWidth+',height='+(screen.availHeight-100)+'");
		sb.append(",");
		sb.append("top=0,left=0");
		sb.append(", toolbar=no, menubar=no, scrollbars=yes, resizable=yes, location=no, status=yes,fullscreen=no');");
		
		String script = sb.toString();
		Browser.execClientScript(script);
	}
	
	/**
	 * 在url后追加随机的udid参数
	 * */
	public static String chaosUrlArs(String uri){
		// The dashes are stripped, leaving 32 hex characters: page.jsf becomes page.jsf?udid=<32
		// hex> and page.jsf?id=5 becomes page.jsf?id=5&udid=<32 hex>. A '?' counts only at an
		// index above zero, so a url starting with '?' receives a second '?'.
		String udid = UUID.randomUUID().toString();
		
		String result = "";
		if(uri.indexOf("?")>0){
			result = uri + "&udid="+udid.replaceAll("-", "");
		}else{
			result = uri + "?udid="+udid.replaceAll("-", "");
		}
		
		return result;
	}
	
	/***
	 * 打开新窗口
	 * @param windowName
	 * 			窗口名称
	 * @param url
	 * 			url地址
	 * @param dzzurl
	 * 			窗口id
	 * */
	public static void openDzzWindow(String windowName , String url, String dzzurl){
		if (StrUtils.isNull(url)) return;
		
		// udid and ufid are each four UUIDs joined, so after removing the 16 dashes each parameter
		// carries 128 hex characters; they are appended with the same '?' or '&' rule as
		// chaosUrlArs.
		String udid = UUID.randomUUID().toString()+
				UUID.randomUUID().toString()+
				UUID.randomUUID().toString()+
				UUID.randomUUID().toString();
		String ufid = UUID.randomUUID().toString()+
				UUID.randomUUID().toString()+
				UUID.randomUUID().toString()+
				UUID.randomUUID().toString();
		
		String urls = "";
		if(url.indexOf("?")>0){
			urls = url + "&udid="+udid.replaceAll("-", "") + "&ufid="+ufid.replaceAll("-", "");
		}else{
			urls = url + "?udid="+udid.replaceAll("-", "") + "&ufid="+ufid.replaceAll("-", "");
		}
		
		if (StrUtils.isNull(windowName)) {
			windowName = String.valueOf(System.currentTimeMillis());
		}
		
		String features = "titlebutton=fullscreen|close|max|min,width=800,height=500";
		
		StringBuilder sb = new StringBuilder();
		// Instead of window.open, the script calls a client function OpenWindow on the top-level
		// window. It passes the name, the extended url, dzzurl, a fixed 800 by 500 feature string
		// and the label demo, each placed between single quotes as given.
		sb.append("top.OpenWindow('"+windowName+"', '"+urls+"', '"+dzzurl+"','"+features+"','demo')");
		
		String script = sb.toString();
		
		Browser.execClientScript(script);
	}
	
	/***
	 * 打开新窗口, 窗口名称总是使用当前时间
	 * @param windowName
	 * 			窗口名称
	 * @param url
	 * 			url地址
	 * @param width
	 *          窗口宽度
	 * @param height
	 *          窗口高度
	 * */
	public static void openWindow(String windowName , String url , int width , int height){
		if (StrUtils.isNull(url)) return;
		
		// The windowName argument is ignored and always replaced by the current millisecond time,
		// so every call opens a new window.
		windowName = String.valueOf(System.currentTimeMillis());
		
		StringBuilder sb = new StringBuilder();
		//默认全屏
		String fs = "";
		String screenWidth = "'width='+screen.availWidth+',height='+screen.availHeight+'";
		String position = "top=0,left=0";

		// The same 128-hex-character udid and ufid parameters as in openDzzWindow are appended to
		// the url before the script is built.
		String udid = UUID.randomUUID().toString()+
				UUID.randomUUID().toString()+
				UUID.randomUUID().toString()+
				UUID.randomUUID().toString();
		String ufid = UUID.randomUUID().toString()+
				UUID.randomUUID().toString()+
				UUID.randomUUID().toString()+
				UUID.randomUUID().toString();
		
		String urls = "";
		if(url.indexOf("?")>0){
			urls = url + "&udid="+udid.replaceAll("-", "") + "&ufid="+ufid.replaceAll("-", "");
		}else{
			urls = url + "?udid="+udid.replaceAll("-", "") + "&ufid="+ufid.replaceAll("-", "");
		}
		
		//如果指定窗口大小
		if(width!=0 || height!=0){
			// A non-zero width or height gives a centred window of at least 300 by 200: width 250
			// and height 0 yield 300 by 200, while 800 by 600 is kept and placed at top =
			// (screen.height - 600) / 2 in the browser; both zero keep the full-screen size.
			int w = 300>=width?300:width;
			int h = 200>=height?200:height;
			screenWidth = "'width="+w+",height="+h+"";
			//居中窗口
			fs = "var top = (screen.height-"+h+")/2; var left = (screen.width-"+w+")/2;";
			position = "top='+top+',left='+left+'";
		}
		
		sb.append(fs);
		sb.append("var newWind = window.open('");
		sb.append(urls);
		sb.append("','"+windowName+"',");
		sb.append(screenWidth);
		sb.append(",");
		sb.append(position);
		sb.append(", toolbar=no, menubar=no, scrollbars=yes, resizable=yes, location=no, status=no,fullscreen=no');");
		// 居中窗口不移回左上角
		sb.append(fs.length() > 0 ? "newWind.focus();" : "newWind.moveTo(0, 0);newWind.focus();");
		
		String script = sb.toString();
		Browser.execClientScript(script);
	}
	
	/**切面:
	 * 添加或者更新
	 * @param point
	 * @param userName 操作人
	 * @param corpId   归属部门
	 * @return	点
	 * */
	@SuppressWarnings("unchecked")
	public static JoinPoint aopProcessCreateOrUpdate(JoinPoint point , String userName , Long corpId){
		// The read-only check precedes any reflection, so no property changes while isReadOnlyDB
		// is true.
		if(isReadOnlyDB) throw new ReadOnlyDBException("The current Database is read-only!");
		
		Object[] args = point.getArgs();
		// The first argument of the intercepted call is the entity; an empty argument list throws
		// here, outside the try block.
		Object entity = args[0];
		boolean success = true;

		try {
			Class cls = entity.getClass();
			BeanInfo bInfo = Introspector.getBeanInfo(cls);
			PropertyDescriptor[] pds = bInfo.getPropertyDescriptors();
			Method getMethod = null;
			// inputer, inputtime, isdelete and corpid are filled only while their getter returns
			// null, so earlier values survive; updater and updatetime are overwritten on every
			// call; other properties are skipped.
			for (int i = 0; i < pds.length; i++) {
				PropertyDescriptor pd = pds[i];
				String attrName = pd.getName();
				if ("class".equals(attrName)) continue;
				
				Method method = pd.getWriteMethod();  //set方法名
				if("inputer".equals(attrName)){//添加人员
					getMethod = pd.getReadMethod();
					if(getMethod.invoke(entity)==null){
						method.invoke(entity , userName);
					}
					continue;
				}
				if("inputtime".equals(attrName)){//添加日期
					getMethod = pd.getReadMethod();
					if(getMethod.invoke(entity)==null){
						method.invoke(entity , new Date());
					}
					continue;
				}

				if("isdelete".equals(attrName)){//删除标志
					getMethod = pd.getReadMethod();
					if(getMethod.invoke(entity)==null){
						method.invoke(entity , Boolean.FALSE);
					}
					continue;
				}
				
				if("updater".equals(attrName)){//最后更新人
					method.invoke(entity , userName);
					continue;
				}
				if("updatetime".equals(attrName)){//更新日期
					method.invoke(entity , new Date());
					continue;
				}
				if("corpid".equals(attrName)){//归属部门
					getMethod = pd.getReadMethod();
					if(getMethod.invoke(entity) == null){
						method.invoke(entity , corpId);
					}
					continue;
				}
			}
		} catch (Exception ex) {
			// A reflection failure, such as a null entity or a listed property without a getter or
			// setter, is printed and yields null; properties set before it remain set.
			ex.printStackTrace();
			success = false;
		}
		
		if (!success) return null;
		
		return point;
	}
	
	/**切面:
	 * 添加记录
	 * @param point
	 * @param userName
	 * @param corpId
	 * @return	点
	 * */
	@SuppressWarnings("unchecked")
	public static JoinPoint aopProcessCreate(JoinPoint point , String userName , Long corpId){
		if(isReadOnlyDB) throw new ReadOnlyDBException("The current Database is read-only!");
		
		Object[] args = point.getArgs();
		Object entity = args[0];
		boolean success = true;
		try {
			Class cls = entity.getClass();
			BeanInfo bInfo = Introspector.getBeanInfo(cls);
			PropertyDescriptor[] pds = bInfo.getPropertyDescriptors();
			Method getMethod = null;
			// For creation inputer and isdelete are overwritten unconditionally, while inputtime
			// and corpid are filled only when their getter returns null, so a preset creation time
			// is kept.
			for (int i = 0; i < pds.length; i++) {
				PropertyDescriptor pd = pds[i];
				String attrName = pd.getName();
				if ("class".equals(attrName)) continue;

				Method method = pd.getWriteMethod();  //set方法名
				if("inputer".equals(attrName)){//添加人员
					method.invoke(entity , userName);
					continue;
				}
				if("inputtime".equals(attrName)){//添加日期
					getMethod = pd.getReadMethod();
					if(getMethod.invoke(entity)==null){
						method.invoke(entity , new Date());
					}
					continue;
				}
				if("isdelete".equals(attrName)){//删除标志
					method.invoke(entity , Boolean.FALSE);
					continue;
				}
				if("corpid".equals(attrName)){//归属部门
					getMethod = pd.getReadMethod();
					// Entities of the FinaArap finance model class never get the default corpid;
					// the match is on the exact class name, so subclasses still receive it.
					if(getMethod.invoke(entity)==null && !entity.getClass().getName().equals("com.fenridex.model.finance.FinaArap")){
						method.invoke(entity , corpId);
					}
					continue;
				}
			}
		} catch (Exception ex) {
			ex.printStackTrace();
			success = false;
		}

		if (!success) return null;
		
		return point;
	}
	
	/**切面:
	 * 更新记录
	 * @param point
	 * @param userName
	 * @return	点
	 * */
	@SuppressWarnings("unchecked")
	public static JoinPoint aopProcessUpdate(JoinPoint point , String userName){
		if(isReadOnlyDB) throw new ReadOnlyDBException("The current Database is read-only!");
		
		Object[] args = point.getArgs();
		Object entity = args[0];
		boolean success = true;
		try {
			Class cls = entity.getClass();
			BeanInfo bInfo = Introspector.getBeanInfo(cls);
			PropertyDescriptor[] pds = bInfo.getPropertyDescriptors();
			// Only updater and updatetime are written, always overwriting, so creation fields keep
			// their stored values.
			for (int i = 0; i < pds.length; i++) {
				PropertyDescriptor pd = pds[i];
				String attrName = pd.getName();
				if ("class".equals(attrName)) continue;
				
				Method method = pd.getWriteMethod();  //set方法名
				if("updater".equals(attrName)){//最后更新人
					method.invoke(entity , userName);
					continue;
				}
				if("updatetime".equals(attrName)){//更新日期
					method.invoke(entity , new Date());
					continue;
				}
			}
		} catch (Exception ex) {
			ex.printStackTrace();
			success = false;
		}

		if (!success) return null;
		return point;
	}
	
	/**
	 * 输出任何对象
	 * @param o
	 * */
	public static void debug(Object o){
		// println goes through String.valueOf, so a null argument prints as null instead of
		// failing.
		System.out.println(o);
	}
	
	/**
	 * 输出日志
	 * @param o
	 * */
	public static void logs(String o){
		System.out.println(o);
	}
	
	/**
	 * 解密系统配置sysuser得到的用户数, 解密失败返回0
	 * */
	public static int getSysUser(){
		// A missing setting makes getBytes throw inside the try, and that, a decryption failure or
		// non-numeric text all end in a count of 0; the bytes use the platform default charset.
		String sysuser = ConfigUtils.findSysCfgVal("sysuser");
		int count = 0;
		try {
			count = Integer.valueOf(new Decrypt().decypt2String(sysuser.getBytes()));
		} catch (Exception e) {
			e.printStackTrace();
		}
		return count;
	}
	
	/**
	 * 解密系统配置sysmodule得到的模块列表, 解密失败返回空串
	 * */
	private static String findSysModule(){
		// On any failure the empty string is kept, which callers then use as an empty module list.
		String sysmodule = ConfigUtils.findSysCfgVal("sysmodule");
		String module = "";
		try {
			module = new Decrypt().decypt2String(sysmodule.getBytes());
		} catch (Exception e) {
			e.printStackTrace();
		}
		return module;
	}
	
	public static boolean checkSysModule(){
		String module = findSysModule();
		// The decrypted module list is placed in single quotes inside a call to the database
		// function f_auto_process_m; the one-row result is discarded, and true is returned
		// whenever the query does not throw.
		String sql = "SELECT f_auto_process_m('" + module + "')";
		DaoIbatisTemplate dao = (DaoIbatisTemplate)getBeanFromSpringIoc("daoIbatisTemplate");
		dao.queryWithUserDefineSql4OnwRow(sql);
		return true;
	}
	
	public static String getLicences(){
		// Builds two sections; modules separated by ';' go one per tab-indented line, so a user
		// count of 20 and modules a;b give User Count:\n\t20\nModule:\n\ta\n\tb.
		String info = "User Count:\n\t" + getSysUser();
		return info + "\nModule:\n\t" + findSysModule().replace(";", "\n\t");
	}
}
