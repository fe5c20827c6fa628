package com.fenridex.util;

import java.io.ByteArrayOutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.sql.BatchUpdateException;
import java.sql.SQLException;

public class ExceptionUtil {

   public static String getFullExceptionStackTrace(Exception e){
	   ByteArrayOutputStream aos=new ByteArrayOutputStream();
	   // Prints to the byte stream through the auto-flushing writer; this output uses the platform
	   // default charset.
	   e.printStackTrace(new PrintWriter(aos,true));
	   return aos.toString();
   }
   
   public static String getDBException(Exception e){
	   Throwable th = e.getCause();
	   while (th != null){
		   if (th instanceof BatchUpdateException) {
			   // Without a next exception (or its message) there is no marked text to take.
			   SQLException ex = ((SQLException) th).getNextException();
			   String message = ex == null ? "" : String.valueOf(ex.getLocalizedMessage());
			   int beginIndex = message.indexOf("<DB Exception>:");
			   // The text is taken from after the marker up to the first newline, or to the end.
			   if ( beginIndex >= 0 ){
				   String sub = message.substring(beginIndex);
				   int end=sub.indexOf("\n");
				   if (end < 0) end = sub.length();
				   return sub.substring(("<DB Exception>:").length(), end);
			   }
		   }
		   th = th.getCause();
	   }
	   return null;
   }
   
   public static String getFullExceptionMessage(Exception e){
	   StringWriter errors = new StringWriter();
       e.printStackTrace(new PrintWriter(errors, true));
       String exceptionReason = errors.getBuffer().toString();
       return exceptionReason;
   }
}
