/*
 * Holds a Double rate with a periodid and two strings, as a mutable bean built by the full
 * constructor or by the empty one plus setters.
 */
package com.fenridex.vo;

public class Xrate{
	private int id;
	private int periodid;
	private String currencyfm;
	private String xtype;
	/**
	 * Boxed Double, so getRate returns null when unset, and unboxing that into a double throws
	 * NullPointerException.
	 */
	private Double rate;
	public Xrate(int id,int periodid,String currencyfm,String xtype,Double rate){
		this.id=id;
		this.periodid=periodid;
		this.currencyfm=currencyfm;
		this.xtype=xtype;
		this.rate=rate;
	}
	public Xrate(){}
	public int getId() {
		return id;
	}
	public int getPeriodid() {
		return periodid;
	}
	public String getCurrencyfm() {
		return currencyfm;
	}
	public String getXtype() {
		return xtype;
	}
	public Double getRate() {
		return rate;
	}
	public void setId(int id) {
		this.id = id;
	}
	public void setPeriodid(int periodid) {
		this.periodid = periodid;
	}
	public void setCurrencyfm(String currencyfm) {
		this.currencyfm = currencyfm;
	}
	public void setXtype(String xtype) {
		this.xtype = xtype;
	}
	public void setRate(Double rate) {
		this.rate = rate;
	}
	
}
