/*
 * Sends mail with EMailSendUtil through a GreenMail server started in this process on port 3465
 * with authentication disabled, then inspects what the server received. Before each test the
 * JVM-wide default SSLContext is saved and replaced with one that trusts any certificate. After
 * each test the saved context is restored and the server stopped, so no other code in the JVM
 * keeps the trusting context.
 */
package com.fenridex.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.icegreen.greenmail.configuration.GreenMailConfiguration;
import com.icegreen.greenmail.util.DummyTrustManager;
import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.GreenMailUtil;
import com.icegreen.greenmail.util.ServerSetup;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;

import javax.mail.Message;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;
import javax.mail.internet.MimeUtility;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * Sends through a local SMTPS server on a port other than 465, trusting its test certificate.
 */
public class EMailSendUtilTest {

	private GreenMail server;
	private SSLContext defaultContext;
	/**
	 * Port 3465 must match the ServerSetup built in start; JUnit creates a new instance, and so a
	 * new client, for each test.
	 */
	private final EMailSendUtil mail = new EMailSendUtil("127.0.0.1", 3465, "it@fenridex.test", "it@fenridex.test", "stored");

	@Before
	public void start() throws Exception {
		server = new GreenMail(new ServerSetup(3465, "127.0.0.1", ServerSetup.PROTOCOL_SMTPS));
		server.withConfiguration(GreenMailConfiguration.aConfig().withDisabledAuthentication());
		server.start();
		// setDefault affects the whole JVM, so the existing default is saved before it is
		// replaced.
		defaultContext = SSLContext.getDefault();
		SSLContext trusting = SSLContext.getInstance("TLS");
		trusting.init(null, new TrustManager[] { new DummyTrustManager() }, null);
		SSLContext.setDefault(trusting);
	}

	@After
	public void stop() {
		SSLContext.setDefault(defaultContext);
		server.stop();
	}

	@Test
	public void sendEmailToAndCc() throws Exception {
		// The TO list is split on ';'; GreenMail keeps one copy per recipient, so two TO addresses
		// plus one CC give three messages with the same headers.
		mail.sendEmail("plain body", "subject", "a@fenridex.test;b@fenridex.test", "c@fenridex.test");
		MimeMessage[] got = server.getReceivedMessages();
		assertEquals(3, got.length);
		assertEquals("subject", got[0].getSubject());
		assertEquals("plain body", GreenMailUtil.getBody(got[0]));
		assertEquals(2, got[0].getRecipients(Message.RecipientType.TO).length);
		assertEquals("c@fenridex.test", got[0].getRecipients(Message.RecipientType.CC)[0].toString());
	}

	@Test
	public void sendEmailHtmlWithAnAttachment() throws Exception {
		File file = File.createTempFile("report", ".txt");
		file.deleteOnExit();
		Files.write(file.toPath(), "attached text".getBytes("UTF-8"));
		// The Chinese subject and file name check non-ASCII encoding; null is passed for CC, and
		// the map goes from attachment name to file path.
		mail.sendEmailHtml("<b>html</b>", "报表", "a@fenridex.test", null, Collections.singletonMap("报表.txt", file.getPath()));
		MimeMessage[] got = server.getReceivedMessages();
		assertEquals(1, got.length);
		assertEquals("报表", got[0].getSubject());
		// The content is expected to be a multipart with the HTML body first and the attachment
		// second.
		MimeMultipart parts = (MimeMultipart) got[0].getContent();
		assertEquals(2, parts.getCount());
		assertTrue(GreenMailUtil.getBody(parts.getBodyPart(0)).contains("<b>html</b>"));
		// The attachment name arrives MIME-encoded, and decodeText restores the original
		// characters.
		assertEquals("报表.txt", MimeUtility.decodeText(parts.getBodyPart(1).getFileName()));
		assertEquals("attached text", GreenMailUtil.getBody(parts.getBodyPart(1)));
	}
}
