/*
 * Sends mail over SMTP through an SSL socket, either as plain text or as UTF-8 HTML with optional
 * file attachments. Server, port, sender address and login sit in fields filled by the constructor
 * or setters, and they must be set before either send method runs. The stored password goes
 * through Decrypt whenever it is read. Each send builds its own Session from the port, turns the
 * semicolon-separated TO and CC strings into addresses with toAddresses, connects, sends to every
 * recipient and closes the transport in a finally block.
 */
package com.fenridex.util;

import com.hx.common.encrypt.Decrypt;
import com.hx.common.encrypt.Encrypt;

import java.io.File;
import java.util.Date;
import java.util.Map;
import java.util.Properties;
import java.util.Random;

import javax.activation.DataHandler;
import javax.activation.FileDataSource;
import javax.mail.Address;
import javax.mail.Message;
import javax.mail.MessagingException;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeBodyPart;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;
import javax.mail.internet.MimeUtility;

public class EMailSendUtil {
	
	/**
	 * Used as the From address of every message either send method builds.
	 */
	private String dispatchAddress;
    private String username;
    /**
     * Stored exactly as given; getPassword decrypts it on each read.
     */
    private String password;
    private String emailServer;
    private int port;
	
    /**
     * @return the emailServer
     */
    public String getEmailServer() {
        return emailServer;
    }

    /**
     * @param emailServer the emailServer to set
     */
    public void setEmailServer(String emailServer) {
        this.emailServer = emailServer;
    }

    /**
     * @return the port
     */
    public int getPort() {
        return port;
    }

    /**
     * @param port the port to set
     */
    public void setPort(int port) {
        this.port = port;
    }
    
    /**
     * @return the dispatchAddress
     */
    public String getDispatchAddress() {
        return dispatchAddress;
    }

    /**
     * @param dispatchAddress the dispatchAddress to set
     */
    public void setDispatchAddress(String dispatchAddress) {
        this.dispatchAddress = dispatchAddress;
    }

    /**
     * @return the username
     */
    public String getUsername() {
        return username;
    }

    /**
     * @param username the username to set
     */
    public void setUsername(String username) {
        this.username = username;
    }

    /**
     * @return the password
     */
    public String getPassword() {
    	// A null or undecryptable stored value has its stack trace printed and yields the empty
    	// string, so callers get an empty string rather than null here.
    	try {
			return new Decrypt().decypt2String(password.getBytes());
		} catch (Exception e) {
			e.printStackTrace();
		}
		return "";
    }

    /**
     * @param password the password to set
     */
    public void setPassword(String password) {
        this.password = password;
    }

    public EMailSendUtil() {
	}
	
	/**
	 * The from argument becomes dispatchAddress, and the password is kept as given so that
	 * getPassword can decrypt it later.
	 */
	public EMailSendUtil(String emailServer,int port,String from,String username,String password) {
        this.dispatchAddress = from; 
        this.username = username;
        this.password = password;
        this.emailServer = emailServer;
        this.port = port;
    }
	
	public static void sendEmailBySystem(String content,String subject,String mailToAddress,String ccAddress) throws Exception{
		// Builds a throwaway instance with a fixed server, SSL port 465 and a fixed sender and
		// login, then sends plain text through it; any send failure propagates to the caller.
		EMailSendUtil email=new EMailSendUtil("smtp.exmail.qq.com",465,"it@mailer.example","it@mailer.example","<SMTP_PASSWORD>");
		email.sendEmail(content, subject, mailToAddress, ccAddress);
	}
	
	public String encrypt(String data) throws Exception {
		return new Encrypt().encypt2String(data);
     }
	
	/**
	 * Takes the bytes of data in the platform default charset.
	 */
	public String decrypt(String data)throws Exception {
		return new Decrypt().decypt2String(data.getBytes());
     }
	
	public void sendEmail(String content,String subject,String mailToAddress,String ccAddress) throws Exception{
		
		Properties mailProperties = new Properties();
		
		mailProperties.setProperty("mail.smtp.auth", "true");
		mailProperties.put("mail.smtp.localhost", "localhost");
		mailProperties.setProperty("mail.transport.protocol", "smtp");
		
		// Adding a provider that is already installed leaves the provider list unchanged, so
		// repeated sends do not stack up copies.
		java.security.Security.addProvider(new com.sun.net.ssl.internal.ssl.Provider());  
		// The connection is wrapped in SSL from the first byte, and with fallback off a failed SSL
		// connection is an error instead of a retry over a plain socket.
		mailProperties.setProperty("mail.smtp.socketFactory.class", "javax.net.ssl.SSLSocketFactory");   
		mailProperties.setProperty("mail.smtp.socketFactory.fallback", "false");   
		// The SMTP port and the SSL socket port both come from the same field, so the port must
		// match what the server expects for SSL.
		mailProperties.setProperty("mail.smtp.port",String.valueOf(getPort()));   
		mailProperties.setProperty("mail.smtp.socketFactory.port", String.valueOf(getPort())); 
		
		// A new session on every call, so the properties of one send never carry over to the next.
		Session session = Session.getInstance(mailProperties);                
		session.setDebug(false);
		
		Message msg = new MimeMessage(session);                                                                                      
		Transport transport =null;
		try{
			// setText sends the body as plain text, so HTML markup arrives as literal characters;
			// sendEmailHtml is the HTML path.
			msg.setText(content);
            msg.setSubject(subject);
            msg.setFrom(new InternetAddress(getDispatchAddress()));
            msg.setRecipients(Message.RecipientType.TO, toAddresses(mailToAddress));
            // CC is set only when ccAddress is not empty according to StrUtils.isNull.
            if(!StrUtils.isNull(ccAddress))
            	msg.setRecipients(Message.RecipientType.CC, toAddresses(ccAddress));
            
            transport = session.getTransport();
            String pass=null;
            
            try{
            	// getPassword has already decrypted once; this decrypts that result a second time
            	// and, if the second pass throws, connects with the once-decrypted value instead.
            	pass=new EMailSendUtil().decrypt(getPassword());
            }catch(Exception e){
            	pass=this.getPassword();
            }
            transport.connect(getEmailServer(), getPort(),getUsername(), pass);
            
            // Delivers to TO and CC together, taking the recipient list from the headers set
            // above.
            transport.sendMessage(msg, msg.getAllRecipients());
			
		
		}catch(Exception e){
			throw e;
		}finally{
			// transport stays null when building the message fails, so close runs only after
			// getTransport succeeded; an exception from close replaces any exception already
			// thrown by the send.
			if(transport != null){
					try 
					{
						transport.close();
					} catch (Exception e) 
					{
						throw e;
					}
			}
		}
	}
	
	
	/**
	 * Each attachment map entry pairs a display name with a file path; when the map is null or
	 * empty, the HTML is the whole body.
	 */
	public void sendEmailHtml(String content,String subject,String mailToAddress,String ccAddress,Map<String,String> attachmentFilePath) throws Exception{
		
		Properties mailProperties = new Properties();
		mailProperties.setProperty("mail.smtp.auth", "true");
		mailProperties.put("mail.smtp.localhost", "localhost");
		mailProperties.setProperty("mail.transport.protocol", "smtp");
		java.security.Security.addProvider(new com.sun.net.ssl.internal.ssl.Provider());  
		mailProperties.setProperty("mail.smtp.socketFactory.class", "javax.net.ssl.SSLSocketFactory");   
		mailProperties.setProperty("mail.smtp.socketFactory.fallback", "false");   
		mailProperties.setProperty("mail.smtp.port",String.valueOf(getPort()));   
		mailProperties.setProperty("mail.smtp.socketFactory.port", String.valueOf(getPort())); 
		
		Session session = Session.getInstance(mailProperties);                
		session.setDebug(false);
		Transport transport =null;
		
		try{
			// 构造MimeMessage 并设定基本的值
			MimeMessage msg = new MimeMessage(session);
			msg.setFrom(new InternetAddress(getDispatchAddress()));
			msg.setRecipients(Message.RecipientType.TO, toAddresses(mailToAddress));
			
			if(!StrUtils.isNull(ccAddress))
				msg.setRecipients(Message.RecipientType.CC,toAddresses(ccAddress));

			// Unlike sendEmail, this path sets the sent date explicitly.
			msg.setSentDate(new Date());

			// A subject with non-ASCII text becomes a Base64 UTF-8 encoded word; a pure ASCII
			// subject passes through unchanged.
			msg.setSubject(MimeUtility.encodeText(subject,"utf-8", "B"));
			
			/*
			 * 如果有附件
			 */
			if(attachmentFilePath != null && attachmentFilePath.size() > 0){
				//设置基本内容  
	            MimeMultipart multipart = new MimeMultipart(); 
				MimeBodyPart mdp = new MimeBodyPart(); //附件与正文内容合为一体的主要内容部分
				mdp.setContent(content, "text/html;charset=utf-8" );
				
				msg.setContent(content, "text/html;charset=utf-8" );//内容
				// The related subtype groups the HTML part and the files into one compound body,
				// and the HTML part is added first.
				multipart.setSubType("related"); 
				
				multipart.addBodyPart(mdp); 
				/*
				 * multi-part  添加附件
				 */
				for(String attachmentFileName:attachmentFilePath.keySet()){
					File attachmentFile = new File(attachmentFilePath.get(attachmentFileName));
					 MimeBodyPart mbp=new MimeBodyPart();
					 // FileDataSource only wraps the path, so a missing or unreadable file fails
					 // when the message content is written during sending rather than at this
					 // line.
					 FileDataSource fds=new FileDataSource(attachmentFilePath.get(attachmentFileName));
					 mbp.setDataHandler(new DataHandler(fds));
					 // Encodes non-ASCII display names the same way as the subject so that
					 // recipients see them intact.
					 mbp.setFileName(MimeUtility.encodeText(attachmentFileName,"utf-8","B"));
					 multipart.addBodyPart(mbp);
				}
				
				 // The multipart becomes the message body and replaces any content set on msg
				 // before it.
				 msg.setContent(multipart);
			}else{
				msg.setContent(content, "text/html;charset=utf-8" );//内容
			}
			
			transport = session.getTransport();
            String pass=null;
            try{
            	pass=new EMailSendUtil().decrypt(getPassword());
            }catch(Exception e){
            	pass=this.getPassword();
            }
            
            transport.connect(getEmailServer(), getPort(),getUsername(), pass);
            transport.sendMessage(msg, msg.getAllRecipients());
		}catch(Exception e){
			throw e;
		}finally{
			if(transport != null){
				try {
					transport.close();
				} catch (Exception e) {
					throw e;
				}
		    }
		}
		
	}
	
	
	private Address[] toAddresses(String multiMailto) throws MessagingException{
        if (multiMailto != null) {
            String[] arr = multiMailto.split(";");
            InternetAddress[] loc = new InternetAddress[arr.length];
            for (int i = 0; i < arr.length; i++) loc[i] = new InternetAddress(arr[i]);
            return loc;
        }
        return null;
    }
	
	/**
	 * Encodes text by shifting every character up by 3 and wrapping the result in a header of
	 * digits and random padding; decrypt undoes the shift.
	 */
	private class RSACrypto{
		public String encrypt(String str) {  
			Random r = new Random(9);
			int pre=Math.abs(r.nextInt())%1;
			int ver=Math.abs(r.nextInt())%1;
			int tail=Math.abs(r.nextInt())%1;
			
			int a=StdRandom.uniform(0, 9);
			int b=StdRandom.uniform(0, 9);
			int c=StdRandom.uniform(0, 9);

			if(a<=3)
				a+=3;
			// A b of 3 or less is raised by 3, so when b starts at 0 or more the suffix padding is
			// at least three characters.
			if(b<=3)
				b+=3;
				
			int key=3;
			String re=null;
			char[] tt=str.toCharArray();
			char[] dd=new char[tt.length];
			
			for(int i=0;i<tt.length;i++){
				dd[i]=(char)(tt[i]+key);
			}
			re=new String(dd);
			// Layout: digit c, key digit, digit b, key random characters, shifted text, then b
			// random characters. For "ab" with c=5 and b=4 this gives "534", three random
			// characters, "de", then four random characters, provided randomStr(n) yields n
			// characters.
			str=c+""+key+""+b+new RandomStr().randomStr(key)+""+re+""+new RandomStr().randomStr(b);
			return str;
		 }
		
		public String decrypt(String code) {  
		     // Reads the key from the second character and the suffix length from the third.
		     // Tracing "534xyzdeqrst": key 3, size 4, substring(6, 8) is "de", which shifts back
		     // to "ab".
		     int key=Integer.parseInt(code.substring(1,2));
		     int size=Integer.parseInt(code.substring(2,3));
		     char[] dd=code.substring((key+3), code.length()-size).toCharArray();
		     char[] tt=new char[dd.length];
		     for(int i=0;i<dd.length;i++){
				tt[i]=(char)(dd[i]-key);
			}
			return new String(tt);
		}
	}
}
