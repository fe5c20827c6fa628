/*
 * Holds a year, a period number and two Date bounds under an int id, as a mutable bean built
 * either by the full constructor or by the empty one followed by setters.
 */
package com.fenridex.vo;

import java.util.Date;

public class Period{
	private int id;
	private int year;
	private int period;
	private Date datefm;
	private Date dateto;
	/**
	 * Stores the Date references as passed, so later changes to those Date objects show through
	 * the getters.
	 */
	public Period(int id,int year,int period,Date datefm,Date dateto){
		this.id=id;
		this.year=year;
		this.period=period;
		this.datefm=datefm;
		this.dateto=dateto;
	}
	/**
	 * Leaves every int at zero and both dates null until setters run.
	 */
	public Period(){}
	public int getId() {
		return id;
	}
	public int getYear() {
		return year;
	}
	public int getPeriod() {
		return period;
	}
	public Date getDatefm() {
		return datefm;
	}
	public Date getDateto() {
		return dateto;
	}
	public void setId(int id) {
		this.id = id;
	}
	public void setYear(int year) {
		this.year = year;
	}
	public void setPeriod(int period) {
		this.period = period;
	}
	public void setDatefm(Date datefm) {
		this.datefm = datefm;
	}
	public void setDateto(Date dateto) {
		this.dateto = dateto;
	}
	
}
