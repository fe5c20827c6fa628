/*
 * Holds one record of a Long id and five strings as a serializable bean, read and written only
 * through plain getters and setters with no checks or defaults.
 */
package com.fenridex.vo;

import java.io.Serializable;

public class AutoTips implements Serializable{
	/**
	 * Boxed Long, so the id stays null until setId is called, unlike an int field that starts at
	 * zero.
	 */
	private Long id;
	private String title;
	private String contex;
	private String user;
	private String data;
	private String url;
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public String getContex() {
		return contex;
	}
	public void setContex(String contex) {
		this.contex = contex;
	}
	public String getUser() {
		return user;
	}
	public void setUser(String user) {
		this.user = user;
	}
	public String getData() {
		return data;
	}
	public void setData(String data) {
		this.data = data;
	}
	public String getUrl() {
		return url;
	}
	public void setUrl(String url) {
		this.url = url;
	}
	public Long getId() {
		return id;
	}
	public void setId(Long id) {
		this.id = id;
	}
	
}
