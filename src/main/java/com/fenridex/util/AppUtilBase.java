/*
 * Static helpers for a JSF web application. They look up beans from a Spring context held in a
 * public static field, locate the web application folder, add months to today, and open browser
 * windows by sending generated JavaScript to Browser.execClientScript. They also stamp audit
 * properties on the entity passed to AspectJ advice and run an operating-system command to capture
 * its output. The applicationContext field must be assigned before getBeanFromSpringIoc is called.
 * Each of the three aop methods throws before touching the entity while isReadOnlyDB is true.
 */
package com.fenridex.util;

import com.fenridex.exception.ReadOnlyDBException;

import java.beans.BeanInfo;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Serializable;
import java.lang.reflect.Method;
import java.net.URI;
import java.net.URL;
import java.util.Date;
import java.util.GregorianCalendar;

import javax.faces.application.Application;

import org.aspectj.lang.JoinPoint;
import org.operamasks.faces.user.util.Browser;
import org.springframework.context.ApplicationContext;

/**
 * 类名称:com.fenridex.util.AppUtilBase <br>
 * 内容摘要:[内部包含了大量的工具函数,当你无法确定应该将你的函数放到那里去时
 *          请优先考虑放到此类中]
 * */

public abstract class AppUtilBase implements Serializable {
	
	/**
	 * 获取是否使用调试模式
	 */
	public static boolean isDebug = false;
	
	/**
	 * 获取dzz url
	 */
	public static String dzzUrl = "http://127.0.0.1/";
	
	/**
	 * 是否只读
	 */
	public static boolean isReadOnlyDB = false;
	
	/**
	 * 是否自动填充批次号
	 */
	public static boolean isAutoFillLs = false;
	
	/**
	 * scp访问地址
	 */
	public static String scpUrl = "http://127.0.0.1:8888/scp";
	
	/***
	 * Spring IOC容器ApplicationContext
	 * */
	public static ApplicationContext applicationContext;
	
	public static Object getBeanFromSpringIoc(String service){
		// Looks up the bean by name, and the caller casts the result; throws NullPointerException
		// while applicationContext is still unset.
		return applicationContext.getBean(service);
	}
	
	/**获得应用程序WEB路径*/
    public static String getWebApplicationPath() throws Exception{
		// Turns the class-path root seen by the Application class's loader into a File, then asks
		// FileOperationUtil for a folder named bin from that path; the answer is the directory
		// containing bin, and a null search result becomes an exception naming the folder.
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
		// Adds whole months with calendar rules, so the time of day is kept and a day past the end
		// of the target month is clamped, e.g. one month after 31 January gives the last day of
		// February; a negative count moves back.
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
		// Nothing is sent when the url is reported missing; a missing window name becomes the
		// current millisecond time, so the call opens a separate window rather than reusing a
		// named one.
		if (StrUtils.isNull(url)) return;
		if (StrUtils.isNull(windowName)) windowName = String.valueOf(System.currentTimeMillis());
		
		StringBuilder sb = new StringBuilder();
		sb.append("");
		sb.append("var newWind = window.open('");
		sb.append(url);
		sb.append("','"+windowName+"',");
		// Size is written as JavaScript concatenation so screen.availWidth and screen.availHeight
		// are read in the browser; the script then also moves the window to the top-left corner
		// and resizes it to the available screen before focusing it.
		sb.append("'width='+screen.availWidth+',height='+screen.availHeight+'");
		sb.append(",");
		sb.append("top=0,left=0");
		sb.append(", toolbar=no, menubar=no, scrollbars=yes, resizable=yes, location=no, status=no,fullscreen=no');");
    	sb.append("newWind.moveTo(0, 0);newWind.resizeTo(screen.availWidth, screen.availHeight);newWind.focus();");
    	
    	String script = sb.toString();
		Browser.execClientScript(script);
	}
	
	/***
	 * 打开新窗口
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
		if (StrUtils.isNull(windowName)) windowName = String.valueOf(System.currentTimeMillis());
		
		StringBuilder sb = new StringBuilder();
		//默认全屏
		String fs = "";
		String screenWidth = "'width='+screen.availWidth+',height='+screen.availHeight+'";
		String position = "top=0,left=0";
		
		//如果指定窗口大小
		if(width!=0 || height!=0){
			// Any non-zero width or height switches to a fixed size of at least 300 by 200: width
			// 250 and height 0 give 300 by 200, while 800 by 600 stays as given and is centred
			// with top = (screen.height - 600) / 2 worked out in the browser. Only both being zero
			// keeps the full-screen default.
			int w = 300>=width?300:width;
			int h = 200>=height?200:height;
			screenWidth = "'width="+w+",height="+h+"";
			//居中窗口
			fs = "var top = (screen.height-"+h+")/2; var left = (screen.width-"+w+")/2;";
			position = "top='+top+',left='+left+'";
		}
		
		sb.append(fs);
		sb.append("var newWind = window.open('");
		sb.append(url);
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
		// The read-only check comes before any reflection, so no property of the entity is touched
		// while isReadOnlyDB is true.
		if(isReadOnlyDB) throw new ReadOnlyDBException("The current Database is read-only!");
		
		Object[] args = point.getArgs();
		// The intercepted call's first argument is taken as the entity; a call with no arguments
		// throws here, outside the try block, while a null entity fails inside it.
		Object entity = args[0];
		boolean success = true;

		try {
			Class cls = entity.getClass();
			BeanInfo bInfo = Introspector.getBeanInfo(cls);
			PropertyDescriptor[] pds = bInfo.getPropertyDescriptors();
			Method getMethod = null;
			// Walks every bean property by name: inputer, inputtime, isdelete and corpid are
			// filled only while their getter returns null, so values from an earlier save survive,
			// whereas updater and updatetime are overwritten on each call; all other properties
			// are left alone.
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
			// Any reflection failure, such as a null entity or a listed property lacking a getter
			// or setter, is printed and makes the method return null; properties set before the
			// failure stay set.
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
			// On creation inputer, inputtime and isdelete are overwritten unconditionally, while
			// corpid is still filled only when its getter returns null.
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
					method.invoke(entity , new Date());
					continue;
				}
				if("isdelete".equals(attrName)){//删除标志
					method.invoke(entity , Boolean.FALSE);
					continue;
				}
				if("corpid".equals(attrName)){//归属部门
					getMethod = pd.getReadMethod();
					// Entities of the FinaArap finance model class never receive the default
					// corpid; the check compares the full class name, so subclasses are not
					// excluded.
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
	 * 调试输出, 当前为空实现
	 * @param o
	 * */
	public static void debug(String o){
	}
	
	/**
	 * 日志输出, 当前为空实现
	 * @param o
	 * */
	public static void logs(String o){
	}
	
	public static StringBuilder process(String command) throws IOException,InterruptedException
	{
		StringBuilder sb=new StringBuilder();
		String encoding="gbk";
		try{
			String osName = System.getProperty("os.name");
			// Output is decoded as GBK when os.name contains windows in any letter case and as
			// UTF-8 otherwise, which decides how non-ASCII console text comes back.
			encoding=osName.toLowerCase().indexOf("windows")>=0?"gbk":"utf-8";
			// Split into words as Runtime.exec does; stderr goes to this program's own stderr, so
			// the command never blocks on it.
			Process process = new ProcessBuilder(command.trim().split("\\s+")).redirectError(ProcessBuilder.Redirect.INHERIT).start();
			InputStream input = process.getInputStream();
			InputStreamReader ir = new InputStreamReader(input, encoding);
			BufferedReader br = new BufferedReader(ir);
			String line = null;
			// Only stdout is read and returned.
			while((line = br.readLine()) != null){
	            // readLine strips the line ending, so each line is re-terminated with a single
	            // newline and Windows CRLF endings come back as LF.
	            sb.append(line+"\n");
	        }
			br.close();
			// Stdout is read to the end before waiting, so the child cannot stall on a full pipe;
			// the exit code from waitFor is discarded and the caller sees only the text.
			process.waitFor();  
		} catch (IOException e) {
			// Both kinds of failure are printed and rethrown unchanged, so the caller still
			// receives the exception.
			e.printStackTrace();
			throw e;
		} catch (InterruptedException e) {
			e.printStackTrace();
			throw e;
		}
		return sb;
	}
	
	public static void main(String[] args) {
	   // Runs a fixed batch file path and prints whatever it wrote to stdout; a failure only
	   // prints a stack trace.
	   String cmd="c:\\test.bat";
	   try {
	    StringBuilder s=process(cmd);
	    System.out.println(s.toString());
	   } catch (IOException e) {
	    e.printStackTrace();
	   } catch(InterruptedException e){
	    e.printStackTrace();
	   }
	}
}
