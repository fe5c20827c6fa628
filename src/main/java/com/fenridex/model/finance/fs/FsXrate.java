/*
 * Maps table fs_xrate onto a Hibernate entity. It holds rate and rateadjust values alongside
 * actsetid, periodid, currencyfm and xtype, and exposes them only through getters and setters.
 * Dynamic insert and update mean that null fields are omitted from an INSERT and unchanged ones
 * from an UPDATE. Ids come from Hibernate's native generator backed by the sequence seq_id.
 */
package com.fenridex.model.finance.fs;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;

import org.hibernate.annotations.GenericGenerator;
import org.hibernate.annotations.Parameter;

@Table(name = "fs_xrate")
@Entity
@org.hibernate.annotations.Entity(dynamicInsert = true, dynamicUpdate = true)
@SequenceGenerator(name = "seq_id", sequenceName = "seq_id")
@GenericGenerator(name = "idStrategy", strategy = "native", parameters = { @Parameter(name = "sequence", value = "seq_id") })
public class FsXrate implements Serializable {

	// Primitive, so a new object holds 0 here until Hibernate assigns the generated value on save.
	@Column(name = "id", nullable = false)
	@Id
	@GeneratedValue(generator = "idStrategy")
	private long id;

	@Column(name = "actsetid")
	private Long actsetid;

	@Column(name = "periodid")
	private Long periodid;

	// Besides id, currencyfm and xtype are the only columns declared not null, so both must be set
	// before the object is saved.
	@Column(name = "currencyfm", nullable = false, length = 3)
	private String currencyfm;

	// Neither rate nor rateadjust declares a precision or scale, and nothing in this class
	// combines or checks the two values.
	@Column(name = "rate")
	private BigDecimal rate;

	@Column(name = "rateadjust")
	private BigDecimal rateadjust;

	// This uses the same one-character width as xtype in FsVchdtl, enforced only by the column
	// definition.
	@Column(name = "xtype", nullable = false, length = 1)
	private String xtype;

	@Column(name = "corpid")
	private Long corpid;

	@Column(name = "inputer", length = 100)
	private String inputer;

	@Column(name = "inputtime", length = 29)
	private Date inputtime;

	@Column(name = "updater", length = 100)
	private String updater;

	@Column(name = "updatetime", length = 29)
	private Date updatetime;

	@Column(name = "isdelete")
	private Boolean isdelete;

	public Boolean getIsdelete() {
		// Returns the wrapper, which may be null; unboxing it without a check throws
		// NullPointerException.
		return (isdelete);
	}

	public void setIsdelete(Boolean isdelete) {
		this.isdelete = isdelete;
	}

	public long getId() {
		return this.id;
	}

	public void setId(long value) {
		this.id = value;
	}

	public Long getActsetid() {
		return this.actsetid;
	}

	public void setActsetid(Long value) {
		this.actsetid = value;
	}

	public Long getPeriodid() {
		return this.periodid;
	}

	public void setPeriodid(Long value) {
		this.periodid = value;
	}

	public String getCurrencyfm() {
		return this.currencyfm;
	}

	public void setCurrencyfm(String value) {
		this.currencyfm = value;
	}

	public BigDecimal getRate() {
		return this.rate;
	}

	public void setRate(BigDecimal value) {
		this.rate = value;
	}

	public String getXtype() {
		return this.xtype;
	}

	public void setXtype(String value) {
		this.xtype = value;
	}

	public Long getCorpid() {
		return this.corpid;
	}

	public void setCorpid(Long value) {
		this.corpid = value;
	}

	public String getInputer() {
		return this.inputer;
	}

	public void setInputer(String value) {
		this.inputer = value;
	}

	public Date getInputtime() {
		return this.inputtime;
	}

	public void setInputtime(Date value) {
		this.inputtime = value;
	}

	public String getUpdater() {
		return this.updater;
	}

	public void setUpdater(String value) {
		this.updater = value;
	}

	public Date getUpdatetime() {
		return this.updatetime;
	}

	public void setUpdatetime(Date value) {
		this.updatetime = value;
	}

	/**
	 * @return the rateadjust
	 */
	public BigDecimal getRateadjust() {
		return rateadjust;
	}

	/**
	 * @param rateadjust the rateadjust to set
	 */
	public void setRateadjust(BigDecimal rateadjust) {
		// The parameter shadows the field, so this. is what makes the assignment reach the field.
		this.rateadjust = rateadjust;
	}
}
